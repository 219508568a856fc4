/*
 * Drives the rent-bill list screen: view events are handed to CentralTenantBillInteractor, and
 * parsed results are pushed back to ICentralTenantBillView. Most methods pass straight through.
 * The presenter's own logic is in two places: mapping a bill's show_status to a money color, and
 * routing request results by tag and by the operate value. The operate string given to getBill
 * comes back as mIntentUrl. It decides whether the new rows are appended, replace a refreshed
 * list, or replace the list after a first load.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.CentralTenantBillInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.CentralTenantBillInteractorImp;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBillMaster;
import com.dalvabex.xiaoshuidi.presenter.CentralTenantBillPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.ICentralTenantBillView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc : 公寓房租租户详情P层
 */
public class CentralTenantBillPresenterImp extends BasePresenterImp implements CentralTenantBillPresenter {

    private ICentralTenantBillView IView;
    private CentralTenantBillInteractor mInteractor;

    public CentralTenantBillPresenterImp(Context context, ICentralTenantBillView view) {
        super(context, view);
        this.IView = view;
        // mContext is the field set by the base constructor, so the interactor can only be built
        // after super(). The interactor also receives this presenter as its owner.
        mInteractor = new CentralTenantBillInteractorImp(mContext, this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void initData(Bundle bundle) {
        IView.setTitle(mInteractor.getTitle(bundle));
    }

    @Override
    public void getBundle(Intent data) {
        IView.setBundle(mInteractor.getBundle(data));
    }

    @Override
    public String getApartmentName(Bundle bundle, HouseBillMaster bill) {
        return mInteractor.getApartmentName(bundle,bill);
    }

    @Override
    public String getEndDate(Bundle bundle, HouseBillMaster bill) {
        return mInteractor.getEndDate(bundle,bill);
    }

    @Override
    public String getName(Bundle bundle, HouseBillMaster bill) {
        return mInteractor.getName(bundle,bill);
    }

    @Override
    public String getMoney(Bundle bundle, HouseBillMaster bill) {
        return mInteractor.getMoney(bundle,bill);
    }

    @Override
    public void billClick(HouseBillMaster bill) {
        // The extras for the next screen are built by the interactor from the tapped bill; the
        // view only navigates with them.
        IView.skipBill(mInteractor.getFinanceBundle(bill));
    }

    @Override
    public int getEndDateColor(Bundle bundle, HouseBillMaster bill) {
        return mInteractor.getEndDateColor(bundle,bill);
    }

    @Override
    public Bundle getSearchBundle(Bundle bundle) {
        return mInteractor.getSearchBundle(bundle);
    }

    @Override
    public ArrayList<String> convertApartments(List<ApartmentIndex> apartments) {
        return mInteractor.convertApartments(apartments);
    }

    @Override
    public ArrayList<ApartmentIndex.FloorsBean> convertFloors(List<ApartmentIndex> apartments, int position) {
        return mInteractor.convertFloors(apartments, position);
    }

    /**
     * Passes every filter through unchanged. operate is sent with the request and returned in
     * the callbacks, where it picks between load-more, refresh and first-load handling.
     */
    @Override
    public void getBill(Bundle bundle, String apartId, String floorId, int showStatus, String startTime, String endTime, int loadedCount, String operate) {
        mInteractor.getBill(bundle, apartId, floorId, showStatus, startTime, endTime, loadedCount, operate);
    }

    @Override
    public int getMoneyColor(HouseBillMaster bill) {
        // Statuses 0 and 1 share c_42B377, 2 and 6 share c_FF5153, 3 and 4 share c_CCCCCC, and 5
        // gets orange_FFAE52; any other status matches no case and keeps this starting value. For
        // example, show_status 5 resolves orange_FFAE52 through the context's resources.
        int color = R.color.c_42B377;
        switch (bill.getShow_status()) {
            case 0:
                color = mContext.getResources().getColor(R.color.c_42B377);
                break;
            case 1:
                color = mContext.getResources().getColor(R.color.c_42B377);
                break;
            case 2:
                color = mContext.getResources().getColor(R.color.c_FF5153);
                break;
            case 3:
                color = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
            case 4:
                color = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
            case 5:
                color = mContext.getResources().getColor(R.color.orange_FFAE52);
                break;
            case 6:
                color = mContext.getResources().getColor(R.color.c_FF5153);
                break;
        }
        return color;
    }

    @Override
    public void getApartmentIndex() {
        mInteractor.getApartmentIndex();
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
    public void responseSuccess(Object obj, String tag, String mIntentUrl) {
        LogUtil.log(tag,obj);
        // Results are routed by the tag the request was made with; an unknown tag is only logged.
        switch (tag) {
            //租金账单——获取数据
            case "get_bill":
                // The bill list and the status data are both parsed from the same response object,
                // bills first.
                setBills(obj, mIntentUrl);
                IView.setStatusDatas(mInteractor.analysisStatusIndex(obj));
                break;
            //租金账单——获取公寓信息
            case "get_apartment_index":
                IView.setApartmentIndex(mInteractor.analysisApartmentIndex(obj));
                break;
        }
    }

    /**
     * 设置账单数据集
     */
    private void setBills(Object obj, String mIntentUrl) {
        // operate_load appends the page to the rows already shown. operate_refresh and any other
        // value, such as a first load, clear the list before setting it; without clearBills, old
        // and new rows would appear together. Only the default branch hides the loading indicator,
        // while load and refresh signal loadSuccess or refreshSuccess instead.
        List<HouseBillMaster> mLayoutList = mInteractor.analysisBills(obj);
        switch (mIntentUrl) {
            case "operate_load":
                IView.loadSuccess();
                IView.setBills(mLayoutList);
                break;
            case "operate_refresh":
                IView.refreshSuccess();
                IView.clearBills();
                IView.setBills(mLayoutList);
                break;
            default:
                hideLoading();
                IView.clearBills();
                IView.setBills(mLayoutList);
                break;
        }
    }

    @Override
    public void responseError(final Request request, Response response, Exception e, String tag, String mIntentUrl) {
        // Only refresh and load failures reach the view, so it can stop the matching indicator;
        // any other operate value gets no view call here.
        if(mIntentUrl.equals("operate_refresh")) {
            IView.refreshError();
        } else if(mIntentUrl.equals("operate_load")) {
            IView.loadError();
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        // Every network failure shows the same error, whatever the tag or operate value.
        IView.showNetworkError();
    }

}
