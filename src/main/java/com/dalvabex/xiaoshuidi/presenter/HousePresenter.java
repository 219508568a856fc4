package com.dalvabex.xiaoshuidi.presenter;

import android.view.View;
import android.widget.ExpandableListView;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.House;
import com.jason.mylibrary.adapter.ExpendListViewAdapter;

import java.util.Map;

/**
 * 谁执行：
 * 干啥事：表示层接口
 */

public interface HousePresenter extends BasePresenter{

    //获取省份
    void getCity();
    //获取区县
    void getArea(String block);
    //获取街道
    void getDistrict(String city);
    //获取职员或业主菜单
    void getBlock(String district);
    //获取所有房屋
    void getHouses(Area area, String status);
    //获取状态过后的房屋
    void getHouses(String area, String status);
    //获取指定status的状态
    void getHouses(int page, String operate, String areaName, String statusTxt);
    //根据指定键值对的值获取房屋
    void getHousesByStatus(String statusTxt, String areaName);
    //跳转添加房屋
    void addHouse();
    //设置房屋详情
    void setHouse(Map<String, Object> map);
    //点击添加房屋
    void groupItemClick(View view, House house);
    //子节点出租租金管理事件监听
    void childItemClick(View view, House house);
    //跳转到搜索界面
    void skipSearch();
    //扩展所有子列表
    void expandGroup(ExpandableListView elv_house, ExpendListViewAdapter adapter);
}
