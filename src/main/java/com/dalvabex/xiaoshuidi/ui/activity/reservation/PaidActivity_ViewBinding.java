/*
 * Binds PaidActivity's tab layout and view pager by id, using the decor view when no root is
 * passed. findRequiredViewAsType fails if either view is missing or is of another type.
 */
package com.dalvabex.xiaoshuidi.ui.activity.reservation;

import android.view.View;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.design.widget.TabLayout;
import com.dalvabex.xiaoshuidi.R;

public class PaidActivity_ViewBinding implements Unbinder {
  private PaidActivity target;

  public PaidActivity_ViewBinding(PaidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaidActivity_ViewBinding(PaidActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PaidActivity target = this.target;
    // Unbinding twice throws. The target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
