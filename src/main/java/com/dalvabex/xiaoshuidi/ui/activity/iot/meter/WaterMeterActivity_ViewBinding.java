/*
 * Looks up five views of WaterMeterActivity by id when ButterKnife binds it and writes them into
 * its fields, then clears those fields again on unbind.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class WaterMeterActivity_ViewBinding<T extends WaterMeterActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing or the view has
     * another type. R.id.title feeds mTitle.
     */
    public WaterMeterActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
        target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rvDevices, "field 'rvDevices'", PullToRefreshRecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mIvFilterLogo = Utils.findRequiredViewAsType(source, R.id.iv_filter_logo, "field 'mIvFilterLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.rlRefresh = null;
        target.rvDevices = null;
        target.mTitle = null;
        target.mIvFilterLogo = null;

        // Dropping target releases the activity and marks these bindings as cleared.
        this.target = null;
    }
}
