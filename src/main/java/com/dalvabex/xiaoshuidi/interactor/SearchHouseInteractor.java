/*
 * Declares one search taking a keyword and a boolean mode flag.
 */
package com.dalvabex.xiaoshuidi.interactor;

public interface SearchHouseInteractor {

    void getSearchHouseData(String keyword, boolean isZhongYang);

}
