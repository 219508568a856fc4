/*
 * Sends the requests behind the house list screen: the location picker and the filtered, paged
 * house list. Location goes city, then district, then block, then area through one select
 * endpoint. "para" names the level and "keyword" the parent chosen one level up. Each level has
 * its own tag and its own analysis method, which reads the matching key from the raw response. The
 * house-list methods share page size 20 and map Chinese status labels to "filter1" codes. They
 * differ in null handling and in paging. analysisHouse parses the response's "data" field into a
 * map.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.HouseInteractor;
import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.House;
import com.dalvabex.xiaoshuidi.presenter.HousePresenter;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 房源页面业务逻辑实现类
 */
public class HouseInteractorImp extends BaseInteractorImp implements HouseInteractor {
    private Context mContext;
    private HousePresenter mPresenter;

    public HouseInteractorImp(Context context, HousePresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getCity() {
        Map<String, String> params = new HashMap<>();
        params.put("para", "all");
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // "para" = "all" asks for the top level with no keyword.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlSelectHouse(), "get_city", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getDistrict(String city) {
        LogUtil.log(city);
        Map<String, String> params = new HashMap<>();
        params.put("para", "city");
        // keyword is the selected city name; the response comes back under tag "get_district".
        params.put("keyword", city);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlSelectHouse(), "get_district", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getBlock(String district) {
        LogUtil.log(district);
        Map<String, String> params = new HashMap<>();
        params.put("para", "district");
        params.put("keyword", district);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlSelectHouse(), "get_block", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getArea(String block) {
        LogUtil.log(block);
        Map<String, String> params = new HashMap<>();
        params.put("para", "block");
        params.put("keyword", block);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlSelectHouse(), "get_area", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getHouses(String area, String status) {
        LogUtil.log(area,status);
        Map<String, String> params = new HashMap<>();
        // No "page" param is sent here, so the request relies on the server's default page.
        params.put("page_size", "20");
        // "全部" (all) sends para "all". Any other non-null name filters by area with that keyword.
        // A null area sends neither key, leaving the list unfiltered by location.
        if (area != null && area.equals("全部")) {
            params.put("para", "all");
        }else if(area != null){
            params.put("para", "area");//区域
            params.put("keyword", area);
        }
        // Maps status labels as follows: "不限" (any) adds nothing, "未租" adds r_empty, "已租" adds
        // r_rented and "装修中" adds r_decorating. Any unlisted label also adds nothing.
        if (status != null && !TextUtils.isEmpty(status)) {
            switch (status) {
                case "不限":
                    break;
                case "未租":
                    params.put("filter1", "r_empty");
                    break;
                case "已租":
                    params.put("filter1", "r_rented");
                    break;
                case "装修中":
                    params.put("filter1", "r_decorating");
                    break;
            }
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouse(), "get_house", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getHouses(Area area, String status) {
        LogUtil.log(area,status);
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "20");
        // area and its name must be non-null, or this throws a NullPointerException.
        if (area.getName().equals("全部")){
            params.put("para", "all");
        }else {
            params.put("para", "area");//区域
            params.put("keyword", area.getName());
        }
        // Same label-to-filter1 mapping as the String overload.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "不限":
                    break;
                case "未租":
                    params.put("filter1", "r_empty");
                    break;
                case "已租":
                    params.put("filter1", "r_rented");
                    break;
                case "装修中":
                    params.put("filter1", "r_decorating");
                    break;
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouse(), "get_house", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public Bundle getHouseBundle(House house) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("house", house);
        return bundle;
    }

    @Override
    public Bundle getSearchBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("search_type", "search_house");
        return bundle;
    }

    @Override
    public void getHousesByStatus(String statusTxt,String areaName) {
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "20");
        // A null statusTxt throws in the switch, so the caller must pass a label; an empty string
        // matches no case and adds no filter.
        switch (statusTxt) {
            case "不限":
                break;
            case "未租":
                params.put("filter1", "r_empty");
                break;
            case "已租":
                params.put("filter1", "r_rented");
                break;
            case "装修中":
                params.put("filter1", "r_decorating");
                break;
        }
        // A null or empty area name sends no location filter.
        if (!TextUtils.isEmpty(areaName)){
            if (areaName.equals("全部")) {
                params.put("para", "all");
            }else {
                params.put("para", "area");//区域
                params.put("keyword", areaName);
            }
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouse(), "get_house", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getHouses(int pageNum,String operate,String areaName,String statusTxt) {
        LogUtil.log(operate,areaName,statusTxt);
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "20");
        // Refresh always asks for page 1. Load asks DataUtil.getPage(pageNum) for the page. Any
        // other operate string sends no page, and a null operate throws.
        if (operate.equals("operate_refresh")) {
            params.put("page", "1");
        }else if (operate.equals("operate_load")){
            params.put("page",DataUtil.getPage(pageNum));
        }
        if (!TextUtils.isEmpty(areaName)){
            if (areaName.equals("全部")) {
                params.put("para", "all");
            }else {
                params.put("para", "area");
                params.put("keyword", areaName);
            }
        }
        if (!TextUtils.isEmpty(statusTxt)) {
            switch (statusTxt) {
                case "不限":
                    break;
                case "未租":
                    params.put("filter1", "r_empty");
                    break;
                case "已租":
                    params.put("filter1", "r_rented");
                    break;
                case "装修中":
                    params.put("filter1", "r_decorating");
                    break;
            }
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Unlike the other list calls, this one passes operate along with the tag
        // "get_house_by_operate".
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouse(), "get_house_by_operate", operate, RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public Map<String, Object> analysisHouse(Object result) {
        // Only the response's "data" field is handed to the parser.
        return JsonAnalysisUtil.analysisHouse(JsonUtil.getString(JsonUtil.getJSONObject(result.toString()), "data"));
    }

    @Override
    public List<Area> analysisCity(Object result) {
        // The whole raw response is passed, and the key "city" picks the level to read. The next
        // three methods differ only in that key.
        return JsonAnalysisUtil.analysisLocaltion(result.toString(), "city");
    }

    @Override
    public List<Area> analysisDistrict(Object result) {
        return JsonAnalysisUtil.analysisLocaltion(result.toString(), "district");
    }

    @Override
    public List<Area> analysisBlock(Object result) {
        return JsonAnalysisUtil.analysisLocaltion(result.toString(), "block");
    }

    @Override
    public List<Area> analysisArea(Object result) {
        return JsonAnalysisUtil.analysisLocaltion(result.toString(), "area");
    }
}
