/*
 * Runs the bill screens under Robolectric against the test server: tenant bills, owner bills,
 * meter readings and the approval centre. Tests check screen text together with the stored
 * "bills", "housebills", "meters" and "approvals" records. row() lays a RecyclerView out at a
 * fixed size so its rows are bound and can be tapped. filled() waits for a list to have rows,
 * looking it up again on each poll, and page() finds a fragment's view by class because pages
 * share view ids. tenantBills() sets the billHome field, which ownerBills(), filterByStatus() and
 * the search tests then read, so it must run first. forResult() plays the system's part for
 * screens started for a result. Several screens ignore quick repeat taps, so tests wait past the
 * guard before tapping again.
 */
package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.dalvabex.xiaoshuidi.mvcui.AddBillActivity;
import com.dalvabex.xiaoshuidi.mvcui.AddZaFeiActivity;
import com.dalvabex.xiaoshuidi.mvcui.BillDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.EditBillActivity;
import com.dalvabex.xiaoshuidi.mvcui.MeterReadingActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.ZafeiItem;
import com.dalvabex.xiaoshuidi.mvcui.SpChangeRecordActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.tenantbill.OwnerBillFragment;
import com.dalvabex.xiaoshuidi.window.SelectPayWayDialog;
import com.dalvabex.xiaoshuidi.mvcwidget.AddZfItemView;
import com.dalvabex.xiaoshuidi.ui.activity.bill.AddBillCentralActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.SearchActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.TuizuSpDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.ContractApprovalDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.ShenPiActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.SpDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillCentralDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillCentralSearchActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.RoomInfoActivity2;
import com.dalvabex.xiaoshuidi.ui.activity.bill.ConfirmCollectRentActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.MeterListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.MeterReadDetail;
import com.dalvabex.xiaoshuidi.ui.activity.bill.MeterSearchActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.TenantBillActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.tenantbill.CustomerBillFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bills, meter-reading bills and approvals. */
public class BillsTest extends AppTest {

    /** Picks a row of the list dialog showing now (HintDialog.getListDialog). */
    private static void pickInDialog(int position) {
        // Builds the row's view from the adapter and hands it to performItemClick, which calls the
        // list's item listener without the dialog being laid out. The position doubles as the row
        // id.
        android.widget.ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        // Runs the work the item listener posted, such as closing the dialog and filling the
        // field, before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the date field and takes the date picker's default (today). */
    private static void pickToday(Activity a, int field) {
        // The picker opens on today, so confirming it without changes picks today.
        click(a, field);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean served(String request) {
        // True when the server logged exactly that "METHOD path" string at any time in the test.
        return server.state().requests().contains(request);
    }

    /** The list's row at a position, laid out so it can be tapped. */
    private static View row(RecyclerView list, int position) {
        // Measures and lays the list out at 1080 by 4000 pixels so the adapter binds the visible
        // rows. Without a layout, findViewHolderForAdapterPosition finds no holder for a position
        // not yet bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The list once it has rows. Looked up each time: while a screen loads, its loading view
     * stands in the list's place.
     */
    private static RecyclerView filled(java.util.function.Supplier<RecyclerView> list) {
        // The supplier is called again on every poll, and the adapter may be absent at first, so
        // each part of the chain is checked before the count is read.
        waitUntil("the list's rows", () -> list.get() != null && list.get().getAdapter() != null && list.get().getAdapter().getItemCount() > 0);
        return list.get();
    }

    /** The view of the activity's fragment of that class (pages share view ids). */
    private static View page(android.support.v4.app.FragmentActivity a, Class<?> fragment) {
        // Returns the view of the first fragment of that class the manager holds. Its view may be
        // null if the fragment has not created it yet.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    /**
     * Set by tenantBills(); read by ownerBills(), filterByStatus() and the search tests to reach
     * the bill home's tabs and icons.
     */
    private TenantBillActivity billHome;

    /** Home → the bills tile → the tenant tab's list, once it is filled. */
    private RecyclerView tenantBills() {
        HomePageActivity home = logIn();
        click(home, R.id.go_zhangdan);
        TenantBillActivity bills = billHome = next(TenantBillActivity.class);
        // The tenant tab's list is looked up through its fragment because the owner tab uses the
        // same rvBill id.
        return filled(() -> page(bills, CustomerBillFragment.class).findViewById(R.id.rvBill));
    }

    @Test
    public void billHomeListsTenantBills() {
        RecyclerView list = tenantBills();
        // The tenant tab lists every bill the server holds for this user, so the counts match.
        assertEquals(server.state().list("bills").size(), list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertTrue(text(first, R.id.tvName).contains("周租客"));   // newest due date first (bill 703)
    }

    /** Bill home → add: the new-bill screen. */
    private AddBillCentralActivity newTenantBill() {
        tenantBills();
        click(billHome, R.id.icon_add);
        AddBillCentralActivity add = next(AddBillCentralActivity.class);
        return add;
    }

    /** Fills the new bill: first room (李租客), fee 物业费 300, due today, cycle today. */
    private static void fillTenantBill(AddBillCentralActivity add) {
        // the room list may still be on its way: the screen answers 未获取到房源 until it is there
        waitUntil("the room list", () -> {
            click(add, R.id.tvRoomInfo);
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.lvList) != null;
        });
        // Apartment, floor and room each take the first entry. The room choice fills in its
        // tenant, checked next.
        pickInDialog(0);
        click(add, R.id.tvFloor);
        pickInDialog(0);
        click(add, R.id.tvFangJian);
        pickInDialog(0);
        assertEquals("李租客", text(add, R.id.tvRentName));
        waitUntil("the fee types", () -> {   // the tap does nothing until the bill config arrived
            click(add, R.id.add_zafei);
            return add.getFragmentManager().findFragmentByTag("addZfItemView") != null;
        });
        AddZfItemView picker = (AddZfItemView) add.getFragmentManager().findFragmentByTag("addZfItemView");
        RecyclerView items = picker.getView().findViewById(R.id.rv2);
        // The fee picker's list must be laid out first, so the row is reached through row().
        row(items, 1).findViewById(R.id.mode_type).performClick();   // 周期费用 → 物业费
        picker.getView().findViewById(R.id.finish_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.LinearLayout fees = add.findViewById(R.id.ll_zafei);
        // Confirming the picker adds one fee row to the bill.
        assertEquals(1, fees.getChildCount());
        ((TextView) fees.getChildAt(0).findViewById(R.id.edit_money)).setText("300");
        // Typing 300 in the row recomputes the total at once, printed with one decimal as "300.0
        // 元".
        assertEquals("300.0 元", text(add, R.id.tvTotalMoney));
        pickToday(add, R.id.tvShouldSolveTime);
        click(add, R.id.tvBillCycle);
        // Confirms the bill-cycle dialog's default range.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    }

    @Test
    public void addTenantBillFromTheBillHome() {
        AddBillCentralActivity add = newTenantBill();
        fillTenantBill(add);
        type(add, R.id.etRemarks, "物业费补收");
        int before = server.state().list("bills").size();
        click(add, R.id.tv_save);
        waitUntil("the bill is created", add::isFinishing);

        assertEquals(before + 1, server.state().list("bills").size());
        // The server appends the new bill, so it sits at the index that was the old size.
        JsonObject bill = server.state().list("bills").get(before);
        // The bill goes to the contract of the first room picked, 501.
        assertEquals(501, bill.get("contract_id").getAsInt());
        assertEquals(300, bill.get("amount").getAsDouble(), 0.001);
        assertEquals("物业费", bill.getAsJsonArray("fees").get(0).getAsJsonObject().get("fee_name").getAsString());
        assertEquals("物业费补收", bill.get("comments").getAsString());
        assertEquals("账单创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newTenantBillNeedsARoomAndSurvivesARefusal() {
        AddBillCentralActivity add = newTenantBill();
        click(add, R.id.tv_save);
        assertEquals("请选择房源", ShadowToast.getTextOfLatestToast());
        // The room check runs on the screen, before any create request is sent.
        assertTrue(!served("POST /api/m4/roomorders"));

        fillTenantBill(add);
        server.state().failNext("POST", "/api/m4/roomorders", 400, "该房间合同已退租");
        int before = server.state().list("bills").size();
        click(add, R.id.tv_save);
        waitUntil("the server's message", () -> "该房间合同已退租".equals(ShadowToast.getTextOfLatestToast()));
        // The refused create stores nothing.
        assertEquals(before, server.state().list("bills").size());
        click(add, R.id.tv_save);   // saving again sends the one fee once
        waitUntil("the bill is created", add::isFinishing);
        JsonObject bill = server.state().list("bills").get(before);
        // After the refusal the second save still sends one fee: 1 fee row and 300 in total.
        assertEquals(1, bill.getAsJsonArray("fees").size());
        assertEquals(300, bill.get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void anotherApartmentAfterTheRoomAsksForFloorAndRoomAgain() {
        AddBillCentralActivity add = newTenantBill();
        fillTenantBill(add);   // 阳光公寓, 李租客 (contract 501)
        click(add, R.id.tvRoomInfo);
        pickInDialog(1);       // 翠苑小区
        click(add, R.id.tv_save);
        // Picking another apartment clears the floor and room chosen before, so saving now asks
        // for the floor.
        assertEquals("请选择楼层", ShadowToast.getTextOfLatestToast());
        assertTrue(!served("POST /api/m4/roomorders"));
        click(add, R.id.tvFloor);
        pickInDialog(0);
        click(add, R.id.tvFangJian);
        pickInDialog(0);
        assertEquals("吴租客", text(add, R.id.tvRentName));
        int before = server.state().list("bills").size();
        click(add, R.id.tv_save);
        waitUntil("the bill is created", add::isFinishing);
        // The bill goes to the contract of the newly picked room, 503, not the first apartment's
        // 501.
        assertEquals(503, server.state().list("bills").get(before).get("contract_id").getAsInt());
    }

    @Test
    public void aLonePointInAFeeAmountCountsAsNoAmount() {
        AddBillCentralActivity add = newTenantBill();
        fillTenantBill(add);
        android.widget.LinearLayout fees = add.findViewById(R.id.ll_zafei);
        ((TextView) fees.getChildAt(0).findViewById(R.id.edit_money)).setText(".");
        // A lone "." counts as no amount, so the total drops to 0.0 元.
        assertEquals("0.0 元", text(add, R.id.tvTotalMoney));
    }

    /** The list's row that shows that tenant, tapped; the detail screen once its bill arrived. */
    private BillCentralDetailActivity openBill(RecyclerView list, String tenant) {
        // An empty kind matches any row, since every string starts with "".
        return openBill(list, tenant, "");
    }

    /** The same, for the row of that tenant whose kind (租金账单, 抄表账单 ...) starts with kind. */
    private BillCentralDetailActivity openBill(RecyclerView list, String tenant, String kind) {
        // Lays out and checks each row in turn, tapping the first whose tenant and kind both
        // match.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            if (text(r, R.id.tvName).contains(tenant) && text(r, R.id.tvTypeName).startsWith(kind)) {
                r.findViewById(R.id.llItem).performClick();
                BillCentralDetailActivity detail = next(BillCentralDetailActivity.class);
                // The location field fills in only when the bill has arrived, so its text is the
                // sign the detail loaded.
                waitUntil("the bill", () -> !text(detail.root, R.id.tv_location).isEmpty());
                return detail;
            }
        }
        throw new AssertionError("no bill of " + tenant);
    }

    /** Taps the item of the popup menu showing now. */
    private static void tapMenu(String title) {
        // Popup menus are not dialogs, so the newest one is taken from the application's shadow.
        android.widget.PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView lv = find(pw.getContentView(), android.widget.ListView.class);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Compares the adapter item's String.valueOf with the title, so an item whose toString
            // differs from its label would not be found.
            if (String.valueOf(lv.getAdapter().getItem(i)).equals(title)) {
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Depth-first search that returns the first view of the class, checking the view itself before
     * its children in order; null when none matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void editATenantBillsFees() {
        BillCentralDetailActivity detail = openBill(tenantBills(), "李租客");   // bill 701: 租金 2500 + 物业费 100
        detail.rightImg.performClick();
        tapMenu("编辑租金账单");
        AddBillCentralActivity edit = next(AddBillCentralActivity.class);
        android.widget.LinearLayout fees = edit.findViewById(R.id.ll_zafei);
        waitUntil("the bill's fees", () -> fees.getChildCount() == 2);
        // The first fee row is the rent, shown with one decimal.
        assertEquals("2500.0", text(fees.getChildAt(0), R.id.edit_money));
        ((TextView) fees.getChildAt(0).findViewById(R.id.edit_money)).setText("2400");
        click(edit, R.id.tv_save);
        waitUntil("the edit", edit::isFinishing);
        assertEquals("账单编辑成功", ShadowToast.getTextOfLatestToast());
        // Cutting the rent from 2500 to 2400 while the 100 fee stays gives 2400 + 100 = 2500 for
        // the stored bill.
        assertEquals(2500, server.state().get("bills", 701).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void tenantBillDetailShowsTheBillAndItsChangeRecord() {
        BillCentralDetailActivity detail = openBill(tenantBills(), "周租客");   // bill 703, an edit in approval
        // The detail shows the bill amount with a yuan sign and two decimals.
        assertEquals("￥2800.00", text(detail.root, R.id.tv_zhangdan_jine));
        assertEquals("审批中", text(detail.root, R.id.bill_status));
        RecyclerView fees = detail.findViewById(R.id.rvRentDetail);
        assertEquals(2, fees.getAdapter().getItemCount());   // 租金 and the total row
        assertEquals("租金", text(row(fees, 0), R.id.detail_content1));

        click(detail, R.id.tvChangeRecord);
        SpChangeRecordActivity record = next(SpChangeRecordActivity.class);
        assertEquals("张管家", text(record.root, R.id.tv_account));
        RecyclerView changes = record.findViewById(R.id.rvPre);
        assertEquals("更改内容", text(row(changes, 0), R.id.pre_title));
        // Rows of the change record: the first holds the new rent of 2800, the second the earlier
        // 2700.
        assertTrue(text(row(changes, 0), R.id.pre_info).contains("租金  收款  2800"));
        assertTrue(text(row(changes, 1), R.id.pre_info).contains("租金  收款  2700"));
    }

    @Test
    public void sendTheTenantAReminder() {
        BillCentralDetailActivity detail = openBill(tenantBills(), "李租客");   // bill 701, overdue
        click(detail, R.id.tvSendToPhone);
        // Confirms the reminder dialog; the server records the reminder as notified_at on the
        // bill.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitUntil("the reminder", () -> server.state().get("bills", 701).has("notified_at"));
        waitUntil("the answer", () -> app().getString(R.string.bill_send_zuke_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deleteATenantBill() {
        BillCentralDetailActivity detail = openBill(tenantBills(), "李租客");
        detail.rightImg.performClick();
        tapMenu("删除租金账单");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitUntil("the delete", detail::isFinishing);
        // After the delete the server holds no bill 701.
        assertEquals(null, server.state().get("bills", 701));
        assertEquals(app().getString(R.string.bill_delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectPartOfABill() {
        BillCentralDetailActivity detail = openBill(tenantBills(), "李租客");   // bill 701: 2600 unpaid
        click(detail, R.id.tvGetMoney);
        ConfirmCollectRentActivity confirm = next(ConfirmCollectRentActivity.class);
        // The amount field starts at the unpaid sum, 2600, printed with one decimal.
        assertEquals("2600.0", text(confirm.getWindow().getDecorView(), R.id.et_money));
        type(confirm, R.id.et_money, "1000");
        click(confirm, R.id.tvPayMethod);
        pickInDialog(1);   // 微信
        type(confirm, R.id.et_liushui, "WX20240001");
        click(confirm, R.id.tvConfirm);
        waitUntil("the payment", confirm::isFinishing);
        assertEquals("部分费用收款成功", ShadowToast.getTextOfLatestToast());
        JsonObject bill = server.state().get("bills", 701);
        // 1000 of 2600 paid: the stored paid amount is 1000 and the status stays 0, as the bill is
        // still open; the method is stored as wechat.
        assertEquals(1000, bill.get("paid_amount").getAsDouble(), 0.001);
        assertEquals(0, bill.get("status").getAsInt());
        assertEquals("wechat", bill.get("pay_method").getAsString());
        // The payment also writes a money flow for the bill, carrying the serial number typed.
        assertTrue(server.state().list("moneyflows").stream().anyMatch(f -> f.get("bill_id").getAsInt() == 701
                && f.get("trade_serial_no").getAsString().equals("WX20240001")));
    }

    @Test
    public void billsOfOneContractOnTheRoomScreen() {
        HomePageActivity home = logIn();
        click(home, R.id.btn_house);
        RecyclerView rooms = filled(() -> home.findViewById(R.id.rv_central_room));
        row(rooms, 0).performClick();   // room 101: 李租客's contract 501
        shadowOf(Looper.getMainLooper()).idle();
        RoomInfoActivity2 room = next(RoomInfoActivity2.class);
        // The counter view may not be inflated yet, so it is checked for existence before its text
        // is read.
        waitUntil("the contract's bills", () -> room.findViewById(R.id.mctv_pending_bill) != null
                && text(room.getWindow().getDecorView(), R.id.mctv_pending_bill).equals("待处理账单（1）"));
        // The other two counters are read from the root view of the window that holds the pending
        // counter.
        View bills = room.findViewById(R.id.mctv_pending_bill).getRootView();
        assertEquals("未出账单（0）", text(bills, R.id.mctv_future_bill));
        assertEquals("已处理账单（1）", text(bills, R.id.mctv_completed_bill));
        row(room.findViewById(R.id.recycler_view_pending), 0).performClick();
        BillCentralDetailActivity detail = next(BillCentralDetailActivity.class);
        waitUntil("the bill", () -> !text(detail.root, R.id.tv_location).isEmpty());
        assertEquals("￥2600.00", text(detail.root, R.id.tv_zhangdan_jine));
        // The one pending bill of contract 501 is the overdue 2600 bill.
        assertEquals("已逾期", text(detail.root, R.id.bill_status));
    }

    @Test
    public void searchBillsByTenant() {
        tenantBills();
        click(billHome, R.id.icon_search);
        BillCentralSearchActivity search = next(BillCentralSearchActivity.class);
        type(search, R.id.search_et_input, "吴租客");
        click(search, R.id.search_tv_sure);
        RecyclerView found = filled(() -> search.findViewById(R.id.rvPowerHouse));
        assertEquals(2, found.getAdapter().getItemCount());   // bills 704 and 705
        assertTrue(text(row(found, 0), R.id.tvName).endsWith("吴租客"));
        row(found, 1).findViewById(R.id.llItem).performClick();
        BillCentralDetailActivity detail = next(BillCentralDetailActivity.class);
        waitUntil("the bill", () -> !text(detail.root, R.id.tv_location).isEmpty());
        // The second row found is the paid one.
        assertEquals("已收款", text(detail.root, R.id.bill_status));   // 705, paid
    }

    /** Bill home → the owner tab's list, once filled. */
    private RecyclerView ownerBills() {
        // The owner tab lives on the bill home, so the tenant tab's setup runs first to set
        // billHome.
        tenantBills();
        click(billHome, R.id.tv_yz);
        return filled(() -> page(billHome, OwnerBillFragment.class).findViewById(R.id.rvBill));
    }

    /** The owner bill of that row, opened; the detail once it is filled. */
    private BillDetailActivity openOwnerBill(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.llItem).performClick();
        BillDetailActivity detail = next(BillDetailActivity.class);
        // The amount field fills in only once the owner bill has arrived.
        waitUntil("the owner bill", () -> !text(detail.root, R.id.tv_zhangdan_jine).isEmpty());
        return detail;
    }

    @Test
    public void payAnOwnerBill() {
        RecyclerView list = ownerBills();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("逾期10天", text(row(list, 1), R.id.tvStatusR));   // due ten days ago
        BillDetailActivity detail = openOwnerBill(list, 1);   // bill 2101 (the newest, 2102, is paid)
        assertEquals("￥90000.0", text(detail.root, R.id.tv_zhangdan_jine));
        assertEquals("已逾期", text(detail.root, R.id.status_kery));
        assertEquals("付款", text(detail.root, R.id.tvRent_kery));
        click(detail, R.id.tvRent_kery);
        // The payment dialog is a fragment found by its tag, so its buttons are reached through
        // its view.
        SelectPayWayDialog pay = (SelectPayWayDialog) detail.getFragmentManager().findFragmentByTag("selectPayWayDialog");
        pay.getView().findViewById(R.id.pw5).performClick();   // 银行转账
        pay.getView().findViewById(R.id.sure_pay).performClick();
        waitUntil("the payment", detail::isFinishing);
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
        JsonObject bill = server.state().get("housebills", 2101);
        // The stored status 1 marks the owner bill paid, with bank transfer stored as bank.
        assertEquals(1, bill.get("status").getAsInt());
        assertEquals("bank", bill.get("pay_method").getAsString());
    }

    @Test
    public void payWayDialogRestoredInANewProcessPaysTheBill() throws Exception {
        BillDetailActivity detail = openOwnerBill(ownerBills(), 1);   // bill 2101
        click(detail, R.id.tvRent_kery);
        // The dialog's amount is read before the restore so the restored dialog can be compared
        // with it.
        String money = text(((SelectPayWayDialog) detail.getFragmentManager().findFragmentByTag("selectPayWayDialog")).getView(), R.id.tv_money);
        BillDetailActivity restored = restoredInANewProcess(detail, SelectPayWayDialog.class);
        waitUntil("the owner bill", () -> !text(restored.root, R.id.tv_zhangdan_jine).isEmpty());
        SelectPayWayDialog pay = (SelectPayWayDialog) restored.getFragmentManager().findFragmentByTag("selectPayWayDialog");
        // The restored dialog must show the same amount, and paying from it must still reach bill
        // 2101.
        assertEquals(money, text(pay.getView(), R.id.tv_money));
        pay.getView().findViewById(R.id.sure_pay).performClick();
        waitUntil("the payment", restored::isFinishing);
        assertEquals(1, server.state().get("housebills", 2101).get("status").getAsInt());
    }

    /**
     * The host's part for startActivityForResult: starts the screen the caller asked for, lets the
     * test act on it, then hands its result back to the caller.
     */
    private static <T extends Activity> void forResult(Activity caller, Class<T> screen, java.util.function.Consumer<T> act) {
        // peek leaves the request queued. receiveResult uses its intent to find the request code
        // the caller used, so the result reaches onActivityResult as on a device.
        Intent request = shadowOf(caller).peekNextStartedActivityForResult().intent;
        T opened = next(screen);
        act.accept(opened);
        // The screen must have finished itself inside act; otherwise it set no final result to
        // hand back.
        assertTrue(opened.isFinishing());
        // Idle afterwards so the caller's onActivityResult work has run before the test reads its
        // fields.
        shadowOf(caller).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the fee screen (AddZaFeiActivity): types the amount of the fee of that name and saves. */
    private static void setFee(AddZaFeiActivity fees, String name, String amount) {
        // Types the amount into every fee row with that name, fails if none has it, then saves the
        // fee screen through its title-bar button.
        android.view.ViewGroup rows = fees.findViewById(R.id.llIncidental);
        boolean found = false;
        for (View v : all(rows, ZafeiItem.class)) {
            if (((ZafeiItem) v).zafeiName.getText().toString().equals(name)) {
                ((ZafeiItem) v).money.setText(amount);
                found = true;
            }
        }
        assertTrue("no fee row " + name, found);
        fees.rightText.performClick();
    }

    private static java.util.List<View> all(View v, Class<?> type) {
        // Collects the view itself and every descendant of the type, depth-first in child order.
        java.util.List<View> out = new java.util.ArrayList<>();
        if (type.isInstance(v)) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(all(((android.view.ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    @Test
    public void sendAnOwnerBillThenDeleteIt() {
        BillDetailActivity detail = openOwnerBill(ownerBills(), 1);
        click(detail, R.id.tvSend_kery);
        waitUntil("the bill is sent", () -> "已成功发送账单至业主!".equals(ShadowToast.getTextOfLatestToast()));
        // Sending the owner bill is a PATCH on that bill's send path.
        assertTrue(served("PATCH /api/v1/sendhouseorders/2101"));

        detail.rightImg.performClick();
        tapMenu("删除");
        // The owner bill's delete dialog confirms with tvConfirm, unlike the tenant bill's ok
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitUntil("the delete", detail::isFinishing);
        assertEquals("账单删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.state().get("housebills", 2101));
    }

    @Test
    public void sendingAnOwnerBillThatIsGoneFails() {
        BillDetailActivity detail = openOwnerBill(ownerBills(), 1);
        server.state().remove("housebills", 2101);   // deleted meanwhile, on another device
        click(detail, R.id.tvSend_kery);
        waitUntil("the answer", () -> "发送账单失败!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchOwnerBillsByTheOwner() {
        ownerBills();
        click(billHome, R.id.icon_search);
        SearchActivity search = next(SearchActivity.class);
        TextView words = search.findViewById(R.id.search_et_input);
        words.setText("周租客");   // a tenant: no owner bill of theirs
        // The list already asked for owner bills before, so the wait counts requests to see a new
        // one arrive, not an old one.
        long asked = server.state().requests().stream().filter("GET /api/v1/houserentorders"::equals).count();
        words.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Both conditions: the new GET was logged and no call is still running, so the answer has
        // been handled.
        waitUntil("the answer", () -> server.state().requests().stream().filter("GET /api/v1/houserentorders"::equals).count() > asked
                && calls().runningCallsCount() == 0);
        // Idle so the adapter's update from that answer has reached the list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = search.findViewById(R.id.rvContract);
        assertEquals(0, found.getAdapter().getItemCount());
        words.setText("钱业主");
        words.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Searching for the owner's name finds that owner's two bills.
        waitUntil("the owner's bills", () -> found.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theOwnerTabsStatusFilterShowsOnlyPaidBills() {
        RecyclerView list = ownerBills();
        filterByStatus(OwnerBillFragment.class, "已处理");
        // Only one owner bill is paid, so the filtered list holds one row.
        waitUntil("the paid bills", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("已处理", text(row(list, 0), R.id.tvStatusR));   // 2102; 2101 is overdue
    }

    @Test
    public void editAnOwnerBillsFees() {
        RecyclerView list = ownerBills();
        BillDetailActivity detail = openOwnerBill(list, 1);
        detail.rightImg.performClick();
        tapMenu("编辑");
        EditBillActivity edit = next(EditBillActivity.class);
        click(edit, R.id.tv_add_zafei);
        forResult(edit, AddZaFeiActivity.class, fees -> setFee(fees, "物业费", "500"));
        View rows = edit.findViewById(R.id.ll_zhangdan_zafei);
        // After adding the fee, the edit screen shows two rows: the rent and the new fee.
        assertEquals(2, ((android.view.ViewGroup) rows).getChildCount());   // 租金 and 物业费
        edit.rightText.performClick();
        waitUntil("the edit", edit::isFinishing);
        assertEquals("编辑完成", ShadowToast.getTextOfLatestToast());
        JsonObject bill = server.state().get("housebills", 2101);
        // Rent 90000 plus the fee 500 gives the stored 90500.
        assertEquals(90500, bill.get("amount").getAsDouble(), 0.001);
        // the bill again: the rent stays the rent, the fee beside it
        BillDetailActivity again = openOwnerBill(list, 1);
        TextView rent = (TextView) ((android.view.ViewGroup) again.findViewById(R.id.hetong_message_kery)).getChildAt(0);
        // Reopened, the rent line still shows 90000 alone; the fee is listed beside it, not folded
        // into the rent.
        assertEquals("租金:     ￥90000.0", rent.getText().toString());
    }

    /** The first owner bill's menu → 添加账单: dates today, rent 30000 and the fee given at 200. */
    private AddBillActivity newOwnerBillWithAFee(String fee) {
        BillDetailActivity detail = openOwnerBill(ownerBills(), 1);
        detail.rightImg.performClick();
        tapMenu("添加账单");
        AddBillActivity add = next(AddBillActivity.class);
        // Begin, due and end dates all take today.
        for (int field : new int[]{R.id.tvBeginTime, R.id.tvShouldSolveTime, R.id.tvEndTime}) pickToday(add, field);
        type(add, R.id.zujin, "30000");
        click(add, R.id.add_zafei);
        forResult(add, AddZaFeiActivity.class, fees -> setFee(fees, fee, "200"));
        return add;
    }

    @Test
    public void addAnOwnerBill() {
        AddBillActivity add = newOwnerBillWithAFee("其他");
        int before = server.state().list("housebills").size();
        add.rightText.performClick();
        waitUntil("the bill is created", add::isFinishing);
        assertEquals("账单创建成功!", ShadowToast.getTextOfLatestToast());
        JsonObject bill = server.state().list("housebills").get(before);
        // The new bill belongs to the contract of the bill it was added from, 2001.
        assertEquals(2001, bill.get("housecontract_id").getAsInt());
        // Rent 30000 plus the 200 fee gives 30200.
        assertEquals(30200, bill.get("amount").getAsDouble(), 0.001);
    }

    /** A fee row deleted before saving (its icon) is not sent with the new bill: 卫生 as any other. */
    @Test
    public void addAnOwnerBillWithoutItsDeletedSanitationFee() {
        AddBillActivity add = newOwnerBillWithAFee("卫生");
        android.view.ViewGroup rows = add.findViewById(R.id.ll_addzhangdan_zafei);
        // The fee screen added one row, the 卫生 fee; its first child shows the name and its third
        // is the delete icon.
        assertEquals(1, rows.getChildCount());
        android.view.ViewGroup sanitation = (android.view.ViewGroup) rows.getChildAt(0);
        assertEquals("卫生", ((TextView) sanitation.getChildAt(0)).getText().toString());
        sanitation.getChildAt(2).performClick();   // its delete icon
        // Tapping the icon removes the row from the screen at once.
        assertEquals(0, rows.getChildCount());
        int before = server.state().list("housebills").size();
        add.rightText.performClick();
        waitUntil("the bill is created", add::isFinishing);
        JsonObject bill = server.state().list("housebills").get(before);
        // With the fee row gone, only the rent of 30000 is sent.
        assertEquals(30000, bill.get("amount").getAsDouble(), 0.001);
    }

    /** Home → 抄表 → search 吴租客's meter → its reading screen, once the meter arrived. */
    private MeterReadDetail meterOfWu(HomePageActivity home) {
        click(home, R.id.meter_read);
        MeterListActivity meters = next(MeterListActivity.class);
        // The meter list shows the three meters the server holds.
        assertEquals(3, filled(() -> meters.findViewById(R.id.rvMeter)).getAdapter().getItemCount());
        meters.rightImg.performClick();
        MeterSearchActivity search = next(MeterSearchActivity.class);
        type(search, R.id.search_et_input, "吴租客");
        click(search, R.id.search_tv_sure);
        RecyclerView found = filled(() -> search.findViewById(R.id.rvPowerHouse));
        assertEquals(1, found.getAdapter().getItemCount());   // meter 1903, power of room 1011
        row(found, 0).performClick();
        MeterReadDetail read = next(MeterReadDetail.class);
        // The previous reading field fills in only once the meter has arrived.
        waitUntil("the meter", () -> !text(read.root, R.id.per_read_num).isEmpty());
        return read;
    }

    @Test
    public void readAMeterIntoABill() {
        MeterReadDetail read = meterOfWu(logIn());
        // The last reading (820) and the unit price (1.2 per unit) come from the meter's record.
        assertEquals("820.0", text(read.root, R.id.per_read_num));
        assertEquals("1.2", text(read.root, R.id.etUnit));
        pickToday(read, R.id.tvShouldSolveTime);
        type(read, R.id.etReadNum, "900");
        pickToday(read, R.id.tv_read_time);
        save(read);
        waitUntil("the reading", read::isFinishing);
        assertEquals("抄表完成", ShadowToast.getTextOfLatestToast());
        // The reading creates a bill, appended as the last bill on the server.
        JsonObject bill = server.state().list("bills").get(server.state().list("bills").size() - 1);
        assertEquals("meter", bill.get("order_type").getAsString());
        assertEquals(96, bill.get("amount").getAsDouble(), 0.001);   // (900 - 820) × 1.2
        // The meter's current reading moves to the new 900.
        assertEquals(900, server.state().get("meters", 1903).get("meter_current").getAsDouble(), 0.001);
    }

    /** Taps save on the reading screen, which ignores a save within 300 ms of the last one. */
    private static void save(MeterReadDetail read) {
        // 350 ms clears the screen's 300 ms window for a repeat save, so this tap is never
        // swallowed.
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        click(read, R.id.tvSave);
    }

    @Test
    public void editAMeterBillFromItsDetail() {
        HomePageActivity home = logIn();
        MeterReadDetail read = meterOfWu(home);
        pickToday(read, R.id.tvShouldSolveTime);
        type(read, R.id.etReadNum, "900");
        pickToday(read, R.id.tv_read_time);
        save(read);
        waitUntil("the reading", read::isFinishing);
        // The reading recorded the id of the bill it made, so the edit can later be checked on
        // that exact bill.
        int billId = server.state().get("meters", 1903).getAsJsonArray("readings").get(0).getAsJsonObject().get("bill_id").getAsInt();

        // home is still open under the reading screens, so its bill tile opens a fresh bill home
        // that includes the new meter bill.
        click(home, R.id.go_zhangdan);
        billHome = next(TenantBillActivity.class);
        RecyclerView list = filled(() -> page(billHome, CustomerBillFragment.class).findViewById(R.id.rvBill));
        BillCentralDetailActivity detail = openBill(list, "吴租客", "抄表账单");
        RecyclerView fees = detail.findViewById(R.id.rvRentDetail);
        // The meter bill's fee row shows the current reading, 900.
        assertTrue(text(row(fees, 0), R.id.now_dushu).contains("900"));
        detail.rightImg.performClick();
        tapMenu("编辑抄表账单");
        MeterReadDetail edit = next(MeterReadDetail.class);
        // Editing keeps the previous reading of 820, so the new amount comes from 910 - 820 = 90
        // units.
        assertEquals("820.0", text(edit.root, R.id.per_read_num));
        type(edit, R.id.etReadNum, "910");
        save(edit);
        waitUntil("the edit", edit::isFinishing);
        assertEquals("编辑完成", ShadowToast.getTextOfLatestToast());
        assertEquals(108, server.state().get("bills", billId).get("amount").getAsDouble(), 0.001);   // (910 - 820) × 1.2
    }

    @Test
    public void readTheMetersOfATenantBillFromTheOlderDetail() {
        logIn();   // nothing in the app opens this detail for a tenant bill: the host does, with the extras it reads
        BillDetailActivity detail = start(BillDetailActivity.class, new Intent(app(), BillDetailActivity.class)
                .putExtra("title", "租客账单详情").putExtra("BILL_ID", 701).putExtra("right_icon", R.drawable.icon_titlebar_more));
        waitUntil("the bill", () -> !text(detail.root, R.id.tv_zhangdan_jine).isEmpty());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvRelet_kery).getVisibility());   // 李租客's water and power meters
        click(detail, R.id.tvRelet_kery);
        forResult(detail, MeterReadingActivity.class, read -> {
            // The meter screen shows the power price, 1.2 per unit, taken from the contract's
            // meter.
            assertEquals("电费(1.2元/度)", text(read, R.id.dianfei_simp));
            type(read, R.id.etDushuNow, "3600");
            pickToday(read, R.id.tvdianfeishijian);
            type(read, R.id.etDushuShuiNow, "130.5");
            pickToday(read, R.id.tvShuiTime);
            read.rightText.performClick();
            waitUntil("the reading", read::isFinishing);
        });
        // Power: (3600 - 3560) × 1.2 = 48; water: (130.5 - 120.5) × 5 = 50; 2600 + 48 + 50 = 2698.
        assertEquals("￥2698.0", text(detail.root, R.id.tv_zhangdan_jine));   // 2600 + (3600 - 3560) × 1.2 + (130.5 - 120.5) × 5
        assertEquals(2698, server.state().get("bills", 701).get("amount").getAsDouble(), 0.001);
        // The power meter's current reading moves to the new 3600.
        assertEquals(3600, server.state().get("meters", 1902).get("meter_current").getAsDouble(), 0.001);
    }

    /** The pager page at that position (FragmentPagerAdapter tags its pages by pager id and position). */
    private static android.support.v4.app.Fragment pagerPage(android.support.v4.app.FragmentManager fm, int position) {
        // The tag is "android:switcher:" + pager id + ":" + position. This holds while the
        // adapter's item id equals the position.
        return fm.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /** The list of the approval centre's tab (0 contracts, 1 bills, 2 surrender), pending or handled page. */
    private static RecyclerView approvals(ShenPiActivity centre, int tab, boolean pending) {
        // Every level can be missing while the pages are being created; each null gives null, and
        // filled() keeps polling until the list exists.
        android.support.v4.app.Fragment kind = pagerPage(centre.getSupportFragmentManager(), tab);
        android.support.v4.app.Fragment page = kind == null ? null : pagerPage(kind.getChildFragmentManager(), pending ? 0 : 1);
        return page == null || page.getView() == null ? null : find(page.getView(), RecyclerView.class);
    }

    private ShenPiActivity approvalCentre() {
        HomePageActivity home = logIn();
        click(home, R.id.handler_shenpi);
        // The approval centre opens on the contract tab.
        return next(ShenPiActivity.class);
    }

    @Test
    public void approvalCentrePassesABillFromItsList() {
        ShenPiActivity centre = approvalCentre();
        click(centre, R.id.tv_bill);
        RecyclerView pending = filled(() -> approvals(centre, 1, true));
        // The bill tab's pending page holds one approval, 901.
        assertEquals(1, pending.getAdapter().getItemCount());   // approval 901: 周租客's bill 703
        View item = row(pending, 0);
        assertEquals("签约人：周租客", text(item, R.id.tv_user_name));
        item.findViewById(R.id.mctv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The agree tap asks for confirmation first; the message is checked before the positive
        // button is tapped.
        assertEquals("确定要通过此账单吗?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.mctv_positive_button).performClick();
        // app_status 1 is what the handled list shows as 已通过.
        waitUntil("the approval", () -> server.state().get("approvals", 901).get("app_status").getAsInt() == 1);
        // After the approval the pending page reloads and is empty.
        waitUntil("the pending list is reloaded", () -> approvals(centre, 1, true).getAdapter().getItemCount() == 0);
        RecyclerView handled = filled(() -> approvals(centre, 1, false));
        assertEquals("已通过", text(row(handled, 0), R.id.mctv_status));
    }

    @Test
    public void rejectABillApprovalOnItsDetail() {
        ShenPiActivity centre = approvalCentre();
        click(centre, R.id.tv_bill);
        row(filled(() -> approvals(centre, 1, true)), 0).performClick();
        SpDetailActivity detail = next(SpDetailActivity.class);
        waitUntil("the bill", () -> !text(detail.root, R.id.tv_location).isEmpty());
        // The approval detail shows the amount of the bill under approval, 2800, with one decimal.
        assertEquals("￥2800.0", text(detail.root, R.id.tv_zhangdan_jine));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llFunctionSp).getVisibility());

        click(detail, R.id.tvBoHui);   // no reason given: the server refuses
        waitUntil("the server's message", () -> "请填写驳回原因".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal without a reason leaves the approval pending, status 0.
        assertEquals(0, server.state().get("approvals", 901).get("app_status").getAsInt());

        type(detail, R.id.etSpRemarks, "金额有误");
        click(detail, R.id.tvBoHui);
        waitUntil("the rejection", detail::isFinishing);
        assertEquals("已驳回", ShadowToast.getTextOfLatestToast());
        JsonObject approval = server.state().get("approvals", 901);
        // Rejection stores status 2 and the reason typed.
        assertEquals(2, approval.get("app_status").getAsInt());
        assertEquals("金额有误", approval.get("remark").getAsString());
        // The pending list drops the rejected approval once the detail has finished.
        waitUntil("the bill list moves it to handled", () -> approvals(centre, 1, true).getAdapter().getItemCount() == 0);
    }

    @Test
    public void passAContractApprovalWithARemark() {
        ShenPiActivity centre = approvalCentre();   // opens on the contract tab
        row(filled(() -> approvals(centre, 0, true)), 0).performClick();   // approval 903: 郭待审's contract 505
        ContractApprovalDetailActivity detail = next(ContractApprovalDetailActivity.class);
        waitUntil("the contract", () -> served("GET /api/m4/roomcontract/getcontractinfo"));
        assertEquals(View.VISIBLE, ((View) detail.findViewById(R.id.mctv_pass).getParent()).getVisibility());   // pass / reject row

        click(detail, R.id.mctv_pass);   // no remark: refused on the screen, nothing sent
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        assertTrue(!served("POST /api/m4/workbench/approvedprocess"));

        // the remark box of the screen (the contract shown above it has its own et_remark)
        ((TextView) detail.findViewById(R.id.card_view_remark).findViewById(R.id.et_remark)).setText("资料齐全");
        // The second tap on the same pass button would fall inside the tap guard.
        sleepPastFastClick();
        click(detail, R.id.mctv_pass);
        waitUntil("the approval", detail::isFinishing);
        assertEquals("通过成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().get("approvals", 903).get("app_status").getAsInt());
        // Passing the contract approval also moves contract 505 to signed.
        assertEquals("signed", server.state().get("contracts", 505).get("status").getAsString());
    }

    @Test
    public void surrenderApprovalShowsTheClearingAndPasses() {
        ShenPiActivity centre = approvalCentre();
        click(centre, R.id.tv_surrender);
        row(filled(() -> approvals(centre, 2, true)), 0).performClick();   // approval 902: eviction 801
        TuizuSpDetailActivity detail = next(TuizuSpDetailActivity.class);
        waitUntil("the eviction", () -> !text(detail.getWindow().getDecorView(), R.id.text_out1).isEmpty());
        View root = detail.getWindow().getDecorView();
        // The clearing shows the total to refund and the actual refund, both 2600, with one item
        // row.
        assertEquals("应退合计：2600.0元", text(root, R.id.text_out1));
        assertEquals("实际退款：2600.0", text(root, R.id.real_in_amount));
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.ll_outs)).getChildCount());

        click(detail, R.id.text_refused);   // no reason: the server refuses and says why
        // The refuse button asks for confirmation through a dialog before sending.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitUntil("the server's message", () -> "请填写驳回原因".equals(ShadowToast.getTextOfLatestToast()));

        click(detail, R.id.text_pass);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitUntil("the approval", detail::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Passing stores status 1 on approval 902.
        assertEquals(1, server.state().get("approvals", 902).get("app_status").getAsInt());
    }

    /**
     * Turns the checked InterruptedException into a RuntimeException so the wait can be called
     * inside lambdas such as the Consumer passed to forResult.
     */
    private static void sleepPastFastClick() {
        try {
            waitOutTheDoubleTapGuard();   // ViewUtil ignores a second tap on the same view within 2 s
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void collectionRefusesMoreThanIsOwedAndAFullPaymentClosesTheBill() {
        BillCentralDetailActivity detail = openBill(tenantBills(), "李租客");   // bill 701: 2600 unpaid
        click(detail, R.id.tvGetMoney);
        forResult(detail, ConfirmCollectRentActivity.class, confirm -> {
            // 2600.5 is half a yuan over the 2600 unpaid, so the screen refuses before any PATCH.
            type(confirm, R.id.et_money, "2600.5");
            click(confirm, R.id.tvConfirm);
            assertEquals("支付金额不可以超过账单未支付金额", ShadowToast.getTextOfLatestToast());
            assertTrue(!served("PATCH /api/m4/roomorders/701"));
            // The exact unpaid amount is accepted as a full payment.
            type(confirm, R.id.et_money, "2600.0");
            sleepPastFastClick();
            click(confirm, R.id.tvConfirm);
            waitUntil("the payment", confirm::isFinishing);
            assertEquals("全额收款成功", ShadowToast.getTextOfLatestToast());
        });
        // The full payment closes the bill detail as well as the collection screen.
        assertTrue("a full payment closes the bill too", detail.isFinishing());
        // Status 1 marks the bill as fully paid.
        assertEquals(1, server.state().get("bills", 701).get("status").getAsInt());
    }

    /** An amount that is only a decimal point is refused with a message (it crashed the screen). */
    @Test
    public void collectionRefusesAnAmountThatIsNoNumber() {
        BillCentralDetailActivity detail = openBill(tenantBills(), "李租客");   // bill 701
        click(detail, R.id.tvGetMoney);
        ConfirmCollectRentActivity confirm = next(ConfirmCollectRentActivity.class);
        type(confirm, R.id.et_money, ".");
        click(confirm, R.id.tvConfirm);
        // A lone "." is not taken as an amount: the screen asks for one, stays open and sends
        // nothing.
        assertEquals("请填写收款金额", ShadowToast.getTextOfLatestToast());
        assertTrue(!confirm.isFinishing());
        assertTrue(!served("PATCH /api/m4/roomorders/701"));
    }

    @Test
    public void meterReadingNeedsAReadingNotBelowTheLastOne() {
        MeterReadDetail read = meterOfWu(logIn());
        pickToday(read, R.id.tvShouldSolveTime);
        pickToday(read, R.id.tv_read_time);
        save(read);
        // With no reading typed, the save is refused on the screen before any request.
        assertEquals("请输入本次读数", ShadowToast.getTextOfLatestToast());
        assertTrue(!served("POST /api/m4/roomcontracts/meterorders"));

        type(read, R.id.etReadNum, "800");   // last reading 820
        save(read);
        // 800 is below the last reading of 820; the server refuses and its message is shown.
        waitUntil("the server's message", () -> "本次读数不能小于上次读数".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!read.isFinishing());
        // The refused reading leaves the meter's current value at 820.
        assertEquals(820, server.state().get("meters", 1903).get("meter_current").getAsDouble(), 0.001);
    }

    /** A save on a reading screen whose meter did not load fetches the meter again (it crashed the screen). */
    @Test
    public void aReadingOfAMeterThatDidNotLoadFetchesItAgain() {
        click(logIn(), R.id.meter_read);
        MeterListActivity meters = next(MeterListActivity.class);
        RecyclerView list = meters.findViewById(R.id.rvMeter);
        waitUntil("the meters", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Armed before the row tap so the reading screen's own load of the meter fails.
        server.state().failNext("GET", "/api/m4/roomcontracts/meterorders/", 404, "抄表记录不存在");
        list.getChildAt(0).findViewById(R.id.ll_meter).performClick();
        MeterReadDetail read = next(MeterReadDetail.class);
        waitUntil("the server's message", () -> "抄表记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        pickToday(read, R.id.tvShouldSolveTime);
        type(read, R.id.etReadNum, "9000");
        pickToday(read, R.id.tv_read_time);
        save(read);
        // The save is refused with a load-failure message, and the screen fetches the meter again.
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
        waitUntil("the meter", () -> !text(read.root, R.id.per_read_num).isEmpty());
        // The save with no meter loaded sends no reading.
        assertTrue(!served("POST /api/m4/roomcontracts/meterorders"));
    }

    @Test
    public void aRefusedDeleteKeepsTheBill() {
        BillCentralDetailActivity detail = openBill(tenantBills(), "李租客");
        server.state().failNext("DELETE", "/api/m4/roomorders/701", 400, "已收款的账单不能删除");
        detail.rightImg.performClick();
        tapMenu("删除租金账单");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The refused delete shows the failure string and leaves both the screen and the bill in
        // place.
        waitUntil("the answer", () -> app().getString(R.string.bill_delete_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!detail.isFinishing());
        assertTrue(server.state().get("bills", 701) != null);
    }

    @Test
    public void anEmptySearchSendsNothing() {
        tenantBills();
        click(billHome, R.id.icon_search);
        BillCentralSearchActivity search = next(BillCentralSearchActivity.class);
        int requests = server.state().requests().size();
        click(search, R.id.search_tv_sure);
        // An empty search shows the empty view, hides the result list and sends no request.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ivEmptydb).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rvPowerHouse).getVisibility());
        assertEquals(requests, server.state().requests().size());
    }

    /** Bill home's status filter on that tab → the status of that name. */
    private void filterByStatus(Class<?> tab, String status) {
        // Reaches the filter board through the tab's fragment, since both tabs use the same
        // llfilter id.
        pick(page(billHome, tab).findViewById(R.id.llfilter), "账单状态", status);
    }

    /** The filter board's menu under that title → the entry of that name; returns the menu's entries. */
    private static java.util.List<String> pick(View board, String title, String entry) {
        // Clicks the parent of every TextView whose text equals the title; the parent is the
        // filter cell that opens its menu.
        for (View v : all(board, TextView.class)) {
            if (((TextView) v).getText().toString().equals(title)) ((View) v.getParent()).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is the newest popup window the application shows; its ListView holds the
        // entries.
        android.widget.ListView entries = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Builds each entry's view from the adapter, records its text, and clicks the tvItem of
        // the entry named. All the entries' texts are returned so a test can check the menu's
        // contents.
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            View item = entries.getAdapter().getView(i, null, entries);
            shown.add(text(item, R.id.tvItem));
            if (text(item, R.id.tvItem).equals(entry)) item.findViewById(R.id.tvItem).performClick();
        }
        return shown;
    }

    /** 抄表's type menu holds the server's meter types only (a picked entry without a code crashed the list), and 全部 lists all again. */
    @Test
    public void theMeterListFiltersByMeterType() {
        click(logIn(), R.id.meter_read);
        MeterListActivity meters = next(MeterListActivity.class);
        RecyclerView list = filled(() -> meters.findViewById(R.id.rvMeter));
        // The type menu offers 全部 followed by the server's three meter types.
        assertEquals(java.util.Arrays.asList("全部", "水表", "电表", "燃气表"), pick(meters.findViewById(R.id.llfilter), "抄表类型", "电表"));
        waitUntil("the power meters", () -> list.getAdapter().getItemCount() == 2);   // 1902 and 1903
        // back on 全部, every meter again (全部 sent the type "-1", which no meter has)
        pick(meters.findViewById(R.id.llfilter), "抄表类型", "全部");
        // Back on 全部, the list shows all three meters again.
        waitUntil("every meter", () -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theStatusFilterShowsOnlyOverdueBills() {
        tenantBills();
        filterByStatus(CustomerBillFragment.class, "已逾期");
        waitUntil("the overdue bills", () -> {
            // The list is looked up again on each poll: while the filter loads, the loading view
            // stands in its place.
            RecyclerView l = page(billHome, CustomerBillFragment.class).findViewById(R.id.rvBill);
            return l != null && l.getAdapter().getItemCount() == 1;
        });
        RecyclerView overdue = page(billHome, CustomerBillFragment.class).findViewById(R.id.rvBill);
        assertTrue(text(row(overdue, 0), R.id.tvName).endsWith("李租客"));   // bill 701, due five days ago
        // Only the overdue bill is left, and its row shows the overdue status.
        assertEquals("已逾期", text(row(overdue, 0), R.id.tvStatusR));
    }

    @Test
    public void aStatusThatNoBillHasShowsTheEmptyView() {
        RecyclerView list = tenantBills();
        filterByStatus(CustomerBillFragment.class, "已驳回");
        waitUntil("the answer", () -> list.getAdapter().getItemCount() == 0);
        View page = page(billHome, CustomerBillFragment.class);
        // With no bill of that status, the page holds no rvBill at all; the empty view stands in
        // its place.
        assertEquals(null, page.findViewById(R.id.rvBill));
        assertTrue(page.findViewById(R.id.flEmpty).isShown());
    }
}
