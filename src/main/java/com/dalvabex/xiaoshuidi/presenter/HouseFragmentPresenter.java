package com.dalvabex.xiaoshuidi.presenter;

import com.dalvabex.xiaoshuidi.model.CityApart;

import java.util.List;

/**
 * 谁执行：
 * 干啥事：表示处理接口
 */

public interface HouseFragmentPresenter extends BasePresenter{
    //接口请求城市公寓  参数：是否刷新，是否首次加载
    void getShowData(boolean isRefresh,boolean first);
    //获取楼栋菜单
    void getFloorData(int cityId,boolean isOnFloorManager);
    //设置公寓
    void setApartData(List<CityApart> cityAparts,boolean isAgent);
    //通过楼栋获取房间列表
    void getRoomList(int floorId);
    //设置房间列表
    void setRoomList(String data);
}
