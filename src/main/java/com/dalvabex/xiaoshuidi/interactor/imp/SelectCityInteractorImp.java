/*
 * Requests the city list from a fixed city-search endpoint with group=1 and passes the reply to a
 * SelectCityPresenter. The same raw response object is then parsed twice through JsonAnalysisUtil,
 * once for the City list and once for the index letters. The request needs the stored token in the
 * Authorization header.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.SelectCityInteractor;
import com.dalvabex.xiaoshuidi.model.City;
import com.dalvabex.xiaoshuidi.presenter.SelectCityPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityInteractorImp extends BaseInteractorImp implements SelectCityInteractor {

    private Context mContext;
    private SelectCityPresenter mPresenter;

    public SelectCityInteractorImp(Context mContext, SelectCityPresenter mPresenter) {
        this.mContext = mContext;
        this.mPresenter = mPresenter;
    }

    @Override
    public void getCityDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("group", "1");
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        String url = "https://api.service.example/api/v1/city/search";
        RequestUtil.get(mContext, header, map, url, "get_city", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<City> analysisCity(Object obj) {
        // analysisCity and analysisLetters both take the response delivered for the "get_city"
        // request, so each can be called on that one object.
        return JsonAnalysisUtil.analysisCity(obj);
    }

    @Override
    public List<String> analysisLetters(Object obj) {
        return JsonAnalysisUtil.analysisLetters(obj);
    }
}
