/*
 * Declares a schedule screen; initialize receives the tab fragments and a CalendarBuilder. Bill,
 * contract and memo lists each have two change calls, the count setters pair their text with a
 * colour, and the navigation calls either take a Bundle or nothing.
 */
package com.dalvabex.xiaoshuidi.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.builder.CalendarBuilder;
import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.EventCell;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.ui.fragment.ScheduleTabFragment;

import java.util.List;

public interface IScheduleView extends BaseView {
    void clearStatus();
    /**
     * Each list type has two calls, a notify form here and a plain Changed form below, and both
     * take the same list type.
     */
    void notifyBillChanged(List<Bill> datas);
    void notifyContractChanged(List<Contract> datas);
    void notifyMemoChanged(List<Memo> datas);
    void notifyDataSetChanged();
    void billChanged(List<Bill> datas);
    void contractChanged(List<Contract> datas);
    void memoChanged(List<Memo> datas);
    void showExpirePrompt(String prompt);
    /**
     * Calendar events arrive as EventCell items, separately from the bill, contract and memo
     * lists.
     */
    void notifyCalendarEventChanged(List<EventCell> datas);
    void initialize(List<ScheduleTabFragment> fragments, CalendarBuilder builder);

    void setTitleBarText(String text);
    void setIvBackDrawable(Drawable drawable);

    /**
     * The count text and its colour are passed together in one call.
     */
    void setBillNo(String no, int color);

    /**
     * Has the same text-plus-colour shape as setBillNo, as does setMemoNo.
     */
    void setContractNo(String no, int color);

    void setMemoNo(String no, int color);

    /**
     * skipDecentralize and skipCentralize take no data, while skipWebView and skipUpgrade pass a
     * Bundle.
     */
    void skipDecentralize();

    void skipCentralize();

    void skipWebView(Bundle data);

    void showAdvertise();

    void purchaseSuccess();

    void skipUpgrade(Bundle data);
}
