/*
 * Backs a finance-record detail screen. It sends authenticated GET and DELETE requests for one
 * record to the same detail URL plus the record id, and the presenter is the callback for both.
 * The tags "get_finance_detail" and "del_finance_detail" let the presenter tell the replies apart.
 * A parsed FinanceDetail is then turned into display text and colour. Both the amount sign and the
 * colour depend on the flow type: "收入" or "流入" counts as money coming in, and any other value is
 * shown as outgoing.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.config.imp.ApiDecentralConfig;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.FinanceDetailInteractor;
import com.dalvabex.xiaoshuidi.model.FinanceDetail;
import com.dalvabex.xiaoshuidi.presenter.FinanceDetailPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.FormatUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功    能：财务详情
 */

public class FinanceDetailInteractorImp extends BaseInteractorImp implements FinanceDetailInteractor {
    private Context mContext;
    private FinanceDetailPresenter mPresenter;

    public FinanceDetailInteractorImp(Context context, FinanceDetailPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getFinanceDetail(Bundle extras) {
        // Returns without sending anything when the bundle is missing or has no non-empty
        // "finance_id", so the presenter gets no callback at all in that case.
        if (null == extras || TextUtils.isEmpty(extras.getString("finance_id")))
            return;
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The token is read from SPHelper on every call, so a token stored after a fresh login is
        // used by the next request.
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetFinanceDetail() + "/" + extras.getString("finance_id"), "get_finance_detail", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public FinanceDetail analysisFinanceDetail(Object ret) {
        return JsonAnalysisUtil.analysisFinanceDetail(ret);
    }

    @Override
    public void delFinanceDetail(String id) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Uses the same detail URL as getFinanceDetail; only the HTTP method and the reply tag
        // differ.
        RequestUtil.delete(mContext, headers, params, MyApp.SApiconfig.getUrlGetFinanceDetail() + "/" + id, "del_finance_detail", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public int getMoneyColor(FinanceDetail financeDetail) {
        // getFlow_type() must not be null, or equals throws.
        if (financeDetail.getAttributes().getFlow_type().equals("收入") || financeDetail.getAttributes().getFlow_type().equals("流入"))
            return mContext.getResources().getColor(R.color.c_42B377);
        else
            return mContext.getResources().getColor(R.color.c_FF5153);
    }

    @Override
    public String getBillCycle(FinanceDetail financeDetail) {
        String billCycle;
        // A start time of "-" means there is no bill cycle. Otherwise start "A" and end "B" give
        // "A - B"; the end time is used as it is, without a check.
        if (!financeDetail.getAttributes().getStart_time().equals("-"))
            billCycle = financeDetail.getAttributes().getStart_time() + " - " + financeDetail.getAttributes().getEnd_time();
        else
            billCycle = "-";
        return billCycle;
    }

    @Override
    public boolean isDecentral() {
        // True only when the app-wide API config object is an ApiDecentralConfig.
        return MyApp.SApiconfig instanceof ApiDecentralConfig;
    }

    @Override
    public String getMoney(FinanceDetail financeDetail) {
        String money = "";
        // Incoming records get no prefix and every other flow type gets a leading "-". An outgoing
        // record whose formatted amount is "50" is shown as "-50".
        if (financeDetail.getAttributes().getFlow_type().equals("收入") || financeDetail.getAttributes().getFlow_type().equals("流入"))
            money = money + "";
        else
            money = money + "-";
        money = money + FormatUtil.format(financeDetail.getAttributes().getReal_amount());
        return money;
    }
}
