/*
 * Shows a list of Apartment2 entries to pick from: floors when the bundle's mode is
 * centralize_mode, houses otherwise, with the title set to match. The bundle received through
 * getBundleExtras is kept and reused. initView reads mode and name from it, initialize uses it to
 * choose which presenter load to run, and each row click hands it to the presenter with the tapped
 * entry. The presenter returns rows through setData and can open ChooseCentralRoomActivity through
 * skipChooseRoomActivity. A RESULT_OK from that screen is passed back to this screen's caller with
 * the same data.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.config.imp.KeyConfig;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.presenter.ChooseCentralFloorPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.ChooseCentralFloorPresenterImp;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.view.IChooseCentralFloorView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;
import com.jason.mylibrary.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 集中模式下选择楼层
 * 其他模式下选择房源
 */
public class ChooseCentralFloorActivity extends BaseAppCompatActivity implements IChooseCentralFloorView {
    private RecyclerViewAdapter mAdapter;
    private MyRecyclerView rvFloor;
    /**
     * Rows shown by the adapter; setData clears and refills this same list rather than assigning a
     * new one, then notifies the adapter built over it.
     */
    private List<Apartment2> mDatas;
    /**
     * Extras given to this screen, kept so initView, initialize and each row click can read and
     * forward them.
     */
    private Bundle mBundle;
    private ChooseCentralFloorPresenter mPresenter;
    /**
     * Set from the bundle in initView; "centralize_mode" selects the floor title and floor
     * loading, and any other value selects the house title and house loading.
     */
    private String mode;
    MyTitleBar myTitleBar;
    ImageView ivEmpty;
    FrameLayout flEmpty;
    TextView tvName;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_central_floor;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    protected View getLoadingTargetView() {
        // Also stores the list in rvFloor; initialize configures this field, so this lookup has to
        // have run before it.
        return rvFloor = (MyRecyclerView) findViewById(R.id.rvFloor);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        // Needs getBundleExtras to have stored the bundle and the bundle to hold a mode string,
        // since equals is called on it.
        mode = mBundle.getString("mode");
        if (mode.equals("centralize_mode"))
            myTitleBar.setTvTitleText("楼层选择");
        else
            myTitleBar.setTvTitleText("房源选择");
        tvName.setText(mBundle.getString("name"));
        // The presenter gets the application context and this screen as its view, then is
        // initialized before any load is requested.
        mPresenter = new ChooseCentralFloorPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    public void showLoading() {
        toggleShowLoading(true, "");
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    public void showNetworkError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void skipChooseRoomActivity(Bundle bundle) {
        // Opens the room picker for a result with the bundle the presenter prepared; its answer
        // arrives in onActivityResult below under KeyConfig.REQUEST_CODE_GET_ROOM.
        skipActivityForResult(getApplicationContext(), ChooseCentralRoomActivity.class, KeyConfig.REQUEST_CODE_GET_ROOM, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only success is relayed, whatever the request code: the picked room's intent goes
        // unchanged to this screen's caller and this screen closes, so one completed pick unwinds
        // both screens. Any other result leaves this list open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    public void initialize() {

        // Uses mode and mPresenter, which initView sets, and rvFloor, which getLoadingTargetView
        // sets.
        mDatas = new ArrayList<>();
        rvFloor.setLayoutManager(new LinearLayoutManager(this));
        rvFloor.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new RecyclerViewAdapter<Apartment2>(this, R.layout.item_apartment_resource, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, final Apartment2 apartment, int position) {
                holder.setText(R.id.tvItem, apartment.getName());
                holder.setImageVisible(R.id.ivItem, View.GONE);
                // Each row click hands the kept bundle and that row's entry to the presenter.
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.floorItemClick(mBundle, apartment);
                    }
                });

            }
        };
        rvFloor.setAdapter(mAdapter);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_apartment));
        rvFloor.setEmptyView(flEmpty);
        // Centralized mode loads floors by the integer id in the bundle; other modes load houses
        // by the name string instead.
        if (mode.equals("centralize_mode"))
            mPresenter.getCentralFloorData(mBundle.getInt("id"));
        else
            mPresenter.getHouseData(mBundle.getString("name"));
    }

    @Override
    public void setData(List<Apartment2> items) {
        // Clearing before adding makes a repeated load replace the rows instead of appending to
        // them.
        mDatas.clear();
        mDatas.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The callers shown act only on RESULT_OK, so leaving by Back keeps their own screen open.
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        this.finish();
    }
}
