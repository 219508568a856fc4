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

    void getRegion(String city);

    List setRegion(Object object);

    /**
     * city comes before region; both are Strings, so swapped arguments still compile.
     */
    void getPlate(String city, String region);

    List setPlate(Object object);

    /**
     * Thirteen parameters, all but decorateTime Strings; order is checked only by type.
     */
    void addHouse(String city, String apartName, String region, String plate, String address, String buildingNo,
                  String unit, String floor, String houseNum, String rentMode, String bedRoomNum,
                  Map<String, String> decorateTime, String houseType);

    void sendPush(String response);

    int getRoomNumberVisible(String rentMode);
}
