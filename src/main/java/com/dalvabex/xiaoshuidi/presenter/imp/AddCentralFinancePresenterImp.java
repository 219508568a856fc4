/*
 * Backs a form that records a finance entry for an apartment, floor and room. The flow type, fee
 * name and pay mode lists come synchronously from the interactor. Floor options depend on the
 * apartment name, and room options are requested, returning later under the get_floor tag. Each
 * floor or room choice is passed to the interactor by list position, and the picked apartment
 * Intent goes to it as well. Two tvTwoClick overloads submit either Apartment2 objects or plain
 * strings, and the add_finance success closes the form when a loader shows, then toasts.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.AddCentralFinanceInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.AddCentralFinanceInteractorImp;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.presenter.AddCentralFinancePresenter;
import com.dalvabex.xiaoshuidi.view.IAddCentralFinanceView;
import com.jason.mylibrary.utils.T;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 新增财务 Presenter实现
 */

public class AddCentralFinancePresenterImp extends BasePresenterImp implements AddCentralFinancePresenter {

    private AddCentralFinanceInteractor mInteractor;
    private IAddCentralFinanceView IView;

    public AddCentralFinancePresenterImp(Context context, IAddCentralFinanceView view) {
        super(context, view);
        this.IView = view;
        // The interactor gets this presenter as its callback, and mContext is already set by
        // super.
        mInteractor = new AddCentralFinanceInteractorImp(mContext, this);
    }

    @Override
    public void flowTypeClickEvent() {
        // Flow type, fee name and pay mode lists are returned directly, so these pickers open at
        // once.
        IView.selectFlowType(mInteractor.getFlowType());
    }

    @Override
    public void apartmentNameClickEvent() {
        IView.skipApartmentResourceForResult(mInteractor.getApartmentResourceBundle());
    }

    @Override
    public void roomNameClickEvent(String apartmentName, String floorName) {
        // Unlike floors, rooms are requested, and the list reaches the view later through
        // responseSuccess with the get_floor tag.
        mInteractor.getRoomName(apartmentName, floorName);
    }

    @Override
    public void floorClickEvent(String apartmentName) {
        List<String> data = mInteractor.getFloor(apartmentName);
        // A null floor list means no picker opens.
        if (data == null) return;
        IView.selectFloor(data);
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
    public void setFloor(String floor, int position) {
        // The interactor gets the list position before the view shows the text, so both refer to
        // the same floor.
        mInteractor.setFloor(position);
        IView.setFloor(floor);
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
    public void setApartmentName(Intent data) {
        Bundle bundle = data.getExtras();
        // The interactor reads the picked apartment from the Intent before the label is built.
        mInteractor.getApartment(data);
        // The label joins the three name extras with no separator: "A", "B", "C" gives "ABC", and
        // a missing extra appears as the text "null" through string concatenation.
        IView.setApartmentName(bundle.getString("name") + bundle.getString("name2")
                + bundle.getString("name3"));
    }

    @Override
    public void setRoomName(String roomName) {
        IView.setRoomName(roomName);
    }

    @Override
    public void selectRoom(String roomName, int position) {
        // Same order as setFloor, with the interactor position first and then the view text;
        // setRoomName, by contrast, updates only the view.
        mInteractor.setRoom(position);
        IView.setRoomName(roomName);
    }

    @Override
    public void tvTwoClick(String flowType, Apartment2 apartment, Apartment2 floor, Apartment2 room, String feeName,
                           String dealWay, String date, String dealPrice, String reMark, String jingBanRen) {
        // This overload submits Apartment2 objects for apartment, floor and room; the other one
        // submits names and a room number as strings.
        mInteractor.addFinance(flowType, apartment, floor, room, feeName, dealWay, date, dealPrice, reMark, jingBanRen);
    }

    @Override
    public void tvTwoClick(String flowType,String fwName,String ftlName,String dealWay,String date,String dealPrice,String reMark, String payName, String roomNumber,String jingBanRen) {
        mInteractor.addFinance(flowType, fwName, ftlName, dealWay, date, dealPrice, reMark, payName, roomNumber, jingBanRen);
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
                // The form closes only while a loader is showing, and the success toast appears
                // either way.
                if (IView.isShowingLoading()) {
                    IView.close();
                }
                T.showShort(mContext, mContext.getResources().getString(R.string.add_success));
                break;
            case "get_floor":
                // The get_floor tag carries room data, which the interactor turns into names for
                // the room picker.
                initRoom(mInteractor.analysisRoom(data));
                break;

        }

    }

    private void initRoom(List<String> room) {
        IView.selectRoom(room);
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
