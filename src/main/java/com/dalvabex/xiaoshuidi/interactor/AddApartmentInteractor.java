package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;

import com.dalvabex.xiaoshuidi.model.CodeIdName;

import java.util.List;
import java.util.Map;

public interface AddApartmentInteractor extends BaseInteractor
{
    String getCity(Intent intent);

    void getApatrmentTypes();

    /**
     * Takes an untyped Object, so the compiler cannot check what is passed.
     */
    List<CodeIdName> setHouseType(Object object);

    void getRegion(String cityId);

    /**
     * Raw List: the element type is unchecked, so a wrong cast fails only at runtime.
     */
    List setRegion(Object object);

    /**
     * regionId comes before cityId; both are Strings, so swapped arguments still compile.
     */
    void getPlate(String regionId, String cityId);

    List setPlate(Object object);

    void addApartment(String cityId, String regionId, String plateId, String address, String apartentTypeId,
                      String rooms, String floors, String contact, String description, String remark,
                      Map<String, String> photos);

    void sendPush(String messageId);
}
