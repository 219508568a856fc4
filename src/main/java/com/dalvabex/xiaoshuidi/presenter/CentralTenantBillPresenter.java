/*
 * Declares central tenant-bill support built on HouseBillMaster. Per-bill getters mostly take the
 * Bundle, and getBill filters by apartment, floor, int status and a time range with an int
 * loadedCount. Apartment index loading feeds convertApartments, and convertFloors picks floors by
 * position.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;

import java.util.ArrayList;
import java.util.List;

public interface CentralTenantBillPresenter extends BasePresenter {
    void initData(Bundle bundle);

    void getBundle(Intent intent);

    /**
     * Uses HouseBillMaster where CentralOwnerBillPresenter uses HouseBill, and this interface
     * declares no getStatus.
     */
    String getApartmentName(Bundle bundle, HouseBillMaster bill);

    String getEndDate(Bundle bundle, HouseBillMaster bill);

    String getMoney(Bundle bundle, HouseBillMaster bill);

    String getName(Bundle bundle, HouseBillMaster bill);

    int getMoneyColor(HouseBillMaster bill);

    void billClick(HouseBillMaster bill);

    /**
     * Eight parameters: showStatus separates floorId from startTime, and loadedCount separates
     * endTime from operate; swapping two neighbouring Strings still compiles.
     */
    void getBill(Bundle bundle, String apartId, String floorId, int showStatus, String
            startTime, String endTime, int loadedCount, String operate);

    Bundle getSearchBundle(Bundle bundle);

    int getEndDateColor(Bundle bundle, HouseBillMaster bill);

    void getApartmentIndex();

    ArrayList<String> convertApartments(List<ApartmentIndex> apartments);

    ArrayList<ApartmentIndex.FloorsBean> convertFloors(List<ApartmentIndex> apartments, int position);
}
