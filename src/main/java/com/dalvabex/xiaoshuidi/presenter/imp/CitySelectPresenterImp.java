/*
 * Backs a city picker opened for one province and saves the chosen city to a user record. The
 * incoming bundle carries key_province and id. key_province is used as the title and as the filter
 * for the city request; id selects the record to update. Both requests send the stored token in an
 * Authorization header and show the loading indicator first. Responses are told apart by tag, and
 * every error path hides the indicator.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.CitySelectInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.CitySelectInteractorImp;
import com.dalvabex.xiaoshuidi.manager.MyActivityManager;
import com.dalvabex.xiaoshuidi.presenter.CitySelectPresenter;
import com.dalvabex.xiaoshuidi.ui.activity.UserInfoActivity;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.dalvabex.xiaoshuidi.view.ICitySelectView;
import com.jason.mylibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc : 选择城市页面P层实现类
 */

public class CitySelectPresenterImp extends BasePresenterImp implements CitySelectPresenter {

    private ICitySelectView IView;
    private CitySelectInteractor mInteractor;

    public CitySelectPresenterImp(Context mContext, ICitySelectView IView) {
        super(mContext, IView);
        this.IView = IView;
        mInteractor = new CitySelectInteractorImp(mContext, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize();
        IView.initialize();
        // A null bundle only gets a data-anomaly toast, and the title is left unset.
        if (bundle == null) {
            T.showShort(mContext, mContext.getString(R.string.data_anomaly));
        } else {
            IView.setTitleText(bundle.getString("key_province"));
        }
    }

    @Override
    public void getDatas(Bundle bundle) {
        IView.showLoading();
        Map<String, String> mParams = new HashMap<>();
        // The city list is filtered by the bundle's province and fetched with GET under the tag
        // get_city, which responseSuccess uses to parse it.
        mParams.put("province", bundle.getString("key_province"));
        Map<String, String> headers = new HashMap<>();
        // The header value is the word token, a space, then the token stored by SPHelper, so a
        // stored value T is sent as "token T".
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext,
                headers,
                mParams,
                MyApp.SApiconfig.getProvinces(),
                "get_city",
                "",
                RequestUtil.mShowError,
                "",
                this);
    }

    @Override
    public void onItemClick(Bundle bundle, String city) {
        IView.showLoading();
        Map<String, String> mParams = new HashMap<>();
        mParams.put("province", bundle.getString("key_province"));
        // Province and city are sent together, so the update sets the pair at once.
        mParams.put("city", city);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The record id is appended as a path segment and sent with PUT; an id of 12 in the bundle
        // targets the update URL followed by /12.
        RequestUtil.put(mContext,
                headers,
                mParams,
                MyApp.SApiconfig.getUrlUpdUserInfo() + "/" + bundle.getString("id"),
                "upd_user_info",
                "",
                RequestUtil.mShowError,
                "",
                this);
    }

    @Override
    public void responseSuccess(Object obj, String tag, String mIntentUrl) {
        switch (tag) {
            case "get_city":           //获取城市信息
                IView.hideLoading();
                IView.setDatas(mInteractor.analysisCity(obj));
                break;
            case "upd_user_info":       //修改信息成功
                IView.hideLoading();
                T.showShort(mContext, mContext.getResources().getString(R.string.upd_success));
                MyActivityManager.getInstance().removeToActivity(UserInfoActivity.class);
                break;
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String mIntentUrl) {
        // Both failures only hide the indicator; nothing else is shown from here.
        switch (tag) {
            case "get_city":
                IView.hideLoading();
                break;
            case "upd_user_info":
                IView.hideLoading();
                break;
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        IView.hideLoading();
    }
}
