/*
 * Connects ElectricMeterListActivity's back button, refresh layout, device list, title and filter
 * logo to views found in a view tree, and clears them on unbind. The one-argument constructor uses
 * the activity window's decor view as the root. The two-argument constructor does the lookups and
 * keeps the target for unbind.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class ElectricMeterListActivity_ViewBinding implements Unbinder {
  private ElectricMeterListActivity target;

  @UiThread
  public ElectricMeterListActivity_ViewBinding(ElectricMeterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricMeterListActivity_ViewBinding(ElectricMeterListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the layout or the view has
    // another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rvDevices, "field 'rvDevices'", PullToRefreshRecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvFilterLogo = Utils.findRequiredViewAsType(source, R.id.iv_filter_logo, "field 'mIvFilterLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricMeterListActivity target = this.target;
    // The first unbind clears the target, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rlRefresh = null;
    target.rvDevices = null;
    target.mTitle = null;
    target.mIvFilterLogo = null;
  }
}
