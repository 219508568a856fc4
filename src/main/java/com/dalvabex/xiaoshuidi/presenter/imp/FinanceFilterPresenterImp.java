/*
 * Collects the filter choices from the view and hands them straight back to it. filter reads the
 * flow type, pay method, fee type and the start and end dates from IFinanceFilterView and passes
 * them unchanged to back, with no validation. The network callbacks are empty because no request
 * is made here.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.presenter.FinanceFilterPresenter;
import com.dalvabex.xiaoshuidi.view.IFinanceFilterView;

import okhttp3.Request;
import okhttp3.Response;

public class FinanceFilterPresenterImp extends BasePresenterImp implements FinanceFilterPresenter {
    private Context mContext;
    private IFinanceFilterView IView;

    public FinanceFilterPresenterImp(Context mContext, IFinanceFilterView iView) {
        // Uses the one-argument base constructor, unlike the other presenters here, which also
        // pass the view.
        super(mContext);
        this.mContext = mContext;
        this.IView = iView;
    }

    @Override
    public void filter() {
        String flowType = IView.getFlowType();
        String payMethod = IView.getPayMethod();
        String feeType = IView.getFeeType();
        String startDate=IView.getStartDate();
        String endDate=IView.getEndDate();
        IView.back(flowType,payMethod,feeType,startDate,endDate);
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
