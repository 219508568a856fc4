/*
 * Builds the requests and the view data for one room's detail screen. Its three requests fetch the
 * room, patch its name and remark, or delete it. Each sends an "Authorization: token …" header
 * from SPHelper and hands the response to the shared presenter, with its own string tag
 * ("get_room_detal", "upd_house", "del_room"). analysisRoomDetail turns the response's "data"
 * member into a RoomDetail. The other methods read that object into labels, colours and Bundles
 * for other screens. Most getters follow attributes and room with no null checks, so they expect a
 * fully parsed RoomDetail; only updRoomName guards.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.CentralRoomDetailInteractor;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.RoomDetail;
import com.dalvabex.xiaoshuidi.presenter.CentralRoomDetailPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CentralRoomDetailInteractorImp extends BaseInteractorImp implements CentralRoomDetailInteractor {
    private Context mContext;
    private CentralRoomDetailPresenter mPresenter;

    public CentralRoomDetailInteractorImp(Context context, CentralRoomDetailPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getRoomDetail(String roomId) {
        Map<String, String> queryMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The room id becomes the last path segment (roomId "15" gives "<room detail url>/15"),
        // and the query map stays empty.
        RequestUtil.get(mContext, headerMap, queryMap,
                MyApp.SApiconfig.getUrlGetRoomDetail() + "/" + roomId, "get_room_detal", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public String getSuspendTitle(RoomDetail roomDetail) {
        StringBuffer buffer = new StringBuffer();
        // Joins apartment name, floor number with "楼", and room name with spaces: apartment "A",
        // floor 3, room "301" gives "A 3楼 301".
        buffer.append(roomDetail.getAttributes().getRoom().getApartment_name())
                .append(" ")
                .append(roomDetail.getAttributes().getRoom().getFloor_num())
                .append("楼")
                .append(" ")
                .append(roomDetail.getAttributes().getRoom().getName());
        return buffer.toString();
    }

    @Override
    public String getAreaName(RoomDetail roomDetail) {
        return roomDetail.getAttributes().getArea();
    }

    @Override
    public String getPlate(RoomDetail roomDetail) {
        return roomDetail.getAttributes().getBlock();
    }

    @Override
    public String getAddr(RoomDetail roomDetail) {
        return roomDetail.getAttributes().getAddress();
    }

    @Override
    public String getRoomName(RoomDetail roomDetail) {
        return roomDetail.getAttributes().getRoom().getName();
    }

    @Override
    public String getFunction(RoomDetail roomDetail) {
        // Only a room_rent of exactly "rented" picks the view-contract label; any other value
        // picks the entry label. A null room_rent throws NullPointerException, because equals is
        // called on it.
        return roomDetail.getAttributes().getRoom().getRoom_rent().equals("rented") ? "查看租客合同" : "录入租客合同";
    }

    @Override
    public Bundle getContractBundle(RoomDetail roomDetail) {
        // Wraps the room's current contract id as a Contract of type "roomcontracts". The id and
        // type are set on both the contract and its attributes, with the marker
        // "from_central_room_list". The result is stored under the key "contract".
        Bundle bundle = new Bundle();
        Contract contract = new Contract();
        contract.setId(roomDetail.getAttributes().getContract().getId());
        contract.setType("roomcontracts");
        contract.setFrom("from_central_room_list");
        Contract.AttributesBean attributes = new Contract.AttributesBean();
        attributes.setId(roomDetail.getAttributes().getContract().getId());
        attributes.setType("roomcontracts");
        contract.setAttributes(attributes);
        bundle.putSerializable("contract", contract);
        return bundle;
    }

    @Override
    public int getContractId(RoomDetail roomDetail) {
        return roomDetail.getAttributes().getContract().getId();
    }

    @Override
    public Bundle getRoomBundle(RoomDetail roomDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("room_detail", roomDetail);
        return bundle;
    }

    @Override
    public void updRoomName(String name, RoomDetail roomDetail, String remark) {
        // Any missing level or a room id of 0 returns early, so no request is sent and the
        // presenter gets no callback.
        if (roomDetail == null || roomDetail.getAttributes() == null || roomDetail.getAttributes().getRoom() == null || roomDetail.getAttributes().getRoom().getId() == 0)
            return;
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("name", name);
        paramMap.put("remark", remark);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        // PATCH to the update URL plus the room id, with name and remark as the parameters.
        RequestUtil.patch(mContext, headerMap, paramMap, MyApp.SApiconfig.getUrlUpdRoomDetail() + "/" + roomDetail.getAttributes().getRoom().getId(), "upd_house", "", RequestUtil.mShowError, "修改失败", mPresenter);
    }

    @Override
    public Object analysisRoomDetail(Object object) {
        // Parses object.toString() as JSON and passes only its "data" member, as a string, to
        // JsonAnalysisUtil.
        return JsonAnalysisUtil.analysisRoomDetail(JsonUtil.getString(JsonUtil.getJSONObject(object.toString()), "data"));
    }

    @Override
    public String getRegion(RoomDetail roomDetail) {
        return roomDetail.getAttributes().getDistrict();
    }

    @Override
    public String getApartmentName(RoomDetail roomDetail) {
        return roomDetail.getAttributes().getRoom().getApartment_name();
    }

    @Override
    public void delRoom(String roomId) {
        Map<String, String> paramMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.delete(mContext, headerMap, paramMap, MyApp.SApiconfig.getUrlDelRoom() + "/" + roomId, "del_room", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<RoomDetail.AttributesBean.SmartDevice> getDevices(RoomDetail roomDetail) {
        return roomDetail.getAttributes().getSmart_device();
    }

    @Override
    public Bundle getBoundMeterDetailBundle(int meterId) {
        Bundle bundle = new Bundle();
        // The meter id is stored as a string, so 42 becomes "42".
        bundle.putString("meter_id", meterId + "");
        return bundle;
    }

    @Override
    public Bundle getBoundBundle(Bundle bundle, RoomDetail roomDetail) {
        // A null bundle is replaced, so callers always get a bundle back. An existing bundle is
        // filled in place and returned.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The apartment parcel carries only the name; other apartment fields stay at their
        // defaults.
        ApartmentBean.AttributesBean.ApartmentsBean apartment = new ApartmentBean.AttributesBean.ApartmentsBean();
        apartment.setName(roomDetail.getAttributes().getRoom().getApartment_name());
        bundle.putParcelable("apartment", apartment);
        bundle.putString("floor_name", roomDetail.getAttributes().getRoom().getFloor_num() + "");
        // floor_id comes from the string under "floor" in the incoming bundle. Null or "" gives 0,
        // "7" gives 7, and a non-numeric value throws NumberFormatException.
        bundle.putInt("floor_id", bundle.getString("floor") == null || bundle.getString("floor").equals("") ? 0 : Integer.parseInt(bundle.getString("floor")));
        bundle.putString("room_name", roomDetail.getAttributes().getRoom().getName());
        bundle.putInt("room_id", roomDetail.getAttributes().getRoom().getId());
        return bundle;
    }

    @Override
    public int getStatusColor(RoomDetail roomDetail) {
        // getRoomStatusColor gives a colour resource id; Resources.getColor turns it into the
        // colour value.
        return mContext.getResources().getColor(roomDetail.getAttributes().getRoom().getRoomStatusColor());
    }
}
