/*
 * Drives a cascading room picker in which a house type, city, district, apartment, floor and room
 * are each chosen from their own MyListDialog. Choosing a value at one level calls
 * httpWorkOrderInternal for the next finer level. That method sends every current selection to the
 * server, and onSuccess feeds the returned list into the matching initDialog method. A later
 * response for a level that already has a dialog refreshes its list and clears every finer level
 * through resetListData. onViewClicked opens a level's dialog only once that level has items, and
 * confirm hands the chosen room to ConfirmListener.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.HouseTypeBean;
import com.dalvabex.xiaoshuidi.bean.WorkOrderInternalBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WokOrderSelectRoomDialog extends MyBaseDialog {

    /**
     * Levels are numbered from finest (room, 1) to coarsest (city, 5), so a level number n also
     * covers every level below n.
     */
    private static final int LEVEL_ROOM = 1;
    private static final int LEVEL_FLOOR = 2;
    private static final int LEVEL_APARTMENT = 3;
    private static final int LEVEL_DISTRICT = 4;
    private static final int LEVEL_CITY = 5;

    /**
     * These views are assigned by the binding class during ButterKnife.bind in onCreate, so they
     * are null before onCreate runs.
     */
    MyCustomView03 mMcvType;
    MyCustomView03 mMcvCity;
    MyCustomView03 mMcvDistrict;
    MyCustomView03 mMcvApartment;
    MyCustomView03 mMcvFloor;
    MyCustomView03 mMcvRoom;

    /**
     * Created on the first tap of the type field. Every request reads its selection, so no request
     * is made before it exists.
     */
    private MyListDialog<HouseTypeBean> mHouseTypeListDialog;//房源类型

    /**
     * One dialog per level, created from the first non-null list the server returns for that level
     * and reused afterwards.
     */
    private MyListDialog<WorkOrderInternalBean.MetaBean.CityChoicesBean> mCityListDialog;//城市
    private MyListDialog<WorkOrderInternalBean.MetaBean.DistrictChoicesBean> mDistrictListDialog;//区域
    private MyListDialog<WorkOrderInternalBean.MetaBean.ApartmentChoicesBean> mApartmentListDialog;//公寓
    private MyListDialog<WorkOrderInternalBean.MetaBean.FloorChoicesBean> mFloorListDialog;//楼层
    private MyListDialog<WorkOrderInternalBean.DataBean> mRoomListDialog;//房间

    private ConfirmListener mConfirmListener;

    private int refreshLevel = 6;


    public WokOrderSelectRoomDialog(Context context) {
        super(context);
    }

    public WokOrderSelectRoomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WokOrderSelectRoomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Without a listener, confirm only dismisses the dialog and the chosen room is not reported.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_work_order_select_room, null);
        // Binding must happen before the fields or click handling are used; it attaches
        // onViewClicked to the six selectors and the confirm view.
        ButterKnife.bind(this, view);
        setContentView(view);

        Window w = getWindow();
        if (w != null && mContext != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            // Stretches the dialog window to the full screen width in pixels; the height is left
            // as the window had it.
            lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
            w.setAttributes(lp);
        }
    }

    //初始化城市列表
    private void initDialogCity(List<WorkOrderInternalBean.MetaBean.CityChoicesBean> list) {
        // Clears the shown name first, so a stale city is not left on screen even when the list is
        // null and the existing dialog is kept.
        mMcvCity.setText(null);
        if (list == null) {
            return;
        }
        if (mCityListDialog == null) {
            LogT.i("城市 ：" + list.size());
            mCityListDialog = new MyListDialog<>(mContext, list);
            mCityListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<WorkOrderInternalBean.MetaBean.CityChoicesBean>() {
                @Override
                public void selected(WorkOrderInternalBean.MetaBean.CityChoicesBean bean) {
                    mMcvCity.setText(bean.getName());
                    // Picking a city asks the server for the districts under the current
                    // selections.
                    httpWorkOrderInternal(LEVEL_DISTRICT);
                }
            });
        } else {
            LogT.i("城市222 ：" + list.size());
            mCityListDialog.refreshListData(list);
            // A new city list invalidates everything below it: resetListData(LEVEL_DISTRICT)
            // clears the district, apartment, floor and room fields and their dialogs.
            resetListData(LEVEL_DISTRICT);
        }
    }

    //初始化区域列表
    private void initDialogDistrict(List<WorkOrderInternalBean.MetaBean.DistrictChoicesBean> list) {
        mMcvDistrict.setText(null);
        if (list == null) {
            return;
        }
        if (mDistrictListDialog == null) {
            LogT.i("区域 ：" + list.size());
            mDistrictListDialog = new MyListDialog<>(mContext, list);
            mDistrictListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<WorkOrderInternalBean.MetaBean.DistrictChoicesBean>() {
                @Override
                public void selected(WorkOrderInternalBean.MetaBean.DistrictChoicesBean bean) {
                    mMcvDistrict.setText(bean.getName());
                    // Picking a district requests the apartment level.
                    httpWorkOrderInternal(LEVEL_APARTMENT);
                }
            });
        } else {
            LogT.i("区域222 ：" + list.size());
            mDistrictListDialog.refreshListData(list);
            // Refreshing districts clears apartment, floor and room.
            resetListData(LEVEL_APARTMENT);
        }
    }

    //初始化公寓列表
    private void initDialogApartment(List<WorkOrderInternalBean.MetaBean.ApartmentChoicesBean> list) {
        mMcvApartment.setText(null);
        if (list == null) {
            return;
        }
        if (mApartmentListDialog == null) {
            LogT.i("公寓 ：" + list.size());
            mApartmentListDialog = new MyListDialog<>(mContext, list);
            mApartmentListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<WorkOrderInternalBean.MetaBean.ApartmentChoicesBean>() {
                @Override
                public void selected(WorkOrderInternalBean.MetaBean.ApartmentChoicesBean bean) {
                    mMcvApartment.setText(bean.getName());
                    // Picking an apartment requests the floor level.
                    httpWorkOrderInternal(LEVEL_FLOOR);
                }
            });
        } else {
            LogT.i("公寓222 ：" + list.size());
            mApartmentListDialog.refreshListData(list);
            resetListData(LEVEL_FLOOR);
        }
    }

    //初始化楼层列表
    private void initDialogFloor(List<WorkOrderInternalBean.MetaBean.FloorChoicesBean> list) {
        mMcvFloor.setText(null);
        if (list == null) {
            return;
        }
        if (mFloorListDialog == null) {
            LogT.i("楼层 ：" + list.size());
            mFloorListDialog = new MyListDialog<>(mContext, list);
            mFloorListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<WorkOrderInternalBean.MetaBean.FloorChoicesBean>() {
                @Override
                public void selected(WorkOrderInternalBean.MetaBean.FloorChoicesBean bean) {
                    mMcvFloor.setText(bean.getName());
                    // Picking a floor requests the room list, which is the last request in the
                    // chain.
                    httpWorkOrderInternal(LEVEL_ROOM);
                }
            });
        } else {
            LogT.i("楼层2222 ：" + list.size());
            mFloorListDialog.refreshListData(list);
            resetListData(LEVEL_ROOM);
        }
    }

    //初始化房间列表
    private void initDialogRoom(List<WorkOrderInternalBean.DataBean> list) {
        // Room is the finest level, so unlike the other levels its refresh branch has no finer
        // levels to reset.
        mMcvRoom.setText("");
        if (list == null) {
            return;
        }
        if (mRoomListDialog == null) {
            LogT.i("房间 ：" + list.size());
            mRoomListDialog = new MyListDialog<>(mContext, list);
            mRoomListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<WorkOrderInternalBean.DataBean>() {
                @Override
                public void selected(WorkOrderInternalBean.DataBean bean) {
                    // Selecting a room makes no request; confirm later reads this selection from
                    // mRoomListDialog.
                    mMcvRoom.setText(bean.getName());
                }
            });
        } else {
            LogT.i("房间2222 ：" + list.size());
            mRoomListDialog.refreshListData(list);
        }
    }

    //重置列表
    private void resetListData(int level) {
        // Each check clears its own level when the given level is at least that level. For
        // example, resetListData(LEVEL_FLOOR = 2) clears floor (2 ≥ 2) and room (2 ≥ 1) but leaves
        // apartment (2 < 3) and district (2 < 4) untouched. The city level is never cleared here.
        if (level >= LEVEL_ROOM) {
            mMcvRoom.setText(null);
            if (mRoomListDialog != null) {
                mRoomListDialog.resetListData();
            }
        }

        if (level >= LEVEL_FLOOR) {
            mMcvFloor.setText(null);
            if (mFloorListDialog != null) {
                mFloorListDialog.resetListData();
            }
        }

        if (level >= LEVEL_APARTMENT) {
            mMcvApartment.setText(null);
            if (mApartmentListDialog != null) {
                mApartmentListDialog.resetListData();
            }
        }

        if (level >= LEVEL_DISTRICT) {
            mMcvDistrict.setText(null);
            if (mDistrictListDialog != null) {
                mDistrictListDialog.resetListData();
            }
        }
    }

    //房源类型筛选对话框
    private void showDialogHouseType() {
        // The two fixed entries carry the type values 1 and 0, which are later sent as
        // is_concentrated.
        if (mHouseTypeListDialog == null) {
            List<HouseTypeBean> list = new ArrayList<>();
            list.add(new HouseTypeBean("集中房源", 1));
            list.add(new HouseTypeBean("分散房源", 0));
            mHouseTypeListDialog = new MyListDialog<>(mContext, list);
            mHouseTypeListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<HouseTypeBean>() {
                @Override
                public void selected(HouseTypeBean bean) {
                    mMcvType.setText(bean.getHouseTypeName());
                    // Choosing a house type starts the chain at the city level.
                    httpWorkOrderInternal(LEVEL_CITY);
                }
            });
        }
        // Shown on every tap, including after it has already been built.
        mHouseTypeListDialog.show();
    }


    //按当前选择查询下一级的可选项
    private void httpWorkOrderInternal(final int refreshLevel) {
        // Each request carries the selection of every level; a level whose dialog does not exist
        // yet, or has nothing selected, is sent as an empty string. The is_concentrated line has
        // no null check on the dialog, because every caller is a selection listener that is
        // reachable only after the house type dialog has been built.
        Map<String, Object> map = new HashMap<>();
        map.put("is_concentrated", mHouseTypeListDialog.getSelectedBean().getType());
        map.put("city", mCityListDialog != null && mCityListDialog.getSelectedBean() != null ? mCityListDialog.getSelectedBean().getCity() : "");
        map.put("district", mDistrictListDialog != null && mDistrictListDialog.getSelectedBean() != null ? mDistrictListDialog.getSelectedBean().getName() : "");
        map.put("apartment_id", mApartmentListDialog != null && mApartmentListDialog.getSelectedBean() != null ? mApartmentListDialog.getSelectedBean().getApartment_id() : "");
        map.put("floor_id", mFloorListDialog != null && mFloorListDialog.getSelectedBean() != null ? mFloorListDialog.getSelectedBean().getFloor_id() : "");
        LogT.i("接口参数:" + new Gson().toJson(map));

        // refreshLevel is captured by the observer and picks the single level whose dialog the
        // response rebuilds.
        MyRetrofitHelper.httpWorkOrderInternal(map, new MyObserver<WorkOrderInternalBean>(mContext) {
            @Override
            protected void onSuccess(WorkOrderInternalBean bean) {
                if (bean != null) {
                    // The city, district, apartment and floor lists come from meta. Rooms come
                    // from getData, so they are handled outside this null check.
                    if (bean.getMeta() != null) {

                        if (refreshLevel == LEVEL_FLOOR) {
                            initDialogFloor(bean.getMeta().getFloor_choices());
                        }

                        if (refreshLevel == LEVEL_APARTMENT) {
                            initDialogApartment(bean.getMeta().getApartment_choices());
                        }

                        if (refreshLevel == LEVEL_DISTRICT) {
                            initDialogDistrict(bean.getMeta().getDistrict_choices());
                        }

                        if (refreshLevel == LEVEL_CITY) {
                            initDialogCity(bean.getMeta().getCity_choices());
                        }
                    }
                    if (refreshLevel == LEVEL_ROOM) {
                        initDialogRoom(bean.getData());
                    }
                }
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mcv_type://房源类型
                showDialogHouseType();
                break;
            case R.id.mcv_city://城市
                // Each selector opens only when its dialog exists and has items; otherwise a toast
                // asks the user to pick the previous level first.
                if (mCityListDialog == null || mCityListDialog.getList().isEmpty()) {
                    showToast("请先选择房源类型");
                    return;
                }
                mCityListDialog.show();
                break;
            case R.id.mcv_district://区域
                if (mDistrictListDialog == null || mDistrictListDialog.getList().isEmpty()) {
                    showToast("请先选择城市");
                    return;
                }
                mDistrictListDialog.show();
                break;
            case R.id.mcv_apartment://公寓
                if (mApartmentListDialog == null || mApartmentListDialog.getList().isEmpty()) {
                    showToast("请先选择区域");
                    return;
                }
                mApartmentListDialog.show();
                break;
            case R.id.mcv_floor://楼层
                if (mFloorListDialog == null || mFloorListDialog.getList().isEmpty()) {
                    showToast("请先选择公寓");
                    return;
                }
                mFloorListDialog.show();
                break;
            case R.id.mcv_room://房间
                if (mRoomListDialog == null || mRoomListDialog.getList().isEmpty()) {
                    showToast("请先选择楼层");
                    return;
                }
                mRoomListDialog.show();
                break;
            case R.id.mctv_confirm:
                // The room is forwarded only when a listener, a room dialog and a selected room
                // all exist; the dialog is dismissed in every case.
                if (mConfirmListener != null && mRoomListDialog != null && mRoomListDialog.getSelectedBean() != null) {
                    mConfirmListener.selectedRoom(mRoomListDialog.getSelectedBean());
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the room picked when confirm is pressed.
     */
    public interface ConfirmListener {
        void selectedRoom(WorkOrderInternalBean.DataBean bean);
    }
}
