/*
 * Declares setting today's or a picked date and saving a memo with that date.
 */
package com.dalvabex.xiaoshuidi.presenter;

public interface AddMemoPresenter extends BasePresenter {
    void setTodayDate();

    void datePicker();

    void setDate(String date);

    void saveMemo(String date, String memo);
}
