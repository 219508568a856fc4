package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseContract;

/**
 * 谁执行：
 * 干啥事：表示层接口
 */
public interface OwnerContractPresenter extends BasePresenter{
    //设置合同数据
    void setContract(Object obj);
    //获取省份
    void getCity();
    //获取区县
    void getArea(String blockName);
    //获取街道
    void getDistrict(String cityName);
    //获取职员或业主菜单
    void getBlock(String districtName);
    //获取详细的合同列表
    void getContract(Area area, String showStatus);
    //业主合同
    void getContract(String area, String showStatus);
    //职员合同
    void getContract(int page, String operate, String area, String showStatus);
    //排序规则
    void getContractByStatus(String showStatus, String area);
    //获取合同状态
    int getStatus(HouseContract contract);
    //设置入口
    void ivTwoClick();
    //获取地址
    String getAddr(HouseContract contract);
    //到期日字体显示颜色
    int getEndDateColor(HouseContract contract);
    //到期日
    String getEndDate(HouseContract contract);
    //返回租金
    String getMoney(HouseContract contract);
    //租金
    int getMoneyColor(HouseContract contract);
    //设置地址传值参数
    Bundle getSearchBundle();
    //合同详细要传递过去的参数
    Bundle getContractBundle(HouseContract contract);
}
