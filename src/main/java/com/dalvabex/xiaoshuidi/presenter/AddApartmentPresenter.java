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
    void setRegion(String s);

    void setPlate(String s);

    /**
     * Nine adjacent String parameters follow hosueName; swapping two at a call site still
     * compiles, so keep the caller's order matched to this declaration.
     */
    void saveClickEvent(String hosueName, String city, String region, String plate,
                        String address, String houseType, String area, String floor,
                        String monthRent, String managerPerson, Map<String, String>
                                prcMap);
}
