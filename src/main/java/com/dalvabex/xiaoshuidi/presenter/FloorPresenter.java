/*
 * Declares loading floors from a Bundle and, for each ApartmentIndex.FloorsBean, formatting text,
 * building a Bundle or deleting the floor.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;

public interface FloorPresenter extends BasePresenter {
    void getFloor(Bundle bundle);

    String getFloorInfo(ApartmentIndex.FloorsBean floor);

    Bundle getFloorBundle(ApartmentIndex.FloorsBean floor);
    void delFloor(ApartmentIndex.FloorsBean floor);
}
