/*
 * Tests the office screens under Robolectric: cash flow with its filter, detail and add forms, the
 * schedule calendar with its bill, contract and memo tabs, the searches, the business charts with
 * their feedback form, and company news with sharing. Each test logs in, reaches a screen by taps
 * and checks both the texts shown and the fake server's records and request log, often computing
 * the expected figures from those records instead of fixing them. Screen text is read by
 * collecting visible TextView texts in tree order and joining them with "|", so assertions match
 * substrings of that line. Robolectric shadows drive the system side: pick and confirm act on the
 * latest dialog, returnResult delivers a finished screen's result by hand, and started reads the
 * next launched intent without running it.
 */
package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.ui.activity.AddCentralFinanceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.AddFinanceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ApartmentResourceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ChooseCentralFloorActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ChooseCentralRoomActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ChooseGardenActivity;
import com.dalvabex.xiaoshuidi.mvcui.finance.FinanceCentralActivity;
import com.dalvabex.xiaoshuidi.mvcui.finance.FinanceWaterDetailActivity;
import com.dalvabex.xiaoshuidi.adapter.CalendarPagerAdapter;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.AddMemoActvity;
import com.dalvabex.xiaoshuidi.ui.activity.MemoDetailActvity;
import com.dalvabex.xiaoshuidi.ui.activity.ScheduleActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillCentralDetailActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.ScheduleTabFragment;
import com.dalvabex.xiaoshuidi.widget.CalendarView;
import com.dalvabex.xiaoshuidi.ui.activity.FinanceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.SearchActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.TenantBillActivity;
import com.dalvabex.xiaoshuidi.mvcui.PaidActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.AssetListActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.AssetMainActivity;
import com.dalvabex.xiaoshuidi.ui.activity.CentralSearchActivity;
import com.dalvabex.xiaoshuidi.ui.activity.CentralContractActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.WorkOrderActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.WorkOrderDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.FinanceDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.FinanceFilterActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.mvcui.BusinessIntelligenceActivity;
import com.dalvabex.xiaoshuidi.mvcui.ShangyeFankuiActivity;
import com.dalvabex.xiaoshuidi.mvcui.news.CompanyNewsActivity;
import com.dalvabex.xiaoshuidi.mvcui.news.News3ListActivity;
import com.dalvabex.xiaoshuidi.mvcui.news.NewsDetailActivity;
import android.webkit.WebView;
import android.widget.RadioGroup;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/** Finance, schedule and memos, search, business charts, company news. */
@Config(qualifiers = "w360dp-h1600dp")
public class OfficeTest extends AppTest {

    // ---------------- helpers ----------------

    /** Every text shown under v, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Views that are GONE or INVISIBLE are skipped with their whole subtree, so hidden rows
        // and placeholders never reach the text list; a null view yields nothing.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        // Empty texts are dropped, so the joined output has no empty segments such as "a||b".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            // Depth-first in child index order, so the list follows the layout tree, not on-screen
            // position.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static String shown(Activity a) {
        // Joins with "|": a row whose name view says "a" followed by an amount "b" reads "a|b",
        // which lets a test check that two texts sit side by side, as the memo test does with its
        // label and its action.
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    static String shown(View v) {
        return String.join("|", texts(v));
    }

    /** Taps the row of a recycler list that shows the label. */
    static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first laid-out child whose texts include the label as a whole entry, not
            // as a substring; rows scrolled out of view are not children and cannot be found.
            if (texts(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + label + " in " + shown(list));
    }

    /** Picks an entry of the app's single-choice list dialog (DialogUtil.showSingleList). */
    static void pick(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        ListView lv = d.findViewById(R.id.lvList);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each entry is built afresh through the adapter, unattached, only to read its texts;
            // performItemClick then reports position i with id i, and idling the main looper runs
            // the dialog's listener before the helper returns.
            View item = lv.getAdapter().getView(i, null, lv);
            if (texts(item).contains(label)) {
                lv.performItemClick(item, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // On a miss the message lists every entry's text, so a renamed option shows what was
        // offered.
        List<String> all = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) all.add(shown(lv.getAdapter().getView(i, null, lv)));
        throw new AssertionError("no entry " + label + " in " + all);
    }

    /** Confirms the latest date/time or alert dialog with its positive button (a date dialog keeps today). */
    static void confirm() {
        // The latest dialog must be an AlertDialog; date and time picker dialogs are subclasses of
        // it, so one helper confirms either, while any other dialog class fails the cast.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result the finished screen set back to the screen that opened it. */
    static void returnResult(Activity parent, Activity child) {
        // Robolectric does not route a finished activity's result to its opener, so the test does
        // it: receiveResult matches the child's starting intent to the parent's request and calls
        // its onActivityResult with the child's code and data. The isFinishing check makes sure
        // the child ended itself first.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A list of the screen, looked up each time (a loading view stands in for it while a request runs). */
    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Waits until the list of the screen shows at least n rows. */
    static RecyclerView rows(Activity a, int id, int n) {
        // The null check covers the time a loading view holds the list's place; getChildCount
        // counts only laid-out rows, so n can be no more than fit on screen, which the tall
        // qualifier on the class widens.
        waitUntil("rows of " + a.getResources().getResourceEntryName(id), () -> list(a, id) != null && list(a, id).getChildCount() >= n);
        return list(a, id);
    }

    boolean sent(String request) {
        // A prefix match against the request log, so a call with any query string or longer path
        // still counts.
        return server.state().requests().stream().anyMatch(r -> r.startsWith(request));
    }

    // ---------------- cash flow ----------------

    private FinanceActivity financeList() {
        HomePageActivity home = logIn();
        click(home, R.id.go_liushui);
        FinanceActivity finance = next(FinanceActivity.class);
        // Waits for the list to exist and hold a row, since the flows load after the screen opens.
        waitUntil("the flows", () -> finance.findViewById(R.id.rvFinance) != null
                && ((RecyclerView) finance.findViewById(R.id.rvFinance)).getChildCount() > 0);
        return finance;
    }

    private static RecyclerView flows(FinanceActivity finance) {
        return finance.findViewById(R.id.rvFinance);
    }

    private double sum(int flowType, boolean thisMonth) {
        // The first seven characters of an ISO date are its year and month, so the month test is a
        // prefix test on pay_time; with thisMonth false every record of the type is summed.
        String month = LocalDate.now().toString().substring(0, 7);
        double s = 0;
        for (JsonObject f : server.state().list("moneyflows")) {
            // In the tests below flow_type 1 feeds the income figure and 2 the pay figure.
            if (f.get("flow_type").getAsInt() == flowType && (!thisMonth || f.get("pay_time").getAsString().startsWith(month))) {
                s += f.get("amount").getAsDouble();
            }
        }
        return s;
    }

    @Test
    public void cashFlowShowsThisMonthsFlowsWithTotalsThenAllTime() throws Exception {
        FinanceActivity finance = financeList();
        View screen = finance.getWindow().getDecorView();
        assertEquals("本月收入(元)", text(screen, R.id.tvIncomeText));
        double in = sum(1, true), out = sum(2, true);
        assertEquals(String.format("%.2f", in), text(screen, R.id.tvIncome));
        assertEquals(String.format("%.2f", out), text(screen, R.id.tvPay));
        // The profit rate is (income − pay) × 100 / income with two decimals: income 3000 and pay
        // 300 give 2700 × 100 / 3000, shown as "90.00%"; with no income the double division yields
        // NaN or infinity, not an exception.
        assertEquals(String.format("%.2f%%", (in - out) * 100 / in), text(screen, R.id.tvProfitRate));
        // The row holding this amount must also show its location name.
        assertTrue(shown(row(flows(finance), "￥2400.00")).contains("翠苑小区"));
        screenshot(finance, "office-finance");

        // ivChange switches the totals to all time; the wait checks both label and figure, as the
        // label can change before the new totals arrive.
        click(finance, R.id.ivChange);
        waitUntil("all-time flows", () -> "总收入(元)".equals(text(screen, R.id.tvIncomeText))
                && String.format("%.2f", sum(1, false)).equals(text(screen, R.id.tvIncome)));
        waitUntil("last month's rent", () -> shown(flows(finance)).contains("￥2600.00"));
    }

    @Test
    public void cashFlowFilterKeepsOnlyExpenses() {
        FinanceActivity finance = financeList();
        finance.findViewById(R.id.mtb_iv_one).performClick();
        FinanceFilterActivity filter = next(FinanceFilterActivity.class);
        // Each click toggles a checkbox; the assertion pins down that income ends unchecked before
        // the filter is applied.
        click(filter, R.id.cbIncome);
        click(filter, R.id.cbCost);
        assertFalse(((android.widget.CheckBox) filter.findViewById(R.id.cbIncome)).isChecked());
        click(filter, R.id.btnFilte);
        // The filter screen answers through an activity result, so it has to be handed back before
        // the list reloads.
        returnResult(finance, filter);
        // The wait needs a cost entry present and the rent amount gone, so an unfiltered list
        // cannot pass, and the income total must then read zero.
        waitUntil("the expenses", () -> shown(flows(finance)).contains("维修费") && !shown(flows(finance)).contains("￥2400.00"));
        assertEquals("0.00", text(finance.getWindow().getDecorView(), R.id.tvIncome));
    }

    @Test
    public void cashFlowDetailShowsTheRecordAndDeletesIt() {
        FinanceActivity finance = financeList();
        // The tap goes to the row's inner ll_finance view, which carries the click.
        row(flows(finance), "维修费").findViewById(R.id.ll_finance).performClick();
        FinanceDetailActivity detail = next(FinanceDetailActivity.class);
        waitUntil("the detail", () -> text(detail.getWindow().getDecorView(), R.id.tvMoney).length() > 0);
        assertEquals("-300.00", text(detail.getWindow().getDecorView(), R.id.tvMoney));
        assertEquals("换水龙头", text(detail.getWindow().getDecorView(), R.id.tvRemark));
        assertEquals("现金", text(detail.getWindow().getDecorView(), R.id.tvPayMode));
        assertEquals("-", text(detail.getWindow().getDecorView(), R.id.tvBillCycle));

        detail.findViewById(R.id.mtb_tv_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deletion asks through the app's own dialog, whose confirm is a plain view, so it is
        // clicked directly instead of through confirm().
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm);
        ok.performClick();
        waitUntil("deleted", detail::isFinishing);
        // The record is gone from the server before the result is handed back to the list.
        assertEquals(null, server.state().get("moneyflows", 1303));
        returnResult(finance, detail);
    }

    /** Fills the form fields both add screens share; the location is picked before. */
    private void fillFlow(Activity add, String flow, String fee, String amount) throws Exception {
        // The steps follow the form top to bottom: each single-choice field opens a list dialog
        // read by pick, and the date dialog is confirmed as it opens.
        click(add, R.id.llFlowType);
        pick(flow);
        type(add, R.id.etTarget, "维修师傅");
        Thread.sleep(600);
        click(add, R.id.llFeeName);
        pick(fee);
        type(add, R.id.etFeeMoney, amount);
        Thread.sleep(600);
        click(add, R.id.llPayMode);
        pick("现金");
        Thread.sleep(600);
        click(add, R.id.llDealDate);
        confirm();
        type(add, R.id.etRemarks, "换门锁");
    }

    @Test
    public void recordExpenseOfAnApartmentRoomShowsInTheCashFlow() throws Exception {
        FinanceActivity finance = financeList();
        finance.findViewById(R.id.mtb_iv_two).performClick();
        AddCentralFinanceActivity add = next(AddCentralFinanceActivity.class);
        // The apartment comes from a separate list screen whose choice returns as a result; floor
        // and room come from list dialogs on this form.
        click(add, R.id.llApartmentName);
        ApartmentResourceActivity apartments = next(ApartmentResourceActivity.class);
        row(rows(apartments, R.id.rvApartment, 1), "阳光公寓").findViewById(R.id.llItem).performClick();
        returnResult(add, apartments);
        assertEquals("阳光公寓", text(add.getWindow().getDecorView(), R.id.tvApartmentName));
        Thread.sleep(600);
        click(add, R.id.llFloor);
        pick("2楼");
        Thread.sleep(600);
        click(add, R.id.llRoomName);
        // The room dialog opens only after the floor's rooms arrive, so it is waited for before
        // picking.
        waitUntil("the rooms of the floor", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick("202");
        fillFlow(add, "支出", "维修费", "88.5");
        add.findViewById(R.id.mtb_tv_two).performClick();
        waitUntil("saved", add::isFinishing);
        JsonObject f = server.state().first("moneyflows", "remark", "换门锁");
        // The record keeps the picked room's id and the amount parsed from "88.5"; 支出 is expected
        // to be stored as flow_type 2.
        assertEquals(1005, f.get("room_id").getAsInt());
        assertEquals(88.5, f.get("amount").getAsDouble(), 0.001);
        assertEquals(2, f.get("flow_type").getAsInt());
        returnResult(finance, add);
        waitUntil("the new flow", () -> shown(flows(finance)).contains("￥88.50"));
        // The list shows the amount with two decimals and the place as apartment, floor and room
        // joined by "-", the floor written 2层 where the picker said 2楼.
        assertTrue(shown(row(flows(finance), "￥88.50")).contains("阳光公寓-2层-202"));
    }

    @Test
    public void recordIncomeOfAScatteredRoomInDecentralMode() throws Exception {
        HomePageActivity home = logIn();
        // Nothing in this version stores the decentral mode (the splash sets centralize_mode); a device that holds it
        // gets the decentral config on every screen, and the cash flow's "+" then opens AddFinanceActivity.
        app().getSharedPreferences("share_data", 0).edit().putString("sys_mode", "decentralize_mode").apply();
        click(home, R.id.go_liushui);
        FinanceActivity finance = next(FinanceActivity.class);
        finance.findViewById(R.id.mtb_iv_two).performClick();
        AddFinanceActivity add = next(AddFinanceActivity.class);
        click(add, R.id.llHouseName);
        ChooseGardenActivity garden = next(ChooseGardenActivity.class);
        row(rows(garden, R.id.rvHouse, 1), "翠苑小区").performClick();
        // The garden's row opens the house list, served by the floor picker screen but titled
        // 房源选择, and a house row opens its rooms.
        ChooseCentralFloorActivity houses = next(ChooseCentralFloorActivity.class);
        RecyclerView flats = rows(houses, R.id.rvFloor, 1);
        assertEquals("房源选择", text(houses.getWindow().getDecorView(), R.id.tvTitleId));
        row(flats, "3单元201室").findViewById(R.id.llItem).performClick();
        ChooseCentralRoomActivity rooms = next(ChooseCentralRoomActivity.class);
        // Waits until all three rooms of that house are laid out.
        RecyclerView roomList = rows(rooms, R.id.rvFloor, 3);
        assertEquals(3, roomList.getChildCount());
        row(roomList, "S02").findViewById(R.id.llItem).performClick();
        // Results go back innermost first, rooms to houses, houses to garden and garden to the add
        // form, so each parent has received before it is handed back in turn.
        returnResult(houses, rooms);
        returnResult(garden, houses);
        returnResult(add, garden);
        // The chosen place is shown as garden, house and room joined with no separator.
        assertEquals("翠苑小区3单元201室S02", text(add.getWindow().getDecorView(), R.id.tvHouseName));
        fillFlow(add, "收入", "水费", "35");
        add.findViewById(R.id.mtb_tv_two).performClick();
        waitUntil("saved", add::isFinishing);
        JsonObject f = server.state().first("moneyflows", "remark", "换门锁");
        assertEquals(1012, f.get("room_id").getAsInt());
        assertEquals(106, f.get("house_id").getAsInt());
        assertEquals("水费", f.get("fee_name").getAsString());
        // The record keeps both room and house ids, and 收入 is expected as flow_type 1.
        assertEquals(1, f.get("flow_type").getAsInt());
    }

    @Test
    public void centralizedFlowListsByMonthAndShowsAFlowsDetail() {
        FinanceActivity finance = financeList();
        android.widget.Spinner spinner = null;
        ViewGroup bar = finance.findViewById(R.id.myTitleBar);
        // The title spinner is found among the title bar's children by class; if there were more
        // than one, the last would win.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.Spinner) spinner = (android.widget.Spinner) bar.getChildAt(i);
        }
        assertNotNull("the title spinner", spinner);
        // Choosing the spinner's second entry opens the centralized list and finishes this screen.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        FinanceCentralActivity central = next(FinanceCentralActivity.class);
        assertTrue(finance.isFinishing());
        RecyclerView list = rows(central, R.id.rvFinance, 3);
        String month = LocalDate.now().toString().substring(0, 7);
        // The centralized list groups by month: its first text is the current month's header, then
        // that month's flows.
        assertTrue(shown(list).startsWith(month + "|"));
        // Its income total is the all-time income sum with a "￥" prefix.
        assertEquals("￥" + String.format("%.2f", sum(1, false)), text(central.getWindow().getDecorView(), R.id.tvIncome));
        row(list, "￥300.00").findViewById(R.id.ll_finance).performClick();
        FinanceWaterDetailActivity detail = next(FinanceWaterDetailActivity.class);
        waitUntil("the flow detail", () -> text(detail.getWindow().getDecorView(), R.id.tvTotalMoney).length() > 0);
        View screen = detail.getWindow().getDecorView();
        // The detail's title is the fee name, and its place reads apartment, floor and room joined
        // by "-".
        assertEquals("维修费", text(screen, R.id.tvTitle));
        assertEquals("￥300.00", text(screen, R.id.tvTotalMoney));
        assertEquals("支出", text(screen, R.id.tvFinanceTo));
        assertEquals("现金", text(screen, R.id.tvFinanceMethod));
        assertEquals("阳光公寓-1层-101", text(screen, R.id.tvHouseInfo));
    }

    // ---------------- schedule and memos ----------------

    /** The list of a schedule tab ("bill", "contract", "memo"). */
    private static RecyclerView tab(ScheduleActivity s, String name) {
        // Fragments are matched by their "tab" argument; one without a view yet is skipped, and
        // null is returned so callers poll again.
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScheduleTabFragment && name.equals(f.getArguments().getString("tab")) && f.getView() != null) {
                return f.getView().findViewById(R.id.rvSchedule);
            }
        }
        return null;
    }

    private static RecyclerView tabRows(ScheduleActivity s, String name, String label) {
        // The label may be any substring of the tab's joined text.
        waitUntil(name + " row " + label, () -> tab(s, name) != null && shown(tab(s, name)).contains(label));
        return tab(s, name);
    }

    /** Taps a day on the calendar (a tap on its cell; the next month's page is turned to first). */
    private static void tapDay(ScheduleActivity s, LocalDate d) {
        // One page turn reaches next month's days; any month other than this one gets that single
        // turn.
        if (!YearMonth.from(d).equals(YearMonth.now())) click(s, R.id.ivCalendarIndicatorRight);
        ViewPager vp = s.findViewById(R.id.vpCalendar);
        // The adapter cycles five calendar views, so the one shown is the current page modulo 5.
        CalendarView cal = ((CalendarPagerAdapter<CalendarView>) vp.getAdapter()).getAllItems()[vp.getCurrentItem() % 5];
        // pos is the cell index in a Sunday-first grid: getDayOfWeek gives Monday 1 to Sunday 7
        // and % 7 turns Sunday into 0. For a month starting on a Wednesday (3), day 10 gives 3 + 9
        // = 12, row 1, column 5, a Friday.
        int pos = d.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + d.getDayOfMonth() - 1;
        // The tap lands in the centre of that cell in a grid of 7 columns and 6 rows.
        float x = (pos % 7 + 0.5f) * cal.getWidth() / 7, y = (pos / 7 + 0.5f) * cal.getHeight() / 6;
        // A down and an up at the same point make a tap, and idling runs the selection it
        // triggers.
        cal.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        cal.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a memo row (its swipe view takes a touch without a slide as a tap). */
    private static void tapMemo(View row) {
        View fhs = row.findViewById(R.id.fhsMemo);
        // Down and up at one point inside the swipe view leave no slide to detect.
        fhs.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        fhs.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call sees
        // the next launch; only the intent is checked, the activity is not run.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", i);
        return i;
    }

    @Test
    public void todaysDueBillOpensFromTheScheduleBillTab() {
        HomePageActivity home = logIn();
        click(home, R.id.handler_zhangdan);
        ScheduleActivity schedule = next(ScheduleActivity.class);
        // The expected row is derived from the fixture: the first bill due today and the tenant
        // name of its contract.
        JsonObject bill = server.state().first("bills", "ought_pay_time", LocalDate.now().toString());
        String tenant = server.state().get("contracts", bill.get("contract_id").getAsInt()).get("customer_name").getAsString();
        RecyclerView bills = tabRows(schedule, "bill", tenant);
        // The bill count shows one bill due today.
        assertEquals("1", text(schedule.getWindow().getDecorView(), R.id.tvBillNo));
        assertTrue(shown(bills).contains("[") || shown(bills).contains(tenant));
        row(bills, tenant).performClick();
        Intent open = started();
        // The row launches the bill detail with the bill's id under BILL_ID.
        assertEquals(BillCentralDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(bill.get("id").getAsInt(), open.getIntExtra("BILL_ID", 0));
    }

    @Test
    public void contractEndingOnAPickedDayOpensFromTheContractTab() {
        HomePageActivity home = logIn();
        click(home, R.id.handler_hetong);
        ScheduleActivity schedule = next(ScheduleActivity.class);
        JsonObject contract = server.state().get("contracts", 502);
        // Tapping the contract's end day lists it on the contract tab with a pending status.
        tapDay(schedule, LocalDate.parse(contract.get("end_time").getAsString()));
        RecyclerView contracts = tabRows(schedule, "contract", "周租客");
        assertTrue(shown(contracts).contains("待处理"));
        row(contracts, "周租客").performClick();
        Intent open = started();
        assertEquals(HtDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(502, open.getIntExtra("contract_id", 0));
    }

    /** A swipe up on the schedule turns the calendar to the week of the day picked (it showed the month's first week). */
    @Test
    public void theWeekViewShowsTheWeekOfThePickedDay() {
        HomePageActivity home = logIn();
        click(home, R.id.handler_zhangdan);
        ScheduleActivity schedule = next(ScheduleActivity.class);
        click(schedule, R.id.ivCalendarIndicatorRight);   // with tapDay's turn, two months on: the pager's first calendar view
        LocalDate d = LocalDate.now().plusMonths(2).withDayOfMonth(22);   // a week below the 1st, in the 1st's column
        tapDay(schedule, d);
        View tabs = schedule.findViewById(R.id.llSchedule);
        // dispatchTouchEvent lets the schedule's layout see the drag from y 600 up to y 100 as a
        // swipe up, which turns the calendar into one week.
        tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 600, 0));
        tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        ViewPager vp = schedule.findViewById(R.id.vpCalendar);
        // The current calendar view is read again after the swipe.
        CalendarView cal = ((CalendarPagerAdapter<CalendarView>) vp.getAdapter()).getAllItems()[vp.getCurrentItem() % 5];
        float x = (d.getDayOfWeek().getValue() % 7 + 0.5f) * cal.getWidth() / 7;
        // In the week view the days sit in the top row, so y 1 hits that row in the column of d.
        cal.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));   // that column of the week row
        cal.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        // The selected day must be d itself, not the day in that column of the month's first week.
        assertEquals(d.toString(), cal.getSelectedDay());
    }

    @Test
    public void memoIsMarkedDoneInItsDetailThenDeleted() throws Exception {
        HomePageActivity home = logIn();
        click(home, R.id.handler_zhangdan);
        ScheduleActivity schedule = next(ScheduleActivity.class);
        // llMemo turns the schedule to the memo tab; the memo due in three days appears once that
        // day is tapped.
        click(schedule, R.id.llMemo);
        tapDay(schedule, LocalDate.now().plusDays(3));
        // tabRows waits on a substring, while row needs the full "[备忘]" entry as one text.
        tapMemo(row(tabRows(schedule, "memo", "联系李租客续租"), "[备忘]联系李租客续租"));
        MemoDetailActvity detail = next(MemoDetailActvity.class);
        // An open memo offers 标为已处理 as its second action, and tapping it stores is_done 1.
        assertEquals("标为已处理", text(detail.getWindow().getDecorView(), R.id.tvFunctionTwo));
        click(detail, R.id.tvFunctionTwo);
        waitUntil("marked done", detail::isFinishing);
        assertTrue(server.state().get("reminders", 1201).get("is_done").getAsInt() == 1);

        // back on the schedule (it resumes), the day's list is loaded again and the memo opens as done
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(schedule);
        // The label followed by 标为未处理 in the joined text shows that row now offers the undo, so it
        // loaded as done.
        waitUntil("the done memo", () -> shown(tab(schedule, "memo")).contains("[备忘]联系李租客续租|标为未处理"));
        tapMemo(row(tab(schedule, "memo"), "[备忘]联系李租客续租"));
        MemoDetailActvity done = next(MemoDetailActvity.class);
        // A done memo's first action is 删除, which removes the record.
        assertEquals("删除", text(done.getWindow().getDecorView(), R.id.tvFunctionOne));
        click(done, R.id.tvFunctionOne);
        waitUntil("deleted", done::isFinishing);
        assertEquals(null, server.state().get("reminders", 1201));
    }

    /**
     * Set by addMemoFromPlusMenu so a test can go on from the home screen after the memo form
     * closes.
     */
    private HomePageActivity home;

    private AddMemoActvity addMemoFromPlusMenu() {
        home = logIn();
        click(home, R.id.cb_bottom_add);
        // The bottom add button opens a popup window; Robolectric keeps the latest one, whose
        // textView5 entry opens the memo form.
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.textView5).performClick();
        return next(AddMemoActvity.class);
    }

    @Test
    public void memoAddedFromThePlusMenuShowsOnItsDay() throws Exception {
        AddMemoActvity add = addMemoFromPlusMenu();
        // The date defaults to today, and the saved memo's deadline is that day.
        assertEquals(LocalDate.now().toString(), text(add, R.id.tvDate));
        type(add, R.id.etContent, "给101换灯泡");
        click(add, R.id.mtb_tv_two);
        waitUntil("saved", add::isFinishing);
        assertEquals("新增成功", toast());
        JsonObject memo = server.state().first("reminders", "content", "给101换灯泡");
        assertEquals(LocalDate.now().toString(), memo.get("deadline_time").getAsString());

        Thread.sleep(600);
        click(home, R.id.handler_zhangdan);
        ScheduleActivity schedule = next(ScheduleActivity.class);
        click(schedule, R.id.llMemo);
        tabRows(schedule, "memo", "[备忘]给101换灯泡");
        // The memo count reads two, the new memo included.
        assertEquals("2", text(schedule, R.id.tvMemoNo));
        screenshot(schedule, "office-schedule-memos");
    }

    @Test
    public void memoWithoutContentIsNotSent() {
        AddMemoActvity add = addMemoFromPlusMenu();
        click(add, R.id.mtb_tv_two);
        // Empty content is refused on the screen itself: a toast, no finish and no POST in the
        // log.
        assertEquals("请填写备忘内容", toast());
        assertFalse(add.isFinishing());
        assertFalse(sent("POST /api/v2/reminders"));
    }

    @Test
    public void memoRefusedByTheServerShowsItsMessageAndStays() {
        AddMemoActvity add = addMemoFromPlusMenu();
        type(add, R.id.etContent, "给101换灯泡");
        // The refusal is armed before the tap, so the POST answers 400 with this message and no
        // reminder is stored.
        server.state().failNext("POST", "/api/v2/reminders", 400, "备忘数量已达上限");
        click(add, R.id.mtb_tv_two);
        waitUntil("the answer", () -> "备忘数量已达上限".equals(toast()));
        assertFalse(add.isFinishing());
        assertEquals(null, server.state().first("reminders", "content", "给101换灯泡"));
    }

    // ---------------- search ----------------

    /** Types the words into the screen's search box and presses the keyboard's search key. */
    private static void search(Activity a, String words) {
        android.widget.EditText et = a.findViewById(R.id.search_et_input);
        et.setText(words);
        // onEditorAction with the search action runs the field's editor listener as the keyboard
        // key would; idling lets the search request start.
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customerSearchFindsTheLandlordsOwnLeads() {
        HomePageActivity home = logIn();
        click(home, R.id.go_gongdan);
        PaidActivity customers = next(PaidActivity.class);
        customers.titleBar.findViewById(R.id.search_pic).performClick();   // the title bar is a window of its own
        SearchActivity search = next(SearchActivity.class);
        search(search, "意向");
        RecyclerView found = rows(search, R.id.rvContract, 1);
        // the first tab is the landlord's own leads: 林意向 is followed by another staff member
        assertEquals(1, found.getChildCount());
        assertTrue(shown(found).contains("陈意向"));
        assertTrue(sent("GET /api/v1/customers"));
    }

    @Test
    public void ownerBillSearchFindsTheOwnersBills() {
        HomePageActivity home = logIn();
        click(home, R.id.go_zhangdan);
        TenantBillActivity bills = next(TenantBillActivity.class);
        // tv_yz switches the bill list to the owner side, whose search icon opens the same search
        // screen.
        click(bills, R.id.tv_yz);
        click(bills, R.id.icon_search);
        SearchActivity search = next(SearchActivity.class);
        search(search, "钱业主");
        RecyclerView found = rows(search, R.id.rvContract, 1);
        // Every owner bill record must appear, so the row count equals the record count.
        assertEquals(server.state().list("housebills").size(), found.getChildCount());
        assertTrue(shown(found).contains("钱业主"));
    }

    @Test
    public void searchWithoutWordsAsksForThemAndSendsNothing() {
        HomePageActivity home = logIn();
        click(home, R.id.go_gongdan);
        next(PaidActivity.class).titleBar.findViewById(R.id.search_pic).performClick();
        SearchActivity search = next(SearchActivity.class);
        int before = server.state().requests().size();
        // Spaces alone count as no words: the prompt shows and the log keeps its size.
        search(search, "  ");
        assertEquals(app().getString(R.string.please_write_search_info), toast());
        assertEquals(before, server.state().requests().size());
    }

    @Test
    public void centralOwnerContractSearchOpensTheOwnersContract() {
        HomePageActivity home = logIn();
        click(home, R.id.go_hetong);
        CentralContractActivity contracts = next(CentralContractActivity.class);
        click(contracts, R.id.tv_yz);
        click(contracts, R.id.icon_search);
        CentralSearchActivity search = next(CentralSearchActivity.class);
        search(search, "钱业主");
        RecyclerView found = rows(search, R.id.rvContract, 1);
        assertEquals(1, found.getChildCount());
        assertTrue(sent("GET /api/v1/housecontracts"));
        found.getChildAt(0).findViewById(R.id.llItem).performClick();
        Intent open = started();
        assertEquals(HetongDetailActivity.class.getName(), open.getComponent().getClassName());
        // The row hands the whole contract to the detail as a Serializable extra, carrying its id
        // and its record type.
        com.dalvabex.xiaoshuidi.model.Contract c = (com.dalvabex.xiaoshuidi.model.Contract) open.getSerializableExtra("contract");
        assertEquals(2001, c.getId());
        assertEquals("housecontracts", c.getType());
    }

    @Test
    public void centralWorkOrderSearchFindsTheTenantsOrder() {
        HomePageActivity home = logIn();
        click(home, R.id.go_paidan1);
        WorkOrderActivity orders = next(WorkOrderActivity.class);
        click(orders, R.id.search_pic);
        CentralSearchActivity search = next(CentralSearchActivity.class);
        assertEquals("搜索租客电话、联系方式", ((android.widget.EditText) search.findViewById(R.id.search_et_input)).getHint().toString());
        search(search, "13900000001");
        RecyclerView found = rows(search, R.id.rvContract, 1);
        assertEquals(1, found.getChildCount());
        assertTrue(shown(found).contains("李租客"));
        found.getChildAt(0).findViewById(R.id.llItem).performClick();
        Intent open = started();
        assertEquals(WorkOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // The tenant's phone finds one order, and its row launches the order detail with the
        // order's id.
        assertEquals(1101, open.getIntExtra("work_order_id", 0));
    }

    @Test
    public void centralAssetSearchFindsAnAssetByName() {
        HomePageActivity home = logIn();
        click(home, R.id.go_zichang);
        AssetMainActivity main = next(AssetMainActivity.class);
        // tv1 opens the asset list, whose search icon leads to the central search.
        click(main, R.id.tv1);
        AssetListActivity list = next(AssetListActivity.class);
        click(list, R.id.search_pic);
        CentralSearchActivity search = next(CentralSearchActivity.class);
        search(search, "空调");
        RecyclerView found = rows(search, R.id.rvContract, 1);
        assertEquals(1, found.getChildCount());
        assertTrue(shown(found).contains("空调"));
    }

    // ---------------- business charts ----------------

    /** The text of the view whose content description is the key (the screen finds its values that way). */
    private static String valueOf(Activity a, String key) {
        ArrayList<View> out = new ArrayList<>();
        // findViewsWithText matches descriptions as a case-insensitive substring, so the loop
        // keeps only an exact one; "" comes back when none exists, which the failure test relies
        // on.
        a.getWindow().getDecorView().findViewsWithText(out, key, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : out) if (key.contentEquals(v.getContentDescription())) return ((TextView) v).getText().toString();
        return "";
    }

    private BusinessIntelligenceActivity businessCharts() {
        HomePageActivity home = logIn();
        click(home, R.id.go_shuju);
        return next(BusinessIntelligenceActivity.class);
    }

    @Test
    public void businessChartsShowTheStatisticsTheServerComputes() throws Exception {
        BusinessIntelligenceActivity bi = businessCharts();
        // Expected values come from the fixture: the room count, bills with a status other than 0
        // as paid, and the sum of amounts of bills due this month, formatted "#0.00" so 2400
        // becomes "2400.00".
        List<JsonObject> bills = server.state().list("bills");
        String rooms = String.valueOf(server.state().list("rooms").size());
        long paid = bills.stream().filter(b -> b.get("status").getAsInt() != 0).count();
        String month = LocalDate.now().toString().substring(0, 7);
        double due = bills.stream().filter(b -> b.get("ought_pay_time").getAsString().startsWith(month)).mapToDouble(b -> b.get("amount").getAsDouble()).sum();
        // Two values read label then number and the monthly due reads number then label, each
        // split over two lines.
        waitUntil("the room and bill counts", () -> valueOf(bi, "total_rooms").equals("房间总数\n" + rooms)
                && valueOf(bi, "paid_orders").equals("已收账单\n" + paid)
                && valueOf(bi, "mouth_amount").equals(new java.text.DecimalFormat("#0.00").format(due) + "\n本月应收(元)"));
        // each chart asks for its own statistic with its first choice and shows its title once the data is in
        waitUntil("the five charts", () -> shown(bi).contains("入住情况") && shown(bi).contains("房态分析")
                && shown(bi).contains("租赁时长分析") && shown(bi).contains("现金流分析") && shown(bi).contains("账单收付分析"));
        // Each of the five charts must have requested its own statistic.
        for (String stat : new String[]{"houserentinfo", "houseroomstat", "houserentduration", "houseturnover", "orderorderflow"}) {
            assertTrue(stat, sent("GET /api/m4/bi/" + stat));
        }
        screenshot(bi, "office-business-charts-rooms");
        ((ViewPager) bi.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(bi, "office-business-charts-bills");
    }

    /** The business chart whose title is this. */
    private static View chart(BusinessIntelligenceActivity bi, String title) {
        ArrayList<View> found = new ArrayList<>();
        // Matches a description containing the title, case-insensitively; get(0) throws if no
        // chart has it.
        bi.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** The chart's choice (its range or apartment) beside its title. */
    private static TextView choice(View chart) {
        // The choice is the second child of the chart's first child, so it depends on that layout
        // nesting.
        return (TextView) ((ViewGroup) ((ViewGroup) chart).getChildAt(0)).getChildAt(1);
    }

    /** Taps the chart's choice and picks this item from the menu it opens. */
    private static void pick(TextView choice, String item) {
        choice.performClick();
        // Idling opens the menu; the list of the last shown AlertDialog is taken, since reduce
        // keeps the final element, and get() throws when none is shown.
        shadowOf(Looper.getMainLooper()).idle();
        // the other charts' loading dialogs may still come and go
        ListView menu = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.AlertDialog)
                .map(d -> ((android.app.AlertDialog) d).getListView()).reduce((a, b) -> b).get();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Items are matched by their exact toString, and the click reports position and id i.
            if (item.equals(menu.getAdapter().getItem(i).toString())) menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
        }
    }

    @Test
    public void businessChartSwitchedToThisWeekAsksForItAndDrawsItsLine() throws Exception {
        BusinessIntelligenceActivity bi = businessCharts();
        waitUntil("the occupancy chart", () -> shown(bi).contains("入住情况"));
        TextView choice = choice(chart(bi, "入住情况"));
        assertEquals("今日", choice.getText().toString());
        // A baseline of exact houserentinfo requests; the wait below expects exactly one more
        // after the switch.
        long asked = server.state().requests().stream().filter(q -> q.equals("GET /api/m4/bi/houserentinfo")).count();
        pick(choice, "本周");
        // The choice's text changes at once, before the new statistic arrives.
        assertEquals("本周", choice.getText().toString());
        waitUntil("the week's statistic", () -> server.state().requests().stream().filter(q -> q.equals("GET /api/m4/bi/houserentinfo")).count() == asked + 1);
        screenshot(bi, "office-business-charts-week");
    }

    @Test
    public void leaseLengthChartOfOneApartmentByMonthAndByYear() throws Exception {
        BusinessIntelligenceActivity bi = businessCharts();
        waitUntil("the lease length chart", () -> shown(bi).contains("租赁时长分析"));
        View lengths = chart(bi, "租赁时长分析");
        pick(choice(lengths), "翠苑小区");
        // the data the chart draws: 翠苑小区 has one contract (503), counted once by month and once by year
        java.lang.reflect.Field table = lengths.getClass().getDeclaredField("tableView");
        // The chart view keeps its table view, and that view its JSON data, in private fields read
        // by reflection; getDeclaredField looks only at the exact runtime class.
        table.setAccessible(true);
        Object chart = table.get(lengths);
        java.lang.reflect.Field data = chart.getClass().getDeclaredField("jsonObject");
        data.setAccessible(true);
        // The lambda sums the "v" of every point under the given key, wrapping checked exceptions
        // because a Function cannot throw them.
        java.util.function.Function<String, Integer> contracts = key -> {
            try {
                org.json.JSONArray points = ((org.json.JSONObject) data.get(chart)).getJSONObject(key).getJSONArray("points");
                int n = 0;
                for (int i = 0; i < points.length(); i++) n += points.getJSONObject(i).getInt("v");
                return n;
            } catch (IllegalAccessException | org.json.JSONException e) {
                throw new RuntimeException(e);
            }
        };
        // Waits until the month chart counts one contract, as the apartment's data arrives after
        // the pick.
        waitUntil("the apartment's chart", () -> contracts.apply("month_chart") == 1);
        org.json.JSONObject years = ((org.json.JSONObject) data.get(chart)).getJSONObject("year_chart");
        // The year chart's x axis is named 年.
        assertEquals("年", years.getJSONObject("xdata").getString("name"));
        assertEquals(1, (int) contracts.apply("year_chart"));
    }

    @Test
    public void businessChartsShowTheServersMessageWhenTheCountsFail() {
        // Arming the failure before the screen opens makes its first counts request fail with 500;
        // the message is toasted and no room total is filled in.
        server.state().failNext("GET", "/api/m4/bi/housecensus", 500, "统计服务维护中");
        BusinessIntelligenceActivity bi = businessCharts();
        waitUntil("the message", () -> "统计服务维护中".equals(toast()));
        assertEquals("", valueOf(bi, "total_rooms"));
    }

    private ShangyeFankuiActivity feedbackForm() {
        BusinessIntelligenceActivity bi = businessCharts();
        click(bi, R.id.right_icon);
        return next(ShangyeFankuiActivity.class);
    }

    @Test
    public void businessFeedbackIsSentAndThanked() {
        ShangyeFankuiActivity form = feedbackForm();
        ((ViewGroup) form.findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        type(form, R.id.edit_note, "想看空置天数统计");
        type(form, R.id.edit_phone, "13800000001");
        click(form, R.id.text_submit);
        waitUntil("thanked", form::isFinishing);
        assertEquals("谢谢您的宝贵意见", toast());
        JsonObject sent = server.state().first("feedbacks", "detail", "想看空置天数统计");
        // With the second radio choice selected, the record is expected to hold apartment_type 分散式
        // and the given phone.
        assertEquals("分散式", sent.get("apartment_type").getAsString());
        assertEquals("13800000001", sent.get("phone").getAsString());
    }

    @Test
    public void businessFeedbackNeedsASuggestionAndAMobileNumberIfOneIsGiven() {
        ShangyeFankuiActivity form = feedbackForm();
        click(form, R.id.text_submit);
        assertEquals("请输入您的建议信息", toast());
        type(form, R.id.edit_note, "想看空置天数统计");
        // A five-digit number is refused once a suggestion is given; neither attempt finishes the
        // form or sends.
        type(form, R.id.edit_phone, "12345");
        click(form, R.id.text_submit);
        assertEquals("请输入正确的手机号码", toast());
        assertFalse(form.isFinishing());
        assertFalse(sent("POST /api/m4/bi/feedback"));
    }

    // ---------------- company news ----------------

    /** The mine tab's 资讯 (shuidizixun), opened after login: the company news. */
    private CompanyNewsActivity companyNews() {
        HomePageActivity home = logIn();
        click(home, R.id.btn_setting);
        // The mine tab's item is waited for until it is shown after the tab switch.
        waitUntil("the mine tab", () -> home.findViewById(R.id.shuidizixun) != null && home.findViewById(R.id.shuidizixun).isShown());
        click(home, R.id.shuidizixun);
        return next(CompanyNewsActivity.class);
    }

    @Test
    public void companyNewsOpensAnArticleOfAMenuOnTheServersPage() throws Exception {
        CompanyNewsActivity news = companyNews();
        // the home page: the menus over all articles, newest first
        RecyclerView all = rows(news, R.id.rvContent, 3);
        assertTrue(shown(all), shown(all).startsWith("来自# 政策|住房租赁新规解读|新规要点一览|租赁研究院|发布于"));
        android.widget.GridView menus = news.findViewById(R.id.gvTitle);
        // The menus grid fills separately from the article list.
        waitUntil("the menus", () -> menus.getChildCount() == 2);
        assertEquals("行业动态", text(menus.getChildAt(0), R.id.title));
        menus.getChildAt(0).performClick();
        News3ListActivity menu = next(News3ListActivity.class);
        // one tab per sub-menu; the first shows its articles, the second its own
        RadioGroup tabs = menu.findViewById(R.id.radiogroup_title);
        waitUntil("the sub-menus", () -> tabs.getChildCount() == 2);
        RecyclerView articles = rows(menu, R.id.recycleView_news, 1);
        assertTrue(shown(articles).contains("住房租赁新规解读"));
        tabs.getChildAt(1).performClick();
        // The list is looked up on each poll, as a loading view can hold its place while the tab's
        // request runs.
        waitUntil("the second tab", () -> list(menu, R.id.recycleView_news) != null && list(menu, R.id.recycleView_news).getChildCount() == 1
                && shown(list(menu, R.id.recycleView_news)).contains("年末租赁市场观察"));
        list(menu, R.id.recycleView_news).getChildAt(0).performClick();
        NewsDetailActivity detail = next(NewsDetailActivity.class);
        // The detail loads a page from the fake server instead of drawing the article itself; its
        // URL is the server's base plus the article path.
        String page = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/pages/news/102", page);
        String html;
        // The page is fetched directly with OkHttp, and try-with-resources closes the response.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page).build()).execute()) {
            html = r.body().string();
        }
        assertTrue(html.contains("年末租赁需求季节性回落"));
        // the page hands the article to the app's bridge; no script runs under Robolectric, so the test makes the page's call
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("newsjs\\.getNewsInfo\\((.*?)\\);").matcher(html);
        assertTrue(html, call.find());
        // Wrapping them in brackets parses the argument list as a JSON array; four string
        // arguments are expected.
        com.google.gson.JsonArray args = com.google.gson.JsonParser.parseString("[" + call.group(1) + "]").getAsJsonArray();
        Object bridge = shadowOf((WebView) detail.findViewById(R.id.web_view)).getJavascriptInterface("newsjs");
        // The registered object's method is found by its four String parameters and invoked by
        // reflection, setAccessible covering a class that is not public.
        java.lang.reflect.Method info = bridge.getClass().getMethod("getNewsInfo", String.class, String.class, String.class, String.class);
        info.setAccessible(true);
        info.invoke(bridge, args.get(0).getAsString(), args.get(1).getAsString(), args.get(2).getAsString(), args.get(3).getAsString());
        // sharing to WeChat: the served SDK finds no WeChat on this device
        detail.rightImg.performClick();
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping the friend button before the app is installed only shows a toast.
        share.getContentView().findViewById(R.id.to_py).performClick();
        assertEquals("您还未安装微信客户端", toast());
        // once WeChat is installed the share loads the article's picture from the server and hands the page to WeChat
        installWeChat();
        share.getContentView().findViewById(R.id.to_py).performClick();
        // The popup closing marks the share as done, and the article's cover must have been
        // fetched from the server for it.
        waitUntil("the share", () -> !share.isShowing());
        assertTrue(sent("GET /pages/news/102/cover.png"));
    }

    /** Installs a WeChat with the signature the served SDK checks for. */
    private static void installWeChat() throws Exception {
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new android.content.pm.ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        // The SDK's expected signature is read from its private static field by reflection, so the
        // installed package passes the SDK's signature check.
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) signature.get(null))};
        shadowOf(app().getPackageManager()).installPackage(wx);
    }

    @Test
    public void anArticleSharedToAFriendGoesToAChatAndToMomentsToTheTimeline() throws Exception {
        CompanyNewsActivity news = companyNews();
        rows(news, R.id.rvContent, 1).getChildAt(0).performClick();
        NewsDetailActivity detail = next(NewsDetailActivity.class);
        installWeChat();
        String[] shared = new String[2];
        // The two buttons are shared in turn; the popup closes after each share, so it is opened
        // again each time.
        int[] buttons = {R.id.to_py, R.id.to_pyq};
        for (int i = 0; i < 2; i++) {
            detail.rightImg.performClick();
            android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            share.getContentView().findViewById(buttons[i]).performClick();
            waitUntil("the share", () -> !share.isShowing());
            Intent toWx;
            // Started intents are drained until one targets the WeChat package; if the queue
            // empties first, getNextStartedActivity returns null and the test fails with a
            // NullPointerException.
            while (!"com.tencent.mm".equals((toWx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getComponent().getPackageName())) { }
            // Each entry pairs the button's label with the scene extra, or -1 when the intent
            // carries none.
            shared[i] = text(share.getContentView(), buttons[i]) + " " + toWx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1);
        }
        // The friend button must send to a chat session and the moments button to the timeline, as
        // the SDK's scene constants define.
        assertEquals("微信好友 " + com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession, shared[0]);
        assertEquals("朋友圈 " + com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline, shared[1]);
    }
}
