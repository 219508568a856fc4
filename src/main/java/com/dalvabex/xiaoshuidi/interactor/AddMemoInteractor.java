/*
 * Contract that supplies today's date as a String and saves a memo under a date.
 */
package com.dalvabex.xiaoshuidi.interactor;

public interface AddMemoInteractor extends BaseInteractor
{
    String getTodayDate();

    void saveMemo(String date, String memo);
}
