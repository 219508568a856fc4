/*
 * Declares the room-detail operations. getRoomDetail starts from a Bundle, and analysisRoomDetail
 * turns an untyped content object into a RoomDetail. Most other methods then take that RoomDetail
 * and derive display strings, a status colour int, the smart-device list or a Bundle from it.
 * delRoom and updRoomName act on a RoomDetail but return nothing.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.RoomDetail;

import java.util.List;

public interface RoomDetailInteractor extends BaseInteractor {

    void getRoomDetail(Bundle bundle);

    void delRoom(RoomDetail roomDetail,Boolean isDeleteMoneyflow);

    /**
     * Bridges raw content to the RoomDetail model that most methods in this interface take as
     * input.
     */
    RoomDetail analysisRoomDetail(Object content);

    void updRoomName(String name, RoomDetail roomDetail, String remark);

    Bundle getBoundBundle(RoomDetail roomDetail);

    Bundle getRoomBundle(RoomDetail roomDetail);

    Bundle getContractBundle(RoomDetail roomDetail);

    /**
     * Takes a meter id rather than a RoomDetail, unlike the other bundle getters.
     */
    Bundle getBoundMeterDetailBundle(int meterId);

    String getAreaName(RoomDetail roomDetail);

    String getHouseNumber(RoomDetail roomDetail);

    int getStatusColor(RoomDetail roomDetail);

    String getSuspendTitle(RoomDetail roomDetail);

    String getPlate(RoomDetail roomDetail);

    List<RoomDetail.AttributesBean.SmartDevice> getDevices(RoomDetail roomDetail);

    String getFunction(RoomDetail roomDetail);

    String getRoomName(RoomDetail roomDetail);

    String getAddr(RoomDetail roomDetail);
}
