/*
 * Static helpers that inflate a dialog layout, fill in its title and message or its list, wire up
 * the click listeners, and return an AlertDialog that is created but not shown. Both message
 * dialogs share setTitleAndMessage, which works with layouts that lack a title or message view. No
 * helper here dismisses the dialog, so the listeners must keep a reference and dismiss it
 * themselves.
 */
package com.dalvabex.xiaoshuidi.window;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

/**
 * 提示框 / 列表选择框
 */
public class HintDialog {

    /**
     * 由布局创建提示框：布局中的title显示标题，message显示内容，ok和cancel都交给同一个listener，
     * 调用方按view id区分（R.id.ok / R.id.cancel），由调用方自行dismiss
     *
     * @param layoutId 提示框布局（dialog_alert_2、dialog_alert_4 ...）
     */
    public static AlertDialog creatDialog(int layoutId, Context context, CharSequence title, CharSequence message,
                                          View.OnClickListener listener) {
        // Inflated with a null root, so layout_ attributes on the layout's root view are not
        // applied.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setTitleAndMessage(view, title, message);
        // A layout may hold only one of the two buttons, so each is looked up on its own.
        View ok = view.findViewById(R.id.ok);
        if (ok != null) {
            ok.setOnClickListener(listener);
        }
        View cancel = view.findViewById(R.id.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(listener);
        }
        // create builds the dialog without showing it; the caller has to call show().
        return new AlertDialog.Builder(context).setView(view).create();
    }

    /**
     * 确定 / 取消两个按钮分别回调的提示框（布局dialog_alert_2）
     */
    public static AlertDialog createDialog(Context context, CharSequence title, CharSequence message,
                                           View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // dialog_alert_2 must contain both R.id.ok and R.id.cancel, because the two lookups below
        // are not null-checked.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_2, null);
        setTitleAndMessage(view, title, message);
        view.findViewById(R.id.ok).setOnClickListener(okListener);
        view.findViewById(R.id.cancel).setOnClickListener(cancelListener);
        return new AlertDialog.Builder(context).setView(view).create();
    }

    /**
     * 带标题的单选列表框，点击条目回调listener，由调用方自行dismiss
     */
    public static AlertDialog getListDialog(Context context, CharSequence title, ArrayAdapter<?> adapter,
                                            AdapterView.OnItemClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_one_list, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // A null or empty title here leaves the title view empty but still visible, unlike
        // setTitleAndMessage, which hides it.
        tvTitle.setText(title);
        ListView lvList = view.findViewById(R.id.lvList);
        lvList.setAdapter(adapter);
        // Item clicks do not close the dialog; the listener gets the position and has to dismiss
        // it.
        lvList.setOnItemClickListener(listener);
        return new AlertDialog.Builder(context).setView(view).create();
    }

    private static void setTitleAndMessage(View view, CharSequence title, CharSequence message) {
        TextView tvTitle = view.findViewById(R.id.title);
        if (tvTitle != null) {
            // An empty title hides the title row, so the message alone is shown.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
        }
        TextView tvMessage = view.findViewById(R.id.message);
        if (tvMessage != null) {
            // A null message shows empty text; the message view is never hidden.
            tvMessage.setText(message);
        }
    }
}
