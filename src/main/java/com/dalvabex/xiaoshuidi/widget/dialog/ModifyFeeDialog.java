/*
 * A dialog that collects a fee adjustment: a direction chosen with two toggle views, an amount and
 * a remark. The constructor inflates the layout and wires the toggles at once, so the setters can
 * be chained before show(). onCreate runs when the dialog is first created and sizes the window
 * width from the screen width. The positive button reads the current direction, amount and remark
 * at click time and hands them to a ConfirmListener; the negative button calls its listener and
 * then always dismisses.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;

/**
 * 修改费用原因dialog
 */
public class ModifyFeeDialog extends Dialog implements View.OnClickListener {
    private MyCustomView01 mcv_amount;

    private MyCustomView01 mcv_remark;
    /**
     * top：取消按钮
     */
    private MyCheckedTextView mNegativeButton;
    /**
     * top：确定按钮
     */
    private MyCheckedTextView mPositiveButton;

    private MyCheckedTextView mReduce;
    private MyCheckedTextView mAdd;

    /**
     * Reflects the last toggle tapped, and is true before any tap.
     */
    public boolean isAdd() {
        return isAdd;
    }

    /**
     * Returns 0 for an empty field. Any other text must parse as a double, or
     * NumberFormatException propagates, for example out of the positive button's click handler.
     */
    public double getAmount() {
        String amount = mcv_amount.getText();
        if (TextUtils.isEmpty(amount)) {
            return 0;
        }
        return Double.parseDouble(mcv_amount.getText());
    }

    public String getRemark() {
        return mcv_remark.getText();
    }

    private Context mContext;

    /**
     * Fractions of the screen size. onCreate applies mWidth only when it lies in (0, 1].
     */
    private float mWidth = 0.7f;
    private float mHeight = 0.4f;

    private float mTextSize = 15f;

    public ModifyFeeDialog(Context context) {
        this(context, R.style.my_dialog);
    }

    public ModifyFeeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    /**
     * this(context) builds the layout before the fractions are stored; they still take effect
     * because onCreate reads mWidth later, on first show.
     */
    public ModifyFeeDialog(Context context, float mWidth, float mHeight) {
        this(context);
        this.mWidth = mWidth;
        this.mHeight = mHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Returning early keeps the window size that the theme gives.
        if (window == null || mContext == null) {
            return;
        }

        android.view.WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // 根据屏幕比设置弹窗大小
        if (mWidth <= 1f && mWidth > 0) {
            // Example: a 1080px wide screen at 0.7 gives 756px.
            params.width = (int) (metrics.widthPixels * mWidth);
        }
        window.setAttributes(params);
    }


    private void initView() {
        setContentView(R.layout.dialog_modify_fee);
        mReduce = findViewById(R.id.mctv_reduce);
        mAdd = findViewById(R.id.mctv_add);
        mNegativeButton = findViewById(R.id.mctv_negative_button);
        mPositiveButton = findViewById(R.id.mctv_positive_button);

        mcv_amount = findViewById(R.id.mcv_amount);
        mcv_remark = findViewById(R.id.mcv_remark);

        mReduce.setOnClickListener(this);
        mAdd.setOnClickListener(this);


    }

    /**
     * TextView.setTextSize takes the value in sp, and the same size goes to both buttons.
     */
    private void setTextViewSize(float size) {
        LogT.i("initSize:" + size);
        TextView[] bgTextViews = new TextView[]{mNegativeButton, mPositiveButton};
        for (TextView view : bgTextViews) {
            view.setTextSize(size);
        }
    }

    /**
     * @param positiveButtonText     顶部按钮文字
     * @param confirmListener 顶部按钮监听
     */
    public ModifyFeeDialog setPositiveButton(String positiveButtonText, final ConfirmListener confirmListener) {
        return setPositiveButton(positiveButtonText, confirmListener, true);
    }

    /**
     * 包含{@link #dismiss()}
     *
     * @param text            顶部文字
     * @param confirmListener 顶部文字点击事件
     * @param isDismiss       是否自动消失
     */
    public ModifyFeeDialog setPositiveButton(String text, final ConfirmListener confirmListener, final boolean isDismiss) {
        if (text != null) {
            mPositiveButton.setText(text);
        }
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.confirm(isAdd, getAmount(), getRemark());
                }
                // With isDismiss false the dialog stays open after the listener returns, and the
                // caller has to dismiss it.
                if (isDismiss) {
                    dismiss();
                }
            }
        });
        return this;
    }

    public ModifyFeeDialog setPositiveButton(final ConfirmListener confirmListener) {
        return setPositiveButton(null, confirmListener);
    }

    /**
     * @param text     如果为{@code null}，则显示默认
     * @param listener
     */
    public ModifyFeeDialog setNegativeButton(String text, final View.OnClickListener listener) {
        if (text != null) {
            mNegativeButton.setText(text);
        }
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

    public ModifyFeeDialog setNegativeButton(final View.OnClickListener listener) {
        return setNegativeButton(null, listener);
    }


    /**
     * Receives the direction (true for add), the parsed amount (0 when the field is empty) and the
     * remark text.
     */
    public interface ConfirmListener {
        void confirm(boolean isAdd, double amount, String remark);
    }

    /**
     * Starts true, so confirming without touching either toggle reports an addition. The toggles'
     * initial checked state comes from the layout and is not set from this field.
     */
    private boolean isAdd = true;
    @Override
    public void onClick(View v) {
        // Keeps the pair mutually exclusive: each tap sets the flag and checks only the tapped
        // view. Tapping the already selected view leaves the state unchanged.
        switch (v.getId()) {
            case R.id.mctv_reduce: {
                isAdd = false;
                mReduce.setChecked(true);
                mAdd.setChecked(false);
            }
            break;
            case R.id.mctv_add: {
                isAdd = true;
                mReduce.setChecked(false);
                mAdd.setChecked(true);
            }
            break;
        }
    }
}
