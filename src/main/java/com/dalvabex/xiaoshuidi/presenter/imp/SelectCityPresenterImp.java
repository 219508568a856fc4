/*
 * Loads the city list for a picker and returns the chosen city to the caller. getCityDatas shows
 * loading and asks the interactor to fetch. The "get_city" response is parsed twice, once into
 * cities and once into index letters, and both go to the view. A city click or a popup tag click
 * writes the city into the caller's Bundle under "get_city", then has the view set its result and
 * close. Loading is shown and hidden through IView directly, so this class's own hideLoading and
 * showLoading do nothing.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.interactor.SelectCityInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.SelectCityInteractorImp;
import com.dalvabex.xiaoshuidi.model.City;
import com.dalvabex.xiaoshuidi.presenter.SelectCityPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.ISelectCityView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SelectCityPresenterImp extends BasePresenterImp implements SelectCityPresenter {
    private ISelectCityView IView;
    private SelectCityInteractor mInteractor;
    public SelectCityPresenterImp(Context context,ISelectCityView iView){
        super(context,iView);
        IView = iView;
        mInteractor = new SelectCityInteractorImp(mContext,this);
    }
    @Override
    public void responseSuccess(Object datas, String flag, String page) {
        LogUtil.log(datas,flag,page);
        // Only the "get_city" flag stops loading and fills the list; any other flag is only
        // logged.
        switch (flag){
            case "get_city":
                IView.hideLoading();
                setCity(datas);
                break;
        }
    }
    @Override
    public void responseError(Request request, Response response, Exception e, String flag, String page) {
        // Logs the request URL and the exception message, so e must be non-null here.
        LogUtil.log(request.url(),e.getMessage(),flag);
        IView.hideLoading();
    }

    @Override
    public void networkError(Request request, Exception e, String flag) {
        LogUtil.log(request.url(),e.getMessage(),flag);
        IView.hideLoading();
        // Unlike responseError, a network failure also shows the network error state.
        IView.showNetworkError();
    }
    @Override
    public void setCity(Object datas) {
        // The same raw datas is parsed twice: first for the city rows, then for the letter index.
        IView.setCityData(mInteractor.analysisCity(datas));
        IView.setLetters(mInteractor.analysisLetters(datas));
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void getCityDatas() {
        IView.showLoading();
        mInteractor.getCityDatas();
    }

    @Override
    public void popCityTagClick(List<String> tags, int position,Bundle bundle) {
        // position must be a valid index into tags, and bundle must be non-null. Uses the same
        // key as cityClick.
        bundle.putString("get_city",tags.get(position));
        // The bundle is filled first, so the result the view sets already carries the city.
        IView.setResultData();
        IView.close();
    }

    @Override
    public String getCity(City city) {
        return city.getCity();
    }

    @Override
    public void cityClick(String city,Bundle bundle) {
        // Same key and the same order of steps as popCityTagClick, so both paths hand back results
        // the same way.
        bundle.putString("get_city",city);
        IView.setResultData();
        IView.close();
    }

    @Override
    public String getLetter(City city) {
        return city.getLetter();
    }
}
