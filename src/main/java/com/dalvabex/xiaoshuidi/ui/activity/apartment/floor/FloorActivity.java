/*
 * Lists the floors of an apartment and lets the user edit or delete one from a per-row menu.
 * FloorPresenter drives the screen: initialize sets up the list and adapter, getFloor loads floors
 * using the extras Bundle the screen was started with, and setFloors and setSuspendTitle receive
 * the results. Floors are reloaded on every onResume, so returning from EditableDialogActivity
 * shows fresh data. Edit and delete are gated by MyApp.permission flags, and delete first needs a
 * confirm in a dialog.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.floor;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.presenter.FloorPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.FloorPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.ui.activity.EditableDialogActivity;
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
     * Backing list shared with mAdapter. It is filled in place and never replaced, so the adapter
     * keeps seeing the same list.
     */
    private List<ApartmentIndex.FloorsBean> mDatas;
    private RecyclerViewAdapter mAdapter;

    private FloorPresenter mPresenter;

    /**
     * Extras saved in getBundleExtras and handed to the presenter on every reload.
     */
    private Bundle mBundle;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_floor;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void setEventAfterInit() {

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
    public void onClick(View v) {

    }

    @Override
    public void initialize() {
        // Creates the list and adapter that setFloors depends on, so this must run before any
        // floors arrive.
        mDatas = new ArrayList<>();
        rvFloor.setLayoutManager(new LinearLayoutManager(this));
        rvFloor.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new RecyclerViewAdapter<ApartmentIndex.FloorsBean>(this, R.layout.item_floor, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, final ApartmentIndex.FloorsBean floor, int position) {
                // The row title text comes from the presenter, which formats each FloorsBean.
                holder.setText(R.id.tvTitle, mPresenter.getFloorInfo(floor));

                holder.setOnClickListener(R.id.llFloor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped floor is captured as final, so the menu's editFloorClick and
                        // delFloorClick callbacks receive that exact item.
                        DialogUtil.showFloorMenu(mContext, FloorActivity.this, floor);
                    }
                });
            }
        };
        rvFloor.setAdapter(mAdapter);

        // Only the empty-state image is set here; flEmpty's visibility is not changed in this
        // class.
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_bill));
    }

    @Override
    public void setFloors(List<ApartmentIndex.FloorsBean> floors) {
        // Clear then addAll keeps the adapter's list reference. floors must be non-null, and an
        // empty list leaves the adapter with no rows.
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
        super.onResume();
        // Reloads on each resume, including the first, so edits and deletes made elsewhere show
        // up. This relies on mPresenter and mBundle already being set.
        getFloor();
    }

    @Override
    public void editFloorClick(ApartmentIndex.FloorsBean Floor) {

        // Without the edit permission a message is shown and no screen opens.
        if (!MyApp.permission.getRoom_floor_edit()) {
            show("无编辑楼层的权限");
            return;
        }

        // The presenter builds the Bundle for EditableDialogActivity from this floor.
        skipActivity(this, EditableDialogActivity.class, mPresenter.getFloorBundle(Floor));
    }

    @Override
    public void delFloorClick(final ApartmentIndex.FloorsBean floorsBean) {
        if (!MyApp.permission.getRoom_floor_del()) {
            show("无删除楼层的权限");
            return;
        }

        DialogUtil.showContent(this, getString(R.string.prompt_del_floor), new DialogUtil.DialogConfirmClickListener() {
            @Override
            public void onConfirmClick(Object value) {
                // The presenter is asked to delete only from the dialog's confirm callback.
                mPresenter.delFloor(floorsBean);
            }
        });
    }
}
