package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

public interface AddCentralRoomPresenter extends BasePresenter {
    void apartmentNameClickEvent();

    void floorClickEvent(String apartment);

    void setApartment(Intent intent);

    void setFloor(String s, int position);

    /**
     * price is typed Object, so the implementation must check its runtime type before use; isRent
     * is a boolean while is is a separate String.
     */
    void saveClickEvent(String roomName, String apartment, String floor,
                        String area, boolean isRent, String is, Object price);

    void initData(Bundle bundle);
}
