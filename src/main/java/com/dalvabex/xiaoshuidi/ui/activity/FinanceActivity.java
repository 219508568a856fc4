/*
 * Lists finance flow entries along with pay, income and profit totals, all supplied by
 * FinancePresenter through the IFinanceView setters. initView starts the presenter, and
 * initialize(feeTypes, feeItems) then builds the adapter, fills the filter board and loads the
 * first page. Five filter strings kept here go with every getData call, together with the current
 * row count as an offset. They change only when FinanceFilterActivity returns under request code
 * 1. Detail and add screens open under request code 5, and an OK result from any of them triggers
 * another load.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Fee;
import com.dalvabex.xiaoshuidi.model.Finance;
import com.dalvabex.xiaoshuidi.mvcui.finance.FinanceCentralActivity;
import com.dalvabex.xiaoshuidi.presenter.FinancePresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.FinancePresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IFinanceView;
import com.dalvabex.xiaoshuidi.widget.FinanceFilterBoard;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FinanceActivity extends BaseAppCompatActivity implements View.OnClickListener, IFinanceView, PullToRefreshLayout.OnPullListener, PullToRefreshRecyclerView.DatasChangedListener, FinanceFilterBoard.Listener, MyTitleBar.IvTwoClickListener, MyTitleBar.IvOneClickListener {

    /**
     * All five filters start empty. After a filter result that lacks a key they become null,
     * because Bundle.getString returns null in that case.
     */
    private String flowType = ""; // 流水类型
    private String payType = ""; // 支付类型
    private String fee = ""; // 显示的费用
    private String startDate = "";   //开始时间
    private String endDate = ""; // 结束时间

    private FinancePresenter mPresenter;
    /**
     * Its size is the offset passed to getData, so clearing it first makes a request start from 0.
     */
    private List<Finance> mDatas;
    private RecyclerViewAdapter mAdapter;

    @BindView(R.id.myTitleBar) MyTitleBar myTitleBar;
    @BindView(R.id.ivChange) ImageView ivChange;

    @BindView(R.id.tvPay) TextView tvPay;
    @BindView(R.id.tvIncome) TextView tvIncome;
    @BindView(R.id.tvProfit) TextView tvProfit;

    @BindView(R.id.tvPayText) TextView tvPayText;
    @BindView(R.id.tvIncomeText) TextView tvIncomeText;
    @BindView(R.id.tvProfitText) TextView tvProfitText;
    /**
     * Only created when isCentral() is true, so it stays null otherwise.
     */
    Spinner spinner;

    @BindView(R.id.tvProfitRate) TextView tvProfitRate;
    @BindView(R.id.rlRefresh) PullToRefreshLayout rlRefresh;
    @BindView(R.id.rvFinance) PullToRefreshRecyclerView rvFinance;
    @BindView(R.id.llfilter) FinanceFilterBoard llfilter;
    @BindView(R.id.flEmpty) FrameLayout flEmpty;
    @BindView(R.id.ivEmpty) ImageView ivEmpty;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_finance;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        mPresenter = new FinancePresenterImp(getApplicationContext(),this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
        ivChange.setOnClickListener(this);
        rlRefresh.setOnPullListener(this);
        rvFinance.setDatasChangedListener(this);
        llfilter.setListener(this);
        myTitleBar.setIvTwoClickListener(this);
        myTitleBar.setIvOneClickListener(this);
    }

    AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // valueOf(Object): a null item yields "null" instead of throwing.
            String selScrn = String.valueOf(parent.getAdapter().getItem(position));
            // onItemSelected also fires for the initial selection at position 0, "财务流水", which
            // matches nothing here. Only choosing "收入支出" opens FinanceCentralActivity, and this
            // screen finishes so that back does not return to it.
            if (selScrn.equals("收入支出")) {
                startActivity(new Intent(FinanceActivity.this, FinanceCentralActivity.class));
                FinanceActivity.this.finish();
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void selectFee() {
    }

    @Override
    public void selectFeeType() {
    }

    @Override
    public void selectStatus(String status) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setEventAfterInit() {

        if (isCentral() == true) {
            TextView title = (TextView) myTitleBar.findViewById(R.id.tvTitleId);
            title.setText("流水明细");
            // The title spinner that switches to the centralized flow (FinanceCentralActivity builds its twin).
            spinner = new Spinner(this);
            spinner.setAdapter(new ArrayAdapter<>(this, R.layout.item_linkhouse, R.id.text, new String[]{"财务流水", "收入支出"}));
            // The spinner goes right after the title, with width 0 and weight 1 so that it takes
            // the leftover width of the row.
            myTitleBar.addView(spinner, myTitleBar.indexOfChild(title) + 1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            spinner.setOnItemSelectedListener(selectedListener);
        }

    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return rlRefresh;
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
    protected int getStatusBarTintColor() {
        return getResources().getColor(R.color.mytitle_bg_color);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.ivChange:
                mPresenter.onIvChangeClick();
                break;
        }
    }

    @Override
    public void toggleEmptyView() {
        // Shows flEmpty through the base helper; toggleOriginView hides it again.
        toggleShowEmpty(true,flEmpty,null);
    }

    @Override
    public void toggleOriginView() {
        toggleShowEmpty(false,flEmpty,null);
    }

    @Override
    public int getEmptyCount() {
        // Returns 0 whatever the list holds.
        return 0;
    }

    @Override
    public void initialize(List<Fee> feeTypes, List<List<Fee>> feeItems) {
        // Creates mDatas, so no data callback can be handled before this runs: setDatas,
        // clearDatas and getDatasWithRefresh all use it.
        mDatas = new ArrayList<>();
        rvFinance.setLayoutManager(new LinearLayoutManager(this));
        rvFinance.addItemDecoration((new DividerItemDecoration(this, DividerItemDecoration.VERTICAL)));
        rvFinance.setAdapter(mAdapter = new RecyclerViewAdapter<Finance>(this, R.layout.item_central_finance_master, mDatas) {


            @Override
            public void convert(RecyclerViewHolder holder, final Finance finance, int position) {
                // A null or empty type falls back to the fixed label "自定义费用" (custom fee). getType
                // is called up to three times for each row.
                if(mPresenter.getType(finance)!=null &&!mPresenter.getType(finance).equals("")){
                    holder.setText(R.id.fee_name, mPresenter.getType(finance));
                }else{
                    holder.setText(R.id.fee_name, "自定义费用");
                }
                holder.setText(R.id.location, mPresenter.getAddr(finance));
                holder.setText(R.id.fee_time, mPresenter.getTime(finance));
                // The amount follows the yuan sign, so a getMoney result of 120.00 shows as
                // ￥120.00. The presenter also picks its color.
                holder.setText(R.id.fee_total,"￥"+ mPresenter.getMoney(finance));
                holder.setTextColor(R.id.fee_total,mPresenter.getMoneyColor(finance));
                holder.setOnClickListener(R.id.ll_finance, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.financeItemClick(finance);
                    }
                });
            }
        });
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_finance));
        llfilter.setFeeType(feeTypes);
        llfilter.setFeeItem(feeItems);
        // The first page is loaded only once the adapter and the filter board are ready.
        getDatasWithRefresh();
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
    public void skipFinanceDetail(Bundle bundle) {
        LogUtil.log(bundle,"跳转到账单详情界面");
        skipActivityForResult(this, FinanceDetailActivity.class,5,bundle);
    }

    @Override
    public void setDatas(List<Finance> datas) {
        // Appends rather than replaces: a 20-row list given 10 more shows 30, so a fresh load must
        // clear first, as getDatasWithRefresh and the filter result do.
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearDatas() {
        mDatas.clear();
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
        toggleNetworkError(true,null);
    }

    @Override
    public void loadSuccess() {
        // 0 ends the load-more gesture as a success and loadError passes 1 for failure; the
        // refresh pair uses the same codes.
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
        // Both add screens and the detail screen share request code 5, so an OK result from any of
        // them runs the reload branch of onActivityResult.
        skipActivityForResult(this, AddFinanceActivity.class,5);
    }

    @Override
    public void skipAddCentralFinance(){
        skipActivityForResult(this, AddCentralFinanceActivity.class,5);
    }

    @Override
    public void skipMessage(Bundle bundle) {
        skipActivity(this, WebviewActivity.class,bundle);
    }

    @Override
    public void setProfitRate(String profitRate) {
        tvProfitRate.setText(profitRate);
    }

    @Override
    public void getDatasWithRefresh() {
        mDatas.clear();
        // After the clear the offset is 0, so this asks for the first page with an empty operation
        // tag.
        mPresenter.getData(flowType, payType, fee, mDatas.size(), "", startDate, endDate);
    }

    @Override
    public void setIncomeText(String incomeText) {
        tvIncomeText.setText(incomeText);
    }

    @Override
    public void setPayText(String payText) {
        tvPayText.setText(payText);
    }

    @Override
    public void setProfitText(String profitText) {
        tvProfitText.setText(profitText);
    }

    @Override
    public void skipFinanceFilter() {
        Bundle bundle = new Bundle();
        bundle.putString("flow", flowType);
        bundle.putString("pay", payType);
        bundle.putString("fee",fee);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        // Request code 1 ties this launch to the filter branch of onActivityResult. The current
        // filters are sent along so the filter screen can start from them.
        skipActivityForResult(getApplicationContext(), FinanceFilterActivity.class,
               1, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取筛选条件
        if(requestCode == 1){
            if(resultCode == RESULT_OK){
                // On RESULT_OK the returned Intent must carry extras; a null Intent or missing
                // extras would throw here.
                Bundle bundle = data.getExtras();
                flowType = bundle.getString("flow");
                payType = bundle.getString("pay");
                fee = bundle.getString("fee");
                startDate = bundle.getString("startDate");
                endDate = bundle.getString("endDate");
                //去搜索
                mDatas.clear();
                mPresenter.getData(flowType, payType, fee, mDatas.size(), "", startDate, endDate);
            }
        }else if(requestCode == 5) {
            if(resultCode == RESULT_OK){
                // Nothing is cleared before this call, so the offset is the current row count and
                // setDatas appends the results after the existing rows.
                mPresenter.getData(flowType, payType, fee, mDatas.size(), "", startDate, endDate);
            }
        }
    }

    @Override
    public void ivOneClick(View v) {
        mPresenter.ivOneClick();
    }

    @Override
    public void ivTwoClick(View v) {
        mPresenter.ivTwoClick();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh and load-more both pass the current row count, and the tags operate_refresh and
        // operate_load tell the presenter which gesture sent the request.
        mPresenter.getData(flowType, payType, fee, mDatas.size(), "operate_refresh", startDate, endDate);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        mPresenter.getData(flowType, payType, fee, mDatas.size(), "operate_load", startDate, endDate);
    }

}
