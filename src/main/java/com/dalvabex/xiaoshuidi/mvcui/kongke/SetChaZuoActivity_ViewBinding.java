/*
 * Wires SetChaZuoActivity's threshold field, overlay layout and two switches to the inflated
 * layout. Clicks on rlTest are sent to onViewClicked. unbind clears the fields and the click
 * listener, and a second call throws.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class SetChaZuoActivity_ViewBinding<T extends SetChaZuoActivity> implements Unbinder {
    protected T target;
    /**
     * Holds rlTest only so unbind can detach its listener.
     */
    private View view2131297811;

    public SetChaZuoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_test, "field 'rlTest' and method 'onViewClicked'");
        target.rlTest = Utils.castView(view, R.id.rl_test, "field 'rlTest'", RelativeLayout.class);
        view2131297811 = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.cbIsSign = Utils.findRequiredViewAsType(source, R.id.cb_is_sign, "field 'cbIsSign'", CheckBox.class);
        target.cbSet = Utils.findRequiredViewAsType(source, R.id.cb_set, "field 'cbSet'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target at the end of unbind makes a repeated call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvWarn = null;
        target.rlTest = null;
        target.cbIsSign = null;
        target.cbSet = null;

        // The listener is removed before the reference is dropped, so rlTest no longer calls into
        // the activity.
        view2131297811.setOnClickListener(null);
        view2131297811 = null;

        this.target = null;
    }
}
