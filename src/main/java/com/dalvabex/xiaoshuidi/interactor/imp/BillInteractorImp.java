/*
 * Builds and sends the requests behind the bill list screen and turns their replies into display
 * values. The location requests step down through city, district, block and area, each later one
 * carrying the name chosen one level up as keyword. The bill loaders turn a status label and an
 * area name into query parameters and pick the house-bill or room-bill endpoint from the bill
 * entry of the arguments. Every request carries a token Authorization header from SPHelper and
 * goes to RequestUtil with the presenter and a tag, and the analysis methods parse the raw
 * replies.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.BillInteractor;
import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.presenter.BillPresenter;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillInteractorImp extends BaseInteractorImp implements BillInteractor {
    private Context mContext;
    private BillPresenter mPresenter;

    public BillInteractorImp(Context context, BillPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getCity() {
        Map<String, String> map = new HashMap<>();
        // Unlike the other location requests, this one sends para all with no keyword, and it goes
        // to the apartment URL rather than the select-house URL.
        map.put("para", "all");
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlGetApartment(),
                "get_city", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getDistrict(String keyword) {
        Map<String, String> map = new HashMap<>();
        // para names the level that the keyword belongs to (a city here). Each level down repeats
        // this pattern with its own para and tag.
        map.put("para", "city");
        map.put("keyword", keyword);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlSelectHouse(),
                "get_district", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getBlock(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("para", "district");
        map.put("keyword", keyword);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlSelectHouse(),
                "get_block", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getArea(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("para", "block");
        map.put("keyword", keyword);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlSelectHouse(),
                "get_area", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getBill(Bundle arguments, String area, String status) {
        Map<String, String> map = new HashMap<>();
        // Pages hold 20 bills. This overload sends no page, while the operate overload sets one.
        map.put("page_size", "20");
        // A status label is mapped in two steps, first label to a local code, then code to the
        // server's status value. 已处理 becomes code 1 and status 3, 待处理 becomes 2 and status 0, 应处理
        // becomes 3 and status 1, and 已逾期 becomes 4 and status 2. 全部状态 (code 0) and any unknown
        // label (code -1) match no case in the second switch, so no status parameter is sent.
        int statusCode = -1;
        if (status != null && !TextUtils.isEmpty(status)) {
            switch (status) {
                case "已处理":
                    statusCode = 1;
                    break;
                case "应处理":
                    statusCode = 3;
                    break;
                case "待处理":
                    statusCode = 2;
                    break;
                case "已逾期":
                    statusCode = 4;
                    break;
                case "全部状态":
                    statusCode = 0;
                    break;
            }
            switch (statusCode) {
                case 1:
                    map.put("status", "3");
                    break;
                case 2:
                    map.put("status", "0");
                    break;
                case 3:
                    map.put("status", "1");
                    break;
                case 4:
                    map.put("status", "2");
                    break;
            }
        }
        // A null, empty or 全部 area adds no area filter.
        if (area != null && !TextUtils.isEmpty(area) && !area.equals("全部")) {
            map.put("area", area);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Only an exact bill value of house_bill selects the house-bill URL. A missing entry or
        // any other value falls back to the room-bill URL.
        if (arguments.getString("bill") != null && arguments.getString("bill").equals("house_bill")) {
            RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlGetHouseBill(),
                    "get_bill", "", RequestUtil.mShowError, "", mPresenter);
        } else {
            RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlGetRoomBill(),
                    "get_bill", "", RequestUtil.mShowError, "", mPresenter);
        }
    }

    @Override
    public Bundle getBundle(Intent intent) {
        Bundle bundle = new Bundle();
        // Callers always get a non-null bundle: a fresh empty one when the intent has no extras or
        // empty extras, otherwise the intent's own extras object.
        if (intent.getExtras() == null || intent.getExtras().isEmpty()) {
            return bundle;
        } else {
            return intent.getExtras();
        }
    }

    @Override
    public String getAddr(Bundle arguments, HouseBill data) {
        return data.getLocation();
    }

    @Override
    public String getEndDate(Bundle arguments, HouseBill data) {
        return data.getOught_pay_time();
    }

    @Override
    public String getName(Bundle arguments, HouseBill data) {
        // Uses the same house_bill test as the requests: house bills show the owner name, and all
        // other bills show the customer name.
        if (arguments.getString("bill") != null && arguments.getString("bill").equals("house_bill")) {
            return data.getOwner_name();
        } else {
            return data.getCustomer_name();
        }
    }

    @Override
    public String getMoney(Bundle arguments, HouseBill data) {
        // Prefixes the yuan sign to rent_utilities by plain concatenation with no number
        // formatting, so 350.00 becomes ¥350.00.
        return "¥" + data.getRent_utilities();
    }

    @Override
    public Bundle getFinanceBundle(HouseBill data) {
        Bundle bundle = new Bundle();
        // Stores the whole bill as a Serializable under houseBill_data.
        bundle.putSerializable("houseBill_data", data);
        return bundle;
    }

    @Override
    public void getBillByStatus(String status,Bundle arguments, String area) {
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "20");
        int statusCode = -1;
        // Uses the same label-to-status mapping as getBill. Here status is switched on directly,
        // so it must be non-null, because a switch on a null String throws NullPointerException.
        switch (status) {
            case "已处理":
                statusCode = 1;
                break;
            case "应处理":
                statusCode = 3;
                break;
            case "待处理":
                statusCode = 2;
                break;
            case "已逾期":
                statusCode = 4;
                break;
            case "全部状态":
                statusCode = 0;
                break;
        }
        switch (statusCode) {
            case 1:
                map.put("status", "3");
                break;
            case 2:
                map.put("status", "0");
                break;
            case 3:
                map.put("status", "1");
                break;
            case 4:
                map.put("status", "2");
                break;
        }
        // TextUtils.isEmpty treats null as empty, so a null, empty or 全部 area sends no area
        // filter, as in getBill.
        if (!TextUtils.isEmpty(area) && !area.equals("全部") ) {
            map.put("area", area);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        if (arguments.getString("bill") != null && arguments.getString("bill").equals("house_bill")) {
            RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlGetHouseBill(),
                    "get_bill", "", RequestUtil.mShowError, "", mPresenter);
        } else {
            RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlGetRoomBill(),
                    "get_bill", "", RequestUtil.mShowError, "", mPresenter);
        }
    }

    @Override
    public void getBill(Bundle arguments, int page, String operate, String area, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "20");
        // operate_refresh always asks for page 1, and operate_load asks for the page from
        // DataUtil.getPage(page). Any other operate value sends no page parameter.
        if (operate.equals("operate_refresh")) {
            map.put("page", "1");
        } else if (operate.equals("operate_load")) {
            map.put("page", DataUtil.getPage(page));
        }
        if (!TextUtils.isEmpty(area) && !area.equals("全部") ) {
            map.put("area", area);
        }
        if (!TextUtils.isEmpty(status)) {
            int statusCode = -1;
            switch (status) {
                case "已处理":
                    statusCode = 1;
                    break;
                case "应处理":
                    statusCode = 3;
                    break;
                case "待处理":
                    statusCode = 2;
                    break;
                case "已逾期":
                    statusCode = 4;
                    break;
                case "全部状态":
                    statusCode = 0;
                    break;
            }
            switch (statusCode) {
                case 1:
                    map.put("status", "3");
                    break;
                case 2:
                    map.put("status", "0");
                    break;
                case 3:
                    map.put("status", "1");
                    break;
                case 4:
                    map.put("status", "2");
                    break;
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        if (arguments.getString("bill") != null && arguments.getString("bill").equals("house_bill")) {
            // These calls use the tag get_bill_by_operate and also pass operate to RequestUtil.
            // The other loaders pass get_bill and an empty string.
            RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlGetHouseBill(),
                    "get_bill_by_operate", operate, RequestUtil.mShowError, "", mPresenter);
        } else {
            RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlGetRoomBill(),
                    "get_bill_by_operate", operate, RequestUtil.mShowError, "", mPresenter);
        }
    }

    @Override
    public Bundle getSearchBundle(Bundle bundle) {
        Bundle bundle1 = new Bundle();
        // Both branches set search_type to search_bill, and only the bill value differs. Anything
        // other than house_bill, including a missing entry, becomes room_bill.
        if (bundle.getString("bill") != null && bundle.getString("bill").equals("house_bill")) {
            bundle1.putString("search_type", "search_bill");
            bundle1.putString("bill", "house_bill");
        } else {
            bundle1.putString("search_type", "search_bill");
            bundle1.putString("bill", "room_bill");
        }
        return bundle1;
    }

    @Override
    public List<Area> analysisCity(Object data) {
        // The four location parsers share one JsonAnalysisUtil call on the reply text and differ
        // only in the level name they pass.
        return JsonAnalysisUtil.analysisLocaltion(data.toString(), "city");
    }

    @Override
    public List<Area> analysisDistrict(Object data) {
        return JsonAnalysisUtil.analysisLocaltion(data.toString(), "district");
    }

    @Override
    public List<Area> analysisBlock(Object data) {
        return JsonAnalysisUtil.analysisLocaltion(data.toString(), "block");
    }

    @Override
    public List<Area> analysisArea(Object data) {
        return JsonAnalysisUtil.analysisLocaltion(data.toString(), "area");
    }

    @Override
    public List<HouseBill> analysisBill(Object data) {
        // Bill replies are parsed from the raw object, not from its string form as in the location
        // parsers.
        return JsonAnalysisUtil.analysisBills(data);
    }

    @Override
    public void getBill(Area area, Bundle arguments, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "20");
        // Here the area comes from the picked Area object. Only the name 全部 skips the filter, and
        // the name must be non-null for equals to be called.
        if (!area.getName().equals("全部")) {
            map.put("area", area.getName());
        }
        int statusCode = -1;
        // The status mapping matches the other loaders, and no page parameter is sent.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "已处理":
                    statusCode = 1;
                    break;
                case "应处理":
                    statusCode = 3;
                    break;
                case "待处理":
                    statusCode = 2;
                    break;
                case "已逾期":
                    statusCode = 4;
                    break;
                case "全部状态":
                    statusCode = 0;
                    break;
            }
            switch (statusCode) {
                case 1:
                    map.put("status", "3");
                    break;
                case 2:
                    map.put("status", "0");
                    break;
                case 3:
                    map.put("status", "1");
                    break;
                case 4:
                    map.put("status", "2");
                    break;
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        if (arguments.getString("bill") != null && arguments.getString("bill").equals("house_bill")) {
            RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlGetHouseBill(),
                    "get_bill", "", RequestUtil.mShowError, "", mPresenter);
        } else {
            RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlGetRoomBill(),
                    "get_bill", "", RequestUtil.mShowError, "", mPresenter);
        }
    }

    @Override
    public String getTitle(Bundle arguments) {
        // The title follows the same house_bill test: 业主账单 for house bills and 租客账单 otherwise.
        if (arguments.getString("bill") != null && arguments.getString("bill").equals("house_bill")) {
            return "业主账单";
        } else {
            return "租客账单";
        }
    }

    @Override
    public int getEndDateColor(Bundle arguments, HouseBill data) {
        // Returns the same colour resource id for every bill, whatever the arguments and the
        // bill's dates. The value is a resource id, not a resolved colour.
        return R.color.c_CCCCCC;
    }
}
