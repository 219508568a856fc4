/*
 * Loads the apartment list for a selection screen. Tapping an apartment makes the interactor build
 * a result Intent for it, hands that Intent to the view and closes the screen. Loading is shown
 * and hidden directly on the view, and the presenter's own showLoading and hideLoading overrides
 * are empty.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.interactor.ApartmentResourceInteractor2;
import com.dalvabex.xiaoshuidi.interactor.imp.ApartmentResourceInteractorImp2;
import com.dalvabex.xiaoshuidi.presenter.ApartmentResourcePresenter2;
import com.dalvabex.xiaoshuidi.view.IApartmentResourceView2;

import okhttp3.Request;
import okhttp3.Response;

public class ApartmentResourcePresenterImp2 extends BasePresenterImp
implements ApartmentResourcePresenter2 {

    private IApartmentResourceView2 IView;
    private ApartmentResourceInteractor2 mInteractor;

    public ApartmentResourcePresenterImp2(Context context, IApartmentResourceView2 view) {
        super(context, view);
        IView = view;
        mInteractor = new ApartmentResourceInteractorImp2(mContext, this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void setApartment(Object obj) {
        IView.hideLoading();
        IView.setApartments(mInteractor.analysisApartment(obj));
    }

    @Override
    public void apartmentItemClick(ApartmentBean.AttributesBean.ApartmentsBean apartment) {
        // The result is set before close so the chosen apartment is already on the view when the
        // screen finishes.
        IView.setResultParam(mInteractor.getResultIntent(apartment));
        IView.close();
    }

    @Override
    public void getApartment(Bundle bundle) {
        IView.showLoading();
        mInteractor.getApartment(bundle);
    }

    @Override
    public int getImageVisible(ApartmentBean.AttributesBean.ApartmentsBean apartmentsBean) {
        // Only is_smart_device equal to 1 returns VISIBLE; every other value returns GONE.
        if(apartmentsBean.getIs_smart_device() == 1) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Override
    public void responseSuccess(Object obj, String api, String tag) {
        // Replies other than get_apartment leave select at -1 and are ignored.
        int select = -1;
        switch (api) {
            case "get_apartment":
                select = 0;
                break;
        }
        switch (select){
            case 0:
                setApartment(obj);
                break;
        }
    }

    @Override
    public void networkError(Request request, Exception e, String api) {
        IView.showNetworkError();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String api, String tag) {
        // Needed because Base.error's hideLoading call reaches the empty override below, not the
        // view.
        IView.hideLoading();
    }

    @Override
    public void showLoading() {

    }
}
