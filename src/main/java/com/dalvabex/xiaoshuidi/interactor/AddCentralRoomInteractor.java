/*
 * Contract for adding a room. getApartment is overloaded to read an Intent or a Bundle. getFloor
 * either takes an apartment name and returns a raw List, or takes a Bundle and returns a Floor.
 * setFloor takes an int position.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.model.Floor;

import java.util.List;

public interface AddCentralRoomInteractor extends BaseInteractor
{
    ApartmentBean.AttributesBean.ApartmentsBean getApartment(Intent intent);

    Bundle getApartmentResourceBundle();

    List getFloor(String apartmentName);

    void setFloor(int position);

    ApartmentBean.AttributesBean.ApartmentsBean getApartment(Bundle bundle);

    Floor getFloor(Bundle bundle);

    /**
     * roomCount is a String, so the signature does no numeric check.
     */
    public void addRoom(String apartmentName, String address, String floorName, String roomName, boolean isWhole,
                        String roomCount, Object floorId);
}
