/*
 * Presenter for the landlord bill list. getBill shows loading and asks the interactor for a page.
 * The result comes back under "get_bill", and setBills parses it and writes it to the view. Errors
 * under that tag go to endBillRequest, so loading and the pull indicators stop. It also maps each
 * bill's show_status, 0 to 3, to a money color, a status label and a status image, and passes row
 * text lookups through to the interactor.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.OwnerBillInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.OwnerBillInteractorImp;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.presenter.OwnerBillPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IOwnerBillView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Title: 房东账单列表
 * <p/>
 */
public class OwnerBillPresenterImp extends BasePresenterImp implements OwnerBillPresenter {

    private IOwnerBillView IView;
    private OwnerBillInteractor mInteractor;

    public OwnerBillPresenterImp(Context context, IOwnerBillView IView) {
        super(context, IView);
        this.IView = IView;
        mInteractor = new OwnerBillInteractorImp(mContext, this);
    }

    /**
     * Builds only the base presenter, so IView and mInteractor stay unset with this constructor.
     */
    public OwnerBillPresenterImp(Context context) {
        super(context);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void responseSuccess(Object result, String tag, String operate) {
        LogUtil.log(tag, result);
        // An apartment index result is parsed by the interactor and handed to the view. Other tags
        // are ignored.
        switch (tag) {
            case "get_bill":
                setBills(result, operate);
                break;
            case "get_apartment_index":
                IView.setApartmentIndex(mInteractor.analysisApartmentIndex(result));
                break;
        }
    }

    /**
     * "operate_load" appends the next page without clearing. "operate_refresh" ends the refresh
     * and replaces the list. Any other operate is treated as a plain request and replaces the
     * list. Every branch hides the loading shown by getBill.
     */
    private void setBills(Object result, String operate) {
        List<HouseBill> bills = mInteractor.analysisBill(result);
        hideLoading();
        if (operate.equals("operate_load")) {
            IView.loadSuccess();
            IView.setBills(bills);
        } else if (operate.equals("operate_refresh")) {
            IView.refreshSuccess();
            IView.clearBills();
            IView.setBills(bills);
        } else {
            IView.clearBills();
            IView.setBills(bills);
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {
        if ("get_bill".equals(tag)) {
            // Only bill requests are ended here; a failed apartment index call leaves the screen
            // unchanged.
            endBillRequest(operate);
        }
    }

    /**
     * Hides the loading shown by getBill and stops the load or refresh indicator. A null operate
     * stops both indicators.
     */
    private void endBillRequest(String operate) {
        hideLoading();
        if (operate == null || operate.equals("operate_load")) {
            IView.loadSuccess();
        }
        if (operate == null || operate.equals("operate_refresh")) {
            IView.refreshSuccess();
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        if ("get_bill".equals(tag)) {
            // networkError has no operate, so null is passed. That stops both indicators, since
            // the failed request may have been a load or a refresh.
            endBillRequest(null);
        }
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
    public void getApartmentIndex() {
        // The result comes back through responseSuccess under "get_apartment_index".
        mInteractor.getApartmentIndex();
    }

    @Override
    public void getBill(Bundle bundle, int page, String operate) {
        // The loading shown here is hidden in setBills for every operate.
        showLoading();
        mInteractor.getBill(bundle, page, operate);
    }

    @Override
    public String getEndDate(Bundle bundle, HouseBill houseBill) {
        // Row text for the end date, name and money is derived by the interactor from the bundle
        // and the bill.
        return mInteractor.getEndDate(bundle, houseBill);
    }

    @Override
    public String getName(Bundle bundle, HouseBill houseBill) {
        return mInteractor.getName(bundle, houseBill);
    }

    @Override
    public String getMoney(Bundle bundle, HouseBill houseBill) {
        return mInteractor.getMoney(bundle, houseBill);
    }

    @Override
    public int getMoneyColor(HouseBill houseBill) {
        // Grey c_ACACAC is the default for status 0 and for any value outside 1 to 3. For example,
        // status 2 gives c_FF5153.
        int res = mContext.getResources().getColor(R.color.c_ACACAC);
        switch (houseBill.getShow_status()) {
            case 0:
                break;
            case 1:
                res = mContext.getResources().getColor(R.color.orange_FFAE52);
                break;
            case 2:
                res = mContext.getResources().getColor(R.color.c_FF5153);
                break;
            case 3:
                res = mContext.getResources().getColor(R.color.c_63B8FF);
                break;
        }
        return res;
    }

    @Override
    public String getStatusName(Bundle bundle, HouseBill houseBill) {
        String statusName = "";
        // Status 2 shows the bill's own ro_delay text instead of a fixed label. An unknown status
        // gives an empty string.
        switch (houseBill.getShow_status()) {
            case 0:
                statusName = "待处理";
                break;
            case 1:
                statusName = "应处理";
                break;
            case 2:
                statusName = houseBill.getRo_delay();
                break;
            case 3:
                statusName = "已处理";
                break;
        }
        return statusName;
    }

    @Override
    public Drawable getStatusImg(HouseBill houseBill) {
        // haved_bohui is returned only when show_status is outside 0 to 3, because each of those
        // cases replaces it.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.haved_bohui);
        switch (houseBill.getShow_status()) {
            case 0:
                drawable = mContext.getResources().getDrawable(R.drawable.wating_handle);
                break;
            case 1:
                drawable = mContext.getResources().getDrawable(R.drawable.waiting_fee);
                break;
            case 2:
                drawable = mContext.getResources().getDrawable(R.drawable.delaying_fee);
                break;
            case 3:
                drawable = mContext.getResources().getDrawable(R.drawable.having_fee);
                break;
        }
        return drawable;
    }

    @Override
    public void billClick(HouseBill houseBill) {
        // Opening the bill detail is left to the view.
        IView.skipBill(houseBill);
    }
}
