/*
 * Backs a form that adds a floor to an apartment. The apartment is picked on another screen, whose
 * Bundle the presenter exposes through getApartmentResourceBundle. The result Intent is decoded by
 * the interactor, and its name, id and address are shown. Saving forwards the fields to the
 * interactor. The add_floor success posts a RefreshHouseListEvent, toasts and closes the form.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.interactor.AddFloorInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.AddFloorInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.AddFloorPresenter;
import com.dalvabex.xiaoshuidi.view.IAddFloorView;
import com.jason.mylibrary.utils.T;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增楼层 Presenter实现
 */

public class AddFloorPresenterImp extends BasePresenterImp implements AddFloorPresenter {
    private AddFloorInteractor mInteractor;
    private IAddFloorView IView;

    public AddFloorPresenterImp(Context context, IAddFloorView view) {
        super(context, view);
        this.IView = view;
        mInteractor = new AddFloorInteractorImp(mContext, this);
    }

    @Override
    public void apartmentNameClickEvent() {
        // Here the click passes no Bundle; the picker's Bundle is offered separately through
        // getApartmentResourceBundle.
        IView.skipApartmentResourceForResult();
    }

    @Override
    public Bundle getApartmentResourceBundle() {
        // Delegates directly to the interactor.
        return mInteractor.getApartmentResourceBundle();
    }

    @Override
    public void setApartment(Intent data) {
        ApartmentBean.AttributesBean.ApartmentsBean bean = mInteractor.getApartment(data);
        // The id goes to the view together with the name. addFloor later takes its apartmentId from
        // the caller.
        IView.setApartmentName(bean.getName(), bean.getId());
        IView.setAddr(bean.getAddress());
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

    }

    @Override
    public void responseSuccess(Object data, String tag, String msg) {
        // Only add_floor is handled, and any other tag is ignored.
        switch (tag) {
            case "add_floor":
                // The event goes out before the close, so listeners are told while the screen
                // ends.
                EventBus.getDefault().post(new RefreshHouseListEvent());
                T.showShort(mContext, mContext.getResources().getString(R.string.add_success));
                IView.close();
                break;
        }

    }

    @Override
    public void saveClickEvent(String apartmentId, String apartmentName, String floorName, String roomNumber) {
        // The fields pass through unchanged, and roomNumber stays a string.
        mInteractor.addFloor(apartmentId, apartmentName, floorName, roomNumber);
    }
}
