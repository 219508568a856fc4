/*
 * Backs the apartment detail screen. It loads one apartment by the apartment_id in its Bundle,
 * shows it read-only, and can switch to edit mode, save or delete. All replies arrive through
 * responseSuccess, which maps the api name to a handler. The parsed apartment is kept in
 * mApartmentDetail, which boundClick needs. A successful delete or update posts a
 * RefreshHouseListEvent on the default EventBus and then closes the screen. Permission and
 * membership checks from BasePresenterImp gate the edit, bind, floor and delete actions.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.interactor.ApartmentDetailInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.ApartmentDetailInteractorImp;
import com.dalvabex.xiaoshuidi.model.ApartmentDetail;
import com.dalvabex.xiaoshuidi.presenter.ApartmentDetailPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IApartmentDetailView;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ApartmentDetailPresenterImp extends BasePresenterImp
implements ApartmentDetailPresenter {

    private IApartmentDetailView IView;
    private ApartmentDetailInteractor mInteractor;
    /**
     * Null until the get_apartment reply has been parsed.
     */
    private ApartmentDetail mApartmentDetail;

    public ApartmentDetailPresenterImp(Context context, IApartmentDetailView view) {
        super(context, view);
        IView = view;
        mInteractor = new ApartmentDetailInteractorImp(mContext, this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void getApartmentDetail(Bundle bundle) {
        // A missing Bundle or an empty apartment_id returns without showing loading or sending a
        // request.
        if(bundle == null || TextUtils.isEmpty(bundle.getString("apartment_id"))) return;
        showLoading();
        mInteractor.getApartmentDetail(bundle.getString("apartment_id"));
    }

    @Override
    public void editApartmentClick() {
        // hasPermission already shows a toast when the flag is false, so this return needs no
        // message of its own.
        if(!hasPermission(MyApp.permission.isLandlord_house_edit())) return;
        setApartmentDetailEditable(true);
    }

    @Override
    public void setTvTwoClick(Bundle bundle, String apartmentName, String city, String region, String
            plate, String address, String totalFloor, String totalRoom, String remark, String buildingNo,
                              String unitNo, String typeName) {
        // The upd_apartment reply then refreshes the list, shows a toast and closes the screen.
        mInteractor.updApartmentDetail(bundle, apartmentName, city, region, plate, address, totalFloor,
                totalRoom, remark, buildingNo, unitNo, typeName);
    }

    @Override
    public void cityClickEvent() {
        IView.skipCity();
    }

    @Override
    public void regionClickEvent(String city) {
        // Unlike the add-house screen, the region and plate buttons are not disabled while these
        // lookups run.
        mInteractor.getRegion(city);
    }

    @Override
    public void plateClickEvent(String city, String region) {
        mInteractor.getPlate(city, region);
    }

    @Override
    public void setRegion(String region) {
        // A new region invalidates the chosen plate, so the plate is cleared.
        IView.setRegion(region);
        IView.setPlate("");
    }

    @Override
    public void setPlate(String plate) {
        IView.setPlate(plate);
    }

    @Override
    public void setCity(Intent intent) {
        IView.setCity(mInteractor.getCity(intent));
        IView.setRegion("");
        IView.setPlate("");
    }

    @Override
    public void delApartment(Bundle bundle) {
        // Uses the same apartment_id guard as getApartmentDetail; success is handled by the
        // del_apartment branch of responseSuccess.
        if(bundle == null || TextUtils.isEmpty(bundle.getString("apartment_id"))) return;
        mInteractor.delApartment(bundle.getString("apartment_id"));
    }

    @Override
    public void functionOneClick(Bundle bundle, String apartmentName) {
        IView.skipCentralOwnerContract(mInteractor.getCentralOwnerContractbundle(bundle, apartmentName));
    }

    @Override
    public void itemClick(int meterId) {
        IView.skipBoundMeterDetail(mInteractor.getBoundMeterDetailBundle(meterId));
    }

    @Override
    public void boundClick() {
        // mApartmentDetail is set only by the detail reply, so binding before it arrives asks the
        // user to reopen the screen.
        if(mApartmentDetail == null) {
            T.showShort(mContext, "请重进此界面");
            return;
        }
        // Checks run in order: membership first (vip_level must be "1"), then the bind permission.
        // Each failing check shows its own toast.
        if(!isMember(MyApp.sUser.getVip_level())) return;
        if(!hasPermission(MyApp.permission.isSmart_power_bind())) return;
        IView.skipBound(mInteractor.getBoundBundle(mApartmentDetail));
    }

    @Override
    public void typeClick(boolean isWisdom) {
        mInteractor.getApatrmentTypes(isWisdom);
    }

    @Override
    public void editFloorClick() {
        // Reads the flag directly instead of calling hasPermission, so a screen-specific toast
        // replaces the shared no-permission one.
        if(!MyApp.permission.isRoom_floor_edit()) {
            T.showShort(mContext, "无编辑楼层权限");
            return;
        }
        IView.skipEditFloor();
    }

    @Override
    public void delApartmentClick() {
        if(!MyApp.permission.isLandlord_house_del()) {
            T.showShort(mContext, "无删除公寓权限");
            return;
        }
        IView.delApartmentPrompt(mContext.getString(R.string.prompt_del_apartment));
    }

    /**
     * One flag switches every editable field together. In edit mode the function-one control and
     * the second icon hide, and the second text control appears; its handler, setTvTwoClick, sends
     * the update.
     */
    private void setApartmentDetailEditable(boolean editable){
        IView.setApartmentNameEditable(editable);
        IView.setCityClickable(editable);
        IView.setRegionClickable(editable);
        IView.setPlateClickable(editable);
        IView.setAddrEditable(editable);
        IView.setTypeEditable(editable);
        IView.setFunctionOneVisible(editable ? View.GONE : View.VISIBLE);
        IView.setIvTwoVisible(editable ? View.GONE : View.VISIBLE);
        IView.setTvTwoVisible(editable ? View.VISIBLE : View.GONE);
        IView.setRemarksEditable(editable);
        IView.setPenPaiEditable(editable);
    }

    @Override
    public void responseSuccess(Object obj, String api, String tag) {
        int select = -1;
        // Every reply is logged with its api name before dispatch. An unknown api leaves select at
        // -1, and nothing else happens.
        LogUtil.log(api, obj);
        switch (api) {
            case "get_apartment":
                select = 0;
                break;
            case "get_district":
                select = 1;
                break;
            case "get_block":
                select = 2;
                break;
            case "del_apartment":
                select = 3;
                break;
            case "upd_apartment":
                select = 4;
                break;
            case "get_house_type":
                select = 5;
                break;
        }
        switch (select) {
            case 0:
                initApartment(mInteractor.analysisApartment(obj));
                break;
            case 1:
                IView.selectRegion(mInteractor.setRegion(obj));
                break;
            case 2:
                IView.selectPlate(mInteractor.setPlate(obj));
                break;
            case 3:
                // The event is posted before the screen closes.
                EventBus.getDefault().post(new RefreshHouseListEvent());
                T.showShort(mContext, mContext.getResources().getString(R.string.del_success));
                IView.close();
                break;
            case 4:
                EventBus.getDefault().post(new RefreshHouseListEvent());
                T.showShort(mContext, mContext.getResources().getString(R.string.upd_success));
                IView.close();
                break;
            case 5:
                IView.selectHouseType(mInteractor.setHouseType(obj));
                break;
        }
    }

    private void initApartment(ApartmentDetail apartmentDetail) {
        hideLoading();
        // The detail is stored before any view call. The form is then forced back to read-only,
        // which also ends any earlier edit mode.
        mApartmentDetail = apartmentDetail;
        setApartmentDetailEditable(false);
        IView.setSuspendTitle(apartmentDetail.getName());
        IView.setApartmentName(apartmentDetail.getName());
        // Province and city are joined with a hyphen; for example, province "P" and city "C"
        // display as "P-C".
        IView.setCity(apartmentDetail.getProvince() + "-" + apartmentDetail.getCity());
        IView.setCreator(apartmentDetail.getApartment().getFounder());
        IView.setRegion(apartmentDetail.getApartment().getDisctrict());
        IView.setPlate(apartmentDetail.getApartment().getBlock());
        IView.setAddr(apartmentDetail.getAddress());
        IView.setHouseType(apartmentDetail.getApartment().getType_name());
        // Appending "" turns the floor and room counts into strings; for example, 12 becomes "12".
        IView.setTotalFloor(apartmentDetail.getApartment().getFloor_num() + "");
        IView.setTotalRoom(apartmentDetail.getApartment().getRoom_num() + "");
        IView.setSmartDevices(apartmentDetail.getSmart_device());
        IView.setRemarks(apartmentDetail.getApartment().getRemarks());
        IView.setRoomNo(apartmentDetail.getApartment().getBuilding_no(),
                apartmentDetail.getApartment().getUnit_no());
    }

    @Override
    public void networkError(Request request, Exception e, String api) {
        // Base.error hides the loading indicator and shows the network toast before this runs.
        IView.showNetworkError();
    }

    @Override
    public void showLoading() { IView.showLoading(); }

    @Override
    public void hideLoading() { IView.hideLoading(); }

    @Override
    public void responseError(Request request, Response response, Exception e, String api, String tag) {
    }

}
