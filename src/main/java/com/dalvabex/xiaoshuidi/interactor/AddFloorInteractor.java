package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;

public interface AddFloorInteractor extends BaseInteractor
{
    ApartmentBean.AttributesBean.ApartmentsBean getApartment(Intent intent);

    Bundle getApartmentResourceBundle();

    /**
     * All four arguments are Strings, so swapping id, apartmentName, floorName or roomNumber still
     * compiles.
     */
    void addFloor(String id, String apartmentName, String floorName, String roomNumber);
}
