/*
 * Binds PaidActivity's tab layout and view pager from a view tree, and later clears them. The
 * one-argument constructor uses the window's decor view as that tree, and findRequiredViewAsType
 * looks up each id and casts the view to the given class.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.view.View;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.design.widget.TabLayout;
import com.dalvabex.xiaoshuidi.R;

public class PaidActivity_ViewBinding implements Unbinder {
  private PaidActivity target;

  public PaidActivity_ViewBinding(PaidActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public PaidActivity_ViewBinding(PaidActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PaidActivity target = this.target;
    // A second unbind call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
