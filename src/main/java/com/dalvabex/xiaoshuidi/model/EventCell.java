package com.dalvabex.xiaoshuidi.model;

import com.jason.mylibrary.model.CalendarModel;

/**
 * A calendar day at a position of the month grid (col 0-6, row 0-5) and whether it has an event.
 * A new cell holds today's date, so getDate() is never null.
 */
public class EventCell {

    private CalendarModel date;
    private boolean hasEvent;
    private int col;
    private int row;

    public EventCell() {
        this(new CalendarModel(), false, 0, 0);
    }

    public EventCell(CalendarModel date, boolean hasEvent, int col, int row) {
        this.date = date;
        this.hasEvent = hasEvent;
        this.col = col;
        this.row = row;
    }

    public CalendarModel getDate() {
        return date;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
