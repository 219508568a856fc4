/*
 * Binds three views of the survey success screen to a SurveySuccessActivity and routes clicks on
 * all three to its single onViewClicked(View) method. That method tells the views apart by id.
 * Each view is also kept in this object so unbind can detach its listener after the target's
 * fields are cleared.
 */
package com.dalvabex.xiaoshuidi.ui.activity.survey;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public class SurveySuccessActivity_ViewBinding<T extends SurveySuccessActivity> implements Unbinder {
    protected T target;

    /**
     * These three views are held here rather than read back from the target, because unbind nulls
     * the target's fields before it removes the listeners.
     */
    private View mMctvServiceView;

    private View mMctvIntroductionView;

    private View mTvEmailView;

    public SurveySuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This step and the two that follow use the same pattern: find the view, cast it into the
        // field, and attach a debouncing listener. The clicked view is passed through to the
        // handler so it can switch on the view's id.
        view = Utils.findRequiredView(source, R.id.mctv_service, "field 'mMctvService' and method 'onViewClicked'");
        target.mMctvService = Utils.castView(view, R.id.mctv_service, "field 'mMctvService'", MyCheckedTextView.class);
        mMctvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mctv_introduction, "field 'mMctvIntroduction' and method 'onViewClicked'");
        target.mMctvIntroduction = Utils.castView(view, R.id.mctv_introduction, "field 'mMctvIntroduction'", MyCheckedTextView.class);
        mMctvIntroductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Adding another clickable view means repeating this pattern and adding a matching case to
        // the activity's switch.
        view = Utils.findRequiredView(source, R.id.tv_email, "field 'mTvEmail' and method 'onViewClicked'");
        target.mTvEmail = Utils.castView(view, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        mTvEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMctvService = null;
        target.mMctvIntroduction = null;
        target.mTvEmail = null;

        // Each listener is removed before its reference is dropped, so none of these views keeps
        // the activity reachable.
        mMctvServiceView.setOnClickListener(null);
        mMctvServiceView = null;
        mMctvIntroductionView.setOnClickListener(null);
        mMctvIntroductionView = null;
        mTvEmailView.setOnClickListener(null);
        mTvEmailView = null;

        this.target = null;
    }
}
