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
 * Tenant bill list. getBill carries every filter in one call: paging, a date range, a status and
 * the apartment and floor ids.
 */
public interface CentralTenantBillInteractor extends BaseInteractor{
    String getTitle(Bundle bundle);
    Bundle getBundle(Intent intent);
    /**
     * showStatus and loadedCount are ints. The two dates are Strings, so their format is left to
     * the implementation.
     */
    void getBill(Bundle bundle, String apartId, String floorId, int showStatus, String startTime,
                 String endTime, int loadedCount, String operate);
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
