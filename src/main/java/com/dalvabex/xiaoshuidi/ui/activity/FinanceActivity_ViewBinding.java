/*
 * Binds the finance list screen's views to fields of a FinanceActivity. The constructor looks up
 * each view by id in the given root and stores it on the target. unbind sets the same fields back
 * to null and drops the target. The constructor needs the layout that holds these ids to be in
 * place already, and unbind may be called only once per binding.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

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

public class FinanceActivity_ViewBinding<T extends FinanceActivity> implements Unbinder {
  /**
   * Holds the target only between construction and unbind, and is null afterwards; unbind uses
   * that null to detect a second call.
   */
  protected T target;

  public FinanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife's
    // Utils throws IllegalStateException naming the quoted field if the id is absent or the view
    // has another type, so every one of these ids must exist in the layout.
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
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.ivChange, "field 'ivChange'", ImageView.class);
    target.tvIncomeText = Utils.findRequiredViewAsType(source, R.id.tvIncomeText, "field 'tvIncomeText'", TextView.class);
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tvPayText, "field 'tvPayText'", TextView.class);
    target.tvProfitText = Utils.findRequiredViewAsType(source, R.id.tvProfitText, "field 'tvProfitText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than running through the field resets again.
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
    target.ivChange = null;
    target.tvIncomeText = null;
    target.tvPayText = null;
    target.tvProfitText = null;

    // Clearing the reference releases the activity from this binding and makes any later unbind
    // hit the check above.
    this.target = null;
  }
}
