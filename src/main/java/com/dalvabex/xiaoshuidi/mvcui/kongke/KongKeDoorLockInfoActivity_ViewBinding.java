/*
 * Connects KongKeDoorLockInfoActivity's annotated fields to views in a source view. It also sends
 * clicks on the refresh-time text to the activity's no-argument onViewClicked. unbind clears every
 * field and that listener, and it throws if called a second time.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class KongKeDoorLockInfoActivity_ViewBinding<T extends KongKeDoorLockInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the refresh-time view.
   */
  private View view2131298571;

  public KongKeDoorLockInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or holds another view type there, so a layout
    // change must keep all these ids.
    target.tvShebeiName = Utils.findRequiredViewAsType(source, R.id.tv_shebei_name, "field 'tvShebeiName'", TextView.class);
    target.tvApartmentName = Utils.findRequiredViewAsType(source, R.id.tv_apartment_name, "field 'tvApartmentName'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDian = Utils.findRequiredViewAsType(source, R.id.tv_dian, "field 'tvDian'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Fetched as a plain view first because it is both cast into tvRefreshTime and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_refresh_time, "field 'tvRefreshTime' and method 'onViewClicked'");
    target.tvRefreshTime = Utils.castView(view, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    view2131298571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.tvWangGuan = Utils.findRequiredViewAsType(source, R.id.tv_wang_guan, "field 'tvWangGuan'", TextView.class);
    target.tvMacName = Utils.findRequiredViewAsType(source, R.id.tv_mac_name, "field 'tvMacName'", TextView.class);
    target.tvTongDao = Utils.findRequiredViewAsType(source, R.id.tv_tong_dao, "field 'tvTongDao'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShebeiName = null;
    target.tvApartmentName = null;
    target.tvRoomName = null;
    target.tvState = null;
    target.tvDian = null;
    target.tvTime = null;
    target.tvRefreshTime = null;
    target.rlMsg = null;
    target.tvWangGuan = null;
    target.tvMacName = null;
    target.tvTongDao = null;
    target.tvVersion = null;

    // Detaching the listener drops its captured reference to the target.
    view2131298571.setOnClickListener(null);
    view2131298571 = null;
  }
}
