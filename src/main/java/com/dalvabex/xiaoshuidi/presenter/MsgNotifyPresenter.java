package com.dalvabex.xiaoshuidi.presenter;

/**
 * 谁执行：
 * 干啥事：消息通知  表示层接口
 */

public interface MsgNotifyPresenter extends BasePresenter{
    //接口获取新功能数据数据
    void getHelperData();
}
