/*
 * Passes a username and password to the interactor, and moves the view to the main screen when a
 * login reply arrives. login starts the request, and responseSuccess logs the result and calls
 * skipMain only for the login tag. loginSuccess is a separate entry point that forwards a token
 * and user name to the interactor. The error and loading callbacks are empty.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.interactor.GiftToLoginInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.GiftToLoginInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.GiftToLoginPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IGiftView;

import okhttp3.Request;
import okhttp3.Response;

public class GiftToLoginPresenterImp extends BasePresenterImp implements GiftToLoginPresenter {

    private IGiftView IView;
    private GiftToLoginInteractor mInteractor;

    public GiftToLoginPresenterImp(Context context, IGiftView iGiftView) {
        super(context,iGiftView);
        this.IView=iGiftView;
        this.mInteractor=new GiftToLoginInteractorImp(mContext,this);
    }

    @Override
    public void login(String username, String password) {
        mInteractor.login(username,password);
    }

    @Override
    public void loginSuccess(String token, String userName) {
        mInteractor.loginSuccess(token,userName);
    }

    @Override
    public void responseSuccess(Object result, String tag, String operate) {
        LogUtil.log(result,tag);
        // Other tags are logged but do not change the screen.
        switch (tag){
            case "login":
                IView.skipMain();
                break;
        }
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
