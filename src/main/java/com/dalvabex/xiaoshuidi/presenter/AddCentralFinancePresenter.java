/*
 * Declares a finance-entry contract on top of BasePresenter. Each picker click takes the choices
 * made before it: floorClickEvent takes the apartment name, and roomNameClickEvent takes the
 * apartment and floor names. The select and set methods receive the chosen value, most of them
 * with its int list position. Two tvTwoClick overloads take the whole field set.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;

import com.dalvabex.xiaoshuidi.model.Apartment2;

public interface AddCentralFinancePresenter extends BasePresenter {
    void apartmentNameClickEvent();

    void floorClickEvent(String apartmentName);

    void roomNameClickEvent(String apartmentName, String floorName);

    void dealDateClickEvent();

    void feeNameClickEvent();

    void payModeClickEvent();

    void flowTypeClickEvent();

    /**
     * The region, block and bed arguments are Apartment2 here and String in the overload below, so
     * passing null literals for all three is ambiguous and does not compile.
     */
    void tvTwoClick(String id, Apartment2 region, Apartment2
                            block, Apartment2 bed, String money, String dealDate,
                    String feeName, String payMode, String flowType, String remark);
    void tvTwoClick(String id, String region, String
            block, String bed, String money, String dealDate,
                    String feeName, String payMode, String flowType, String remark);

    void selectDealDate(String date);

    void selectFeeName(String feeName, int position);

    void selectPayMode(String payMode, int position);

    void selectFlowType(String flowType, int position);

    void setApartmentName(Intent intent);

    void setFloor(String floor, int position);

    void setRoomName(String roomName);

    void selectRoom(String roomName, int position);
}
