/*
 * City picker presenter contract: it requests city data, receives it through setCity, supplies the
 * initial letter and name for each City, and handles taps on tags and list rows.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.City;

import java.util.List;

/**
 * 谁执行：
 * 干啥事：表示层接口
 */

public interface SelectCityPresenter extends BasePresenter{
    //接口请求城市数据
    void getCityDatas();
    /**
     * Receives the city data result as a plain Object.
     */
    void setCity(Object obj);
    //setPopCityTags点击
    void popCityTagClick( List<String> tags, int position, Bundle bundle);
    //获取首字母
    String getLetter(City city);
    //得到城市名称
    String getCity(City city);
    //城市列表
    void cityClick(String city, Bundle bundle);
}
