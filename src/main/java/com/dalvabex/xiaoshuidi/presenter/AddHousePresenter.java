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
     * Takes Object, unlike the String setters in AddApartmentPresenter, so implementations must
     * check the runtime type.
     */
    void setRegion(Object s);

    void setPlate(Object s);

    /**
     * Thirteen parameters, twelve of them String; a misordered call still compiles.
     */
    void saveClickEvent(String hosueName, String city, String region, String
            plate, String address, String houseType, String balcony, String houseArea, String
                                rent, String deposit, String remark, Map<String, String> prcMap,
                        String selWaterElectricMode);

    void initData();

    void notifyRentModeChanged(String elecWater);

    void setRentMode(String elecWater);

    void addSuccess();

    void showRegion(String city);

    void showPlate(String region);
}
