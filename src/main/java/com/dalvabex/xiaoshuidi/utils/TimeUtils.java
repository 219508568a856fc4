package com.dalvabex.xiaoshuidi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day arithmetic on "yyyy-MM-dd" dates. getDateYMD gives the time in milliseconds of a day's
 * start, so two days compare with < and >.
 */
public class TimeUtils {

    private static final String PATTERN_YMD = "yyyy-MM-dd";

    /**
     * Start of the day written as "yyyy-MM-dd"; text that is no such date gives 0.
     */
    public static long getDateYMD(CharSequence date) {
        try {
            return new SimpleDateFormat(PATTERN_YMD, Locale.CHINA).parse(String.valueOf(date)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Start of the day that contains the given time.
     */
    public static long getDateYMD(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Whether the day comes after today.
     */
    public static boolean isAfterNowTime(CharSequence date) {
        return getDateYMD(date) > getDateYMD(System.currentTimeMillis());
    }
}
