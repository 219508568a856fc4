package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;

import java.util.Map;

public interface AddApartmentPresenter extends BasePresenter {
    void cityClickEvent();

    void regionClickEvent(String city);

    void plateClickEvent(String city, String region);

    void houseTypeClickEvent();

    void setCity(Intent intent);

    /**
     * Region and plate arrive as plain Strings, while the city comes from an Intent.
     */
    void setRegion(String region);

    void setPlate(String plate);

    /**
     * Nine adjacent String parameters follow city; swapping two at a call site still
     * compiles, so keep the caller's order matched to this declaration.
     */
    void saveClickEvent(String city, String apartmentName, String region, String plate,
                        String address, String floorCount, String roomCount, String buildingNo,
                        String unitNo, String apartmentType, Map<String, String>
                                extraParams);
}
