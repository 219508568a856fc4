/*
 * Binds FinanceFragment's view fields to views looked up by ID in the given source view.
 * ButterKnife.bind in BaseFragment reaches it, and BaseFragment keeps it as the Unbinder. Each
 * lookup is required and type-checked, so a missing ID or a view of the wrong class throws during
 * binding. unbind clears the same ten fields and drops the target.
 */
package com.dalvabex.xiaoshuidi.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.FinanceFilterBoard;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class FinanceFragment_ViewBinding<T extends FinanceFragment> implements Unbinder {
  /**
   * This is set by the constructor and cleared by unbind. When it is null, unbind has already run.
   */
  protected T target;

  @UiThread
  public FinanceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.llfilter = Utils.findRequiredViewAsType(source, R.id.llfilter, "field 'llfilter'", FinanceFilterBoard.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tvProfit, "field 'tvProfit'", TextView.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tvProfitRate, "field 'tvProfitRate'", TextView.class);
    target.rvFinance = Utils.findRequiredViewAsType(source, R.id.rvFinance, "field 'rvFinance'", PullToRefreshRecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so callers must release the bindings only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.llfilter = null;
    target.tvIncome = null;
    target.tvPay = null;
    target.tvProfit = null;
    target.tvProfitRate = null;
    target.rvFinance = null;
    target.rlRefresh = null;
    target.ivEmpty = null;
    target.flEmpty = null;

    // Clearing the reference lets the fragment be collected after the views are destroyed.
    this.target = null;
  }
}
