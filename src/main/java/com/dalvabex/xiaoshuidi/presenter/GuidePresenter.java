package com.dalvabex.xiaoshuidi.presenter;

/**
 * 谁执行：
 * 干啥事：表示层接口
 */

public interface GuidePresenter extends BasePresenter{
}
