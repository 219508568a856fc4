/*
 * Dialog in the noBackGroundDialog style that shows either a layout passed by the caller or the
 * default loading layout. It puts a fixed loading message into tips_loading_msg when that layout
 * has the view.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

// TODO 加载 对话框
/*
1.extend dialog 要重写派生类  父类参数不同构造都可继承
2.xml新建 style 非边框,
3.dialog 加载自定义view
4.自定义布局
 */
public class LoadingDialog extends Dialog {
    private int layoutResId;
    private String message = null;
    private TextView tips_loading_msg;

    public LoadingDialog(Context context, int resLayout) {
        super(context, R.style.noBackGroundDialog);
        layoutResId = resLayout;
        message = "加载中....";
    }

    public LoadingDialog(Context context) {
        super(context, R.style.noBackGroundDialog);
        message = "加载中....";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0, as left by the one-argument constructor, selects view_tips_loading.
        setContentView(layoutResId != 0 ? layoutResId : R.layout.view_tips_loading);
        tips_loading_msg = (TextView) findViewById(R.id.tips_loading_msg);
        if (tips_loading_msg != null) {
            tips_loading_msg.setText(message);
        }
        setCancelable(true);
        // The back key cancels the dialog, but touches outside it do not.
        setCanceledOnTouchOutside(false);
    }
}
