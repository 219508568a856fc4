/*
 * Supplies the guide view with its fragments: initialize asks the interactor for the fragment list
 * and passes it to the view. No network request is started here, so the response, error and
 * loading callbacks do nothing.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.interactor.GuideInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.GuideInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.GuidePresenter;
import com.dalvabex.xiaoshuidi.view.IGuideView;

import okhttp3.Request;
import okhttp3.Response;

public class GuidePresenterImp extends BasePresenterImp implements GuidePresenter {


    private IGuideView IView;
    private GuideInteractor mInteractor;

    public GuidePresenterImp(Context mContext, IGuideView iView) {
        super(mContext, iView);
        this.IView = iView;
        // The interactor also receives this presenter as its callback target, though no callback
        // here acts on its results.
        mInteractor = new GuideInteractorImp(mContext, this);
    }

    @Override
    public void initialize() {
        IView.initialize(mInteractor.getFragments());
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
