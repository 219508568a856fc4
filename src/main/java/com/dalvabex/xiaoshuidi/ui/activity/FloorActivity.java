/*
 * Shows the floors loaded for the launch extras in a vertical divided list, and lets the user edit
 * or delete a floor through a menu dialog. getBundleExtras stores the extras. initView creates the
 * presenter. initialize builds the adapter over mDatas, and it must run before setFloors, which
 * refills that list and notifies the adapter. onResume calls getFloor on every return to the
 * foreground, passing the stored extras to the presenter. A row tap opens DialogUtil.showFloorMenu
 * with this activity as listener, so the chosen action arrives in editFloorClick or delFloorClick
 * with that row's floor.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.presenter.FloorPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.FloorPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.view.IFloorView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FloorActivity extends BaseAppCompatActivity implements IFloorView, View.OnClickListener, DialogUtil.DialogFloorMenuClickListener {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tvSuspendTitle)
    TextView tvSuspendTitle;
    @BindView(R.id.rvFloor)
    PullToRefreshRecyclerView rvFloor;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.flEmpty)
    FrameLayout flEmpty;
    /**
     * Kept as the instance handed to the adapter in initialize; setFloors clears and refills it in
     * place instead of reassigning it.
     */
    private List<ApartmentIndex.FloorsBean> mDatas;
    private FloorPresenter mPresenter;
    private RecyclerViewAdapter mAdapter;
    /**
     * Launch extras, kept so each getFloor call, including the one from every onResume, can pass
     * them to the presenter.
     */
    private Bundle mBundle;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_floor;
    }

    @Override
    protected void initView() {
        mPresenter = new FloorPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {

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
    public void initialize() {
        mDatas = new ArrayList<>();
        rvFloor.setLayoutManager(new LinearLayoutManager(this));
        rvFloor.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Each row's title text is built by the presenter from its floor; the click handler
        // captures that row's floor so the menu choice acts on it.
        mAdapter = new RecyclerViewAdapter<ApartmentIndex.FloorsBean>(FloorActivity.this, R.layout.item_floor, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, final ApartmentIndex.FloorsBean floor, int position) {
                holder.setText(R.id.tvTitle, mPresenter.getFloorInfo(floor));
                holder.setOnClickListener(R.id.llFloor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This activity is both the dialog's context and its
                        // DialogFloorMenuClickListener, so editFloorClick or delFloorClick
                        // receives the choice.
                        DialogUtil.showFloorMenu(FloorActivity.this, FloorActivity.this, floor);
                    }
                });
            }
        };
        rvFloor.setAdapter(mAdapter);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_bill));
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setFloors(List<ApartmentIndex.FloorsBean> floors) {
        // floors must not be null, since ArrayList.addAll throws NullPointerException on null; an
        // empty list clears the rows.
        mDatas.clear();
        mDatas.addAll(floors);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSuspendTitle(String suspendTitle) {
        tvSuspendTitle.setText(suspendTitle);
    }

    @Override
    public void getFloor() {
        mPresenter.getFloor(mBundle);
    }

    @Override
    protected void onResume() {
        // Reloading here rather than only at creation refreshes the list whenever the user comes
        // back, such as after the edit screen closes.
        super.onResume();
        getFloor();
    }

    @Override
    public void editFloorClick(ApartmentIndex.FloorsBean floor) {
        // Without the edit permission only a message is shown and the edit screen is not opened.
        if (!MyApp.permission.isRoom_floor_edit()) {
            show("无编辑楼层的权限");
        } else {
            skipActivity(this, EditableDialogActivity.class, mPresenter.getFloorBundle(floor));
        }
    }

    @Override
    public void delFloorClick(final ApartmentIndex.FloorsBean floor) {
        if (!MyApp.permission.isRoom_floor_del()) {
            show("无删除楼层的权限");
        } else {
            // The presenter's delete runs only when the user confirms the dialog; dismissing it
            // leaves the floor untouched.
            DialogUtil.showContent(this, getString(R.string.prompt_del_floor),
                    new DialogUtil.DialogConfirmClickListener() {
                        @Override
                        public void onConfirmClick(Object object) {
                            mPresenter.delFloor(floor);
                        }
                    });
        }
    }
}
