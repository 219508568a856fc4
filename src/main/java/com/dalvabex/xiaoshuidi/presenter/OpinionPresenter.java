package com.dalvabex.xiaoshuidi.presenter;

/**
 * 谁执行：
 * 干啥事：意见反馈
 */

public interface OpinionPresenter extends BasePresenter{
    //意见反馈点击事件
    void feedBackClickEvent();
}
