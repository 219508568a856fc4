/*
 * Presenter for the work fragment. It forwards search text to the interactor and returns the
 * apartment name saved under key "apart". Responses are only logged. The "get_apartment" and
 * "get_work_info" success cases and the "get_work_info" error case take no action.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.WorkFragInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.WorkFragInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.WorkFragPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IWorkFragView;

import okhttp3.Request;
import okhttp3.Response;

public class WorkFragPresenterImp extends BasePresenterImp implements WorkFragPresenter {
    private IWorkFragView IView;
    private WorkFragInteractor mInteractor;

    public WorkFragPresenterImp(Context context, IWorkFragView IView) {
        super(context, IView);
        this.IView = IView;
        mInteractor = new WorkFragInteractorImp(mContext,this);
    }

    @Override
    public void responseSuccess(Object data, String flag, String mode) {
        // Every response is logged before the flag is checked; this calls toString on data, so
        // null data throws here.
        LogUtil.log(data.toString());
        switch (flag) {
            case "get_apartment":
                break;
            case "get_work_info":
                break;
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String flag, String mode) {
        switch (flag) {
            case "get_work_info":
                break;
        }
    }

    @Override
    public void networkError(Request request, Exception e, String flag) {

    }

    @Override
    public String getApartName() {
        // Returns the value stored under "apart" exactly as SPHelper gives it, including whatever
        // it returns for a missing key.
        return SPHelper.get(mContext,"apart");
    }

    @Override
    public void getSearchData(String search) {
        // The search string is passed through unchanged; any results arrive later through
        // responseSuccess.
        mInteractor.getSearchData(search);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
