/*
 * Search presenter contract: it runs a keyword search with an isZhongYang flag, turns SearchHouse
 * lists into an ArrayList and clears the query.
 */
package com.dalvabex.xiaoshuidi.presenter;

import com.dalvabex.xiaoshuidi.model.SearchHouse;

import java.util.ArrayList;
import java.util.List;

public interface SearchDianBiaoPresenter extends BasePresenter{
    //搜索的搜索内容
    ArrayList<SearchHouse> convertSearchHouse(List<SearchHouse> list);
    //获取搜索列表
    void getSearch(String keyword , boolean isZhongYang);
    /**
     * Clears the current search content.
     */
    void clearSearchContent();
}
