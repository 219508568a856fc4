/*
 * Shows the floors of one apartment and handles deleting a floor. getFloor reads apartment_id from
 * a Bundle and asks the interactor to fetch the apartment. The get_apartment reply is parsed into
 * a floor list and given to the view along with a suspend title. A del_floor reply posts a
 * RefreshHouseListEvent on the default EventBus, shows a toast and calls the view's getFloor.
 * Formatting a floor and building its Bundle are delegated to the interactor.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.interactor.FloorInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.FloorInteractorImp;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.presenter.FloorPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IFloorView;
import com.jason.mylibrary.utils.T;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FloorPresenterImp extends BasePresenterImp implements FloorPresenter {
    private IFloorView IView;
    private FloorInteractor mInteractor;

    public FloorPresenterImp(Context mContext, IFloorView iView) {
        super(mContext, iView);
        this.IView = iView;
        mInteractor = new FloorInteractorImp(mContext, this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void getFloor(Bundle bundle) {
        // A null Bundle or an empty apartment_id skips the request.
        if (bundle == null) return;

        if (TextUtils.isEmpty(bundle.getString("apartment_id"))) return;

        mInteractor.getFloor(bundle.getString("apartment_id"));
    }

    @Override
    public String getFloorInfo(ApartmentIndex.FloorsBean floor) {
        return mInteractor.getFloorInfo(floor);
    }

    @Override
    public void delFloor(ApartmentIndex.FloorsBean floor) {
        // Only the floor's id is sent; the result arrives as a del_floor reply in responseSuccess.
        mInteractor.delFloor(floor.getId());
    }

    @Override
    public Bundle getFloorBundle(ApartmentIndex.FloorsBean floor) {
        return mInteractor.getFloorBundle(floor);
    }

    @Override
    public void responseSuccess(Object result, String tag, String operate) {
        switch (tag) {
            case "get_apartment":
                initFloor(mInteractor.analysisApartment(result));
                break;
            case "del_floor":
                // The event lets other subscribers on the default bus react after the delete.
                EventBus.getDefault().post(new RefreshHouseListEvent());
                T.showShort(mContext, mContext.getResources().getString(R.string.del_success));
                IView.getFloor();
                break;
        }

    }

    private void initFloor(List<ApartmentIndex.FloorsBean> floors) {
        LogUtil.log(floors);

        // The suspend title comes from the interactor, not from the parsed reply.
        IView.setSuspendTitle(mInteractor.getSuspendTitle());

        IView.setFloors(floors);
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String tag, String operate) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
