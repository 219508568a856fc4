/*
 * Declares the schedule screen's operations. Calendar dates pass through as strings: getDate,
 * getDateWithoutDay, getNextMonth and getPreMonth take one string and return another. The per-date
 * loaders getMemoDatas, getContractDatas, getBillDatas and getCalendarEvent take a date and return
 * nothing. Matching analysis methods turn an untyped content object into Memo, Contract, Bill,
 * Advertise, Version, authority or User models. Other methods build Bundles, colours and title-bar
 * text.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.builder.CalendarBuilder;
import com.dalvabex.xiaoshuidi.model.Advertise;
import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.CentralAuthority;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.DecentralAuthority;
import com.dalvabex.xiaoshuidi.model.EventCell;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.model.Version;
import com.dalvabex.xiaoshuidi.ui.fragment.ScheduleTabFragment;

import java.util.List;

public interface ScheduleInteractor extends BaseInteractor {
    /**
     * 检查更新
     */
    void getVersion();

    Drawable getIvBackDrawable();

    List<ScheduleTabFragment> getFragments();

    String getDate(String curDate);

    Bundle getUrl();

    void getAdvertise();

    String getNextMonth(String date);

    void getMemoDatas(String date);

    void getContractDatas(String date);

    CalendarBuilder getBuilder();

    void getBillDatas(String date);

    void switchToDecentralize();

    void switchToCentralize();

    void getCalendarEvent(String date);

    /**
     * The no-argument overload returns nothing; the overload below parses a content object into a
     * User.
     */
    void getUserInfo();

    void getSpecialUrl();

    void getUserAuthority();

    /**
     * Unlike the other analysis methods, this one takes a JSON string rather than an untyped
     * Object.
     */
    List<EventCell> analyzeCalendarEvent(String json);

    void saveUrl(Object content);

    Advertise analysisAdvertise(Object content);

    Version checkVersion(Object content);

    void purchaseVip();

    List<Memo> analysisMemos(Object content);

    List<Contract> analysisContracts(Object content);

    List<Bill> analysisBills(Object content);

    CentralAuthority analysisCentralAuthority(Object content);

    DecentralAuthority analysisDecentralAuthority(Object content);

    String getDateWithoutDay(String curDate);

    String getCurrentDate();

    Bundle getVersionBundle(Version data);

    String getTitleBarText(User user);

    String getExpirePrompt(User user);

    Bundle getVipBundle();

    User getUserInfo(Object content);

    /**
     * Returns a colour as an int for the given count.
     */
    int getDataColor(int count);

    /**
     * Counterpart of getNextMonth, taking and returning the date as a string.
     */
    String getPreMonth(String date);
}
