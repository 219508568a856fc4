/*
 * Lists owner contracts in a pull-to-refresh recycler, filtered by a board of area and status
 * menus, and acts as the view that an owner-contract presenter drives. initialize() builds an
 * adapter over the shared list mDatas, and each row asks the presenter for its address, status
 * background, end date text and end date colour. Each onResume asks the presenter for cities and
 * for contracts matching the board's current area and status names. Filter menus, drill-down list
 * clicks, title bar icons and pull gestures are forwarded to the presenter. Results come back
 * through setContractDatas, cleanDatas, the setListNDate methods and the refresh and load
 * callbacks, which end the pull animation.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.YeZhuHetongActivity;
import com.dalvabex.xiaoshuidi.presenter.OwnerContractPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.OwnerContractPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IOwnerContractView;
import com.dalvabex.xiaoshuidi.widget.DecentralizeFilterBoard;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OwnerContractActivity extends BaseAppCompatActivity implements IOwnerContractView, View.OnClickListener, DecentralizeFilterBoard.Listener, MyTitleBar.IvTwoClickListener, MyTitleBar.IvOneClickListener, PullToRefreshLayout.OnPullListener, PullToRefreshRecyclerView.DatasChangedListener {
    MyTitleBar myTitleBar;
    DecentralizeFilterBoard llfilter;
    ImageView ivEmpty;
    FrameLayout flEmpty;
    PullToRefreshRecyclerView rvContract;
    PullToRefreshLayout rlRefresh;
    private OwnerContractPresenter mPresenter;

    /**
     * mDatas is the adapter's backing list, created only in initialize(). setContractDatas,
     * cleanDatas and the pull handlers must therefore not run before initialize().
     */
    private RecyclerViewAdapter<HouseContract> mAdapter;
    private List<HouseContract> mDatas;

    @Override
    protected View getLoadingTargetView() {
        // The loading and network-error overlays toggled below cover the refresh layout.
        return rlRefresh;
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
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_owner_contract;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // The presenter gets the application context and this class as its view callback.
        mPresenter = new OwnerContractPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
        llfilter.setListener(this);

        myTitleBar.setIvTwoClickListener(this);

        myTitleBar.setIvOneClickListener(this);

        rlRefresh.setOnPullListener(this);
        rvContract.setDatasChangedListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void initialize() {
        mDatas = new ArrayList<>();
        rvContract.setLayoutManager(new LinearLayoutManager(this));
        rvContract.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter keeps a reference to mDatas itself. Changing the list and calling
        // notifyDataSetChanged is how rows are updated.
        mAdapter = new RecyclerViewAdapter<HouseContract>(this, R.layout.item_owner_contract, mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, final HouseContract houseContract, int position) {
                holder.setText(R.id.tvAddr, mPresenter.getAddr(houseContract));
                holder.setBackgroundResource(R.id.tv_status, mPresenter.getStatus(houseContract));
                holder.setText(R.id.tvEndDate, mPresenter.getEndDate(houseContract));
                holder.setTextColor(R.id.tvEndDate, mPresenter.getEndDateColor(houseContract));
                holder.setText(R.id.tvName, houseContract.getOwner_name());

                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row opens the contract detail screen with the presenter's
                        // bundle for that contract, a fixed title and a "more" icon for the title
                        // bar's right side.
                        Intent intent = new Intent(v.getContext(), HetongDetailActivity.class).putExtra("title", "租客合同详情").putExtras(mPresenter.getContractBundle(houseContract))
                                .putExtra("right_icon", R.drawable.icon_titlebar_more);
                        startActivity(intent);
                    }
                });
            }
        };
        rvContract.setAdapter(mAdapter);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_contract));
    }

    @Override
    public void getData0() {

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so coming back from
        // another screen reloads cities and contracts for the current filter.
        mPresenter.getCity();

        mPresenter.getContract(llfilter.getAreaName(), llfilter.getStatusName());
    }

    @Override
    public void setContractDatas(List<HouseContract> datas) {
        // Appends instead of replacing. Unless cleanDatas is called before a fresh load, the same
        // contracts appear twice.
        LogUtil.log(datas);
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void setList0Date(List<Area> datas) {
        llfilter.setList0Date(datas);
    }

    @Override
    public void setList1Date(List<Area> datas) {
        llfilter.setList1Date(datas);
    }

    @Override
    public void setList2Date(List<Area> datas) {
        llfilter.setList2Date(datas);
    }

    @Override
    public void setList3Date(List<Area> areas) {
        llfilter.setList3Date(areas);
    }

    @Override
    public void cleanDatas() {
        // Only empties the list without notifying the adapter. Rows on screen change at the next
        // notifyDataSetChanged.
        mDatas.clear();
    }

    @Override
    public void refreshError() {
        // Passes 1 to the pull layout's finish methods on errors; the success callbacks pass 0.
        rlRefresh.refreshFinish(1);
    }

    @Override
    public void loadError() {
        rlRefresh.loadmoreFinish(1);
    }

    @Override
    public void skipAddLandlord() {
        startActivity(new Intent(this, YeZhuHetongActivity.class).putExtra("title", "添加业主合同").putExtra("right_text", "下一步"));
    }

    @Override
    public void refreshSuccess() {
        rlRefresh.refreshFinish(0);
    }

    @Override
    public void loadSuccess() {
        rlRefresh.loadmoreFinish(0);
    }

    @Override
    public void menuOneListener(Area area) {
        // The area picked in the first menu is combined with the board's current status name.
        // menuTwoListener does the reverse: the new status with the current area name.
        mPresenter.getContract(area, llfilter.getStatusName());
    }

    @Override
    public void menuTwoListener(String s) {
        mPresenter.getContractByStatus(s, llfilter.getAreaName());
    }

    @Override
    public void menuThreeListener() {

    }

    @Override
    public void list0Click(Area area) {
        // Each drill-down click sends the chosen item's name to request the next level of places.
        // list0 asks for districts, list1 for blocks and list2 for areas, and the results return
        // through the setListNDate methods.
        mPresenter.getDistrict(area.getName());
    }

    @Override
    public void list1Click(Area area) {
        mPresenter.getBlock(area.getName());
    }

    @Override
    public void list2Click(Area area) {
        mPresenter.getArea(area.getName());
    }

    @Override
    public void ivTwoClick(View v) {
        mPresenter.ivTwoClick();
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
    public void ivOneClick(View v) {
        // The search screen receives a bundle built by the presenter.
        skipActivity(this, SearchActivity.class, mPresenter.getSearchBundle());
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Uses the current row count as the offset. With 20 rows shown, the presenter gets 20 with
        // "operate_refresh"; onLoadMore sends the same count with "operate_load".
        mPresenter.getContract(mDatas.size(), "operate_refresh", llfilter.getAreaName(), llfilter.getStatusName());
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        mPresenter.getContract(mDatas.size(), "operate_load", llfilter.getAreaName(), llfilter.getStatusName());
    }

    @Override
    public void toggleEmptyView() {
        // Shows the empty placeholder inside flEmpty. toggleOriginView hides it again; both are
        // called by the recycler through DatasChangedListener.
        toggleShowEmpty(true, flEmpty, null);
    }

    @Override
    public int getEmptyCount() {
        // Always reports 0 as the empty count to the recycler.
        return 0;
    }

    @Override
    public void toggleOriginView() {
        toggleShowEmpty(false, flEmpty, null);
    }


}
