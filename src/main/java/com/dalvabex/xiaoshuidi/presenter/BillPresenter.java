/*
 * Declares bill-list support in three parts. The location lookups each take the parent id:
 * getDistrict takes cityId, getBlock takes regionId and getArea takes blockId. The per-bill
 * getters turn a HouseBill, usually with a Bundle, into a String or int. Bills load by status,
 * area or page.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseBill;

public interface BillPresenter extends BasePresenter {
    /**
     * setBill takes Object, so its implementation must cast the argument.
     */
    void setBill(Object o);

    void initData(Bundle bundle);

    void getBundle(Intent intent);

    void getCity();

    void getDistrict(String cityId);

    void getBlock(String regionId);

    void getArea(String blockId);

    String getAddr(Bundle bundle, HouseBill bill);

    String getEndDate(Bundle bundle, HouseBill bill);

    String getMoney(Bundle bundle, HouseBill bill);

    String getName(Bundle bundle, HouseBill bill);

    int getMoneyColor(HouseBill bill);

    void billClick(HouseBill bill);

    Bundle getSearchBundle(Bundle bundle);

    /**
     * status comes before area here, while the last getBill overload takes area then status; check
     * the order at each call.
     */
    void getBillByStatus(String status, Bundle bundle, String area);

    int getStatus(HouseBill bill);

    int getEndDateColor(Bundle bundle, HouseBill bill);

    /**
     * Three getBill overloads; the last takes area then status as adjacent Strings, an order the
     * compiler will not check.
     */
    void getBill(Bundle bundle, int page, String operate, String area, String status);

    void getBill(Area area, Bundle bundle, String status);

    void getBill(Bundle bundle, String area, String status);
}
