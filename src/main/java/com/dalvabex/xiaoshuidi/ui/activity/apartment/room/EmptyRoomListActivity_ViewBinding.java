/*
 * Finds the tab bar and the view pager of EmptyRoomListActivity by id and stores them in its
 * fields, then clears them when unbind is called. Both views are required, so a layout without
 * them fails when binding, and a second unbind throws.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room;

import android.view.View;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.design.widget.TabLayout;
import com.dalvabex.xiaoshuidi.R;

public class EmptyRoomListActivity_ViewBinding implements Unbinder {
  private EmptyRoomListActivity target;

  public EmptyRoomListActivity_ViewBinding(EmptyRoomListActivity target) {
    // Searches the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public EmptyRoomListActivity_ViewBinding(EmptyRoomListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EmptyRoomListActivity target = this.target;
    // Guards against a second unbind call after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
