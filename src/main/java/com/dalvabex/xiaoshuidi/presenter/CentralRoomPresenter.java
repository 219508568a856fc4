package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

public interface CentralRoomPresenter extends BasePresenter {

    void getFloor(Bundle b);

    void editFloorClick();

    /**
     * isRent is a String here, not the boolean used in AddCentralRoomPresenter.
     */
    String getStatus(String isRent);

    void delFloorClick();

    void addRoomClick(Bundle b);
    void delFloor(Bundle b);
}
