/*
 * Sends an authorized GET that searches for meters by keyword and hands the reply to a
 * SearchDianBiaoPresenter. The keyword and a meter mode go into the URL path, so no query
 * parameters are sent. An empty keyword returns early, so neither a loading state nor a request
 * happens.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.SearchHouseInteractor;
import com.dalvabex.xiaoshuidi.presenter.SearchDianBiaoPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.Map;

public class SearchHouseInteractorImp extends BaseInteractorImp implements SearchHouseInteractor {

    private Context mContext;
    private SearchDianBiaoPresenter mPresenter;

    public SearchHouseInteractorImp(Context mContext, SearchDianBiaoPresenter mPresenter) {
        this.mContext = mContext;
        this.mPresenter = mPresenter;
    }

    @Override
    public void getSearchHouseData(String keyword, boolean isZhongYang) {
        // The keyword must be non-null, because equals is called on it directly.
        if (keyword.equals("")) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Loading is shown only after the empty-keyword check, just before the request is built.
        mPresenter.showLoading();
        String url = getUrl() + "ammeter/queryAmmeterList/";
        // The mode becomes a path segment. For example, mode true with keyword "abc" gives
        // getUrl() + "ammeter/queryAmmeterList/JIZHONG/abc", and false gives ".../FENSAN/abc".
        if (isZhongYang) {
            url = url + "JIZHONG";
        } else {
            url = url + "FENSAN";
        }
        url = url + "/" + keyword;
        RequestUtil.get(mContext, headers, map, url, "get_search_data", "", true, "未找到您想要的信息!", mPresenter);
    }

    private String getUrl() {
        return "https://meter.example/sakura/";
    }
}
