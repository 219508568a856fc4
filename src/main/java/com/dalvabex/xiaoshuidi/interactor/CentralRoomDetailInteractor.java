package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.RoomDetail;

import java.util.List;

public interface CentralRoomDetailInteractor extends BaseInteractor
{
    void getRoomDetail(String roomId);

    /**
     * Returns a plain Object, not RoomDetail; callers must cast, and a wrong cast fails at
     * runtime.
     */
    Object analysisRoomDetail(Object object);

    int getStatusColor(RoomDetail item);

    String getSuspendTitle(RoomDetail houses);

    String getRoomName(RoomDetail bean);

    String getFunction(RoomDetail bean);

    String getApartmentName(RoomDetail bean);

    String getRegion(RoomDetail bean);

    String getAreaName(RoomDetail bean);

    String getPlate(RoomDetail bean);

    String getAddr(RoomDetail bean);

    void updRoomName(String name, RoomDetail roomDetail, String remark);

    void delRoom(String houseId);

    Bundle getBoundBundle(Bundle bundle, RoomDetail bean);

    Bundle getBoundMeterDetailBundle(int position);

    Bundle getContractBundle(RoomDetail bean);

    /**
     * Returns an int id, while the other methods here pass ids as Strings.
     */
    int getContractId(RoomDetail bean);

    Bundle getRoomBundle(RoomDetail room);

    List<RoomDetail.AttributesBean.SmartDevice> getDevices(RoomDetail detail);
}
