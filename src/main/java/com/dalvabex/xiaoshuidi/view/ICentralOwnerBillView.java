/*
 * Owner bill list screen: title and Bundle setters, refresh and load-more outcomes, an
 * ApartmentIndex list, HouseBill data with clearing, and bill navigation.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.ArrayList;
import java.util.List;

public interface ICentralOwnerBillView extends BaseView {

    void setTitle(String title);

    void setBundle(Bundle bundle);

    void initialize();

    void refreshSuccess();

    void refreshError();

    void loadSuccess();

    void loadError();

    void setApartmentIndex(ArrayList<ApartmentIndex> apartments);

    void setBills(List<HouseBill> bills);

    /**
     * Bill navigation receives its arguments as a Bundle.
     */
    void skipBill(Bundle bundle);

    void clearBills();


}
