/*
 * Bill list screen: refresh and load-more outcomes, four Area lists, a HouseBill list with
 * clearing, and a title. A Bundle setter and bill navigation.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.List;

public interface IBillView extends BaseView {

    void initialize();

    /**
     * Refresh and load-more each report success and error separately.
     */
    void refreshSuccess();

    void refreshError();

    void loadSuccess();

    void loadError();

    /**
     * setList0Date through setList3Date each receive their own Area list.
     */
    void setList0Date(List<Area> date1);

    void setList1Date(List<Area> date2);

    void setList2Date(List<Area> date3);

    void setList3Date(List<Area> date4);

    void setDatas(List<HouseBill> datas);

    void cleanDatas();

    void setTitle(String title);

    void setBundle(Bundle bundle);

    void skipBill(Bundle bundle);

}
