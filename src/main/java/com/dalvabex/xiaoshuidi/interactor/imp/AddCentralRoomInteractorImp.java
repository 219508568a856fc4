/*
 * Holds the apartment and floor a user picks while adding a room to a centralized apartment, and
 * turns those picks into an add-room request. The apartment arrives through either getApartment
 * overload and is stored in mApartment. The floor is then stored in mFloor, either by setFloor (an
 * index into that apartment's floors) or by getFloor(Bundle). addRoom checks the entered names and
 * the stored picks, showing a toast and returning at the first failure, then posts floor_id, name,
 * is_whole and room_num with the saved token. So getApartment must run before getFloor(String) or
 * setFloor.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.AddCentralRoomInteractor;
import com.dalvabex.xiaoshuidi.model.Floor;
import com.dalvabex.xiaoshuidi.model.ParamModel;
import com.dalvabex.xiaoshuidi.presenter.AddCentralRoomPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.StringUtils;
import com.jason.mylibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCentralRoomInteractorImp extends BaseInteractorImp implements AddCentralRoomInteractor {
    private Context mContext;
    private AddCentralRoomPresenter mPresenter;
    /**
     * Apartment chosen last through either getApartment overload; getFloor(String), setFloor and
     * addRoom's checks all read it.
     */
    private ApartmentBean.AttributesBean.ApartmentsBean mApartment;
    /**
     * Floor chosen through setFloor or getFloor(Bundle); its id becomes floor_id in addRoom when
     * the caller passes no explicit floor_id.
     */
    private ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean mFloor;

    public AddCentralRoomInteractorImp(Context mContext, AddCentralRoomPresenter mPresenter) {
        this.mContext = mContext;
        this.mPresenter = mPresenter;
    }

    @Override
    public Bundle getApartmentResourceBundle() {
        // Builds the arguments for an apartment list as a ParamModel, stored under key param_bean,
        // whose only filter is rent_status=empty.
        Bundle bundle = new Bundle();
        ParamModel paramModel = new ParamModel();
        Map<String, String> map = new HashMap<>();
        map.put("rent_status", "empty");
        paramModel.setParams(map);
        bundle.putSerializable("param_bean", paramModel);
        return bundle;
    }

    @Override
    public ApartmentBean.AttributesBean.ApartmentsBean getApartment(Intent data) {
        // A null Intent yields a fresh empty bean and leaves mApartment unchanged; otherwise the
        // "apartment" parcel replaces mApartment, and it is null when that extra is absent.
        ApartmentBean.AttributesBean.ApartmentsBean attributesBean = new ApartmentBean.AttributesBean.ApartmentsBean();
        if (data == null)
            return attributesBean;
        mApartment = (ApartmentBean.AttributesBean.ApartmentsBean) data.getExtras().getParcelable("apartment");
        return mApartment;
    }

    @Override
    public void addRoom(String mApartmentName, String address, String mFloorName, String mRoomName, boolean isWhole, String floorRoomConut, Object floor_id) {
        // A non-null floor_id skips both stored-selection checks, so the request can go out with
        // no apartment or floor stored; the three name checks still apply.
        if (StringUtils.isEmpty(mApartmentName)) {
            T.showShort(mContext, "请选择公寓");
            return;
        }
        if (floor_id == null)
            if (mApartment == null || mApartment.getId() == 0) {
                T.showShort(mContext, "请重新选择公寓");
                return;
            }

        if (StringUtils.isEmpty(mFloorName)) {
            T.showShort(mContext, "请选择楼层名称");
            return;
        }
        if (floor_id == null)
            if (mFloor == null || mFloor.getId() == 0) {
                T.showShort(mContext, "请重新选择楼层");
                return;
            }
        if (StringUtils.isEmpty(mRoomName)) {
            T.showShort(mContext, "请输入房间名称");
            return;
        }

        Map<String, String> requestData = new HashMap<>();
        // floor_id is sent as text, either the stored floor's int id or the caller object's
        // toString().
        if(floor_id == null) {
            requestData.put("floor_id", mFloor.getId() + "");
        }else{
            requestData.put("floor_id", floor_id.toString() + "");
        }

        requestData.put("name", mRoomName);
        requestData.put("is_whole", String.valueOf(isWhole));
        // A whole unit always sends room_num 1 whatever floorRoomConut holds; otherwise
        // floorRoomConut is sent as given.
        requestData.put("room_num", isWhole ? "1" : floorRoomConut);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.post(mContext, headers, requestData, MyApp.SApiconfig.getUrlAddRoom(), "add_room", "", true, "", mPresenter);
    }

    @Override
    public List<String> getFloor(String mApartmentName) {
        // Returns null after a toast when the name is empty or no apartment with a non-zero id is
        // stored. Otherwise it gives one label per floor in the apartment's order, e.g. floor num
        // 3 gives "3楼", and these positions are the indexes setFloor expects.
        if (StringUtils.isEmpty(mApartmentName)) {
            T.showShort(mContext, "请选择公寓");
            return null;
        }

        if (null == mApartment || mApartment.getId() == 0) {
            T.showShort(mContext, "请重新选择公寓");
            return null;
        }

        List<String> floors = new ArrayList<>();
        for (ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floor : mApartment.getFloors()) {
            floors.add(floor.getNum() + "楼");
        }

        return floors;
    }

    @Override
    public ApartmentBean.AttributesBean.ApartmentsBean getApartment(Bundle bundle) {
        // Overwrites mApartment unconditionally, with null if the bundle has no "apartment" entry.
        mApartment = bundle.getParcelable("apartment");

        return mApartment;
    }

    @Override
    public Floor getFloor(Bundle bundle) {

        // Without a "floor" key it returns null and leaves mFloor untouched.
        if (!bundle.containsKey("floor"))
            return null;
        Floor floor = bundle.getParcelable("floor");
        // Keep only the name of the passed floor and remember it as the selected floor
        Floor.AttributesBean attributesBean = new Floor.AttributesBean();
        attributesBean.setName(floor.getAttributes().getName());
        floor = new Floor(floor.getType(), floor.getId(), attributesBean);

        mFloor = new ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean();
        // The Floor id is a string, so a non-numeric one throws NumberFormatException here,
        // leaving mFloor as the bean just created, whose id is 0.
        mFloor.setId(Integer.parseInt(floor.getId()));
        mFloor.setName(floor.getAttributes().getName());

        return floor;
    }

    @Override
    public void setFloor(int mPosition) {
        // The index must fall within mApartment's floor list, in the order getFloor(String)
        // labelled it; an out-of-range index throws, and mApartment must already be set.
        mFloor = mApartment.getFloors().get(mPosition);
    }
}
