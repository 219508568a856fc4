/*
 * Drives a bill list screen whose picker narrows the list by city, district, block and area.
 * Requests go to a BillInteractorImp that is built with this presenter as its callback, and
 * replies come back through responseSuccess, responseError and networkError, which push parsed
 * data into the IBillView. Replies tagged get_bill replace the list. Replies tagged
 * get_bill_by_operate append or replace depending on the operate string that travelled with the
 * request. Per-row text and end-date colours come from the interactor, while amount colours and
 * status icons are picked here from each bill's show_status.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.BillInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.BillInteractorImp;
import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.presenter.BillPresenter;
import com.dalvabex.xiaoshuidi.view.IBillView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class BillPresenterImp extends BasePresenterImp implements BillPresenter {
    /**
     * Same view object that is handed to the base class, kept here with its IBillView type so the
     * bill-specific view calls can be made.
     */
    private IBillView IView;
    private BillInteractor mInteractor;

    public BillPresenterImp(Context mContext, IBillView IView) {
        super(mContext, IView);
        this.IView = IView;
        // The interactor gets this presenter as its listener, so every network reply it produces
        // returns through the response methods below.
        mInteractor = new BillInteractorImp(mContext, this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void getCity() {
        mInteractor.getCity();
    }

    @Override
    public void getDistrict(String city_id) {
        mInteractor.getDistrict(city_id);
    }

    @Override
    public void getBlock(String region_id) {
        mInteractor.getBlock(region_id);
    }

    @Override
    public void getArea(String block_id) {
        mInteractor.getArea(block_id);
    }

    @Override
    public void getBill(Bundle bundle, String area, String status) {
        // In this class hideLoading is called only from setBill(Object), the path for get_bill
        // replies.
        showLoading();
        mInteractor.getBill(bundle,area,status);
    }

    @Override
    public void setBill(Object object){
        // Hides the indicator before parsing, so it goes away even when the reply parses to null.
        hideLoading();
        List<HouseBill> list = mInteractor.analysisBill(object);
        // A null parse result leaves the rows already on screen untouched rather than clearing
        // them.
        if (list==null)
            return;
        // Clearing before adding makes this path always replace the list, never append to it.
        IView.cleanDatas();
        IView.setDatas(list);
    }

    @Override
    public void getBill(Area area, Bundle bundle, String status) {
        showLoading();
        mInteractor.getBill(area,bundle,status);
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
    public String getAddr(Bundle bundle, HouseBill bill) {
        return mInteractor.getAddr(bundle,bill);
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
        // The interactor turns the tapped bill into a Bundle, and the view uses it to open the
        // bill screen.
        IView.skipBill(mInteractor.getFinanceBundle(bill));
    }

    @Override
    public void getBillByStatus(String status, Bundle bundle, String area) {
        showLoading();
        mInteractor.getBillByStatus(status,bundle,area);
    }

    @Override
    public int getEndDateColor(Bundle bundle, HouseBill bill) {
        return mInteractor.getEndDateColor(bundle,bill);
    }

    @Override
    public void getBill(Bundle bundle, int page, String operate, String area, String status) {
        // Unlike the other getBill overloads this shows no loading indicator. Progress ends
        // through refreshSuccess/loadSuccess or refreshError/loadError, depending on operate.
        mInteractor.getBill(bundle,page,operate,area,status);
    }

    @Override
    public Bundle getSearchBundle(Bundle bundle) {
        return mInteractor.getSearchBundle(bundle);
    }

    @Override
    public int getMoneyColor(HouseBill bill) {
        int color;
        // Returns a resolved colour value for show_status 0 to 3. For example, a bill with
        // show_status 2 gets the colour of R.color.c_FF5153.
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
        // Returns a drawable resource id rather than a Drawable. Any code outside 0 to 3 falls
        // back to the same icon as code 0.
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
    public void responseSuccess(Object object, String tag, String operate) {
        // Dispatches on the request tag. The four location tags fill the view's four picker lists
        // in city, district, block, area order, and a tag not listed here produces no view call.
        switch (tag){
            case "get_city":
                IView.setList0Date(mInteractor.analysisCity(object));
                break;
            case "get_district":
                IView.setList1Date(mInteractor.analysisDistrict(object));
                break;
            case "get_block":
                IView.setList2Date(mInteractor.analysisBlock(object));
                break;
            case "get_area":
                IView.setList3Date(mInteractor.analysisArea(object));
                break;
            case "get_bill":
                setBill(object);
                break;
            case "get_bill_by_operate":
                setBill(object,operate);
                break;
        }
    }

    private void setBill(Object object, String operate) {
        // The refresh or load widget is stopped before parsing, so it stops even when the reply
        // parses to null.
        if (operate.equals("operate_refresh")){
            IView.refreshSuccess();
        }else{
            IView.loadSuccess();
        }
        List<HouseBill> list = mInteractor.analysisBill(object);
        if (list==null)
            return;
        // Only operate_load appends. For example, 10 parsed bills are added after the rows already
        // shown, while refresh and any other value clear the list first.
        if (operate.equals("operate_load")){
            IView.setDatas(list);
        }else{
            IView.cleanDatas();
            IView.setDatas(list);
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {
        // Only refresh and load-more get a view callback on error; any other operate value
        // produces no view call here.
        if (operate.equals("operate_refresh")){
            IView.refreshError();
        }else if (operate.equals("operate_load")){
            IView.loadError();
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        // Every network failure shows the same error, whatever the tag.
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
