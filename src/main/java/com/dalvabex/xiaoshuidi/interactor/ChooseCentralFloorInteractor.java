package com.dalvabex.xiaoshuidi.interactor;

import com.dalvabex.xiaoshuidi.model.Apartment2;

import java.util.List;

/**
 * Floor and room lookups. The central room call takes the apartment id as an int, while the
 * decentral one takes the area as a String.
 */
public interface ChooseCentralFloorInteractor extends BaseInteractor {
    List<Apartment2> analysisData(String result);
    List<Apartment2> analysisHouseData(String response);
    void getCentralRoomData(int apartmentID, int floorID);
    void getCentralFloorData(int apartmentID);
    void getDecentralRoomData(String area, int houseID);
    void getHouseData(String area);
}
