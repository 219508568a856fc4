/*
 * Binds FloorActivity's title bar, header text, floor list and empty-state views into its fields.
 * It is rooted at the window's decor view unless another root is passed, and unbind nulls the
 * fields once. Each required lookup fails with the quoted field name if the id is missing or the
 * view is of another type.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.floor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class FloorActivity_ViewBinding implements Unbinder {
  private FloorActivity target;

  public FloorActivity_ViewBinding(FloorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FloorActivity_ViewBinding(FloorActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvSuspendTitle = Utils.findRequiredViewAsType(source, R.id.tvSuspendTitle, "field 'tvSuspendTitle'", TextView.class);
    target.rvFloor = Utils.findRequiredViewAsType(source, R.id.rvFloor, "field 'rvFloor'", PullToRefreshRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FloorActivity target = this.target;
    // Unbinding twice throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released so the activity no longer references its view tree.
    target.myTitleBar = null;
    target.tvSuspendTitle = null;
    target.rvFloor = null;
    target.ivEmpty = null;
    target.flEmpty = null;
  }
}
