package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentDetail;
import com.dalvabex.xiaoshuidi.model.CodeIdName;

import java.util.List;

public interface ApartmentDetailInteractor extends BaseInteractor
{
    void getApartmentDetail(String id);

    ApartmentDetail analysisApartment(Object object);

    /**
     * Unlike the add interactors' version, this one takes an isEdit flag.
     */
    void getApatrmentTypes(boolean isEdit);

    List<CodeIdName> setHouseType(Object object);

    void getRegion(String cityId);

    List setRegion(Object object);

    /**
     * regionId comes before cityId; both are Strings, so swapped arguments still compile.
     */
    void getPlate(String regionId, String cityId);

    List setPlate(Object object);

    /**
     * A Bundle plus eleven Strings; swapped ids still compile.
     */
    void updApartmentDetail(Bundle bundle, String cityId, String regionId, String plateId, String apartmentAddress,
                            String apartmentTypeId, String roomNums, String floorNums, String landlordId,
                            String landlordMobile, String apartmentCommisson, String description);

    void delApartment(String apartmentId);

    Bundle getBoundBundle(ApartmentDetail detail);

    /**
     * position is a plain int; the signature enforces no range.
     */
    Bundle getBoundMeterDetailBundle(int position);

    String getCity(Intent intent);

    Bundle getCentralOwnerContractbundle(Bundle bundle, String houses);
}
