/*
 * Keeps mCurrent as the view that now sits in the target's slot. Each show method builds a view or
 * takes one and hands it to showLayout, which removes mCurrent and inserts the new view at the
 * same index with the same layout params. The target must already be inside a parent; while it is
 * not, every call does nothing. The message and loading views are plain LinearLayouts holding a
 * TextView or a ProgressBar, built anew on each call.
 */
package com.jason.mylibrary.loading;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Swaps a target view for a loading, empty or error view in the same place of its parent (same
 * index and layout params), and back with restore(). The state views are built in code.
 */
public class VaryViewHelperController {
    private final View mTarget;
    /**
     * Starts as the target, so calling restore before any show does nothing.
     */
    private View mCurrent;

    public VaryViewHelperController(View target) {
        mTarget = target;
        mCurrent = target;
    }

    public void showLoading(String msg) {
        LinearLayout layout = stateLayout();
        ProgressBar progressBar = new ProgressBar(context());
        layout.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A null or empty message shows the spinner alone.
        if (!TextUtils.isEmpty(msg)) {
            layout.addView(message(msg));
        }
        showLayout(layout);
    }

    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        showMessage(msg, onClickListener);
    }

    /** Shows the given view in the target's place; a click on it goes to onClickListener. */
    public void showEmpty(View emptyView, View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            emptyView.setOnClickListener(onClickListener);
        }
        showLayout(emptyView);
    }

    public void showError(String msg, View.OnClickListener onClickListener) {
        showMessage(msg, onClickListener);
    }

    public void showNetworkError(View.OnClickListener onClickListener) {
        showMessage("网络连接失败，点击重试", onClickListener);
    }

    /** Puts the target view back. */
    public void restore() {
        showLayout(mTarget);
    }

    private void showMessage(String msg, View.OnClickListener onClickListener) {
        LinearLayout layout = stateLayout();
        layout.addView(message(msg));
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        showLayout(layout);
    }

    private void showLayout(View view) {
        // The early return keeps restore() and repeated shows of the same view from removing and
        // re-adding it.
        if (view == mCurrent) {
            return;
        }
        // The parent is taken from mCurrent, the view now shown, because the target is detached
        // while a state view stands in its place.
        ViewGroup parent = (ViewGroup) mCurrent.getParent();
        if (parent == null) {
            return;
        }
        ViewGroup.LayoutParams params = mCurrent.getLayoutParams();
        // A view still inside another parent must be detached first, or addView would throw
        // IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The index is read before the removal, so the new view goes back into exactly that
        // position; for example, child 2 stays child 2.
        int index = parent.indexOfChild(mCurrent);
        parent.removeViewAt(index);
        // Forces the view visible, so an empty view that was hidden in XML still appears once it
        // is swapped in.
        view.setVisibility(View.VISIBLE);
        parent.addView(view, index, params);
        mCurrent = view;
    }

    private Context context() {
        return mTarget.getContext();
    }

    private LinearLayout stateLayout() {
        LinearLayout layout = new LinearLayout(context());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    private TextView message(String msg) {
        TextView textView = new TextView(context());
        textView.setText(msg);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        // 12dp of padding in pixels, rounded; at density 2 this gives 24px.
        int pad = Math.round(12 * context().getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        return textView;
    }
}
