package com.dalvabex.xiaoshuidi.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.HouseBill;

/**
 * 谁执行：
 * 干啥事：表示层接口
 */

public interface OwnerBillPresenter extends BasePresenter{

    //获取入口
    void getApartmentIndex();
    //接口请求数据
    void getBill(Bundle bundle, int page, String operate);
    //钱的样式
    int getMoneyColor(HouseBill bill);
    //返回状态的icon
    Drawable getStatusImg(HouseBill bill);
    //返回状态的name
    String getStatusName(Bundle bundle, HouseBill bill);
    //结束日期要变色
    String getEndDate(Bundle bundle, HouseBill bill);
    //得到名字
    String getName(Bundle bundle, HouseBill bill);
    //条目的的点击事件
    void billClick(HouseBill bill);
    //得到的钱
    String getMoney(Bundle bundle, HouseBill bill);
}
