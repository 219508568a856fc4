/*
 * Presenter for the feedback screen. Its one action passes the feedback click to the view, and the
 * network and loading callbacks it must provide do nothing.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.presenter.OpinionPresenter;
import com.dalvabex.xiaoshuidi.view.IOpinionView;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Title: 意见与反馈
 * <p/>
 */
public class OpinionPresenterImp extends BasePresenterImp implements OpinionPresenter {
    private IOpinionView IView;

    public OpinionPresenterImp(Context context, IOpinionView IView) {
        super(context, IView);
        this.IView = IView;
    }

    @Override
    public void feedBackClickEvent() {
        // No request is made; opening the feedback page is left entirely to the view.
        IView.skipFeedBack();
    }


    @Override
    public void responseSuccess(Object result, String tag, String operate) {

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {

    }

    @Override
    public void networkError(Request request, Exception e, String tag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
