/*
 * Fetches, page by page, the room bills used for meter reading, and derives display strings and
 * Bundles from them. The request goes through RequestUtil tagged "get_meter" with the presenter as
 * receiver. analysisBillMeter parses the reply with the same bill parser that the owner bill list
 * uses.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ReadMeterInteractor;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.presenter.ReadMeterPresenter;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：抄表
 */
public class ReadMeterInteractorImp extends BaseInteractorImp implements ReadMeterInteractor{
    private Context mContext;
    private ReadMeterPresenter mPresenter;

    public ReadMeterInteractorImp(Context context, ReadMeterPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public List<HouseBill> analysisBillMeter(Object paras) {
        return JsonAnalysisUtil.analysisBills(paras);
    }

    @Override
    public void getBillMeter(int page, String operate) {
        Map<String, String> params = new HashMap<>();
        //通过"meter"属性筛选出用于抄表的账单
        params.put("meter", "by_meter");
        params.put("page_size", "20");
        // Only "operate_load" asks DataUtil for the next page. Every other operate restarts at
        // page 1.
        if (operate.equals("operate_load"))
            params.put("page", DataUtil.getPage(page));
        else
            params.put("page", "1");
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        // The room-bill URL is used here, and operate is passed along so the reply tells a refresh
        // from a load-more.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetRoomBill(),
                "get_meter", operate, RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public String getDeliveryDate(HouseBill bill) {
        return bill.getOught_pay_time();
    }

    @Override
    public String getAddr(HouseBill bill) {
        // Location and room name are joined with no separator, so "Block A" and "101" give "Block
        // A101".
        return bill.getLocation()+bill.getRoom_name() ;
    }

    @Override
    public Bundle getFinanceBundle(HouseBill bill) {
        Bundle bundle = new Bundle();
        // The bill's m_href is handed on under "url" for the finance screen.
        bundle.putString("url", bill.getM_href());
        return bundle;
    }

    @Override
    public Bundle getSearchBundle() {
        Bundle bundle = new Bundle();
        // The search screen is told to search meter bills.
        bundle.putString("search_type", "search_meter_bill");
        return bundle;
    }

    @Override
    public String getFeeType(HouseBill bill) {
        return bill.getType_fees();
    }
}
