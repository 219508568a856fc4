package com.jason.mylibrary.model;

import java.util.Calendar;

/**
 * A calendar date (month 1-12) plus the week state of a month view: which week row is shown
 * and how many rows the month has. Months step past the year's ends by one: 13 is January of
 * the next year, 0 December of the previous. toString() gives yyyy-MM-dd.
 */
public class CalendarModel {
    private int year;
    private int month;
    private int day;
    private int currentWeek;
    private int totalWeek;

    /** Today. */
    public CalendarModel() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarModel(int year, int month, int day) {
        setDate(year, month, day);
    }

    /** A copy of model's year and month with the given day. */
    public static CalendarModel modifiDayForObject(CalendarModel model, int day) {
        return new CalendarModel(model.year, model.month, day);
    }

    public void setDate(int year, int month, int day) {
        setDate(year, month);
        this.day = day;
    }

    public void setDate(int year, int month) {
        if (month > 12) {
            month = 1;
            year = year + 1;
        } else if (month < 1) {
            month = 12;
            year = year - 1;
        }
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(int currentWeek) {
        this.currentWeek = currentWeek;
    }

    public void addCurrentWeek(int weeks) {
        this.currentWeek += weeks;
    }

    public int getTotalWeek() {
        return totalWeek;
    }

    public void setTotalWeek(int totalWeek) {
        this.totalWeek = totalWeek;
    }

    @Override
    public String toString() {
        return year + "-" + (month > 9 ? "" + month : "0" + month) + "-" + (day > 9 ? "" + day : "0" + day);
    }
}
