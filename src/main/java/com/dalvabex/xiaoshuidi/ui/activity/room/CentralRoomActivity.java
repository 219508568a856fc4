/*
 * Shows the rooms of one floor as a list and routes the floor's menu actions to a presenter.
 * initView builds a CentralRoomPresenterImp over this activity and asks it for the floor described
 * by the launch extras. The presenter answers through the ICentralRoomView callbacks here: title,
 * suspended title, rooms, menu visibility, navigation and the delete prompt. mBundle, the launch
 * extras, is the shared state: it is passed to the presenter on load, add and delete, and a room
 * tap writes the chosen room id into it before opening the room detail screen. The view fields are
 * filled by CentralRoomActivity_ViewBinding.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Floor;
import com.dalvabex.xiaoshuidi.presenter.CentralRoomPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CentralRoomPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.ui.activity.FloorActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;
import com.dalvabex.xiaoshuidi.view.ICentralRoomView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CentralRoomActivity extends BaseAppCompatActivity implements ICentralRoomView, View.OnClickListener, MyTitleBar.IvTwoClickListener, PopwindowUtil.PopwindowRoomMenuListener {

    /**
     * Pixel size of the gap above and below each row; it is set in initialize before the
     * decoration first reads it.
     */
    int itemOffsetPx;

    /**
     * The same Bundle object is used across calls, so keys added by a room tap stay in it for
     * later presenter calls.
     */
    private Bundle mBundle;
    private CentralRoomPresenter mPresenter;
    /**
     * Backing list handed to the adapter; setRooms edits it in place so the adapter sees the
     * change.
     */
    private List<Floor.AttributesBean.RoomsInfoBean> mDatas;
    private RecyclerViewAdapter mAdapter;

    MyTitleBar myTitleBar;
    TextView tvSuspendTitle;
    PullToRefreshRecyclerView rvRoom;
    ImageView ivEmpty;
    FrameLayout flEmpty;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_central_room;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
        LogUtil.log(extras);
    }

    @Override
    protected void initView() {
        // The presenter receives the application context rather than the activity, and this
        // activity as its view.
        mPresenter = new CentralRoomPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
        mPresenter.getFloor(mBundle);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void initListener() {
        myTitleBar.setIvTwoClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void initialize() {
        mDatas = new ArrayList<>();
        rvRoom.setLayoutManager(new LinearLayoutManager(this));
        // Converts 0.5dp to pixels, and the int cast truncates the result. At density 2.0 this
        // gives 1px; at density 1.0 the 0.5px result becomes 0, so there is no gap.
        itemOffsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics());
        rvRoom.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Both top and bottom are set, so two neighbouring rows are separated by twice the
                // offset, 2px at density 2.0.
                outRect.set(0, itemOffsetPx, 0, itemOffsetPx);
            }
        });
        // The adapter is stored in mAdapter in the same expression that installs it, so setRooms
        // can notify it.
        rvRoom.setAdapter(mAdapter = new RecyclerViewAdapter<Floor.AttributesBean.RoomsInfoBean>(this, R.layout.item_central_room, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, final Floor.AttributesBean.RoomsInfoBean room, int position) {
                holder.setText(R.id.tvName, room.getName());
                holder.setText(R.id.tvUserName, room.getCustomer_name());
                holder.setText(R.id.tvStatus, mPresenter.getStatus(room.getRent_status()));
                // Rooms whose smart device flag is the string "1" get the meter icon. Any other
                // value sets resource 0, which clears the image on a recycled row.
                holder.setImageResource(R.id.status,room.getIs_smart_device().equals("1") ? R.drawable.icon_electricmeter:0);
                holder.setOnClickListener(R.id.llRoom, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Extras may be absent when the screen was started without any, so a
                        // Bundle is created on the first tap.
                        if (mBundle == null) mBundle = new Bundle();
                        // The id is turned into a String with + "" and stored under "room",
                        // overwriting the value from any earlier tap.
                        mBundle.putString("room", room.getId() + "");
                        skipActivity(mContext, CentralRoomDetailActivity.class, mBundle);
                    }
                });
            }
        });
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_bill));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setTitle(String title) {
        LogT.i(" name：" + title);
        myTitleBar.setTvTitleText(title);
    }

    @Override
    public void setSuspendTitle(String title) {
        tvSuspendTitle.setText(title);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setRooms(List<Floor.AttributesBean.RoomsInfoBean> roomsInfoBeen) {
        LogUtil.log(roomsInfoBeen);
        // Replaces the rows rather than appending: an empty result empties the list, and the
        // notify redraws every row. This needs initialize to have created mDatas and mAdapter
        // first.
        mDatas.clear();
        mDatas.addAll(roomsInfoBeen);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void skipAddRoom(Bundle bundle) {
        skipActivity(this, AddCentralRoomActivity.class, bundle);
    }

    @Override
    public void setIvTwoVisible(int visibility) {
        myTitleBar.setIvTwoVisible(visibility);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void skipFloor() {
        skipActivity(this, FloorActivity.class, mBundle, true);
    }

    @Override
    public void delFloorPrompt(String msg) {
        // The presenter's delete runs only after the user confirms; dismissing the dialog leaves
        // the floor untouched.
        DialogUtil.showContent(this, msg, new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object o) {
                mPresenter.delFloor(mBundle);
            }
        });
    }

    @Override
    public void ivTwoClick(View view) {
        // The popup is anchored to the title bar and reports the user's choice back through
        // addRoom, editFloor and delFloor below.
        PopwindowUtil.showRoomMenu(this, this, myTitleBar);
    }

    @Override
    public void addRoom() {
        mPresenter.addRoomClick(mBundle);
    }

    @Override
    public void editFloor() {
        mPresenter.editFloorClick();
    }

    @Override
    public void delFloor() {
        mPresenter.delFloorClick();
    }
}
