/*
 * Looks up the title bar and list by id in the given view and assigns them to the activity's
 * fields. unbind sets both fields to null and drops the target. A second unbind throws
 * IllegalStateException, because the target is already null.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class ProvinceSelectActivity_ViewBinding<T extends ProvinceSelectActivity> implements Unbinder {

  protected T target;

  public ProvinceSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // quoted field name is used in that message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.rvList = null;

    this.target = null;
  }
}
