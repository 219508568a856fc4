/*
 * Drives a form that adds an apartment. Picker clicks ask the interactor for options, and the
 * answers return through responseSuccess keyed by tag, where the interactor turns raw data into
 * lists for the view's selectors. City, region and plate form a chain, so picking a higher level
 * blanks the lower ones. Saving passes every field to the interactor. On success the form may
 * close, a push may be sent and a toast is shown. On a response error the loader hides and the
 * server's "msg" field is shown.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.AddApartmentInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.AddApartmentInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.AddApartmentPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.SPUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.view.IAddApartmentView;
import com.jason.mylibrary.utils.T;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class AddApartmentPresenterImp extends BasePresenterImp implements AddApartmentPresenter {
    private AddApartmentInteractor mInteractor;
    private IAddApartmentView IView;

    public AddApartmentPresenterImp(Context context, IAddApartmentView iAddApartmentView) {
        super(context, iAddApartmentView);
        this.IView = iAddApartmentView;
        // The interactor reports back to this presenter, so its results arrive in responseSuccess
        // or responseError.
        this.mInteractor = new AddApartmentInteractorImp(mContext, this);
    }

    @Override
    public void cityClickEvent() {
        // City needs no request: the view opens its own picker, and the choice comes back as an
        // Intent to setCity.
        IView.skipCity();
    }

    @Override
    public void houseTypeClickEvent() {
        // Region, plate and house type lists are fetched asynchronously; each click only starts a
        // request, and the list arrives later under its tag.
        mInteractor.getApatrmentTypes();
    }

    @Override
    public void regionClickEvent(String city) {
        mInteractor.getRegion(city);
    }
    @Override
    public void plateClickEvent(String city, String region) {
        mInteractor.getPlate(city, region);
    }

    @Override
    public void setCity(Intent data) {
        // A new city makes the old region and plate meaningless, so both are blanked.
        IView.setCity(mInteractor.getCity(data));
        IView.setRegion("");
        IView.setPlate("");
    }

    @Override
    public void setRegion(String region) {
        IView.setRegion(region);
        // Same rule one level down: a new region blanks the plate.
        IView.setPlate("");
    }

    @Override
    public void setPlate(String plate) {
        IView.setPlate(plate);
    }

    @Override
    public void saveClickEvent(String city, String apartmentName, String region, String plate, String address, String floorCount, String roomCount, String buildingNo, String unitNo, String apartmentType, Map<String, String> extraParams) {
        // All eleven fields go to the interactor unchanged, and the result returns under the
        // add_apartment tag.
        mInteractor.addApartment(city, apartmentName, region, plate, address, floorCount, roomCount, buildingNo, unitNo, apartmentType, extraParams);
    }

    @Override
    public void showLoading() {
        IView.showLoading();
    }

    @Override
    public void hideLoading() {
        IView.hideLoading();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void networkError(Request request, Exception ex, String tag) {

    }

    @Override
    public void responseError(Request request, Response response, Exception ex, String tag, String msg) {
        // The loader is hidden before the body is read, so it hides even when reading fails.
        hideLoading();
        try {
            // Reading and parsing sit inside the try, so a null response, an unreadable body or
            // JSON without "msg" ends in a log line and no toast.
            String r = new String(response.body().bytes());
            LogUtil.log(r);
            T.showLong(mContext, JsonUtils.getJsonValue(r, "msg"));
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    @Override
    public void responseSuccess(Object data, String tag, String msg) {
        // Tags must match the ones the interactor sends; an unknown tag falls through with no
        // effect.
        switch (tag){
            case "get_district":
                IView.selectRegion(mInteractor.setRegion(data));
                break;
            case "get_block":
                IView.selectPlate(mInteractor.setPlate(data));
                break;
            case "add_apartment":
                // The loader hides and the form closes only while a loader is showing; otherwise
                // the screen stays open, but the push check and the toast still run.
                if(IView.isShowingLoading()){
                    hideLoading();
                    IView.close();
                }
                // The push with the response data is sent only when the stored tp_user value is
                // the string "1". The "" default means a missing key sends nothing.
                if (SPUtil.get(mContext,"tp_user","").equals("1")){
                    mInteractor.sendPush(data.toString());
                }
                T.showShort(mContext,mContext.getString(R.string.add_success));
                break;
            case "get_house_type":
                IView.selectHouseType(mInteractor.setHouseType(data));
                break;
        }
    }
}
