package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * 谁执行：
 * 干啥事：房屋详情 表示层接口
 */

public interface HouseDetailPresenter extends BasePresenter{
    //初始化参数
    void initData(Object obj);
    /**
     * Returns the menu as plain strings, one per entry, so entries can only be told apart by text
     * or position.
     */
    List<String> getMenu();
    //接口请求房屋详情
    void getHouseDetail(Bundle bundle);
    //返回结果类型之删除
    void delHouseSuccess();
    //修改房屋
    void updHouseSuccess();
    //绑定托管
    void boundClick();
    //添加房间
    void addRoom();
    //编辑房屋
    void editClickEvent();
    //点击删除按钮
    void delClickEvent();
    //功能按钮点击监听  表示层接收结果之后给出的反馈
    void functionClickEvent();
    //点击删除房屋事件
    void delHouseClick();
    //表头点击事件
    void itemClick(int position);
    //点击修改
    void tvTwoClickEvent(boolean isHouseDecorateEnable, Map<String,String> paramsMap, String remarks);
}
