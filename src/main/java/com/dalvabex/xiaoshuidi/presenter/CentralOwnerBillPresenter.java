package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.ArrayList;
import java.util.List;

public interface CentralOwnerBillPresenter extends BasePresenter {
    void initData(Bundle b);

    void getBundle(Intent intent);

    String getApartmentName(Bundle b, HouseBill items);

    String getEndDate(Bundle b, HouseBill items);

    String getMoney(Bundle b, HouseBill items);

    String getName(Bundle b, HouseBill items);

    int getMoneyColor(HouseBill bill);

    void billClick(HouseBill items);

    /**
     * The int page separates beginDate from endDate, but swapping the two dates still compiles.
     */
    void getBill(Bundle b, String tips, String beginDate, int pageu, String
            endDate);

    Bundle getSearchBundle(Bundle b);

    int getStatus(HouseBill bill);

    int getEndDateColor(Bundle b, HouseBill items);

    void getApartmentIndex();

    ArrayList<String> convertApartments(List<ApartmentIndex> beans);

    /**
     * Returns FloorsBean objects rather than Strings, unlike CentralContractPresenter.
     */
    ArrayList<ApartmentIndex.FloorsBean> convertFloors(List<ApartmentIndex> beans, int position);
}
