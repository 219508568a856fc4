/*
 * Shows a list of finance records with income, pay, profit and profit-rate summaries, a filter
 * board and a title bar. It acts as the view for a FinancePresenter: on first visibility it
 * creates the presenter and asks it to initialize. The view callback initialize then builds the
 * list adapter, fills the filter board and makes the first data request. Each filter change, pull
 * refresh, load-more and later visibility calls presenter.getData with the board's current
 * selections and the list's current size. The presenter reports back through the IFinanceView
 * callbacks, which append data, set the summaries, finish the refresh states or switch empty and
 * loading views.
 */
package com.dalvabex.xiaoshuidi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Fee;
import com.dalvabex.xiaoshuidi.model.Finance;
import com.dalvabex.xiaoshuidi.presenter.FinancePresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.FinancePresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.ui.activity.AddCentralFinanceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.AddFinanceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.FinanceDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.WebviewActivity;
import com.dalvabex.xiaoshuidi.view.IFinanceView;
import com.dalvabex.xiaoshuidi.widget.FinanceFilterBoard;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FinanceFragment extends LazyFragment implements View.OnClickListener,
        IFinanceView, PullToRefreshLayout.OnPullListener, PullToRefreshRecyclerView.DatasChangedListener ,
        FinanceFilterBoard.Listener,MyTitleBar.IvTwoClickListener,MyTitleBar.IvOneClickListener{
    MyTitleBar myTitleBar;
    FinanceFilterBoard llfilter;
    TextView tvIncome;
    TextView tvPay;
    TextView tvProfit;
    TextView tvProfitRate;
    PullToRefreshRecyclerView rvFinance;
    PullToRefreshLayout rlRefresh;
    ImageView ivEmpty;
    FrameLayout flEmpty;

    /**
     * This is created in initialize, so any callback that reads its size assumes initialize has
     * already run.
     */
    private List<Finance> mDatas;
    private RecyclerViewAdapter mAdapter;
    /**
     * This stays null until onFirstUserVisible. The adapter's convert and every getData call
     * depend on that having happened first.
     */
    private FinancePresenter mPresenter;
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onFirstUserVisible() {
        mPresenter = new FinancePresenterImp(mContext.getApplicationContext(),this);
        mPresenter.initialize();
    }
    @Override
    public void initialize(List<Fee> fees,List<List<Fee>> feeItems) {
        mDatas = new ArrayList<>();

        rvFinance.setLayoutManager(new LinearLayoutManager(mContext));
        rvFinance.addItemDecoration(new DividerItemDecoration(mContext,1));
        // Each row's address, status icon, type, time, money text and money colour come from
        // presenter formatting methods. A tap on the row goes back to the presenter.
        rvFinance.setAdapter(mAdapter = new RecyclerViewAdapter<Finance>(mContext,R.layout.item_finance,mDatas) {
            @Override
            public void convert(RecyclerViewHolder holder, final Finance item, int position) {
                holder.setText(R.id.tvAddr,mPresenter.getAddr(item));
                holder.setImageResource(R.id.ivStatus,mPresenter.getStatus(item));
                holder.setText(R.id.tvType,mPresenter.getType(item));
                holder.setText(R.id.tvTime,mPresenter.getTime(item));
                holder.setText(R.id.tvMoney,mPresenter.getMoney(item));
                holder.setTextColor(R.id.tvMoney,mPresenter.getMoneyColor(item));
                holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.financeItemClick(item);
                    }
                });
            }
        });
        // Only the empty-state image is set here. flEmpty itself is shown through toggleEmptyView.
        ivEmpty.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_no_finance));
        llfilter.setFeeType(fees);
        llfilter.setFeeItem(feeItems);

        // Makes the first load after setup. It uses an empty operation string, unlike the
        // "operate_refresh" and "operate_load" requests.
        mPresenter.getData(llfilter.getFlowType(),llfilter.getFeeType(),llfilter.getFee(),mDatas.size(),"","","");
    }

    @Override
    protected void onUserVisible() {
        // Each time the page becomes visible again, it requests data with the current filter and
        // list size.
        mPresenter.getData(llfilter.getFlowType(),llfilter.getFeeType(),llfilter.getFee(),mDatas.size(),"","","");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_finance;
    }

    @Override
    protected View getLoadingTargetView() {
        // The state-view controller wraps the refresh layout, so loading, empty and network-error
        // views replace the pull-to-refresh area.
        return rlRefresh;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initListener() {
        rlRefresh.setOnPullListener(this);
        rvFinance.setDatasChangedListener(this);
        llfilter.setListener(this);

        myTitleBar.setIvTwoClickListener(this);
        myTitleBar.setIvOneClickListener(this);
    }

    @Override
    public void showLoading() {
        toggleShowLoading(true,"");
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false,"");
    }

    @Override
    public void showNetworkError() {
        // The network-error view is shown with no retry listener.
        toggleNetworkError(true,null);
    }

    @Override
    public void onRefresh(PullToRefreshLayout layout) {

        // Passes the list size and "operate_refresh" so the presenter can tell a pull refresh
        // apart from load-more.
        mPresenter.getData(llfilter.getFlowType(),llfilter.getFeeType(),llfilter.getFee(),mDatas.size(),"operate_refresh","","");
    }

    @Override
    public void onLoadMore(PullToRefreshLayout layout) {
        mPresenter.getData(llfilter.getFlowType(),llfilter.getFeeType(),llfilter.getFee(),mDatas.size(),"operate_load","","");

    }

    @Override
    public void toggleEmptyView() {

        // Shows flEmpty through the controller's custom-view overload, with no click listener.
        toggleShowEmpty(true, flEmpty, null);
    }

    @Override
    public void toggleOriginView() {
        toggleShowEmpty(false, flEmpty, null);
    }

    @Override
    public void setPay(String pay) {
        tvPay.setText(pay);
    }

    @Override
    public void setIncome(String income) {
        tvIncome.setText(income);

    }

    @Override
    public void setProfit(String profit) {
        tvProfit.setText(profit);

    }

    @Override
    public void setDatas(List<Finance> datas) {
        // This only appends. To replace the list, the presenter must call clearDatas first.
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getEmptyCount() {
        // Always reports 0.
        return 0;
    }

    @Override
    public void getDatasWithRefresh() {

    }

    @Override
    public void clearDatas() {
        mDatas.clear();
    }

    @Override
    public void loadSuccess() {
        // The finish code here is 0. The error callbacks pass 1.
        rlRefresh.loadmoreFinish(0);
    }

    @Override
    public void refreshSuccess() {
        rlRefresh.refreshFinish(0);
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
    public void skipAddFinance() {
        skipActivity(AddFinanceActivity.class);
    }

    @Override
    public void skipAddCentralFinance() {
        skipActivity(AddCentralFinanceActivity.class);
    }

    @Override
    public void skipFinanceFilter() {

    }

    @Override
    public void skipMessage(Bundle bundle) {
        skipActivity(WebviewActivity.class,bundle);
    }

    @Override
    public void skipFinanceDetail(Bundle bundle) {
        skipActivity(FinanceDetailActivity.class,bundle);
    }

    @Override
    public void setPayText(String text) {

    }

    @Override
    public void setIncomeText(String text) {

    }

    @Override
    public void setProfitText(String text) {

    }

    @Override
    public void setProfitRate(String profitRate) {
        tvProfitRate.setText(profitRate);

    }

    @Override
    public void selectFee() {
        // All three filter callbacks make the same request. The selected status argument is not
        // used; the board's own getters supply the filter values.
        mPresenter.getData(llfilter.getFlowType(),llfilter.getFeeType(),llfilter.getFee(),mDatas.size(),"","","");

    }

    @Override
    public void selectStatus(String status) {
        mPresenter.getData(llfilter.getFlowType(),llfilter.getFeeType(),llfilter.getFee(),mDatas.size(),"","","");

    }

    @Override
    public void selectFeeType() {
        mPresenter.getData(llfilter.getFlowType(),llfilter.getFeeType(),llfilter.getFee(),mDatas.size(),"","","");

    }

    @Override
    public void ivTwoClick(View view) {
        mPresenter.ivTwoClick();
    }

    @Override
    public void ivOneClick(View view) {
        mPresenter.ivOneClick();
    }

}
