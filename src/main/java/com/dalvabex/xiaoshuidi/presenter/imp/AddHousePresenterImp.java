/*
 * Drives the add-house screen. View clicks become either interactor requests or direct view
 * updates. Each network reply comes back through responseSuccess, which maps the api name to a
 * handler that fills a picker or finishes the save. Region and plate pickers are disabled while
 * their lookup runs, and the reply handler or restoreAfterError enables them again. Choosing a
 * city clears region and plate, and choosing a region clears plate, because each list depends on
 * the choice above it.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.AddHouseInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.AddHouseInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.AddHousePresenter;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.SPUtil;
import com.dalvabex.xiaoshuidi.view.IAddHouseView;
import com.jason.mylibrary.utils.T;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class AddHousePresenterImp extends BasePresenterImp
implements AddHousePresenter {

    /**
     * Refers to the same view object as the inherited base field, but typed to the add-house view
     * so screen-specific calls can be made.
     */
    private IAddHouseView IView;
    private AddHouseInteractor mInteractor;
    /**
     * Set while a plate request is in flight. It is cleared when setPlate receives the
     * result or when the request fails.
     */
    private boolean isPlateClick;

    public AddHousePresenterImp(Context context, IAddHouseView view) {
        super(context, view);
        IView = view;
        // The interactor is given this presenter as the target for its results.
        mInteractor = new AddHouseInteractorImp(mContext, this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void cityClickEvent() {
        IView.skipCity();
    }

    @Override
    public void houseTypeClickEvent() {
        // Nothing is disabled here; the house-type list arrives later through the get_house_type
        // branch of responseSuccess.
        mInteractor.getApatrmentTypes();
    }

    @Override
    public void rentModeClickEvent() {
        ArrayList<String> array = DataUtil.getRentModeArray(mContext);
        IView.selectRentMode(array);
    }

    @Override
    public void regionClickEvent(String city) {
        // The region button stays disabled until the reply or an error re-enables it.
        IView.setRegionClickable(false);
        mInteractor.getRegion(city);
    }

    @Override
    public synchronized void plateClickEvent(String city, String region) {
        // The synchronized check-and-set of isPlateClick lets only one plate request run at a
        // time. A second tap is ignored until setPlate or restoreAfterError clears the flag.
        if(isPlateClick) return;
        isPlateClick = true;
        IView.setPlateClickable(false);
        mInteractor.getPlate(city, region);
    }

    @Override
    public void setCity(Intent intent) {
        IView.setCity(mInteractor.getCity(intent));
        // Region and plate belonged to the previous city, so both are blanked.
        IView.setRegion("");
        IView.setPlate("");
    }

    @Override
    public void saveClickEvent(String city, String apartName, String region, String plate, String
            address, String buildingNo, String unitNo, String floor, String houseNo,
                               String rentMode, String roomNumber, Map<String, String> decorateTime, String houseType) {
        mInteractor.addHouse(city, apartName, region, plate, address, buildingNo, unitNo,
                floor, houseNo, rentMode, roomNumber, decorateTime, houseType);
    }

    @Override
    public void setRegion(Object obj) {
        hideLoading();
        IView.selectRegion(mInteractor.setRegion(obj));
        IView.setRegionClickable(true);
    }

    @Override
    public synchronized void setPlate(Object obj) {
        hideLoading();
        IView.selectPlate(mInteractor.setPlate(obj));
        IView.setPlateClickable(true);
        // The flag is cleared last, after the picker has been filled, so the next plate request is
        // accepted only once this reply is handled.
        isPlateClick = false;
    }

    @Override
    public void initData() {
        IView.setRoomNumberVisible(View.GONE);
    }

    @Override
    public void notifyRentModeChanged(String rentMode) {
        IView.setRoomNumberVisible(mInteractor.getRoomNumberVisible(rentMode));
    }

    @Override
    public void addSuccess() {
        IView.close();
    }

    @Override
    public void setRentMode(String rentModeName) {
        IView.setRentMode(rentModeName);
    }

    @Override
    public void showRegion(String region) {
        IView.setRegion(region);
        IView.setPlate("");
    }

    @Override
    public void showPlate(String plate) {
        IView.setPlate(plate);
    }

    @Override
    public void showLoading() { IView.showLoading(); }

    @Override
    public void hideLoading() { IView.hideLoading(); }

    @Override
    public void responseSuccess(Object obj, String api, String tag) {
        // Any api name not listed below leaves select at -1, and the reply is ignored.
        int select = -1;
        switch (api) {
            case "get_district":
                select = 0;
                break;
            case "get_block":
                select = 1;
                break;
            case "add_house":
                select = 2;
                break;
            case "get_house_type":
                select = 3;
                break;
        }
        switch (select) {
            case 0:
                setRegion(obj);
                break;
            case 1:
                setPlate(obj);
                break;
            case 2:
                // The screen closes only if the view still reports the loading indicator as
                // showing; the log, push check and toast below run either way.
                if(IView.isShowingLoading()) {
                    addSuccess();
                }
                Log.d("AAA", "" + obj.toString());
                // Reads the stored tp_user value. Only the string "1" sends a push carrying the
                // reply's text.
                Object tp_user = SPUtil.get(mContext, "tp_user", "");
                if(tp_user.equals("1")) {
                    mInteractor.sendPush(obj.toString());
                }
                T.showShort(mContext, mContext.getString(R.string.add_success));
                break;
            case 3:
                IView.selectHouseType(mInteractor.setHouseType(obj));
                break;
        }
    }

    @Override
    public void networkError(Request request, Exception e, String api) {
        // Base.error has already hidden the loading indicator before this runs.
        restoreAfterError(api);
        IView.showNetworkError();
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String api, String tag) {
        restoreAfterError(api);
    }

    /**
     * Synchronized with plateClickEvent and setPlate so the flag reset cannot interleave with a
     * new plate request. Failures of any other api need no restore.
     */
    private synchronized void restoreAfterError(String api) {
        if ("get_district".equals(api)) {
            IView.setRegionClickable(true);
        } else if ("get_block".equals(api)) {
            IView.setPlateClickable(true);
            isPlateClick = false;
        }
    }
}
