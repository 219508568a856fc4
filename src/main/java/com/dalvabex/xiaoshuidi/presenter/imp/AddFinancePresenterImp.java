/*
 * Backs a form that records a finance entry for a house and room. The flow type, fee name and pay
 * mode lists come synchronously from the interactor. Room options depend on the house name, and
 * the chosen room's list position goes to the interactor. The house is picked on another screen,
 * and its name parts return in an Intent. Two tvTwoClick overloads submit either names or
 * Apartment2 objects, and the add_finance success closes the form when a loader shows, then
 * toasts.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.AddFinanceInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.AddFinanceInteractorImp;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.presenter.AddFinancePresenter;
import com.dalvabex.xiaoshuidi.view.IAddFinanceView;
import com.jason.mylibrary.utils.T;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 新增财务 Presenter实现
 */

public class AddFinancePresenterImp extends BasePresenterImp implements AddFinancePresenter {

    private AddFinanceInteractor mInteractor;
    private IAddFinanceView IView;

    public AddFinancePresenterImp(Context context, IAddFinanceView view) {
        super(context, view);
        this.IView =  view;
        mInteractor = new AddFinanceInteractorImp(mContext,this);
    }

    @Override
    public void flowTypeClickEvent() {
        IView.selectFlowType(mInteractor.getFlowType());
    }

    @Override
    public void houseNameClickEvent() {
        // No Bundle is passed to the picker, and its result comes back to setHouseName.
        IView.skipHouseResourceForResult();
    }

    @Override
    public void roomNameClickEvent(String houseName) {
        // Room options depend on the house name. A null list opens no picker.
        List data = mInteractor.getRoomName(houseName);
        if (data == null) return;
        IView.selectRoom(data);
    }

    @Override
    public void feeNameClickEvent() {
        IView.selectFeeName(mInteractor.getFeeName());
    }

    @Override
    public void payModeClickEvent() {
        IView.selectPayMode(mInteractor.getPayMode());
    }

    @Override
    public void dealDateClickEvent() {
        IView.selectDealDate();
    }

    @Override
    public void selectFlowType(String flowType, int position) {
        // position is unused for flow type, fee name and pay mode; only the text reaches the view.
        IView.setFlowType(flowType);
    }

    @Override
    public void selectFeeName(String feeName, int position) {
        IView.setFeeName(feeName);
    }

    @Override
    public void selectPayMode(String payMode, int position) {
        IView.setPayMode(payMode);
    }

    @Override
    public void selectDealDate(String date) {
        IView.setDealDate(date);
    }

    @Override
    public void setHouseName(Intent data) {
        Bundle bundle = data.getExtras();
        // The three name extras are joined with no separator, and a missing one becomes the text
        // "null". Only the view is updated; the interactor is not told of the house.
        IView.setHouseName(bundle.getString("name") + bundle.getString("name2")
                + bundle.getString("name3"));
    }

    @Override
    public void setRoomName(String roomName, int position) {
        // The interactor gets the position before the view shows the text, keeping the two
        // aligned.
        mInteractor.setRoom(position);
        IView.setRoomName(roomName);
    }

    @Override
    public void tvTwoClick(String flowType, String houseName, String roomName, String dealWay, String payName, String date, String dealPrice, String remark, String dealer) {
        // String overload: house and room go as names, plus a dealer argument that the Apartment2
        // overload lacks.
        mInteractor.addFinance(flowType, houseName, roomName, dealWay, payName, date, dealPrice, remark, dealer);
    }

    @Override
    public void tvTwoClick(String flowType, Apartment2 apartmentId, Apartment2 floorId, String roomId, String dealWay, String payName,
                           String date, String dealPrice, String remark) {
        // Apartment2 overload: apartment and floor go as objects and the room as a string id, with
        // no dealer.
        mInteractor.addFinance(flowType, apartmentId, floorId, roomId, dealWay, payName, date, dealPrice, remark);

    }

    @Override
    public void networkError(Request request, Exception ex, String tag) {

    }

    @Override
    public void responseError(Request request, Response response, Exception ex, String tag, String msg) {

    }

    @Override
    public void responseSuccess(Object data, String tag, String msg) {
        switch (tag) {
            case "add_finance":
                // The form closes only while a loader is showing, and the toast appears either
                // way; other tags are ignored.
                if (IView.isShowingLoading()) {
                    IView.close();
                }
                T.showShort(mContext, mContext.getResources().getString(R.string.add_success));
                break;

        }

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
