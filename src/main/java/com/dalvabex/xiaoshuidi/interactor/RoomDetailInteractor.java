package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.RoomDetail;

import java.util.List;

/**
 * Room detail screen: requests, deletion and renaming, plus display text, colours and navigation
 * bundles taken from a RoomDetail model.
 */
public interface RoomDetailInteractor extends BaseInteractor {

    void getRoomDetail(Bundle bundle);

    void delRoom(RoomDetail roomDetail,Boolean isDeleteMoneyflow);

    /**
     * Parses a response payload into the RoomDetail that the getters below take.
     */
    RoomDetail analysisRoomDetail(Object content);

    void updRoomName(String name, RoomDetail roomDetail, String remark);

    Bundle getBoundBundle(RoomDetail mDatas);

    Bundle getRoomBundle(RoomDetail mDatas);

    Bundle getContractBundle(RoomDetail mDatas);

    /**
     * Takes a list position rather than a RoomDetail, unlike the other bundle getters.
     */
    Bundle getBoundMeterDetailBundle(int position);

    String getAreaName(RoomDetail mDatas);

    String getHouseNumber(RoomDetail mDatas);

    int getStatusColor(RoomDetail mDatas);

    String getSuspendTitle(RoomDetail mDatas);

    String getPlate(RoomDetail mDatas);

    List<RoomDetail.AttributesBean.SmartDevice> getDevices(RoomDetail androidDatas);

    String getFunction(RoomDetail androidDatas);

    String getRoomName(RoomDetail mDatas);

    String getAddr(RoomDetail mDatas);
}
