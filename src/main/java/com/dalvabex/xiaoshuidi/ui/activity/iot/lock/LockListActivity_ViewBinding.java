/*
 * Connects the four view fields of LockListActivity to their layout views, and clears them again.
 * The constructor looks up each id in the source view and fails if a view is missing or has the
 * wrong type. unbind sets the fields back to null and may be called only once.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.lock;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class LockListActivity_ViewBinding<T extends LockListActivity> implements Unbinder {
  protected T target;

  public LockListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rvDevices, "field 'rvDevices'", PullToRefreshRecyclerView.class);
    target.mIvFilterLogo = Utils.findRequiredViewAsType(source, R.id.iv_filter_logo, "field 'mIvFilterLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.rlRefresh = null;
    target.rvDevices = null;
    target.mIvFilterLogo = null;

    this.target = null;
  }
}
