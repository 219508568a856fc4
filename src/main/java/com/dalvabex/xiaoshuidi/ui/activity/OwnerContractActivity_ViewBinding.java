/*
 * Connects the six view fields of OwnerContractActivity, including the filter board, recycler and
 * refresh layout, to views found by id under a given root view. The constructor fills them all at
 * once. unbind nulls every field and its own target, so it can run only once.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.DecentralizeFilterBoard;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class OwnerContractActivity_ViewBinding<T extends OwnerContractActivity> implements Unbinder {
  protected T target;

  public OwnerContractActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup fail, and the quoted field name
    // appears in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.llfilter = Utils.findRequiredViewAsType(source, R.id.llfilter, "field 'llfilter'", DecentralizeFilterBoard.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rvContract, "field 'rvContract'", PullToRefreshRecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once bindings are cleared, target is null and any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.llfilter = null;
    target.ivEmpty = null;
    target.flEmpty = null;
    target.rvContract = null;
    target.rlRefresh = null;

    this.target = null;
  }
}
