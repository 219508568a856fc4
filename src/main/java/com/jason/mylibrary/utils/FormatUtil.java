/*
 * Formats numbers as strings, using DecimalFormat patterns for integers and String.format patterns
 * for doubles.
 */
package com.jason.mylibrary.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FormatUtil
{
    private static NumberFormat numberFormat;
    public static final String TYPE_MONEY_INTEGER = "###,###";
    public static final String TYPE_KEEP_TWO_DECIMAL = "%.2f";                    //保留两位小数


    public static String format(String type, Integer money)
    {
        // A new DecimalFormat is built on each call; with TYPE_MONEY_INTEGER, 1234567 becomes
        // "1,234,567" in a locale that groups with commas.
        numberFormat = new DecimalFormat(type);
        return numberFormat.format(money);
    }

    public static String format(String format, double number)
    {
        return String.format(format, number);
    }

    public static String format(double number)
    {
        // 3.14159 becomes "3.14".
        return String.format(TYPE_KEEP_TWO_DECIMAL, number);
    }
}
