/*
 * Attaches the contract screen's title bar, list, refresh layout and empty-state views to a
 * CentralOwnerContractActivity, and clears them again. Lookups are by id under the source view,
 * with a cast to each field's type. unbind nulls the same fields, then its target, so it runs
 * once.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class CentralOwnerContractActivity_ViewBinding<T extends CentralOwnerContractActivity> implements Unbinder {
  protected T target;

  public CentralOwnerContractActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The label names the field in the error thrown when the id is absent or mistyped.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rvContract, "field 'rvContract'", PullToRefreshRecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
  }

  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.rvContract = null;
    target.rlRefresh = null;
    target.ivEmpty = null;
    target.flEmpty = null;

    this.target = null;
  }
}
