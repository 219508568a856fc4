/*
 * Backs a keyword search over apartments, bills, contracts, work orders, assets, PD records and WX
 * asset records. Each get* method sends a GET with the stored token header and the keyword in the
 * query, and passes the response to mPresenter under a per-kind tag. The caller's Bundle picks the
 * owner or tenant variant: "bill" = "house_bill" and "contract" = "housecontracts" choose the
 * owner side. getBillName and getContractUserName read the same keys, so the caller must pass the
 * same Bundle to them that it passed to the matching request. analysis* methods hand parsing to
 * JsonAnalysisUtil, and the remaining methods format single items into labels, colours and
 * Bundles.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonSyntaxException;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.CentralSearchInteractor;
import com.dalvabex.xiaoshuidi.model.AllocateInfo;
import com.dalvabex.xiaoshuidi.model.AssetInfo;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.OrderItem;
import com.dalvabex.xiaoshuidi.model.PDItem;
import com.dalvabex.xiaoshuidi.presenter.CentralSearchPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CentralSearchInteractorImp extends BaseInteractorImp implements CentralSearchInteractor {
    private Context mContext;
    private CentralSearchPresenter mPresenter;

    public CentralSearchInteractorImp(Context context, CentralSearchPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getApartments(String keyword) {
        Map<String, String> queryMap = new HashMap<>();
        // Apartments, bills, contracts and work orders send the keyword as "search"; assets, PD
        // and WX assets use "keywords".
        queryMap.put("search", keyword);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headerMap, queryMap,
                MyApp.SApiconfig.getUrlGetApartment(), "get_apartment", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getBill(String keyword, Bundle b) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("search", keyword);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Any other value, or a missing "bill" key, falls through to the tenant bill URL. Both
        // branches use the tag "get_bill", so the presenter gets both kinds through one callback.
        // A null b throws NullPointerException.
        if (b.getString("bill") != null && b.getString("bill").equals("house_bill")) {
            //业主支付流水
            RequestUtil.get(mContext, headerMap, queryMap,
                    MyApp.SApiconfig.getUrlGetHouseBill(), "get_bill", "", RequestUtil.mShowError, "", mPresenter);
        } else {
            //租客支付流水
            RequestUtil.get(mContext, headerMap, queryMap,
                    MyApp.SApiconfig.getUrlGetRoomBill(), "get_bill", "", RequestUtil.mShowError, "", mPresenter);
        }

    }

    @Override
    public void getContract(String keyword, Bundle b) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("search", keyword);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Same pattern as getBill: only "housecontracts" picks the owner contract URL, and
        // anything else, including a missing key, picks the tenant URL. Both use the tag
        // "get_contract".
        if (b.getString("contract") != null && b.getString("contract").equals("housecontracts")) {
            //业主合同
            RequestUtil.get(mContext, headerMap, queryMap,
                    MyApp.SApiconfig.getUrlGetHouseContract(), "get_contract", "", RequestUtil.mShowError, "", mPresenter);
        } else {
            //租客合同
            RequestUtil.get(mContext, headerMap, queryMap,
                    MyApp.SApiconfig.getUrlGetRoomContract(), "get_contract", "", RequestUtil.mShowError, "", mPresenter);
        }
    }

    @Override
    public List<ApartmentBean.AttributesBean.ApartmentsBean> analysisApartment(Object data) {
        return JsonAnalysisUtil.analysisApartment(data);
    }

    @Override
    public List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> getFloor(List<ApartmentBean.AttributesBean.ApartmentsBean> result) {
        // Returns one child list per apartment in the same order, so index i holds the floors of
        // apartment i in result.
        List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> floorList = new ArrayList<>();
        try {
            for (ApartmentBean.AttributesBean.ApartmentsBean bean : result) {
                List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean> childList = new ArrayList<>();
                // Copies the floors into a new list, so changes to floorList do not touch the
                // bean's own list.
                childList.addAll(bean.getFloors());
                floorList.add(childList);
            }
        } catch (JsonSyntaxException e) {
            // On JsonSyntaxException, any lists already built are dropped and an empty list is
            // returned.
            floorList = new ArrayList<>();
        }
        return floorList;
    }

    @Override
    public List<HouseBill> analysisBills(Object data) {
        return JsonAnalysisUtil.analysisBills(data);
    }

    @Override
    public List<AssetInfo> analysisAssets(Object data) {
        return JsonAnalysisUtil.analysisAssets(data);
    }

    @Override
    public List<AllocateInfo> analysisWXAssets(Object data) {
        return JsonAnalysisUtil.analysisWXAssets(data);
    }

    @Override
    public List<PDItem> analysisPD(Object data) {
        return JsonAnalysisUtil.analysisPD(data);
    }

    @Override
    public List<CentralContract> analysisContract(Object data) {
        return JsonAnalysisUtil.analysisCentralContract(data);
    }

    @Override
    public String getBillApartment(HouseBill bill) {
        return bill.getApartment_name();
    }

    @Override
    public Bundle getApartmentDetailBundle(ApartmentBean.AttributesBean.ApartmentsBean apartmentsBean) {
        Bundle bundle = new Bundle();
        // The id is stored as a string under "apartment_id".
        bundle.putString("apartment_id", apartmentsBean.getId() + "");
        return bundle;
    }

    @Override
    public Bundle getRoomBundle(ApartmentBean.AttributesBean.ApartmentsBean apartmentsBean, ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floorsBean) {
        Bundle bundle = new Bundle();
        // Both ids are stored as strings, and the whole apartment parcel goes under "apartment".
        bundle.putString("floor", floorsBean.getId() + "");
        bundle.putString("apartment_id", apartmentsBean.getId() + "");
        bundle.putParcelable("apartment", apartmentsBean);
        return bundle;
    }

    @Override
    public String getApartmentInfo(ApartmentBean.AttributesBean.ApartmentsBean apartmentsBean) {
        StringBuffer buffer = new StringBuffer();
        // An apartment with 20 rooms, 5 of them empty, gives "（共20间，空置5间）".
        buffer.append("（共").append(apartmentsBean.getRoom_total()).append("间，")
                .append("空置").append(apartmentsBean.getRoom_empty()).append("间）");
        return buffer.toString();
    }

    @Override
    public String getApartmentFloor(ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floor) {
        StringBuffer buffer = new StringBuffer();
        // Floor 3 with 8 rooms, 2 of them empty, gives "3楼 （共8个房间，空置2间）".
        buffer.append(floor.getNum())
                .append("楼")
                .append(" （共")
                .append(floor.getRoom_total())
                .append("个房间，")
                .append("空置")
                .append(floor.getRoom_empty())
                .append("间）");
        return buffer.toString();
    }

    //合同
    @Override
    public String getContractApartment(CentralContract contract) {
        return contract.getApartment_name();
    }

    @Override
    public String getContractEndDate(CentralContract contract) {
        return contract.getEnd_time();
    }

    @Override
    public int getContractEndDateColor(CentralContract contract) {
        // show_status values 0 to 3 each pick a colour resource. Any other value keeps the default
        // set before the switch, which is the same colour as case 0. The result is a resolved
        // colour value, not a resource id.
        int show_status = contract.getShow_status();
        int color = mContext.getResources().getColor(R.color.c_42B377);
        switch (show_status) {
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

    @Override
    public String getContractUserName(Bundle b, CentralContract contract) {
        // Owner contracts show the owner's name, and all others show the customer's name, using
        // the same Bundle test as getContract.
        return b.getString("contract") != null && b.getString("contract").equals("housecontracts") ? contract.getOwner_name() : contract.getCustomer_name();
    }

    @Override
    public Bundle getContractBundle(Bundle b, CentralContract contract) {
        Bundle bundle = new Bundle();
        Contract intentContract = new Contract();
        Contract.AttributesBean attributes = new Contract.AttributesBean();
        // Calling equals on the literal handles a missing "contract" key without a null check.
        // Owner contracts get type "housecontracts" and marker "from_central_owner_list"; all
        // others get "roomcontracts" and "from_central_tenant_list". In both cases the id is set
        // on the contract and on its attributes.
        if ("housecontracts".equals(b.getString("contract"))) {
            intentContract.setId(contract.getId());
            intentContract.setType("housecontracts");
            intentContract.setFrom("from_central_owner_list");
            attributes.setId(contract.getId());
            attributes.setType("housecontracts");
            intentContract.setAttributes(attributes);
        } else {
            intentContract.setId(contract.getId());
            intentContract.setType("roomcontracts");
            intentContract.setFrom("from_central_tenant_list");
            attributes.setId(contract.getId());
            attributes.setType("roomcontracts");
            intentContract.setAttributes(attributes);
        }
        bundle.putSerializable("contract", intentContract);
        return bundle;
    }

    @Override
    public String getBillMoney(Bundle b, HouseBill bill) {
        // Prefixes "¥" to rent_utilities, so "1200" gives "¥1200"; a null value gives "¥null"
        // through string concatenation. The Bundle is not used.
        return "¥" + bill.getRent_utilities();
    }

    @Override
    public String getBillEndDate(Bundle b, HouseBill bill) {
        return bill.getOught_pay_time();
    }

    @Override
    public Bundle getFinanceBundle(HouseBill bill) {
        Bundle bundle = new Bundle();
        // The bill's m_href is passed on under the key "url".
        bundle.putString("url", bill.getM_href());
        return bundle;
    }

    @Override
    public List<OrderItem> analysisOrders(Object object) {
        return JsonAnalysisUtil.analysisOrders(object);
    }

    @Override
    public void getWorkOrder(String keyword, Bundle b) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("search", keyword);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        //工单
        RequestUtil.get(mContext, headerMap, queryMap,
                MyApp.SApiconfig.getUrlGetWorkOrder(), "get_work_order", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getAsset(String keyword, Bundle b) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("keywords", keyword);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        //资产
        RequestUtil.get(mContext, headerMap, queryMap,
                MyApp.SApiconfig.getUrlGetAssets(), "get_assets", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getPD(String keyword, Bundle b) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("keywords", keyword);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        //盘点记录
        RequestUtil.get(mContext, headerMap, queryMap,
                MyApp.SApiconfig.getUrlGetPD(), "get_pd", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getWXAsset(String keyword, Bundle b) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("keywords", keyword);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        //维修记录
        RequestUtil.get(mContext, headerMap, queryMap,
                MyApp.SApiconfig.getUrlGetWXAssets(), "get_wx_assets", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public String getBillName(Bundle b, HouseBill bill) {
        return b.getString("bill") != null && b.getString("bill").equals("house_bill") ? bill.getOwner_name() : bill.getCustomer_name();
    }

    @Override
    public int getBillEndDateColor(Bundle b, HouseBill bill) {
        // Always returns the same colour resource id, whatever the bill. Unlike
        // getContractEndDateColor, it does not resolve the id to a colour value, so callers must
        // resolve it themselves.
        return R.color.c_CCCCCC;
    }
}
