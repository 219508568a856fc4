/*
 * Robolectric UI tests that drive the app's device screens (the devices tab, locks, meters, smoke
 * alarms, hosts and gateways) against a test server whose state each test seeds, queries and makes
 * fail on demand through server.state(). The helpers at the top walk view trees by visible text,
 * tap buttons in the latest dialog or the newest popup window, and run the main looper so that
 * posted work settles. Screens a caller starts for a result are opened with nextFor, which records
 * their request codes in requestCodes. returnResult later delivers the result back to the caller,
 * and comeBack replays the lifecycle calls of a return. The home field caches the logged-in home
 * screen for the duration of one test, so devicesTab, staffDevicesTab and the screen helpers built
 * on them all share a single login.
 */
package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.mvcui.ElectricityUsageActivity;
import com.dalvabex.xiaoshuidi.mvcui.MsAddLockOrGateWayActivity;
import com.dalvabex.xiaoshuidi.mvcui.MsLockDailyActivity;
import com.dalvabex.xiaoshuidi.mvcui.YdLinkHouseActivity;
import com.dalvabex.xiaoshuidi.mvcui.YunDingLoginActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.AddKongKeActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.EditWangGuanActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.KkSelectActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.KongKeXinSheBeiActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.KongKeYanGanActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.KongkeNewEquipmentActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.KongkeYanGanDetailsActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.RoomUserDianActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.SetChaZuoActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.SheBeiFenPeiActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.SouSuoSheBeiActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.SwitchZhuJiActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.UserDianFenxiActivity;
import com.dalvabex.xiaoshuidi.mvcui.smokewarn.SmokeDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.smokewarn.SmokeGateDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.smokewarn.SmokeGateListActivity;
import com.dalvabex.xiaoshuidi.mvcui.smokewarn.SmokeMainActivity;
import com.dalvabex.xiaoshuidi.mvcui.smokewarn.WLLinkHouseActivity;
import com.dalvabex.xiaoshuidi.mvcui.smokewarn.WeiLaiLoginActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LineChartView;
import com.dalvabex.xiaoshuidi.ui.activity.ApartmentResourceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.lock.LockDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.lock.LockListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.lock.LockModifyPasswordActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.lock.LockPasswordListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.lock.LockSendPasswordActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.meter.ElectricMeterActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.meter.ElectricMeterDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.meter.MeterRechargeActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.meter.MeterRechargeRecordActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.meter.MeterUsageDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.meter.WaterMeterActivity;
import com.dalvabex.xiaoshuidi.ui.activity.iot.meter.WaterMeterDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Smart devices — the devices tab, locks, meters, smoke alarms, vendor hosts and gateways. */
public class DevicesTest extends AppTest {

    // ---------------- helpers ----------------

    /** logIn() → the devices tab; returns its grid once the entries arrived. */
    private HomePageActivity home;

    /**
     * Logs in only while home is still null. JUnit builds a new test instance for each test, so
     * the first call in a test logs in and later calls reuse that screen. After staffDevicesTab,
     * which sets home itself, this method reuses the staff session and does not log in again; it
     * only waits once more for the grid to fill.
     */
    private RecyclerView devicesTab() throws Exception {
        if (home == null) {
            home = logIn();
            // A wall-clock pause, the same one staffDevicesTab takes before tapping the tab
            // button.
            Thread.sleep(600);
            click(home, R.id.btn_equipment);
        }
        // The grid is filled from a server answer, so it is read only after waitUntil has seen at
        // least one child.
        RecyclerView grid = home.findViewById(R.id.mRecyclerView);
        waitUntil("the device entries", () -> grid.getChildCount() > 0);
        return grid;
    }

    /** Waits until a row of the list shows the text, and returns that row. */
    private static View row(RecyclerView list, String label) {
        waitUntil("a row showing " + label, () -> find(list, label) != null);
        // The match is usually a TextView deep inside an item. The loop below climbs to the direct
        // child of the list, so callers get the whole row and can reach its buttons and status
        // fields with findViewById.
        View v = find(list, label);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** The first shown view under root whose text contains the label. */
    private static View find(View root, String label) {
        return find(root, label, false);
    }

    /**
     * Depth-first, pre-order search that returns the first match in child order. Only TextViews
     * (including Buttons and EditTexts) that are shown can match. With exact false a substring is
     * enough, so "李租客" finds a view reading "密码(李租客)"; with exact true the text must be equal, so
     * a label cannot hit a longer one by accident.
     */
    private static View find(View root, String label, boolean exact) {
        if (root instanceof TextView && root.isShown()) {
            String t = ((TextView) root).getText().toString();
            if (exact ? t.equals(label) : t.contains(label)) return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), label, exact);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Flattens every TextView's text into one string, each piece followed by "|" and by "(hidden)"
     * when the view is not shown. For example, two detached views reading "现金" and "50" give
     * "现金(hidden)|50(hidden)|". Views that are neither TextViews nor ViewGroups add nothing.
     */
    private static String texts(View root) {
        if (root instanceof TextView) return ((TextView) root).getText() + (root.isShown() ? "" : "(hidden)") + "|";
        StringBuilder b = new StringBuilder();
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) b.append(texts(((ViewGroup) root).getChildAt(i)));
        return b.toString();
    }

    private static boolean shows(View root, String label) {
        return find(root, label) != null;
    }

    /**
     * Looks only at the most recent dialog, and is false when there is none or it has been
     * dismissed.
     */
    private static boolean dialogShows(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), label);
    }

    /** Taps the button of the latest dialog that shows the text. */
    private static void dialogTap(String label) {
        // Uses an exact match, so "确定" only hits a button reading exactly that. On failure the
        // message lists every text in the dialog, to show what was actually on screen.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is showing", d);
        View v = find(d.getWindow().getDecorView(), label, true);
        assertNotNull("the dialog shows " + label + ": " + texts(d.getWindow().getDecorView()) + " " + d, v);
        v.performClick();
        // Runs the work the click posted, such as a dismiss or a request, before the caller
        // asserts anything.
        idle();
    }

    /** Picks the row of the latest dialog's list that shows the text. */
    private static void dialogPick(String label) {
        // Expects a dialog to be open and takes the first ListView in its view tree.
        android.widget.ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNotNull("the dialog holds a list", list);
        if (!pick(list, label)) throw new AssertionError("the dialog's list has no " + label + ": " + listTexts(list));
    }

    /** Picks the row showing the text in the newest popup list (a drop-down menu). */
    private static void popupListPick(String label) throws Exception {
        // Goes from the newest window back to the oldest. Windows whose list lacks the label are
        // passed over, so a drop-down covering another list is searched first.
        java.util.List<View> ws = WorkOrdersTest.windows();   // newest last
        for (int i = ws.size() - 1; i >= 0; i--) {
            android.widget.ListView list = findList(ws.get(i));
            if (list != null && pick(list, label)) return;
        }
        throw new AssertionError("no popup list shows " + label);
    }

    /**
     * Builds each row afresh through getView(i, null, list) instead of reading the rows on screen.
     * These new views have no parent, so isShown() is false and texts() tags every piece
     * "(hidden)". The test therefore matches "label(hidden)|" at the start or after a "|", which
     * equals one whole text view. For example, "1楼" matches "1楼(hidden)|" but not "11楼(hidden)|".
     * The click then goes through performItemClick, so the list's item listener runs with the
     * row's position and id.
     */
    private static boolean pick(android.widget.ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            String t = texts(item);
            if (t.startsWith(label + "(hidden)|") || t.contains("|" + label + "(hidden)|")) {
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                idle();
                return true;
            }
        }
        return false;
    }

    /**
     * Lists every row's text for the failure message in dialogPick.
     */
    private static String listTexts(android.widget.ListView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) all.append(texts(list.getAdapter().getView(i, null, list)));
        return all.toString();
    }

    /**
     * Returns the first ListView found depth-first, and does not look inside the list it finds.
     */
    private static android.widget.ListView findList(View root) {
        if (root instanceof android.widget.ListView) return (android.widget.ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.ListView l = findList(((ViewGroup) root).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Taps the view with the text in the newest window that shows it (a popup menu). */
    private static void popupTap(String label) throws Exception {
        // Searches from the newest window first, so a label that also appears in the activity
        // underneath is tapped in the popup on top.
        java.util.List<View> ws = WorkOrdersTest.windows();   // newest last
        for (int i = ws.size() - 1; i >= 0; i--) {
            View v = find(ws.get(i), label, true);
            if (v != null) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no window shows " + label);
    }

    /**
     * Maps each screen started for a result to its request code. nextFor fills the map and
     * returnResult reads it. The map lives only as long as one test instance.
     */
    private final java.util.Map<android.app.Activity, Integer> requestCodes = new java.util.HashMap<>();

    /** next() for a screen the caller started for a result; remembers the request code. */
    private <T extends android.app.Activity> T nextFor(android.app.Activity caller, Class<T> cls) {
        // Peeks at the caller's pending start-for-result entry to take its request code, before
        // next(cls) hands back the started screen.
        int code = org.robolectric.Shadows.shadowOf(caller).peekNextStartedActivityForResult().requestCode;
        T a = next(cls);
        requestCodes.put(a, code);
        return a;
    }

    /** The host's part for startActivityForResult: hands the picker's result back to the caller. */
    private void returnResult(android.app.Activity caller, android.app.Activity picker) {
        // The result is handed back only after the picker has called finish, as the platform does.
        assertTrue("the picker finished", picker.isFinishing());
        org.robolectric.shadows.ShadowActivity p = org.robolectric.Shadows.shadowOf(picker);
        // Replays onActivityResult on the caller with the stored request code and the picker's
        // result code and intent. A picker opened without nextFor has no entry in the map, and
        // unboxing the null code throws NullPointerException.
        org.robolectric.Shadows.shadowOf(caller).callOnActivityResult(requestCodes.get(picker), p.getResultCode(), p.getResultIntent());
        idle();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock forward; idleFor
        // is used where time must pass.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The first device in the server state with this code. Tests compare the result with null to
     * see that an unbind removed the device.
     */
    private JsonObject device(String code) {
        return server.state().first("devices", "device_code", code);
    }

    /**
     * The password list of the seeded lock LOCK1001. Index 0 is its seeded password and index 1
     * the one a test sends.
     */
    private JsonArray passwords() {
        return device("LOCK1001").getAsJsonArray("passwords");
    }

    /**
     * Path: devices tab, lock entry, lock list, then the row of the lock. The list shows the code
     * masked, so the row is found by its masked form.
     */
    private LockDetailActivity lockDetail() throws Exception {
        row(devicesTab(), "智能门锁").performClick();
        LockListActivity locks = next(LockListActivity.class);
        row(locks.findViewById(R.id.rvDevices), "LO****01").performClick();
        return next(LockDetailActivity.class);
    }

    private LockPasswordListActivity lockPasswords() throws Exception {
        LockDetailActivity detail = lockDetail();
        click(detail, R.id.tv_permission_list);
        return next(LockPasswordListActivity.class);
    }

    // ---------------- devices tab ----------------

    @Test
    public void devicesTabListsTheEntriesAndOpensTheLockList() throws Exception {
        // The landlord account sees four device entries. The lock row carries its room as
        // apartment, floor and room number.
        RecyclerView grid = devicesTab();
        assertEquals(4, grid.getAdapter().getItemCount());
        row(grid, "智能门锁").performClick();
        LockListActivity locks = next(LockListActivity.class);
        View lock = row(locks.findViewById(R.id.rvDevices), "LO****01");
        assertTrue(shows(lock, "阳光公寓-1层-101"));
        screenshot(locks, "locks");
    }

    /**
     * Staff test: the add button is gone, a forbidden entry only shows a toast and starts no
     * screen (the shadow application has no next started activity), and an allowed entry opens its
     * list.
     */
    @Test
    public void devicesTabEntriesFollowThePermissions() throws Exception {
        // The seed's staff account may see locks and meters but not smoke alarms, and may not add devices.
        staffDevicesTab();
        RecyclerView grid = home.findViewById(R.id.mRecyclerView);
        assertEquals(View.GONE, home.findViewById(R.id.add_device).getVisibility());
        row(grid, "烟感").performClick();
        assertEquals("无烟雾报警查看权限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        row(grid, "智能水表").performClick();
        next(WaterMeterActivity.class);
    }

    /** The launcher → login with the seed's staff account → its devices tab. */
    private void staffDevicesTab() throws Exception {
        // Written to the app's share_data preferences before launch(), so the launcher starts with
        // this stored value.
        app().getSharedPreferences("share_data", android.content.Context.MODE_PRIVATE).edit().putString("1.0", "1.0.0").apply();
        launch();
        com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity login = next(com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity.class);
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.etPwd, "abc123456");
        click(login, R.id.tvLogin);
        waitUntil("login", login::isFinishing);
        // Setting home here makes later devicesTab calls in the same test reuse this staff session
        // instead of logging in as the landlord.
        home = next(HomePageActivity.class);
        // The static permission object is read only once it carries the staff's pattern, so the
        // tab opens with staff rights rather than with an earlier value.
        waitUntil("the staff's permissions", () -> com.dalvabex.xiaoshuidi.application.MyApp.permission != null
                && com.dalvabex.xiaoshuidi.application.MyApp.permission.isSmart_lock_view()
                && !com.dalvabex.xiaoshuidi.application.MyApp.permission.isCustomer_contract_create());
        Thread.sleep(600);
        click(home, R.id.btn_equipment);
    }

    /**
     * The floor filter starts at the first floor. Choosing the second floor from the popup empties
     * the list, because no lock is on that floor. At least two list requests must reach the
     * server: the first load and the reload after the filter changes.
     */
    @Test
    public void lockListFiltersByFloor() throws Exception {
        row(devicesTab(), "智能门锁").performClick();
        LockListActivity locks = next(LockListActivity.class);
        RecyclerView list = locks.findViewById(R.id.rvDevices);
        row(list, "LO****01");
        assertEquals("1层", text(locks, R.id.tv_floor));
        click(locks, R.id.tv_floor);
        popupTap("2层");
        waitUntil("the second floor's locks", () -> list.getAdapter().getItemCount() == 0);
        assertEquals("2层", text(locks, R.id.tv_floor));
        assertTrue(server.state().requests().stream().filter(r -> r.startsWith("GET /api/m4/iotdevicemanage")).count() >= 2);
    }

    @Test
    public void lockListLoadsTheNextPageAfterAFailedLoadMore() throws Exception {
        // Adds 20 locks, LOCK2010 to LOCK2029, to the same room. With the seeded lock that makes
        // 21, one more than the first page holds, which waitUntil sees as 20 rows.
        for (int i = 0; i < 20; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("category", "doorlock");
            d.addProperty("device_code", "LOCK20" + (10 + i));
            d.addProperty("brand", "ms");
            d.addProperty("name", "智能门锁");
            d.addProperty("room_id", 1001);
            d.addProperty("online", 1);
            d.addProperty("battery", 80);
            server.state().add("devices", d);
        }
        row(devicesTab(), "智能门锁").performClick();
        LockListActivity locks = next(LockListActivity.class);
        RecyclerView list = locks.findViewById(R.id.rvDevices);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 20);
        jason.pulltorefreshlib.PullToRefreshLayout pull = locks.findViewById(R.id.rlRefresh);
        // Scrolls to the bottom so that the upward drag below counts as a load-more rather than a
        // refresh.
        list.scrollBy(0, 100000);
        // Only the next list request fails, so the retry later in the test succeeds.
        server.state().failNext("GET", "/api/m4/iotdevicemanage", 500, "服务器繁忙");
        // Drags from y 1200 up to y 100 on the refresh layout.
        SharedUiTest.drag(pull, 1200, 100);
        waitUntil("the failure", () -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the looper clock by two seconds, so delayed tasks from the failed load have run
        // before the next drag.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // pulling up again asks for page 2 once more: the 21st lock shows
        SharedUiTest.drag(pull, 1200, 100);
        // 20 rows from page 1 plus the one remaining lock on page 2 gives 21.
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 21);
    }

    // ---------------- locks ----------------

    @Test
    public void lockDetailShowsRecordsAndADynamicPassword() throws Exception {
        LockDetailActivity detail = lockDetail();
        // The open-door records page is the first page of the pager and names the tenant.
        waitUntil("the open-door records", () -> shows(detail.findViewById(R.id.view_pager), "李租客"));
        assertEquals("LO****01", text(detail.getWindow().getDecorView(), R.id.device_code));
        ((View) find(detail.findViewById(R.id.tab_layout), "操作记录", true).getParent()).performClick();
        // The tap above goes to the tab itself, the parent of the label, since the label alone has
        // no click handler here. idle lets the pager switch before its index is read.
        idle();
        assertEquals(1, ((android.support.v4.view.ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
        waitUntil("the operation records", () -> shows(detail.findViewById(R.id.view_pager), "添加密码"));

        click(detail, R.id.tv_changing_psd);
        waitUntil("the dynamic password", () -> dialogShows("密码值："));
        // The dialog must show the dynamic password value that the server state holds for
        // LOCK1001.
        assertTrue(dialogShows("密码值：" + device("LOCK1001").get("dynamic_password").getAsString()));
        screenshot(detail, "lock_detail");
    }

    @Test
    public void lockHistoryShowsTheOperator() throws Exception {
        logIn();
        // Opens the history screen directly, with the lock's serial_id as its extra.
        MsLockDailyActivity history = IslandsTest.open(MsLockDailyActivity.class, "serial_id", "LOCK1001");
        ((View) find(history.findViewById(R.id.tab_layout), "操作记录", true).getParent()).performClick();
        idle();
        waitUntil("the operation records", () -> shows(history.findViewById(R.id.viewpager), "添加密码"));
        // The operator is shown as name, four spaces, then phone, and this exact spacing is
        // asserted.
        assertTrue(shows(history.findViewById(R.id.viewpager), "王房东    13800000001"));
    }

    @Test
    public void passwordListFreezesUnfreezesAndDeletes() throws Exception {
        LockPasswordListActivity list = lockPasswords();
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        View row = row(rows, "密码(李租客)");
        // The seeded password starts out active.
        assertEquals("已生效", text(row, R.id.permission_status));

        row.findViewById(R.id.set).performClick();
        dialogTap("确定");
        // Freezing goes through a confirm dialog. The server then stores status 0, and the row's
        // button changes to the unfreeze label.
        waitUntil("frozen", () -> shows(rows, "已冻结"));
        assertEquals(0, passwords().get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals("解冻", text(row(rows, "李租客"), R.id.set));

        // A second tap right after the first would be ignored by the app's guard against repeated
        // taps, so the test waits it out.
        waitOutTheDoubleTapGuard();
        row(rows, "李租客").findViewById(R.id.delete).performClick();
        dialogTap("确定");
        // Deleting the only password leaves both the list and the server's password array empty.
        waitUntil("deleted", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, passwords().size());
    }

    @Test
    public void modifyPasswordSendsTheNewPassword() throws Exception {
        LockPasswordListActivity list = lockPasswords();
        row(list.findViewById(R.id.recycle_view), "李租客").findViewById(R.id.change).performClick();
        LockModifyPasswordActivity edit = next(LockModifyPasswordActivity.class);
        // tv_auto fills in a password; the test does not type one.
        click(edit, R.id.tv_auto);
        click(edit, R.id.tv_end_title);
        waitUntil("the change is sent", edit::isFinishing);
        JsonObject pwd = passwords().get(0).getAsJsonObject();
        // Reads back whatever the password field now holds and checks that the server stored
        // exactly that.
        String typed = ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) edit.findViewById(R.id.mctv_password)).getText();
        assertEquals(typed, pwd.get("password").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendPasswordToANewTenant() throws Exception {
        LockDetailActivity detail = lockDetail();
        click(detail, R.id.tv_send_permission);
        LockSendPasswordActivity send = next(LockSendPasswordActivity.class);
        RadioGroup types = send.findViewById(R.id.rg_authorized_type);
        // The three authorisation types arrive from the server; the form is filled only once they
        // are shown.
        waitUntil("the authorisation types", () -> types.getChildCount() == 3);
        type(send, R.id.name, "王新租");
        type(send, R.id.phone, "13900000009");
        // Each date picker is confirmed with its preset date, and the double-tap guard is waited
        // out between taps.
        click(send, R.id.input_starttime);
        dialogTap("确认");
        waitOutTheDoubleTapGuard();
        click(send, R.id.input_endtime);
        dialogTap("确认");
        waitOutTheDoubleTapGuard();
        click(send, R.id.tv_auto);
        click(send, R.id.tv_end_title);
        waitUntil("the password is sent", send::isFinishing);
        assertEquals("下发授权成功", ShadowToast.getTextOfLatestToast());
        // Index 1, because the seeded password stays at index 0.
        JsonObject p = passwords().get(1).getAsJsonObject();
        assertEquals("王新租", p.get("name").getAsString());
        assertEquals(((TextView) send.findViewById(R.id.et_psd)).getText().toString(), p.get("password").getAsString());
        assertEquals(1, p.get("user_type").getAsInt());
    }

    /**
     * Order of checks: an empty name is refused on the device without any request. A filled form
     * that the server refuses with a 400 keeps the screen open and adds no password.
     */
    @Test
    public void sendPasswordNeedsANameAndShowsTheServersRefusal() throws Exception {
        LockDetailActivity detail = lockDetail();
        click(detail, R.id.tv_send_permission);
        LockSendPasswordActivity send = next(LockSendPasswordActivity.class);
        waitUntil("the authorisation types", () -> ((RadioGroup) send.findViewById(R.id.rg_authorized_type)).getChildCount() == 3);
        click(send, R.id.tv_end_title);
        assertEquals("请输入用户姓名", ShadowToast.getTextOfLatestToast());
        // No request path may contain "sendpwd" yet.
        assertFalse(server.state().requests().toString().contains("sendpwd"));

        type(send, R.id.name, "王新租");
        type(send, R.id.phone, "13900000009");
        click(send, R.id.input_starttime);
        dialogTap("确认");
        waitOutTheDoubleTapGuard();
        click(send, R.id.input_endtime);
        dialogTap("确认");
        waitOutTheDoubleTapGuard();
        click(send, R.id.tv_auto);
        server.state().failNext("POST", "/api/m4/iotdoorlock/sendpwd", 400, "门锁离线，下发失败");
        click(send, R.id.tv_end_title);
        waitUntil("the refusal", () -> "门锁离线，下发失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(send.isFinishing());
        assertEquals(1, passwords().size());
    }

    @Test
    public void modifyPasswordNeedsAUserName() throws Exception {
        LockPasswordListActivity list = lockPasswords();
        row(list.findViewById(R.id.recycle_view), "李租客").findViewById(R.id.change).performClick();
        LockModifyPasswordActivity edit = next(LockModifyPasswordActivity.class);
        ((TextView) edit.findViewById(R.id.mctv_user_name).findViewById(R.id.tvValue)).setText("");
        // Submits with the user name emptied in the line above; the screen refuses and stays open.
        click(edit, R.id.tv_end_title);
        assertEquals("请输入用户姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    // ---------------- meters ----------------

    private ElectricMeterDetailActivity electricMeter() throws Exception {
        row(devicesTab(), "智能电表").performClick();
        ElectricMeterActivity meters = next(ElectricMeterActivity.class);
        row(meters.findViewById(R.id.rvDevices), "AM****01").performClick();
        ElectricMeterDetailActivity detail = next(ElectricMeterDetailActivity.class);
        waitUntil("the meter detail", () -> text(detail.getWindow().getDecorView(), R.id.power_number).equals("1234.5°"));
        return detail;
    }

    @Test
    public void electricMeterPowerOffAndOn() throws Exception {
        ElectricMeterDetailActivity detail = electricMeter();
        View root = detail.getWindow().getDecorView();
        // Labels are built from the seeded meter: balance 88.5, room, and prepaid mode.
        assertEquals("剩余金额：88.5 元", text(root, R.id.power_price));
        assertEquals("房间：阳光公寓-1层-101", text(root, R.id.room_info));
        assertEquals("付费方式：预付费", text(root, R.id.pay_mode));
        assertEquals("断电", text(root, R.id.tv_electric_switch));

        click(detail, R.id.tv_electric_switch);
        dialogTap("确定");
        // The switch button's label flips once the server has answered, and the server stores
        // power_on 0.
        waitUntil("power off", () -> text(root, R.id.tv_electric_switch).equals("通电"));
        assertEquals("断电成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, device("AM1001").get("power_on").getAsInt());

        // The double-tap guard would swallow the next tap if it came at once.
        waitOutTheDoubleTapGuard();
        click(detail, R.id.tv_electric_switch);
        dialogTap("确定");
        waitUntil("power on", () -> text(root, R.id.tv_electric_switch).equals("断电"));
        assertEquals(1, device("AM1001").get("power_on").getAsInt());
    }

    @Test
    public void staffMayNeitherRechargeNorSwitchOffAMeter() throws Exception {
        // The seed's staff account has neither smart_power_prepay nor smart_power_switch.
        staffDevicesTab();
        ElectricMeterDetailActivity detail = electricMeter();
        View root = detail.getWindow().getDecorView();
        // The recharge button is disabled for staff. The power switch still asks for confirmation,
        // and only then is it refused with a toast, leaving both label and device unchanged.
        assertFalse(detail.findViewById(R.id.tv_charge).isEnabled());
        click(detail, R.id.tv_electric_switch);
        dialogTap("确定");
        waitUntil("the refusal", () -> "无通断电权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("断电", text(root, R.id.tv_electric_switch));
        assertEquals(1, device("AM1001").get("power_on").getAsInt());
    }

    @Test
    public void electricMeterRechargeShowsInTheRecords() throws Exception {
        ElectricMeterDetailActivity detail = electricMeter();
        click(detail, R.id.tv_charge);
        MeterRechargeActivity charge = next(MeterRechargeActivity.class);
        type(charge, R.id.charge_money, "50");
        click(charge, R.id.charge_type);
        dialogPick("现金");
        click(charge, R.id.tv_commit);
        waitUntil("the recharge", charge::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // The seeded balance 88.5 plus the 50 paid gives 138.5.
        assertEquals(138.5, device("AM1001").get("balance").getAsDouble(), 0.001);

        // The finished recharge screen can still be tapped under Robolectric; its title button
        // opens the recharge records.
        click(charge, R.id.tv_end_title);
        MeterRechargeRecordActivity records = next(MeterRechargeRecordActivity.class);
        View rec = row(records.findViewById(R.id.rvRecord), "现金");
        assertTrue(text(rec, R.id.tv_info).contains("50"));
    }

    /**
     * The checks run in this order: amount first, then payment method, and neither sends a
     * request. A filled form asking 20000 is refused by the server, and the balance stays at 88.5.
     */
    @Test
    public void rechargeNeedsAnAmountAndShowsTheServersRefusal() throws Exception {
        ElectricMeterDetailActivity detail = electricMeter();
        click(detail, R.id.tv_charge);
        MeterRechargeActivity charge = next(MeterRechargeActivity.class);
        click(charge, R.id.tv_commit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        waitOutTheDoubleTapGuard();
        type(charge, R.id.charge_money, "20000");
        click(charge, R.id.tv_commit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(server.state().requests().toString().contains("meterrecharge"));

        waitOutTheDoubleTapGuard();
        click(charge, R.id.charge_type);
        dialogPick("微信");
        click(charge, R.id.tv_commit);
        waitUntil("the refusal", () -> "单次充值不能超过10000元".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(charge.isFinishing());
        assertEquals(88.5, device("AM1001").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void electricMeterUsageListsTheDays() throws Exception {
        ElectricMeterDetailActivity detail = electricMeter();
        click(detail, R.id.tv_electricity_detail);
        MeterUsageDetailActivity usage = next(MeterUsageDetailActivity.class);
        RecyclerView days = usage.findViewById(R.id.rv_power_more);
        waitUntil("the usage days", () -> days.getAdapter().getItemCount() == 7);
        // counted back from today's reading 1234.5 by the usage the meter recorded (3.5 today, 5.2 yesterday)
        View today = row(days, java.time.LocalDate.now().toString());
        assertEquals("1231.0", text(today, R.id.tvnnn2));
        // Yesterday's row is counted back once more: 1231.0 − 5.2 = 1225.8.
        assertEquals("1225.8", text(row(days, java.time.LocalDate.now().minusDays(1).toString()), R.id.tvnnn2));
        // The exact request line for usage detail must have been sent.
        assertTrue(server.state().requests().contains("GET /api/m4/iotammeter/usagedetail"));
    }

    @Test
    public void electricityUsageMonthListsEveryDayInAtMostSevenChartPoints() throws Exception {
        logIn();
        // Opens the usage screen directly with the ammeter_id extra; it shows a week of rows at
        // first.
        ElectricityUsageActivity usage = IslandsTest.open(ElectricityUsageActivity.class, "ammeter_id", 1602);
        RecyclerView days = usage.findViewById(R.id.rv_power_house);
        waitUntil("the week", () -> days.getAdapter().getItemCount() == 7);
        // tv_title2 switches from the week view to the month view, which lists 30 days.
        click(usage, R.id.tv_title2);
        waitUntil("the month's days", () -> days.getAdapter().getItemCount() == 30);
        // today's row starts from today's reading 1234.5 less the 3.5 the meter recorded
        assertEquals("1231.0", text(row(days, java.time.LocalDate.now().toString()), R.id.tvnnn2));
        // The chart keeps its axis labels in a private array. Reflection reads it, and only the
        // non-null entries are counted, so unused slots do not count toward the six points.
        java.lang.reflect.Field points = LineChartView.class.getDeclaredField("XLabels");
        points.setAccessible(true);
        assertEquals(6, java.util.Arrays.stream((String[]) points.get(usage.findViewById(R.id.line_chart))).filter(java.util.Objects::nonNull).count());
    }

    @Test
    public void waterMeterRechargeAndUsage() throws Exception {
        row(devicesTab(), "智能水表").performClick();
        WaterMeterActivity meters = next(WaterMeterActivity.class);
        row(meters.findViewById(R.id.rvDevices), "WM****01").performClick();
        WaterMeterDetailActivity detail = next(WaterMeterDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // The water reading is shown with a "T" suffix, and the balance label has no currency
        // unit.
        waitUntil("the water meter", () -> text(root, R.id.power_number).equals("56.7T"));
        assertEquals("剩余金额：40.0", text(root, R.id.power_price));
        assertEquals("房间：阳光公寓-1层-101", text(root, R.id.room_info));

        click(detail, R.id.tv_charge);
        MeterRechargeActivity charge = next(MeterRechargeActivity.class);
        type(charge, R.id.charge_money, "30");
        click(charge, R.id.charge_type);
        dialogPick("支付宝");
        click(charge, R.id.tv_commit);
        waitUntil("the recharge", charge::isFinishing);
        // The seeded balance 40 plus 30 gives 70.0, and the recharge goes through the water
        // meter's own request path.
        assertEquals(70.0, device("WM1001").get("balance").getAsDouble(), 0.001);
        assertTrue(server.state().requests().contains("POST /api/m4/iotwatermeter/meterrecharge"));

        // The title's end icon opens the usage screen, which loads seven days from the water
        // meter's usage path.
        detail.findViewById(R.id.iv_end).performClick();
        MeterUsageDetailActivity usage = next(MeterUsageDetailActivity.class);
        waitUntil("the water usage", () -> ((RecyclerView) usage.findViewById(R.id.rv_power_more)).getAdapter().getItemCount() == 7);
        assertTrue(server.state().requests().contains("GET /api/m4/iotwatermeter/usagedetail"));
    }

    // ---------------- adding a lock or gateway ----------------

    /**
     * The apartment picker the add screen opened: picks 阳光公寓 and hands the choice back. The picker swaps its
     * list for a loading view until the answer arrives, so the list is looked up only once it is back.
     */
    private void pickApartment(MsAddLockOrGateWayActivity add) {
        // Must be called before anything else consumes the started screen, so that its request
        // code is recorded for returnResult.
        ApartmentResourceActivity apartments = nextFor(add, ApartmentResourceActivity.class);
        waitUntil("the apartment list", () -> apartments.findViewById(R.id.rvApartment) != null);
        // The tap goes to the row's llItem, the view that carries the click handler.
        row(apartments.findViewById(R.id.rvApartment), "阳光公寓").findViewById(R.id.llItem).performClick();
        returnResult(add, apartments);
    }

    /**
     * The room is checked before anything is sent. Then the apartment is picked through a result
     * screen, the floor from a list dialog, and the room from a second dialog that fills only
     * after the floor is chosen. The stored device is a doorlock whose room_id points at the room
     * named 102.
     */
    @Test
    public void addALockToARoomFromTheAddMenu() throws Exception {
        devicesTab();
        assertTrue(home.findViewById(R.id.add_device).isShown());
        click(home, R.id.add_device);
        popupTap("添加门锁/网关");
        dialogTap("添加门锁");
        MsAddLockOrGateWayActivity add = next(MsAddLockOrGateWayActivity.class);
        type(add, R.id.lock_code, "LOCK2001");
        click(add, R.id.ok);
        assertEquals("请选择房间", ShadowToast.getTextOfLatestToast());

        click(add, R.id.house);
        pickApartment(add);
        assertEquals("阳光公寓", text(add.getWindow().getDecorView(), R.id.house));
        click(add, R.id.floor);
        dialogPick("1楼");
        click(add, R.id.room);
        waitUntil("the rooms of the floor", () -> dialogShows("102"));
        dialogPick("102");
        click(add, R.id.ok);
        waitUntil("the lock is added", add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject lock = device("LOCK2001");
        assertEquals("doorlock", lock.get("category").getAsString());
        assertEquals("102", server.state().get("rooms", lock.get("room_id").getAsInt()).get("name").getAsString());
    }

    /**
     * The gateway form asks for a floor but not a room. Reusing LOCK1001's code is refused by the
     * server; the form stays open with its button enabled, and the server still holds a single
     * device with that code.
     */
    @Test
    public void addAGatewayTheServerRefusesKeepsTheForm() throws Exception {
        devicesTab();
        assertTrue(home.findViewById(R.id.add_device).isShown());
        click(home, R.id.add_device);
        popupTap("添加门锁/网关");
        dialogTap("添加网关");
        MsAddLockOrGateWayActivity add = next(MsAddLockOrGateWayActivity.class);
        type(add, R.id.lock_code, "LOCK1001");
        click(add, R.id.house);
        pickApartment(add);
        click(add, R.id.ok);
        assertEquals("请选择楼层", ShadowToast.getTextOfLatestToast());
        click(add, R.id.floor);
        dialogPick("1楼");
        waitOutTheDoubleTapGuard();
        click(add, R.id.ok);
        waitUntil("the refusal", () -> "该设备已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertTrue(add.findViewById(R.id.ok).isEnabled());
        assertEquals(1, server.state().where("devices", "device_code", "LOCK1001").size());
    }

    // ---------------- smoke alarms, first vendor ----------------

    private SmokeMainActivity smokeMain() throws Exception {
        // The smoke entry opens the first vendor's smoke screen.
        row(devicesTab(), "烟感").performClick();
        return next(SmokeMainActivity.class);
    }

    /** The vendor login through the app: smoke screen → login panel → vendor login → link screen. */
    private WLLinkHouseActivity wlLogin() throws Exception {
        SmokeMainActivity main = smokeMain();
        // The login panel shows while no vendor session exists.
        waitUntil("the vendor login panel", () -> main.findViewById(R.id.rlLogin).getVisibility() == View.VISIBLE);
        click(main, R.id.ydLogin);
        WeiLaiLoginActivity login = next(WeiLaiLoginActivity.class);
        click(login, R.id.login_future);
        // An empty account is refused on the device, and no vendor login request is sent.
        assertEquals("请输入未来宽带账号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.state().requests().contains("POST /firework/smoke/login"));
        type(login, R.id.future_account, "wl_demo");
        type(login, R.id.future_psd, "123456");
        click(login, R.id.login_future);
        waitUntil("the vendor login", login::isFinishing);
        return next(WLLinkHouseActivity.class);
    }

    @Test
    public void smokeVendorLoginThenMoveAnAlarmToAnotherRoom() throws Exception {
        WLLinkHouseActivity link = wlLogin();
        RecyclerView rows = link.findViewById(R.id.recycleView);
        // The seeded alarm starts out linked to room 101 and shows its linked mark.
        View linked = row(rows, "WL-SM-001");
        assertEquals("阳光公寓-1层-101", text(linked, R.id.shuidi_text));
        assertEquals(View.VISIBLE, linked.findViewById(R.id.link_status).getVisibility());

        linked.findViewById(R.id.cancel).performClick();
        dialogTap("确定");
        // Unlinking hides the cancel button as INVISIBLE, not GONE, and the server stores room_id
        // 0.
        waitUntil("unlinked", () -> row(rows, "WL-SM-001").findViewById(R.id.cancel).getVisibility() == View.INVISIBLE);
        assertEquals(0, device("WL-SM-001").get("room_id").getAsInt());

        // Tapping the room label opens a drop-down of rooms; choosing 102 links the alarm there,
        // and the server stores room_id 1002.
        row(rows, "WL-SM-001").findViewById(R.id.shuidi_text).performClick();
        popupListPick("阳光公寓-1层-102");
        waitUntil("linked to 102", () -> text(row(rows, "WL-SM-001"), R.id.shuidi_text).equals("阳光公寓-1层-102"));
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1002, device("WL-SM-001").get("room_id").getAsInt());
    }

    @Test
    public void smokeAlarmIsClearedFromItsDetail() throws Exception {
        // After the vendor login, opening the smoke entry again shows the alarm list instead of
        // the login panel.
        wlLogin();
        SmokeMainActivity main = smokeMain();
        RadioGroup floors = main.findViewById(R.id.floor_radioGroup);
        // Two floors arrive as radio buttons. The first floor's list shows first, and the second
        // floor's list holds the alarm with its warning flag.
        waitUntil("the floors", () -> floors.getChildCount() == 2);
        RecyclerView list = main.findViewById(R.id.recycleView);
        row(list, "烟感101");
        find(floors, "2层", true).performClick();
        idle();
        View alarm = row(list, "烟感201");
        assertEquals(View.VISIBLE, alarm.findViewById(R.id.warn_flag).getVisibility());
        alarm.performClick();
        SmokeDetailActivity detail = next(SmokeDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitUntil("the alarm detail", () -> text(root, R.id.runStatus).equals("运行状态：报警中"));
        click(detail, R.id.clear_warn);
        dialogTap("确定");
        // Clearing the alarm hides the clear button and sets the device's police field to "0" on
        // the server.
        waitUntil("the alarm is cleared", () -> detail.findViewById(R.id.clear_warn).getVisibility() == View.GONE);
        assertEquals("已解除报警", ShadowToast.getTextOfLatestToast());
        assertEquals("0", device("WL-SM-002").get("police").getAsString());
    }

    @Test
    public void smokeGatewaysListAndDetail() throws Exception {
        wlLogin();
        SmokeMainActivity main = smokeMain();
        // The floor buttons are used only as a sign that the screen has loaded before the gateway
        // button is tapped.
        waitUntil("the apartments", () -> ((RadioGroup) main.findViewById(R.id.floor_radioGroup)).getChildCount() > 0);
        click(main, R.id.gate_way_id);
        SmokeGateListActivity gates = next(SmokeGateListActivity.class);
        View gate = row(gates.findViewById(R.id.recycleView), "未来网关1");
        assertEquals("网关状态：在线", text(gate, R.id.device_status));
        gate.performClick();
        SmokeGateDetailActivity detail = next(SmokeGateDetailActivity.class);
        waitUntil("the gateway detail", () -> text(detail.getWindow().getDecorView(), R.id.deviceMac).equals("MAC地址：AA:BB:CC:00:00:01"));
        assertEquals("安装位置：阳光公寓", text(detail.getWindow().getDecorView(), R.id.buildTime));
    }

    // ---------------- second vendor: hosts, new devices, gateways, smoke alarms, sockets ----------------

    private AddKongKeActivity kkHost() throws Exception {
        devicesTab();
        assertTrue(home.findViewById(R.id.add_device).isShown());
        click(home, R.id.add_device);
        popupTap("控客主机");
        AddKongKeActivity add = next(AddKongKeActivity.class);
        // The add screen asks the server for the current host; it is used only once that name is
        // shown.
        waitUntil("the current host", () -> !text(add, R.id.tv_code).isEmpty());
        return add;
    }

    /** The camera stand-in (a screen of its own): types the code the scanner reads and confirms it; then the host goes back to the caller. */
    private void scan(android.app.Activity caller, String code) {
        // The caller is paused and stopped first, as the platform does when another full-screen
        // activity covers it. That is why comeBack restarts it at the end.
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(caller);
        in.callActivityOnStop(caller);
        com.znq.zbarcode.CaptureActivity camera = nextFor(caller, com.znq.zbarcode.CaptureActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) root.getChildAt(0)).setText(code);
        // The text field above is the first child of the scanner screen's layout and the confirm
        // button the second; its result is handed back before the caller resumes, as on a device.
        root.getChildAt(1).performClick();
        idle();
        returnResult(caller, camera);
        comeBack(caller);
    }

    /** The host's part when the app comes back to a stopped screen. */
    private static void comeBack(android.app.Activity a) {
        // Replays restart, start and resume in the platform's order, then idles so that work the
        // screen posts on resume, such as reloads, runs.
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnRestart(a);
        in.callActivityOnStart(a);
        in.callActivityOnResume(a);
        idle();
    }

    @Test
    public void kkHostsAreBoundByScanSwitchedAndUnbound() throws Exception {
        AddKongKeActivity add = kkHost();
        assertEquals("控客主机1", text(add, R.id.tv_code));
        // With a host bound, the add button reads "切换主机" and opens the host list.
        assertEquals("切换主机", text(add, R.id.bt_add));
        click(add, R.id.bt_add);
        SwitchZhuJiActivity hosts = next(SwitchZhuJiActivity.class);
        RecyclerView list = hosts.findViewById(R.id.my_recyclerview);
        row(list, "控客主机1");

        // The host list's title button starts the scan. A scanned host is listed as "控客主机"
        // followed by its code, and it becomes the current host.
        click(hosts, R.id.right_click);
        scan(hosts, "KK-MF-002");
        waitUntil("the new host", () -> find(list, "控客主机KK-MF-002") != null);
        assertEquals(1, device("KK-MF-002").get("current").getAsInt());

        row(list, "控客主机1").findViewById(R.id.tv_set_dangqian).performClick();
        waitUntil("the first host is current again", () -> device("KK-MF-001").get("current").getAsInt() == 1);
        // The current host's row hides its set-current button, so the list has caught up once that
        // button is GONE.
        waitUntil("the list follows", () -> row(list, "控客主机1").findViewById(R.id.tv_set_dangqian).getVisibility() == View.GONE);

        row(list, "控客主机KK-MF-002").findViewById(R.id.tv_unbind).performClick();
        dialogTap("确定");
        // Unbinding removes the device from the server, leaving a list of one.
        waitUntil("unbound", () -> device("KK-MF-002") == null);
        waitUntil("the list follows", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void kkWithoutAHostTheAddScreenScansOne() throws Exception {
        AddKongKeActivity add = kkHost();
        click(add, R.id.bt_add);
        SwitchZhuJiActivity hosts = next(SwitchZhuJiActivity.class);
        row(hosts.findViewById(R.id.my_recyclerview), "控客主机1").findViewById(R.id.tv_unbind).performClick();
        dialogTap("确定");
        // The add screen stays behind the host list and is not resumed, yet it still updates its
        // host text.
        waitUntil("the add screen hears of it", () -> text(add, R.id.tv_code).equals("无"));
        assertEquals("添加主机", text(add, R.id.bt_add));
        // Adding devices without a host is refused with a toast.
        click(add, R.id.tv_add_shebei);
        assertEquals("请先添加主机", ShadowToast.getTextOfLatestToast());

        waitOutTheDoubleTapGuard();
        // With no host bound, the add button starts the scan directly.
        click(add, R.id.bt_add);
        scan(add, "KK-MF-009");
        waitUntil("the new host", () -> text(add, R.id.tv_code).equals("控客主机KK-MF-009"));
        assertEquals(1, device("KK-MF-009").get("current").getAsInt());
    }

    @Test
    public void kkAScannedHostIsBoundOnceThoughTheAddScreenComesBackAgain() throws Exception {
        // Removes the seeded host first, so the add screen starts with no host.
        server.state().remove("devices", device("KK-MF-001").get("id").getAsInt());
        AddKongKeActivity add = kkHost();
        click(add, R.id.bt_add);
        scan(add, "KK-MF-009");
        waitUntil("the new host", () -> text(add, R.id.tv_code).equals("控客主机KK-MF-009"));
        // Counts current-host queries before going back, so the wait below can tell when the query
        // made on return has arrived.
        long queries = server.state().requests().stream().filter(r -> r.startsWith("GET /api/mainframe/currentMainframe")).count();
        HousingTest.backTo(add);
        // Also waits until no HTTP call is still running, so a bind caused by that answer would
        // already be counted.
        waitUntil("the query on return", () -> server.state().requests().stream().filter(r -> r.startsWith("GET /api/mainframe/currentMainframe")).count() > queries
                && calls().runningCallsCount() == 0);
        // Exactly one bind request, even though the add screen asked for the current host again.
        assertEquals(1, server.state().requests().stream().filter(r -> r.startsWith("POST /api/mainframe/addmainframe")).count());
    }

    @Test
    public void kkTheAddScreenStopsListeningWhenClosed() throws Exception {
        AddKongKeActivity add = kkHost();
        add.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(add);
        // After finish and onDestroy, no receiver for this broadcast action remains registered.
        assertTrue(org.robolectric.Shadows.shadowOf(add.getApplication()).getReceiversForIntent(new android.content.Intent("jason.broadcast.action")).isEmpty());
    }

    private KongKeXinSheBeiActivity kkNewDevices() throws Exception {
        AddKongKeActivity add = kkHost();
        click(add, R.id.tv_add_shebei);
        return next(KongKeXinSheBeiActivity.class);
    }

    @Test
    public void kkNewSocketIsAllocatedToARoom() throws Exception {
        KongKeXinSheBeiActivity devices = kkNewDevices();
        View type = row(devices.findViewById(R.id.my_recyclerview), "智能插座（数量1个）");
        android.widget.GridView grid = type.findViewById(R.id.mygrid);
        // Clicks the first cell of the type's grid through a freshly built view; the position and
        // id are both 0.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        SheBeiFenPeiActivity allot = next(SheBeiFenPeiActivity.class);
        waitUntil("the device", () -> text(allot, R.id.et_name).equals("智能插座"));
        assertEquals("所属网关：控客网关1", text(allot, R.id.tv_wangguan));
        click(allot, R.id.bt_save);
        // Saving needs an apartment first and then a room, each refused with its own toast.
        assertEquals("请选择公寓", ShadowToast.getTextOfLatestToast());

        click(allot, R.id.ll_choose);
        KkSelectActivity apartments = nextFor(allot, KkSelectActivity.class);
        row(apartments.findViewById(R.id.recycleView), "阳光公寓").performClick();
        returnResult(allot, apartments);
        assertEquals("公寓名称：阳光公寓", text(allot, R.id.tv_add_shebei));
        waitOutTheDoubleTapGuard();
        click(allot, R.id.bt_save);
        assertEquals("请选择房间", ShadowToast.getTextOfLatestToast());

        click(allot, R.id.tv_room_name);
        // The floor screen starts the room screen for its own result. Results go back from the
        // inside out: rooms to floors, then floors to the allot screen.
        KkSelectActivity floors = nextFor(allot, KkSelectActivity.class);
        row(floors.findViewById(R.id.recycleView), "1层").performClick();
        KkSelectActivity rooms = nextFor(floors, KkSelectActivity.class);
        row(rooms.findViewById(R.id.recycleView), "102").performClick();
        returnResult(floors, rooms);
        returnResult(allot, floors);
        assertEquals("房间名称：102", text(allot, R.id.tv_room_name));
        // Nothing has been sent before the final save.
        assertFalse(server.state().requests().contains("POST /api/device/distribute/room"));
        waitOutTheDoubleTapGuard();
        click(allot, R.id.bt_save);
        waitUntil("the socket is allocated", allot::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        // The socket ends up in room 1002, the room named 102.
        assertEquals(1002, device("KK-SK-001").get("room_id").getAsInt());
    }

    @Test
    public void kkNewSocketIsRenamedIntoAPublicAreaAndLeavesTheNewDevices() throws Exception {
        KongKeXinSheBeiActivity devices = kkNewDevices();
        RecyclerView list = devices.findViewById(R.id.my_recyclerview);
        android.widget.GridView grid = row(list, "智能插座（数量1个）").findViewById(R.id.mygrid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        SheBeiFenPeiActivity allot = next(SheBeiFenPeiActivity.class);
        waitUntil("the device", () -> text(allot, R.id.et_name).equals("智能插座"));
        type(allot, R.id.et_name, "走廊插座");
        click(allot, R.id.ll_choose);
        KkSelectActivity apartments = nextFor(allot, KkSelectActivity.class);
        row(apartments.findViewById(R.id.recycleView), "阳光公寓").performClick();
        returnResult(allot, apartments);
        // The public-area type asks for a zone name instead of a room.
        find(allot.findViewById(R.id.customer_types), "公共区域", true).performClick();
        type(allot, R.id.et_public_name, "二楼走廊");
        waitOutTheDoubleTapGuard();
        click(allot, R.id.bt_save);
        waitUntil("the socket is allocated", allot::isFinishing);
        JsonObject socket = device("KK-SK-001");
        assertEquals("走廊插座", socket.get("name").getAsString());
        assertEquals("二楼走廊", socket.get("public_zone").getAsString());
        // The new-devices list was left behind the allot screen; resuming it reloads it, and the
        // only new device is now allocated.
        comeBack(devices);
        waitUntil("the new devices list follows", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void kkGatewayIsRenamedAndSearchesForDevices() throws Exception {
        KongKeXinSheBeiActivity devices = kkNewDevices();
        click(devices, R.id.right_click);
        KongkeNewEquipmentActivity gateways = next(KongkeNewEquipmentActivity.class);
        RecyclerView list = gateways.findViewById(R.id.recycleView_list);
        View gw = row(list, "网关名称：控客网关1");
        assertEquals("在线", text(gw, R.id.tv_wang_state));
        gw.performClick();
        EditWangGuanActivity edit = next(EditWangGuanActivity.class);
        // A name that is only whitespace is refused like an empty one.
        type(edit, R.id.et_name, " ");
        click(edit, R.id.right_click);
        assertEquals("请输入网关名称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "一楼网关");
        click(edit, R.id.right_click);
        waitUntil("renamed", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("一楼网关", device("KK-GW-001").get("name").getAsString());

        // The gateway row is still in the list that the rename screen returned to.
        gw.findViewById(R.id.bt_auto).performClick();
        waitUntil("the search starts", () -> "网关已开始组网".equals(ShadowToast.getTextOfLatestToast()));
        SouSuoSheBeiActivity search = next(SouSuoSheBeiActivity.class);
        assertTrue(server.state().requests().contains("GET /api/mainframe/networking"));
        assertTrue(text(search, R.id.tv_name).startsWith("控客网关1"));
        // The add button cannot be clicked while the search runs.
        assertFalse(search.findViewById(R.id.bt_add).isClickable());
        // Advances the main looper clock by 121 seconds, after which the search's countdown text
        // reads zero seconds.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
        assertEquals("搜索完成（0s)", text(search, R.id.tv_time));
        click(search, R.id.bt_add);
        // the search found the smoke alarm in pairing mode near the gateway: a new device to allocate
        row(next(KongKeXinSheBeiActivity.class).findViewById(R.id.my_recyclerview), "烟感（数量1个）");
    }

    /**
     * On the first vendor's smoke screen, the vendor spinner is reached by climbing two parents up
     * from its selected label. Choosing item 1 stores device_smoke 1 in share_data and opens the
     * second vendor's smoke list.
     */
    private KongKeYanGanActivity kkSmokes() throws Exception {
        SmokeMainActivity wl = smokeMain();
        android.widget.Spinner vendors = (android.widget.Spinner) find(wl.getWindow().getDecorView(), "未来烟感", true).getParent().getParent();
        vendors.setSelection(1);
        idle();
        assertEquals(1, app().getSharedPreferences("share_data", 0).getInt("device_smoke", 0));
        return next(KongKeYanGanActivity.class);
    }

    @Test
    public void kkSmokeAlarmDetailShowsAlarmsAndIsRemoved() throws Exception {
        KongKeYanGanActivity smokes = kkSmokes();
        RadioGroup floors = smokes.findViewById(R.id.floor_radioGroup);
        waitUntil("the floors", () -> floors.getChildCount() == 2);
        // The first floor's list (empty) is answered before the second floor is asked for.
        waitUntil("the first floor's answer", () -> calls().runningCallsCount() == 0);
        // The floor label carries its alarm count.
        find(floors, "2层(1)", true).performClick();
        idle();
        View alarm = row(smokes.findViewById(R.id.recycleView), "阳光公寓-2层-201");
        assertEquals("设备号：控客烟感", text(alarm, R.id.shebei_num));
        alarm.performClick();
        KongkeYanGanDetailsActivity detail = next(KongkeYanGanDetailsActivity.class);
        waitUntil("the alarm records", () -> shows(detail.findViewById(R.id.rvTrace), "烟雾报警"));
        assertEquals("设备号：KK-SM-001", text(detail, R.id.tv_shebei));
        assertEquals("房间号：阳光公寓-2层-201", text(detail, R.id.tv_room));
        click(detail, R.id.right_click);
        dialogTap("确定");
        waitUntil("removed", detail::isFinishing);
        // Removing the alarm sets its room_id on the server back to 0 and closes the detail.
        assertEquals(0, device("KK-SM-001").get("room_id").getAsInt());
    }

    @Test
    public void kkSocketPowerLimitIsSavedAndCheckedByTheCloud() throws Exception {
        KongKeYanGanActivity smokes = kkSmokes();
        click(smokes, R.id.right_click);
        SetChaZuoActivity socket = next(SetChaZuoActivity.class);
        // The hint comes from the host's saved settings, so the form is used only once it has
        // arrived.
        waitUntil("the settings", () -> "大于2200w报警".equals(String.valueOf(((TextView) socket.findViewById(R.id.tv_warn)).getHint())));
        click(socket, R.id.right_click);
        // An empty threshold is refused on the device; 5000 is sent and refused by the server, and
        // the screen stays open.
        assertEquals("请输入功率阀值", ShadowToast.getTextOfLatestToast());
        type(socket, R.id.tv_warn, "5000");
        click(socket, R.id.right_click);
        waitUntil("the cloud's refusal", () -> "最大功率应在1到4000瓦之间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(socket.isFinishing());
        type(socket, R.id.tv_warn, "1500");
        ((android.widget.CheckBox) socket.findViewById(R.id.cb_set)).setChecked(false);
        // With the box above unchecked, the settings are saved and stored on the host as strings:
        // "1500" and "0".
        click(socket, R.id.right_click);
        waitUntil("saved", socket::isFinishing);
        JsonObject power = device("KK-MF-001").getAsJsonObject("socket_power");
        assertEquals("1500", power.get("overloadPowerValue").getAsString());
        assertEquals("0", power.get("powerOnResume").getAsString());
    }

    @Test
    public void roomUsageListsTheRoomsDays() throws Exception {
        logIn();
        // Opens the room's usage directly with the room id and the flag extra.
        RoomUserDianActivity room = IslandsTest.open(RoomUserDianActivity.class, "id", 1001, "flag", "kk_socket");
        // today the room's meter AM1001 recorded 3.5
        assertEquals("3.5", text(row(room.findViewById(R.id.rv_power_more), java.time.LocalDate.now().toString()), R.id.tvnnn2));
        // The title button opens the usage analysis, where yesterday's row shows 5.2.
        click(room, R.id.right_click);
        UserDianFenxiActivity more = next(UserDianFenxiActivity.class);
        assertEquals("5.2", text(row(more.findViewById(R.id.rv_power_more), java.time.LocalDate.now().minusDays(1).toString()), R.id.tvnnn2));
    }

    // ---------------- linking the lock/water-meter vendor's rooms ----------------

    /** What the browser does when the user taps the vendor page's grant button: sends the form. */
    private static String get(String url) throws Exception {
        // A plain GET that reads the whole body as UTF-8 and closes the stream. A failing HTTP
        // status makes getInputStream throw, which fails the test.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Path: the add menu's link entry opens the link screen, which asks to log in when no vendor
     * login is held. The login screen loads the vendor page for the app's user, and the grant is
     * sent from outside the app. The page's finish at the callback address closes the login
     * screen. Back on the link screen, vendor room 102 is linked to the local room 102, which the
     * server records with room_id 1002.
     */
    @Test
    public void ydVendorLoginThenLinkAVendorRoomToALocalRoom() throws Exception {
        devicesTab();
        assertTrue(home.findViewById(R.id.add_device).isShown());
        click(home, R.id.add_device);
        popupTap("关联设备");
        YdLinkHouseActivity link = next(YdLinkHouseActivity.class);
        waitUntil("the login prompt", () -> dialogShows("未获取到您的登录信息，是否登录？"));
        dialogTap("确定");
        YunDingLoginActivity login = next(YunDingLoginActivity.class);
        android.webkit.WebView web = login.findViewById(R.id.webview);
        String page = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        String user = String.valueOf(com.dalvabex.xiaoshuidi.application.MyApp.sUser.user);
        // The page URL carries the app user's id, the same id the grant request below sends.
        assertEquals(server.baseUrl() + "/pages/yunding/login?userId=" + user, page);
        assertTrue(get(page).contains("云丁账号授权"));
        get(server.baseUrl() + "/pages/yunding/grant?user=" + user);
        // The vendor's page then goes to the app's callback address.
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "https://api.release.example/api/grant_back");
        // The login screen closes only after the finished-page callback above, with a success
        // toast.
        waitUntil("the grant is confirmed", login::isFinishing);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());

        // The link screen was behind the login screen; resuming it loads the vendor's rooms.
        comeBack(link);
        RecyclerView rooms = link.findViewById(R.id.recycleView);
        View vendorRoom = row(rooms, "102");
        vendorRoom.findViewById(R.id.shuidi_text).performClick();
        popupListPick("阳光公寓-1层-102");
        // The linked mark shows once the server has stored the link.
        waitUntil("linked", () -> row(rooms, "102").findViewById(R.id.link_status).getVisibility() == View.VISIBLE);
        assertEquals("阳光公寓-1层-102", text(row(rooms, "102"), R.id.shuidi_text));
        JsonObject l = server.state().first("vendor_links", "third_room_id", "YD-R-102");
        assertEquals("1002", l.get("room_id").getAsString());
    }
}
