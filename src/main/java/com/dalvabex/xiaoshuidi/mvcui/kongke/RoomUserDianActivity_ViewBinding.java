/*
 * Wires RoomUserDianActivity's view fields to the inflated layout and sends clicks on the three
 * range tabs to onViewClicked. The constructor finds each required view and casts it into the
 * matching field. ButterKnife's Utils throws if a required view is missing. The clickable views
 * are kept so that unbind can remove their listeners. unbind clears every field and listener, and
 * a second call throws.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;

public class RoomUserDianActivity_ViewBinding<T extends RoomUserDianActivity> implements Unbinder {
    protected T target;
    /**
     * These hold the week, month and three-month tabs in that order, kept only so unbind can
     * detach their listeners.
     */
    private View view2131298629;
    private View view2131298539;
    private View view2131298603;

    public RoomUserDianActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
        target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        view2131298629 = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely.
        // onViewClicked also runs its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        view2131298539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three_month, "field 'tvThreeMonth' and method 'onViewClicked'");
        target.tvThreeMonth = Utils.castView(view, R.id.tv_three_month, "field 'tvThreeMonth'", TextView.class);
        view2131298603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without listeners: the overlay container and the list.
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        target.rvPowerMore = Utils.findRequiredViewAsType(source, R.id.rv_power_more, "field 'rvPowerMore'", PullToRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target at the end of unbind makes this check reject a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvWeek = null;
        target.tvMonth = null;
        target.tvThreeMonth = null;
        target.llMsg = null;
        target.rvPowerMore = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // back into the activity.
        view2131298629.setOnClickListener(null);
        view2131298629 = null;
        view2131298539.setOnClickListener(null);
        view2131298539 = null;
        view2131298603.setOnClickListener(null);
        view2131298603 = null;

        this.target = null;
    }
}
