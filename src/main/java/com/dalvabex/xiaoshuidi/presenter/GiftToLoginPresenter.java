package com.dalvabex.xiaoshuidi.presenter;

/**
 * 谁执行：
 * 干啥事：表示层接口  底部跳转页面点击后直接登录用的
 */

public interface GiftToLoginPresenter extends BasePresenter{
    //登录
    void login(String mobile, String passWord);

    //登录成功后往下走
    void loginSuccess(String token, String userName);
}
