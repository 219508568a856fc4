/*
 * Finds the six view fields of CentralTenantBillActivity by id in the given root view and assigns
 * them. unbind sets them back to null. findRequiredViewAsType fails when an id is absent or its
 * view has another type, so the layout must contain all six. unbind works once; a second call
 * throws IllegalStateException, because target is already null.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.DecentralizeCentralFilterBoard;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class CentralTenantBillActivity_ViewBinding<T extends CentralTenantBillActivity> implements Unbinder {
  protected T target;

  public CentralTenantBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.llfilter = Utils.findRequiredViewAsType(source, R.id.llfilter, "field 'llfilter'", DecentralizeCentralFilterBoard.class);
    target.rvBill = Utils.findRequiredViewAsType(source, R.id.rvBill, "field 'rvBill'", PullToRefreshRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.llfilter = null;
    target.rvBill = null;
    target.ivEmpty = null;
    target.flEmpty = null;
    target.rlRefresh = null;

    // A null target marks this binding as cleared, which is what the check at the top of unbind
    // tests.
    this.target = null;
  }
}
