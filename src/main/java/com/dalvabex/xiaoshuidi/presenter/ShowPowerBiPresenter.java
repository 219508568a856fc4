package com.dalvabex.xiaoshuidi.presenter;

/**
 * 谁执行：
 * 干啥事：表示层接口
 */

public interface ShowPowerBiPresenter extends BasePresenter{
    /**
     * 根据传过来的电话直接拨打电话
     */
    void call();
}
