/*
 * Presenter contract for one search screen that serves several result kinds: meter bills, bills,
 * whole-house contracts, shared-room contracts, houses in an expandable list and pending
 * Documentary items. For each kind it pairs getters with a click handler. The getters return
 * display strings, int colours or statuses, and Bundles for the next screen. initialize and search
 * both take a Bundle of arguments, and results come in through setBill, setRoomContract and
 * setHouse.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.dalvabex.xiaoshuidi.model.Documentary;
import com.dalvabex.xiaoshuidi.model.House;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.model.RoomContract;
import com.jason.mylibrary.adapter.ExpendListViewAdapter;

import java.util.Map;

/**
 * 谁执行：
 * 干啥事：表示层接口
 */

public interface SearchPresenter extends BasePresenter{
    /**
     * Sets up the screen from the arguments in the Bundle.
     */
    void initialize(Bundle bundle);
    //接口搜索数据
    void search(Bundle bundle, String key);
    //待办right点击事件
    void childHouseItemClick(View v, House house);
    //待办审批right点击事件
    void groupHouseItemClick(View v, House house);
    //水电表
    void meterBillItemClick(HouseBill bill);

    //水电表数据
    String getMeterBillAddr(HouseBill bill);

    String getMeterBillFeeType(HouseBill bill);
    //水电表数据
    void setBill(Object obj);
    String getMeterBillDeliveryDate(HouseBill bill);
    /**********************账单**************************/
    Bundle getBillBundle(HouseBill bill);
    /**
     * Unlike the other bill getters, the name also depends on the Bundle passed in.
     */
    String getBillName(Bundle bundle, HouseBill bill);
    String getBillAddr(HouseBill bill);
    int getBillStatus(HouseBill bill);
    int getBillEndDateColor(HouseBill bill);
    String getBillEndDate(HouseBill bill);
    int getBillMoneyColor(HouseBill bill);
    String getBillMoney(HouseBill bill);
    void billClick(HouseBill bill);
    /************************整租合同**************************/
    void setRoomContract(Object obj);
    /**
     * Takes house results as a map from String keys to Object values.
     */
    void setHouse(Map<String, Object> map);
    Bundle getHouseContractBundle(HouseContract contract);
    String getHouseContractEndDate(HouseContract contract);
    int getHouseContractStatus(HouseContract contract);
    String getHouseContractAddr(HouseContract contract);
    String getHouseContractMoney(HouseContract contract);
    int getHouseContractEndDateColor(HouseContract contract);
    /************************合租合同**************************/
    int getRoomContractEndDateColor(RoomContract contract);
    /**
     * Builds the arguments passed on when a shared-room contract is opened.
     */
    Bundle getRoomContractBundle(RoomContract contract);
    String getRoomContractEndDate(RoomContract contract);

    int getRoomContractStatus(RoomContract contract);

    String getRoomContractAddr(RoomContract contract);
    String getRoomContractMoney(RoomContract contract);
    //父节点关联操作
    void expandGroup(ExpandableListView listView, ExpendListViewAdapter adapter);
    /************************待办**************************/
    String getDocumentaryTab(String status);
    /**
     * Maps a priority string to an int for display.
     */
    int getDocumentaryPriority(String priority);
    String getDocumentaryName(String name);
    String getDocumentaryTelInfo(Documentary documentary);
    String getDocumentaryStatus(String status);
    int getDocumentaryScheduleVisible(String status);
    String getDocumentaryDate(String date);
    String getDocumentaryFollowName(String operatorName);
    String getDocumentaryAppointmentTime(Documentary documentary);
    //待办审批right点击事件
    void documentaryItemClick(Documentary documentary, String tab);
}
