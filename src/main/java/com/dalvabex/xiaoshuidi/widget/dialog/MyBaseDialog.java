/*
 * A base for dialogs that keeps the context and offers showToast, which can be called from any
 * thread. The toast is posted to the Activity's UI thread. One static Toast is shared by every
 * subclass instance, so a new message replaces the text of the current toast instead of stacking a
 * new one.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.utils.LogT;

abstract class MyBaseDialog extends Dialog {
    private static Toast mToast; //复用同一个Toast，只更新提示文字
    protected Context mContext;

    public MyBaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public MyBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected MyBaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * 解决子线程吐司的问题
     *
     * @param message 提示信息
     */
    protected void showToast(final CharSequence message) {
        // Only an Activity provides runOnUiThread, so with any other context, or a null one, this
        // only logs and shows nothing.
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mToast == null) {//只有mToast==null时才重新创建，否则只需要更改提示文字
                        // The toast is built with the application context so the shared static
                        // Toast does not keep this Activity alive.
                        mToast = Toast.makeText(mContext.getApplicationContext(), message, Toast.LENGTH_SHORT);
                    } else {
                        // The shared toast is reset to the short duration before it is reused.
                        if (mToast.getDuration() != Toast.LENGTH_SHORT) {
                            mToast.setDuration(Toast.LENGTH_SHORT);
                        }
                        mToast.setText(message);
                    }
                    mToast.show();
                }
            });

        } else {
            LogT.i("mContext ："+mContext);
        }
    }
}
