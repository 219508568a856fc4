/*
 * Declares a house-entry contract in which regionClickEvent takes the chosen city and
 * plateClickEvent takes the city and region. setCity reads an Intent, and saveClickEvent takes
 * thirteen fields, including a decorateTime map.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;

import java.util.Map;

public interface AddHousePresenter extends BasePresenter {
    void regionClickEvent(String city);

    void plateClickEvent(String city, String region);

    void cityClickEvent();

    void houseTypeClickEvent();

    void rentModeClickEvent();

    void setCity(Intent intent);

    /**
     * setRegion and setPlate take Object, unlike showRegion and showPlate, so an implementation
     * must check or cast the argument before using it as text.
     */
    void setRegion(Object s);

    void setPlate(Object s);

    void saveClickEvent(String city, String apartName, String region, String
            plate, String address, String buildingNo, String unitNo, String floor, String
                                houseNo, String rentMode, String roomNumber, Map<String, String> decorateTime,
                        String houseType);

    void initData();

    void notifyRentModeChanged(String rentMode);

    void setRentMode(String rentModeName);

    void addSuccess();

    void showRegion(String region);

    void showPlate(String plate);
}
