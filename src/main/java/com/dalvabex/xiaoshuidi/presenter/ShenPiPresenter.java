package com.dalvabex.xiaoshuidi.presenter;

/**
 * 谁执行：
 * 干啥事：审批表示层接口
 */

public interface ShenPiPresenter extends BasePresenter{
    //获取审批
    void getSpList(String spType, String appStatus, String flag, String operate);

}
