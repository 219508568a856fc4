package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;

public interface FloorPresenter extends BasePresenter {
    void getFloor(Bundle b);

    String getFloorInfo(ApartmentIndex.FloorsBean bean);

    Bundle getFloorBundle(ApartmentIndex.FloorsBean bean);
    /**
     * Takes the floor bean directly, whereas CentralRoomPresenter.delFloor takes a Bundle.
     */
    void delFloor(ApartmentIndex.FloorsBean bean);
}
