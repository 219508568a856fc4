/*
 * Shows Android date and time picker dialogs and hands the chosen value to a listener as text.
 * Each method first hides the soft keyboard for the current focus, which requires the context to
 * be an Activity, and opens the dialog preset to the current date or time. Dates come back as
 * yyyy-MM-dd and times as hour:minute. The bounded date variant checks that both range strings are
 * non-empty, converts them with DateUtil.parseDate and limits the picker to that range before
 * showing it.
 */
package com.jason.mylibrary.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

public class DatePickerUtil {

    public static void getDate(final Context context, final DatePickerListener listener) {
        // The cast to Activity throws ClassCastException for any other Context, so callers must
        // pass an Activity.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (listener != null) {
                    // monthOfYear is zero-based, so it is incremented before padding: index 2 with
                    // day 5 gives yyyy-03-05. With a null listener the selection is simply
                    // dropped.
                    listener.getDate(year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "") + "-"
                            + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + ""));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    public static void getDate(final Context context, String startDate, String endDate, final DatePickerListener listener) {
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        Calendar calendar = Calendar.getInstance();
        // An empty start or end shows a short toast and returns without opening any dialog.
        if (TextUtils.isEmpty(startDate)) {
            T.showShort(context, "请输入开始日期");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            T.showShort(context, "请输入结束日期");
            return;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (listener != null) {
                    listener.getDate(year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "") + "-"
                            + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + ""));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // An unparseable bound becomes the current moment through DateUtil.parseDate rather than
        // failing. Both limits are set after construction and before show.
        datePickerDialog.getDatePicker().setMinDate(DateUtil.parseDate(startDate).getTime());
        datePickerDialog.getDatePicker().setMaxDate(DateUtil.parseDate(endDate).getTime());

        datePickerDialog.show();
    }

    public static void getTime(final Context context, final TimePickerListener listener) {
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog datePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (listener != null) {
                    // Neither part is zero-padded, so 9:05 is delivered as "9:5"; the dialog uses
                    // the 24-hour clock.
                    String time = hourOfDay + ":" + minute;
                    listener.getTime(time);
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        datePickerDialog.show();
    }

    /**
     * Receives the yyyy-MM-dd string built in onDateSet.
     */
    public interface DatePickerListener {
        void getDate(String date);
    }

    public interface TimePickerListener {
        void getTime(String time);
    }

}
