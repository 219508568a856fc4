/*
 * Drives a paged central contract list backed by a CentralOwnerContractInteractorImp that reports
 * replies through responseSuccess, responseError and networkError. getContract starts a request,
 * and the operate string that comes back with the reply decides whether setcontract appends,
 * refreshes, or replaces on first load. Row text, end dates, end-date colours and the Bundle for
 * the next screen come from the interactor, while status icons are chosen here.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.CentralOwnerContractInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.CentralOwnerContractInteractorImp;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.presenter.CentralOwnerContractPresenter;
import com.dalvabex.xiaoshuidi.view.ICentralOwnerContractView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CentralOwnerContractPresenterImp extends BasePresenterImp implements CentralOwnerContractPresenter {
    private ICentralOwnerContractView IView;
    private CentralOwnerContractInteractor mInteractor;

    public CentralOwnerContractPresenterImp(Context mContext, ICentralOwnerContractView IView) {
        super(mContext, IView);
        this.IView = IView;
        // The interactor is handed this presenter so its replies come back through the response
        // methods below.
        mInteractor = new CentralOwnerContractInteractorImp(mContext, this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void getContract(Bundle bundle, int loadedCount, String operate) {
        // The indicator is shown only when operate is empty. Only the first-load branch of
        // setcontract hides it.
        if (TextUtils.isEmpty(operate)){
            showLoading();
        }
        mInteractor.getContract(bundle,loadedCount,operate);
    }

    @Override
    public String getAddr(CentralContract contract) {
        return mInteractor.getAddr(contract);
    }

    @Override
    public String getEndDate(CentralContract contract) {
        return mInteractor.getEndDate(contract);
    }

    @Override
    public int getEndDateColor(CentralContract centralContract) {
        return mInteractor.getEndDateColor(centralContract);
    }

    @Override
    public Bundle getContractBundle(Bundle bundle,CentralContract centralContract) {
        return mInteractor.getContractBundle(bundle,centralContract);
    }

    @Override
    public int getStatus(CentralContract contract) {
        int icon;
        // Only codes 1 and 2 have their own icons. Every other code, 0 and 3 included, shows
        // jinxingzhong.
        switch (contract.getShow_status()){
            case 1:
                icon = R.drawable.yidaoqi;
                break;
            case 2:
                icon = R.drawable.yituizu;
                break;
            default:
                icon = R.drawable.jinxingzhong;
                break;
        }
        return icon;
    }

    @Override
    public String getUserName(Bundle bundle, CentralContract centralLandlordContract) {
        return mInteractor.getUserName(bundle,centralLandlordContract);
    }


    @Override
    public void responseSuccess(Object object, String tag, String operate) {
        // Only get_contract replies are handled. Any other tag leaves -1, and nothing happens.
        int i=-1;
        switch (tag){
            case "get_contract":
                i=0;
                break;
        }
        switch (i){
            case 0:
                setcontract(object,operate);
                break;
        }
    }

    private void setcontract(Object object, String operate) {
        List<CentralContract> lists = mInteractor.analysisContract(object);
        // operate_load appends, and operate_refresh clears and replaces. Any other value is the
        // first load, which also hides the indicator shown by getContract.
        if (operate.equals("operate_load")){
            IView.loadSuccess();
            IView.setContractDatas(lists);
        }else if (operate.equals("operate_refresh")){
            IView.refreshSuccess();
            IView.cleanDatas();
            IView.setContractDatas(lists);
        }else{
            hideLoading();
            IView.cleanDatas();
            IView.setContractDatas(lists);
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {
        // Only refresh and load-more failures reach the view. A failed first load makes no view
        // call here.
        if (operate.equals("operate_refresh")){
            IView.refreshError();
        }else if (operate.equals("operate_load")){
            IView.loadError();
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        // Every network failure shows the same error, whatever the tag.
        IView.showNetworkError();
    }

    @Override
    public void showLoading() {
        IView.showLoading();
    }

    @Override
    public void hideLoading() {
        IView.hideLoading();
    }
}
