/*
 * Looks up the TabLayout (id tab_layout) and ViewPager (id view_pager) in the view passed in and
 * stores them in WorkOrderBillActivity's mTabLayout and mViewPager. unbind nulls both and then the
 * target, so a second call throws IllegalStateException instead of touching the activity again.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class WorkOrderBillActivity_ViewBinding<T extends WorkOrderBillActivity> implements Unbinder {
  protected T target;

  public WorkOrderBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required: the layout must hold the tab strip and the pager.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
