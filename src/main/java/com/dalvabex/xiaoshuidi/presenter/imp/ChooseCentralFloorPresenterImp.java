/*
 * Loads building, room and house lists for a picker screen and hands each parsed list to
 * IChooseCentralFloorView.setData. Every request method shows the view's loading indicator before
 * calling the interactor. Every response callback hides it, whether the call succeeded, failed or
 * had no network. Tapping a building loads nothing: it adds the building's name and id to the
 * bundle and moves on to the room picker.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.interactor.ChooseCentralFloorInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.ChooseCentralFloorInteractorImp;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.presenter.ChooseCentralFloorPresenter;
import com.dalvabex.xiaoshuidi.view.IChooseCentralFloorView;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc : 选择公寓房楼栋
 */
public class ChooseCentralFloorPresenterImp extends BasePresenterImp implements ChooseCentralFloorPresenter {

    /**
     * Holds the same context passed to the base constructor; the interactor is built from this
     * copy.
     */
    private Context mContext;
    private IChooseCentralFloorView IView;
    private ChooseCentralFloorInteractor mInteractor;

    public ChooseCentralFloorPresenterImp(Context mContext, IChooseCentralFloorView view) {
        super(mContext, view);
        this.mContext = mContext;
        this.IView = view;
        mInteractor = new ChooseCentralFloorInteractorImp(this.mContext, this);
    }

    @Override
    public void initialize() {
        super.initialize();
        IView.initialize();
    }

    @Override
    public void responseSuccess(Object obj, String tag, String mIntentUrl) {
        // Hidden before the tag switch, so an unmatched tag still clears the indicator.
        IView.hideLoading();
        switch (tag) {
            case "get_apartment_floor":              //请求楼栋
                // The response reaches the interactor in its string form; only the decentral house
                // tag uses analysisHouseData, and the other three tags share analysisData.
                IView.setData(mInteractor.analysisData(obj.toString()));
                break;
            case "get_apartment_room":                //请求房间
                IView.setData(mInteractor.analysisData(obj.toString()));
                break;
            case "get_decentral_house":               //请求房屋
                IView.setData(mInteractor.analysisHouseData(obj.toString()));
                break;
            case "get_decentral_room":                //请求房间
                IView.setData(mInteractor.analysisData(obj.toString()));
                break;
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String mIntentUrl) {
        IView.hideLoading();
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        IView.hideLoading();
    }

    /**
     * Loading is driven through IView directly, so these presenter hooks stay empty.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void getCentralFloorData(int apartmentId) {
        IView.showLoading();
        mInteractor.getCentralFloorData(apartmentId);
    }

    @Override
    public void getCentralRoomData(int apartmentId, int floorId) {
        IView.showLoading();
        mInteractor.getCentralRoomData(apartmentId, floorId);
    }

    @Override
    public void floorItemClick(Bundle bundle, Apartment2 apartment) {
        // Writes into the caller's bundle itself, so any existing name2 and id2 entries are
        // overwritten and the caller sees the change.
        bundle.putString("name2", apartment.getName());
        bundle.putInt("id2", apartment.getId());
        IView.skipChooseRoomActivity(bundle);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getHouseData(String area) {
        IView.showLoading();
        mInteractor.getHouseData(area);
    }

    @Override
    public void getDecentralRoomData(String area, int houseId) {
        IView.showLoading();
        mInteractor.getDecentralRoomData(area, houseId);
    }
}
