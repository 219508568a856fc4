package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;

public interface AddFloorInteractor extends BaseInteractor
{
    ApartmentBean.AttributesBean.ApartmentsBean getApartment(Intent intent);

    Bundle getApartmentResourceBundle();

    /**
     * All four arguments are Strings, so swapping name, id, typeId or roomNo still compiles.
     */
    void addFloor(String name, String id, String typeId, String roomNo);
}
