/*
 * Declares central contract-list support: paged loading, per-contract getters that return Strings
 * or ints, and Bundles built for a contract or a search. Apartment index loading is followed by
 * convertApartments and convertFloors, which flatten the ApartmentIndex list into String lists.
 * Several getters also take the screen Bundle.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.HouseContract;

import java.util.ArrayList;
import java.util.List;

public interface CentralContractPresenter extends BasePresenter {
    /**
     * The int loadedCount sits between the String statusName and operate, so those two cannot be
     * confused with it.
     */
    void getContract(Bundle bundle, String apartmentId, String statusName, int loadedCount,
                     String operate);

    String getApartmentName(CentralContract contract);

    String getEndDate(CentralContract contract);

    /**
     * getMoney and getMoneyColor take a HouseContract, while the other getters take a
     * CentralContract.
     */
    String getMoney(HouseContract contract);

    String getStatusName(Bundle bundle, CentralContract contract);

    int getMoneyColor(HouseContract contract);

    int getEndDateColor(CentralContract centralContract);

    int getTitleIcon(Bundle bundle, CentralContract centralContract);

    String getUserName(Bundle bundle, CentralContract contract);

    int getStatus(CentralContract contract);

    int getStatusColor(Bundle bundle, CentralContract contract);

    void ivTwoClick(Bundle bundle);

    Bundle getContractBundle(Bundle bundle, CentralContract centralContract);

    void getApartmentIndex();

    ArrayList<String> convertApartments(List<ApartmentIndex> apartments);

    Bundle getSearchBundle(Bundle bundle);

    /**
     * Returns Strings from the apartments list and an int position, whereas the bill presenters
     * return FloorsBean lists from the same arguments.
     */
    ArrayList<String> convertFloors(List<ApartmentIndex>  apartments, int position);
}
