/*
 * Contract for adding an apartment. getCity reads the city from an Intent. The void lookups
 * getApatrmentTypes, getRegion and getPlate return nothing, while setHouseType, setRegion and
 * setPlate turn an untyped Object into lists.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;

import com.dalvabex.xiaoshuidi.model.CodeIdName;

import java.util.List;
import java.util.Map;

public interface AddApartmentInteractor extends BaseInteractor
{
    String getCity(Intent intent);

    void getApatrmentTypes();

    List<CodeIdName> setHouseType(Object object);

    void getRegion(String city);

    List setRegion(Object object);

    /**
     * city comes before region; both are Strings, so swapped arguments still compile.
     */
    void getPlate(String city, String region);

    List setPlate(Object object);

    /**
     * Ten positional Strings come before extraParams, so the compiler catches no misordering among
     * them.
     */
    void addApartment(String city, String apartmentName, String region, String plate, String address,
                      String floorCount, String roomCount, String buildingNo, String unitNo, String apartmentType,
                      Map<String, String> extraParams);

    void sendPush(String response);
}
