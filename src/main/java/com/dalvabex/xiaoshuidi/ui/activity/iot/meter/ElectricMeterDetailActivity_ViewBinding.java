/*
 * Butter Knife view binding for the electric meter detail screen: the constructor finds twelve
 * required views by id under the given root view and stores each one, cast, in a field of the
 * target activity. unbind nulls those same fields and then drops the target. Because of that last
 * step, calling unbind a second time throws an IllegalStateException and does not fail silently.
 * The description strings in each lookup only name the field in the error that is raised when a
 * required view is absent or has the wrong type.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public class ElectricMeterDetailActivity_ViewBinding<T extends ElectricMeterDetailActivity> implements Unbinder {
  protected T target;

  public ElectricMeterDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
    target.power_number = Utils.findRequiredViewAsType(source, R.id.power_number, "field 'power_number'", TextView.class);
    target.refresh_time = Utils.findRequiredViewAsType(source, R.id.refresh_time, "field 'refresh_time'", TextView.class);
    target.room_info = Utils.findRequiredViewAsType(source, R.id.room_info, "field 'room_info'", TextView.class);
    target.power_price = Utils.findRequiredViewAsType(source, R.id.power_price, "field 'power_price'", TextView.class);
    target.pay_mode = Utils.findRequiredViewAsType(source, R.id.pay_mode, "field 'pay_mode'", TextView.class);
    target.tv_room_status = Utils.findRequiredViewAsType(source, R.id.tv_room_status, "field 'tv_room_status'", TextView.class);
    // The field name differs from the layout id (tv_charge), and the view must be a
    // MyCheckedTextView, not a plain TextView, or the typed lookup fails.
    target.mctvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mctvRecharge'", MyCheckedTextView.class);
    target.mTvElectricSwitch = Utils.findRequiredViewAsType(source, R.id.tv_electric_switch, "field 'mTvElectricSwitch'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'mUnitPrice'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target can only mean unbind already ran, since the constructor always sets it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDeviceCode = null;
    target.power_number = null;
    target.refresh_time = null;
    target.room_info = null;
    target.power_price = null;
    target.pay_mode = null;
    target.tv_room_status = null;
    target.mctvRecharge = null;
    target.mTvElectricSwitch = null;
    target.mIvIcon = null;
    target.mUnitPrice = null;
    target.mSwipeRefreshLayout = null;

    // Clearing the target makes this binding single-use.
    this.target = null;
  }
}
