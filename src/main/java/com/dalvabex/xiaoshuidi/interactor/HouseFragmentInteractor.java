/*
 * Declares paged floor loading, room listing by int oid, keyword syncs and show data loading;
 * three of the five calls take an isDecentral flag.
 */
package com.dalvabex.xiaoshuidi.interactor;

public interface HouseFragmentInteractor extends BaseInteractor{
    void getFloorData(int pageIndex, boolean isDecentral);
    void getRoomList(int oid);
    void syncCityData(String kw, boolean isDecentral);
    void syncRoomData(String kw);
    void getShowData(boolean isFirst, boolean isDecentral);
}
