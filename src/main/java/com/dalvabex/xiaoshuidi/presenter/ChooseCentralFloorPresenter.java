package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Apartment2;

public interface ChooseCentralFloorPresenter extends BasePresenter {
    /**
     * Redeclared from BasePresenter with no added contract.
     */
    @Override
    void initialize();

    /**
     * apartmentId and floorId are ints in the central methods, while getDecentralRoomData and
     * getHouseData take the area as a String; houseId is an int.
     */
    void getCentralFloorData(int apartmentId);

    void getCentralRoomData(int apartmentId, int floorId);

    void getDecentralRoomData(String area, int houseId);

    void getHouseData(String area);

    void floorItemClick(Bundle bundle, Apartment2 apartment);
}
