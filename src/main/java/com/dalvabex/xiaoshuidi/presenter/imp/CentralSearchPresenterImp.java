/*
 * Serves seven kinds of search, chosen by the "search_type" string in the launch Bundle.
 * initialize picks which list the view builds, and search sends the keyword to the matching
 * interactor query. responseSuccess routes each result type to a setter, which parses the data
 * through the interactor, clears the view's old list and fills in the new one. Most row formatting
 * (labels, dates, colors, navigation bundles) is delegated to the interactor. Contract and bill
 * status icons and bill amount colors are mapped here from show_status. Both error callbacks are
 * empty.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.interactor.CentralSearchInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.CentralSearchInteractorImp;
import com.dalvabex.xiaoshuidi.model.AllocateInfo;
import com.dalvabex.xiaoshuidi.model.AssetInfo;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.OrderItem;
import com.dalvabex.xiaoshuidi.model.PDItem;
import com.dalvabex.xiaoshuidi.presenter.CentralSearchPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.view.ICentralSearchView;
import com.jason.mylibrary.adapter.ExpendListViewAdapter;
import com.jason.mylibrary.utils.T;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

public class CentralSearchPresenterImp extends BasePresenterImp implements CentralSearchPresenter {

    private ICentralSearchView     IView;
    private CentralSearchInteractor mInteractor;

    public CentralSearchPresenterImp(Context mContext, ICentralSearchView IView) {
        super(mContext, IView);
        this.IView = IView;
        mInteractor = new CentralSearchInteractorImp(mContext, this);
    }

    @Override
    public void initialize(Bundle bundle) {
        // With no bundle, no type or an unrecognised type, no init method on the view is called.
        if(null == bundle) return;
        String type = bundle.getString("search_type");
        if(TextUtils.isEmpty(type)) return;
        switch (type) {
            case "search_apartment":
                IView.initApartment();
                break;
            case "search_bill":
                IView.initBill();
                break;
            case "search_contract":
                IView.initContract();
                break;
            case "search_work_order":
                IView.initWorkOrder();
                break;

            case "search_asset":
                IView.initAssets();
                break;
            case "search_wx_asset":
                IView.initWXAssets();
                break;

            case "search_pdd":
                IView.initPD();
                break;
        }
    }

    /**
     * Expands every group so all child rows are visible. It is not part of the presenter interface
     * and takes the list and adapter directly.
     */
    public void expandGroup(ExpandableListView elv, ExpendListViewAdapter adapter) {
        for (int i = 0; i < adapter.getGroupCount(); i++)
            elv.expandGroup(i);//expand ExpandableListView
    }

    @Override
    public void search(Bundle bundle, String keyword) {
        if(null == bundle) return;
        String type = bundle.getString("search_type");
        if(TextUtils.isEmpty(type)) return;
        // An empty keyword shows a toast and sends no request; a bad bundle has already returned
        // above without a toast.
        if(TextUtils.isEmpty(keyword)) {
            T.showShort(mContext, "请输入搜索信息");
            return;
        }
        // The loading indicator and the empty view are set before the query, and responseSuccess
        // hides the indicator again.
        showLoading();
        IView.setEmptyView();
        switch (type) {
            case "search_apartment":
                mInteractor.getApartments(keyword);
                break;
            case "search_bill":
                mInteractor.getBill(keyword, bundle);
                break;
            case "search_contract":
                mInteractor.getContract(keyword, bundle);
                break;
            case "search_work_order":
                mInteractor.getWorkOrder(keyword, bundle);
                break;

            case "search_asset":
                mInteractor.getAsset(keyword, bundle);
                break;
            case "search_wx_asset":
                mInteractor.getWXAsset(keyword, bundle);
                break;

            case "search_pdd":
                mInteractor.getPD(keyword, bundle);
                break;
        }
    }

    private void setWorkOrder(Object jsonObject) {
        List<OrderItem> orders = mInteractor.analysisOrders(jsonObject);
        // If parsing gives null, the list already shown stays as it is; unlike the other setters,
        // this one does not clear the list first.
        if(null == orders) return;
        IView.setWorkOrders(orders);
    }

    @Override
    public void notifyDatasetChanged() {
        IView.notifyDatasetChanged();
    }

    @Override
    public void expandGroup() {
        IView.expandGroup();
    }

    @Override
    public String getApartmentInfo(ApartmentBean.AttributesBean.ApartmentsBean aparment) {
        return mInteractor.getApartmentInfo(aparment);
    }

    @Override
    public void apartmentGroupItemClick(ApartmentBean.AttributesBean.ApartmentsBean aparment) {
        IView.skipApartmentDetail(mInteractor.getApartmentDetailBundle(aparment));
    }

    @Override
    public void apartmentChildItemClick(ApartmentBean.AttributesBean.ApartmentsBean aparment, ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floor) {
        IView.skipRoom(mInteractor.getRoomBundle(aparment, floor));
    }

    @Override
    public String getApartmentFloor(ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floor) {
        return mInteractor.getApartmentFloor(floor);
    }

    @Override
    public String getBillApartment(Bundle bundle, HouseBill bill) {
        return mInteractor.getBillApartment(bill);
    }

    @Override
    public String getContractApartment(CentralContract contract) {
        return mInteractor.getContractApartment(contract);
    }

    @Override
    public int getContractStatus(CentralContract contract) {
        // Any show_status outside 0 to 3 keeps this default icon; for example, 5 gives
        // icon_daichuli_lv.
        int status = R.drawable.icon_daichuli_lv;
        switch (contract.getShow_status()) {
            case 0:
                status = R.drawable.icon_daichuli_lv;
                break;
            case 1:
                status = R.drawable.yidaoqi;
                break;
            case 2:
                status = R.drawable.yituizu;
                break;
            case 3:
                status = R.drawable.icon_yingchuli;
                break;
        }
        return status;
    }

    @Override
    public String getContractEndDate(CentralContract contract) {
        return mInteractor.getContractEndDate(contract);
    }

    @Override
    public int getContractEndDateColor(CentralContract contract) {
        return mInteractor.getContractEndDateColor(contract);
    }

    @Override
    public String getContractUserName(Bundle bundle, CentralContract contract) {
        return mInteractor.getContractUserName(bundle, contract);
    }

    @Override
    public Bundle getContractBundle(Bundle bundle, CentralContract contract) {
        return mInteractor.getContractBundle(bundle, contract);
    }

    @Override
    public String getBillName(Bundle bundle, HouseBill bill) {
        return mInteractor.getBillName(bundle, bill);
    }

    @Override
    public String getBillMoney(Bundle bundle, HouseBill bill) {
        return mInteractor.getBillMoney(bundle, bill);
    }

    @Override
    public int getBillStatus(HouseBill bill) {
        // Bills use a different icon set from contracts for the same numbers; statuses outside 0
        // to 3 keep the default.
        int status = R.drawable.icon_daichuli_lv;
        switch (bill.getShow_status()) {
            case 0:
                status = R.drawable.icon_daichuli_lv;
                break;
            case 1:
                status = R.drawable.icon_yingchuli;
                break;
            case 2:
                status = R.drawable.icon_overdue;
                break;
            case 3:
                status = R.drawable.yizhifu;
                break;
        }
        return status;
    }

    @Override
    public String getBillEndDate(Bundle bundle, HouseBill bill) {
        return mInteractor.getBillEndDate(bundle, bill);
    }

    @Override
    public int getBillEndDateColor(Bundle bundle, HouseBill bill) {
        return mInteractor.getBillEndDateColor(bundle, bill);
    }

    @Override
    public int getBillMoneyColor(HouseBill bill) {
        // Statuses 0 to 3 resolve to actual color ints; any other status returns this initial
        // R.color value unchanged.
        int color = R.color.c_42B377;
        switch (bill.getShow_status()) {
            case 0://待处理
                color = mContext.getResources().getColor(R.color.c_42B377);
                break;
            case 1://应处理
                color = mContext.getResources().getColor(R.color.orange_FFAE52);
                break;
            case 2://逾期欠款
                color = mContext.getResources().getColor(R.color.c_FF5153);
                break;
            case 3://已支付
                color = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
        }
        return color;
    }

    @Override
    public void billClick(HouseBill bill) {
        IView.skipBill(mInteractor.getFinanceBundle(bill));
    }

    @Override
    public void showLoading() {
        IView.showLoading();
    }

    @Override
    public void hideLoading() {
        IView.hideLoading();
    }

    @Override
    public void networkError(Request request, Exception e, String type) {

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String json, String type) {

    }

    @Override
    public void responseSuccess(Object jsonObject, String type, String msg) {
        // Hidden once here for every result type, so each setter's own hideLoading call repeats
        // it.
        hideLoading();
        LogUtil.log(type, jsonObject);
        switch (type) {
            case "get_apartment"://房源
                setApartment(jsonObject);
                break;
            case "get_contract"://契约
                setContract(jsonObject);
                try {
                    // Logs each element of data.attributes.results one by one. Any parse failure
                    // is printed and ignored, and the contract list set above stays in place.
                    JSONArray results = new JSONArray(JsonUtils.getJsonValue(String.valueOf(jsonObject), "data", "attributes", "results"));
                    for (int i = 0; i < results.length(); ++i) {
                        LogUtil.log(results.opt(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "get_bill"://账单
                setBill(jsonObject);
                break;
            case "get_work_order":
                setWorkOrder(jsonObject);
                break;

            case "get_assets"://资产
                setAssets(jsonObject);
                break;

            case "get_wx_assets"://维修资产
                setWXAssets(jsonObject);
                break;

            case "get_pd"://盘点
                setPDDatas(jsonObject);
                break;
        }
    }

    private void setContract(Object jsonObject) {
        hideLoading();
        List<CentralContract> contracts = mInteractor.analysisContract(jsonObject);
        // Clearing before setting makes each search replace the previous results instead of adding
        // to them.
        IView.cleanContracts();
        IView.setContracts(contracts);
    }

    private void setBill(Object jsonObject) {
        hideLoading();
        List<HouseBill> bills = mInteractor.analysisBills(jsonObject);
        IView.clearBills();
        IView.setBills(bills);
    }

    private void setAssets(Object data) {
        hideLoading();
        List<AssetInfo> assets = mInteractor.analysisAssets(data);
        IView.clearAssets();
        IView.setAssets(assets);
    }

    private void setWXAssets(Object data) {
        hideLoading();
        List<AllocateInfo> assets = mInteractor.analysisWXAssets(data);
        IView.clearWXAssets();
        IView.setWXAssets(assets);
    }

    private void setPDDatas(Object data) {
        hideLoading();
        List<PDItem> assets = mInteractor.analysisPD(data);
        IView.clearPD();
        IView.setPDs(assets);
    }

    private void setApartment(Object jsonObject) {
        // The floor list is derived from the same parsed apartments, so both lists always reflect
        // the same search.
        List<ApartmentBean.AttributesBean.ApartmentsBean> aparments = mInteractor.analysisApartment(jsonObject);
        IView.clearApartment();
        IView.setApartment(aparments);
        IView.clearFloor();
        IView.setFloor(mInteractor.getFloor(aparments));
    }
}
