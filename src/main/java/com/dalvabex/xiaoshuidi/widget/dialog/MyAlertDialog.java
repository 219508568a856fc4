/*
 * Wraps a Dialog around the dialog_my_alert layout, whose views are looked up in the constructor
 * so the chained setters can run before show. Each button setter wraps the caller's listener so
 * that the dialog is dismissed first. onCreate, which runs when the dialog is first shown, sets
 * the window width to a fraction of the screen.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

/**
 * 通用提示框：标题（可选）、内容、确定按钮，调用setNegativeButton后显示取消按钮
 * 两个按钮点击后都会关闭提示框
 */
public class MyAlertDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvMessage;
    /**
     * 取消按钮，默认不显示
     */
    private MyCheckedTextView mNegativeButton;
    /**
     * 确定按钮
     */
    private MyCheckedTextView mPositiveButton;

    /**
     * Kept for the display metrics read in onCreate.
     */
    private Context mContext;

    /**
     * Fraction of the screen width the dialog takes.
     */
    private float mWidth = 0.8f;

    public MyAlertDialog(Context context) {
        this(context, R.style.my_dialog);
    }

    public MyAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // Setting the content view here rather than in onCreate lets setTitle and the button
        // setters touch the views right after construction.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window or a context, the width stays as the theme gives it.
        if (window == null || mContext == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // Width is the screen width times mWidth, truncated, e.g. 1080 px × 0.8 gives 864 px.
        params.width = (int) (metrics.widthPixels * mWidth);
        window.setAttributes(params);
    }

    private void initView() {
        setContentView(R.layout.dialog_my_alert);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMessage = findViewById(R.id.tv_message);
        mNegativeButton = findViewById(R.id.mctv_negative_button);
        mPositiveButton = findViewById(R.id.mctv_positive_button);
        // Without a listener the positive button still closes the dialog.
        setPositiveButton(null);
    }

    /**
     * 设置标题，不设置时不显示标题
     */
    public MyAlertDialog setTitle(String title) {
        // This String overload is chosen only for String arguments; a CharSequence or a resource
        // id still goes to Dialog's own setTitle, which neither fills this view nor makes it
        // visible.
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMessage(CharSequence message) {
        mTvMessage.setText(message);
        return this;
    }

    /**
     * @param gravity 内容的对齐方式，如{@link android.view.Gravity#START}
     */
    public MyAlertDialog setMessage(CharSequence message, int gravity) {
        // Gravity is applied first, then setMessage(CharSequence) sets the text and returns this
        // dialog for chaining.
        mTvMessage.setGravity(gravity);
        return setMessage(message);
    }

    /**
     * 包含{@link #dismiss()}
     *
     * @param text     如果为{@code null}，则显示默认文字
     * @param listener 点击事件，可为{@code null}
     */
    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        if (text != null) {
            mPositiveButton.setText(text);
        }
        // Each call replaces the earlier click listener, so only the listener from the last call
        // runs.
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the caller's listener runs, so a listener that shows
                // it again finds it dismissed first.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public MyAlertDialog setPositiveButton(View.OnClickListener listener) {
        return setPositiveButton(null, listener);
    }

    /**
     * 显示取消按钮，包含{@link #dismiss()}
     *
     * @param text     如果为{@code null}，则显示默认文字
     * @param listener 点击事件，可为{@code null}
     */
    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        if (text != null) {
            mNegativeButton.setText(text);
        }
        // This is the only place the cancel button is made visible.
        mNegativeButton.setVisibility(View.VISIBLE);
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public MyAlertDialog setNegativeButton(View.OnClickListener listener) {
        return setNegativeButton(null, listener);
    }
}
