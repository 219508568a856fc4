/*
 * A confirmation dialog for deleting a contract, with a checkbox whose state is handed to the
 * caller. Every constructor runs initView, so the layout and buttons exist before show, which lets
 * the caller chain setPositiveButton right after construction. The negative button only dismisses,
 * and the positive button does nothing until setPositiveButton installs its handler. onCreate then
 * sets the window to 80% of the screen width and removes its background.
 */
package com.dalvabex.xiaoshuidi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public class DeleteContractDialog extends Dialog {
    private Context mContext;
    private MyCheckedTextView mNegativeButton;
    private MyCheckedTextView mPositiveButton;
    private CheckBox mCheckBox;

    /**
     * Receives whether the checkbox was checked at the moment the positive button was tapped.
     */
    public interface OnClickListener{
        void onClick(boolean isCheck);
    }
    public DeleteContractDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DeleteContractDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected DeleteContractDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置宽度
        Window window = getWindow();//此处可以修改dialog的一切东西
        if (window != null && mContext != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
            window.setBackgroundDrawable(null);//去除背景

        }
    }
    private void initView() {
        // Setting the content in the constructor, before onCreate, is what lets findViewById below
        // already return the views.
        setContentView(R.layout.dialog_delete_contract);

        mNegativeButton = (MyCheckedTextView) findViewById(R.id.mctv_negative_button);
        mPositiveButton = (MyCheckedTextView) findViewById(R.id.mctv_positive_button);
        mCheckBox = (CheckBox) findViewById(R.id.check_box);
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Replaces any earlier positive handler. With a null listener the button still dismisses the
     * dialog.
     */
    public DeleteContractDialog setPositiveButton(final OnClickListener listener){
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    LogT.i("mCheckBox:"+mCheckBox.isChecked()+",mCheckBox.isSelected()"+mCheckBox.isSelected());
                    // The listener runs before dismiss, so it sees the checkbox state from the
                    // moment of the tap.
                    listener.onClick(mCheckBox.isChecked());
                }
                dismiss();
            }
        });

        return this;// 为了链式调用
    }


}
