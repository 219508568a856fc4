/*
 * Drives the work-order screens end to end and checks each outcome in the server's stored records
 * and request log. The helpers find and tap views by their visible text across every window,
 * including dialogs and popups. Each tap idles the main looper, so clicks, dialogs and list loads
 * settle before the next step. Tests build on one another's helpers: openList logs in and opens a
 * tile's list, openDetail opens one order from it, and openAdd opens the create form. Server
 * failures are arranged with failNext just before the action they should hit.
 */
package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.PictureActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.AddWorkOrderActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.EditWorkActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.WorkOrderActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.WorkOrderBillActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.WorkOrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Work orders — list by type, create (tenant, internal), detail (assign, delete, photos), mark, finish, bill. */
public class WorkOrdersTest extends AppTest {

    // ---------------------------------------------------------------- helpers

    /** Every window's root view (activities, dialogs, popups), the newest last. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        // WindowManagerGlobal is a hidden framework class, so reflection reads its mViews list of
        // attached root views. The copy lets callers filter it without changing the framework's
        // own list. Any reflection failure becomes a RuntimeException, which fails the test.
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Depth-first and pre-order. An invisible view is skipped together with all its children, so
     * hidden screens never match. The first match wins, and null means none was found.
     */
    static View find(View root, Predicate<View> p) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (p.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), p);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** False for the window of an activity that has finished (its window stays until it is destroyed). */
    static boolean live(View root) {
        // Decor views carry an mWindow field. A root without the field counts as live. So does one
        // whose window context is not an Activity, or one whose Activity is not finishing.
        try {
            java.lang.reflect.Field f = root.getClass().getDeclaredField("mWindow");
            f.setAccessible(true);
            Object window = f.get(root);
            Object context = window == null ? null : window.getClass().getMethod("getContext").invoke(window);
            return !(context instanceof Activity) || !((Activity) context).isFinishing();
        } catch (NoSuchFieldException e) {
            return true;   // a popup's root
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The shown view with this text in the newest window that has one. */
    static View withText(String text) {
        // Finished activities' windows are dropped first, because they stay attached until
        // destroyed and could still show the same text.
        List<View> w = windows();
        w.removeIf(root -> !live(root));
        // Searches from the newest window down, so text in a dialog wins over the same text on the
        // screen under it.
        for (int i = w.size() - 1; i >= 0; i--) {
            // A TextView matches on its text, or on its hint when it is empty. This lets an
            // unfilled field be found by its prompt.
            View v = find(w.get(i), x -> x instanceof TextView && (text.contentEquals(((TextView) x).getText())
                    || ((TextView) x).length() == 0 && ((TextView) x).getHint() != null && text.contentEquals(((TextView) x).getHint())));
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the row or button showing this text, as a finger would (list rows through their list). */
    static void tap(String text) {
        // Looks the view up again after waiting, because the list may have been rebuilt between
        // the check and now.
        waitUntil("\"" + text + "\" on screen", () -> withText(text) != null);
        View v = withText(text);
        // Walks up from the text toward the root. At each step the parent is checked for being a
        // list before the child is checked for being clickable. So a row directly inside an
        // AdapterView is tapped as a list item, even if the row has its own listener. For example,
        // text, then row, then ListView gives performItemClick at the row's position.
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View parent = (View) c.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            // A clickable view below any list means this is a plain button, so the search stops
            // and falls through to performClick.
            if (c.hasOnClickListeners() || c.isClickable()) break;
            v = parent;
        }
        // Starts again at the text itself and clicks the nearest ancestor that is clickable or has
        // a listener. Reaching the root without one fails the test.
        for (View c = withText(text); c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners() || c.isClickable()) {
                c.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap at \"" + text + "\"");
    }

    /**
     * Opens a list over the window {@code over} (opening again until its choices have arrived from the
     * server) and taps the choice showing this text.
     */
    static void pick(View over, Runnable open, String choice) {
        // Each try reopens the list and idles, then accepts the choice only in a window newer than
        // over, since windows are listed newest last. A field in over that already shows the same
        // text does not count.
        waitUntil("the choice " + choice, () -> {
            open.run();
            shadowOf(Looper.getMainLooper()).idle();
            View shown = withText(choice);
            if (shown != null && windows().indexOf(shown.getRootView()) > windows().indexOf(over)) {
                return true;
            }
            try {
                waitOutTheDoubleTapGuard();   // not yet: tap again later (ViewUtil drops a tap within 2 s of the last one)
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return false;
        });
        tap(choice);
    }

    /** Types into a text field, or into the first text field inside a compound view. */
    static void enter(View root, int id, String text) {
        // Fails with the resource name when the id is missing. An EditText is a TextView, so a
        // plain field is used directly. A compound view is searched depth-first for its first
        // visible EditText.
        View v = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        View field = v instanceof TextView ? v : find(v, x -> x instanceof EditText);
        ((TextView) field).setText(text);
        // Lets work that the text change posts on the main looper run before the next step reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void pause() {
        try {
            Thread.sleep(600);   // ButterKnife and ViewUtil.isFastClickToClick(view) ignore a tap that comes too fast
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs in, taps the given home tile and returns the work-order list it opens.
     */
    private WorkOrderActivity openList(int tile) {
        HomePageActivity home = logIn();
        click(home, tile);
        return next(WorkOrderActivity.class);
    }

    /**
     * The first view with id recycleView found under the pager, searched depth-first from it.
     */
    private static RecyclerView firstTab(WorkOrderActivity list) {
        return list.findViewById(R.id.viewpager).findViewById(R.id.recycleView);
    }

    /** Opens the list of a tile, on the tab that shows orders in this state (1 to assign, 2 in progress, 3 done). */
    private WorkOrderActivity openList(int tile, int tab) {
        // Tab 1 is the one shown on opening, so it needs no tap. Any tab above 1 other than 2 taps
        // the third label.
        WorkOrderActivity list = openList(tile);
        if (tab > 1) {
            tap(tab == 2 ? "处理中" : "已完成");
        }
        return list;
    }

    private WorkOrderDetailActivity openDetail(int tile, int tab, String rowText) {
        openList(tile, tab);
        tap(rowText);
        WorkOrderDetailActivity d = next(WorkOrderDetailActivity.class);
        // The detail counts as loaded once rent_room holds either the apartment name or a dash.
        waitUntil("the detail", () -> text(root(d), R.id.rent_room).contains("阳光公寓") || text(root(d), R.id.rent_room).contains("-"));
        return d;
    }

    /**
     * Reads the order straight from the server's store by id. It is null once the order is
     * deleted, as the delete test checks.
     */
    private JsonObject order(int id) {
        return server.state().get("worktickets", id);
    }

    /**
     * Requests are logged as "METHOD path" and compared exactly. So a path with a query string
     * added would not be counted.
     */
    private int count(String method, String path) {
        return (int) server.state().requests().stream().filter(r -> r.equals(method + " " + path)).count();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void repairTileListsTheRepairOrdersWaitingForAssignment() throws Exception {
        WorkOrderActivity list = openList(R.id.go_paidan1);
        RecyclerView rv = firstTab(list);
        waitUntil("the first tab's orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        screenshot(list, "work_order_list");
        // The repair tile's first tab holds exactly one order, the tenant's one that is still
        // waiting for assignment.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertNotNull(withText("租客：李租客  13900000001"));
        assertNotNull(withText("待分配"));
    }

    @Test
    public void tenantOrderIsCreatedForTheRoomOfTheTenantsContract() {
        WorkOrderActivity list = openList(R.id.go_paidan1);
        waitUntil("ticket types", () -> firstTab(list).getAdapter().getItemCount() > 0);
        // right_pic is the list's add button, and it opens the create form.
        list.findViewById(R.id.right_pic).performClick();
        AddWorkOrderActivity add = next(AddWorkOrderActivity.class);
        click(add, R.id.rb_tenant);
        enter(root(add), R.id.mcv_name, "李租客");
        enter(root(add), R.id.mcv_phone, "13900000001");
        // The room choices appear in a list over the add form. pick reopens it until they have
        // arrived from the server.
        pick(root(add), add.findViewById(R.id.mcv_room)::performClick, "阳光公寓-1层-101");
        enter(root(add), R.id.etRemarks, "空调不制冷");
        add.findViewById(R.id.tv_end_title).performClick();
        waitUntil("the order is saved", add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject w = server.state().first("worktickets", "content", "空调不制冷");
        // Room 1001 is the room the server links to this tenant's contract, chosen through the
        // room pick.
        assertEquals(1001, w.get("room_id").getAsInt());
        assertEquals("tenant", w.get("ticket_source").getAsString());
    }

    @Test
    public void anotherTenantsPhoneClearsTheRoomPickedForTheFirst() {
        AddWorkOrderActivity add = openAdd();
        click(add, R.id.rb_tenant);
        enter(root(add), R.id.mcv_name, "李租客");
        enter(root(add), R.id.mcv_phone, "13900000001");
        pick(root(add), add.findViewById(R.id.mcv_room)::performClick, "阳光公寓-1层-101");
        // A new name and phone for a second tenant must drop the room picked for the first.
        // Submitting then stops in the app with a toast, and no POST reaches the server.
        enter(root(add), R.id.mcv_name, "周租客");
        enter(root(add), R.id.mcv_phone, "13900000002");
        enter(root(add), R.id.etRemarks, "空调不制冷");
        add.findViewById(R.id.tv_end_title).performClick();
        assertEquals("请选择房间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("POST", "/api/v2/worktickets"));
    }

    @Test
    public void internalOrderIsCreatedForTheRoomPickedInTheRoomDialog() {
        WorkOrderActivity list = openList(R.id.go_paidan2, 2);
        tap("房间：阳光公寓-1层-102");   // wait for the list (it brings the ticket types the add button needs), then come back
        next(WorkOrderDetailActivity.class).finish();
        list.findViewById(R.id.right_pic).performClick();
        AddWorkOrderActivity add = next(AddWorkOrderActivity.class);
        click(add, R.id.rb_internal);
        click(add, R.id.mcv_room);
        // Clicking the room field for an internal order opens a dialog, which is the newest
        // window.
        View dialog = windows().get(windows().size() - 1);
        String[] picks = {"集中房源", "杭州市", "西湖区", "阳光公寓", "1层", "阳光公寓-1层-102"};
        int[] fields = {R.id.mcv_type, R.id.mcv_city, R.id.mcv_district, R.id.mcv_apartment, R.id.mcv_floor, R.id.mcv_room};
        for (int i = 0; i < picks.length; i++) {   // each level's choices arrive after the level above was picked
            pick(dialog, dialog.findViewById(fields[i])::performClick, picks[i]);
        }
        // Confirm copies the dialog's choices into the form. The idle lets that finish before the
        // remarks are typed.
        dialog.findViewById(R.id.mctv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enter(root(add), R.id.etRemarks, "公共区域保洁");
        add.findViewById(R.id.tv_end_title).performClick();
        waitUntil("the order is saved", add::isFinishing);
        JsonObject w = server.state().first("worktickets", "content", "公共区域保洁");
        assertEquals(1002, w.get("room_id").getAsInt());
        // Ticket type 2 comes from the tile this list was opened from.
        assertEquals(2, w.get("ticket_type").getAsInt());
        assertEquals("internal", w.get("ticket_source").getAsString());
    }

    @Test
    public void detailAssignsTheOrderToAStaffMember() throws Exception {
        WorkOrderDetailActivity d = openDetail(R.id.go_paidan1, 1, "租客：李租客  13900000001");
        // Drops any prefix up to the first 维修. So the text equals 维修 only when it contains 维修 and
        // nothing follows it. For example, "类型：维修" becomes "维修".
        assertEquals("维修", text(root(d), R.id.service_type).replaceAll(".*?维修", "维修"));
        click(d, R.id.fenpei);
        tap("张管家");
        waitUntil("the new record", () -> withText("指派给 张管家") != null);
        screenshot(d, "work_order_detail");
        // Assigning stores the chosen staff member's id, 9, on the order and moves its status from
        // waiting to 1.
        assertEquals(9, order(1101).get("service_id").getAsInt());
        assertEquals(1, order(1101).get("status").getAsInt());
    }

    @Test
    public void detailDeletesTheOrderAfterConfirmation() {
        WorkOrderDetailActivity d = openDetail(R.id.go_paidan1, 1, "租客：李租客  13900000001");
        // On the detail, tv_end_title asks for confirmation first. The idle lets the dialog appear
        // before its button is tapped.
        d.findViewById(R.id.tv_end_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("确定");
        waitUntil("the screen closes", d::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(order(1101));
    }

    @Test
    public void deleteConfirmedWhenTheDetailDidNotLoadKeepsTheScreen() {
        openList(R.id.go_paidan1, 1);
        // Makes only the next detail GET fail with a 500, so the screen opens without its data.
        server.state().failNext("GET", "/api/v2/worktickets/1101", 500, "服务器错误");
        tap("租客：李租客  13900000001");
        WorkOrderDetailActivity d = next(WorkOrderDetailActivity.class);
        waitUntil("the failed detail", () -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        d.findViewById(R.id.tv_end_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("确定");
        // Deleting after the detail failed to load leaves both the screen and the server's order
        // in place.
        assertFalse(d.isFinishing());
        assertNotNull(order(1101));
    }

    @Test
    public void photosPickedFromAFileAreUploadedAndAttached() throws Exception {
        WorkOrderDetailActivity d = openDetail(R.id.go_paidan2, 2, "房间：阳光公寓-1层-102");
        // Granted ahead of time so the picker goes straight to its choices instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);   // the user allowed it
        click(d, R.id.mcv_add_attachment);
        PictureActivity pics = next(PictureActivity.class);
        RecyclerView grid = pics.findViewById(R.id.rv_list);
        // The grid is not laid out on its own here. A measure and a layout of 600 by 600 create
        // its children, so getChildAt(0) exists to be tapped.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap("相册");
        // Robolectric records the activity started for a result instead of running it. The test
        // checks that it is a picker and answers it below.
        Intent pick = shadowOf(pics).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Writes a real 40 by 30 PNG so its file length can be compared with the size the server
        // records for the upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leak.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(pics).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil("the upload", () -> server.state().list("pictures").size() == 1);
        waitUntil("the new tile", () -> grid.getAdapter().getItemCount() == 2);
        pics.findViewById(R.id.tv_end_title).performClick();
        // Robolectric does not pass one activity's result to another. The detail gets the result
        // code and intent that PictureActivity set when it closed.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, shadowOf(pics).getResultCode(), shadowOf(pics).getResultIntent());
        waitUntil("the attachment", () -> order(1102).getAsJsonArray("pictures").size() == 1);
        int id = server.state().list("pictures").get(0).get("id").getAsInt();
        // The order keeps its pictures as id strings. The one id must be the upload's, and the
        // stored size must equal the file's length.
        assertEquals(String.valueOf(id), order(1102).getAsJsonArray("pictures").get(0).getAsString());
        assertEquals(photo.length(), server.state().get("pictures", id).get("size").getAsLong());
    }

    @Test
    public void markAddsARemarkToTheOrdersRecords() {
        WorkOrderDetailActivity d = openDetail(R.id.go_paidan2, 2, "房间：阳光公寓-1层-102");
        click(d, R.id.tv_mark);
        EditWorkActivity edit = next(EditWorkActivity.class);
        // The same edit screen serves both marking and finishing. Its tip text tells which mode it
        // was opened in.
        assertEquals("请输入标记内容", text(root(edit), R.id.tv_tip));
        enter(root(edit), R.id.et_remark, "已联系保洁阿姨");
        edit.findViewById(R.id.tv_end_title).performClick();
        waitUntil("saved", edit::isFinishing);
        // Hands the edit screen's result back to the detail, which then reloads and shows the new
        // record.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitUntil("the record", () -> withText("标记\n 备注：已联系保洁阿姨") != null);
        assertEquals("已联系保洁阿姨", order(1102).get("remark").getAsString());
    }

    @Test
    public void finishClosesTheOrder() {
        WorkOrderDetailActivity d = openDetail(R.id.go_paidan2, 2, "房间：阳光公寓-1层-102");
        click(d, R.id.tv_finish_work_order);
        EditWorkActivity edit = next(EditWorkActivity.class);
        assertEquals("请输入结束内容", text(root(edit), R.id.tv_tip));
        edit.findViewById(R.id.tv_end_title).performClick();
        waitUntil("saved", edit::isFinishing);
        // Forwarding the finish screen's own result code makes the detail close. On the server the
        // order's status becomes 3.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, shadowOf(edit).getResultCode(), null);
        assertTrue(d.isFinishing());
        assertEquals(3, order(1102).get("status").getAsInt());
    }

    @Test
    public void billOfAFinishedOrderIsPaidIntoTheCashFlow() {
        // The complaint tile's done tab lists the finished order 1103, so only the bill action
        // should be offered.
        WorkOrderDetailActivity d = openDetail(R.id.tv_complain, 3, "租客：周租客  13900000002");
        waitUntil("the bill button", () -> d.findViewById(R.id.tv_work_order_bill).isShown());
        for (int id : new int[] {R.id.fenpei_buttom, R.id.tv_mark, R.id.tv_finish_work_order}) {
            assertFalse("a finished order offers " + text(root(d), id), d.findViewById(id).isShown());
        }
        click(d, R.id.tv_work_order_bill);
        WorkOrderBillActivity bill = next(WorkOrderBillActivity.class);
        android.support.v4.view.ViewPager pager = bill.findViewById(R.id.view_pager);
        tap("添加账单并收款");
        // The tap moves the pager to its second page, and the amount and payment fields are read
        // from that child.
        View page = pager.getChildAt(1);
        enter(page, R.id.mcv_amount, "150");
        enter(page, R.id.mcv_serial_number, "WX0001");
        page.findViewById(R.id.mcv_payment_type).performClick();
        tap("微信");
        // The cash-flow count before saving, so exactly one new entry can be checked afterwards.
        int flows = server.state().list("moneyflows").size();
        bill.findViewById(R.id.tv_end_title).performClick();
        waitUntil("saved", bill::isFinishing);
        // The bill is stored as the first entry of the order's orders array, holding the amount
        // and the payment method.
        JsonObject o = order(1103).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(150, o.get("pay_amount").getAsInt());
        assertEquals("wechat", o.get("pay_method").getAsString());
        assertEquals(flows + 1, server.state().list("moneyflows").size());
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitUntil("the amount on the detail", () -> d.findViewById(R.id.mcv_amount).isShown());
    }

    // ---------------------------------------------------------------- rules and error paths

    private AddWorkOrderActivity openAdd() {
        // Waits for the first tab's orders before tapping add, so the form opens with data from
        // the list.
        WorkOrderActivity list = openList(R.id.go_paidan1);
        waitUntil("ticket types", () -> firstTab(list).getAdapter().getItemCount() > 0);
        list.findViewById(R.id.right_pic).performClick();
        return next(AddWorkOrderActivity.class);
    }

    @Test
    public void newOrderNeedsTheTenantsNameOrARoomAndATenantWithoutContractHasNoRoom() throws Exception {
        AddWorkOrderActivity add = openAdd();
        click(add, R.id.rb_tenant);
        enter(root(add), R.id.mcv_phone, "13700000000");
        // A phone with no contract gets a toast from the lookup, and no room is filled in.
        waitUntil("the lookup", () -> "该用户无租务合同".equals(ShadowToast.getTextOfLatestToast()));
        enter(root(add), R.id.etRemarks, "门锁坏了");
        add.findViewById(R.id.tv_end_title).performClick();
        // With no name, a tenant order is refused in the app before any request is sent.
        assertEquals("请填写租客姓名", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3100);   // the submit button takes one tap in 3 s
        click(add, R.id.rb_internal);
        add.findViewById(R.id.tv_end_title).performClick();
        // Switching to internal still fails without a room. Neither create endpoint is ever
        // called.
        assertEquals("请选择房间", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, count("POST", "/api/v2/worktickets") + count("POST", "/api/v4/add_internal_worktickets"));
    }

    @Test
    public void serverErrorOnATenantOrderShowsTheNoPermissionMessage() {
        AddWorkOrderActivity add = openAdd();
        click(add, R.id.rb_tenant);
        enter(root(add), R.id.mcv_name, "李租客");
        enter(root(add), R.id.mcv_phone, "13900000001");
        pick(root(add), add.findViewById(R.id.mcv_room)::performClick, "阳光公寓-1层-101");
        enter(root(add), R.id.etRemarks, "空调不制冷");
        int before = server.state().list("worktickets").size();
        // The next create POST fails with a 500. The app shows its own message instead of the
        // server's, stays open and adds no order.
        server.state().failNext("POST", "/api/v2/worktickets", 500, "服务器错误");
        add.findViewById(R.id.tv_end_title).performClick();
        waitUntil("the answer", () -> "无提交权限或提交信息错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(before, server.state().list("worktickets").size());
    }

    @Test
    public void markNeedsARemarkAndARefusedFinishKeepsTheOrderOpen() {
        WorkOrderDetailActivity d = openDetail(R.id.go_paidan2, 2, "房间：阳光公寓-1层-102");
        click(d, R.id.tv_mark);
        EditWorkActivity mark = next(EditWorkActivity.class);
        // An empty mark is refused with a toast before any PATCH is sent.
        mark.findViewById(R.id.tv_end_title).performClick();
        assertEquals("请输入标记内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("PATCH", "/api/v2/worktickets/1102"));
        mark.finish();
        // Waits out the tap guard before the next button, or the finish tap would be dropped.
        pause();
        click(d, R.id.tv_finish_work_order);
        EditWorkActivity finish = next(EditWorkActivity.class);
        // The server refuses the next PATCH with a 400 and its own message. The finish screen
        // stays open and the order's status stays 1.
        server.state().failNext("PATCH", "/api/v2/worktickets/1102", 400, "工单已被他人处理");
        finish.findViewById(R.id.tv_end_title).performClick();
        waitUntil("the server's message", () -> "工单已被他人处理".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(finish.isFinishing());
        assertEquals(1, order(1102).get("status").getAsInt());
    }

    @Test
    public void billNeedsAnAmountAndAPaymentNeedsAMethod() {
        WorkOrderDetailActivity d = openDetail(R.id.tv_complain, 3, "租客：周租客  13900000002");
        waitUntil("the bill button", () -> d.findViewById(R.id.tv_work_order_bill).isShown());
        click(d, R.id.tv_work_order_bill);
        WorkOrderBillActivity bill = next(WorkOrderBillActivity.class);
        // Submitting an empty bill is refused with the amount prompt.
        bill.findViewById(R.id.tv_end_title).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        android.support.v4.view.ViewPager pager = bill.findViewById(R.id.view_pager);
        tap("添加账单并收款");
        enter(pager.getChildAt(1), R.id.mcv_amount, "150");
        bill.findViewById(R.id.tv_end_title).performClick();
        // An amount with no payment method is refused too. No create-orders request is sent, and
        // the bill screen stays open.
        assertEquals("请选额收款方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("POST", "/api/v4/worktickets/create_worktickets_orders"));
        assertFalse(bill.isFinishing());
    }
}
