/*
 * Forwards three view actions (go to login, go to registration, close the red pocket) straight
 * back to ICheckLoginView. It starts no requests, so its loading and response callbacks are left
 * empty.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.presenter.CheckLoginPresenter;
import com.dalvabex.xiaoshuidi.view.ICheckLoginView;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc : 验证Presenter实现类
 */

public class CheckLoginPresenterImp extends BasePresenterImp implements CheckLoginPresenter {

    private ICheckLoginView iCheckLoginView;

    public CheckLoginPresenterImp(Context mContext, ICheckLoginView iCheckLoginView) {
        super(mContext, iCheckLoginView);
        this.iCheckLoginView = iCheckLoginView;
    }

    @Override
    public void toLogin() {
        iCheckLoginView.skipToLogin();
    }

    @Override
    public void toRegist() {
        iCheckLoginView.skipRegist();
    }

    @Override
    public void closeRedPocket() {
        iCheckLoginView.closeRedPocket();
    }

    /**
     * No request starts here, so there is no indicator to show or hide.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void responseSuccess(Object obj, String tag, String mIntentUrl) {
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String mIntentUrl) {
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
    }
}
