/*
 * Loads landlord bill data from the server: the apartment index and a paged list of bills filtered
 * by apartment and status. The filters are read from a Bundle whose keys are defined by
 * OwnerBillFragment. Requests go through RequestUtil tagged "get_apartment_index" or "get_bill",
 * with the presenter as receiver. The analysis methods turn raw responses into model lists. The
 * three formatting methods build the display strings for one bill.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.OwnerBillInteractor;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.presenter.OwnerBillPresenter;
import com.dalvabex.xiaoshuidi.ui.fragment.tenantbill.OwnerBillFragment;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：房东账单相关业务
 */
public class OwnerBillInteractorImp extends BaseInteractorImp implements OwnerBillInteractor{
    private Context mContext;
    private OwnerBillPresenter mPresenter;

    public OwnerBillInteractorImp(Context context, OwnerBillPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public void getApartmentIndex() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+ SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetApartmentIndex(),
                "get_apartment_index", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public ArrayList<ApartmentIndex> analysisApartmentIndex(Object paras) {
        ArrayList<ApartmentIndex> listApt;
        try {
            // The apartments sit at data → attributes → apartments in the response. Only a Gson
            // syntax error is caught, and it yields an empty list.
            JSONObject jsonRes = JsonUtil.getJSONObject(paras.toString());
            JSONObject jsonObj = JsonUtil.getJSONObject(JsonUtil.getString(jsonRes, "data"));
            JSONObject jsonAtrr = JsonUtil.getJSONObject(JsonUtil.getString(jsonObj, "attributes"));
            String aptList = JsonUtil.getString(jsonAtrr, "apartments");
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // ApartmentIndex objects rather than plain maps.
            listApt = gson.fromJson(aptList, new TypeToken<ArrayList<ApartmentIndex>>(){}.getType());
        }catch (JsonSyntaxException e) {
            listApt = new ArrayList<>();
        }
        return listApt;
    }

    @Override
    public void getBill(Bundle bundle, int page, String operate) {
        // Every request asks for 20 items. Any operate other than "operate_load", such as a
        // refresh, resets to page 1.
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "20");
        //检测设置page,即分页数据的页码，若为加载更多则由DataUtil计算页码
        if (operate.equals("operate_load"))
            params.put("page", DataUtil.getPage(page));
        else
            params.put("page", "1");
        //检测设置房源id
        if (bundle!=null && bundle.containsKey(OwnerBillFragment.APART_ID) &&
                !bundle.getString(OwnerBillFragment.APART_ID).equals("-1")) {
            //apt_id !=-1 有效的id
            params.put("apartment", bundle.getString(OwnerBillFragment.APART_ID));
        }
        //设置账单当前状态
        if (bundle!=null && bundle.containsKey(OwnerBillFragment.SHOW_STATUS) &&
                !bundle.getString(OwnerBillFragment.SHOW_STATUS).equals("全部状态")) {
            //非“全部状态”，设置按指定的状态来查询
            String show_status = bundle.getString(OwnerBillFragment.SHOW_STATUS);
            // Status is mapped in two steps: label to local code, then local code to server code.
            // For example, "待处理" gives local 2 and is sent as "0", while "已处理" gives local 1 and
            // is sent as "3". An unknown label leaves -1, so no status filter is sent.
            int status = -1;
            switch (show_status) {
                case "全部状态":
                    status = 0;
                    break;
                case "已处理":
                    status = 1;
                    break;
                case "待处理":
                    status = 2;
                    break;
                case "应处理":
                    status = 3;
                    break;
                case "已逾期":
                    status = 4;
                    break;
                default:
                    break;
            }
            // Local code 0 has no case here, and the outer check already excludes "全部状态", so that
            // label never adds a filter.
            switch (status) {
                case 1://已处理
                    params.put("status", "3");
                    break;
                case 2://待处理
                    params.put("status", "0");
                    break;
                case 3://应处理
                    params.put("status", "1");
                    break;
                case 4://已逾期
                    params.put("status", "2");
                    break;
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+ SPHelper.getToken(mContext));
        // The operate value is passed along with the "get_bill" tag, so the reply carries whether
        // this was a refresh or a load-more.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseBill(),
                "get_bill", operate, RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<HouseBill> analysisBill(Object paras) {
        return JsonAnalysisUtil.analysisBills(paras);
    }

    @Override
    public String getEndDate(Bundle bundle, HouseBill bill) {
        // Returns the due-time label followed by the bill's ought-pay time.
        return "应付款时间："+bill.getOught_pay_time();
    }

    @Override
    public String getName(Bundle bundle, HouseBill bill) {
        // The display name joins apartment name and owner name with " - ".
        return bill.getApartment_name()+" - "+bill.getOwner_name();
    }

    @Override
    public String getMoney(Bundle bundle, HouseBill bill) {
        // For example, a rent_utilities value of 1500 gives "¥1500".
        return "¥"+bill.getRent_utilities();
    }
}
