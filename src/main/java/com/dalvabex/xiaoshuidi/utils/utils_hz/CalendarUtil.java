package com.dalvabex.xiaoshuidi.utils.utils_hz;

import android.util.Pair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" text, with months counted from 0 where a DatePicker is involved.
 */
public class CalendarUtil {

    private static final String PATTERN = "yyyy-MM-dd";

    private static SimpleDateFormat format() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA);
    }

    /**
     * The day as a Calendar; text that is no date throws IllegalArgumentException (callers check
     * for an empty date first).
     */
    private static Calendar parse(CharSequence date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format().parse(String.valueOf(date)));
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + date, e);
        }
        return calendar;
    }

    public static String today() {
        return getDay(0);
    }

    public static String tomorrow() {
        return getDay(1);
    }

    /**
     * The day that many days from today.
     */
    public static String getDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format().format(calendar.getTime());
    }

    /**
     * Date from a DatePicker's values; month counts from 0, so (2024, 0, 5) gives "2024-01-05".
     */
    public static String getdate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return format().format(calendar.getTime());
    }

    public static String getdate(Date date) {
        return format().format(date);
    }

    /**
     * Year, month (from 0, as a DatePicker takes it) and day of the date.
     */
    public static int[] getYmd(CharSequence date) {
        Calendar calendar = parse(date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * Start of the day in milliseconds.
     */
    public static long getTime(CharSequence date) {
        return parse(date).getTimeInMillis();
    }

    public static String addDay(CharSequence date, int days) {
        Calendar calendar = parse(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format().format(calendar.getTime());
    }

    /**
     * Start of the day that many days after the date, in milliseconds.
     */
    public static long dateAddDay(CharSequence date, int days) {
        Calendar calendar = parse(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /**
     * The same day that many months later; the 31st falls back to a shorter month's last day.
     */
    public static String addMonth(CharSequence date, int months) {
        Calendar calendar = parse(date);
        calendar.add(Calendar.MONTH, months);
        return format().format(calendar.getTime());
    }

    /**
     * Compares two dates by their digits, so "2024-01-05" and "2024.01.05" are equal: below 0
     * when date1 is earlier, 0 for the same day, above 0 when it is later.
     */
    public static int compareInt(CharSequence date1, CharSequence date2) {
        return Long.compare(digits(date1), digits(date2));
    }

    private static long digits(CharSequence date) {
        String digits = date == null ? "" : date.toString().replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Length of the period from start to end, both days included, in months and days; for
     * example "2024-01-01" to "2024-12-31" gives "12个月" and "2024-01-01" to "2024-02-10" gives
     * "1个月10天".
     */
    public static String compare(CharSequence start, CharSequence end) {
        Calendar from = parse(start);
        Calendar to = parse(end);
        to.add(Calendar.DAY_OF_MONTH, 1);
        int months = 0;
        Calendar next = (Calendar) from.clone();
        next.add(Calendar.MONTH, 1);
        while (!next.after(to)) {
            months++;
            next = (Calendar) from.clone();
            next.add(Calendar.MONTH, months + 1);
        }
        Calendar rest = (Calendar) from.clone();
        rest.add(Calendar.MONTH, months);
        long days = Math.round((to.getTimeInMillis() - rest.getTimeInMillis()) / (24 * 3600 * 1000.0));
        StringBuilder builder = new StringBuilder();
        if (months > 0) {
            builder.append(months).append("个月");
        }
        if (days > 0 || months == 0) {
            builder.append(days).append("天");
        }
        return builder.toString();
    }

    /**
     * Index of the first period in the list that shares a day with the given one, or -1.
     */
    public static int contains(Pair<String, String> period, List<Pair<String, String>> list) {
        for (int i = 0; i < list.size(); i++) {
            Pair<String, String> other = list.get(i);
            if (compareInt(period.first, other.second) <= 0 && compareInt(other.first, period.second) <= 0) {
                return i;
            }
        }
        return -1;
    }
}
