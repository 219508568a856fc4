package com.dalvabex.xiaoshuidi.mvcui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalvabex.xiaoshuidi.R;

public class PaidActivity_ViewBinding implements Unbinder {
  private PaidActivity target;

  /**
   * Looks the views up from the window's decor view, so any view in the activity's layout can be
   * bound.
   */
  public PaidActivity_ViewBinding(PaidActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public PaidActivity_ViewBinding(PaidActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PaidActivity target = this.target;
    // A second unbind call throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
