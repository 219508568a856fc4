/*
 * Declares a house list screen with four Area lists, untyped house and room lists each paired with
 * a clean call, load and refresh outcome calls, and navigation calls.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;
import android.view.View;

import com.dalvabex.xiaoshuidi.model.Area;

import java.util.List;

public interface IHouseView extends BaseView {

    void setList0Date(List<Area> datas);

    void setList1Date(List<Area> datas);

    void setList2Date(List<Area> datas);

    void setList3Date(List<Area> datas);

    /**
     * A raw List gives no element type, so the implementation must cast each item itself.
     */
    void setHouseData(List houseModelList);

    void cleanHouseData();

    void setRoomData(List roomModelList);

    void cleanRoomData();

    void initialize();

    void loadSuccess();

    void loadError();

    void refreshSuccess();

    void refreshError();

    void addHouse();

    /**
     * skipChild and skipGroup receive a View as well as the Bundle.
     */
    void skipChild(View view, Bundle data);

    void skipGroup(View view, Bundle data);

    void skipSearch(Bundle data);


}
