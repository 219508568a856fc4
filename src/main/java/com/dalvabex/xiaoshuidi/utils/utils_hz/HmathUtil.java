/*
 * Formats a float as text with exactly two decimals, using the China locale.
 */
package com.dalvabex.xiaoshuidi.utils.utils_hz;

import java.util.Locale;

public class HmathUtil {
    public static String _2xiaoshu(float f){
        return String.format(Locale.CHINA,"%.2f",f);
    }
}
