/*
 * Fetches and parses the list of garden areas a user can pick from. Two sources exist: getData
 * asks the search-house endpoint, and parseData pulls each entry's "area" field out of its "data"
 * array. getWaterHouse asks a per-user water-meter endpoint, and parseWaterData reads its reply as
 * a bare JSON array. Both requests are authorized GETs whose results reach the presenter by tag,
 * and both parsers return an empty list instead of throwing on malformed JSON.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ChooseGardenInteractor;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.presenter.ChooseGardenPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseGardenInteractorImp extends BaseInteractorImp implements ChooseGardenInteractor {
    private Context mContext;
    private ChooseGardenPresenter mPresenter;

    public ChooseGardenInteractorImp(Context context, ChooseGardenPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public void getData() {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // No query parameters, so the reply lists every area for the token's account.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetSearchHouse(),
                "get_search_house", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getWaterHouse() {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The path ends with the current user taken from MyApp.sUser, so sUser must be set before
        // this call. The reply arrives under the tag "get_apartment_room".
        RequestUtil.get(mContext, headers, params, MyBaseActivity.baseUrl() + "watermeter/house/" + MyApp.sUser.user, "get_apartment_room", "",
                RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<String> parseData(Object object) {
        List<String> list = new ArrayList<>();
        try {
            JSONObject jsonObject = JsonUtil.getJSONObject(object.toString());
            String data = JsonUtil.getString(jsonObject, "data");
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                list.add(((JSONObject) array.get(i)).getString("area"));
            }
        } catch (JSONException e) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public List<String> parseWaterData(Object object) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(object.toString());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.get(i).toString());
            }
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }
}
