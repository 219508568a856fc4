/*
 * Converts dp and sp to whole pixels with the screen's density.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Unit conversion for drawing code.
 */
public class PxUtils {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, cut to
        // 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
