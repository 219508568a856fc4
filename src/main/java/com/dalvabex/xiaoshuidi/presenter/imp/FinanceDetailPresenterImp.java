/*
 * Loads and shows one finance record and handles its deletion. getDatas passes the caller's Bundle
 * to the interactor, and delFinanceDetail sends the finance_id taken from a Bundle. Each reply
 * comes back to responseSuccess, keyed by tag. A get_finance_detail reply is parsed by the
 * interactor and pushed into the view field by field, while a del_finance_detail reply shows a
 * toast and closes the view. Deletion starts from tvTwoClick, which checks the delete permission
 * before asking the view to prompt.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.interactor.FinanceDetailInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.FinanceDetailInteractorImp;
import com.dalvabex.xiaoshuidi.model.FinanceDetail;
import com.dalvabex.xiaoshuidi.presenter.FinanceDetailPresenter;
import com.dalvabex.xiaoshuidi.utils.SPUtil;
import com.dalvabex.xiaoshuidi.view.IFinanceDetailView;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

public class FinanceDetailPresenterImp extends BasePresenterImp implements FinanceDetailPresenter {

    /**
     * Assigned from the constructor argument and used for string resources, toasts and the SPUtil
     * lookup.
     */
    private Context mContext;
    private IFinanceDetailView IView;
    private FinanceDetailInteractor mInteractor;

    public FinanceDetailPresenterImp(Context context, IFinanceDetailView iView) {
        super(context, iView);
        this.mContext = context;
        this.IView = iView;
        mInteractor = new FinanceDetailInteractorImp(context, this);
    }


    @Override
    public void responseSuccess(Object result, String tag, String operate) {
        // Tags other than the two handled here fall through with no effect.
        switch (tag) {
            case "get_finance_detail":
                setFinanceDetail(result);
                break;
            case "del_finance_detail":
                T.showShort(mContext,mContext.getResources().getString(R.string.del_success));
                IView.close();
                break;
        }

    }

    /**
     * The interactor computes the money text, its color and the bill cycle; the other fields are
     * copied from the parsed attributes. The fee type feeds both setFeeName and setFlowType.
     */
    private void setFinanceDetail(Object object) {
        FinanceDetail financeDetail = mInteractor.analysisFinanceDetail(object);

        IView.setMoney(mInteractor.getMoney(financeDetail));

        IView.setMoneyColor(mInteractor.getMoneyColor(financeDetail));

        IView.setHouse(financeDetail.getAttributes().getTrade_info());

        IView.setFeeName(financeDetail.getAttributes().getFee_type());

        IView.setMoneyFlow(financeDetail.getAttributes().getFlow_type());

        IView.setTarget(financeDetail.getAttributes().getTrader_name());

        IView.setBillCycle(mInteractor.getBillCycle(financeDetail));

        IView.setPayMode(financeDetail.getAttributes().getPay_method());

        IView.setDealDate(financeDetail.getAttributes().getTrade_at());

        IView.setRemark(financeDetail.getAttributes().getRemark());

        IView.setFlowType(financeDetail.getAttributes().getFee_type());

        setRoomType(financeDetail.getAttributes().getTrader_object());
    }

    @Override
    public void getDatas(Bundle bundle) {
        mInteractor.getFinanceDetail(bundle);
    }

    @Override
    public void tvTwoClick() {
        if(!hasPermission(MyApp.permission.isFinance_flow_del())) return;

        IView.promptDel();
    }

    @Override
    public void delFinanceDetail(Bundle bundle) {
        // A null Bundle or an empty finance_id ends the call without a request.
        if (bundle == null) return;

        if (TextUtils.isEmpty(bundle.getString("finance_id"))) return;

        mInteractor.delFinanceDetail(bundle.getString("finance_id"));
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setRoomType(String trader_object) {
        if (trader_object.equals("租客")) {
            IView.setRoomType("房间信息");

        } else {

            if (SPUtil.get(mContext, "sys_mode", "centralize_mode").toString().equals("centralize_mode")) {
                IView.setRoomType("公寓信息");
            } else {
                IView.setRoomType("房源信息");
            }
        }
    }
}
