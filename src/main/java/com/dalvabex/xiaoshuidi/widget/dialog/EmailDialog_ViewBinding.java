/*
 * Binds EmailDialog's email field and commit button from a view tree and forwards commit taps to
 * onViewClicked through a debouncing listener. unbind clears both fields and removes the click
 * listener. Each instance can be unbound only once: target is nulled at the end, so a second
 * unbind throws IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public class EmailDialog_ViewBinding<T extends EmailDialog> implements Unbinder {
    protected T target;

    private View mctvCommitView;

    public EmailDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing, so the layout must contain both et_email
        // and mctv_commit.
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.mctv_commit, "field 'mMctvCommit' and method 'onViewClicked'");
        target.mMctvCommit = Utils.castView(view, R.id.mctv_commit, "field 'mMctvCommit'", MyCheckedTextView.class);
        mctvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtEmail = null;
        target.mMctvCommit = null;

        // Removing the listener drops the click path that refers back to the dialog.
        mctvCommitView.setOnClickListener(null);
        mctvCommitView = null;

        this.target = null;
    }
}
