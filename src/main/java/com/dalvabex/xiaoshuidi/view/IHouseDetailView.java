/*
 * Declares a house detail screen. String setters fill the house fields, boolean setters switch
 * editing or clickability, and int setters handle visibility. Device, lock and room lists use
 * types nested in HouseDetail.AttributesBean, and the skip methods each take a caller-built
 * Bundle.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.HouseDetail;

import java.util.List;

public interface IHouseDetailView extends BaseView {
    void setHouseNumber(String houseNumber);

    void setAreaName(String areaName);

    void setPlate(String plate);

    void setStartDate(String startDate);

    void setEndDate(String endDate);

    void setRentMode(String rentMode);

    void setAddr(String address);

    void setRemarks(String remarks);

    void setRemarksEdit(boolean enabled);

    /**
     * setDecorate takes the value and setDecorateEnable decides whether it may change; both are
     * booleans, so the two are easy to swap by mistake.
     */
    void setDecorate(boolean isDecorated);

    void setDecorateEnable(boolean enable);

    void setFunction(String function);

    void setFunctionVisible(int visibility);

    void setIvTwoVisible(int visibility);

    void setTvTwoVisible(int visibility);

    /**
     * These list setters follow the nesting of HouseDetail, so changes to that model's structure
     * ripple into this interface.
     */
    void setDevices(List<HouseDetail.AttributesBean.SmartDevice> devices);

    void setLocks(List<HouseDetail.AttributesBean.SmartLock> locks);

    void setRoomInfo(List<HouseDetail.AttributesBean.HouseBean.RoomsBean> rooms);

    void setSuspendTitle(String suspendTitle);

    void setStartDateClickable(boolean clickable);

    void setEndDateClickable(boolean clickable);

    void initialize();

    void skipBound(Bundle data);

    void skipContractDetail(Bundle data);

    void skipBoundMeterDetail(Bundle data);

    void skipAddOwner(Bundle data);

    /**
     * Takes only the prompt text, unlike IContractDetailView.delPrompt, which also takes the check box text.
     */
    void delPrompt(String prompt);

    void close();
}
