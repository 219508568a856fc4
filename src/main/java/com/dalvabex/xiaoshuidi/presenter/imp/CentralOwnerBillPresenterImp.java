/*
 * Drives a central bill list with an apartment and floor picker, backed by a
 * CentralOwnerBillInteractorImp that calls back into this presenter. getApartmentIndex and getBill
 * start requests. responseSuccess routes get_apartment_index replies to the view's apartment
 * index, and get_bill replies to setBills. setBills uses the operate string from the request to
 * append, refresh, or replace on first load. Row strings and end-date colours come from the
 * interactor, while amount colours and status icons are picked here from show_status with the same
 * mapping BillPresenterImp uses.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.CentralOwnerBillInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.CentralOwnerBillInteractorImp;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.presenter.CentralOwnerBillPresenter;
import com.dalvabex.xiaoshuidi.view.ICentralOwnerBillView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CentralOwnerBillPresenterImp extends BasePresenterImp implements CentralOwnerBillPresenter {
    private ICentralOwnerBillView IView;
    private CentralOwnerBillInteractor mInteractor;

    public CentralOwnerBillPresenterImp(Context mContext, ICentralOwnerBillView IView) {
        super(mContext, IView);
        this.IView = IView;
        // Passing this presenter makes the interactor's replies arrive in responseSuccess,
        // responseError and networkError.
        mInteractor = new CentralOwnerBillInteractorImp(mContext, this);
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
    public void getBundle(Intent intent) {
        IView.setBundle(mInteractor.getBundle(intent));
    }

    @Override
    public String getApartmentName(Bundle bundle, HouseBill bill) {
        return mInteractor.getApartmentName(bundle,bill);
    }

    @Override
    public String getEndDate(Bundle bundle, HouseBill bill) {
        return mInteractor.getEndDate(bundle,bill);
    }

    @Override
    public String getName(Bundle bundle, HouseBill bill) {
        return mInteractor.getName(bundle,bill);
    }

    @Override
    public String getMoney(Bundle bundle, HouseBill bill) {
        return mInteractor.getMoney(bundle,bill);
    }

    @Override
    public void billClick(HouseBill bill) {
        // The interactor builds a Bundle from the tapped bill, and the view uses it to open the
        // bill screen.
        IView.skipBill(mInteractor.getFinanceBundle(bill));
    }

    @Override
    public int getEndDateColor(Bundle bundle, HouseBill bill) {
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

    /**
     * Floors come back as ApartmentIndex.FloorsBean objects for the apartment at position, not as
     * display strings.
     */
    @Override
    public ArrayList<ApartmentIndex.FloorsBean> convertFloors(List<ApartmentIndex> apartments, int position) {
        return mInteractor.convertFloors(apartments,position);
    }

    @Override
    public void getBill(Bundle bundle, String apartmentId, String statusName, int loadedCount, String operate) {
        // The indicator is shown only for requests with an empty operate. Only the first-load branch
        // of setBills hides it.
        if (TextUtils.isEmpty(operate)){
            showLoading();
        }
        mInteractor.getBill(bundle,apartmentId,statusName,loadedCount,operate);
    }

    @Override
    public int getMoneyColor(HouseBill bill) {
        int color;
        // Codes 0 to 3 map to resolved colours. For example, show_status 1 gives orange_FFAE52 and
        // show_status 3 gives c_CCCCCC.
        switch (bill.getShow_status()){
            case 0: //待处理
                color = mContext.getResources().getColor(R.color.c_42B377);
                break;
            case 1://应处理
                color = mContext.getResources().getColor(R.color.orange_FFAE52);
                break;
            case 2://逾期
                color = mContext.getResources().getColor(R.color.c_FF5153);
                break;
            case 3://已支付
                color = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
            default:
                color = R.color.c_42B377;
                break;
        }
        return color;
    }

    @Override
    public int getStatus(HouseBill bill) {
        int icon;
        // Returns a drawable id. Any code outside 0 to 3 reuses the icon for code 0.
        switch (bill.getShow_status()){
            case 0: //待处理
                icon = R.drawable.icon_daichuli_lv;
                break;
            case 1://应处理
                icon = R.drawable.icon_yingchuli;
                break;
            case 2://逾期
                icon = R.drawable.icon_overdue;
                break;
            case 3://已支付
                icon = R.drawable.yizhifu;
                break;
            default:
                icon = R.drawable.icon_daichuli_lv;
                break;
        }
        return icon;
    }

    @Override
    public void getApartmentIndex() {
        mInteractor.getApartmentIndex();
    }

    @Override
    public void responseSuccess(Object object, String tag, String operate) {
        // Tag-to-index mapping first, then dispatch. An unrecognised tag stays -1 and is ignored.
        int i=-1;
        switch (tag){
            case "get_apartment_index":
                i=0;
                break;
            case "get_bill":
                i=1;
                break;
        }
        switch (i){
            case 0:
                IView.setApartmentIndex(mInteractor.analysisApartmentIndex(object));
                break;
            case 1:
                setBills(object,operate);
                break;
        }
    }

    private void setBills(Object object, String operate) {

        // Parsed once, before branching on operate, so every path shows the same bills.
        List<HouseBill> lists = mInteractor.analysisBills(object);

        // operate_load appends after the rows already shown, and operate_refresh clears first. Any
        // other value is the first load and also hides the indicator shown by getBill.
        if (operate.equals("operate_load")){
            IView.loadSuccess();
            IView.setBills(lists);
        }else if (operate.equals("operate_refresh")){
            IView.refreshSuccess();
            IView.clearBills();
            IView.setBills(lists);
        }else{
            hideLoading();
            IView.clearBills();
            IView.setBills(lists);
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {
        // Only refresh and load-more failures reach the view. Other operate values produce no call
        // here.
        if (operate.equals("operate_refresh")){
            IView.refreshError();
        }else if (operate.equals("operate_load")){
            IView.loadError();
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        IView.showNetworkError();
    }

    @Override
    public void showLoading() {
        IView.showLoading();
    }

    @Override
    public void hideLoading() {
        IView.hideLoading();
    }
}
