/*
 * Declares an owner bill screen with an ApartmentIndex ArrayList, clear and set calls for
 * HouseBill items, and separate load and refresh success signals.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.ArrayList;
import java.util.List;

public interface IOwnerBillView extends BaseView {
    void setApartmentIndex(ArrayList<ApartmentIndex> apartmentIndices);

    void initialize();

    void refreshSuccess();

    void setBills(List<HouseBill> bills);

    /**
     * Passes a single HouseBill object rather than a Bundle, unlike the skip calls elsewhere.
     */
    void skipBill(HouseBill houseBill);

    void loadSuccess();

    void clearBills();
}
