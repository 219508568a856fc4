/*
 * Connects OwnerBillFragment's five view fields to views found by id under a root view, and
 * disconnects them again. The constructor looks up each view with Butterknife's
 * findRequiredViewAsType, which throws if an id is missing or has the wrong type. unbind nulls the
 * fields and may only run once.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.tenantbill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.CentralizeContractFilterBoard;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class OwnerBillFragment_ViewBinding<T extends OwnerBillFragment> implements Unbinder {
  protected T target;

  public OwnerBillFragment_ViewBinding(T target, View source) {
    // The target is kept so that unbind can clear its fields later.
    this.target = target;

    target.llfilter = Utils.findRequiredViewAsType(source, R.id.llfilter, "field 'llfilter'", CentralizeContractFilterBoard.class);
    target.rvBill = Utils.findRequiredViewAsType(source, R.id.rvBill, "field 'rvBill'", PullToRefreshRecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llfilter = null;
    target.rvBill = null;
    target.rlRefresh = null;
    target.ivEmpty = null;
    target.flEmpty = null;
  }
}
