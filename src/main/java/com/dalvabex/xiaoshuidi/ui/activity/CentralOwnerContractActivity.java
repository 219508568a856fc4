/*
 * Shows a pull-to-refresh list of owner contracts, opens a contract's detail when its row is
 * tapped, and starts contract creation from the title bar's second icon. initView creates the
 * presenter and calls its initialize, while the activity's own initialize builds mDatas and the
 * adapter that shares it. onResume, pull-to-refresh and load-more each ask the presenter for
 * contracts, passing the extras bundle and the current list size. The presenter answers through
 * the data, clear, success and error callbacks and the loading and empty toggles.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.YeZhuHetongActivity;
import com.dalvabex.xiaoshuidi.presenter.CentralOwnerContractPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CentralOwnerContractPresenterImp;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.splitters.DividerItemDecoration;
import com.dalvabex.xiaoshuidi.view.ICentralOwnerContractView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;
import com.jason.mylibrary.utils.T;

import jason.pulltorefreshlib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CentralOwnerContractActivity extends BaseAppCompatActivity implements
    ICentralOwnerContractView,MyTitleBar.IvTwoClickListener, PullToRefreshLayout.OnPullListener, PullToRefreshRecyclerView.DatasChangedListener{
  @BindView(R.id.myTitleBar)
  MyTitleBar myTitleBar;
  @BindView(R.id.rvContract)
  PullToRefreshRecyclerView rvContract;
  @BindView(R.id.rlRefresh)
  PullToRefreshLayout rlRefresh;
  @BindView(R.id.ivEmpty)
  ImageView ivEmpty;
  @BindView(R.id.flEmpty)
  FrameLayout flEmpty;

  /**
   * Extras from the launching intent, kept whole; every presenter request and both outgoing
   * intents reuse it.
   */
  private Bundle mBundle;
  /**
   * The same list object backs the adapter, so its size is what each request reports and changes
   * show after notifyDataSetChanged.
   */
  private List<CentralContract> mDatas;
  private RecyclerViewAdapter mAdapter;
  private CentralOwnerContractPresenter mPresenter;

  @Override
  protected void getBundleExtras(Bundle extras) {
    mBundle = extras;
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_central_owner_contract;
  }

  @Override
  protected boolean isApplyStatusBarTranslucency() {
    return true;
  }


  @Override
  protected View getLoadingTargetView() {
    return rlRefresh;
  }

  @Override
  protected void initView() {
    mPresenter = new CentralOwnerContractPresenterImp(getApplicationContext(), this);
    mPresenter.initialize();
  }

  @Override
  protected void initListener() {
    myTitleBar.setIvTwoClickListener(this);
    rlRefresh.setOnPullListener(this);
    rvContract.setDatasChangedListener(this);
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
    mDatas = new ArrayList<CentralContract>();
    rvContract.setLayoutManager(new LinearLayoutManager(this));
    rvContract.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    rvContract.setAdapter(mAdapter = new RecyclerViewAdapter<CentralContract>(this,R.layout.item_owner_contract,mDatas) {
      @Override
      public void convert(RecyclerViewHolder holder,final CentralContract contract, int position) {
        holder.setText(R.id.tvAddr,contract.getApartment_name());
        // The presenter yields a background resource for the status, not text.
        holder.setBackgroundResource(R.id.tv_status, mPresenter.getStatus(contract));
        holder.setText(R.id.tvEndDate, mPresenter.getEndDate(contract));
        holder.setTextColor(R.id.tvEndDate, mPresenter.getEndDateColor(contract));
        holder.setText(R.id.tvName, mPresenter.getUserName(mBundle,contract));
        holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The detail screen gets the presenter-built contract bundle plus the more-icon
            // drawable id under "right_icon".
            Intent intent = new Intent(v.getContext(), HetongDetailActivity.class)
                .putExtras(mPresenter.getContractBundle(mBundle,contract))
                .putExtra("right_icon",R.drawable.icon_titlebar_more);
            startActivity(intent);
          }
        });
      }
    });
    ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_contract));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Uses mDatas, so initialize must have run before the first resume or size() throws a
    // NullPointerException. The empty operation tag sets resume loads apart from refresh and
    // load-more.
    mPresenter.getContract(mBundle,mDatas.size(),"");
  }

  @Override
  public void setContractDatas(List<CentralContract> datas) {
    // Appends rather than replaces. A reload therefore needs cleanDatas first, or rows repeat.
    this.mDatas.addAll(datas);
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void cleanDatas() {
    // Clears without notifying the adapter; the rows redraw at the next setContractDatas.
    mDatas.clear();
  }

  @Override
  public void refreshError() {
    // The finish calls take 1 on failure and 0 on success, for both refresh and load-more.
    rlRefresh.refreshFinish(1);
  }

  @Override
  public void loadError() {
    rlRefresh.loadmoreFinish(1);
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
  public void ivTwoClick(View v) {
    // Checks the global permission object. Without create rights a short toast is shown and no
    // screen opens.
    if (!MyApp.permission.isLandlord_contract_create()){
      T.showShort(this,getResources().getString(R.string.no_permission));
      return;
    }
    // Forwards the same extras to the creation screen, adding its title and right-button label.
    Intent intent = new Intent(this, YeZhuHetongActivity.class).putExtras(mBundle)
         .putExtra("title", "添加业主合同")
        .putExtra("right_text", "下一步");
    startActivity(intent);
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
  public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    // For a refresh, 0 would be passed only if the list were cleared first; the "operate_refresh"
    // and "operate_load" tags let the presenter tell the two gestures apart.
    mPresenter.getContract(mBundle,mDatas.size(),"operate_refresh");
  }

  @Override
  public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    mPresenter.getContract(mBundle,mDatas.size(),"operate_load");
  }
  @Override
  public void toggleEmptyView() {
    toggleShowEmpty(true,flEmpty,null);
  }

  @Override
  public void toggleOriginView() {
    toggleShowEmpty(false,flEmpty,null);
  }

  @Override
  public int getEmptyCount() {
    return 0;
  }
}
