/*
 * Drives the finance list screen: summary totals, a paged list of records, and navigation.
 * initialize gives the view the fee types and items. getData asks the interactor for a page using
 * the current period mode, and responseSuccess parses a get_finance reply into both a rate summary
 * and a list. mCurrentMode, either month or all, is shared by getData and by the labels from
 * changeText. onIvChangeClick flips it, asks the view to refresh and relabels. The operate string
 * separates the first load, refresh and load-more in both the success and error paths.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.config.imp.ApiCentralConfig;
import com.dalvabex.xiaoshuidi.interactor.FinanceInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.FinanceInteractorImp;
import com.dalvabex.xiaoshuidi.model.Finance;
import com.dalvabex.xiaoshuidi.model.FinanceRate;
import com.dalvabex.xiaoshuidi.presenter.FinancePresenter;
import com.dalvabex.xiaoshuidi.view.IFinanceView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class FinancePresenterImp extends BasePresenterImp implements FinancePresenter {

    private IFinanceView IView;
    private FinanceInteractor mInteractor;

    public FinancePresenterImp(Context context, IFinanceView iView) {
        super(context, iView);
        this.IView = iView;
        mInteractor = new FinanceInteractorImp(mContext, this);
    }

    /**
     * The period sent with each getData request. Only "month" and "all" are ever set, and it
     * starts at "month".
     */
    private String mCurrentMode = "month";



    @Override
    public void initialize() {
        IView.initialize(mInteractor.getFeeType(), mInteractor.getFeeItem());
        changeText();
    }

    private void changeText() {
        // Any other mode value would leave the labels unchanged.
        switch (mCurrentMode) {
            case "month":
                IView.setIncomeText("本月收入(元)");
                IView.setPayText("本月支出(元)");
                IView.setProfitText("本月净收入(元)");
                break;
            case "all":
                IView.setIncomeText("总收入(元)");
                IView.setPayText("总支出(元)");
                IView.setProfitText("净收入(元)");
                break;
        }
    }

    @Override
    public void getData(String flow_type, String pay_method, String fee_type, int page, String operate, String startDate, String endDate) {
        // The loading indicator is shown only when operate is empty; a refresh or load-more runs
        // without it.
        if (TextUtils.isEmpty(operate)) {
            showLoading();
        }
        mInteractor.getData(flow_type, pay_method, fee_type, page, operate, mCurrentMode, startDate, endDate);
    }

    @Override
    public String getAddr(Finance finance) {
        return mInteractor.getAddr(finance);
    }

    @Override
    public int getStatus(Finance finance) {
        return mInteractor.getStatus(finance);
    }

    @Override
    public String getType(Finance finance) {
        return mInteractor.getType(finance);
    }

    @Override
    public String getTime(Finance finance) {
        return mInteractor.getTime(finance);
    }

    @Override
    public String getMoney(Finance finance) {
        return mInteractor.getMoney(finance);
    }

    @Override
    public int getMoneyColor(Finance finance) {
        return mInteractor.getMoneyColor(finance);
    }

    @Override
    public void financeItemClick(Finance finance) {
        IView.skipFinanceDetail(mInteractor.getFinanceBundle(finance));
    }

    @Override
    public void ivTwoClick() {
        if(!hasPermission(MyApp.permission.isFinance_flow_add())) {
            return;
        }
        // The add screen is chosen by the runtime type of the global API config.
        if (MyApp.SApiconfig  instanceof ApiCentralConfig){
            IView.skipAddCentralFinance();
        }else {
            IView.skipAddFinance();
        }
    }

    @Override
    public void ivOneClick() {
        IView.skipFinanceFilter();
    }

    @Override
    public void onIvChangeClick() {
        // Any mode other than "all" switches to "all", so the mode toggles between the two values.
        if (mCurrentMode.equals("all")) {
            mCurrentMode = "month";
        } else {
            mCurrentMode = "all";
        }
        // The view is asked to refresh before the labels change. The refreshed data uses the new
        // mode because mCurrentMode is already updated.
        IView.getDatasWithRefresh();
        changeText();
    }

    @Override
    public void responseSuccess(Object result, String tag, String operate) {
        switch (tag) {
            case "get_finance":
                setFinance(result, operate);
                break;
        }
    }

    /**
     * The summary figures are set on every reply, whatever operate is. Load-more adds the new page
     * without clearing the list, while refresh and the initial load clear it first. Only the final
     * branch hides the loading indicator, matching getData, which shows it only when operate is
     * empty.
     */
    private void setFinance(Object result, String operate) {
        FinanceRate financeRate = mInteractor.analysisFinanceRate(result);

        IView.setPay(mInteractor.getPay(financeRate.getPayout()));
        IView.setIncome(mInteractor.getIncome(financeRate.getIncomes()));
        IView.setProfit(mInteractor.getProfit(financeRate.getProfit()));
        IView.setProfitRate(mInteractor.getProfitRate(financeRate.getPro_rate()));

        List<Finance> financeList = mInteractor.analysisFinance(result);

        if (operate.equals("operate_load")) {
            IView.loadSuccess();
            IView.setDatas(financeList);
        } else if (operate.equals("operate_refresh")) {
            IView.refreshSuccess();
            IView.clearDatas();
            IView.setDatas(financeList);
        } else {
            hideLoading();
            IView.clearDatas();
            IView.setDatas(financeList);
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {
        // Errors are routed by operate the same way as successes: refresh and load-more each
        // report their own failure, and anything else just hides the loading indicator.
        if (operate.equals("operate_refresh")) {
            IView.refreshError();
        } else if (operate.equals("operate_load")) {
            IView.loadError();
        } else {
            IView.hideLoading();
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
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
