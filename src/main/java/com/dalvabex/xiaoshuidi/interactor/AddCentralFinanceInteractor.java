/*
 * Contract for recording a finance entry against an apartment, floor and room. Fee names, pay
 * modes, flow types, floors and analysed rooms all come back as String lists. setFloor and setRoom
 * take an int position.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.model.Apartment2;

import java.util.List;

public interface AddCentralFinanceInteractor extends BaseInteractor
{
    List<String> getFeeName();

    List<String> getPayMode();

    List<String> getFlowType();

    void getRoomName(String apartmentName, String floorName);

    ApartmentBean.AttributesBean.ApartmentsBean getApartment(Intent intent);

    Bundle getApartmentResourceBundle();

    List<String> getFloor(String apartmentName);

    void setFloor(int position);

    List<String> analysisRoom(Object object);

    void setRoom(int position);

    void addFinance(String name, Apartment2 apartment, Apartment2 roomNum, Apartment2 roomName, String type, String fee,
                    String payMode, String time, String remark, String phone);

    /**
     * Same positions as the Apartment2 overload, but the apartment, floor and room are String ids,
     * so all ten arguments are Strings and swaps still compile.
     */
    void addFinance(String name, String apartmentId, String floorId, String roomId, String type, String fee,
                    String payMode, String time, String remark, String phone);
}
