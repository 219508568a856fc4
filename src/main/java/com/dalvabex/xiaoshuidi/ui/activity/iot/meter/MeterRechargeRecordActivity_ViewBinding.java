/*
 * Butter Knife binding that stores the pull-to-refresh layout and the record list of the recharge
 * record screen in the activity. Both lookups are required, so the constructor throws if either id
 * is missing or has another type. unbind nulls both fields and drops the target, so a second call
 * to unbind throws.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class MeterRechargeRecordActivity_ViewBinding<T extends MeterRechargeRecordActivity> implements Unbinder {
  protected T target;

  public MeterRechargeRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", PullToRefreshRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlRefresh = null;
    target.rvRecord = null;

    this.target = null;
  }
}
