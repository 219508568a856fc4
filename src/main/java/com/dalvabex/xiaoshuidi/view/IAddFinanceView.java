/*
 * Add-finance screen tied to a house: String-list pickers for fee name, pay mode and flow type, a
 * raw-List room picker, matching setters, a date picker, result-returning house navigation, a
 * loading query and close.
 */
package com.dalvabex.xiaoshuidi.view;

import java.util.List;

public interface IAddFinanceView extends BaseView {

    void skipHouseResourceForResult();

    void selectFeeName(List<String> feeName);

    void selectPayMode(List<String> payMode);

    void selectFlowType(List<String> flowType);

    void selectRoom(List room);

    void setHouseName(String name);

    void setRoomName(String name);

    void setFeeName(String name);

    void setPayMode(String mode);

    void setFlowType(String type);

    void setDealDate(String date);

    void selectDealDate();

    boolean isShowingLoading();

    void close();

}
