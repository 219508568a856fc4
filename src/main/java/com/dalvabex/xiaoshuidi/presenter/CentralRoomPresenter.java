package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

public interface CentralRoomPresenter extends BasePresenter {

    void getFloor(Bundle bundle);

    void editFloorClick();

    /**
     * status is a String here, not the boolean used in AddCentralRoomPresenter.
     */
    String getStatus(String status);

    void delFloorClick();

    void addRoomClick(Bundle bundle);
    void delFloor(Bundle bundle);
}
