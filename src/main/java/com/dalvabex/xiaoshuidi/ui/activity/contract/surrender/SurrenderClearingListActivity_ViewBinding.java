/*
 * Connects SurrenderClearingListActivity's tab layout and view pager fields to views found in a
 * view tree, and clears those fields on unbind. The one-argument constructor uses the activity
 * window's decor view as the root. The two-argument constructor does the lookups and keeps the
 * target so unbind can reach it.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract.surrender;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.design.widget.TabLayout;
import com.dalvabex.xiaoshuidi.R;

public class SurrenderClearingListActivity_ViewBinding implements Unbinder {
  private SurrenderClearingListActivity target;

  @UiThread
  public SurrenderClearingListActivity_ViewBinding(SurrenderClearingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurrenderClearingListActivity_ViewBinding(SurrenderClearingListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurrenderClearingListActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
