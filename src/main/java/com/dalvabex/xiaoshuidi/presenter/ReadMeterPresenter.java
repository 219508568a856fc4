package com.dalvabex.xiaoshuidi.presenter;

import com.dalvabex.xiaoshuidi.model.HouseBill;

/**
 * 谁执行：
 * 干啥事：抄表 表示层接口
 */

public interface ReadMeterPresenter extends BasePresenter{
    //请求接口数据
    void getBillMeter(int page, String operate);
    //迁移
    void ivOneClick();
    //设置地址显示
    String getAddr(HouseBill bill);
    //费用类型显示
    String getFeeType(HouseBill bill);
    //结束时间显示 抄表
    String getDeliveryDate(HouseBill bill);
    //抄表条目的点击事件
    void meterItemClick(HouseBill bill);
}
