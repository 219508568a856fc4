/*
 * Shows a dialog anchored to the bottom of the screen with camera, album and cancel choices, and
 * passes the tapped choice's view id to a MenuSelected callback before dismissing. The album row
 * is hidden when the top activity of the running task has a particular short class name. The
 * caller gets the shown Dialog back and may pass a listener for cancellation by the back key or an
 * outside touch.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

public class GetPhotoMenu {

    /**
     * Private, so the class is used only through the static showMenu.
     */
    private GetPhotoMenu() {

    }

    public static Dialog showMenu(Context context, final MenuSelected menuSelected, DialogInterface.OnCancelListener onCancelListener) {
        final Dialog dlg = new Dialog(context, R.style.PhotoMenu);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.photo_menu, null);

        // A minimum width wider than any screen makes the menu layout stretch across the dialog
        // window.
        layout.setMinimumWidth(10000);

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the first running task; the album check below compares its
        // short class name.
        ComponentName topActivity = manager.getRunningTasks(1).get(0).topActivity;

        TextView camera = (TextView) layout.findViewById(R.id.tv_camera);
        TextView album = (TextView) layout.findViewById(R.id.tv_album);
        TextView cancel = (TextView) layout.findViewById(R.id.tv_cancel);

        /*如果当前是实名认证，那么不显示从相册里面选择图片*/
        if (topActivity.getShortClassName().toString().equals(".otherui.IdentityPhotoActivity")) {
            album.setVisibility(View.GONE);
        }
        camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each row reports its own view id and then calls dismiss. dismiss does not invoke
                // the OnCancelListener, so a tap on the cancel row reaches the caller only through
                // MenuSelected.
                menuSelected.onClick(R.id.tv_camera);
                dlg.dismiss();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menuSelected.onClick(R.id.tv_album);
                dlg.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menuSelected.onClick(R.id.tv_cancel);
                dlg.dismiss();
            }

        });

        // set a large value put it in bottom
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.x = 0;
        final int y = -1000;
        lp.y = y;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        // A touch outside the dialog cancels it, which invokes onCancelListener when one was given
        // but never calls menuSelected.
        dlg.setCanceledOnTouchOutside(true);
        if (onCancelListener != null) {
            dlg.setOnCancelListener(onCancelListener);
        }
        dlg.setContentView(layout);
        dlg.show();

        return dlg;

    }

    public interface MenuSelected {
        public void onClick(int viewId);
    }
}
