/*
 * Drives the house detail screen. getHouseDetail saves the request bundle and asks the interactor
 * for data. The "get_house_detal" reply then goes to initData, which parses it into mHouseDetail
 * and fills every field in read-only mode. editClickEvent makes the fields editable,
 * tvTwoClickEvent sends the update, and the "upd_house" reply restores read-only mode. Edit,
 * delete, add-room and meter binding are first checked against the flags in MyApp.permission, and
 * binding also requires membership. A successful "add_room" reloads the detail using the saved
 * bundle.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.interactor.HouseDetailInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.HouseDetailInteractorImp;
import com.dalvabex.xiaoshuidi.model.HouseDetail;
import com.dalvabex.xiaoshuidi.presenter.HouseDetailPresenter;
import com.dalvabex.xiaoshuidi.view.IHouseDetailView;
import com.jason.mylibrary.utils.T;

import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HouseDetailPresenterImp extends BasePresenterImp implements HouseDetailPresenter {

    private IHouseDetailView    IView;
    private HouseDetailInteractor mInteractor;

    private HouseDetail mHouseDetail;
    /**
     * Saved so that a successful add-room can request the same house again; it stays null until
     * getHouseDetail is called.
     */
    private Bundle mBundle;

    public HouseDetailPresenterImp(Context context, IHouseDetailView IView) {
        super(context, IView);
        this.IView = IView;
        mInteractor = new HouseDetailInteractorImp(mContext,this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public List<String> getMenu(){
        return mInteractor.getMenu();
    }

    @Override
    public void getHouseDetail(Bundle bundle) {
        mBundle = bundle;
        IView.showLoading();
        mInteractor.getHouseDetail(bundle);
    }

    //========================================User Click Event=====================================
    @Override
    public void initData(Object data) {
        IView.hideLoading();
        // Each load replaces mHouseDetail, and every later click handler works on this latest
        // parsed copy.
        mHouseDetail = mInteractor.analysisHouseDetail(data);

        IView.setSuspendTitle(mInteractor.getSuspendTitle(mHouseDetail));
        IView.setAreaName(mInteractor.getAreaName(mHouseDetail));
        IView.setPlate(mInteractor.getPlate(mHouseDetail));
        IView.setAddr(mInteractor.getAddr(mHouseDetail));
        IView.setDecorate(mInteractor.getDecorate(mHouseDetail));
        // Every load, including the reload after adding a room, returns the screen to read-only,
        // whatever the edit state was before.
        IView.setDecorateEnable(false);//禁止编辑房屋状况
        IView.setStartDateClickable(false);//禁止编辑起始日期
        IView.setEndDateClickable(false);//禁止编辑结束日期

        IView.setStartDate(mInteractor.getStartDate(mHouseDetail));
        IView.setEndDate(mInteractor.getEndDate(mHouseDetail));
        IView.setHouseNumber(mInteractor.getHouseNumber(mHouseDetail));
        IView.setRentMode(mInteractor.getRentMode(mHouseDetail));
        IView.setRoomInfo(mInteractor.getRoomInfo(mHouseDetail));
        IView.setFunction(mInteractor.getFunction(mHouseDetail));
        IView.setDevices(mInteractor.getDevices(mHouseDetail));
        IView.setLocks(mInteractor.getLocks(mHouseDetail));
        // Remarks are read straight from the model, so this line relies on attributes and house
        // being present in the parsed detail.
        IView.setRemarks(mHouseDetail.getAttributes().getHouse().getRemark());
        IView.setRemarksEdit(false);//禁止编辑备注信息
    }

    @Override
    public void editClickEvent()  {
        // Returns early when hasPermission rejects the flag; MyApp.permission must already be set
        // by the home page's permission request or its empty fallback.
        if (!hasPermission(MyApp.permission.isLandlord_house_edit()))
            return;

        IView.setDecorateEnable(true);
        IView.setStartDateClickable(true);
        IView.setEndDateClickable(true);
        IView.setRemarksEdit(true);
        // Edit mode swaps the icon for the text button and hides the function entry;
        // updHouseSuccess reverses exactly these changes.
        IView.setIvTwoVisible(View.GONE);
        IView.setTvTwoVisible(View.VISIBLE);
        IView.setFunctionVisible(View.GONE);
    }

    @Override
    public void delClickEvent() {
        if (!hasPermission(MyApp.permission.isLandlord_house_del()))
            return;

        // This only asks the view to confirm; the deletion itself is sent by delHouseClick and is
        // finished in delHouseSuccess.
        IView.delPrompt(mInteractor.getDelPromptMessage());
    }

    @Override
    public void tvTwoClickEvent(boolean isHouseDecorateEnable, Map<String, String> paramsMap, String remarks) {
        // The edited values go to the interactor together with the current mHouseDetail; success
        // comes back with the tag "upd_house".
        mInteractor.updHouse(mHouseDetail,isHouseDecorateEnable,paramsMap,remarks);
    }

    @Override
    public void functionClickEvent() {
        // Ignores clicks made before any detail has loaded.
        if (mHouseDetail == null) return;
        // rent_status "rented" opens the contract detail; any other value opens the add-tenant
        // flow for the house.
        if (mHouseDetail.getAttributes().getHouse().getRent_status().equals("rented")){//合同详情
            IView.skipContractDetail(mInteractor.getContractBundle(mHouseDetail));
        }else {//出租房
            IView.skipAddOwner(mInteractor.getHouseBundle(mHouseDetail));
        }
    }

    @Override
    public void delHouseSuccess() {
        T.showShort(mContext,mContext.getString(R.string.del_success));
        IView.close();
    }

    @Override
    public void updHouseSuccess() {
        T.showShort(mContext,mContext.getString(R.string.upd_success));
        IView.setDecorateEnable(false);
        IView.setStartDateClickable(false);
        IView.setEndDateClickable(false);
        IView.setRemarksEdit(false);
        IView.setIvTwoVisible(View.VISIBLE);
        IView.setTvTwoVisible(View.GONE);

        IView.setFunctionVisible(View.VISIBLE);
    }

    @Override
    public void boundClick() {
        // The membership check runs before the permission check, and it reads MyApp.sUser, which
        // the home page sets.
        if (!isMember(MyApp.sUser.getVip_level())) return;

        if (!hasPermission(MyApp.permission.isSmart_power_bind()))
            return;

        IView.skipBound(mInteractor.getBoundBundle(mHouseDetail));
    }

    @Override
    public void itemClick(int position) {
        // The position is passed to the interactor, which builds the bundle for that meter.
        IView.skipBoundMeterDetail(mInteractor.getBoundMeterDetailBundle(position));
    }

    @Override
    public void delHouseClick() {
        mInteractor.delHouse(mHouseDetail);
    }

    @Override
    public void addRoom() {
        if (!hasPermission(MyApp.permission.isLandlord_house_addroom()))
            return;

        // Without loaded details there is no house id to send, so a failure toast is shown
        // instead.
        if (mHouseDetail != null)
            mInteractor.addRoom(mHouseDetail.getAttributes().getHouse().getId());
        else
            T.showShort(mContext, mContext.getResources().getString(R.string.t_add_failed));
    }

    //========================================User Click Event=====================================

    @Override
    public void responseSuccess(Object data, String tag, String operate) {
        switch (tag){
            case "get_house_detal":
                initData(data);
                break;
            case "del_house":
                delHouseSuccess();
                break;
            case "upd_house":
                updHouseSuccess();
                break;
            case "add_room":
                T.showShort(mContext, mContext.getResources().getString(R.string.t_add_success));
                // Reloading the whole detail shows the new room, and it shows the loading
                // indicator again.
                getHouseDetail(mBundle);
                break;
        }

    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        // Failures only hide the spinner; no message is shown here.
        IView.hideLoading();
    }

    @Override
    public void responseError(Request request, Response response,Exception e, String tag, String operate) {
        IView.hideLoading();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
