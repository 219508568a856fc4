/*
 * Declares one search screen that serves several result kinds, each with an init call and a data
 * setter. Houses and rooms come as raw lists, while bills, documentaries, and house and room
 * contracts come as typed lists. The screen also has a shared empty view and skip calls that carry
 * a Bundle.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;
import android.view.View;

import com.dalvabex.xiaoshuidi.model.Documentary;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.model.RoomContract;

import java.util.List;

public interface ISearchView extends BaseView {

    /**
     * The house and room lists are raw Lists, so the implementation must cast their items itself.
     */
    void setHouseData(List houseModelList);
    void setRoomData(List roomModelList);
    void setBillDatas(List<HouseBill> models);
    void initHouse();
    void initMeterBill();
    void initBill();
    void setEmptyView();
    /**
     * skipChild and skipGroup take a View as well as the Bundle.
     */
    void skipChild(View view, Bundle data);
    void skipGroup(View view, Bundle data);
    void skipMeterBill(Bundle data);
    void skipBill(Bundle data);
    void setDocumentaries(List<Documentary> datas);
    void initDocumentary();
    void skipDocumentarySchedule(Bundle data);
    void setHouseContractDatas(List<HouseContract> datas);
    void initHouseContract();
    void setRoomContractDatas(List<RoomContract> datas);
    void initRoomContract();
}
