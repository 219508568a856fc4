/*
 * Presents a customer's bills. `getBill` shows the spinner and asks the interactor for one page,
 * and `responseSuccess` routes the parsed result by flag. A bill result fills the list through
 * `setBills` and then sets status data, while an apartment index result is handed straight to the
 * view. Any error or network failure ends both the load-more and refresh states through
 * `requestFailed`.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.interactor.CustomerBillInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.CustomerBillInteractorImp;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.presenter.CustomerBillPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.ICustomerBillView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CustomerBillPresenterImp extends BasePresenterImp implements CustomerBillPresenter{
    private ICustomerBillView IView;
    private CustomerBillInteractor mInteractor;

    public CustomerBillPresenterImp(Context context, ICustomerBillView iView) {
        super(context, iView);
        this.IView = iView;
        // The interactor gets this presenter as its callback, so results come back through
        // `responseSuccess` and the error methods.
        mInteractor = new CustomerBillInteractorImp(mContext, this);
    }

    /**
     * This constructor assigns neither `IView` nor `mInteractor`.
     */
    public CustomerBillPresenterImp(Context context) {
        super(context);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void responseSuccess(Object r, String flag, String operate) {
        LogUtil.log(flag, r);
        // `get_apartment_index` passes the parsed index to the view. `get_bill` updates the list
        // and then the status data from the same response.
        switch (flag){
            case "get_apartment_index":
                IView.setApartmentIndex(mInteractor.analysisApartmentIndex(r));
                break;
            case "get_bill":
                setBills(r, operate);
                IView.setStatusDatas(mInteractor.analysisStatusIndex(r));
                break;
        }
    }

    @Override
    public void networkError(Request request, Exception e, String flag) {
        requestFailed();
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String flag, String operate) {
        requestFailed();
    }

    private void requestFailed() {
        // The operate value is not known here, so both the load-more and refresh states are ended
        // on every failure.
        IView.loadSuccess();
        IView.refreshSuccess();
    }

    /**
     * "operate_load" appends a page to the list, and "operate_refresh" clears the list and sets
     * the new data. Any other value counts as a first load. Every branch hides the spinner shown by getBill.
     */
    private void setBills(Object r, String operate) {
        List<HouseBillMaster> datas = mInteractor.analysisBills(r);
        // `operate` must not be null, since `equals` is called on it.
        if (operate.equals("operate_load")) {
            hideLoading();
            IView.loadSuccess();
            //加载更多
            IView.setBills(datas);
        }else if (operate.equals("operate_refresh")){
            hideLoading();
            IView.refreshSuccess();
            IView.clearBills();
            IView.setBills(datas);
        }else {
            hideLoading();
            IView.clearBills();
            IView.setBills(datas);
        }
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
    public void getApartmentIndex() {
        // The result comes back under `get_apartment_index`.
        mInteractor.getApartmentIndex();
    }

    @Override
    public void getBill(Bundle bundle, int page, String operate) {
        // The spinner is shown for every mode, and setBills hides it in every branch.
        showLoading();
        mInteractor.getBill(bundle, page, operate);
    }
}
