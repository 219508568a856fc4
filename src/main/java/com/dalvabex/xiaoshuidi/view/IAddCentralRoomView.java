/*
 * Add-room screen: apartment navigation expecting a result, setters for apartment, floor and
 * address, clickable toggles and a floor picker.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import java.util.List;

public interface IAddCentralRoomView extends BaseView {

    void skipApartmentResourceForResult(Bundle bundle);

    void setApartmentName(String name);

    void setFloor(String floor);

    void setAddr(String addr);

    /**
     * Floor and apartment fields can be made clickable or not independently.
     */
    void setFloorClickable(boolean clickable);

    void setApartmentClickable(boolean clickable);

    void selectFloor(List floor);

    void close();
}
