/*
 * Backs the apartment-detail screen: it loads one apartment, parses it into an ApartmentDetail,
 * updates it by PATCH or removes it by DELETE, and builds the bundles for the pages reached from
 * it. The district, block and house-type lookups repeat those of AddHouseInteractorImp on the same
 * endpoints and tags, and they use the same province-city string format. Every request sends the
 * stored token in an Authorization header and hands mPresenter to RequestUtil. None of them shows
 * loading itself, unlike the add-house versions.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ApartmentDetailInteractor;
import com.dalvabex.xiaoshuidi.model.ApartmentDetail;
import com.dalvabex.xiaoshuidi.model.CodeIdName;
import com.dalvabex.xiaoshuidi.presenter.ApartmentDetailPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.ApartmentDetailPresenterImp;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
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

/**
 * 公寓详情控制器实现类
 */
public class ApartmentDetailInteractorImp extends BaseInteractorImp implements ApartmentDetailInteractor {

    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * 控制器
     */
    private ApartmentDetailPresenter mPresenter;


    /**
     * The presenter arrives as the concrete ApartmentDetailPresenterImp but is stored through its
     * interface type.
     */
    public ApartmentDetailInteractorImp(Context context, ApartmentDetailPresenterImp apartmentDetailPresenterImp) {
        this.mContext = context;
        this.mPresenter = apartmentDetailPresenterImp;
    }

    @Override
    public void getApartmentDetail(String apartmentId) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The id is appended to the base URL as a path segment, so id 12 gives base/12, and the
        // parameter map stays empty.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetApartmentDetail() + "/" + apartmentId, "get_apartment", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public ApartmentDetail analysisApartment(Object result) {
        // Parsing is delegated wholly to JsonAnalysisUtil.analysisApartmentDetail.
        return JsonAnalysisUtil.analysisApartmentDetail(result);
    }

    @Override
    public void updApartmentDetail(Bundle bundle, String apartmentName, String city, String bigRegion, String smallRegion, String address, String totalFloor, String totalRoom, String remark, String buildingno, String unitno, String type_name) {

        // Only name, city, district, block and address are required, checked in that order; the
        // first blank one shows its toast and returns. Remark, building, unit and type values are
        // sent as given, even when empty.
        if (StringUtils.isEmpty(apartmentName)) {
            T.showShort(mContext, "请输入公寓名称");
            return;
        }

        if (StringUtils.isEmpty(city)) {
            T.showShort(mContext, "请选择公寓所在城市");
            return;
        }

        if (StringUtils.isEmpty(bigRegion)) {
            T.showShort(mContext, "请选择公寓所在区域");
            return;
        }

        if (StringUtils.isEmpty(smallRegion)) {
            T.showShort(mContext, "请选择公寓所在板块");
            return;
        }

        if (StringUtils.isEmpty(address)) {
            T.showShort(mContext, "请输入公寓地址");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("name", apartmentName);

        // city uses the province-city form from getCity, so it is split on the hyphen into
        // province and city.
        params.put("province", city.split("-")[0]);
        params.put("city", city.split("-")[1]);
        params.put("district", bigRegion);
        params.put("block", smallRegion);
        params.put("address", address);
        params.put("remark",remark);

        params.put("building_no", buildingno);
        params.put("type_name", type_name);
        params.put("unit_no",unitno);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The apartment to update is identified by apartment_id read from bundle, not by a method
        // argument, so the bundle must carry that key.
        RequestUtil.patch(mContext, headers, params, MyApp.SApiconfig.getUrlUpdApartment() + "/" + bundle.getString("apartment_id"), "upd_apartment", "", RequestUtil.mShowError, "", mPresenter);

    }


    @Override
    public void getRegion(String city) {
        // This is the same level 2 district lookup with the tag get_district as in
        // AddHouseInteractorImp, here without a loading call.
        Map<String, String> params = new HashMap<>();
        params.put("level", "2");
        params.put("city", city);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseLocation(), "get_district", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getPlate(String city, String region) {
        Map<String, String> params = new HashMap<>();
        params.put("level", "3");
        params.put("city", city);
        params.put("district", region);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseLocation(), "get_block", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<String> setRegion(Object result) {
        // Strips brackets and quotes from results and splits on commas, so ["A","B"] gives [A, B].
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
    public String getCity(Intent data) {
        // Builds the province-city string that updApartmentDetail splits. data and its extras must
        // be non-null.
        Bundle bundle = data.getExtras();
        return bundle.getString("key_province") + "-" + bundle.getString("key_city");
    }

    @Override
    public void delApartment(String apartmentId) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Sends a DELETE with the id as a trailing path segment and no parameters.
        RequestUtil.delete(mContext, headers, params, MyApp.SApiconfig.getUrlDelApartment() + "/" + apartmentId, "del_apartment", "", RequestUtil.mShowError, "", mPresenter);
    }

    /**
     * @return Bundle 集中式业主合同页面数据
     */
    @Override
    public Bundle getCentralOwnerContractbundle(Bundle bundle, String apartmentName) {
        // The contract page gets a fixed "housecontracts" type, the apartment id copied from the
        // incoming bundle, and the apartment name.
        Bundle mBundle = new Bundle();
        mBundle.putString("contract", "housecontracts");
        mBundle.putString("apartment_id",bundle.getString("apartment_id"));
        mBundle.putString("apartment", apartmentName);
        return mBundle;
    }

    /**
     * @param meterId 仪表ID
     * @return Bundle 仪表详情页面数据
     */
    @Override
    public Bundle getBoundMeterDetailBundle(int meterId) {
        Bundle bundle = new Bundle();
        // The int id is stored as text under meter_id, so 7 becomes "7".
        bundle.putString("meter_id", meterId + "");
        return bundle;
    }

    /**
     * @return Bundle 绑定列表页面数据
     */
    @Override
    public Bundle getBoundBundle(ApartmentDetail detail) {
        Bundle bundle = new Bundle();
        // Only name, id and floors are copied into the bean, and the id comes from the nested
        // apartment object, which must be non-null. The key apartment matches the one
        // AddFloorInteractorImp.getApartment reads.
        ApartmentBean.AttributesBean.ApartmentsBean apartment = new ApartmentBean.AttributesBean.ApartmentsBean();
        apartment.setName(detail.getName());
        apartment.setId(detail.getApartment().getId());
        apartment.setFloors(detail.getFloors());
        bundle.putParcelable("apartment", apartment);
        return bundle;
    }

    @Override
    public void getApatrmentTypes(boolean isCasspain) {
        Map<String, String> params = new HashMap<>();
        // isCasspain true asks for caspain house types, and false asks for volga.
        params.put("system_type", isCasspain ? "caspain" : "volga");
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getGetHouseType(), "get_house_type", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<CodeIdName> setHouseType(Object result) {
        String type = result.toString();
        // Uses the same data then apartment_config path as AddHouseInteractorImp.setHouseType.
        String[] strings = {"data", "apartment_config"};
        List<CodeIdName> typeArr = JsonUtils.parseList(CodeIdName.class, type, strings);
        return typeArr;
    }
}
