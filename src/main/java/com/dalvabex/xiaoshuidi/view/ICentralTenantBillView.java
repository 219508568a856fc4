/*
 * Tenant bill list screen: refresh and load-more outcomes, status choices, an ApartRoom index,
 * HouseBillMaster data with clearing, a title, a Bundle and bill navigation.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.model.StatusChoice;

import java.util.ArrayList;
import java.util.List;

public interface ICentralTenantBillView extends BaseView {

    void initialize();

    void refreshSuccess();

    void refreshError();

    void loadSuccess();

    void loadError();

    /**
     * Status and index setters take ArrayList rather than List.
     */
    void setStatusDatas(ArrayList<StatusChoice> list);

    void setApartmentIndex(ArrayList<ApartRoom> datas);

    void setBills(List<HouseBillMaster> datas);

    void clearBills();

    void setTitle(String title);

    void setBundle(Bundle bundle);

    void skipBill(Bundle bundle);

}
