/*
 * Declares central owner-bill support. initData and getBundle take the screen state, and per-bill
 * getters turn a HouseBill, mostly with the Bundle, into Strings or ints. Paged loading is by
 * apartment and status. Apartment index loading feeds convertApartments, and convertFloors selects
 * floors by an int position.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.ArrayList;
import java.util.List;

public interface CentralOwnerBillPresenter extends BasePresenter {
    void initData(Bundle bundle);

    void getBundle(Intent intent);

    String getApartmentName(Bundle bundle, HouseBill bill);

    String getEndDate(Bundle bundle, HouseBill bill);

    String getMoney(Bundle bundle, HouseBill bill);

    String getName(Bundle bundle, HouseBill bill);

    int getMoneyColor(HouseBill bill);

    void billClick(HouseBill bill);

    /**
     * The int loadedCount separates statusName from operate, but swapping those two still compiles.
     */
    void getBill(Bundle bundle, String apartmentId, String statusName, int loadedCount, String
            operate);

    Bundle getSearchBundle(Bundle bundle);

    int getStatus(HouseBill bill);

    int getEndDateColor(Bundle bundle, HouseBill bill);

    void getApartmentIndex();

    ArrayList<String> convertApartments(List<ApartmentIndex> apartments);

    /**
     * Returns ApartmentIndex.FloorsBean items rather than the String list used by
     * CentralContractPresenter.
     */
    ArrayList<ApartmentIndex.FloorsBean> convertFloors(List<ApartmentIndex> apartments, int position);
}
