package com.dalvabex.xiaoshuidi.interactor;

import com.dalvabex.xiaoshuidi.model.Apartment2;

import java.util.List;

/**
 * Floor and room lookups. The central room call takes oid as an int, while the decentral one takes
 * it as a String.
 */
public interface ChooseCentralFloorInteractor extends BaseInteractor {
    List<Apartment2> analysisData(String result);
    List<Apartment2> analysisHouseData(String response);
    void getCentralRoomData(int oid, int floorId);
    void getCentralFloorData(int decentralHouseId);
    void getDecentralRoomData(String oid, int floorId);
    void getHouseData(String kw);
}
