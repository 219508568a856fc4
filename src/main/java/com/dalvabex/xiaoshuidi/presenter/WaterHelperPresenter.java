/*
 * Presenter contract for a push message list: it loads data, marks items read, and turns each
 * PushItem into display strings for the title, time, agreements and accounts.
 */
package com.dalvabex.xiaoshuidi.presenter;

import com.dalvabex.xiaoshuidi.model.PushItem;

/**
 * 谁执行：
 * 干啥事：表示层接口
 */

public interface WaterHelperPresenter extends BasePresenter{
    //接口请求数据
    void getData();
    //返回标题
    String getTitle(PushItem pushItem);
    /**
     * Second title getter; like the other Sche getters, it returns a String for the given
     * PushItem.
     */
    String getTitleSche(PushItem item);
    //返回出租时间
    String getTime(PushItem pushItem);
    //返回业主协议
    String getOwnerAgreement(PushItem pushItem);
    //返回业主账户信息
    String getOwnerAccount(PushItem pushItem);
    //返回客户协议
    String getClientAgreement(PushItem pushItem);
    //返回客户账户信息
    String getClientAccount(PushItem pushItem);
    //返回业主协议是否显示
    String getOwnerAgreementSche(PushItem pushItem);
    //返回业主协账户信息是否显示
    String getOwnerAccountSche(PushItem pushItem);
    //返回客户协议信息是否显示
    String getClientAgreementSche(PushItem pushItem);
    //返回客户账户信息是否显示
    String getClientAccountSche(PushItem pushItem);
    //已读
    void setRead();
}
