/*
 * Parses a province name list with JsonAnalysisUtil and passes the chosen province on to city
 * selection. The constructor takes the concrete ProvinceSelectPresenterImp but stores it under the
 * interface type.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.interactor.ProvinceSelectInteractor;
import com.dalvabex.xiaoshuidi.presenter.ProvinceSelectPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.ProvinceSelectPresenterImp;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;

import java.util.List;

/**
 * 描述：省份等相关
 */
public class ProvinceSelectInteractorImp extends BaseInteractorImp implements ProvinceSelectInteractor{
    private Context mContext;
    private ProvinceSelectPresenter mPresenter;

    public ProvinceSelectInteractorImp(Context context, ProvinceSelectPresenterImp presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public List<String> analysisProvince(Object paras) {
        return JsonAnalysisUtil.analysisProvince(paras);
    }

    @Override
    public Bundle getCitySelectBundle(Bundle extras, String provinceName) {
        // Writes into the caller's Bundle and returns that same object, so extras must be non-null
        // and is changed in place under "key_province".
        extras.putString("key_province", provinceName);
        return extras;
    }
}
