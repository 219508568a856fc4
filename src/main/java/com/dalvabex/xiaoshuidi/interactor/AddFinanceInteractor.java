/*
 * Contract for adding a finance entry to a rented house. getHouseName reads an Intent, getRoomName
 * returns a raw List for a house name, and setRoom takes an int position.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;

import com.dalvabex.xiaoshuidi.model.Apartment2;

import java.util.List;

public interface AddFinanceInteractor extends BaseInteractor
{
    List<String> getFeeName();

    List<String> getPayMode();

    List<String> getFlowType();

    String getHouseName(Intent intent);

    List getRoomName(String houseName);

    void setRoom(int position);

    void addFinance(String name, String rentHouseId, String houseId, String type, String fee, String payMode,
                    String createTime, String remark, String phone);

    /**
     * Differs from the other overload only in taking Apartment2 objects instead of String ids for
     * the house and room.
     */
    void addFinance(String name, Apartment2 rentHouse, Apartment2 roomNum, String type, String fee, String payMode,
                    String createTime, String remark, String phone);
}
