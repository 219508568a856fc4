/*
 * Drives a central contract list that serves two kinds of contract, chosen by the contract_type
 * int in the screen's Bundle: 0 versus any other value. Requests go to a
 * CentralContractInteractorImp that reports back through responseSuccess, responseError and
 * networkError, and parsed contracts and apartment indexes are pushed into the
 * ICentralContractView. Status icons, status names, colours and title icons are derived here from
 * contract_type and show_status, while row text comes from the interactor. The operate string
 * passed to getContract decides whether its reply appends, refreshes, or replaces the list on
 * first load.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.interactor.CentralContractInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.CentralContractInteractorImp;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.presenter.CentralContractPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.MyTextHelper;
import com.dalvabex.xiaoshuidi.view.ICentralContractView;
import com.jason.mylibrary.utils.T;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CentralContractPresenterImp extends BasePresenterImp implements CentralContractPresenter {
    /**
     * Same view that is passed to the base class, kept with its ICentralContractView type for the
     * contract-specific calls.
     */
    private ICentralContractView IView;
    private CentralContractInteractor mInteractor;
    public CentralContractPresenterImp(Context mContext, ICentralContractView IView) {
        super(mContext, IView);
        this.IView = IView;
        // The interactor reports its replies back to this presenter, so request results arrive in
        // responseSuccess and the error methods.
        mInteractor = new CentralContractInteractorImp(mContext,this);
    }


    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public String getApartmentName(CentralContract contract) {
        return mInteractor.getApartmentName(contract);
    }

    @Override
    public String getEndDate(CentralContract contract) {
        return mInteractor.getEndDate(contract);
    }

    @Override
    public String getMoney(HouseContract contract) {
        return mInteractor.getMoney(contract);
    }

    @Override
    public int getEndDateColor(CentralContract centralContract) {
        return mInteractor.getEndDateColor(centralContract);
    }

    @Override
    public Bundle getContractBundle(Bundle bundle, CentralContract centralContract) {
        return mInteractor.getContractBundle(bundle,centralContract);
    }

    @Override
    public Bundle getSearchBundle(Bundle bundle) {
        return mInteractor.getSearchBundle(bundle);
    }

    @Override
    public int getStatus(CentralContract contract) {
        int icon;
        // Returns a drawable id per show_status. Here codes 1 and 2 map to the yidaoqi and yituizu
        // icons, and any unknown code reuses the icon for code 0.
        switch (contract.getShow_status()){
            case 0: //待处理
                icon = R.drawable.icon_daichuli_lv;
                break;
            case 1:
                icon = R.drawable.yidaoqi;
                break;
            case 2:
                icon = R.drawable.yituizu;
                break;
            case 3:
                icon = R.drawable.icon_yingchuli;
                break;
            default:
                icon = R.drawable.icon_daichuli_lv;
                break;
        }
        return icon;
    }

    @Override
    public String getStatusName(Bundle bundle, CentralContract contract) {
        String name = "";
        // For contract_type 0 the label is the server-sent show_status_name passed through
        // MyTextHelper.value. Otherwise it is a fixed label per code, and a code outside 0 to 3
        // leaves the empty string.
        if (bundle.getInt("contract_type")==0){//租客
            name = MyTextHelper.value(contract.show_status_name);
        }else{
            switch (contract.getShow_status()){
                case 0:
                    name = "待处理";
                    break;
                case 1:
                    name = "已驳回";
                    break;
                case 2:
                    name = "已退租";
                    break;
                case 3:
                    name = "应处理";
                    break;
            }
        }
        return name;
    }

    @Override
    public int getStatusColor(Bundle bundle, CentralContract contract) {
        // Type-0 contracts use the server-sent show_status_color, and Color.parseColor throws
        // IllegalArgumentException for a string it does not recognise. Other types, or a null
        // contract or colour, fall back to getEndDateColor.
        if (bundle.getInt("contract_type")==0){
            if (contract!=null && contract.show_status_color!=null){
                return Color.parseColor(contract.show_status_color);
            }
        }
        return getEndDateColor(contract);
    }

    @Override
    public int getMoneyColor(HouseContract landlordContract) {
        int color;
        // The order differs from the bill presenters: here 1 gives the c_FF5153 colour and 3 gives
        // orange_FFAE52.
        switch (landlordContract.getShow_status()){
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
            default:
                color = R.drawable.weichuzhang;
                break;
        }
        return color;
    }

    @Override
    public void getApartmentIndex() {
        mInteractor.getApartmentIndex();
    }

    @Override
    public ArrayList<String> convertApartments(List<ApartmentIndex> apartments) {
        return mInteractor.convertApartments(apartments);
    }

    @Override
    public ArrayList<String> convertFloors(List<ApartmentIndex> apartments, int position) {
        return mInteractor.convertFloors(apartments,position);
    }

    @Override
    public String getUserName(Bundle bundle, CentralContract contract) {
        return mInteractor.getUserName(bundle,contract);
    }

    @Override
    public int getTitleIcon(Bundle bundle, CentralContract centralContract) {
        // The icon family comes from contract_type, and show_status 2 picks the grey variant. For
        // example, type 1 with status 2 gives icon_yezhu_gray, and type 0 with status 1 gives
        // icon_zuke_blue.
        if (bundle.getInt("contract_type")==0){
            if (centralContract.getShow_status()==2){
                return R.drawable.icon_zuke_gray;
            }else{
                return R.drawable.icon_zuke_blue;
            }
        }else{//房东
            if (centralContract.getShow_status()==2){
                return R.drawable.icon_yezhu_gray;
            }else{
                return R.drawable.icon_yezhu_blue;
            }
        }
    }

    @Override
    public void getContract(Bundle bundle, String apartmentId, String statusName, int loadedCount, String operate) {
        // The indicator is shown only when operate is empty, on the first load. Refreshes and
        // load-more run without it.
        if (TextUtils.isEmpty(operate)){
            showLoading();
        }
        mInteractor.getContract(bundle,apartmentId,statusName,loadedCount,operate);
    }

    @Override
    public void ivTwoClick(Bundle bundle) {
        // Each role needs its own create permission from MyApp.permission. A failing check shows a
        // short no_permission toast and returns before any screen opens.
        if (!mInteractor.isLandlord(bundle) && !MyApp.permission.isCustomer_contract_create()){
            T.showShort(mContext,mContext.getResources().getString(R.string.no_permission));
            return;
        }
        if (mInteractor.isLandlord(bundle) && !MyApp.permission.isLandlord_contract_create()){
            T.showShort(mContext,mContext.getResources().getString(R.string.no_permission));
            return;
        }
        // The screen to open is chosen from contract_type == 1, independently of the isLandlord
        // result used for the permission checks above.
        if (bundle.getInt("contract_type")==1) {
            IView.skipAddCentralLandlord();
        }else{
            IView.skipAddCentralTenant();
        }
    }

    @Override
    public void responseSuccess(Object object, String tag, String operate) {
        LogUtil.log(tag,object);
        // Maps the tag to an index first and then dispatches on it. An unrecognised tag keeps -1,
        // so nothing happens.
        int i=-1;
        switch (tag){
            case "get_apartment_index":
                i=0;
                break;
            case "get_contract":
                i=1;
                break;
        }
        switch (i){
            case 0:
                IView.setApartmentIndex(mInteractor.analysisApartmentIndex(object));
                break;
            case 1:
                setcontract(object,operate);
                break;
        }
    }

    private void setcontract(Object object, String operate) {

        // Parsed once before branching, so every operate path shows the same list.
        List<CentralContract> lists = mInteractor.analysisContract(object);

        // operate_load appends, and operate_refresh clears and replaces. Any other value is
        // treated as the first load, which also hides the indicator shown by getContract.
        if (operate.equals("operate_load")){
            IView.loadSuccess();
            IView.setContractDatas(lists);
        }else if (operate.equals("operate_refresh")){
            IView.refreshSuccess();
            IView.cleanDatas();
            IView.setContractDatas(lists);
        }else{
            hideLoading();
            IView.cleanDatas();
            IView.setContractDatas(lists);
            ArrayList<String> strings = mInteractor.analysisStatus(object);
            // Status options are read from the reply only on first load, so refresh and load-more
            // keep the status list already set.
            IView.setStatus(strings);
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {
        // Only refresh and load-more get an error callback. A failed first load makes no view call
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
