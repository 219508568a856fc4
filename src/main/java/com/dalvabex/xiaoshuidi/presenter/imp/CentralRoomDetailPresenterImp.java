/*
 * Runs the detail screen for one room. It reads a room id from a Bundle, asks the interactor to
 * load that room, and pushes each field the interactor derives into the view. Interactor results
 * come back through responseSuccess, keyed by a type string, which sends the load, update and
 * delete results to initData, setEditStatus or a toast and close. The loaded RoomDetail is kept in
 * mRoomDetail and read by later click handlers, so those actions need a load to have finished
 * first. Edit mode is a set of visibility and editability toggles in setEditableMode, entered only
 * after a permission check.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.interactor.CentralRoomDetailInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.CentralRoomDetailInteractorImp;
import com.dalvabex.xiaoshuidi.model.RoomDetail;
import com.dalvabex.xiaoshuidi.presenter.CentralRoomDetailPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.ICentralRoomDetailView;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

public class CentralRoomDetailPresenterImp extends BasePresenterImp implements CentralRoomDetailPresenter {

    private ICentralRoomDetailView         IView;
    private CentralRoomDetailInteractor   mInteractor;
    /**
     * Set only in initData and null until the detail response arrives; functionClickEvent and
     * boundClick return early while it is null.
     */
    private RoomDetail                    mRoomDetail;

    public CentralRoomDetailPresenterImp(Context mContext, ICentralRoomDetailView IView) {
        super(mContext, IView);
        this.IView = IView;
        // The interactor gets this presenter as its callback, so its results arrive in
        // responseSuccess, networkError and responseError below.
        mInteractor = new CentralRoomDetailInteractorImp(mContext, this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void getRoomDetail(Bundle bundle) {
        // A missing bundle or an empty "room" id returns silently, before any loading indicator is
        // shown.
        if(null == bundle || TextUtils.isEmpty(bundle.getString("room"))) return;
        IView.showLoading();
        mInteractor.getRoomDetail(bundle.getString("room"));
    }

    @Override
    public void initData(Object data) {
        // Loading is hidden first, so the indicator is gone even if filling the fields below
        // throws.
        IView.hideLoading();
        mRoomDetail = (RoomDetail) data;
        LogUtil.log(mRoomDetail);
        IView.setSuspendTitle(mInteractor.getSuspendTitle(mRoomDetail));
        IView.setStatus(mRoomDetail.getAttributes().getRoom().getRoomStatus());
        IView.setStatusColor(mInteractor.getStatusColor(mRoomDetail));
        IView.setApartmentName(mInteractor.getApartmentName(mRoomDetail));
        IView.setRegion(mInteractor.getRegion(mRoomDetail));
        IView.setPlate(mInteractor.getPlate(mRoomDetail));
        IView.setAddr(mInteractor.getAddr(mRoomDetail));
        IView.setRoomName(mInteractor.getRoomName(mRoomDetail));
        // Name and remarks are locked after every load; only setEditableMode(true) unlocks them
        // again.
        IView.RoomNameEditable(false);
        IView.setFunction(mInteractor.getFunction(mRoomDetail));
        IView.setDevices(mInteractor.getDevices(mRoomDetail));
        IView.setRemarks(mRoomDetail.getAttributes().getRoom().getRemarks());
        IView.setRemarksEditable(false);
    }

    @Override
    public void tvTwoClickEvent(String tvTwo, String roomName, String remarks) {
        // Sends the edited name and remarks, together with the loaded detail, to the interactor.
        mInteractor.updRoomName(roomName, mRoomDetail, remarks);
    }

    @Override
    public void functionClickEvent() {
        if(null == mRoomDetail) return;
        // Only the exact value "rented" opens the contract detail; any other value opens
        // add-tenant with a bundle built from the room.
        if(mRoomDetail.getAttributes().getRoom().getRoom_rent().equals("rented"))
            IView.skipContractDetail(mInteractor.getContractId(mRoomDetail));
        else
            IView.skipAddTenant(mInteractor.getRoomBundle(mRoomDetail));
    }

    @Override
    public void setEditStatus() {
        T.showShort(mContext, mContext.getString(R.string.upd_success));
        setEditableMode(false);
    }

    @Override
    public void editRoomClick() {
        if(!hasPermission(MyApp.permission.isLandlord_house_editroom())) return;
        setEditableMode(true);
    }

    /**
     * With true, tvTwo is shown, ivTwo and the function area are hidden, and name and remarks
     * become editable; false reverses each of these.
     */
    private void setEditableMode(boolean isEdit) {
        IView.setTvTwoVisible(isEdit ? View.VISIBLE : View.GONE);
        IView.setIvTwoVisible(isEdit ? View.GONE : View.VISIBLE);
        IView.RoomNameEditable(isEdit);
        IView.setFunctionVisible(isEdit ? View.GONE : View.VISIBLE);
        IView.setRemarksEditable(isEdit);
    }

    @Override
    public void delRoomClick() {
        if(!hasPermission(MyApp.permission.isLandlord_house_delroom())) return;
        IView.promptDel();
    }

    @Override
    public void delRoom(Bundle bundle) {
        if(null == bundle || TextUtils.isEmpty(bundle.getString("room"))) return;
        mInteractor.delRoom(bundle.getString("room"));
    }

    @Override
    public void boundClick(Bundle bundle) {
        if(null == mRoomDetail) {
            // Without a loaded detail there is nothing to bind, so the user is told to reopen the
            // screen.
            T.showShort(mContext, "请重进此界面");
            return;
        }
        // Membership is checked before the bind permission, and either check failing stops here.
        if(!isMember(MyApp.sUser.getVip_level())) return;
        if(!hasPermission(MyApp.permission.isSmart_power_bind())) return;
        IView.skipBound(mInteractor.getBoundBundle(bundle, mRoomDetail));
    }

    @Override
    public void itemClick(int position) {
        IView.skipBoundMeterDetail(mInteractor.getBoundMeterDetailBundle(position));
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void networkError(Request request, Exception e, String type) {
        roomDetailFailed(type);
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String json, String type) {
        roomDetailFailed(json);
    }

    private void roomDetailFailed(String type) {
        // Only the room-detail request showed the loading indicator, so only that key hides it.
        if("get_room_detal".equals(type)) IView.hideLoading();
    }

    @Override
    public void responseSuccess(Object jsonObject, String type, String msg) {
        LogUtil.log(type, jsonObject, msg);
        switch (type) {
            case "get_room_detal":
                initData(mInteractor.analysisRoomDetail(jsonObject));
                break;
            case "upd_house":
                setEditStatus();
                break;
            case "del_room":
                T.showShort(mContext, mContext.getResources().getString(R.string.del_success));
                IView.close();
                break;
        }
    }
}
