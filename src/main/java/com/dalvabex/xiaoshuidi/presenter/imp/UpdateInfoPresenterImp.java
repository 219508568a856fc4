/*
 * Presenter for a screen that edits one user field. initialize fills the view from the launching
 * Bundle's "info" text and from a title the interactor derives from that Bundle. onTvTwoClick
 * sends the edited value as a PUT to the user-info URL with the Bundle's "id" appended. When the
 * "upd_user_info" success arrives, it shows a toast, hides loading and closes the screen. Errors
 * only hide the loading indicator.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.UpdateInfoInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.UpdateInfoInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.UpdateInfoPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.dalvabex.xiaoshuidi.view.IUpdateInfoView;
import com.jason.mylibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UpdateInfoPresenterImp extends BasePresenterImp implements UpdateInfoPresenter {
    private IUpdateInfoView IView;
    private UpdateInfoInteractor mInteractor;

    public UpdateInfoPresenterImp(Context context, IUpdateInfoView IView) {
        super(context, IView);
        this.IView = IView;
        mInteractor = new UpdateInfoInteractorImp(mContext,this);
    }

    @Override
    public void initialize(Bundle bundle) {
        // With no Bundle the view keeps its defaults and no title is requested.
        if (bundle == null) {
            return;
        }
        IView.setInfo(bundle.getString("info"));
        IView.setTitle(mInteractor.getTitle(bundle));
    }

    @Override
    public void onTvTwoClick(Bundle bundle,String updInfo) {
        if (bundle == null) {
            T.showShort(mContext,mContext.getResources().getString(R.string.data_anomaly));
            return;
        }
        // The loading indicator is hidden in responseSuccess and in the error callbacks.
        IView.showLoading();
        Map<String,String> params = new HashMap<>();
        // "key_type" picks the single parameter name the value is sent under; an unknown type
        // leaves params empty, yet the request is still sent. A null "key_type" makes the string
        // switch throw a NullPointerException.
        switch (bundle.getString("key_type")) {
            case "company":
                params.put("company",updInfo);
                break;
            case "company_brand":
                params.put("company_brand",updInfo);
                break;
            case "name":
                params.put("name",updInfo);
                break;
        }
        Map<String,String> headers = new HashMap<>();
        // The stored token is sent as "token <value>" in the Authorization header.
        headers.put("Authorization","token "+ SPHelper.getToken(mContext));
        // The presenter itself is passed as the last argument. The "upd_user_info" flag is what
        // responseSuccess matches to recognise this reply.
        RequestUtil.put(mContext,
                headers,
                params,
                MyApp.SApiconfig.getUrlUpdUserInfo()+"/" + bundle.getString("id"),
                "upd_user_info",
                "",
                RequestUtil.mShowError,
                "",
                this);
    }

    @Override
    public void responseSuccess(Object data, String flag, String mode) {
        switch ( flag ) {
            case "upd_user_info":
                IView.hideLoading();
                T.showShort(mContext, mContext.getResources().getString(R.string.upd_success));
                IView.close();
                break;
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String flag, String mode) {
        // Any failure only stops the loading indicator; the screen stays open with the entered
        // text, so the user can try again.
        IView.hideLoading();
    }

    @Override
    public void networkError(Request request, Exception e, String flag) {
        IView.hideLoading();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
