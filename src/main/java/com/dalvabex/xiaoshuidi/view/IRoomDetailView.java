/*
 * Declares a room detail screen. String setters fill the room fields, an int sets the status
 * colour, and int setters handle visibility. Devices come from RoomDetail.AttributesBean, boolean
 * calls switch editability, and skip calls take a Bundle.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.RoomDetail;

import java.util.List;

public interface IRoomDetailView extends BaseView {

    void setHouseNumber(String no);

    void setAddr(String address);

    void setAreaName(String apartmentName);

    void setPlate(String name);

    void setStatus(String status);

    /**
     * The int named res sets the colour separately from the text passed to setStatus.
     */
    void setStatusColor(int res);

    void setFunction(String function);

    void setFunctionVisible(int visibility);

    void setTvTwo(String status);

    void setTvTwoVisible(int visibility);

    void setIvTwoVisible(int visibility);

    void setSuspendTitle(String suspendTitle);

    void initialize();

    void skipBound(Bundle data);

    void skipBoundMeterDetail(Bundle data);

    void skipContractDetail(Bundle data);

    /**
     * Its element type is nested in RoomDetail, not HouseDetail, though it mirrors
     * IHouseDetailView.setDevices.
     */
    void setDevices(List<RoomDetail.AttributesBean.SmartDevice> devices);

    void setRoomName(String name);


    void setRemarks(String note);

    void close();

    /**
     * Takes the check box text as well as the prompt, unlike the other delPrompt methods.
     */
    void delPrompt(String prompt, String checkText);

    /**
     * Java matches method names case-sensitively, so every implementation must spell this with a
     * capital R.
     */
    void RoomNameEditable(boolean isEditable);

    void setRemarksEditable(boolean isEditable);
}
