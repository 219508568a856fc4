/*
 * Builds a custom AlertDialog from the dialog_customer_normal layout with a title, a message and
 * two optional buttons, cancel and upgrade, that share one click listener, so the caller tells
 * them apart by view id inside that listener.
 */
package com.dalvabex.xiaoshuidi.window;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

public class DialogFactory {

    /**
     * The dialog is only created here, not shown; isCancel and isUp each make their button visible
     * or gone, and isCanceledOnTouchOutside is the value passed to setCancelable.
     */
    public static AlertDialog initSimpleDialog(Context context,String stile, String content,
                                               boolean isCanceledOnTouchOutside, boolean isCancel,boolean isUp,View.OnClickListener clickListener) {

        View finalDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_customer_normal, null);
        TextView tvTitle = (TextView) finalDialogView.findViewById(R.id.title);

        tvTitle.setText(stile);
        TextView tvMessage = (TextView) finalDialogView.findViewById(R.id.message);
        tvMessage.setText(content);

        TextView tvCancel = (TextView) finalDialogView.findViewById(R.id.cancel);
        tvCancel.setVisibility(isCancel?View.VISIBLE:View.GONE);

        TextView tvUpgrade = (TextView) finalDialogView.findViewById(R.id.tvUpgrade);
        tvUpgrade.setVisibility(isUp?View.VISIBLE:View.GONE);

        tvCancel.setOnClickListener(clickListener);
        tvUpgrade.setOnClickListener(clickListener);



        AlertDialog dialog = new AlertDialog.Builder(context).setView(finalDialogView).setCancelable(isCanceledOnTouchOutside).create();
        dialog.getWindow().setWindowAnimations(R.style.window_bottom_in_out);

        return dialog;
    }
}
