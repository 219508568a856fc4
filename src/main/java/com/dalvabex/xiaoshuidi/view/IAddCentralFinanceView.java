/*
 * Add-finance screen tied to an apartment: String-list pickers for fee name, flow type, pay mode,
 * floor and room, each with a matching setter. A date picker and setter, result-returning
 * apartment navigation, a loading query and close.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import java.util.List;

public interface IAddCentralFinanceView extends BaseView {

    /**
     * Navigation expects a result; the Bundle carries its arguments.
     */
    void skipApartmentResourceForResult(Bundle bundle);

    boolean isShowingLoading();

    void selectFeeName(List<String> mFeeName);

    void selectFlowType(List<String> mFlowType);

    void selectPayMode(List<String> mPayMode);

    void selectFloor(List<String> mFloor);

    void selectRoom(List<String> mRoom);

    void setApartmentName(String apartmentName);

    void setFeeName(String name);

    void setFlowType(String type);

    void setPayMode(String mode);

    void setDealDate(String date);

    void setFloor(String floor);

    void setRoomName(String name);

    void selectDealDate();

    void close();

}
