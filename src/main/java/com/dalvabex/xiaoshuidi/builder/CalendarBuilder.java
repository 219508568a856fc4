/*
 * Creates a set of CalendarView instances sharing one attribute set, style and callback. It keeps
 * the array so later calls can act on all of them or on one chosen by month. Every later method
 * checks for a null array, so before createMassCalendarViews runs they do nothing or return an
 * empty string. Calling create again replaces the array.
 */
package com.dalvabex.xiaoshuidi.builder;

import android.content.Context;

import com.dalvabex.xiaoshuidi.model.CalendarAttribute;
import com.dalvabex.xiaoshuidi.model.EventCell;
import com.dalvabex.xiaoshuidi.widget.CalendarView;

import java.util.List;

public class CalendarBuilder {


    private CalendarView[] calendarViews;


    /**
     * 创建多个日历 view
     */
    public CalendarView[] createMassCalendarViews(Context context, CalendarAttribute calendarAttribute
            , int calendarCount, int style, CalendarView.CalendarCallBack callBack) {
        // calendarCount must be positive for the month lookups below, which take month modulo the
        // array length.
        calendarViews = new CalendarView[calendarCount];
        for (int i = 0; i < calendarViews.length; i++) {
            calendarViews[i] = new CalendarView(context, calendarAttribute, style, callBack);
        }
        return calendarViews;
    }

    /**
     * 创建多个日历 view
     */
    public CalendarView[] createMassCalendarViews(Context context, int calendarCount, CalendarView.CalendarCallBack callBack) {
        // Uses the defaults: a new CalendarAttribute and style 0.
        return createMassCalendarViews(context, new CalendarAttribute(), calendarCount, 0, callBack);
    }

    /**
     * 切换日历的样式
     */
    public void swtichCalendarViewsStyle(int style) {
        if (calendarViews != null)
            for (int i = 0; i < calendarViews.length; i++) {
                calendarViews[i].switchStyle(style);
            }
    }

    /**
     * 返回今天的位置
     */
    public void backTodayCalendarViews() {
        if (calendarViews != null)
            for (int i = 0; i < calendarViews.length; i++) {
                calendarViews[i].backToday();
            }
    }

    /**
     * 设置项目事件
     */
    public void setEventDays(List<EventCell> dateList, int month) {
        // Views are reused cyclically, so with 3 views month 7 maps to index 1. month must be
        // non-negative, since a negative remainder is not a valid index.
        if (calendarViews != null && calendarViews[month % this.calendarViews.length] != null) {
            calendarViews[month % this.calendarViews.length].setEventDate(dateList);
        }
    }

    /**
     * 获取当前日期
     */
    public String getCurrentDay(int month) {
        if (calendarViews != null && calendarViews[month % this.calendarViews.length] != null) {
            return calendarViews[month % this.calendarViews.length].getCurrentDay();
        }
        // The empty string is returned when no views have been created yet.
        return "";
    }

    /**
     * 获取选中的日期
     */
    public String getSelectedDay(int month) {
        if (calendarViews != null && calendarViews[month % this.calendarViews.length] != null) {
            return calendarViews[month % this.calendarViews.length].getSelectedDay();
        }
        return "";
    }


}
