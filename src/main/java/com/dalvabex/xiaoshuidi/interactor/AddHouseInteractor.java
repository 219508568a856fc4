package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;

import com.dalvabex.xiaoshuidi.model.CodeIdName;

import java.util.List;
import java.util.Map;

public interface AddHouseInteractor extends BaseInteractor
{
    String getCity(Intent intent);

    void getApatrmentTypes();

    List<CodeIdName> setHouseType(Object object);

    void getRegion(String cityId);

    List setRegion(Object object);

    /**
     * regionId comes before cityId; both are Strings, so swapped arguments still compile.
     */
    void getPlate(String regionId, String cityId);

    List setPlate(Object object);

    /**
     * Thirteen parameters, all but photos Strings; order is checked only by type.
     */
    void addHouse(String cityId, String regionId, String plateId, String address, String apartentTypeId, String rooms,
                  String floors, String contact, String description, String rent, String remark,
                  Map<String, String> photos, String roomNumber);

    void sendPush(String messageId);

    int getRoomNumberVisible(String apartentTypeId);
}
