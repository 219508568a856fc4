/*
 * A non-cancelable dialog that shows the service terms and privacy policy. The constructor
 * inflates the layout and makes two text links open WebViewActivity2, passing a page address in
 * the WEB_VIEW_URL extra. onCreate then sets the window width to a fraction of the screen. Back
 * presses and outside touches are ignored, so the dismiss calls in the button handlers installed
 * by the setters are the only way this class closes the dialog.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.ui.activity.WebViewActivity2;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

/**
 * 隐私说明
 */
public class PrivacyDialog extends Dialog {
    /**
     * top：取消按钮
     */
    private MyCheckedTextView mNegativeButton;
    /**
     * top：确定按钮
     */
    private MyCheckedTextView mPositiveButton;

    private Context mContext;

    private TextView mTvTitle;
    private TextView mMessage;
    private TextView mTvProtocol;
    private TextView mTvPrivacy;
    /**
     * Width fraction, applied in onCreate only when it lies in (0, 1].
     */
    private float mWidth = 0.8f;
    private float mHeight = 0.4f;

    private float mTextSize = 15f;

    public PrivacyDialog(Context context) {
        this(context, R.style.my_dialog);
    }

    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
        // Runs after initView. It stops the back key and touches outside the window from
        // dismissing the dialog, so the button handlers are the way out.
        this.setCancelable(false);
    }

    /**
     * The fractions are stored after the layout is built, which still works because onCreate reads
     * mWidth later.
     */
    public PrivacyDialog(Context context, float mWidth, float mHeight) {
        this(context);
        this.mWidth = mWidth;
        this.mHeight = mHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null || mContext == null) {
            return;
        }

        android.view.WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // 根据屏幕比设置弹窗大小
        if (mWidth <= 1f && mWidth > 0) {
            // Example: a 720px wide screen at 0.8 gives 576px.
            params.width = (int) (metrics.widthPixels * mWidth);
        }
        window.setAttributes(params);
    }


    private void initView() {
        setContentView(R.layout.dialog_privacy_tip);
        mTvTitle = findViewById(R.id.tv_title);

        mMessage = findViewById(R.id.tv_message);
        mTvProtocol = findViewById(R.id.tv_protocol);
        mTvPrivacy = findViewById(R.id.tv_privacy);
        mNegativeButton = findViewById(R.id.mctv_negative_button);
        mPositiveButton = findViewById(R.id.mctv_positive_button);

        mTvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the web page activity from the context passed to the constructor.
                mContext.startActivity(new Intent(mContext, WebViewActivity2.class).putExtra("WEB_VIEW_URL", "http://privacy.app.example/#/service"));
            }
        });

        mTvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same activity and extra key as the terms link, carrying the privacy
                // page address.
                mContext.startActivity(new Intent(mContext, WebViewActivity2.class).putExtra("WEB_VIEW_URL", "http://privacy.app.example/#/privacy"));

            }
        });
    }


    /**
     * 包含{@link #dismiss()}
     *
     * @param positiveButtonText 顶部文字
     * @param listener 顶部文字点击事件
     */
    public PrivacyDialog setPositiveButton(String positiveButtonText, final View.OnClickListener listener) {
        // Dismisses after the listener runs.
        return setPositiveButton(positiveButtonText, listener, true);
    }

    /**
     * 包含{@link #dismiss()}
     *
     * @param text 顶部文字
     * @param listener 顶部文字点击事件
     * @param isDismiss       是否自动消失
     */
    public PrivacyDialog setPositiveButton(String text, final View.OnClickListener listener, final boolean isDismiss) {
        if (text != null) {
            mPositiveButton.setText(text);
        }
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (isDismiss) {
                    dismiss();
                }
            }
        });
        return this;
    }

    public PrivacyDialog setPositiveButton(final View.OnClickListener listener) {
        return setPositiveButton(null, listener);
    }

    /**
     * @param text     如果为{@code null}，则显示默认
     * @param listener
     */
    public PrivacyDialog setNegativeButton(String text, final View.OnClickListener listener) {
        if (text != null) {
            mNegativeButton.setText(text);
        }
        mNegativeButton.setVisibility(View.VISIBLE);
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    public PrivacyDialog setNegativeButton(final View.OnClickListener listener) {
        return setNegativeButton(null, listener);
    }

}
