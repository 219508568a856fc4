/*
 * Contract for viewing, editing and deleting an apartment by id. getApartmentDetail returns
 * nothing, and analysisApartment turns an untyped Object into an ApartmentDetail. Region and plate
 * lookups follow the same shape: a void request, plus a method that maps an untyped Object to a
 * raw List. Other methods build Bundles from a detail, a meter id, or a Bundle plus an apartment
 * name.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentDetail;
import com.dalvabex.xiaoshuidi.model.CodeIdName;

import java.util.List;

public interface ApartmentDetailInteractor extends BaseInteractor
{
    void getApartmentDetail(String apartmentId);

    ApartmentDetail analysisApartment(Object object);

    void getApatrmentTypes(boolean isCasspain);

    List<CodeIdName> setHouseType(Object object);

    void getRegion(String city);

    List setRegion(Object object);

    /**
     * city comes before region; both are Strings, so swapped arguments still compile.
     */
    void getPlate(String city, String region);

    List setPlate(Object object);

    /**
     * The Bundle comes first, followed by eleven Strings checked only by type. Here apartmentName
     * comes before city.
     */
    void updApartmentDetail(Bundle bundle, String apartmentName, String city, String region, String plate,
                            String address, String totalFloor, String totalRoom, String remark,
                            String buildingNo, String unitNo, String typeName);

    void delApartment(String apartmentId);

    Bundle getBoundBundle(ApartmentDetail detail);

    /**
     * meterId is a plain int; the signature enforces no range.
     */
    Bundle getBoundMeterDetailBundle(int meterId);

    String getCity(Intent intent);

    Bundle getCentralOwnerContractbundle(Bundle bundle, String apartmentName);
}
