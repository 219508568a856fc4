/*
 * Starts list requests through ShenPiInteractor and leaves the results to be handled elsewhere.
 * Every response and loading callback here is empty. initialize fires two first-load requests, and
 * getSpList forwards later ones unchanged. Only the two-argument constructor creates the
 * interactor and sets the view.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.interactor.ShenPiInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.ShenPiInteractorImp;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.presenter.ShenPiPresenter;
import com.dalvabex.xiaoshuidi.view.ISpView;

import okhttp3.Request;
import okhttp3.Response;

public class ShenPiPresenterImp extends BasePresenterImp implements ShenPiPresenter {
    private ShenPiInteractor mInteractor;
    private User mUser;
    private ISpView IView;
    public ShenPiPresenterImp(Context context){
        // Leaves mInteractor and IView null, so initialize and getSpList need the other
        // constructor.
        super(context);
    }
    public ShenPiPresenterImp(Context context,ISpView iView){
        super(context,iView);
        IView = iView;
        mInteractor = new ShenPiInteractorImp(mContext,this);
    }
    @Override
    public void responseSuccess(Object datas, String flag, String page) {

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String error, String flag) {

    }

    @Override
    public void networkError(Request request, Exception e, String flag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initialize() {
        // Passed as the spType argument of both first-load calls.
        String defaultState = "1";
        // The first load asks for app statuses "0" and "1" with type "1", each under its own flag
        // so the two responses can be told apart.
        mInteractor.getSpList(defaultState,"0", "get_sp_list0","operate_load");
        mInteractor.getSpList(defaultState,"1", "get_sp_list1","operate_load");
    }

    @Override
    public void getSpList(String spType, String appStatus, String flag,String operate) {
        // Forwards all four arguments unchanged; the flag the caller picks is the one the response
        // is tagged with.
        mInteractor.getSpList(spType,appStatus,flag,operate);
    }
}
