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
     * areaId is an int in the central methods but a String in getDecentralRoomData; residentialId
     * is an int there but a String in getHouseData.
     */
    void getCentralFloorData(int areaId);

    void getCentralRoomData(int floorId, int areaId);

    void getDecentralRoomData(String areaId, int residentialId);

    void getHouseData(String residentialId);

    void floorItemClick(Bundle b, Apartment2 item);
}
