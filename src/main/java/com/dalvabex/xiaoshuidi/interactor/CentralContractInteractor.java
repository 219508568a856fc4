/*
 * Contract for listing contracts with paging and filters. getApartmentIndex returns nothing, and
 * analysisApartmentIndex parses an untyped Object into ApartmentIndex items. convertApartments and
 * convertFloors turn those items into String lists, and convertFloors also takes an int position.
 * Statuses and contracts are parsed the same way from untyped Objects.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.HouseContract;

import java.util.ArrayList;
import java.util.List;

/**
 * loadedCount is an int, while the apartment id and status name are Strings.
 */
public interface CentralContractInteractor extends BaseInteractor
{
    void getContract(Bundle bundle, String apartmentId, String statusName, int loadedCount, String operate);

    void getApartmentIndex();

    ArrayList<ApartmentIndex> analysisApartmentIndex(Object object);

    ArrayList<String> convertApartments(List<ApartmentIndex> apartmentIndex);

    ArrayList<String> convertFloors(List<ApartmentIndex> apartmentIndex, int position);

    ArrayList<String> analysisStatus(Object object);

    List<CentralContract> analysisContract(Object object);

    Bundle getSearchBundle(Bundle bundle);

    Bundle getContractBundle(Bundle bundle, CentralContract contract);

    /**
     * Takes a HouseContract, while the other formatting methods here take a CentralContract.
     */
    String getMoney(HouseContract contract);

    boolean isLandlord(Bundle bundle);

    String getApartmentName(CentralContract contract);

    String getEndDate(CentralContract contract);

    int getEndDateColor(CentralContract contract);

    String getUserName(Bundle bundle, CentralContract contract);
}
