/*
 * Assigns the tab layout and view pager fields of RoomInfoActivity3 from views found by id, and
 * nulls them again on unbind.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room;

import android.view.View;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.design.widget.TabLayout;
import com.dalvabex.xiaoshuidi.R;

public class RoomInfoActivity3_ViewBinding implements Unbinder {
  private RoomInfoActivity3 target;

  public RoomInfoActivity3_ViewBinding(RoomInfoActivity3 target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RoomInfoActivity3_ViewBinding(RoomInfoActivity3 target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not of the stated type, naming the field in the
    // message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RoomInfoActivity3 target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
