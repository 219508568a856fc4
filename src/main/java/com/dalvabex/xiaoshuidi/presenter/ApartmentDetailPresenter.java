/*
 * Extends BasePresenter with detail loading from a Bundle, meter item and type clicks, and edit,
 * delete and save actions. It also has a picker chain in which regionClickEvent takes the city and
 * plateClickEvent takes the city and region.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

/**
 * 公寓详情 mvp
 */
public interface ApartmentDetailPresenter extends BasePresenter {
    void getApartmentDetail(Bundle bundle);

    void itemClick(int meterId);

    void typeClick(boolean isInDecentral);

    void boundClick();

    void cityClickEvent();

    void regionClickEvent(String city);

    void plateClickEvent(String city, String region);

    void setCity(Intent intent);

    void setRegion(String region);

    void setPlate(String plate);

    void editApartmentClick();

    void delApartmentClick();

    void editFloorClick();

    /**
     * Eleven adjacent Strings follow the Bundle, from apartmentName to typeName, so swapping two
     * at a call site still compiles.
     */
    void setTvTwoClick(Bundle bundle, String apartmentName, String city, String region
            , String plate, String address, String totalFloor, String totalRoom, String remark, String
                               buildingNo, String unitNo, String typeName);

    void functionOneClick(Bundle bundle, String apartmentName);

    void delApartment(Bundle bundle);
}
