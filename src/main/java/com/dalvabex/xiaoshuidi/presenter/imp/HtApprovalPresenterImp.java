/*
 * Presenter for the contract approval screen. It links an approval-list view to an interactor.
 * Requests go out through the interactor, and results come back through responseSuccess. A pass or
 * reject result reloads one of two lists. Every other result is handed back to the interactor's
 * syncData, and the parsed Xbean lists then reach setsyncData. There, the tag picks which of the
 * view's two lists is filled, and the operate string decides whether that list is replaced or
 * extended.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.interactor.HtApprovalInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.HtApprovalInteractorImp;
import com.dalvabex.xiaoshuidi.model.Xbean;
import com.dalvabex.xiaoshuidi.presenter.HtApprovalPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IHtApprovalView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Title: 合同审批
 * <p>
 */
public class HtApprovalPresenterImp extends BasePresenterImp implements HtApprovalPresenter {
    private IHtApprovalView IView;
    private HtApprovalInteractor mInteractor;

    public HtApprovalPresenterImp(Context context, IHtApprovalView IView) {
        super(context, IView);
        this.IView = IView;
        // The interactor is built with this presenter and the same context set up by the base
        // constructor.
        mInteractor = new HtApprovalInteractorImp(mContext, this);
    }

    /**
     * Builds only the base presenter, so IView and mInteractor stay unset with this constructor.
     */
    public HtApprovalPresenterImp(Context context) {
        super(context);
    }

    @Override
    public void initialize() {
        // The first load asks for status 0, page 1, with "operate_refresh", which setsyncData
        // treats as a replace rather than an append.
        mInteractor.getSpList(0, 1, "operate_refresh");

    }

    @Override
    public void responseSuccess(Object result, String tag, String operate) {
        LogUtil.log(result);
        // Operate "1" means passed and reloads page 1 of status 0. Operate "2" means rejected and
        // reloads page 1 of status 1. Both reload as a refresh, and any other operate under this
        // tag does nothing.
        if (tag.equals("get_sp_operate")) {
            switch (operate) {
                case "1":
                    Toast.makeText(mContext, "已通过", Toast.LENGTH_SHORT).show();
                    mInteractor.getSpList(0, 1, "operate_refresh");
                    break;
                case "2":
                    Toast.makeText(mContext, "已驳回", Toast.LENGTH_SHORT).show();
                    mInteractor.getSpList(1, 1, "operate_refresh");
                    break;
            }

        } else {
            // Every other tag gives the raw result, as a string, to the interactor for parsing.
            mInteractor.syncData(result.toString(), tag, operate);
        }

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {
        // Only a failed "get_login_yz" call is reported to the user; other errors are silently
        // ignored.
        switch (tag) {
            case "get_login_yz":
                Toast.makeText(mContext, "水滴商场登录失败。", Toast.LENGTH_SHORT).show();
                break;
        }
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

    @Override
    public void getSpList(int appStatus, int page, String operate) {
        mInteractor.getSpList(appStatus, page, operate);
    }

    @Override
    public void HtPassOrRefuse(int id, int status) {
        mInteractor.HtPassOrRefuse(id, status);
    }

    @Override
    public void setsyncData(List<Xbean> spList, String tag, String operate) {
        // "get_sp_list0" feeds the first list and "get_sp_list1" the second. "operate_refresh"
        // replaces a list and any other operate appends to it. For example, ("get_sp_list1",
        // "operate_load") calls addSplist1. Unknown tags are ignored.
        switch (tag) {
            case "get_sp_list0":
                if (operate.equals("operate_refresh")) {
                    IView.setSplist0(spList);
                } else {
                    IView.addSplist0(spList);
                }

                break;
            case "get_sp_list1":
                if (operate.equals("operate_refresh")) {
                    IView.setSplist1(spList);
                } else {
                    IView.addSplist1(spList);
                }
                break;

        }
    }
}
