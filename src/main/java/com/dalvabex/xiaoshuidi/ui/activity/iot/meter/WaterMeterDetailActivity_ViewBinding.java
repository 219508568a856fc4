/*
 * Looks up each view of the water meter detail layout by id and assigns it to the matching
 * activity field, then sets those fields back to null on unbind. The fields can be used only after
 * construction, and unbind may be called only once.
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

public class WaterMeterDetailActivity_ViewBinding<T extends WaterMeterDetailActivity> implements Unbinder {
    protected T target;

    public WaterMeterDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, and the quoted field name appears in the message.
        target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
        target.power_number = Utils.findRequiredViewAsType(source, R.id.power_number, "field 'power_number'", TextView.class);
        target.refresh_time = Utils.findRequiredViewAsType(source, R.id.refresh_time, "field 'refresh_time'", TextView.class);
        target.room_info = Utils.findRequiredViewAsType(source, R.id.room_info, "field 'room_info'", TextView.class);
        target.power_price = Utils.findRequiredViewAsType(source, R.id.power_price, "field 'power_price'", TextView.class);
        target.pay_mode = Utils.findRequiredViewAsType(source, R.id.pay_mode, "field 'pay_mode'", TextView.class);
        target.tv_room_status = Utils.findRequiredViewAsType(source, R.id.tv_room_status, "field 'tv_room_status'", TextView.class);
        // tv_charge is the recharge button; the activity's click handler matches on the same id.
        target.mctvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mctvRecharge'", MyCheckedTextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'mUnitPrice'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDeviceCode = null;
        target.power_number = null;
        target.refresh_time = null;
        target.room_info = null;
        target.power_price = null;
        target.pay_mode = null;
        target.tv_room_status = null;
        target.mctvRecharge = null;
        target.mIvIcon = null;
        target.mUnitPrice = null;
        target.mSwipeRefreshLayout = null;

        // Dropping the target reference lets the activity be collected and marks the binding as
        // cleared.
        this.target = null;
    }
}
