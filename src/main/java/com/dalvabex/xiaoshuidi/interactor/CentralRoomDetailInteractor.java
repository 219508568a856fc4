/*
 * Contract for one room's detail page. getRoomDetail takes a room id and returns nothing, while
 * analysisRoomDetail maps an untyped Object to an untyped Object. The other getters read a
 * RoomDetail to give display strings, a status colour, a contract id, a SmartDevice list or
 * Bundles. updRoomName changes the room's name and remark, and delRoom takes a room id.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.RoomDetail;

import java.util.List;

public interface CentralRoomDetailInteractor extends BaseInteractor
{
    void getRoomDetail(String roomId);

    Object analysisRoomDetail(Object object);

    int getStatusColor(RoomDetail roomDetail);

    String getSuspendTitle(RoomDetail roomDetail);

    String getRoomName(RoomDetail roomDetail);

    String getFunction(RoomDetail roomDetail);

    String getApartmentName(RoomDetail roomDetail);

    String getRegion(RoomDetail roomDetail);

    String getAreaName(RoomDetail roomDetail);

    String getPlate(RoomDetail roomDetail);

    String getAddr(RoomDetail roomDetail);

    void updRoomName(String name, RoomDetail roomDetail, String remark);

    void delRoom(String roomId);

    Bundle getBoundBundle(Bundle bundle, RoomDetail roomDetail);

    Bundle getBoundMeterDetailBundle(int meterId);

    Bundle getContractBundle(RoomDetail roomDetail);

    int getContractId(RoomDetail roomDetail);

    Bundle getRoomBundle(RoomDetail roomDetail);

    List<RoomDetail.AttributesBean.SmartDevice> getDevices(RoomDetail roomDetail);
}
