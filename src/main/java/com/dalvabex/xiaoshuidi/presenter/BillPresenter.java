package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseBill;

public interface BillPresenter extends BasePresenter {
    void setBill(Object o);

    void initData(Bundle b);

    void getBundle(Intent intent);

    void getCity();

    void getDistrict(String cityId);

    void getBlock(String blockId);

    void getArea(String areaId);

    /**
     * These text getters take both the Bundle and the bill, while getMoneyColor and getStatus take
     * only the bill.
     */
    String getAddr(Bundle b, HouseBill items);

    String getEndDate(Bundle b, HouseBill items);

    String getMoney(Bundle b, HouseBill items);

    String getName(Bundle b, HouseBill items);

    int getMoneyColor(HouseBill bill);

    void billClick(HouseBill items);

    Bundle getSearchBundle(Bundle b);

    void getBillByStatus(String status, Bundle b, String tips);

    int getStatus(HouseBill bill);

    int getEndDateColor(Bundle b, HouseBill items);

    /**
     * Three getBill overloads; the last takes status then type as adjacent Strings, an order the
     * compiler will not check.
     */
    void getBill(Bundle b, int page, String tips, String beginDate, String endDate);

    void getBill(Area area, Bundle b, String tips);

    void getBill(Bundle b, String status, String type);
}
