package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartRoom;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.model.StatusChoice;

import java.util.ArrayList;
import java.util.List;

/**
 * Tenant bill list. getBill carries every filter in one call: paging, a date range, a status index
 * and a keyword.
 */
public interface CentralTenantBillInteractor extends BaseInteractor{
    String getTitle(Bundle bundle);
    Bundle getBundle(Intent intent);
    /**
     * pageIndex and statusIndex are ints. The two dates are Strings, so their format is left to
     * the implementation.
     */
    void getBill(Bundle bundle, String oid, String name, int pageIndex, String startDate,
                 String endDate, int statusIndex, String keyword);
    void getApartmentIndex();
    ArrayList<String> convertApartments(List<ApartmentIndex> apartments);
    /**
     * position picks the entry of apartmentList whose floors are returned.
     */
    ArrayList<ApartmentIndex.FloorsBean> convertFloors(List<ApartmentIndex> apartmentList, int position);
    String getName(Bundle bundle, HouseBillMaster bill);
    String getApartmentName(Bundle bundle, HouseBillMaster bill);
    String getEndDate(Bundle bundle, HouseBillMaster bill);
    int getEndDateColor(Bundle bundle, HouseBillMaster bill);
    String getMoney(Bundle bundle, HouseBillMaster bill);
    Bundle getFinanceBundle(HouseBillMaster bill);
    Bundle getSearchBundle(Bundle bundle);
    List<HouseBillMaster> analysisBills(Object object);
    ArrayList<ApartRoom> analysisApartmentIndex(Object object);
    ArrayList<StatusChoice> analysisStatusIndex(Object object);
}
