/*
 * Sends the house-detail requests (fetch, delete, update decoration status, add room) and reads
 * display values out of a parsed HouseDetail. Every request uses RequestUtil with an Authorization
 * header built from the saved token, and passes mPresenter as the callback target under its own
 * tag. analysisHouseDetail turns the "data" field of a response into the HouseDetail that the
 * getters and bundle builders then read. The getters call through attributes and house with no
 * null checks, so they need a fully populated HouseDetail.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.HouseDetailInteractor;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.House;
import com.dalvabex.xiaoshuidi.model.HouseDetail;
import com.dalvabex.xiaoshuidi.presenter.HouseDetailPresenter;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.T;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 房源详情业务逻辑实现类
 */
public class HouseDetailInteractorImp extends BaseInteractorImp implements HouseDetailInteractor {
    /**
     * Used for the token lookup, menu data, toasts and as the request context.
     */
    private Context mContext;
    /**
     * Passed to every RequestUtil call as the receiver of the response.
     */
    private HouseDetailPresenter mPresenter;

    public HouseDetailInteractorImp(Context context, HouseDetailPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public List<String> getMenu() {
        return DataUtil.getHouseDetailMenu(mContext);
    }

    @Override
    public void getHouseDetail(Bundle bundle) {
        // The bundle must hold a House under "house", or getHouseId throws a NullPointerException.
        // An empty id returns without sending any request, so the presenter gets no callback.
        House house = (House) bundle.getSerializable("house");
        if (TextUtils.isEmpty(house.getHouseId()))
            return;
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The header value has the form "token " followed by the stored token.
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The house id is appended as a path segment, for example base + "/12". The tag
        // "get_house_detal" is passed exactly as spelled.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetHouseDetail() + "/" + house.getHouseId(), "get_house_detal", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public String getSuspendTitle(HouseDetail houseDetail) {
        return houseDetail.getAttributes().getLocation();
    }

    @Override
    public String getAreaName(HouseDetail houseDetail) {
        return houseDetail.getAttributes().getArea();
    }

    @Override
    public String getPlate(HouseDetail houseDetail) {
        return houseDetail.getAttributes().getHouse().getDisctrict_block();
    }

    @Override
    public String getAddr(HouseDetail houseDetail) {
        return houseDetail.getAttributes().getHouse().getAddress();
    }

    @Override
    public String getHouseNumber(HouseDetail houseDetail) {
        return houseDetail.getAttributes().getHouse().getDoorplate();
    }

    @Override
    public String getRentMode(HouseDetail houseDetail) {
        // is_whole true gives "整租" (whole rent), and false gives "合租" (shared rent).
        return houseDetail.getAttributes().getHouse().isIs_whole() ? "整租" : "合租";
    }

    @Override
    public List<HouseDetail.AttributesBean.HouseBean.RoomsBean> getRoomInfo(HouseDetail houseDetail) {
        return houseDetail.getAttributes().getHouse().getRooms();
    }

    @Override
    public boolean getDecorate(HouseDetail houseDetail) {
        return houseDetail.getAttributes().getHouse().isIs_decorating();
    }

    @Override
    public String getStartDate(HouseDetail houseDetail) {
        // The concatenation turns the value into text; a null reference becomes the string "null",
        // not null.
        return houseDetail.getAttributes().getHouse().getDecorating_start_at()+"";
    }

    @Override
    public String getEndDate(HouseDetail houseDetail) {
        return houseDetail.getAttributes().getHouse().getDecorating_end_at()+"";
    }

    @Override
    public void delHouse(HouseDetail houseDetail) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Uses the id under attributes.house and passes "删除失败" ("delete failed") as the failure
        // message.
        RequestUtil.delete(mContext, headers, params, MyApp.SApiconfig.getUrlDelHouse() + "/" + houseDetail.getAttributes().getHouse().getId(), "del_house", "", RequestUtil.mShowError, "删除失败", mPresenter);
    }

    @Override
    public void updHouse(HouseDetail houseDetail, boolean isDecorating, Map<String, String> dates, String remarkExplain) {
        // Both dates are required only while decorating. A missing start date shows a toast and
        // returns before any request is sent, and the end date is checked the same way. When
        // isDecorating is false the dates map is not checked.
        if (isDecorating && TextUtils.isEmpty(dates.get("decorating_start_at"))){
            T.showShort(mContext,"请选择开始日期");
            return;
        }
        if (isDecorating && TextUtils.isEmpty(dates.get("decorating_end_at"))){
            T.showShort(mContext,"请选择结束日期");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The boolean is sent as the text "true" or "false".
        params.put("is_decorating", isDecorating + "");
        params.put("remark", remarkExplain);
        // Added last, so a key in dates with the same name as an earlier param replaces it.
        params.putAll(dates);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.patch(mContext, headers, params, MyApp.SApiconfig.getUrlUpdHouse() + "/" + houseDetail.getAttributes().getHouse().getId(), "upd_house", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public String getFunction(HouseDetail houseDetail) {
        // rent_status "rented" gives "查看业主合同" (view owner contract); any other value gives
        // "录入业主合同" (enter owner contract). A null status throws on equals.
        return houseDetail.getAttributes().getHouse().getRent_status().equals("rented") ? "查看业主合同" : "录入业主合同";
    }

    @Override
    public Bundle getContractBundle(HouseDetail houseDetail) {
        Bundle bundle = new Bundle();
        Contract bean = new Contract();
        // The same contract id and type "housecontracts" go on both the outer Contract and its
        // attributes. "from_house_list" marks the origin of the request.
        bean.setId(houseDetail.getAttributes().getContract().getId());
        bean.setType("housecontracts");
        bean.setFrom("from_house_list");

        Contract.AttributesBean contractBean = new Contract.AttributesBean();
        contractBean.setId(houseDetail.getAttributes().getContract().getId());
        contractBean.setType("housecontracts");
        bean.setAttributes(contractBean);
        bundle.putSerializable("contract", bean);
        return bundle;
    }

    @Override
    public Bundle getHouseBundle(HouseDetail houseDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("house_detail", houseDetail);
        return bundle;
    }

    @Override
    public HouseDetail analysisHouseDetail(Object result) {
        // Unwraps the response's "data" field before parsing.
        return JsonAnalysisUtil.analysisHouseDetail(JsonUtil.getString(JsonUtil.getJSONObject(result.toString()), "data"));
    }

    @Override
    public Bundle getBoundBundle(HouseDetail detail) {
        Bundle bundle = new Bundle();
        bundle.putString("house_name", detail.getAttributes().getLocation());
        // Puts the house id as an int, next to its location text under "house_name".
        bundle.putInt("house_id", detail.getAttributes().getHouse().getId());
        return bundle;
    }

    @Override
    public List<HouseDetail.AttributesBean.SmartDevice> getDevices(HouseDetail detail) {
        return detail.getAttributes().getSmart_device();
    }

    @Override
    public List<HouseDetail.AttributesBean.SmartLock> getLocks(HouseDetail detail) {
        return detail.getAttributes().getSmart_lock();
    }

    @Override
    public Bundle getBoundMeterDetailBundle(int meterId) {
        Bundle bundle = new Bundle();
        // Stored as a string, so 7 becomes "7".
        bundle.putString("meter_id", "" + meterId);
        return bundle;
    }

    @Override
    public void addRoom(int houseId) {
        Map<String, String> params = new HashMap<>();
        // The house id is sent in the POST body as a string.
        params.put("house_id", houseId + "");

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.post(mContext, headers, params, MyApp.SApiconfig.getUrlAddRoom(), "add_room", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public String getDelPromptMessage() {
        return "确定要删除该房源信息？";
    }



}
