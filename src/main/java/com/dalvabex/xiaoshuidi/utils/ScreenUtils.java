/*
 * Reads the screen size from the display metrics; the status bar height comes from the window's
 * visible frame, or else from the system dimension.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the status bar above the activity's window content.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // A top of 0, as before the window is laid out, falls back to the system resource.
        if (frame.top > 0) {
            return frame.top;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the platform has no status_bar_height dimension.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
