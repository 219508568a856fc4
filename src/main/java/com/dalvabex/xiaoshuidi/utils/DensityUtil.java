/*
 * Both methods read the context's display metrics at call time.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.content.Context;

/**
 * dp to pixel conversion and screen height.
 */
public class DensityUtil {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5, where truncating alone would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
