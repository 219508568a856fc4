package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

/**
 * 公寓详情 mvp
 */
public interface ApartmentDetailPresenter extends BasePresenter {
    /**
     * Each Bundle-taking method here receives the Bundle from its caller rather than storing it.
     */
    void getApartmentDetail(Bundle b);

    void itemClick(int position);

    void typeClick(boolean isVisible);

    void boundClick();

    void cityClickEvent();

    void regionClickEvent(String city);

    void plateClickEvent(String city, String region);

    void setCity(Intent intent);

    void setRegion(String s);

    void setPlate(String s);

    void editApartmentClick();

    void delApartmentClick();

    void editFloorClick();

    /**
     * A Bundle followed by eleven Strings; since all are Strings, swapping any two still compiles.
     */
    void setTvTwoClick(Bundle b, String hosueName, String city, String region
            , String plate, String address, String houseType, String area, String floor, String
                               monthRent, String managerPerson, String userPhone);

    void functionOneClick(Bundle b, String delApartmentMsg);

    void delApartment(Bundle b);
}
