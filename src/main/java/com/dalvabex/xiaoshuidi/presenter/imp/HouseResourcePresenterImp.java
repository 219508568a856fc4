/*
 * Backs a house-picker screen. getHouse shows loading and asks the interactor for houses, using
 * the bundle's parameters. The "get_house" reply hides loading and gives the view the interactor's
 * parsed result. Tapping an item sets a result intent and closes the screen, which returns the
 * chosen house to the caller.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvabex.xiaoshuidi.interactor.HouseResourceInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.HouseResourceInteractorImp;
import com.dalvabex.xiaoshuidi.model.HouseResource;
import com.dalvabex.xiaoshuidi.presenter.HouseResourcePresenter;
import com.dalvabex.xiaoshuidi.view.IHouseResourceView;

import okhttp3.Request;
import okhttp3.Response;

public class HouseResourcePresenterImp extends BasePresenterImp implements HouseResourcePresenter {

    private IHouseResourceView    IView;
    private HouseResourceInteractor mInteractor;

    public HouseResourcePresenterImp(Context context, IHouseResourceView IView) {
        super(context, IView);
        this.IView = IView;
        mInteractor = new HouseResourceInteractorImp(mContext,this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void setHouse(Object data) {
        IView.hideLoading();
        IView.setHouse(mInteractor.getHouse(data));
    }

    @Override
    public void houseItemClick(HouseResource houseResource) {
        // The result is set before close so that it is delivered when the screen finishes.
        IView.setResultParam(mInteractor.getResultIntent(houseResource));
        IView.close();
    }

    //========================================User Click Event=====================================
    @Override
    public void getHouse(Bundle bundle) {
        IView.showLoading();
        mInteractor.getHouse(bundle);
    }

    @Override
    public int getIvItemVisible(String status) {
        // Only "1" shows the item icon; any other value hides it, and a null status would throw.
        return status.equals("1") ? View.VISIBLE : View.GONE;
    }
    //========================================User Click Event=====================================

    @Override
    public void responseSuccess(Object data, String tag, String operate) {
        switch (tag){
            case "get_house":
                setHouse(data);
                break;
        }

    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        IView.showNetworkError();
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {
        // Only failures of the "get_house" request hide the spinner; other tags are ignored.
        switch (tag){
            case "get_house":
                IView.hideLoading();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
