/*
 * Supports the finance list screen. It builds filtered, paged GET requests for finance records and
 * parses the record list and summary rates handed back to the presenter. It then maps each record
 * to row text, an icon and a colour. It also supplies fixed fee filter menus that work by
 * position: entry i of getFeeType matches list i of getFeeItem. The action string passed to
 * getData goes along with the request, so the presenter can tell a load-more reply from a refresh.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.config.imp.ApiDecentralConfig;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.FinanceInteractor;
import com.dalvabex.xiaoshuidi.model.Fee;
import com.dalvabex.xiaoshuidi.model.Finance;
import com.dalvabex.xiaoshuidi.model.FinanceRate;
import com.dalvabex.xiaoshuidi.presenter.FinancePresenter;
import com.dalvabex.xiaoshuidi.utils.AlgorithmUtil;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.dalvabex.xiaoshuidi.utils.SPUtil;
import com.jason.mylibrary.utils.FormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功    能：财务列表
 */

public class FinanceInteractorImp extends BaseInteractorImp implements FinanceInteractor {
    private Context mContext;
    private FinancePresenter mPresenter;

    public FinanceInteractorImp(Context context, FinancePresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getData(String flowType, String payMothod, String feeType, int page, String action, String typeMonth, String startTime, String endTIme) {
        Map<String, String> params = new HashMap<>();
        // Every request asks for pages of 20 records.
        params.put("page_size", "20");
        // Only "operate_load" (load more) asks for the page worked out by DataUtil.getPage(page);
        // any other action restarts at page 1. The action must not be null.
        if (action.equals("operate_load")) {
            params.put("page", DataUtil.getPage(page));
        } else
            params.put("page", "1");

        // flow_type and both trade_at bounds are always put in the map, even when empty or null,
        // while pay_method and fee_type are left out when empty.
        params.put("flow_type", flowType);
        if (!TextUtils.isEmpty(payMothod))
            params.put("pay_method", payMothod);
        params.put("trade_at__gte", startTime);
        params.put("trade_at__lte", endTIme);
        if (!TextUtils.isEmpty(feeType))
            params.put("fee_type", feeType);
        // Switching on a null typeMonth throws. Values other than "month" and "all" send no
        // this_month parameter.
        switch (typeMonth) {
            case "month":
                params.put("this_month", "1");
                break;
            case "all":
                params.put("this_month", "0");
                break;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetFinance(), "get_finance", action, RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public FinanceRate analysisFinanceRate(Object ret) {
        return JsonAnalysisUtil.analysisFinanceRate(ret);
    }

    @Override
    public List<Finance> analysisFinance(Object ret) {
        return JsonAnalysisUtil.analysisFinance(ret);
    }

    @Override
    public Bundle getFinanceBundle(Finance finance) {
        Bundle bundle = new Bundle();
        bundle.putString("finance_id", "" + finance.getId());
        return bundle;
    }

    @Override
    public List<Fee> getFeeType() {
        // An empty code means no fee-type filter, because getData leaves out an empty feeType; "0"
        // and "1" are sent as fee_type.
        List<Fee> feeTypes = new ArrayList<>();
        feeTypes.add(new Fee("", "全部类型", false));
        feeTypes.add(new Fee("0", "房租", false));
        feeTypes.add(new Fee("1", "杂费", false));
        return feeTypes;
    }

    @Override
    public List<List<Fee>> getFeeItem() {
        List<List<Fee>> fees = new ArrayList<>();
        // The empty list at index 0 keeps positions aligned with getFeeType. "全部类型" has no items,
        // "房租" maps to rent and deposit (codes 0–1), and "杂费" maps to codes 2–13. Each non-empty
        // list starts with an empty-code "all fees" entry.
        fees.add(new ArrayList<Fee>());
        List<Fee> fee0 = new ArrayList<>();
        fee0.add(new Fee("", "全部费用", false));
        fee0.add(new Fee("0", "租金", false));
        fee0.add(new Fee("1", "押金", false));
        fees.add(fee0);
        List<Fee> fee1 = new ArrayList<>();
        fee1.add(new Fee("", "全部费用", false));
        fee1.add(new Fee("2", "水费", false));
        fee1.add(new Fee("3", "电费", false));
        fee1.add(new Fee("4", "燃气费", false));
        fee1.add(new Fee("5", "物业费", false));
        fee1.add(new Fee("6", "服务费", false));
        fee1.add(new Fee("7", "维修费", false));
        fee1.add(new Fee("8", "保洁费", false));
        fee1.add(new Fee("9", "材料费", false));
        fee1.add(new Fee("10", "有线电视", false));
        fee1.add(new Fee("11", "宽带", false));
        fee1.add(new Fee("12", "卫生", false));
        fee1.add(new Fee("13", "其他", false));
        fees.add(fee1);
        return fees;
    }

    @Override
    public String getAddr(Finance finance) {
        return finance.getAttributes().getTrade_info();
    }

    @Override
    public int getStatus(Finance finance) {
        // Only "收入" selects the income icon; every other flow type, including "流入", gets the spend
        // icon.
        if (finance.getAttributes().getFlow_type().equals("收入"))
            return R.drawable.income;
        else
            return R.drawable.spend;
    }

    @Override
    public String getType(Finance finance) {
        return finance.getAttributes().getFee_type();
    }

    @Override
    public String getTime(Finance finance) {
        // Keeps the text before the first space, so "X Y" gives "X"; a value with no space is
        // returned whole. A null trade time throws.
        return finance.getAttributes().getTrade_at().split(" ")[0];
    }

    @Override
    public String getMoney(Finance finance) {
        return FormatUtil.format(finance.getAttributes().getReal_amount());
    }

    @Override
    public int getMoneyColor(Finance finance) {
        // Uses c_FF7F66 for outgoing amounts, while the detail screen uses c_FF5153.
        if (finance.getAttributes().getFlow_type().equals("收入") || finance.getAttributes().getFlow_type().equals("流入"))
            return mContext.getResources().getColor(R.color.c_42B377);
        else
            return mContext.getResources().getColor(R.color.c_FF7F66);
    }

    @Override
    public Bundle getMessageBundle() {
        Bundle bundle = new Bundle();
        // Reads the value stored under "key_message", defaulting to "". Concatenating with ""
        // turns it into a String, so a stored null would become "null".
        bundle.putString("url", SPUtil.get(mContext, "key_message", "") + "");
        return bundle;
    }

    @Override
    public String getProfitRate(double profitRate) {
        // The rate arrives as a fraction. For example 0.1234 is scaled to 12.34, formatted with
        // the "%.2f" pattern, and then "%" is appended.
        String result = FormatUtil.format("%.2f", profitRate * 100);
        return result + "%";
    }

    @Override
    public String getPay(double pay) {
        // Pay, income and profit are all rendered by the same two-decimal helper.
        return AlgorithmUtil.getTwoDecimal(pay);
    }

    @Override
    public String getIncome(double income) {
        return AlgorithmUtil.getTwoDecimal(income);
    }

    @Override
    public String getProfit(double profit) {
        return AlgorithmUtil.getTwoDecimal(profit);
    }

    @Override
    public boolean isDecentral() {
        return MyApp.SApiconfig instanceof ApiDecentralConfig;
    }

}
