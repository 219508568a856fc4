/*
 * Backs the add-floor screen by building a bundle with a rent-status filter, reading a chosen
 * apartment back from a result intent, and posting a new floor. getApartment caches the parsed
 * apartment in mApartment, but addFloor works only from the strings it is given, so the caller
 * must pass the selected apartment's id itself. The request carries an Authorization header of the
 * form token plus the stored token, and mPresenter is handed to RequestUtil with the tag
 * add_floor.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.AddFloorInteractor;
import com.dalvabex.xiaoshuidi.model.ParamModel;
import com.dalvabex.xiaoshuidi.presenter.AddFloorPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.StringUtils;
import com.jason.mylibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加楼层控制器实现类
 */
public class AddFloorInteractorImp extends BaseInteractorImp implements AddFloorInteractor {

    /**
     * 公寓
     */
    private ApartmentBean.AttributesBean.ApartmentsBean mApartment;

    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * 添加楼层
     **/
    private AddFloorPresenter mPresenter;

    public AddFloorInteractorImp(Context context, AddFloorPresenter mPresenter) {
        this.mContext = context;
        this.mPresenter = mPresenter;
    }

    @Override
    public Bundle getApartmentResourceBundle() {
        Bundle bundle = new Bundle();

        ParamModel model = new ParamModel();
        Map<String, String> params = new HashMap<>();
        // The filter rent_status=empty is stored in the ParamModel, which goes into the bundle
        // under param_bean, so a receiver must read that key.
        params.put("rent_status", "empty");
        model.setParams(params);
        bundle.putSerializable("param_bean", model);

        return bundle;
    }

    @Override
    public void addFloor(String id, String apartmentName, String floorName, String roomNumber) {

        // Checks run in the order id, floor name, room count; the first blank one shows its toast
        // and returns, so nothing is sent. apartmentName is not checked.
        if (StringUtils.isEmpty(id)) {
            T.showShort(mContext, "请选择公寓");
            return;
        }
        if (StringUtils.isEmpty(floorName)) {
            T.showShort(mContext, "请输入楼层名称");
            return;
        }
        if (StringUtils.isEmpty(roomNumber)) {
            T.showShort(mContext, "请输入房间数");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("apartment", id);
        // The floor name goes out as num and the room count as floor_room_num, both as the raw
        // strings.
        params.put("num", floorName);
        params.put("floor_room_num", roomNumber);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.post(mContext, headers, params, MyApp.SApiconfig.getUrlAddFloor(), "add_floor", "", true, "", mPresenter);
    }

    @Override
    public ApartmentBean.AttributesBean.ApartmentsBean getApartment(Intent data) {
        ApartmentBean.AttributesBean.ApartmentsBean apartment = new ApartmentBean.AttributesBean.ApartmentsBean();

        // A null intent yields a new empty bean rather than null, and mApartment is left
        // unchanged.
        if (data == null) {
            return apartment;
        }

        Bundle bundle = data.getExtras();
        // Reads the Parcelable under apartment, the key that getBoundBundle in
        // ApartmentDetailInteractorImp writes; the result then replaces mApartment.
        apartment = bundle.getParcelable("apartment");
        mApartment = apartment;
        return apartment;
    }
}
