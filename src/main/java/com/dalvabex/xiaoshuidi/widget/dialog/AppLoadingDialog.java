/*
 * A loading dialog with its own theme and layout that cannot be dismissed by touching outside it.
 * Its show and dismiss only log and return when the owning Activity is finishing or already
 * destroyed. The context is kept so these checks can reach the Activity; with a non-Activity
 * context both checks are skipped.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.LogT;

public class AppLoadingDialog extends Dialog {
    private Context mContext;

    public AppLoadingDialog(Context context) {
        // Delegates to the themed constructor with the loading style, so a caller passing only a
        // context gets that style.
        this(context, R.style.dialog_app_loading);
        mContext = context;

    }

    public AppLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected AppLoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_app_loading, null, false));
        setCanceledOnTouchOutside(false);// 点击外部不能dismiss
    }

    @Override
    public void show() {
        // Only an Activity context can be checked, and showing on a finishing Activity is skipped
        // so no window is added to a closing screen.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            LogT.e("activity都准备finish了，不再show dialog");
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // This uses isDestroyed, not isFinishing, so a dismiss while the Activity is still
        // finishing goes through normally.
        if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
            LogT.e("activity已经销毁了，不再触发任何dialog代码");
            return;
        }
        super.dismiss();
    }
}
