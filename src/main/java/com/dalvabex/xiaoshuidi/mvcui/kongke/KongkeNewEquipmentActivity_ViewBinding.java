/*
 * Connects KongkeNewEquipmentActivity's view fields to the views in its layout and undoes that
 * link. The constructor looks up each required view by id in source and assigns it to the target's
 * field. tv_zuwang_now also gets a debouncing click listener that calls the activity's
 * onViewClicked. unbind clears those fields and the listener, and may run only once per binder.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class KongkeNewEquipmentActivity_ViewBinding<T extends KongkeNewEquipmentActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View tvZuwangNowView;

    public KongkeNewEquipmentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recycleViewList = Utils.findRequiredViewAsType(source, R.id.recycleView_list, "field 'recycleViewList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_zuwang_now, "field 'tvZuwangNow' and method 'onViewClicked'");
        target.tvZuwangNow = Utils.castView(view, R.id.tv_zuwang_now, "field 'tvZuwangNow'", TextView.class);
        tvZuwangNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleViewList = null;
        target.refresh = null;
        target.tvZuwangNow = null;

        tvZuwangNowView.setOnClickListener(null);
        tvZuwangNowView = null;

        this.target = null;
    }
}
