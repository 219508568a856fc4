/*
 * Connects LockDetailActivity's @BindView fields to views under a source view. The constructor
 * looks up each id and casts it to the field's type through ButterKnife's findRequiredViewAsType,
 * which fails when a required view is missing. unbind sets the same fields to null and drops the
 * stored target, so a second call throws. The pager pages and recycler views created in initView
 * are not covered here.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.lock;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.PowerPercenterView;

public class LockDetailActivity_ViewBinding<T extends LockDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. It stays set until unbind.
   */
  protected T target;

  public LockDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field, for use in the lookup error when the view is absent or of
    // the wrong type.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.power_number = Utils.findRequiredViewAsType(source, R.id.power_number, "field 'power_number'", PowerPercenterView.class);
    target.refresh_time = Utils.findRequiredViewAsType(source, R.id.refresh_time, "field 'refresh_time'", TextView.class);
    target.device_code = Utils.findRequiredViewAsType(source, R.id.device_code, "field 'device_code'", TextView.class);
    target.tv_send_permission = Utils.findRequiredViewAsType(source, R.id.tv_send_permission, "field 'tv_send_permission'", TextView.class);
    target.tv_changing_psd = Utils.findRequiredViewAsType(source, R.id.tv_changing_psd, "field 'tv_changing_psd'", TextView.class);
    target.tv_permission_list = Utils.findRequiredViewAsType(source, R.id.tv_permission_list, "field 'tv_permission_list'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_pager = null;
    target.tabLayout = null;
    target.power_number = null;
    target.refresh_time = null;
    target.device_code = null;
    target.tv_send_permission = null;
    target.tv_changing_psd = null;
    target.tv_permission_list = null;
    target.mIvIcon = null;
    target.mSwipeRefreshLayout = null;
    target.mAppBarLayout = null;

    // Clearing the target makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
