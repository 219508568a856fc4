/*
 * Supplies the central contract list presenter with parsed contracts, display strings, navigation
 * bundles and network requests. The int contract_type in the screen Bundle picks owner (house) or
 * tenant (room) behavior: it chooses the user name, the detail and search bundles, and the request
 * URL. Every request goes through RequestUtil.get with an Authorization header built from the
 * token in SPHelper, a tag and mPresenter. Parsing methods take the raw response object and return
 * lists. Apartment names and floor names both come from one ApartmentIndex list, so a position in
 * the names list indexes that same list in convertFloors.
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
import com.dalvabex.xiaoshuidi.interactor.CentralContractInteractor;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtDetailActivity;
import com.dalvabex.xiaoshuidi.presenter.CentralContractPresenter;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CentralContractInteractorImp extends BaseInteractorImp implements CentralContractInteractor {
    /**
     * Used to resolve colors and to read the saved token for every request.
     */
    private Context mContext;
    private CentralContractPresenter mPresenter;

    public CentralContractInteractorImp(Context context, CentralContractPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    /**
     * 将Obj转为List
     *
     * @param obj
     * @return
     */
    @Override
    public List<CentralContract> analysisContract(Object obj) {
        // Delegates entirely to JsonAnalysisUtil; no filtering or sorting is added here.
        return JsonAnalysisUtil.analysisCentralContract(obj);
    }

    /**
     * 将Obj中的下拉列表提取出来
     *
     * @param obj
     * @return
     */
    @Override
    public ArrayList<String> analysisStatus(Object obj) {
        return JsonAnalysisUtil.analysisCentralStatus(obj);
    }

    /**
     * 设置房源名
     *
     * @param contract
     * @return
     */
    @Override
    public String getApartmentName(CentralContract contract) {
        return contract.getApartment_name();
    }

    /**
     * 设置到期时间
     *
     * @param contract
     * @return
     */
    @Override
    public String getEndDate(CentralContract contract) {
        return contract.getEnd_time();
    }

    /**
     * 设置租金
     *
     * @param contract
     * @return
     */
    @Override
    public String getMoney(HouseContract contract) {
        // Prefixes the yuan sign to the raw month_rental value, so a null rental shows as "¥null"
        // through string concatenation.
        return "¥" + contract.getMonth_rental();
    }

    /**
     * 到期时间颜色
     *
     * @param contract
     * @return
     */
    @Override
    public int getEndDateColor(CentralContract contract) {
        int status = contract.getShow_status();
        // c_42B377 is the fallback, so any show_status outside 0 to 3 looks the same as 0; for
        // example 3 gives orange_FFAE52 and 7 gives c_42B377. getColor returns a resolved color
        // int, not a resource id.
        int color = mContext.getResources().getColor(R.color.c_42B377);
        switch (status) {
            case 0:
                color = mContext.getResources().getColor(R.color.c_42B377);
                break;
            case 1:
                color = mContext.getResources().getColor(R.color.c_FF5153);
                break;
            case 2:
                color = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
            case 3:
                color = mContext.getResources().getColor(R.color.orange_FFAE52);
                break;
        }
        return color;
    }

    /**
     * 合同详情页bundle
     *
     * @param bundle
     * @param contract
     * @return
     */
    @Override
    public Bundle getContractBundle(Bundle bundle, CentralContract contract) {
        // Only contract_type is read from the incoming bundle; the result is a fresh Bundle
        // holding one Serializable Contract under "contract".
        Bundle bd = new Bundle();
        Contract contractBean = new Contract();
        Contract.AttributesBean attBean = new Contract.AttributesBean();
        // Bundle.getInt returns 0 for a missing key, so an absent contract_type takes the tenant
        // branch; only 1 selects the owner branch.
        if (bundle.getInt("contract_type") == 1) {
            //业主合同
            contractBean.setId(contract.getId());
            contractBean.setType("housecontracts");
            contractBean.setFrom("from_central_owner_list");
            attBean.setId(contract.getId());
            attBean.setType("housecontracts");
            contractBean.setAttributes(attBean);
        } else {
            //租客合同
            contractBean.setId(contract.getId());
            contractBean.setType("roomcontracts");
            contractBean.setFrom("from_central_tenant_list");
            attBean.setId(contract.getId());
            attBean.setType("roomcontracts");
            contractBean.setAttributes(attBean);
        }
        bd.putSerializable("contract", contractBean);
        return bd;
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
        // search_type is the same in both branches; only the contract value differs,
        // housecontracts for type 1 and roomcontracts for anything else.
        if (bundle.getInt("contract_type") == 1) {
            //业主合同
            bd.putString("search_type", "search_contract");
            bd.putString("contract", "housecontracts");
        } else {
            //租客合同
            bd.putString("search_type", "search_contract");
            bd.putString("contract", "roomcontracts");
        }
        return bd;
    }

    /**
     * 请求公寓
     */
    @Override
    public void getApartmentIndex() {
        // No query parameters are sent; the only input is the saved token, sent as "token
        // <value>". The tag "get_apartment_index" and the empty operate keep this reply apart from
        // contract replies that go to the same mPresenter.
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
            // Unwraps data, then attributes, then apartments, one level at a time; each level is
            // re-parsed from its string form before Gson maps the apartments array.
            JSONObject aObject = JsonUtil.getJSONObject(object.toString());
            String data = JsonUtil.getString(aObject, "data");
            aObject = JsonUtil.getJSONObject(data);
            String attributes = JsonUtil.getString(aObject, "attributes");
            aObject = JsonUtil.getJSONObject(attributes);
            String apartments = JsonUtil.getString(aObject, "apartments");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds ApartmentIndex objects rather than maps.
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
        // Emits one name per apartment in the same order, so position i here matches
        // apartmentIndex i for convertFloors. apartmentIndex must not be null.
        ArrayList<String> mApartments = new ArrayList<>();
        for (ApartmentIndex index : apartmentIndex) {
            mApartments.add(index.getName());
        }
        return mApartments;
    }

    /**
     * 提取楼层名称
     *
     * @param apartmentIndex
     * @param position
     * @return
     */
    @Override
    public ArrayList<String> convertFloors(List<ApartmentIndex> apartmentIndex, int position) {
        ArrayList<String> mFloors = new ArrayList<>();
        // A null list, a null entry or position >= size yields an empty list; with size 3,
        // position 3 returns an empty list, while position 2 walks that apartment's floors. A
        // negative position is not guarded and throws from get.
        if (apartmentIndex != null && apartmentIndex.size() > position &&
                apartmentIndex.get(position) != null) {
            for (ApartmentIndex.FloorsBean floorsBean : apartmentIndex.get(position).getFloors()) {
                mFloors.add(floorsBean.getName());
            }
        }
        return mFloors;
    }

    /**
     * 设置租客、业主名
     *
     * @param bundle
     * @param contract
     * @return
     */
    @Override
    public String getUserName(Bundle bundle, CentralContract contract) {
        // contract_type 1 shows the owner; any other value, including a missing key read as 0,
        // shows the customer.
        if (bundle.getInt("contract_type") == 1) {
            return contract.getOwner_name();
        } else {
            return contract.getCustomer_name();
        }
    }

    /**
     * 获得合同
     *
     * @param bundle
     * @param apartmentId
     * @param statusName
     * @param loadedCount
     * @param operate
     */
    @Override
    public void getContract(Bundle bundle, String apartmentId, String statusName, int loadedCount, String operate) {
        // The Intent exists only so LogUtil.printIntent can log the bundle contents; it is never
        // started.
        Intent intent = new Intent();
        intent.putExtras(bundle);
        LogUtil.printIntent(intent);
        LogUtil.log(apartmentId, statusName, loadedCount, operate);
        Map<String, String> params = new HashMap<>();
        // Pages always hold 20 rows. Only "operate_load" asks DataUtil for the next page from
        // loadedCount; any other operate restarts at page 1. operate must not be null.
        params.put("page_size", "20");
        if (operate.equals("operate_load")) {
            params.put("page", DataUtil.getPage(loadedCount));
        } else {
            params.put("page", "1");
        }
        // An empty id, the "全部" label and "-1" all mean no apartment filter, so the apartment
        // parameter is omitted.
        if (!TextUtils.isEmpty(apartmentId) && !apartmentId.equals("全部") && !apartmentId.equals("-1")) {
            params.put("apartment", apartmentId);
        }
        // statusName is mapped through the static HtDetailActivity.statuscodes table; a name
        // missing from it, or mapped to -1, sends no status filter.
        if (HtDetailActivity.statuscodes.containsKey(statusName) && HtDetailActivity.statuscodes.get(statusName) != -1) {
            params.put("status", String.valueOf(HtDetailActivity.statuscodes.get(statusName)));
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Only contract_type 0 uses the room contract URL; any other value uses the house contract
        // URL. Both are tagged "get_contract" with operate, so the presenter can tell a refresh
        // from a load-more.
        if (bundle.getInt("contract_type") == 0) {
            RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetRoomContract(),
                    "get_contract", operate, RequestUtil.mShowError, "", mPresenter);
        } else {
            RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseContract(),
                    "get_contract", operate, RequestUtil.mShowError, "", mPresenter);
        }
    }

    /**
     * 是否业主
     *
     * @param bundle
     * @return
     */
    @Override
    public boolean isLandlord(Bundle bundle) {
        // Returns true only for contract_type 1; a missing key reads as 0 and gives false.
        if (bundle.getInt("contract_type") == 1) {
            return true;
        } else {
            return false;
        }
    }
}
