package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.ArrayList;
import java.util.List;

/**
 * Mirrors BillInteractor's display getters, but has getApartmentName where that one has getAddr.
 */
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

    ArrayList<String> convertApartments(List<ApartmentIndex> list);

    /**
     * Unlike CentralContractInteractor.convertFloors, this returns FloorsBean objects, not
     * Strings.
     */
    ArrayList<ApartmentIndex.FloorsBean> convertFloors(List<ApartmentIndex> list, int index);

    /**
     * landlordId and houseId are both Strings, so swapping them still compiles; billStatus is an
     * int.
     */
    void getBill(Bundle bundle, String landlordId, String houseId, int billStatus, String time);

    List<HouseBill> analysisBills(Object object);

    Bundle getSearchBundle(Bundle bundle);
}
