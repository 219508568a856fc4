/*
 * Declares a bill list screen with two filter sources, apartment rooms and status choices, both
 * passed as ArrayList. Bills arrive as HouseBillMaster items through clearBills and setBills, and
 * refresh and load completion are signalled separately.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.model.StatusChoice;

import java.util.ArrayList;
import java.util.List;

public interface ICustomerBillView extends BaseView {
    void setApartmentIndex(ArrayList<ApartRoom> apartRooms);

    void setStatusDatas(ArrayList<StatusChoice> statusChoices);

    void initialize();

    void refreshSuccess();

    void clearBills();

    void setBills(List<HouseBillMaster> bills);

    void loadSuccess();
}
