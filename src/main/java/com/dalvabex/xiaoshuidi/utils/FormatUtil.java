package com.dalvabex.xiaoshuidi.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Money formatting with two decimals, rounded half up.
 */
public class FormatUtil {

    /**
     * For example 12.5 gives "12.50".
     */
    public static String get2Decimal(double value) {
        return String.format(Locale.CHINA, "%.2f", getTwoDecimal(value));
    }

    /**
     * For example 3.14159 gives 3.14 and 2.675 gives 2.68.
     */
    public static double getTwoDecimal(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
