/*
 * Connects KongkeYanGanDetailsActivity's view fields to its layout's views by id and undoes that
 * link. The constructor assigns each required view to the matching target field. iv_btn also gets
 * a debouncing click listener that calls onViewClicked, which opens the date picker. unbind nulls
 * every bound field, detaches that listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class KongkeYanGanDetailsActivity_ViewBinding<T extends KongkeYanGanDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View ivBtnView;

    public KongkeYanGanDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.tvShebei = Utils.findRequiredViewAsType(source, R.id.tv_shebei, "field 'tvShebei'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvDian = Utils.findRequiredViewAsType(source, R.id.tv_dian, "field 'tvDian'", TextView.class);
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        target.rvTrace = Utils.findRequiredViewAsType(source, R.id.rvTrace, "field 'rvTrace'", RecyclerView.class);
        View view;
        // iv_btn is fetched as a plain View first, so one reference can be cast to ImageButton for
        // the field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'onViewClicked'");
        target.ivBtn = Utils.castView(view, R.id.iv_btn, "field 'ivBtn'", ImageButton.class);
        ivBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // tvWangguan and tvTime are required too: a layout missing either id fails binding even
        // though they are assigned after the listener is set.
        target.tvWangguan = Utils.findRequiredViewAsType(source, R.id.tv_wangguan, "field 'tvWangguan'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRoom = null;
        target.tvShebei = null;
        target.tvState = null;
        target.tvDian = null;
        target.llMsg = null;
        target.rvTrace = null;
        target.ivBtn = null;
        target.tvWangguan = null;
        target.tvTime = null;

        ivBtnView.setOnClickListener(null);
        ivBtnView = null;

        this.target = null;
    }
}
