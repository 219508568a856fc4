/*
 * Presenter for a landlord contract list that can be filtered by location and status. The location
 * filter has four levels: city, district, block and area. Each level is requested by its parent's
 * name and comes back through responseSuccess, tagged "get_city" through "get_area", to fill one
 * of four view lists. Contract results come back as "get_contract", handled by the public
 * setContract, which replaces the list. They can also come as "get_contract_by_operate", handled
 * by the private overload, which ends a refresh or load and then replaces or appends. Row colors
 * and status icons come from show_status, and the add button needs a contract-create permission.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.interactor.OwnerContractInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.OwnerContractInteractorImp;
import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.presenter.OwnerContractPresenter;
import com.dalvabex.xiaoshuidi.view.IOwnerContractView;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Title: 房东合同
 * <p/>
 */
public class OwnerContractPresenterImp extends BasePresenterImp implements OwnerContractPresenter {

    private IOwnerContractView IView;
    private OwnerContractInteractor mInteractor;

    public OwnerContractPresenterImp(Context context, IOwnerContractView IView) {
        super(context, IView);
        this.IView = IView;
        mInteractor = new OwnerContractInteractorImp(mContext, this);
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
    public void getDistrict(String cityName) {
        // Each level is looked up by the name picked at the level above; for example, a chosen
        // city name fetches that city's districts.
        mInteractor.getDistrict(cityName);
    }

    @Override
    public void getBlock(String districtName) {
        mInteractor.getBlock(districtName);
    }

    @Override
    public void getArea(String blockName) {
        mInteractor.getArea(blockName);
    }

    @Override
    public void getContract(String area, String showStatus) {
        // The loading shown here is hidden by setContract(Object) before it parses the result.
        showLoading();
        mInteractor.getContract(area, showStatus);
    }

    @Override
    public void setContract(Object result) {
        // Loading is hidden before parsing, so a null parse still clears the spinner while leaving
        // the current list untouched.
        hideLoading();
        List<HouseContract> datas = mInteractor.analysisContract(result);
        if (datas == null) {
            return;
        }
        IView.cleanDatas();
        IView.setContractDatas(datas);
    }

    @Override
    public void getContract(Area area, String showStatus) {
        showLoading();
        // Same as the String overload, but the area is passed as an Area object.
        mInteractor.getContract(area, showStatus);
    }

    @Override
    public String getAddr(HouseContract houseContract) {
        return mInteractor.getAddr(houseContract);
    }

    @Override
    public String getEndDate(HouseContract houseContract) {
        return mInteractor.getEndDate(houseContract);
    }

    @Override
    public String getMoney(HouseContract houseContract) {
        return mInteractor.getMoney(houseContract);
    }

    @Override
    public int getEndDateColor(HouseContract houseContract) {
        return mInteractor.getEndDateColor(houseContract);
    }

    @Override
    public Bundle getContractBundle(HouseContract houseContract) {
        return mInteractor.getContractBundle(houseContract);
    }

    @Override
    public void getContractByStatus(String showStatus, String area) {
        showLoading();
        // Shows loading like the getContract variants before asking for contracts of one status.
        mInteractor.getContractByStatus(showStatus, area);
    }

    @Override
    public void getContract(int page, String operate, String area, String showStatus) {
        // Unlike the other request methods, this paged request shows no loading.
        mInteractor.getContract(page, operate, area, showStatus);
    }

    @Override
    public Bundle getSearchBundle() {
        return mInteractor.getSearchBundle();
    }

    @Override
    public int getStatus(HouseContract contract) {
        // icon_daichuli_lv is the default for status 0 and any unknown value. 1 gives yidaoqi, 2
        // gives yituizu and 3 gives icon_yingchuli.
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
    public int getMoneyColor(HouseContract houseContract) {
        // Green c_42B377 is the default for status 0 and unknown values, and status 3 sets the
        // same green.
        int color = mContext.getResources().getColor(R.color.c_42B377);
        switch (houseContract.getShow_status()) {
            case 1:
                //已到期
                color = mContext.getResources().getColor(R.color.c_FF5153);
                break;
            case 2:
                //已退租
                color = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
            case 3:
                //应处理
                color = mContext.getResources().getColor(R.color.c_42B377);
                break;
        }
        return color;
    }

    @Override
    public void ivTwoClick() {
        // When hasPermission returns false, the click stops here and the add screen is not opened.
        if (!hasPermission(MyApp.permission.isLandlord_contract_create()))
            return;
        IView.skipAddLandlord();
    }

    @Override
    public void responseSuccess(Object result, String tag, String operate) {
        switch (tag) {
            case "get_city":
                IView.setList0Date(mInteractor.analysisCity(result));
                break;
            case "get_district":
                IView.setList1Date(mInteractor.analysisDistrict(result));
                break;
            case "get_block":
                IView.setList2Date(mInteractor.analysisBlock(result));
                break;
            case "get_area":
                IView.setList3Date(mInteractor.analysisArea(result));
                break;
            case "get_contract":
                setContract(result);
                break;
            case "get_contract_by_operate":
                setContract(result, operate);
                break;
        }
    }

    /**
     * Indicators stop before parsing, so a null parse still ends the refresh or load. Any operate
     * other than "operate_refresh" ends the load indicator, and only "operate_load" appends. For
     * example, "operate_refresh" stops the refresh and replaces the list.
     */
    private void setContract(Object result, String operate) {
        if (operate.equals("operate_refresh")) {
            IView.refreshSuccess();
        } else {
            IView.loadSuccess();
        }
        List<HouseContract> datas = mInteractor.analysisContract(result);
        if (datas == null) {
            return;
        }
        if (operate.equals("operate_load")) {
            IView.setContractDatas(datas);
        } else {
            IView.cleanDatas();
            IView.setContractDatas(datas);
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {
        // Only a refresh or a load is ended on error; other operate values change nothing.
        if (operate.equals("operate_refresh")) {
            IView.refreshError();
        } else if (operate.equals("operate_load")) {
            IView.loadError();
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        // Every network failure shows the same network error, whatever the tag.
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
