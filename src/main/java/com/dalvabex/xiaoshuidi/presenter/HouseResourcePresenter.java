/*
 * Presenter contract for a house resource list: it sets header data, loads houses, handles item
 * taps and maps a status to an int icon visibility.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.HouseResource;

/**
 * 谁执行：
 * 干啥事：房源 表示层接口
 */

public interface HouseResourcePresenter extends BasePresenter{
    //表头菜单变化监听
    void setHouse(Object obj);
    /**
     * Loads house data using the arguments carried in the Bundle.
     */
    void getHouse(Bundle bundle);
    //表头item点击
    void  houseItemClick(HouseResource houseResource);
    //根据状态获取本地下面的icon显示隐藏状态
    int getIvItemVisible(String status);
}
