package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;

import java.util.List;

public interface FloorInteractor extends BaseInteractor{
    void getFloor(String apartmentId);
    List<ApartmentIndex.FloorsBean> analysisApartment(Object object);
    String getFloorInfo(ApartmentIndex.FloorsBean floor);
    Bundle getFloorBundle(ApartmentIndex.FloorsBean floor);
    /**
     * Deletion takes an int floorId, whereas getFloor takes apartmentId as a String.
     */
    void delFloor(int floorId);
    String getSuspendTitle();
}
