package com.dalvabex.xiaoshuidi.presenter;

/**
 * 谁执行：
 * 干啥事：说明类的用法
 */

public interface TestPresenter extends BasePresenter{
    //接口登录
    void login(String mobile, String secret);
}
