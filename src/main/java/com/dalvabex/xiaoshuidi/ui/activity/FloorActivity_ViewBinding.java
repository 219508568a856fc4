/*
 * Butter Knife binding that, on construction, looks up five views in source by id and assigns them
 * to the FloorActivity fields, failing if any is missing or of another type. unbind clears those
 * fields and drops the target.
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
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class FloorActivity_ViewBinding<T extends FloorActivity> implements Unbinder {
  protected T target;

  public FloorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvSuspendTitle = Utils.findRequiredViewAsType(source, R.id.tvSuspendTitle, "field 'tvSuspendTitle'", TextView.class);
    target.rvFloor = Utils.findRequiredViewAsType(source, R.id.rvFloor, "field 'rvFloor'", PullToRefreshRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.tvSuspendTitle = null;
    target.rvFloor = null;
    target.ivEmpty = null;
    target.flEmpty = null;

    this.target = null;
  }
}
