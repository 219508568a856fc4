/*
 * Declares a shorter form of AddCentralFinancePresenter's contract with no floor or bed.
 * roomNameClickEvent takes the chosen houseName, setRoomName takes a value with its position, and
 * the two tvTwoClick overloads take nine fields each.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.content.Intent;

import com.dalvabex.xiaoshuidi.model.Apartment2;

public interface AddFinancePresenter extends BasePresenter {
    void houseNameClickEvent();

    void roomNameClickEvent(String houseName);

    void dealDateClickEvent();

    void feeNameClickEvent();

    void payModeClickEvent();

    void flowTypeClickEvent();

    /**
     * region and block are Apartment2 here and String in the overload below, so null literals for
     * both make the call ambiguous.
     */
    void tvTwoClick(String id, Apartment2 region, Apartment2
            block, String money, String dealDate, String feeName, String payMode, String flowType,
                    String remark);

    void tvTwoClick(String id, String region, String
            block, String money, String dealDate, String feeName, String payMode, String flowType,
                    String remark);

    void selectDealDate(String date);

    void selectFeeName(String feeName, int position);

    void selectPayMode(String payMode, int position);

    void selectFlowType(String flowType, int position);

    void setHouseName(Intent intent);

    void setRoomName(String roomName, int position);
}
