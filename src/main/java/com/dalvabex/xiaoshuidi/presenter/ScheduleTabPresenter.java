package com.dalvabex.xiaoshuidi.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.Memo;

import java.util.List;

/**
 * 谁执行：
 * 干啥事：表示层接口
 */

public interface ScheduleTabPresenter extends BasePresenter{
    /**********************合同*******************/
    //合同初始化
    void contractInitialize();
    //合同背景透明度
    Drawable getContractPointResource(Contract contract);
    //合同状态
    Drawable getContractStatusResource(Contract contract);
    //合同内容
    String getContractContent(Contract contract);
    //合同图标点击监听
    void deleteClick(List memoList, int position);
    //合同内容色值
    int getContractContentColor(Contract contract);
    //合同传递数据给到下一个页面
    Bundle getContractBundle(Contract contract);
    /**********************备忘*******************/
    //备忘初始化
    void memoInitialize();
    //点击移除事件处理
    void processedClick(List memoList, int position);
    //备忘背景透明度
    int getMemoProcessedBackgroundColor(Memo memo);
    //缴费状态
    Drawable getMemoStatusResource(Memo memo);
    //内容
    String getMemoContent(Memo memo);
    /**
     * Returns the memo's processed text as a String, unlike the colour and drawable getters around
     * it.
     */
    String getMemoProcessed(Memo memo);
    //设置内容色值
    int getMemoContentColor(Memo memo);
    //得到图标
    Drawable getMemoPointResource(Memo memo);

    /**********************账单*******************/
    //初始化
    void billInitialize();
    //tab底部线条颜色
    Drawable getBillPointResource(Bill bill);
    //账单状态
    Drawable getBillStatusResource(Bill bill);
    //内容
    String getBillContent(Bill bill);
    //内容色值
    int getBillContentColor(Bill bill);
    //得到账单传递过去的值
    Bundle getBillBundle(Bill bill);
}
