/*
 * Shows the list of rooms on one floor, with a title bar whose second icon opens a room menu
 * popup. Extras saved in getBundleExtras are kept until initialize, which builds the list and its
 * adapter and then asks the presenter for the floor. initView must run first: it creates the
 * presenter and calls its initialize. setTitle, setSuspendTitle and setRooms write presenter data
 * into the screen. The adapter is backed by mDatas, so room updates edit that list in place and
 * then notify the adapter.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Floor;
import com.dalvabex.xiaoshuidi.presenter.RoomPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.RoomPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;
import com.dalvabex.xiaoshuidi.view.IRoomView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RoomActivity extends BaseAppCompatActivity implements IRoomView, View.OnClickListener, MyTitleBar.IvTwoClickListener, PopwindowUtil.PopwindowRoomMenuListener {
    MyTitleBar myTitleBar;
    TextView tvSuspendTitle;
    PullToRefreshRecyclerView rvRoom;
    ImageView ivEmpty;
    FrameLayout flEmpty;

    private RoomPresenter mPresenter;
    private Bundle mBundle;
    /**
     * Created in initialize and passed to the adapter as its backing list, so it must keep the
     * same instance afterwards.
     */
    private List<Floor.AttributesBean.RoomsInfoBean> mDatas;
    private RecyclerViewAdapter<Floor.AttributesBean.RoomsInfoBean> mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_room;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Saved rather than used here, because the presenter only needs it later in initialize for
        // getFloor.
        mBundle = extras;
    }

    @Override
    protected void initView() {
        // The presenter gets the application context plus this activity as its view.
        mPresenter = new RoomPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
        myTitleBar.setIvTwoClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void initialize() {
        mDatas = new ArrayList<>();
        rvRoom.setLayoutManager(new LinearLayoutManager(this));
        rvRoom.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Each row uses item_room and shows only the room's name in tvItem.
        mAdapter = new RecyclerViewAdapter<Floor.AttributesBean.RoomsInfoBean>(this, R.layout.item_room, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, Floor.AttributesBean.RoomsInfoBean floor, int i) {
                holder.setText(R.id.tvItem, floor.getName());
            }
        };
        rvRoom.setAdapter(mAdapter);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_bill));
        // Called last, once the adapter is attached, so any rooms returned go into a list that is
        // already on screen.
        mPresenter.getFloor(mBundle);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void setTitle(String title) {
        myTitleBar.setTvTitleText(title);
    }

    @Override
    public void setRooms(List<Floor.AttributesBean.RoomsInfoBean> datas) {
        // Clearing and refilling mDatas keeps the list object the adapter holds. This needs
        // initialize to have run first, since mDatas is null until then, and a null datas argument
        // makes addAll throw.
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSuspendTitle(String title) {
        tvSuspendTitle.setText(title);
    }

    @Override
    public void editFloor() {

    }

    @Override
    public void addRoom() {

    }

    @Override
    public void delFloor() {

    }

    @Override
    public void ivTwoClick(View v) {
        // The popup is anchored to the title bar, and this activity is passed as both the context
        // and the menu listener.
        PopwindowUtil.showRoomMenu(this, this, myTitleBar);
    }
}
