/*
 * Holds the colour and size settings for a calendar display as plain mutable fields: eight int
 * colours and six float measurements, each with a getter and a setter. Nothing is computed or
 * checked here. A caller fills the object through the setters, and readers later get the same
 * values back. There is no declared constructor, so every field starts at zero until it is set,
 * and a reader that runs before configuration gets 0 for colours and 0f for sizes.
 */
package com.dalvabex.xiaoshuidi.model;

public class CalendarAttribute {
    /**
     * Colour fields are plain ints with no channel layout or range enforced, so whatever int a
     * setter receives is returned unchanged.
     */
    private int weekTextColor;
    private int thisMonthTextColor;
    private int otherMonthTextColor;
    private int todayTextColor;
    private int selectedTextColor;
    private int selectedBgColor;
    private int eventColor;
    private int splitLineColor;

    /**
     * Size fields are floats with no unit fixed by this class, and negative or zero values are
     * stored as given.
     */
    private float weekTextSize;
    private float dateTextSize;
    private float splitLineHeight;
    private float selectedBgHeight;

    //事件的小圓點大小
    private float eventSize;
    /**
     * Padding paired with eventSize; like every size here it stays 0f when never set.
     */
    private float eventPadding;

    public int getWeekTextColor() {
        return weekTextColor;
    }

    public void setWeekTextColor(int weekTextColor) {
        this.weekTextColor = weekTextColor;
    }

    public int getThisMonthTextColor() {
        return thisMonthTextColor;
    }

    public void setThisMonthTextColor(int thisMonthTextColor) {
        this.thisMonthTextColor = thisMonthTextColor;
    }

    public int getOtherMonthTextColor() {
        return otherMonthTextColor;
    }

    public void setOtherMonthTextColor(int otherMonthTextColor) {
        this.otherMonthTextColor = otherMonthTextColor;
    }

    public int getTodayTextColor() {
        return todayTextColor;
    }

    public void setTodayTextColor(int todayTextColor) {
        this.todayTextColor = todayTextColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public int getSelectedBgColor() {
        return selectedBgColor;
    }

    public void setSelectedBgColor(int selectedBgColor) {
        this.selectedBgColor = selectedBgColor;
    }

    public int getEventColor() {
        return eventColor;
    }

    public void setEventColor(int eventColor) {
        this.eventColor = eventColor;
    }

    public int getSplitLineColor() {
        return splitLineColor;
    }

    public void setSplitLineColor(int splitLineColor) {
        this.splitLineColor = splitLineColor;
    }

    public float getWeekTextSize() {
        return weekTextSize;
    }

    public void setWeekTextSize(float weekTextSize) {
        this.weekTextSize = weekTextSize;
    }

    public float getDateTextSize() {
        return dateTextSize;
    }

    public void setDateTextSize(float dateTextSize) {
        this.dateTextSize = dateTextSize;
    }

    public float getSelectedBgHeight() {
        return selectedBgHeight;
    }

    /**
     * Stores the height as given; nothing ties it to dateTextSize or to any other size.
     */
    public void setSelectedBgHeight(float selectedBgHeight) {
        this.selectedBgHeight = selectedBgHeight;
    }

    public float getEventSize() {
        return eventSize;
    }

    public void setEventSize(float eventSize) {
        this.eventSize = eventSize;
    }

    public float getEventPadding() {
        return eventPadding;
    }

    public void setEventPadding(float eventPadding) {
        this.eventPadding = eventPadding;
    }

    public float getSplitLineHeight() {
        return splitLineHeight;
    }

    public void setSplitLineHeight(float splitLineHeight) {
        this.splitLineHeight = splitLineHeight;
    }
}
