/*
 * Loads landlord contract data. It runs a cascading location lookup (city, district, block, area)
 * and fetches contract lists filtered by area and status. All four location requests hit the
 * select-house URL: "para" names the parent level, and "keyword" carries the parent's name picked
 * in the previous step. The contract fetchers share one status-label mapping. Most use the tag
 * "get_contract", but the paged variant uses "get_contract_by_operate" and also passes operate.
 * The remaining methods parse responses and derive display text, a status color and Bundles for
 * navigation.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.OwnerContractInteractor;
import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.presenter.OwnerContractPresenter;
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
 * 描述：房东合同相关业务
 */
public class OwnerContractInteractorImp extends BaseInteractorImp implements OwnerContractInteractor{
    private Context mContext;
    private OwnerContractPresenter mPresenter;

    public OwnerContractInteractorImp(Context context, OwnerContractPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public void getCity() {
        // "all" with no keyword asks for the top level of the location tree, the cities.
        Map<String, String> params = new HashMap<>();
        params.put("para", "all");
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlSelectHouse(),
                "get_city", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getDistrict(String cityName) {
        // The keyword is the name of the chosen city. The reply is tagged "get_district" and
        // parsed by analysisDistrict.
        Map<String, String> params = new HashMap<>();
        params.put("para", "city");
        params.put("keyword", cityName);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlSelectHouse(),
                "get_district", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getBlock(String districtName) {
        // Districts key the block lookup the same way that cities key the district lookup.
        Map<String, String> params = new HashMap<>();
        params.put("para", "district");
        params.put("keyword", districtName);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlSelectHouse(),
                "get_block", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getArea(String blockName) {
        // This is the last level. The area names returned here are what the contract fetchers send
        // as "area".
        Map<String, String> params = new HashMap<>();
        params.put("para", "block");
        params.put("keyword", blockName);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlSelectHouse(),
                "get_area", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getContract(String area, String showStatus) {
        // This overload sends no page parameter, only the page size of 20.
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "20");
        //检测设置房源的片区执行
        if (!(area!=null && area.equals("全部")) && area!=null) {
            params.put("area", area);
        }
        //检测设置合同当前的状态
        if (showStatus!=null && !TextUtils.isEmpty(showStatus)) {
            // Label to server code: "待处理"→"0", "已到期"→"1", "已退租"→"2", "应处理"→"3". These codes line
            // up with the show_status cases in getEndDateColor. "全部状态" and unknown labels send no
            // status.
            int status = -1;
            switch (showStatus) {
                case "全部状态":
                    status = 0;
                    break;
                case "待处理":
                    status = 1;
                    break;
                case "已到期":
                    status = 2;
                    break;
                case "已退租":
                    status = 3;
                    break;
                case "应处理":
                    status = 4;
                    break;
                default:
                    break;
            }
            switch (status) {
                case 1://待处理
                    params.put("status", "0");
                    break;
                case 2://已到期
                    params.put("status", "1");
                    break;
                case 3://已退租
                    params.put("status", "2");
                    break;
                case 4://应处理
                    params.put("status", "3");
                    break;
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseContract(),
                "get_contract", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<HouseContract> analysisContract(Object paras) {
        List<HouseContract> list = new ArrayList<>();
        // Walks data → attributes → results and returns the empty list at the first level that is
        // missing or empty.
        JSONObject dataObject = JsonUtil.getJSONObject(JsonUtil.getString(JsonUtil.getJSONObject(paras.toString()), "data"));
        if (dataObject==null)    return list;
        String attributes = JsonUtil.getString(dataObject, "attributes");
        if (TextUtils.isEmpty(attributes))    return list;
        JSONObject attributesObject = JsonUtil.getJSONObject(attributes);
        if (attributesObject==null)    return list;
        String results = JsonUtil.getString(attributesObject, "results");
        if (TextUtils.isEmpty(results))    return list;
        try{
            Gson gson = new Gson();
            // The TypeToken keeps the List<HouseContract> element type for Gson. A malformed
            // results string falls back to an empty list.
            list = gson.fromJson(results, new TypeToken<List<HouseContract>>(){}.getType());
        }catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public void getContract(Area area, String showStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "20");
        //检测设置房源的片区执行
        if (!area.getName().equals("全部"))
            params.put("area", area.getName());
        //检测设置合同当前的状态
        if (!TextUtils.isEmpty(showStatus)) {
            int status = -1;
            switch (showStatus) {
                case "全部状态":
                    status = 0;
                    break;
                case "待处理":
                    status = 1;
                    break;
                case "已到期":
                    status = 2;
                    break;
                case "已退租":
                    status = 3;
                    break;
                case "应处理":
                    status = 4;
                    break;
                default:
                    break;
            }
            switch (status) {
                case 1://待处理
                    params.put("status", "0");
                    break;
                case 2://已到期
                    params.put("status", "1");
                    break;
                case 3://已退租
                    params.put("status", "2");
                    break;
                case 4://应处理
                    params.put("status", "3");
                    break;
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseContract(),
                "get_contract", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public String getAddr(HouseContract contract) {
        return contract.getLocation();
    }

    @Override
    public String getEndDate(HouseContract contract) {
        return contract.getEnd_time();
    }

    @Override
    public String getMoney(HouseContract contract) {
        return "¥" + contract.getMonth_rental();
    }

    @Override
    public int getEndDateColor(HouseContract contract) {
        // Green is the default, and it also stays for status 0 and any code outside 0–3. For
        // example, show_status 1 (expired) gives c_FF5153, and 2 (moved out) gives c_CCCCCC.
        int textColor = mContext.getResources().getColor(R.color.c_42B377);
        int status = contract.getShow_status();
        switch (status) {
            case 0://待处理
                textColor = mContext.getResources().getColor(R.color.c_42B377);
                break;
            case 1://已到期
                textColor = mContext.getResources().getColor(R.color.c_FF5153);
                break;
            case 2://已退租
                textColor = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
            case 3://应处理
                textColor = mContext.getResources().getColor(R.color.orange_FFAE52);
                break;
        }
        return textColor;
    }

    @Override
    public Bundle getContractBundle(HouseContract contract) {
        Bundle bundle = new Bundle();
        // The Contract built here carries only id and type, on both itself and its attributes,
        // plus the origin marker "from_owner_list". It is stored serialized under the key
        // "contract".
        Contract data = new Contract();
        data.setId(contract.getId());
        data.setType(contract.getType());
        data.setFrom("from_owner_list");
        Contract.AttributesBean attributes = new Contract.AttributesBean();
        attributes.setId(contract.getId());
        attributes.setType(contract.getType());
        data.setAttributes(attributes);
        bundle.putSerializable("contract", data);
        return bundle;
    }

    @Override
    public void getContractByStatus(String show_status, String area) {
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "20");
        // show_status must be non-null, because a switch on a null String throws
        // NullPointerException. No page parameter is sent.
        int status = -1;
        switch (show_status) {
            case "全部状态":
                status = 0;
                break;
            case "待处理":
                status = 1;
                break;
            case "已到期":
                status = 2;
                break;
            case "已退租":
                status = 3;
                break;
            case "应处理":
                status = 4;
                break;
            default:
                break;
        }
        switch (status) {
            case 1://待处理
                params.put("status", "0");
                break;
            case 2://已到期
                params.put("status", "1");
                break;
            case 3://已退租
                params.put("status", "2");
                break;
            case 4://应处理
                params.put("status", "3");
                break;
        }
        // area is sent as the area filter. Empty or "全部" leaves it out.
        if (!TextUtils.isEmpty(area) && !area.equals("全部"))
            params.put("area", area);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseContract(),
                "get_contract", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getContract(int page, String operate, String area, String show_status) {
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "20");
        // "operate_refresh" sends page 1 and "operate_load" sends the page from DataUtil. Any
        // other operate sends no page at all.
        if (operate.equals("operate_refresh"))
            params.put("page", "1");
        else if (operate.equals("operate_load"))
            params.put("page", DataUtil.getPage(page));
        //检测设置房源的片区
        if (!TextUtils.isEmpty(area) && !area.equals("全部"))
            params.put("area", area);
        //检测设置合同的当前状态
        if (!TextUtils.isEmpty(show_status)) {
            // This uses the same label-to-server-code mapping as the other fetchers: "待处理"→"0" up
            // to "应处理"→"3".
            int status = -1;
            switch (show_status) {
                case "全部状态":
                    status = 0;
                    break;
                case "待处理":
                    status = 1;
                    break;
                case "已到期":
                    status = 2;
                    break;
                case "已退租":
                    status = 3;
                    break;
                case "应处理":
                    status = 4;
                    break;
                default:
                    break;
            }
            switch (status) {
                case 1://待处理
                    params.put("status", "0");
                    break;
                case 2://已到期
                    params.put("status", "1");
                    break;
                case 3://已退租
                    params.put("status", "2");
                    break;
                case 4://应处理
                    params.put("status", "3");
                    break;
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token "+SPHelper.getToken(mContext));
        // This variant alone uses the "get_contract_by_operate" tag and passes operate, so the
        // reply carries whether it was a refresh or a load-more.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseContract(),
                "get_contract_by_operate", operate, RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public Bundle getSearchBundle() {
        Bundle bundle = new Bundle();
        // The search screen is told to search house contracts.
        bundle.putString("search_type", "search_house_contract");
        return bundle;
    }

    @Override
    public List<Area> analysisCity(Object paras) {
        // Each of the four analysis methods passes the level name that matches its request:
        // "city", "district", "block" or "area".
        return JsonAnalysisUtil.analysisLocaltion(paras.toString(), "city");
    }

    @Override
    public List<Area> analysisDistrict(Object paras) {
        return JsonAnalysisUtil.analysisLocaltion(paras.toString(), "district");
    }

    @Override
    public List<Area> analysisBlock(Object paras) {
        return JsonAnalysisUtil.analysisLocaltion(paras.toString(), "block");
    }

    @Override
    public List<Area> analysisArea(Object paras) {
        return JsonAnalysisUtil.analysisLocaltion(paras.toString(), "area");
    }
}
