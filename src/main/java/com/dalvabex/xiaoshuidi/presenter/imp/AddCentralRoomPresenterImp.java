/*
 * Backs a form that adds a room on a floor of an apartment. The apartment comes back from a picker
 * screen as an Intent. Alternatively, the apartment and floor can be preset from a Bundle, which
 * also locks their fields. Floor options come from the interactor by apartment name, and saving
 * passes all fields on. The add_room success posts a RefreshHouseListEvent to the default
 * EventBus, then toasts and closes the form.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.interactor.AddCentralRoomInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.AddCentralRoomInteractorImp;
import com.dalvabex.xiaoshuidi.model.Floor;
import com.dalvabex.xiaoshuidi.presenter.AddCentralRoomPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.view.IAddCentralRoomView;
import com.jason.mylibrary.utils.T;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增房间 Presenter实现
 */

public class AddCentralRoomPresenterImp extends BasePresenterImp implements AddCentralRoomPresenter {

    private AddCentralRoomInteractor mInteractor;
    private IAddCentralRoomView IView;

    public AddCentralRoomPresenterImp(Context context, IAddCentralRoomView view) {
        super(context, view);
        this.IView = view;
        mInteractor = new AddCentralRoomInteractorImp(mContext, this);
    }

    @Override
    public void apartmentNameClickEvent() {
        IView.skipApartmentResourceForResult(mInteractor.getApartmentResourceBundle());
    }

    @Override
    public void floorClickEvent(String apartmentName) {
        // The list is raw, and null means no floor picker opens.
        List data = mInteractor.getFloor(apartmentName);
        if (data == null) return;
        IView.selectFloor(data);
    }

    @Override
    public void setApartment(Intent data) {
        // The interactor decodes the picked apartment from the Intent, and its name and address
        // fill the form.
        ApartmentBean.AttributesBean.ApartmentsBean bean =
                mInteractor.getApartment(data);
        IView.setApartmentName(bean.getName());
        IView.setAddr(bean.getAddress());
    }

    @Override
    public void setFloor(String floor, int position) {
        mInteractor.setFloor(position);
        IView.setFloor(floor);
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a Bundle nothing is preset, and both pickers stay usable.
        if (bundle == null) return;
        ApartmentBean.AttributesBean.ApartmentsBean bean =
                mInteractor.getApartment(bundle);
        // A preset apartment fills the name and address and disables the apartment picker, so the
        // preset cannot be changed.
        if (bean != null) {
            IView.setApartmentName(bean.getName());
            IView.setAddr(bean.getAddress());
            IView.setApartmentClickable(false);
        }
        Floor floor = mInteractor.getFloor(bundle);
        // A preset floor is likewise shown by its attribute name and its picker disabled.
        // Apartment and floor are checked separately, so either can be preset alone.
        if (floor != null) {
            IView.setFloor(floor.getAttributes().getName());
            IView.setFloorClickable(false);
        }
    }

    @Override
    public void initialize() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void networkError(Request request, Exception ex, String tag) {

    }

    @Override
    public void responseError(Request request, Response response, Exception ex, String tag, String msg) {
        // The toast text is read from ex.getMessage() as JSON at errors then detail, so the
        // exception message is treated as the server's error body.
        T.showShort(mContext, JsonUtils.getJsonValue(ex.getMessage(), "errors", "detail"));
    }

    @Override
    public void responseSuccess(Object data, String tag, String msg) {
        // Every success is logged with its tag before dispatch.
        LogUtil.log(tag, data);
        switch (tag) {
            case "add_room":
                // The event is posted before the toast and close, so listeners learn of the new
                // room as this screen finishes.
                EventBus.getDefault().post(new RefreshHouseListEvent());
                T.showShort(mContext, mContext.getResources().getString(R.string.add_success));
                IView.close();
                break;
        }

    }

    @Override
    public void saveClickEvent(String apartmentName, String address, String floorName,
                               String roomName, boolean isWhole, String roomCount, Object floorId) {
        // floorId is passed on untyped, and its form is left to the interactor.
        mInteractor.addRoom(apartmentName, address, floorName, roomName, isWhole, roomCount, floorId);
    }
}
