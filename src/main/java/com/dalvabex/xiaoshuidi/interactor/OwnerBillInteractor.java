package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.ArrayList;
import java.util.List;

/**
 * Bill list by page and operate. Apartment index parsing yields ApartmentIndex items, unlike the
 * ApartRoom items of the customer bill interface.
 */
public interface OwnerBillInteractor extends BaseInteractor{
    void getBill(Bundle bundle, int page, String operate);
    void getApartmentIndex();
    List<HouseBill> analysisBill(Object object);
    ArrayList<ApartmentIndex> analysisApartmentIndex(Object object);
    /**
     * Name, end date and money each take the Bundle as well as the bill.
     */
    String getName(Bundle bundle, HouseBill bill);
    String getEndDate(Bundle bundle, HouseBill bill);
    String getMoney(Bundle bundle, HouseBill bill);
}
