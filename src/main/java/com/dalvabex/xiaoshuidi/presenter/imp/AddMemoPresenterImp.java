/*
 * Handles the add-memo screen. It fills the date field with today's date or a picked one, passes
 * the date and memo text to the interactor to save, and on a successful reply closes the screen
 * and shows a toast.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.interactor.AddMemoInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.AddMemoInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.AddMemoPresenter;
import com.dalvabex.xiaoshuidi.view.IAddMemoView;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

public class AddMemoPresenterImp extends BasePresenterImp
implements AddMemoPresenter {

    private IAddMemoView IView;
    private AddMemoInteractor mInteractor;

    public AddMemoPresenterImp(Context context, IAddMemoView view) {
        super(context, view);
        IView = view;
        mInteractor = new AddMemoInteractorImp(mContext, this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void datePicker() {
        IView.selectDate();
    }

    @Override
    public void saveMemo(String date, String memo) {
        mInteractor.saveMemo(date, memo);
    }

    @Override
    public void setTodayDate() {
        // The interactor supplies today's date string; setDate below takes a user-picked date
        // instead.
        IView.setDate(mInteractor.getTodayDate());
    }

    @Override
    public void setDate(String date) {
        IView.setDate(date);
    }

    @Override
    public void showLoading() {
        IView.showLoading();
    }

    @Override
    public void hideLoading() {
        IView.hideLoading();
    }

    @Override
    public void responseSuccess(Object obj, String api, String tag) {
        // The api name is not checked. The screen is hidden and closed only while the loading
        // indicator is still showing, but the toast appears in every case.
        if(IView.isShowingLoading()) {
            hideLoading();
            IView.close();
        }
        T.showShort(mContext, "新增成功");
    }

    @Override
    public void networkError(Request request, Exception e, String api) {

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String api, String tag) {

    }
}
