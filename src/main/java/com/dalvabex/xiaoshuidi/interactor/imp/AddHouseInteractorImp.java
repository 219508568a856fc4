/*
 * Drives the add-house form: it loads the district list for a city, then the block list for a city
 * and district, loads house types, and finally validates and posts the whole house record. A city
 * travels as a province-city string joined by a hyphen, built by getCity from a result intent and
 * split apart again in addHouse. Each request goes through RequestUtil with mPresenter and its own
 * tag, and setRegion, setPlate and setHouseType turn the raw results back into lists for the
 * screen.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.AddHouseInteractor;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.presenter.AddHousePresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddHouseInteractorImp extends BaseInteractorImp implements AddHouseInteractor {

    private Context mContext;

    private AddHousePresenter mPresenter;

    public AddHouseInteractorImp(Context mContext, AddHousePresenter mPresenter) {
        this.mContext = mContext;
        this.mPresenter = mPresenter;
    }

    @Override
    public void getRegion(String city) {
        // Loading is shown before the request. Level 2 with the city is tagged get_district, while
        // getPlate uses level 3 plus district on the same URL with the tag get_block.
        mPresenter.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("level", "2");
        params.put("city", city);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseLocation(), "get_district", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public synchronized void getPlate(String city, String region) {
        mPresenter.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("level", "3");
        params.put("city", city);
        params.put("district", region);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseLocation(), "get_block", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public String getCity(Intent data) {
        // Joins the province and city extras with a hyphen, so province Zhejiang and city Hangzhou
        // give Zhejiang-Hangzhou, which addHouse later splits. data and its extras must be
        // non-null.
        Bundle bundle = data.getExtras();
        return bundle.getString("key_province") + "-" + bundle.getString("key_city");
    }

    @Override
    public void addHouse(String city, String apartName, String region, String plate, String address, String buildingNo, String unit, String floor, String houseNum, String rentMode, String bedRoomNum, Map<String, String> decorateTime, String houseType) {

        // Each required field is trimmed before the empty test, so a value of only spaces fails,
        // and because trim is called these arguments must be non-null. The first failing check
        // shows its resource message and returns. unit, bedRoomNum and houseType are not checked
        // and may be empty.
        if (TextUtils.isEmpty(city.trim())) {
            T.showShort(mContext, mContext.getResources().getString(R.string.please_select_city));
            return;
        }
        if (TextUtils.isEmpty(apartName.trim())) {
            T.showShort(mContext, mContext.getResources().getString(R.string.please_write_apart));
            return;
        }
        if (TextUtils.isEmpty(region.trim())) {
            T.showShort(mContext, mContext.getResources().getString(R.string.please_select_area));
            return;
        }
        if (TextUtils.isEmpty(plate.trim())) {
            T.showShort(mContext, mContext.getResources().getString(R.string.please_select_plate));
            return;
        }
        if (TextUtils.isEmpty(address.trim())) {
            T.showShort(mContext, mContext.getResources().getString(R.string.please_select_address));
            return;
        }
        if (TextUtils.isEmpty(buildingNo.trim())) {
            T.showShort(mContext, mContext.getResources().getString(R.string.please_select_floor_no));
            return;
        }
        if (TextUtils.isEmpty(floor.trim())) {
            T.showShort(mContext, mContext.getResources().getString(R.string.please_select_floor));
            return;
        }
        if (TextUtils.isEmpty(houseNum.trim())) {
            T.showShort(mContext, mContext.getResources().getString(R.string.please_select_house_no));
            return;
        }
        if (TextUtils.isEmpty(rentMode.trim())) {
            T.showShort(mContext, mContext.getResources().getString(R.string.please_select_rent_way));
            return;
        }
        // Loading is shown only once every check has passed, so a rejected form never shows it.
        mPresenter.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("is_whole", isWholeRent(rentMode));
        // city must hold the hyphen from getCity: Zhejiang-Hangzhou gives province Zhejiang and
        // city Hangzhou, and any text after a second hyphen is dropped.
        params.put("province", city.split("-")[0]);
        params.put("city", city.split("-")[1]);
        params.put("area", apartName);
        params.put("address", address);
        params.put("district", region);
        params.put("block", plate);
        params.put("building_num", buildingNo);
        params.put("unit_num", unit);
        params.put("floor_num", floor);
        params.put("house_num", houseNum);

        // Building, unit, floor and house numbers are sent twice, under both the _num and the _no
        // keys, with the same values.
        params.put("building_no", buildingNo);
        params.put("unit_no", unit);
        params.put("floor_no", floor);
        params.put("house_no", houseNum);
        params.put("type_name", houseType);
        // is_decorating is derived from the decorate map before that map is merged into params.
        params.put("is_decorating", isDecorate(decorateTime));
        params.put("room_num", bedRoomNum);
        // putAll runs last, so any key in decorateTime, such as decorating_start_at, overrides an
        // earlier entry of the same name.
        params.putAll(decorateTime);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.post(mContext, headers, params, MyApp.SApiconfig.getUrlAddHouse(), "add_house", "", RequestUtil.mShowError, "添加失败", mPresenter);
    }

    private String isWholeRent(String rentMode) {
        // Only a value equal to the first entry of rent_mode_array gives true; any other rent mode
        // gives false.
        String[] rents = mContext.getResources().getStringArray(R.array.rent_mode_array);
        if (rentMode.equals(rents[0])) {
            return "true";
        } else {
            return "false";
        }
    }

    private String isDecorate(Map<String, String> decorateTime) {
        // Only the start time decides: a missing or empty decorating_start_at gives false, and
        // anything else gives true.
        String time = decorateTime.get("decorating_start_at");
        if (TextUtils.isEmpty(time)) {
            return "false";
        } else {
            return "true";
        }
    }

    @Override
    public List<CodeIdName> setHouseType(Object result) {
        String type = result.toString();
        // The key path data then apartment_config is passed to JsonUtils.parseList as the location
        // of the CodeIdName list in the response text.
        String[] strings = {"data", "apartment_config"};
        List<CodeIdName> typeArr = JsonUtils.parseList(CodeIdName.class, type, strings);
        return typeArr;
    }

    @Override
    public void sendPush(String response) {
    }

    @Override
    public void getApatrmentTypes() {
        Map<String, String> params = new HashMap<>();
        // This request always asks for the caspain system type, whereas
        // ApartmentDetailInteractorImp can also ask for volga.
        params.put("system_type", "caspain");
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getGetHouseType(), "get_house_type", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<String> setRegion(Object result) {
        // Reads results as text, strips brackets and quotes, then splits on commas, so ["A","B"]
        // becomes A,B and then the list [A, B]. An empty array leaves an empty string, which split
        // turns into a list with one empty entry.
        String str = JsonUtil.getString(JsonUtil.getJSONObject(result.toString()), "results");
        str = str.replace("[", "");
        str = str.replace("]", "");
        str = str.replace("\"", "");
        String[] strs = str.split(",");
        List<String> list = new ArrayList<String>();
        Collections.addAll(list, strs);
        return list;
    }

    @Override
    public List<String> setPlate(Object result) {
        // Same parsing as setRegion, applied to the block response.
        String str = JsonUtil.getString(JsonUtil.getJSONObject(result.toString()), "results");
        str = str.replace("[", "");
        str = str.replace("]", "");
        str = str.replace("\"", "");
        String[] strs = str.split(",");
        List<String> list = new ArrayList<String>();
        Collections.addAll(list, strs);
        return list;
    }

    @Override
    public int getRoomNumberVisible(String rentModeStr) {
        // Only the exact literal 合租 shows the room-count field. Any other rent mode returns GONE,
        // so the field takes no layout space.
        if (rentModeStr.equals("合租")) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }
}
