/*
 * Turns three click events into view navigations, each carrying a Bundle that the interactor
 * builds. The presenter holds the view and creates the interactor with itself as the callback. The
 * superclass constructor runs first and sets mContext, which the interactor then receives. The
 * loading hooks, initData and all three network callbacks are empty, so any request result passed
 * back here is ignored.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.interactor.AboutUsInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.AboutUsInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.AboutUsPresenter;
import com.dalvabex.xiaoshuidi.view.IAboutUsView;

import okhttp3.Request;
import okhttp3.Response;

public class AboutUsPresenterImp extends BasePresenterImp implements AboutUsPresenter {
    private AboutUsInteractor mInteractor;
    private IAboutUsView IView;

    public AboutUsPresenterImp(Context context, IAboutUsView iView) {
        super(context, iView);
        this.IView = iView;
        // mContext is set by the superclass constructor, so it can be handed to the interactor
        // only after super(context, iView) has run.
        this.mInteractor = new AboutUsInteractorImp(mContext, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initialize() {
        // initialize forwards straight to the view, and no data is loaded here.
        IView.initialize();
    }

    @Override
    public void protocalClickEvent() {
        // Each of the three click handlers asks the interactor for the target screen's Bundle and
        // hands it to the matching skip method, with no network call.
        IView.skipProtocal(mInteractor.getProtocalBundle());
    }

    @Override
    public void statementClickEvent() {
        IView.skipStatement(mInteractor.getStatementBundle());

    }

    @Override
    public void logClickEvent() {
        IView.skipLog(mInteractor.getLogBundle());

    }

    @Override
    public void initData() {

    }

    @Override
    public void networkError(Request request, Exception ex, String tag) {

    }

    @Override
    public void responseError(Request request, Response response, Exception ex, String tag, String msg) {

    }

    @Override
    public void responseSuccess(Object data, String tag, String msg) {

    }
}
