/*
 * Presenter contract that adds user info, version fetch and VIP-purchase prompts to BasePresenter.
 */
package com.dalvabex.xiaoshuidi.presenter;

public interface HomepagePresenter extends BasePresenter{

    //获取用户信息
    void getUserInfo();
    //获取更版本信息
    void getVersion();
    //提醒购买会员
    void notifyVip(String mssage);
}
