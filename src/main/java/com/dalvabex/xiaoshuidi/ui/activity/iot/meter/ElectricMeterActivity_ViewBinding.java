/*
 * Looks up the five views of the electric meter list screen inside a source view and stores them
 * into the activity's fields. unbind nulls those fields and drops the target. No click listeners
 * are attached here, so unbind has no listeners to detach.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class ElectricMeterActivity_ViewBinding<T extends ElectricMeterActivity> implements Unbinder {
  protected T target;

  public ElectricMeterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch fails at bind time.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rvDevices, "field 'rvDevices'", PullToRefreshRecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvFilterLogo = Utils.findRequiredViewAsType(source, R.id.iv_filter_logo, "field 'mIvFilterLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.rlRefresh = null;
    target.rvDevices = null;
    target.mTitle = null;
    target.mIvFilterLogo = null;

    this.target = null;
  }
}
