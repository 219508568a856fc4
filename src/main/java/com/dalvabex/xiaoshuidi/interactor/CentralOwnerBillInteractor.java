/*
 * Contract for a bill list filtered by apartment and status. It parses untyped Objects into
 * ApartmentIndex and HouseBill lists. It turns apartment indexes into name strings and FloorsBean
 * lists. It formats each bill's name, apartment name, end date, end-date colour and money from a
 * Bundle plus the bill.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.ArrayList;
import java.util.List;

public interface CentralOwnerBillInteractor extends BaseInteractor
{
    String getTitle(Bundle bundle);

    String getName(Bundle bundle, HouseBill bill);

    String getApartmentName(Bundle bundle, HouseBill bill);

    String getEndDate(Bundle bundle, HouseBill bill);

    int getEndDateColor(Bundle bundle, HouseBill bill);

    String getMoney(Bundle bundle, HouseBill bill);

    Bundle getFinanceBundle(HouseBill bill);

    Bundle getBundle(Intent intent);

    void getApartmentIndex();

    ArrayList<ApartmentIndex> analysisApartmentIndex(Object object);

    ArrayList<String> convertApartments(List<ApartmentIndex> apartmentIndex);

    /**
     * Returns ApartmentIndex.FloorsBean items, unlike CentralContractInteractor.convertFloors,
     * which returns Strings.
     */
    ArrayList<ApartmentIndex.FloorsBean> convertFloors(List<ApartmentIndex> apartmentIndex, int position);

    /**
     * apartmentId and statusName are both Strings, so swapping them still compiles; loadedCount is an
     * int.
     */
    void getBill(Bundle bundle, String apartmentId, String statusName, int loadedCount, String operate);

    List<HouseBill> analysisBills(Object object);

    Bundle getSearchBundle(Bundle bundle);
}
