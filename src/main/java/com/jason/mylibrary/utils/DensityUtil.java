/*
 * Converts dp and sp lengths to whole pixels through the context's display metrics.
 */
package com.jason.mylibrary.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp / sp to px.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dpVal) {
        // The cast truncates, so 0.3 dp at density 1.5 (0.45 px) gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics());
    }
}
