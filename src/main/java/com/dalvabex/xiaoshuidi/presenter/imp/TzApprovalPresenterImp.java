/*
 * Presenter for approval lists split into two tabs, keyed by status 0 and 1. Requests go out
 * through the interactor, and raw responses come back into responseSuccess. There the
 * "get_sp_operate" result of an approve or reject is handled directly, and any other response is
 * handed to the interactor's syncData. setsyncData receives parsed TuiZuBean lists tagged by flag
 * and routes them to one of the two view lists. It replaces the list on "operate_refresh" and
 * appends to it otherwise.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.interactor.TzApprovalInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.TzApprovalInteractorImp;
import com.dalvabex.xiaoshuidi.model.TuiZuBean;
import com.dalvabex.xiaoshuidi.presenter.TzApprovalPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.ITzApprovalView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class TzApprovalPresenterImp extends BasePresenterImp implements TzApprovalPresenter {
    private TzApprovalInteractor mInteractor;
    private ITzApprovalView IView;

    /**
     * Leaves mInteractor and IView unset; the methods below that use them need the two-argument
     * constructor.
     */
    public TzApprovalPresenterImp(Context context) {
        super(context);
    }

    public TzApprovalPresenterImp(Context context, ITzApprovalView IView) {
        super(context, IView);
        this.IView = IView;
        mInteractor = new TzApprovalInteractorImp(mContext,this);
    }

    @Override
    public void responseSuccess(Object data, String flag, String mode) {
        LogUtil.log(data);
        switch (flag) {
            case "get_sp_operate":
                // mode carries the operation performed. "1" reloads page 1 of the status-0 list
                // and "2" reloads page 1 of the status-1 list. Both pass "operate_refresh" so the
                // list is replaced rather than appended. Any other mode shows nothing and reloads
                // nothing.
                switch (mode) {
                    case "1":
                        Toast.makeText(mContext, "已通过", Toast.LENGTH_SHORT).show();
                        mInteractor.getSpList(0, 1, "operate_refresh");
                        break;
                    case "2":
                        Toast.makeText(mContext, "已驳回", Toast.LENGTH_SHORT).show();
                        mInteractor.getSpList(1, 1, "operate_refresh");
                        break;
                    default:
                        break;
                }
                break;
            default:
                // Every other flag, list responses included, is passed as a string to the
                // interactor together with its flag and mode for parsing.
                mInteractor.syncData(data.toString(),flag,mode);
                break;
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String flag, String mode) {
        switch ( flag ) {
            case "get_login_yz":
                Toast.makeText(mContext, "水滴商场登录失败。", Toast.LENGTH_SHORT).show();
                break;
            default:break;
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {

    }

    @Override
    public void initialize() {
        // Loads the first page of the status-0 list with "operate_refresh", so the view's list is
        // replaced, not extended.
        mInteractor.getSpList(0,1,"operate_refresh");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getSpList(int status, int page, String mode) {
        mInteractor.getSpList(status, page, mode);
    }

    @Override
    public void HtPassOrRefuse(int id, int status) {
        mInteractor.HtPassOrRefuse(id, status);
    }

    @Override
    public void setsyncData(List<TuiZuBean> tuiZuBeen, String flag, String mode) {
        switch (flag) {
            case "get_sp_list0":
                // mode must be non-null because equals is called on it. Any mode other than
                // "operate_refresh", for example a load-more tag, appends to the list already
                // shown.
                if (mode.equals("operate_refresh")) {
                    IView.setSplist0(tuiZuBeen);
                } else {
                    IView.addSplist0(tuiZuBeen);
                }
                break;
            case "get_sp_list1":
                if (mode.equals("operate_refresh")) {
                    IView.setSplist1(tuiZuBeen);
                } else {
                    IView.addSplist1(tuiZuBeen);
                }
                break;
        }
    }
}
