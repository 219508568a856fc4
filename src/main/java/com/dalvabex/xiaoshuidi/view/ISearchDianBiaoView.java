/*
 * Declares a SearchHouse list setter, a call to clear the search content, and a no-result call.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.SearchHouse;

import java.util.List;

public interface ISearchDianBiaoView extends BaseView {

    void initHouseData(List<SearchHouse> houseModelList);
    void clearSearchContent();
    void setNoInfo();
}
