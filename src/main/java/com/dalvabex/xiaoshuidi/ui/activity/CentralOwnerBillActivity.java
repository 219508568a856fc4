/*
 * Shows a pull-to-refresh list of owner bills for centralised apartments, filtered by apartment
 * and status through a filter board, with a title bar whose first icon opens search. initView
 * creates the presenter, and initialize has it read the launching Intent and prepare data before
 * building the adapter, whose row values come from the presenter. Every fetch goes through getBill
 * with the filter's apartment id and status, the current row count as offset, and an operation
 * tag. Results return through setBills, clearBills and the refresh and load-more callbacks. A
 * tapped bill is handed to the presenter, and skipBill opens WebviewActivity with a Bundle the
 * presenter supplies.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.presenter.CentralOwnerBillPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CentralOwnerBillPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.view.ICentralOwnerBillView;
import com.dalvabex.xiaoshuidi.widget.CentralizeOwnerBillFilterBoard;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CentralOwnerBillActivity extends BaseAppCompatActivity
        implements View.OnClickListener, CentralizeOwnerBillFilterBoard.Listener,
        ICentralOwnerBillView, MyTitleBar.IvOneClickListener, PullToRefreshLayout.OnPullListener,
        PullToRefreshRecyclerView.DatasChangedListener {

    /**
     * None of these views is assigned in this class, so they must be set before initListener and
     * initialize use them.
     */
    MyTitleBar myTitleBar;
    CentralizeOwnerBillFilterBoard llfilter;
    ImageView ivEmpty;
    FrameLayout flEmpty;
    PullToRefreshRecyclerView rvBill;
    PullToRefreshLayout rlRefresh;

    /**
     * The same list object is handed to the adapter, so changes show after notifyDataSetChanged;
     * its size is the paging offset of every fetch.
     */
    private List<HouseBill> mDatas;
    private RecyclerViewAdapter mAdapter;
    private CentralOwnerBillPresenter mPresenter;
    /**
     * Starts as the launch extras and may be replaced through setBundle; each presenter call reads
     * whichever Bundle is current at that moment.
     */
    private Bundle mBundle;
    private ArrayList<ApartmentIndex> mApartmentIndexs;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_central_owner_bill;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected View getLoadingTargetView() {
        return rlRefresh;
    }

    @Override
    protected void initView() {
        mPresenter = new CentralOwnerBillPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
        llfilter.setListener(this);
        myTitleBar.setIvOneClickListener(this);
        rlRefresh.setOnPullListener(this);
        rvBill.setDatasChangedListener(this);
    }

    @Override
    protected void setEventAfterInit() {
    }

    @Override
    public int getEmptyCount() {
        return 0;
    }

    @Override
    public void initialize() {
        // getBundle receives the Intent first; initData then gets mBundle as it stands after that
        // call, which setBundle may have replaced.
        mPresenter.getBundle(getIntent());
        mPresenter.initData(mBundle);
        // mDatas is created only after the two presenter calls, so those calls must not deliver
        // bills through setBills.
        mDatas = new ArrayList<>();
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        rvBill.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvBill.setAdapter(mAdapter = new RecyclerViewAdapter<HouseBill>(this, R.layout.item_rental_bill, mDatas) {
            @Override
            public void convert(RecyclerViewHolder helper, HouseBill item, int position) {
                // Status icon and money colour take only the item; the address, end date, end-date
                // colour, name and money also take mBundle.
                helper.setText(R.id.tvAddr, mPresenter.getApartmentName(mBundle, item))
                        .setImageResource(R.id.ivStatus, mPresenter.getStatus(item))
                        .setText(R.id.tvEndDate, mPresenter.getEndDate(mBundle, item))
                        .setTextColor(R.id.tvEndDate, mPresenter.getEndDateColor(mBundle, item))
                        .setText(R.id.tvName, mPresenter.getName(mBundle, item))
                        .setText(R.id.tvMoney, mPresenter.getMoney(mBundle, item))
                        .setTextColor(R.id.tvMoney, mPresenter.getMoneyColor(item));
                helper.setOnClickListener(R.id.llItem, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The tapped bill goes to the presenter, which picks the action.
                        mPresenter.billClick(item);
                    }
                });
            }
        });
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_bill));

    }

    @Override
    protected void onResume() {
        // Runs on first display and on each return to this screen. It re-requests apartments and a
        // bill page with the current filter, offset by the rows already held.
        super.onResume();
        mPresenter.getApartmentIndex();
        mPresenter.getBill(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void setTitle(String title) {
        // Writes the title into the custom title bar.
        myTitleBar.setTvTitleText(title);
    }

    @Override
    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    public void skipBill(Bundle bundle) {
        skipActivity(this, WebviewActivity.class, bundle);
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
    public void refreshError() {
        rlRefresh.refreshFinish(1);
    }

    @Override
    public void loadError() {
        rlRefresh.loadmoreFinish(1);
    }

    @Override
    public void setApartmentIndex(ArrayList<ApartmentIndex> mApartmentIndexs) {
        this.mApartmentIndexs = mApartmentIndexs;
        llfilter.setApartment(mApartmentIndexs);
    }

    @Override
    public void setBills(List<HouseBill> mBills) {
        // Appends, so a full reload depends on clearBills having emptied the list first.
        mDatas.addAll(mBills);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadSuccess() {
        rlRefresh.loadmoreFinish(0);
    }

    @Override
    public void refreshSuccess() {
        rlRefresh.refreshFinish(0);
    }

    @Override
    public void clearBills() {
        mDatas.clear();
    }

    @Override
    public void showNetworkError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void menuOneListener(String choicedAddr, int type) {
        // Each of the three menu callbacks ignores its argument and fetches with llfilter's
        // current apartment and status.
        mPresenter.getBill(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
    }

    @Override
    public void menuTwoListener(String choicedTime) {
        mPresenter.getBill(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
    }

    @Override
    public void menuThreeListener(String choicedStatus) {
        mPresenter.getBill(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "");
    }

    @Override
    public void ivOneClick(View view) {
        // The search screen gets a Bundle that the presenter derives from the current one.
        skipActivity(this, CentralSearchActivity.class, mPresenter.getSearchBundle(mBundle));
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down is tagged "operate_refresh", with mDatas.size() still sent as the offset.
        mPresenter.getBill(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "operate_refresh");
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load more is tagged "operate_load": with 15 bills held, the offset is 15.
        mPresenter.getBill(mBundle, llfilter.getApartmentId(), llfilter.getStatusName(), mDatas.size(), "operate_load");
    }

    @Override
    public void toggleEmptyView() {
        toggleShowEmpty(true, flEmpty, null);
    }

    @Override
    public void toggleOriginView() {
        toggleShowEmpty(false, flEmpty, null);
    }
}
