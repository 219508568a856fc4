/*
 * Drives the add-apartment form: location lookups, house-type loading, parsing the replies, and
 * the final submit. getRegion and getPlate send GET requests for districts and blocks, and
 * getApatrmentTypes sends one for house types. Each request carries a token Authorization header
 * and a tag, and mPresenter is passed to RequestUtil. getCity joins province and city with "-",
 * and addApartment splits that string back apart. addApartment checks the required fields in a
 * fixed order and stops at the first empty one, so at most one toast shows per attempt.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.AddApartmentInteractor;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.presenter.AddApartmentPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.StringUtils;
import com.jason.mylibrary.utils.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddApartmentInteractorImp extends BaseInteractorImp implements AddApartmentInteractor {

    private Context mContext;

    private AddApartmentPresenter mPresenter;

    public AddApartmentInteractorImp(Context context, AddApartmentPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public void getRegion(String city) {
        Map<String, String> params = new HashMap<>();
        params.put("level", "2");
        params.put("city", city);
        Map headers = new HashMap<>();
        // Each request builds its own header map, with the saved token after the literal prefix
        // "token ".
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseLocation(), "get_district", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getPlate(String city, String region) {
        Map<String, String> params = new HashMap<>();
        params.put("level", "3");
        params.put("city", city);
        params.put("district", region);
        Map headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseLocation(), "get_block", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void sendPush(String response) {

    }

    @Override
    public String getCity(Intent data) {
        Bundle bundle = data.getExtras();
        return bundle.getString("key_province") + "-" + bundle.getString("key_city");

    }

    @Override
    public List<CodeIdName> setHouseType(Object content) {
        String jsonData=content.toString();
        String[] split={"data","apartment_config"};
        List<CodeIdName> houseTypes=JsonUtils.parseList(CodeIdName.class,jsonData,split);
        return houseTypes;
    }

    @Override
    public List setRegion(Object content) {
        String region = JsonUtil.getString(JsonUtil.getJSONObject(content.toString()), "results");
        region = region.replace("[", "");
        region = region.replace("]", "");
        region = region.replace("\"", "");
        String[] split = region.split(",");
        List list = new ArrayList();
        Collections.addAll(list, split);
        return list;
    }

    @Override
    public List setPlate(Object content) {
        String results = JsonUtil.getString(JsonUtil.getJSONObject(content.toString()), "results");
        results = results.replace("[", "");
        results = results.replace("]", "");
        results = results.replace("\"", "");
        String[] split = results.split(",");
        List list = new ArrayList();
        Collections.addAll(list, split);
        return list;
    }

    @Override
    public void addApartment(String apartmentLocation, String apartName, String mRegion, String mPlate, String mLocationDetile, String mFloorCount, String mRoomCount, String mBuildNumber, String mDoorNumber, String mRoomType, Map<String, String> extraParams) {
        if (StringUtils.isEmpty(apartmentLocation)) {
            T.showShort(mContext, "请选择城市");
            return;
        }
        if (StringUtils.isEmpty(apartName)) {
            T.showShort(mContext, "请填写公寓名称");
            return;
        }
        if (StringUtils.isEmpty(mRegion)) {
            T.showShort(mContext, "请选择区域");
            return;
        }
        if (StringUtils.isEmpty(mPlate)) {
            T.showShort(mContext, "请选择板块");
            return;
        }
        if (StringUtils.isEmpty(mLocationDetile)) {
            T.showShort(mContext, "请填写详细地址");
            return;
        }
        if (StringUtils.isEmpty(mFloorCount)) {
            T.showShort(mContext, "请输入楼层总数");
            return;
        }
        if (StringUtils.isEmpty(mRoomCount)) {
            T.showShort(mContext, "请输入每层房间数");
            return;
        }
        if (StringUtils.isEmpty(mBuildNumber)) {
            T.showShort(mContext, "请输入栋号");
            return;
        }
        if (StringUtils.isEmpty(mRoomType)) {
            T.showShort(mContext, "请选择房源类型");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // apartmentLocation must contain "-", as getCity builds it. Otherwise index 1 is out of
        // range and the split throws.
        params.put("province", apartmentLocation.split("-")[0]);
        params.put("city", apartmentLocation.split("-")[1]);
        // The loading indicator is shown only once every check has passed, just before the request
        // is built and sent.
        mPresenter.showLoading();
        params.put("district", mRegion);
        params.put("block", mPlate);
        params.put("address", mLocationDetile);
        params.put("name", apartName);
        params.put("floor_num", mFloorCount);
        params.put("floor_room_num", mRoomCount);
        params.put("building_no", mBuildNumber);
        params.put("unit_no", mDoorNumber);
        params.put("type_name", mRoomType);
        // Derived from extraParams before the merge below. extraParams must be non-null, because
        // isDecorate and putAll both dereference it.
        params.put("is_decorating", isDecorate(extraParams));
        // Merged last, so any extraParams entry with the same key, is_decorating included,
        // overrides the value set above.
        params.putAll(extraParams);
        Map headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The post passes true for its error flag, whereas the gets pass RequestUtil.mShowError.
        RequestUtil.post(mContext, headers, params, MyApp.SApiconfig.getUrlAddApartment(), "add_apartment", "", true, "", mPresenter);
    }

    @Override
    public void getApatrmentTypes() {
        Map<String, String> params = new HashMap<>();
        // The only query parameter is the fixed system_type "volga".
        params.put("system_type", "volga");
        Map headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getGetHouseType(), "get_house_type", "", RequestUtil.mShowError, "", mPresenter);
    }


    /**
     * Returns the string "true" when decorating_start_at has a value and "false" otherwise.
     * TextUtils.isEmpty counts a null or absent value as empty.
     */
    private String isDecorate(Map<String, String> extraParams) {
        String decorating_start_at = extraParams.get("decorating_start_at");
        return TextUtils.isEmpty(decorating_start_at) ? "false" : "true";
    }
}
