/*
 * Loads the choices for a floor and room picker, covering both centralized apartments (apartment,
 * then floor, then room) and scattered houses (area, then house, then room). Each fetch sends an
 * authorized GET and reports to the presenter under its own tag. Floor and room lookups share one
 * apartment URL, and house and scattered-room lookups share the search-house URL, so the tag and
 * the parameters sent are what tell the replies apart. The two analysis methods turn the returned
 * text into Apartment2 lists through JsonAnalysisUtil.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ChooseCentralFloorInteractor;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.presenter.ChooseCentralFloorPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCentralFloorInteractorImp extends BaseInteractorImp implements ChooseCentralFloorInteractor {
    /**
     * Source of the token and the request context for every call.
     */
    private Context mContext;
    /**
     * Target for every response, matched by tag.
     */
    private ChooseCentralFloorPresenter mPresenter;

    public ChooseCentralFloorInteractorImp(Context context, ChooseCentralFloorPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public void getCentralFloorData(int apartmentID) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        // The integer id goes out as decimal text, for example 12 becomes "12".
        params.put("apartment_id", apartmentID + "");
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetApartment2(),
                "get_apartment_floor", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<Apartment2> analysisData(String data) {
        return JsonAnalysisUtil.analysisApartment2(data);
    }

    @Override
    public void getCentralRoomData(int apartmentID, int floorID) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.put("apartment_id", apartmentID + "");
        params.put("floor_id", floorID + "");
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetApartment2(),
                "get_apartment_room", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getHouseData(String area) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        // area is sent as given. Null or empty is not filtered out here.
        params.put("area", area);
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetSearchHouse(),
                "get_decentral_house", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<Apartment2> analysisHouseData(String data) {
        return JsonAnalysisUtil.analysisHouseData(data);
    }

    @Override
    public void getDecentralRoomData(String area, int houseID) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.put("area", area);
        params.put("house_id", houseID + "");
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetSearchHouse(),
                "get_decentral_room", "", RequestUtil.mShowError, "", mPresenter);
    }
}
