package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;

import java.util.ArrayList;
import java.util.List;

public interface CentralTenantBillPresenter extends BasePresenter {
    void initData(Bundle b);

    void getBundle(Intent intent);

    /**
     * These helpers work on HouseBillMaster, not HouseBill.
     */
    String getApartmentName(Bundle b, HouseBillMaster items);

    String getEndDate(Bundle b, HouseBillMaster items);

    String getMoney(Bundle b, HouseBillMaster items);

    String getName(Bundle b, HouseBillMaster items);

    int getMoneyColor(HouseBillMaster bill);

    void billClick(HouseBillMaster items);

    /**
     * Eight parameters: pageu separates the two dates, and location separates searchKey from
     * curArea; swapping either String pair still compiles.
     */
    void getBill(Bundle b, String tips, String beginDate, int pageu, String
            endDate, String searchKey, int location, String curArea);

    Bundle getSearchBundle(Bundle b);

    int getEndDateColor(Bundle b, HouseBillMaster items);

    void getApartmentIndex();

    ArrayList<String> convertApartments(List<ApartmentIndex> beans);

    ArrayList<ApartmentIndex.FloorsBean> convertFloors(List<ApartmentIndex> beans, int position);
}
