package com.dalvabex.xiaoshuidi.presenter;

/**
 * 谁执行：
 * 干啥事：工作日程表示层接口
 */

public interface WorkFragPresenter extends BasePresenter{
    //获取公寓数据
    String getApartName();
    //返回公寓
    void  getSearchData(String search);
}
