/*
 * Turns a city-list response into a list of city name strings by delegating to
 * JsonAnalysisUtil.analysisCityList, keeping the context and presenter it is built with.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.interactor.CitySelectInteractor;
import com.dalvabex.xiaoshuidi.presenter.CitySelectPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CitySelectPresenterImp;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;

import java.util.List;

public class CitySelectInteractorImp extends BaseInteractorImp implements CitySelectInteractor {
    private Context mContext;
    private CitySelectPresenter mPresenter;

    /**
     * Accepts the concrete presenter class but stores it under the CitySelectPresenter interface.
     */
    public CitySelectInteractorImp(Context context, CitySelectPresenterImp presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public List<String> analysisCity(Object object) {
        return JsonAnalysisUtil.analysisCityList(object);
    }
}
