/*
 * Loads apartments with optional filter parameters and builds the result Intent for the chosen
 * one. getApartment copies any ParamModel parameters found in the arguments into the query and
 * sends a token-authorised GET with the presenter attached. analysisApartment parses the reply
 * into ApartmentsBean items, which getResultIntent wraps as Parcelables under the apartment key.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ApartmentResourceInteractor2;
import com.dalvabex.xiaoshuidi.model.ParamModel;
import com.dalvabex.xiaoshuidi.presenter.ApartmentResourcePresenter2;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApartmentResourceInteractorImp2 extends BaseInteractorImp implements ApartmentResourceInteractor2{
    private Context mContext;
    private ApartmentResourcePresenter2 mPresenter;

    public ApartmentResourceInteractorImp2(Context context, ApartmentResourcePresenter2 presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public void getApartment(Bundle arguments) {
        Map<String, String> map = new HashMap<>();
        // Null arguments, or no param_bean entry, leave the map empty, so the request is sent
        // without filters. The cast expects any stored param_bean value to be a ParamModel.
        if (arguments != null) {
            ParamModel model = (ParamModel) arguments.getSerializable("param_bean");
            if (model != null) {
                map.putAll(model.getParams());
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlGetApartment(),
              "get_apartment", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<ApartmentBean.AttributesBean.ApartmentsBean> analysisApartment(Object data) {
        return JsonAnalysisUtil.analysisApartment(data);
    }

    @Override
    public Intent getResultIntent(ApartmentBean.AttributesBean.ApartmentsBean data) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("apartment", data);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Intent getResultIntent() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // With no pick, an empty ApartmentsBean goes under the apartment key, so the receiver
        // still finds a value of the usual Parcelable type, only with default fields.
        bundle.putParcelable("apartment", new ApartmentBean.AttributesBean.ApartmentsBean());
        intent.putExtras(bundle);
        return intent;
    }
}
