package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.HouseContract;

import java.util.ArrayList;
import java.util.List;

public interface CentralContractPresenter extends BasePresenter {
    /**
     * The int page sits between the String status and searchKey, so those two cannot be confused
     * with it.
     */
    void getContract(Bundle b, String tips, String status, int pageu,
                     String searchKey);

    String getApartmentName(CentralContract items);

    String getEndDate(CentralContract items);

    /**
     * getMoney and getMoneyColor take a HouseContract, unlike the other getters here, which take a
     * CentralContract.
     */
    String getMoney(HouseContract items);

    String getStatusName(Bundle b, CentralContract items);

    int getMoneyColor(HouseContract items);

    int getEndDateColor(CentralContract items);

    int getTitleIcon(Bundle b, CentralContract items);

    String getUserName(Bundle b, CentralContract contract);

    int getStatus(CentralContract items);

    int getStatusColor(Bundle b, CentralContract items);

    void ivTwoClick(Bundle b);

    Bundle getContractBundle(Bundle b, CentralContract items);

    void getApartmentIndex();

    ArrayList<String> convertApartments(List<ApartmentIndex> beans);

    Bundle getSearchBundle(Bundle b);

    /**
     * Returns floor names as Strings, whereas CentralOwnerBillPresenter returns FloorsBean
     * objects.
     */
    ArrayList<String> convertFloors(List<ApartmentIndex>  beans, int position);
}
