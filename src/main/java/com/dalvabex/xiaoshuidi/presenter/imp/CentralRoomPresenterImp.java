/*
 * Drives the screen for one floor and its rooms. getFloor stores the incoming Bundle and asks the
 * interactor for the floor by its id, and the "get_floor" success builds the title, suspend title
 * and room list from the result. The parsed Floor is kept so that addRoomClick can hand it to the
 * interactor when building the add-room Bundle. Add, edit and delete clicks each check a
 * permission before doing anything. A successful delete posts a RefreshHouseListEvent on the
 * default EventBus, then closes the screen. Response errors are only logged and network errors are
 * ignored.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.interactor.CentralRoomInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.CentralRoomInteractorImp;
import com.dalvabex.xiaoshuidi.model.Floor;
import com.dalvabex.xiaoshuidi.presenter.CentralRoomPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.ICentralRoomView;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CentralRoomPresenterImp extends BasePresenterImp implements CentralRoomPresenter {

    private ICentralRoomView       IView;
    private CentralRoomInteractor mInteractor;
    /**
     * Null until the "get_floor" response arrives; addRoomClick passes it to the interactor in
     * whatever state it is in.
     */
    private Floor                      mFloor;

    /**
     * Kept so that initFloor can read the "apartment" parcelable when building the title.
     */
    private Bundle  mBundle;

    public CentralRoomPresenterImp(Context mContext, ICentralRoomView IView) {
        super(mContext, IView);
        this.IView = IView;
        mInteractor = new CentralRoomInteractorImp(mContext, this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void getFloor(Bundle bundle) {
        // A missing bundle or an empty "floor" id returns without storing the bundle or sending a
        // request.
        if(null == bundle || TextUtils.isEmpty(bundle.getString("floor"))) return;
        mBundle = bundle;
        showLoading();
        mInteractor.getFloor(bundle.getString("floor"));
    }

    @Override
    public String getStatus(String status) {
        return mInteractor.getStatus(status);
    }

    @Override
    public void delFloor(Bundle bundle) {
        if(null == bundle || TextUtils.isEmpty(bundle.getString("floor"))) return;
        mInteractor.delFloor(bundle.getString("floor"));
    }


    @Override
    public void addRoomClick(Bundle bundle) {
        if(!hasPermission(MyApp.permission.isLandlord_house_addroom())) return;
        IView.skipAddRoom(mInteractor.getAddRoomBundle(bundle, mFloor));
    }

    @Override
    public void editFloorClick() {
        if(!hasPermission(MyApp.permission.isLandlord_house_editroom())) return;
        IView.skipFloor();
    }

    @Override
    public void delFloorClick() {
        // Only shows a confirmation prompt; the request itself is sent by delFloor.
        if(!hasPermission(MyApp.permission.isLandlord_house_delroom())) return;
        IView.delFloorPrompt(mContext.getString(R.string.prompt_del_floor));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void networkError(Request request, Exception e, String type) {

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String json, String type) {
        LogUtil.log(json, response, e.getMessage(), type);
    }

    @Override
    public void responseSuccess(Object jsonObject, String type, String msg) {
        LogUtil.log(type, jsonObject);
        switch (type) {
            case "get_floor":
                initFloor(mInteractor.analysisFloor(jsonObject));
                break;
            case "del_floor":
                // The refresh event is posted before the screen closes, so other screens can
                // reload their house lists.
                EventBus.getDefault().post(new RefreshHouseListEvent());
                T.showShort(mContext, mContext.getResources().getString(R.string.del_success));
                IView.close();
                break;
        }
    }

    private void initFloor(Floor data) {
        mFloor = data;
        IView.setIvTwoVisible(View.VISIBLE);
        // For floor number 3 the title is "3楼"; if the stored bundle carries an apartment named X,
        // it becomes "X3楼".
        String title = data.getAttributes().getNum() + "楼";
        if(null != mBundle && null != mBundle.getParcelable("apartment"))
            title = ((ApartmentBean.AttributesBean.ApartmentsBean) mBundle.getParcelable("apartment")).getName()+title;
        IView.setTitle(title);
        IView.setSuspendTitle(mInteractor.getSuspendTitle(data));
        IView.setRooms(data.getAttributes().getRooms_info());
    }

}
