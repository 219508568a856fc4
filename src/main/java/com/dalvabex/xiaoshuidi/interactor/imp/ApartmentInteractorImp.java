/*
 * Fetches the apartment summary list for the signed-in user and turns the parsed reply into what a
 * presenter shows: per-apartment floor lists, short count labels, a header line and navigation
 * bundles. Each request goes through RequestUtil with a token Authorization header read from
 * SPHelper, and passes along the presenter given at construction. The raw reply object is then
 * handed to analysisApartment or getSuspendTitle. The context and presenter are held for the
 * object's lifetime and used by every request.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonSyntaxException;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ApartmentInteractor;
import com.dalvabex.xiaoshuidi.presenter.ApartmentPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ApartmentInteractorImp extends BaseInteractorImp implements ApartmentInteractor {

    private Context mContext;
    private ApartmentPresenter mPresenter;

    /**
     * The context supplies the stored token for each request, and the presenter is passed to
     * RequestUtil with the get_apartment tag.
     */
    public ApartmentInteractorImp(Context context, ApartmentPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getApartment() {
        // No query parameters are sent; the map stays empty and only the header carries data.
        Map<String, String> map = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlBase() + "api/v1/apartmentinds/brief",
                "get_apartment", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<ApartmentBean.AttributesBean.ApartmentsBean> analysisApartment(Object object) {
        return JsonAnalysisUtil.analysisApartment(object);
    }

    @Override
    public List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> getFloor(
            List<ApartmentBean.AttributesBean.ApartmentsBean> data) {
        // The outer list keeps apartment order, so floors.get(i) holds the floors of data.get(i).
        // Each inner list is a new ArrayList, so changing it leaves the bean's own floor list as
        // it is.
        List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> floors = new ArrayList<>();
        try {
            for (ApartmentBean.AttributesBean.ApartmentsBean apartmentsBean : data) {
                List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean> floorsBeans = new ArrayList<>();
                floorsBeans.addAll(apartmentsBean.getFloors());
                floors.add(floorsBeans);
            }
        } catch (JsonSyntaxException e) {
            floors = new ArrayList<>();
        }
        return floors;
    }

    @Override
    public String getApartmentInfo(ApartmentBean.AttributesBean.ApartmentsBean apartment) {
        // With room_total 12 and room_empty 3 this produces 共12间，空置3间.
        StringBuffer buffer = new StringBuffer();
        buffer.append("共")
                .append(apartment.getRoom_total())
                .append("间，")
                .append("空置")
                .append(apartment.getRoom_empty())
                .append("间");
        return buffer.toString();
    }

    @Override
    public String getFloor(ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean data) {
        StringBuffer buffer = new StringBuffer();
        // For a floor with num 5, room_total 8 and room_empty 2 this yields 5楼 （共8个房间，空置2间）.
        buffer.append(data.getNum())
                .append("楼")
                .append(" （共")
                .append(data.getRoom_total())
                .append("个房间，空置")
                .append(data.getRoom_empty())
                .append("间）");
        return buffer.toString();
    }

    @Override
    public String getSuspendTitle(Object data) {
        StringBuffer buffer = new StringBuffer();
        // Walks the raw reply text down the path data, then attributes, and reads total and
        // room_total there. With total 3 and room_total 120 the title is 3栋集中式公寓，120间房间.
        JSONObject jsonObject = JsonUtil.getJSONObject(data.toString());
        JSONObject dataObject = JsonUtil.getJSONObject(JsonUtil.getString(jsonObject, "data"));
        JSONObject attributes = JsonUtil.getJSONObject(JsonUtil.getString(dataObject, "attributes"));
        buffer.append(JsonUtil.getInt(attributes, "total"))
                .append("栋集中式公寓，")
                .append(JsonUtil.getInt(attributes, "room_total"))
                .append("间房间");
        return buffer.toString();
    }

    @Override
    public Bundle getApartmentDetailBundle(ApartmentBean.AttributesBean.ApartmentsBean apartment) {
        Bundle bundle = new Bundle();
        // The whole apartment goes in as a Parcelable, and its id is also stored as a string under
        // apartment_id.
        bundle.putParcelable("apartment", apartment);
        bundle.putString("apartment_id", apartment.getId() + "");
        return bundle;
    }

    @Override
    public Bundle getRoomBundle(
            ApartmentBean.AttributesBean.ApartmentsBean apartment, ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floorsBean) {
        Bundle bundle = new Bundle();
        // Ids are turned into strings by concatenation, so the receiver must read floor and
        // apartment_id with getString.
        bundle.putString("floor", floorsBean.getId() + "");
        bundle.putString("apartment_id", apartment.getId() + "");
        bundle.putParcelable("apartment", apartment);
        return bundle;
    }

    @Override
    public Bundle getSearchBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("search_type", "search_apartment");
        return bundle;
    }
}
