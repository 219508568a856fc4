package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;
import android.os.Bundle;

public interface AddCentralRoomPresenter extends BasePresenter {
    void apartmentNameClickEvent();

    void floorClickEvent(String apartmentName);

    void setApartment(Intent intent);

    void setFloor(String floor, int position);

    /**
     * floorId is typed Object, so the implementation must check its runtime type before use; isWhole
     * is a boolean while roomCount is a separate String.
     */
    void saveClickEvent(String apartmentName, String address, String floorName,
                        String roomName, boolean isWhole, String roomCount, Object floorId);

    void initData(Bundle bundle);
}
