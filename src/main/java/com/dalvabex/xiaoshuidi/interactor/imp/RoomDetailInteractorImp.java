/*
 * Builds the requests and screen values for a single room's detail page. getRoomDetail fetches the
 * room using the id of a House passed in a Bundle, and analysisRoomDetail turns the reply into a
 * RoomDetail. The other getters read fields of that RoomDetail for display, or pack it into
 * Bundles for other screens. updRoomName and delRoom send PATCH and DELETE requests for the room's
 * numeric id. Every request puts the stored token in an Authorization header and hands mPresenter
 * to RequestUtil together with a tag string naming the request.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.RoomDetailInteractor;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.House;
import com.dalvabex.xiaoshuidi.model.RoomDetail;
import com.dalvabex.xiaoshuidi.presenter.RoomDetailPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomDetailInteractorImp extends BaseInteractorImp implements RoomDetailInteractor {
    private Context mContext;
    private RoomDetailPresenter mPresenter;

    public RoomDetailInteractorImp(Context context, RoomDetailPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getRoomDetail(Bundle data) {
        // The Bundle must carry the House under the key "house". If it is missing, or its room id
        // is null or empty, the method returns without sending anything.
        House house = (House) data.getSerializable("house");
        if (house == null || TextUtils.isEmpty(house.getRoomId())) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The room id is appended as the last path segment of the detail URL. MyApp.SApiconfig
        // decides which endpoint set is used. The params map stays empty.
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlGetRoomDetail() + "/" + house.getRoomId()
                , "get_room_detal", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public String getSuspendTitle(RoomDetail data) {
        // The getters from here on do no null checks. They expect a RoomDetail whose attributes,
        // and where used its room, are present.
        return data.getAttributes().getLocation();
    }

    @Override
    public String getAreaName(RoomDetail data) {
        return data.getAttributes().getArea();
    }

    @Override
    public String getPlate(RoomDetail data) {
        return data.getAttributes().getDistrict();
    }

    @Override
    public String getAddr(RoomDetail data) {
        return data.getAttributes().getAddress();
    }

    @Override
    public String getHouseNumber(RoomDetail data) {
        return data.getAttributes().getDoorplate();
    }

    @Override
    public String getRoomName(RoomDetail data) {
        return data.getAttributes().getRoom().getName();
    }

    @Override
    public String getFunction(RoomDetail data) {
        // Only the exact value "rented" selects the first label. Any other value selects the
        // second.
        return data.getAttributes().getRoom().getRoom_rent().equals("rented") ? "查看租客合同" : "录入租客合同";
    }

    @Override
    public Bundle getContractBundle(RoomDetail data) {
        Bundle bundle = new Bundle();
        // Builds a fresh Contract rather than passing the room's own one. It copies only the
        // contract id and marks the origin as "from_house_list". The id and the plural type
        // "roomcontracts" are set on both the contract and its attributes.
        Contract contract = new Contract();
        contract.setId(data.getAttributes().getContract().getId());
        contract.setType("roomcontracts");
        contract.setFrom("from_house_list");
        Contract.AttributesBean attributesBean = new Contract.AttributesBean();
        attributesBean.setId(data.getAttributes().getContract().getId());
        attributesBean.setType("roomcontracts");
        contract.setAttributes(attributesBean);
        bundle.putSerializable("contract", contract);
        return bundle;
    }

    @Override
    public Bundle getRoomBundle(RoomDetail data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("room_detail", data);
        return bundle;
    }

    @Override
    public void updRoomName(String name, RoomDetail roomDetail, String remark) {
        // The request is skipped when any link down to the room is null, or when the room id is 0.
        if (roomDetail == null || roomDetail.getAttributes() == null || roomDetail.getAttributes().getRoom() == null
                || roomDetail.getAttributes().getRoom().getId() == 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("remark", remark);
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Name and remark are sent as PATCH body params. The fixed failure text is passed to
        // RequestUtil along with the error-display flag.
        RequestUtil.patch(mContext, header, params, MyApp.SApiconfig.getUrlUpdRoomDetail() + "/" + roomDetail.getAttributes().getRoom().getId()
                , "upd_house", "", RequestUtil.mShowError, "修改失败", mPresenter);
    }

    @Override
    public RoomDetail analysisRoomDetail(Object o) {
        // Reads o.toString() as JSON, takes the "data" field as a string, and hands only that
        // string to the RoomDetail parser.
        return JsonAnalysisUtil.analysisRoomDetail(JsonUtil.getString(JsonUtil.getJSONObject(o.toString()), "data"));
    }

    @Override
    public Bundle getBoundBundle(RoomDetail data) {
        Bundle bundle = new Bundle();
        // The house name joins area and doorplate with no separator. For example, area "A" and
        // doorplate "101" give "A101".
        bundle.putString("house_name", data.getAttributes().getArea() + data.getAttributes().getDoorplate());
        bundle.putString("room_name", data.getAttributes().getRoom().getName());
        bundle.putInt("room_id", data.getAttributes().getRoom().getId());
        return bundle;
    }

    @Override
    public List<RoomDetail.AttributesBean.SmartDevice> getDevices(RoomDetail data) {
        return data.getAttributes().getSmart_device();
    }

    @Override
    public Bundle getBoundMeterDetailBundle(int meterId) {
        Bundle bundle = new Bundle();
        // The id is stored as a String, not an int. For example, 42 becomes "42".
        bundle.putString("meter_id", meterId + "");
        return bundle;
    }

    @Override
    public void delRoom(RoomDetail roomDetail, Boolean isDeleteMoneyflow) {
        // Same guard as updRoomName: null links or a room id of 0 mean no request is sent.
        if (roomDetail == null || roomDetail.getAttributes() == null || roomDetail.getAttributes().getRoom() == null
                || roomDetail.getAttributes().getRoom().getId() == 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Boolean.toString gives "true" or "false". The argument must not be null, or the unboxing
        // call throws.
        params.put("is_delete_moneyflow", isDeleteMoneyflow.toString());
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.delete(mContext, header, params, MyApp.SApiconfig.getUrlDelRoom() + "/" + roomDetail.getAttributes().getRoom().getId()
                , "del_room", "", RequestUtil.mShowError, "删除失败", mPresenter);
    }

    @Override
    public int getStatusColor(RoomDetail data) {
        // The room supplies a color resource id, and this resolves it to a color int through the
        // context's resources.
        return mContext.getResources().getColor(data.getAttributes().getRoom().getRoomStatusColor());
    }
}
