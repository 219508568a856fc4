/*
 * Declares a contract list with four Area lists, load and refresh calls for success and error, and
 * cleanDatas and setContractDatas for HouseContract items.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseContract;

import java.util.List;

public interface IOwnerContractView extends BaseView {

    void initialize();

    void loadSuccess();
    void loadError();
    void refreshSuccess();
    void refreshError();

    void setList0Date(List<Area> datas);

    void setList1Date(List<Area> datas);

    void setList2Date(List<Area> datas);

    void setList3Date(List<Area> datas);

    void cleanDatas();

    void setContractDatas(List<HouseContract> models);

    /**
     * Takes no data, unlike the Bundle-based skip calls.
     */
    void skipAddLandlord();
}
