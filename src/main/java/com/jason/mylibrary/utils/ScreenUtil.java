package com.jason.mylibrary.utils;

import android.content.Context;

/**
 * Screen size.
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /** Screen height in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
