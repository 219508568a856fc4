/*
 * Room detail screen: setters for apartment, plate, address, title, room name, region, remarks and
 * status, plus an int status color. A function label with visibility, int visibility toggles and
 * editable flags for name and remarks. A smart-device list, delete prompt and close, plus
 * navigation to binding, meter detail, tenant adding and a contract by int id.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.RoomDetail;

import java.util.List;

public interface ICentralRoomDetailView extends BaseView {

    void initialize();

    void setApartmentName(String name);

    void setPlate(String plate);

    void setAddr(String addr);

    void setSuspendTitle(String title);

    void setRoomName(String name);

    void setStatus(String status);

    void setStatusColor(int color);

    void setFunction(String content);

    void setFunctionVisible(int visible);

    void setTvTwoVisible(int visible);

    void setIvTwoVisible(int visible);

    void setRemarks(String remark);

    void setRemarksEditable(boolean enable);

    void setRegion(String region);

    void setTvTwo(String tvTwo);

    void setDevices(List<RoomDetail.AttributesBean.SmartDevice> smartDevices);

    void close();

    void skipBound(Bundle bundle);

    void skipBoundMeterDetail(Bundle bundle);

    void skipAddTenant(Bundle bundle);

    /**
     * Unlike the other navigations, takes only an int contract id instead of a Bundle.
     */
    void skipContractDetail(int contractId);

    void RoomNameEditable(boolean enable);

    /**
     * Takes no text, unlike the apartment screen's delete prompt.
     */
    void promptDel();

}
