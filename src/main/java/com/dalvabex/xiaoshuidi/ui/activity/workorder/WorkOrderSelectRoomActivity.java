/*
 * Lets the user pick a room through a chain of filters: house type, then city, district,
 * apartment, floor and room. The house-type list is built locally. Every other list comes from
 * httpWorkOrderInternal, which sends the current selections and rebuilds or refreshes the dialogs
 * from the response. Picking a house type clears all lower filters, and picking a city clears
 * those below it. District, apartment and floor picks just query again. Done returns the chosen
 * room's name and id to the caller.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.HouseTypeBean;
import com.dalvabex.xiaoshuidi.bean.WorkOrderInternalBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.dialog.MyListDialog;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderSelectRoomActivity extends BaseTitleActivity {

    /**
     * These dialogs also hold the selection state: httpWorkOrderInternal and the Done action read
     * getSelectedBean from them, and a null dialog means that level has no list yet or was
     * cleared.
     */
    private MyListDialog<HouseTypeBean> mHouseTypeListDialog;//房间类型
    private MyListDialog<WorkOrderInternalBean.MetaBean.CityChoicesBean> mCityListDialog;//城市
    private MyListDialog<WorkOrderInternalBean.MetaBean.DistrictChoicesBean> mDistrictListDialog;//区域
    private MyListDialog<WorkOrderInternalBean.MetaBean.ApartmentChoicesBean> mApartmentListDialog;//公寓
    private MyListDialog<WorkOrderInternalBean.MetaBean.FloorChoicesBean> mFloorListDialog;//楼层
    private MyListDialog<WorkOrderInternalBean.DataBean> mRoomListDialog;//房间

    @BindView(R.id.mcv_type)
    MyCustomView03 mMcvType;//房间类型
    @BindView(R.id.mcv_city)
    MyCustomView03 mMcvCity;//城市
    @BindView(R.id.mcv_district)
    MyCustomView03 mMcvDistrict;//区域
    @BindView(R.id.mcv_apartment)
    MyCustomView03 mMcvApartment;//公寓
    @BindView(R.id.mcv_floor)
    MyCustomView03 mMcvFloor;//楼层
    @BindView(R.id.mcv_room)
    MyCustomView03 mMcvRoom;//房间

    @Override
    public int getLayoutRes() {
        return R.layout.activity_work_order_select_room;
    }

    @Override
    public String setTitle() {
        return "选择房间";
    }

    @Override
    protected CharSequence setEndTitle() {
        return "完成";
    }

    @Override
    protected void tvEndTitleOnClickListener() {
        // Done is refused until a room has been picked from a room dialog that still exists; a
        // later empty room response drops that dialog.
        if (mRoomListDialog == null || mRoomListDialog.getSelectedBean() == null) {
            showToast("请选择房间");
            return;
        }
        // The caller gets the room name under "ROOM_NAME" and the id under "room_id".
        setResult(RESULT_OK, new Intent()
                .putExtra("ROOM_NAME", mRoomListDialog.getSelectedBean().getRoom_name())
                .putExtra("room_id", mRoomListDialog.getSelectedBean().getRoom_id()));//房间号
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    //城市dialog
    private void initDialogCity(List<WorkOrderInternalBean.MetaBean.CityChoicesBean> list) {
        // A null or empty choice list leaves any existing city dialog, with its old list and
        // selection, unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mCityListDialog == null) {
            mCityListDialog = new MyListDialog<>(mContext, list);
            mCityListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<WorkOrderInternalBean.MetaBean.CityChoicesBean>() {
                @Override
                public void selected(WorkOrderInternalBean.MetaBean.CityChoicesBean bean) {
                    mMcvCity.setText(bean.getName());
                    // Choosing a city clears the lower selections and re-queries, so the district,
                    // apartment, floor and room lists come from the server's answer.
                    resetLowerFilters(false);
                    httpWorkOrderInternal();//获取房间信息
                }
            });
        } else {
            mCityListDialog.refreshListData(list);
        }
    }

    //区域dialog
    private void initDialogDistrict(List<WorkOrderInternalBean.MetaBean.DistrictChoicesBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mDistrictListDialog == null) {
            mDistrictListDialog = new MyListDialog<>(mContext, list);
            mDistrictListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<WorkOrderInternalBean.MetaBean.DistrictChoicesBean>() {
                @Override
                public void selected(WorkOrderInternalBean.MetaBean.DistrictChoicesBean bean) {
                    // Unlike a city pick, this does not clear lower filters, so any apartment and
                    // floor selections are sent with the new query.
                    mMcvDistrict.setText(bean.getName());
                    httpWorkOrderInternal();//获取房间信息
                }
            });
        } else {
            mDistrictListDialog.refreshListData(list);
        }
    }

    //公寓dialog
    private void initDialogApartment(List<WorkOrderInternalBean.MetaBean.ApartmentChoicesBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mApartmentListDialog == null) {
            mApartmentListDialog = new MyListDialog<>(mContext, list);
            mApartmentListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<WorkOrderInternalBean.MetaBean.ApartmentChoicesBean>() {
                @Override
                public void selected(WorkOrderInternalBean.MetaBean.ApartmentChoicesBean bean) {
                    // The floor selection stays and goes into the re-query together with this
                    // apartment.
                    mMcvApartment.setText(bean.getName());
                    httpWorkOrderInternal();//获取房间信息
                }
            });
        } else {
            mApartmentListDialog.refreshListData(list);
        }
    }

    //楼层dialog
    private void initDialogFloor(List<WorkOrderInternalBean.MetaBean.FloorChoicesBean> list) {
        // Same handling as the other filter dialogs: empty input keeps the previous dialog, and an
        // existing dialog only has its list refreshed.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mFloorListDialog == null) {
            mFloorListDialog = new MyListDialog<>(mContext, list);
            mFloorListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<WorkOrderInternalBean.MetaBean.FloorChoicesBean>() {
                @Override
                public void selected(WorkOrderInternalBean.MetaBean.FloorChoicesBean bean) {
                    mMcvFloor.setText(bean.getName());
                    httpWorkOrderInternal();//获取房间信息
                }
            });
        } else {
            mFloorListDialog.refreshListData(list);
        }
    }

    //房间dialog
    private void initDialogRoom(List<WorkOrderInternalBean.DataBean> list) {
        // Unlike the filter dialogs, an empty room result clears the room dialog and text, so Done
        // reports that no room is chosen.
        if (list == null || list.isEmpty()) {
            mRoomListDialog = null;
            mMcvRoom.setText("");
            return;
        }
        if (mRoomListDialog == null) {
            mRoomListDialog = new MyListDialog<>(mContext, list);
            mRoomListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<WorkOrderInternalBean.DataBean>() {
                @Override
                public void selected(WorkOrderInternalBean.DataBean bean) {
                    mMcvRoom.setText(bean.getName());
                }
            });
        } else {
            // The existing dialog keeps the listener set when it was first created.
            mRoomListDialog.refreshListData(list);
        }
    }

    /**
     * Dropping a dialog drops its selection, so the next query sends "" for that level and the
     * next response builds a new dialog. With includeCity true, after a house-type pick, all five
     * levels are cleared; with false, after a city pick, the city is kept.
     */
    private void resetLowerFilters(boolean includeCity) {
        if (includeCity) {
            mCityListDialog = null;
            mMcvCity.setText("");
        }
        mDistrictListDialog = null;
        mMcvDistrict.setText("");
        mApartmentListDialog = null;
        mMcvApartment.setText("");
        mFloorListDialog = null;
        mMcvFloor.setText("");
        mRoomListDialog = null;
        mMcvRoom.setText("");
    }

    //房间类型dialog
    private void showDialogHouseType() {
        // Built once and reused; its two entries are fixed, with type 1 and 0 matching the
        // is_concentrated values noted below.
        if (mHouseTypeListDialog == null) {
            List<HouseTypeBean> list = new ArrayList<>();
            list.add(new HouseTypeBean("集中房源", 1));
            list.add(new HouseTypeBean("分散房源", 0));
            mHouseTypeListDialog = new MyListDialog<>(mContext, list);
            mHouseTypeListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<HouseTypeBean>() {
                @Override
                public void selected(HouseTypeBean bean) {
                    mMcvType.setText(bean.getHouseTypeName());
                    resetLowerFilters(true);
                    httpWorkOrderInternal();//获取房间信息
                }
            });
        }
        mHouseTypeListDialog.show();
    }


    /**
     * 获取工单房间信息
     */
    private void httpWorkOrderInternal() {
        // The house-type selection is read without a null check. Every caller is a selection
        // listener, and the other dialogs exist only after a response to a query, so a house type
        // has been picked first. Unpicked levels are sent as "": after picking only type 1, the
        // params are is_concentrated=1, city="", district="", apartment_id="", floor_id="".
        Map<String, Object> params = new HashMap<>();
        //房源类型（1：集中房源 0：分散房源）
        params.put("is_concentrated", mHouseTypeListDialog.getSelectedBean().getType());

        //城市
        params.put("city", mCityListDialog == null || mCityListDialog.getSelectedBean() == null ? "" :
                mCityListDialog.getSelectedBean().getCity());
        //区
        params.put("district", mDistrictListDialog == null || mDistrictListDialog.getSelectedBean() == null ? "" :
                mDistrictListDialog.getSelectedBean().getName());
        //公寓id
        params.put("apartment_id", mApartmentListDialog == null || mApartmentListDialog.getSelectedBean() == null ? "" :
                mApartmentListDialog.getSelectedBean().getApartment_id());
        //楼层
        params.put("floor_id", mFloorListDialog == null || mFloorListDialog.getSelectedBean() == null ? "" :
                mFloorListDialog.getSelectedBean().getFloor_id());

        LogT.i("接口参数:" + new Gson().toJson(params));

        MyRetrofitHelper.httpWorkOrderInternal(params, new MyObserver<WorkOrderInternalBean>(mContext) {
            @Override
            protected void onSuccess(WorkOrderInternalBean bean) {
                // A null response changes nothing. A null meta leaves the filter dialogs as they
                // are, but the room list is still updated from data.
                if (bean != null) {
                    if (bean.getMeta() != null) {//选择项
                        initDialogCity(bean.getMeta().getCity_choices());
                        initDialogDistrict(bean.getMeta().getDistrict_choices());
                        initDialogApartment(bean.getMeta().getApartment_choices());
                        initDialogFloor(bean.getMeta().getFloor_choices());
                    }
                    //房间信息
                    initDialogRoom(bean.getData());
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mcv_type://房间类型
                showDialogHouseType();
                break;
            case R.id.mcv_city://城市
                // Each filter opens only after a successful query has built its dialog; before
                // that, or with an empty list, a toast explains there is nothing to choose.
                if (mCityListDialog == null || mCityListDialog.getList().isEmpty()) {
                    showToast("暂无城市选择");
                    return;
                }
                mCityListDialog.show();
                break;
            case R.id.mcv_district://区域
                if (mDistrictListDialog == null || mDistrictListDialog.getList().isEmpty()) {
                    showToast("暂无区域选择");
                    return;
                }
                mDistrictListDialog.show();
                break;
            case R.id.mcv_apartment://公寓
                if (mApartmentListDialog == null || mApartmentListDialog.getList().isEmpty()) {
                    showToast("暂无公寓选择");
                    return;
                }
                mApartmentListDialog.show();
                break;
            case R.id.mcv_floor://楼层
                if (mFloorListDialog == null || mFloorListDialog.getList().isEmpty()) {
                    showToast("暂无楼层选择");
                    return;
                }
                mFloorListDialog.show();
                break;
            case R.id.mcv_room://房间
                // The room dialog is null after any reset or empty room response, so this toast
                // also covers a changed filter.
                if (mRoomListDialog == null || mRoomListDialog.getList().isEmpty()) {
                    showToast("暂无房间选择");
                    return;
                }
                mRoomListDialog.show();
                break;
        }
    }
}
