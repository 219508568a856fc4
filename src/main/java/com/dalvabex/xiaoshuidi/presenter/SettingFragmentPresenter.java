package com.dalvabex.xiaoshuidi.presenter;

/**
 * 谁执行：
 * 干啥事：表示层接口
 */

public interface SettingFragmentPresenter extends BasePresenter{
    //获取入口数据
    void getSettingData();
    //登录验证条件
    void getLoginYZ();
    //获取url
    void getUrlList();
}
