/*
 * Presenter contract for a room detail screen that covers loading, edit state, deletion with a
 * choice about cancelling bills, binding, editing, meter item taps and dialog confirmation.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

/**
 * 谁执行：
 * 干啥事：房间详情
 */

public interface RoomDetailPresenter extends BasePresenter{
    /**
     * Requests the room detail using the arguments taken from the Bundle.
     */
    void getRoomDetail(Bundle bundle);
    //初始化参数
    void initData(Object obj);
    //设置是否允许编辑
    void setEditStatus();
    //删除按钮点击
    void delClick();
    //删除房间
    void delRoom(Boolean isCancelBill);
    //托管点击
    void boundClick();
    //功能按钮点击监听
    void functionClickEvent(Bundle bundle);
    //修改房间
    void editClick(String tvTwoText, String roomName);
    //item点击事件
    void itemClick(int meterId);
    //弹窗确认按钮点击
    void tvTwoClick(String roomName, String remarks);
}
