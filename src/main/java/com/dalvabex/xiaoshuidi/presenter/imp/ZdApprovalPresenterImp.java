/*
 * Drives an approval screen with two lists. Calls from the view go to a ZdApprovalInteractorImp
 * built with this presenter. Results come back through responseSuccess, responseError and
 * setsyncData, which fill the lists or show toasts. initialize loads page 1 of status 0 in refresh
 * mode. A pass reloads page 1 of status 0, and a reject reloads page 1 of status 1.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.interactor.ZdApprovalInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.ZdApprovalInteractorImp;
import com.dalvabex.xiaoshuidi.model.Xbean;
import com.dalvabex.xiaoshuidi.presenter.ZdApprovalPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IZdApprovalView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ZdApprovalPresenterImp extends BasePresenterImp implements ZdApprovalPresenter {
    private IZdApprovalView IView;
    private ZdApprovalInteractor mInteractor;

    public ZdApprovalPresenterImp(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets IView and mInteractor; initialize, getSpList, HtPassOrRefuse,
     * responseSuccess and setsyncData all use them.
     */
    public ZdApprovalPresenterImp(Context context, IZdApprovalView IView) {
        super(context, IView);
        this.IView = IView;
        mInteractor = new ZdApprovalInteractorImp(mContext, this);
    }

    @Override
    public void initialize() {

        mInteractor.getSpList(0, 1, "operate_refresh");

    }

    @Override
    public void responseSuccess(Object result, String mode, String error) {
        LogUtil.log(result);
        // For an operate reply the error argument carries the outcome: "1" (passed) refreshes page
        // 1 of status 0 and "2" (rejected) refreshes page 1 of status 1, while any other value
        // does nothing. Every other mode hands the result's string form to the interactor's
        // syncData.
        if (mode.equals("get_sp_operate")) {
            switch (error) {
                case "1":
                    Toast.makeText(mContext, "已通过", Toast.LENGTH_SHORT).show();
                    mInteractor.getSpList(0, 1, "operate_refresh");
                    break;
                case "2":
                    Toast.makeText(mContext, "已驳回", Toast.LENGTH_SHORT).show();
                    mInteractor.getSpList(1, 1, "operate_refresh");
                    break;
            }
        } else
            mInteractor.syncData(result.toString(), mode, error);
    }

    @Override
    public void responseError(Request request, Response response, Exception exception, String source, String error) {
        // Only a failed get_login_yz request shows a message; other failures are ignored here.
        switch (source) {
            case "get_login_yz":
                Toast.makeText(mContext, "水滴商场登录失败。", Toast.LENGTH_SHORT).show();
                break;
        }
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
    public void setsyncData(List<Xbean> datas, String flag, String mode) {
        // The flag picks which list is updated. "operate_refresh" replaces the list's contents and
        // any other mode appends to it. Unknown flags are dropped.
        switch (flag) {
            case "get_sp_list0":
                if (mode.equals("operate_refresh"))
                    IView.setSplist0(datas);
                else
                    IView.addSplist0(datas);
                break;
            case "get_sp_list1":
                if (mode.equals("operate_refresh"))
                    IView.setSplist1(datas);
                else
                    IView.addSplist1(datas);
                break;
        }
    }

    /**
     * The loading and network-error callbacks do nothing in this presenter.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void networkError(Request requestType, Exception exception, String error) {

    }


}
