/*
 * Binds the survey screen's recycler view, commit button and two text fields to a SurveyActivity,
 * and routes clicks on the commit button to onViewClicked. The commit view is also kept in this
 * object so that unbind can remove its listener along with clearing the fields.
 */
package com.dalvabex.xiaoshuidi.ui.activity.survey;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public class SurveyActivity_ViewBinding<T extends SurveyActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can still reach the view after the target's fields are nulled.
     */
    private View mMctvCommitView;

    public SurveyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The commit button is found as a plain View first, because the same view needs both a
        // field assignment and a click listener.
        view = Utils.findRequiredView(source, R.id.mctv_commit, "field 'mMctvCommit' and method 'onViewClicked'");
        target.mMctvCommit = Utils.castView(view, R.id.mctv_commit, "field 'mMctvCommit'", MyCheckedTextView.class);
        mMctvCommitView = view;
        // Butter Knife's debouncing listener filters rapid repeat clicks before calling
        // target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mMctvCommit = null;
        target.mEtCompanyName = null;
        target.mEtUserName = null;

        // Removing the listener drops the view's reference to the anonymous listener and, through
        // it, to the activity.
        mMctvCommitView.setOnClickListener(null);
        mMctvCommitView = null;

        this.target = null;
    }
}
