/*
 * Backs the central bill list: it builds the paged bill request, parses bills and apartments, and
 * gives display strings and bundles for each HouseBill. The "bill" string in the screen Bundle
 * picks owner or tenant mode. "house_bill" selects owner names, the owner title and the house bill
 * URL; any other value, or a missing key, selects the tenant side. Requests carry a token
 * Authorization header and go through RequestUtil.get with a tag and mPresenter. Apartment and
 * floor lists both come from one parsed ApartmentIndex list, indexed by the same position.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.CentralOwnerBillInteractor;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.presenter.CentralOwnerBillPresenter;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CentralOwnerBillInteractorImp extends BaseInteractorImp implements CentralOwnerBillInteractor {
    private Context mContext;
    private CentralOwnerBillPresenter mPresenter;

    public CentralOwnerBillInteractorImp(Context context, CentralOwnerBillPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    /**
     * 获取bundle
     *
     * @param intent
     * @return
     */
    @Override
    public Bundle getBundle(Intent intent) {
        // Falls back to a new empty Bundle when the intent has no extras or only empty ones, so
        // callers never get null and can read keys with their defaults. intent itself must not be
        // null.
        Bundle bundle = new Bundle();
        if (intent.getExtras() != null && !intent.getExtras().isEmpty()) {
            bundle = intent.getExtras();
        }
        return bundle;
    }

    /**
     * 设置房源名
     *
     * @param bundle
     * @param bill
     * @return
     */
    @Override
    public String getApartmentName(Bundle bundle, HouseBill bill) {
        // bundle is unused; the name comes straight from the bill.
        return bill.getApartment_name();
    }

    /**
     * 设置到期时间
     *
     * @param bundle
     * @param bill
     * @return
     */
    @Override
    public String getEndDate(Bundle bundle, HouseBill bill) {
        // The displayed date is the bill's ought-pay time, not a contract end time; bundle is
        // unused.
        return bill.getOught_pay_time();
    }

    /**
     * 设置租客业主名字
     *
     * @param bundle
     * @param bill
     * @return
     */
    @Override
    public String getName(Bundle bundle, HouseBill bill) {
        // A missing "bill" key and any value other than "house_bill" both fall to customer_name;
        // the null check keeps equals from being called on null.
        if (bundle.getString("bill") != null && bundle.getString("bill").equals("house_bill")) {
            return bill.getOwner_name();
        } else {
            return bill.getCustomer_name();
        }
    }

    /**
     * 设置租金
     *
     * @param bundle
     * @param bill
     * @return
     */
    @Override
    public String getMoney(Bundle bundle, HouseBill bill) {
        // Shows ¥ followed by rent_utilities; a null value gives "¥null".
        return "¥" + bill.getRent_utilities();
    }

    /**
     * 提取链接
     *
     * @param bill
     * @return
     */
    @Override
    public Bundle getFinanceBundle(HouseBill bill) {
        Bundle bundle = new Bundle();
        // The bill's m_href is stored under "url" as is, so a null link is stored as null.
        bundle.putString("url", bill.getM_href());
        return bundle;
    }

    /**
     * 搜索页bundle
     *
     * @param bundle
     * @return
     */
    @Override
    public Bundle getSearchBundle(Bundle bundle) {
        Bundle bd = new Bundle();
        // Normalizes the mode: any value other than "house_bill", including none, becomes
        // "room_bill" for the search screen, while search_type is always "search_bill".
        if (bundle.getString("bill") != null && bundle.getString("bill").equals("house_bill")) {
            bd.putString("search_type", "search_bill");
            bd.putString("bill", "house_bill");
        } else {
            bd.putString("search_type", "search_bill");
            bd.putString("bill", "room_bill");
        }
        return bd;
    }

    /**
     * 请求公寓
     */
    @Override
    public void getApartmentIndex() {
        // Same apartment index request as the contract list: no parameters, token header, tag
        // "get_apartment_index" and an empty operate.
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetApartmentIndex(),
                "get_apartment_index", "", RequestUtil.mShowError, "", mPresenter);
    }

    /**
     * 解析公寓
     *
     * @param object
     */
    @Override
    public ArrayList<ApartmentIndex> analysisApartmentIndex(Object object) {
        ArrayList<ApartmentIndex> list;
        try {
            // Walks data, then attributes, then apartments, and then lets Gson map the apartments
            // array.
            JSONObject aObject = JsonUtil.getJSONObject(object.toString());
            String data = JsonUtil.getString(aObject, "data");
            aObject = JsonUtil.getJSONObject(data);
            String attributes = JsonUtil.getString(aObject, "attributes");
            aObject = JsonUtil.getJSONObject(attributes);
            String apartments = JsonUtil.getString(aObject, "apartments");
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<ApartmentIndex>>() {
            }.getType();
            list = gson.fromJson(apartments, type);
        } catch (JsonSyntaxException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 提取房源名称
     *
     * @param apartmentIndex
     * @return
     */
    @Override
    public ArrayList<String> convertApartments(List<ApartmentIndex> apartmentIndex) {
        ArrayList<String> mApartments = new ArrayList<>();
        // Keeps apartment order, so a name's position matches its ApartmentIndex for
        // convertFloors; a null list throws.
        for (ApartmentIndex index : apartmentIndex) {
            mApartments.add(index.getName());
        }
        return mApartments;
    }

    /**
     * 提取楼层信息
     *
     * @param apartmentIndex
     * @param position
     * @return
     */
    @Override
    public ArrayList<ApartmentIndex.FloorsBean> convertFloors(List<ApartmentIndex> apartmentIndex, int position) {
        ArrayList<ApartmentIndex.FloorsBean> mFloors;
        // Returns the apartment's own floors list cast to ArrayList, not a copy, so edits to the
        // result change apartmentIndex; the cast needs getFloors to hold an ArrayList. A null or
        // out-of-range input gives a new empty list.
        if (apartmentIndex != null && apartmentIndex.size() > position &&
                apartmentIndex.get(position) != null) {
            mFloors = (ArrayList<ApartmentIndex.FloorsBean>) apartmentIndex.get(position).getFloors();
            return mFloors;
        } else {
            mFloors = new ArrayList<>();
            return mFloors;
        }
    }

    /**
     * 请求账单信息
     *
     * @param bundle
     * @param apartmentId
     * @param statusName
     * @param loadedCount
     * @param operate
     */
    @Override
    public void getBill(Bundle bundle, String apartmentId, String statusName,
                        int loadedCount, String operate) {
        Map<String, String> params = new HashMap<>();
        params.put("page_size", "20");
        // Pages always hold 20 rows. Only "operate_load" asks DataUtil for the page from loadedCount;
        // any other operate restarts at page 1.
        if (operate.equals("operate_load")) {
            params.put("page", DataUtil.getPage(loadedCount));
        } else {
            params.put("page", "1");
        }
        // An empty id or the "全部" label means no apartment filter; any other value, including
        // "-1", is sent as the apartment parameter.
        if (apartmentId != null && !TextUtils.isEmpty(apartmentId) && !apartmentId.equals("全部")) {
            params.put("apartment", apartmentId);
        }
        if (statusName != null && !TextUtils.isEmpty(statusName)) {
            // Maps the status label to a code: 待处理 0, 应处理 1, 已逾期 2, 已处理 3. "全部状态" and any unknown
            // label add no status parameter. Example: "已逾期" sends status=2.
            switch (statusName) {
                case "全部状态":
                    break;
                case "已处理":
                    params.put("status", "3");
                    break;
                case "待处理":
                    params.put("status", "0");
                    break;
                case "已逾期":
                    params.put("status", "2");
                    break;
                case "应处理":
                    params.put("status", "1");
                    break;
                default:
                    break;
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // "house_bill" requests owner bills; anything else requests room bills. Both are tagged
        // "get_bill" with operate.
        if (bundle.getString("bill") != null && bundle.getString("bill").equals("house_bill")) {
            RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseBill(),
                    "get_bill", operate, RequestUtil.mShowError, "", mPresenter);
        } else {
            RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetRoomBill(),
                    "get_bill", operate, RequestUtil.mShowError, "", mPresenter);
        }
    }

    /**
     * 解析账单数据
     *
     * @param object
     * @return
     */
    @Override
    public List<HouseBill> analysisBills(Object object) {
        // Delegates entirely to JsonAnalysisUtil.
        return JsonAnalysisUtil.analysisBills(object);
    }

    /**
     * 获取标题
     *
     * @param bundle
     * @return
     */
    @Override
    public String getTitle(Bundle bundle) {
        // Same mode test as getName: only "house_bill" gives the owner title.
        if (bundle.getString("bill") != null && bundle.getString("bill").equals("house_bill")) {
            return "业主账单";
        } else {
            return "租客账单";
        }
    }

    /**
     * 到期时间颜色
     *
     * @param bundle
     * @param bill
     * @return
     */
    @Override
    public int getEndDateColor(Bundle bundle, HouseBill bill) {
        // Ignores both arguments and returns the resource id itself, not a resolved color, so
        // every bill gets the same value and the caller has to resolve it.
        return R.color.c_CCCCCC;
    }
}
