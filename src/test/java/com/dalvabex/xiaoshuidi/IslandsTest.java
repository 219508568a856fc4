package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.DbSelectActivity;
import com.dalvabex.xiaoshuidi.mvcui.GateDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.SyncHouseActivity;
import com.dalvabex.xiaoshuidi.mvcui.UseOfWaterDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.WaterChooseHouse;
import com.dalvabex.xiaoshuidi.mvcui.WaterGateListActivity;
import com.dalvabex.xiaoshuidi.mvcui.WaterMeterNetWorkErrorListActivity;
import com.dalvabex.xiaoshuidi.mvcui.WaterUseDetail;
import com.dalvabex.xiaoshuidi.mvcui.YunDingActivity;
import com.dalvabex.xiaoshuidi.mvcui.fdwater.JZWaterHouseListActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.KKAddMoneyActivity;
import com.dalvabex.xiaoshuidi.mvcui.kongke.KongDianBiaoDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.ydpowermeter.YD_DBCollectorActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ShowPowerBIActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.roommate.AddRoommateActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.roommate.RoommateDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.roommate.RoommateListActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtSpListActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.PayClearActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.TuizuSpActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ApartmentResourceActivity3;
import com.dalvabex.xiaoshuidi.ui.activity.CentralOwnerBillActivity;
import com.dalvabex.xiaoshuidi.ui.activity.CentralTenantBillActivity;
import com.dalvabex.xiaoshuidi.ui.activity.OwnerContractActivity;
import com.dalvabex.xiaoshuidi.ui.activity.RoomActivity;
import com.dalvabex.xiaoshuidi.ui.activity.UpdateInfoActivity;
import com.dalvabex.xiaoshuidi.ui.activity.UserInfoActivity;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.EmptyRoomListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.RoomInfoActivity3;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.change.ChangeRoomSettlementActivity2;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.makeshift.MakeShiftApplyActivity;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation.ReservationFeeInfoActivity;
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation.ReservationPaymentActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.ApprovalListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.BillApprovalActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.MakeshiftApprovalActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.SurrenderApprovalDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillConfirmActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillEditActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.EditContractRoommateActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.EditContractTenantActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.surrender.SurrenderClearingActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.surrender.SurrenderClearingDetailActivity2;
import com.dalvabex.xiaoshuidi.ui.activity.contract.surrender.SurrenderClearingListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.surrender.SurrenderContractActivity2;
import com.dalvabex.xiaoshuidi.ui.activity.reservation.PaidActivity;
import com.dalvabex.xiaoshuidi.ui.activity.reservation.PaidDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.reservation.PdAddCustomer;
import com.dalvabex.xiaoshuidi.ui.activity.reservation.PdDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.reservation.PdNewStatusActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Screens of other versions (newer Kotlin/androidx islands, older support screens that
 * nothing in the app's version opens). The host opens each family's screen directly with the
 * extras it reads (no menu or route in the app reaches them), then the screens run against the
 * stand-in server.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
public class IslandsTest extends AppTest {

    // ------------------------------------------------------------------ helpers

    /** The host's part: opens the screen with these extras (name, value pairs). */
    static <T extends Activity> T open(Class<T> cls, Object... extras) {
        Intent in = new Intent(app(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            String k = (String) extras[i];
            Object v = extras[i + 1];
            if (v instanceof Integer) in.putExtra(k, (Integer) v);
            else if (v instanceof Boolean) in.putExtra(k, (Boolean) v);
            else if (v instanceof Double) in.putExtra(k, (Double) v);
            else if (v instanceof Parcelable) in.putExtra(k, (Parcelable) v);
            else if (v instanceof ArrayList) in.putParcelableArrayListExtra(k, (ArrayList<? extends Parcelable>) v);
            else in.putExtra(k, (String) v);
        }
        return start(cls, in);
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 1920));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text the screen's window shows (lists laid out so their rows exist). */
    static List<String> texts(Activity a) {
        View root = a.getWindow().getDecorView();
        layout(root);
        List<String> out = new ArrayList<>();
        for (View v : all(root)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    static boolean shows(Activity a, String text) {
        for (String t : texts(a)) if (t.contains(text)) return true;
        return false;
    }

    /** Waits until the screen shows a text containing each of these (its data came from the server). */
    static void waitFor(Activity a, String... wanted) {
        for (String w : wanted) {
            long end = System.currentTimeMillis() + 10000;
            while (!shows(a, w)) {
                if (System.currentTimeMillis() > end) {
                    fail(a.getClass().getSimpleName() + " does not show " + w + "; it shows " + texts(a) + "; last toast: " + ShadowToast.getTextOfLatestToast());
                }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /** Taps the shown view with exactly this text (or its nearest clickable ancestor) in the newest window that has it. */
    static void tap(String text) {
        for (View w : windows()) {
            layout(w);
            for (View v : all(w)) {
                if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
                    View c = v;
                    while (c != null && !c.hasOnClickListeners()) c = c.getParent() instanceof View ? (View) c.getParent() : null;
                    if (c == null && v.getParent() instanceof android.widget.AdapterView) {
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                        int pos = list.getPositionForView(v);
                        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                    } else {
                        assertNotNull("nothing to tap at \"" + text + "\"", c);
                        c.performClick();
                    }
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        fail("no window shows \"" + text + "\"");
    }

    /** Picks a date in the date dialog the screen just showed and confirms it. */
    static void pickDate(String ymd) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a date dialog is shown", d instanceof DatePickerDialog && d.isShowing());
        String[] p = ymd.split("-");
        ((DatePickerDialog) d).updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        ((DatePickerDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the room picker the app started, the user opens the apartment and its floor and picks the room; its result goes back. */
    static void pickRoom(Activity parent, Class<? extends Activity> picker, String apartment, String floor, String room) {
        Activity p = next(picker);
        waitFor(p, apartment);
        tap(apartment);
        for (String t : texts(p)) if (t.startsWith(floor)) { tap(t); break; }
        waitFor(p, room);
        tap(room);
        assertTrue("the picker closes", p.isFinishing());
        shadowOf(parent).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String today(int plusDays) {
        return java.time.LocalDate.now().plusDays(plusDays).toString();
    }

    /** The contract as the app's own request hands it over (what a contract screen passes on as CONTRACT_DETAIL). */
    static ContractInfoBean contractInfo(int id) {
        AtomicReference<ContractInfoBean> got = new AtomicReference<>();
        MyRetrofitHelper.httpContractInfo(id, 1, 0, new MyObserver<ContractInfoBean>(app(), false) {
            @Override
            protected void onSuccess(ContractInfoBean bean) {
                got.set(bean);
            }
        });
        waitUntil("contract " + id, () -> got.get() != null);
        return got.get();
    }


    /** In the photo sheet the user picks 相册 and chooses a picture file (the system picker's result). */
    static void pickPhoto(Activity a) throws Exception {
        for (View w : windows()) {
            View album = w.findViewById(R.id.tv_album);
            if (album != null && album.isShown()) {
                album.performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        java.io.File photo = new java.io.File(app().getCacheDir(), "idcard.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(a).getNextStartedActivityForResult();
            assertNotNull("the gallery was opened", pick);
        } while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    // ------------------------------------------------------------------ tests


    /** Room hub v2: the empty-room list → room detail 3 (room, its tenant contract with its edit entries, and bills from the server). */
    @Test
    public void roomHubOpensRoomWithContractAndBills() {
        logIn();
        EmptyRoomListActivity list = open(EmptyRoomListActivity.class);
        waitFor(list, "阳光公寓");
        tap("阳光公寓");
        waitFor(list, "102");   // its empty room (101 is let)
        assertTrue(!shows(list, "101"));

        RoomInfoActivity3 rented = open(RoomInfoActivity3.class, "room_id", 1001, "contract_id", 501);
        waitFor(rented, "阳光公寓-1层-101", "待处理账单（1）");
        // the landlord may edit contract 501 (paid already: its contract and tenant parts) and add roommates
        waitUntil("the edit entries", () -> all(rented.getWindow().getDecorView()).stream()
                .filter(v -> v.getId() == R.id.mcvEdit && v.hasOnClickListeners()).count() == 2);
        assertTrue(texts(rented).contains("添加"));
    }

    @Test
    public void emptyRoomListNamesAScatteredRoomOnceWhenItsHouseIsPickedAgain() {
        logIn();
        EmptyRoomListActivity list = open(EmptyRoomListActivity.class);
        ((android.support.design.widget.TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(list, "翠苑小区");
        tap("翠苑小区");
        waitFor(list, "3单元201室S02");   // its empty room (S01 is let, S03 stopped)
        tap("翠苑小区");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(list, "3单元201室S02"));
        assertTrue(!shows(list, "3单元201室3单元201室"));
    }

    /** Makeshift: a temporary room for contract 501; the server keeps the application and lets the room. */
    @Test
    public void makeshiftApplicationReachesTheServer() {
        logIn();
        ContractInfoBean info = contractInfo(501);
        MakeShiftApplyActivity apply = open(MakeShiftApplyActivity.class, "contract_id", 501, "room_id", 1001,
                "CONTRACT_DETAIL", info.getContract());
        waitFor(apply, "李租客", "13900000001");

        click(apply, R.id.mTvConfirm);   // no room yet: the field's hint, nothing sent
        assertEquals("请选择过渡房间", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().list("makeshifts").isEmpty());

        JsonObject t = applyForS02(apply);
        assertEquals(501, t.get("contract_id").getAsInt());
        assertEquals(1012, t.get("room_id").getAsInt());
        assertEquals(today(1), t.get("t_start_time").getAsString());
        assertEquals("漏水维修", t.get("reason").getAsString());
        assertEquals("rented", server.state().get("rooms", 1012).get("status").getAsString());
        waitUntil("the screen closes", apply::isFinishing);
    }

    /** In the makeshift form the user picks 翠苑小区 S02 from tomorrow for ten days, gives the reason and submits; the server's application. */
    JsonObject applyForS02(MakeShiftApplyActivity apply) {
        click(apply, R.id.mcvMakeshiftRoom);
        pickRoom(apply, com.dalvabex.xiaoshuidi.ui.activity.apartment.room.change.SelectRoomActivity.class, "翠苑小区", "3单元", "S02");
        waitFor(apply, "翠苑小区S02");
        click(apply, R.id.mcvStartDate);
        pickDate(today(1));
        click(apply, R.id.mcvEndDate);
        pickDate(today(10));
        type(apply, R.id.etRemark, "漏水维修");
        click(apply, R.id.mTvConfirm);
        waitUntil("the application", () -> !server.state().list("makeshifts").isEmpty());
        return server.state().list("makeshifts").get(0);
    }

    /** Makeshift approval: the application waits in the approval centre's 过渡房 tab; passed on its detail, the makeshift starts. */
    @Test
    public void makeshiftApprovalPassesTheApplication() {
        logIn();
        MakeShiftApplyActivity apply = open(MakeShiftApplyActivity.class, "contract_id", 501, "room_id", 1001,
                "CONTRACT_DETAIL", contractInfo(501).getContract());
        waitFor(apply, "李租客");
        JsonObject t = applyForS02(apply);
        waitFor(open(ApprovalListActivity.class, "APPROVAL_TYPE", 22), "李租客");
        MakeshiftApprovalActivity detail = open(MakeshiftApprovalActivity.class, "work_approved_id",
                server.state().first("approvals", "target_id", t.get("id").getAsInt()).get("id").getAsInt());
        waitFor(detail, "S02", "漏水维修");
        tap("通过");
        tap("确定");
        waitUntil("the makeshift in progress", () -> t.get("status").getAsInt() == 1);
    }

    /** Contract v2: contract 501 is in force without a transitional room, so its menu offers one; the landlord may change its room. */
    @Test
    public void contractMenuOffersATransitionalRoomAndARoomChange() {
        logIn();
        RoomInfoActivity3 room = open(RoomInfoActivity3.class, "room_id", 1001, "contract_id", 501);
        // the menu is built from the contract: its period shows once it has loaded
        waitUntil("the contract", () -> all(room.getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}~\\d{4}-\\d{2}-\\d{2}")));
        room.findViewById(R.id.tv_more).performClick();
        List<String> items = new ArrayList<>();
        for (View w : windows()) {
            layout(w);
            for (View v : all(w)) if (v instanceof TextView) items.add(((TextView) v).getText().toString());
        }
        assertTrue(items.toString(), items.contains("过渡房申请") && items.contains("更换房间"));
    }

    /** Change room v2: the settlement of contract 501 from the server, handed on to the new contract. */
    @Test
    public void changeRoomSettlementShowsTheServersFees() throws Exception {
        logIn();
        ChangeRoomSettlementActivity2 s = open(ChangeRoomSettlementActivity2.class, "contract_id", 501, "room_id", 1001,
                "ROOM_NAME", "101", "apartment_name", "阳光公寓");
        waitFor(s, "阳光公寓-1层-101", "李租客", "实际收款2600.00元", "租金\t账单金额2600.0元");
        click(s, R.id.tv_submit);
        assertEquals("请选择换房类型", ShadowToast.getTextOfLatestToast());
        click(s, R.id.mcv_change_room_type);
        menuItem(s.mBinding.getViewModel(), "popupMenuType", 0);
        click(s, R.id.mcv_new_room);
        pickRoom(s, com.dalvabex.xiaoshuidi.ui.activity.room.change.SelectRoomActivity.class, "翠苑小区", "3单元", "S02");
        click(s, R.id.mcv_change_room_reason);
        menuItem(s, "popupMenuReason", 0);
        waitOutTheDoubleTapGuard();
        click(s, R.id.tv_submit);
        // the contract form opens with the tenant's contract: the tenant and the rent, from the day after the change
        waitFor(next(com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity.class), "李租客", "2500", today(1));
    }

    /** Reservation v2: room 103's booking → its fees → payment; the server records the deposit. */
    @Test
    public void reservationDepositPaymentReachesTheServer() {
        logIn();
        RoomInfoActivity3 room = open(RoomInfoActivity3.class, "room_id", 1003);
        waitFor(room, "何预订");
        click(room, R.id.mctvFeeInfo);
        ReservationFeeInfoActivity fees = next(ReservationFeeInfoActivity.class);
        waitFor(fees, "500");
        tap("收款");
        ReservationPaymentActivity pay = next(ReservationPaymentActivity.class);
        click(pay, R.id.btnSubmit);
        assertEquals("请选择收款方式", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.mcvPaymentMethod);
        tap("现金");
        click(pay, R.id.btnSubmit);
        waitUntil("the payment", () -> server.state().get("bookings", 1501).has("payments"));
        assertEquals(500, server.state().get("bookings", 1501).getAsJsonArray("payments").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }

    /** Reservation v2: room 102's booking → 添加预定信息 → sent empty, the form says what is missing. */
    @Test
    public void reservationFormSaysWhatIsMissing() {
        logIn();
        RoomInfoActivity3 room = open(RoomInfoActivity3.class, "room_id", 1002);
        waitUntil("the booking page", () -> "添加预定信息".equals(text(room, R.id.tv_add)));
        click(room, R.id.tv_add);
        click(next(com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation.ReservationActivity.class), R.id.mTvSubmit);
        assertEquals("请输入预定人姓名", toast());
    }

    /** Bill v2: bill 701's detail → confirm collection; the server marks it paid. */
    @Test
    public void billDetailCollectionPaysTheBill() {
        logIn();
        BillDetailActivity detail = open(BillDetailActivity.class, "BILL_ID", 701);
        waitFor(detail, "2600.00", "租金", "物业费");
        tap("确认收款");
        BillConfirmActivity confirm = next(BillConfirmActivity.class);
        waitFor(confirm, "2600");
        click(confirm, R.id.mcv_confirm);
        assertEquals(0, server.state().get("bills", 701).get("paid_amount").getAsDouble(), 0.001);
        click(confirm, R.id.mcvPaymentMethod);
        tap("现金");
        click(confirm, R.id.mcv_confirm);
        waitUntil("the payment", () -> server.state().get("bills", 701).get("paid_amount").getAsDouble() > 0);
        assertEquals(2600, server.state().get("bills", 701).get("paid_amount").getAsDouble(), 0.001);
    }

    /** Bill v2 edit: the bill's fees from the server, changed remark saved back. */
    @Test
    public void billEditSavesTheFees() {
        logIn();
        BillEditActivity edit = open(BillEditActivity.class, "BILL_ID", 701);
        waitFor(edit, "租金", "2600.00");
        type(edit, R.id.mEtRemark, "改备注");
        click(edit, R.id.tvFinish);
        waitUntil("the edit", () -> "改备注".equals(server.state().get("bills", 701).get("comments").getAsString()));
        assertEquals(2, server.state().get("bills", 701).getAsJsonArray("fees").size());
    }

    /** Bill v2 edit → 添加 → the fee dialog: a fee picked under one type is not handed on after switching to another type. */
    @Test
    public void billAddFeeDialogForgetsTheFeeOfTheTypeLeft() {
        logIn();
        BillEditActivity edit = open(BillEditActivity.class, "BILL_ID", 701);
        waitFor(edit, "租金", "2600.00");
        tap("添加");
        com.dalvabex.xiaoshuidi.ui.activity.bill.BillAddFeeActivity add = next(com.dalvabex.xiaoshuidi.ui.activity.bill.BillAddFeeActivity.class);
        click(add, R.id.llAddBill);
        tap("网络费");
        tap("一次性费用");
        tap("确认");
        assertEquals("请选择费用", toast());
        assertEquals("", ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) add.findViewById(R.id.mcvBillName)).getText());
        tap("维修费");
        tap("确认");
        assertEquals("维修费", ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) add.findViewById(R.id.mcvBillName)).getText());
    }

    /** Contract v2: tenant edit screen shows contract 501 and saves a new phone; surrender v2 opens its settlement. */
    @Test
    public void contractTenantEditSavesToTheServer() throws Exception {
        logIn();
        EditContractTenantActivity edit = open(EditContractTenantActivity.class, "contract_id", 501);
        waitFor(edit, "李租客", "330106199001011234");
        ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) edit.findViewById(R.id.mcvTenantPhone)).setText("13911112222");
        click(edit, R.id.tv_confirm);   // no ID-card picture yet: nothing sent
        assertEquals("请添加证件附件", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000001", server.state().get("contracts", 501).get("customer_phone").getAsString());
        android.support.v7.widget.RecyclerView photos = edit.findViewById(R.id.mRecyclerView);
        layout(edit.getWindow().getDecorView());
        shadowOf((android.app.Application) app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);   // the user allows it
        photos.getChildAt(photos.getChildCount() - 1).performClick();   // the empty tile
        pickPhoto(edit);
        waitUntil("the uploaded picture", () -> photos.getAdapter().getItemCount() == 2);
        click(edit, R.id.tv_confirm);
        waitUntil("the update", () -> "13911112222".equals(server.state().get("contracts", 501).get("customer_phone").getAsString()));
        assertEquals(1, server.state().get("contracts", 501).getAsJsonArray("customer_id_pictures").size());

    }

    /** Contract v2 tenant edit: the picture viewer, opened once, pages to a picture uploaded after it was closed. */
    @Test
    public void contractTenantEditViewerShowsAPictureUploadedLater() throws Exception {
        logIn();
        EditContractTenantActivity edit = open(EditContractTenantActivity.class, "contract_id", 501);
        waitFor(edit, "李租客");
        android.support.v7.widget.RecyclerView photos = edit.findViewById(R.id.mRecyclerView);
        layout(edit.getWindow().getDecorView());
        shadowOf((android.app.Application) app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);   // the user allows it
        photos.getChildAt(photos.getChildCount() - 1).performClick();   // the empty tile
        pickPhoto(edit);
        waitUntil("the uploaded picture", () -> photos.getAdapter().getItemCount() == 2);
        layout(edit.getWindow().getDecorView());
        photos.getChildAt(0).performClick();   // the picture: the viewer opens on it
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertEquals("1/1", text(viewer.getWindow().getDecorView(), R.id.tv_index));
        viewer.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        photos.getChildAt(photos.getChildCount() - 1).performClick();   // the empty tile again
        pickPhoto(edit);
        waitUntil("the second picture", () -> photos.getAdapter().getItemCount() == 3);
        layout(edit.getWindow().getDecorView());
        photos.getChildAt(1).performClick();   // the first picture, now the second
        layout(viewer.getWindow().getDecorView());
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv_index));
        assertEquals(1, ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** Surrender v2: the settlement of contract 501 from the server; submitting it opens an eviction order. */
    @Test
    public void surrenderSettlementOpensAnEvictionOrder() throws Exception {
        logIn();
        SurrenderContractActivity2 surrender = open(SurrenderContractActivity2.class, "contract_id", 501);
        waitFor(surrender, "李租客", "应收金额2600.00元", "实际收款2600.00元");
        int before = server.state().list("evictions").size();
        click(surrender, R.id.btSurrenderSubmit);   // no reason yet: nothing sent
        assertEquals("请选择退租原因", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.state().list("evictions").size());
        click(surrender, R.id.mcvSurrenderReason);
        menuItem(surrender, "popupMenuReason", 0);
        click(surrender, R.id.mcvPaymentMode);
        menuItem(surrender, "popupMenuPaymentMod", 0);
        type(surrender, R.id.mEtRemark, "到期不续");
        waitOutTheDoubleTapGuard();   // the button ignores a second tap within 2 s (ViewUtil reads the wall clock)
        click(surrender, R.id.btSurrenderSubmit);
        waitUntil("the eviction order", () -> server.state().list("evictions").size() == before + 1);
        JsonObject e = server.state().list("evictions").get(before);
        assertEquals(501, e.get("contract_id").getAsInt());
        waitUntil("the screen closes", surrender::isFinishing);

        SurrenderClearingListActivity clearing = open(SurrenderClearingListActivity.class);
        waitFor(clearing, "孙旧客");
    }

    /** Picks the item at this position of the popup menu the screen holds in this field (what a tap on the menu does). */
    static void menuItem(Object screen, String field, int position) throws Exception {
        android.support.v7.widget.PopupMenu pm = popupMenu(screen, field);
        pm.getMenu().performIdentifierAction(pm.getMenu().getItem(position).getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Approval v2: the list shows the pending contract; passing it changes the server's approval. */
    @Test
    public void approvalListPassesAContract() {
        logIn();
        ApprovalListActivity list = open(ApprovalListActivity.class, "APPROVAL_TYPE", 1);
        waitFor(list, "郭待审");
        tap("通过");
        tap("确定");
        waitUntil("the approval", () -> server.state().get("approvals", 903).get("app_status").getAsInt() != 0);
        assertEquals(1, server.state().get("approvals", 903).get("app_status").getAsInt());

        BillApprovalActivity bill = open(BillApprovalActivity.class, "work_approved_id", 901);
        waitFor(bill, "周租客", "2800.00");
        SurrenderApprovalDetailActivity surrender = open(SurrenderApprovalDetailActivity.class, "work_approved_id", 902, "APPROVAL_TYPE", 3);
        waitFor(surrender, "孙旧客", "应退金额2600.00元");
    }

    /** Customers v2 (ui.activity.reservation; the host opens the newer list): its 进行中 tab. */
    private PaidActivity leadsInProgress() {
        logIn();
        PaidActivity paid = open(PaidActivity.class);
        waitFor(paid, "进行中");
        ((android.support.design.widget.TabLayout) paid.findViewById(R.id.tab_layout)).getTabAt(1).select();
        return paid;
    }

    /** Customers v2: the tabs group the statuses; 进行中 holds 林意向 (已去电), her source by name. */
    @Test
    public void customerTabsGroupTheStatuses() {
        waitFor(leadsInProgress(), "林意向", "已去电", "13700000002 / 微信");
    }

    /** Customers v2: 添加 on the list → both pages; saving without a check-in date toasts its hint, then the lead reaches the server. */
    @Test
    public void customerListAddsALead() throws Exception {
        logIn();
        PaidActivity paid = open(PaidActivity.class);
        waitFor(paid, "进行中");
        tap("添加");
        PdAddCustomer add = next(PdAddCustomer.class);
        ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) add.findViewById(R.id.mcvTenantName)).setText("周新客");
        ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) add.findViewById(R.id.mcvTenantPhone)).setText("13700000123");
        click(add, R.id.mcvReservationDate);
        pickDate(today(3));
        click(add, R.id.mcvReservationTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(add, R.id.mcvTenantSource);
        HousingTest.tap("微信");   // a row of the source list
        HousingTest.titleBar(add, R.id.right_container);   // 下一步
        HousingTest.titleBar(add, R.id.right_container);   // 保存
        assertEquals("请选择入住日期", toast());
        click(add, R.id.mcvReservationCheckIn);
        pickDate(today(10));
        HousingTest.titleBar(add, R.id.right_container);
        waitUntil("the new lead", add::isFinishing);
        JsonObject lead = server.state().first("customers", "name", "周新客");
        assertEquals("13700000123", lead.get("phone").getAsString());
        assertEquals(today(3) + " 10:30", lead.get("book_time").getAsString());
        assertEquals(6, lead.get("source").getAsInt());
    }

    /** Customers v2: 陈意向's detail reads 待处理 and its 标记 opens the marking screen. */
    @Test
    public void customerDetailButtonOpensTheMarking() {
        waitFor(leadsInProgress(), "陈意向");
        tap("陈意向");
        PaidDetailActivity detail = next(PaidDetailActivity.class);
        waitFor(detail, "待处理");
        tap("标记");
        next(PdNewStatusActivity.class);
    }

    /** Customers v2: 陈意向 from 转介绍 → 客户详情 → 基本信息编辑, a new phone saved; the server keeps her source 8. */
    @Test
    public void customerEditKeepsTheSource() throws Exception {
        server.state().get("customers", 1401).addProperty("source", 8);   // 转介绍
        waitFor(leadsInProgress(), "陈意向");
        tap("陈意向");
        PaidDetailActivity detail = next(PaidDetailActivity.class);
        waitFor(detail, "待处理");
        HousingTest.titleBar(detail, R.id.right_container);
        PdDetailActivity info = next(PdDetailActivity.class);
        waitFor(info, "陈意向");
        click(info, R.id.editBaseInfo);
        PdAddCustomer edit = next(PdAddCustomer.class);
        waitFor(edit, "转介绍");
        ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) edit.findViewById(R.id.mcvTenantPhone)).setText("13700000999");
        HousingTest.titleBar(edit, R.id.right_container);   // 下一步
        HousingTest.titleBar(edit, R.id.right_container);   // 保存
        waitUntil("the edit", edit::isFinishing);
        assertEquals("13700000999", server.state().get("customers", 1401).get("phone").getAsString());
        assertEquals(8, server.state().get("customers", 1401).get("source").getAsInt());
    }

    /** Older support screens: lists from the server; the profile name edit saved back. */
    @Test
    public void olderScreensShowServerDataAndSaveProfile() {
        logIn();
        waitFor(open(CentralTenantBillActivity.class), "李租客", "¥2600.00");
        waitFor(open(CentralOwnerBillActivity.class), "吴租客", "¥1200.0");
        waitFor(open(OwnerContractActivity.class), "钱业主");
        waitFor(open(RoomActivity.class, "floor", "11"), "1层", "101");
        waitFor(open(ApartmentResourceActivity3.class), "阳光公寓");
        waitFor(open(HtSpListActivity.class), "郭待审");
        waitFor(open(TuizuSpActivity.class), "孙旧客");

        UserInfoActivity user = open(UserInfoActivity.class);
        waitFor(user, "王房东");
        click(user, R.id.rlUserName);
        UpdateInfoActivity update = next(UpdateInfoActivity.class);
        type(update, R.id.etInfo, "王新名");
        tap("保存");
        waitUntil("the new name", () -> "王新名".equals(server.state().get("accounts", 8).get("name").getAsString()));
    }

    /** Old clearing screen: pays eviction 801's clearing; the server keeps it cleared with the amount, method and serial number. */
    @Test
    public void payClearClearsTheEviction() {
        logIn();
        PayClearActivity clear = open(PayClearActivity.class, "meta", "[{\"code\":\"cash\",\"name\":\"现金\"}]", "title", "实际收款",
                "total", "2600", "id", 801);
        waitFor(clear, "2600");
        click(clear, R.id.pay_method);
        android.widget.ListView methods = ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
        methods.performItemClick(methods.getAdapter().getView(0, null, methods), 0, 0);
        type(clear, R.id.trade_no, "LS0801");
        click(clear, R.id.text_commit);
        waitUntil("the clearing", () -> server.state().get("evictions", 801).get("status").getAsInt() == 3);   // 已清算
        JsonObject e = server.state().get("evictions", 801);
        assertEquals(2600, e.get("cleared_amount").getAsDouble(), 0);
        assertEquals("cash", e.get("pay_method_code").getAsString());
        assertEquals("LS0801", e.get("trade_serial_no").getAsString());
        waitUntil("the screen closes", clear::isFinishing);
    }

    /** Clearing v2: eviction 801, passed in the approval centre, is cleared from the list's 待清算 tab at its own 2600 deposit refund. */
    @Test
    public void clearingListClearsTheOrdersOwnAmount() {
        logIn();
        waitFor(open(ApprovalListActivity.class, "APPROVAL_TYPE", 3), "孙旧客");
        tap("通过");
        tap("确定");
        waitUntil("待清算", () -> server.state().get("evictions", 801).get("status").getAsInt() == 1);
        SurrenderClearingListActivity list = open(SurrenderClearingListActivity.class);
        ((android.support.design.widget.TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(2).select();
        waitFor(list, "租客：孙旧客");
        tap("租客：孙旧客");
        SurrenderClearingDetailActivity2 detail = next(SurrenderClearingDetailActivity2.class);
        waitFor(detail, "2600");
        click(detail, R.id.mcvBottom);   // 清算
        SurrenderClearingActivity clear = next(SurrenderClearingActivity.class);
        click(clear, R.id.mcvPaymentMode);
        tap("现金");
        click(clear, R.id.tvSave);
        waitUntil("the clearing", () -> server.state().get("evictions", 801).get("status").getAsInt() == 3);
        assertEquals(2600, server.state().get("evictions", 801).get("cleared_amount").getAsDouble(), 0);
    }

    /** Roommates v2 (contract/roommate): contract 503's list → 郑同住's detail → edit; the server keeps the new phone. */
    @Test
    public void roommateCopiesEditARoommate() {
        logIn();
        RoommateListActivity list = open(RoommateListActivity.class, "contract_id", 503);
        waitFor(list, "郑同住");
        tap("郑同住");
        RoommateDetailActivity detail = next(RoommateDetailActivity.class);
        waitFor(detail, "13900000009");
        click(detail, R.id.roommate_edit);
        AddRoommateActivity edit = next(AddRoommateActivity.class);
        ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) edit.findViewById(R.id.mcv_phone)).setText("13911113333");
        click(edit, R.id.tvSave);
        waitUntil("the update", () -> "13911113333".equals(server.state().get("contracts", 503).getAsJsonArray("roommates")
                .get(0).getAsJsonObject().get("phone").getAsString()));
        waitUntil("the edit screen closes", edit::isFinishing);
    }

    /** Room hub v2: contract 503's roommate 郑同住 → its form; a new phone reaches the server with the roommate's ID type (身份证). */
    @Test
    public void roomHubEditsARoommatesPhone() {
        logIn();
        RoomInfoActivity3 room = open(RoomInfoActivity3.class, "room_id", 1011, "contract_id", 503);
        waitFor(room, "郑同住");
        tap("郑同住");
        EditContractRoommateActivity edit = next(EditContractRoommateActivity.class);
        ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) edit.findViewById(R.id.mcvPhone)).setText("13911115555");
        click(edit, R.id.mcv_finish);
        waitUntil("the update", () -> "13911115555".equals(server.state().get("contracts", 503).getAsJsonArray("roommates")
                .get(0).getAsJsonObject().get("phone").getAsString()));
        assertEquals("id", server.state().get("contracts", 503).getAsJsonArray("roommates").get(0).getAsJsonObject().get("id_type").getAsString());
    }

    /** Room hub v2: contract 503's 添加 → the roommate form; 护照 can be picked there and reaches the server. */
    @Test
    public void roomHubAddsARoommateWithAPassport() throws Exception {
        logIn();
        RoomInfoActivity3 room = open(RoomInfoActivity3.class, "room_id", 1011, "contract_id", 503);
        waitFor(room, "郑同住");
        tap("添加");
        EditContractRoommateActivity add = next(EditContractRoommateActivity.class);
        ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) add.findViewById(R.id.mcvName)).setText("钱同住");
        ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) add.findViewById(R.id.mcvPhone)).setText("13911116666");
        click(add, R.id.mcvIdCardType);
        menuItem(add, "mMenuIdCardType", 1);   // 护照
        ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) add.findViewById(R.id.mcvIdCardNumber)).setText("E12345678");
        click(add, R.id.mcv_finish);
        waitUntil("the new roommate", () -> server.state().get("contracts", 503).getAsJsonArray("roommates").size() == 2);
        assertEquals("passport", server.state().get("contracts", 503).getAsJsonArray("roommates").get(1).getAsJsonObject().get("id_type").getAsString());
    }

    /** Roommates v2: contract 503's list → 新增, 钱同住 with a phone and 身份证 picked. */
    private AddRoommateActivity newRoommateOf503() throws Exception {
        logIn();
        RoommateListActivity list = open(RoommateListActivity.class, "contract_id", 503, "IS_SHOW_DOOR_AUTH", false);
        waitFor(list, "郑同住");
        tap("新增");
        AddRoommateActivity add = next(AddRoommateActivity.class);
        ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) add.findViewById(R.id.mcv_name)).setText("钱同住");
        ((com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) add.findViewById(R.id.mcv_phone)).setText("13911114444");
        click(add, R.id.mcv_id_card_type);
        menuItem(add, "mMenuIdCardType", 0);
        return add;
    }

    /** Roommates v2: contract 503's list → 新增 with 身份证 picked; the server keeps the new roommate and its ID type. */
    @Test
    public void roommateCopiesAddARoommate() throws Exception {
        AddRoommateActivity add = newRoommateOf503();
        click(add, R.id.tvSave);
        waitUntil("the new roommate", () -> server.state().get("contracts", 503).getAsJsonArray("roommates").size() == 2);
        assertEquals("id", server.state().get("contracts", 503).getAsJsonArray("roommates").get(1).getAsJsonObject().get("id_type").getAsString());
    }

    /** Roommates v2: 新增 with 生成账单 ticked, a cycle, a due date and a fee; the server keeps the roommate's bill. */
    @Test
    public void roommateCopiesAddARoommateWithABill() throws Exception {
        AddRoommateActivity add = newRoommateOf503();
        click(add, R.id.cb_select);
        click(add, R.id.tvBillCycle);
        ContractsTest.tapId(R.id.ok);   // the cycle sheet opens on today
        click(add, R.id.tvShouldSolveTime);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the fee kinds", () -> server.state().requests().contains("GET /api/m4/roomorders/config"));
        ContractsTest.later(100);
        click(add, R.id.add_zafei);
        ContractsTest.tap("一次性费用");
        ContractsTest.tap("其他费用");
        ContractsTest.tapId(R.id.finish_edit);
        ContractsTest.enter(add, R.id.edit_money, "300");
        click(add, R.id.tvSave);
        waitUntil("the roommate's bill", () -> server.state().where("bills", "contract_id", 503).stream()
                .anyMatch(b -> "同住人账单".equals(b.get("comments").getAsString()) && b.get("amount").getAsDouble() == 300));
    }

    /** Old water meters (mvcui): the gateway list → the gateway's detail with its meter, as the list opens it. */
    @Test
    public void oldWaterGatewayOpensItsMeters() {
        logIn();
        WaterGateListActivity list = open(WaterGateListActivity.class, "house_id", 1);
        waitFor(list, "网关编码：WGW-1", "小区名称：阳光公寓", "绑定设备：1/1");
        tap("网关编码：WGW-1");
        waitFor(next(GateDetailActivity.class), "冷水表: WM1001");
        WaterGateListActivity other = open(WaterGateListActivity.class, "house_id", 2);   // 翠苑小区 has no water gateway
        waitUntil("its answer", () -> server.state().requests().stream().filter(x -> x.contains("watermeter_gateway/list")).count() == 2
                && calls().runningCallsCount() == 0);
        assertTrue(!shows(other, "网关编码"));
    }

    /** Old water meters: meter 1603's reading in tons and its daily readings (yesterday's before today's use). */
    @Test
    public void oldWaterMeterShowsItsReadings() {
        logIn();
        UseOfWaterDetailActivity detail = open(UseOfWaterDetailActivity.class, "id", 1603);
        waitFor(detail, "56.4吨", today(-1) + " 23:59");
        assertEquals("56.7吨", text(detail, R.id.count));
    }

    /** Old water meters: the communication records are those of the meter opened (1603, online). */
    @Test
    public void oldWaterMeterRecordsAreTheChosenMeters() {
        logIn();
        waitFor(open(WaterMeterNetWorkErrorListActivity.class, "id", 1603), "在线");
    }

    /** Old water usage: 近一个月 lists each of the 30 days asked (the chart keeps seven points). */
    @Test
    public void oldWaterUsageListsEveryDayAsked() {
        logIn();
        WaterUseDetail use = open(WaterUseDetail.class, "ammeter_id", 1603);
        android.support.v7.widget.RecyclerView rows = use.findViewById(R.id.rv_power_house);
        waitUntil("the week", () -> rows.getAdapter().getItemCount() == 7);
        click(use, R.id.tv_title2);
        waitUntil("the month", () -> rows.getAdapter().getItemCount() == 30);
    }

    /** Old water house sync (云丁 → 同步房源): 阳光公寓's 1层 synced; the server keeps it, only 2层 is left to sync. */
    @Test
    public void oldWaterSyncKeepsTheSyncedFloor() {
        logIn();
        click(open(YunDingActivity.class), R.id.sync_house);
        SyncHouseActivity sync = next(SyncHouseActivity.class);
        click(sync, R.id.choose_house);
        WaterChooseHouse pick = next(WaterChooseHouse.class);
        waitFor(pick, "阳光公寓");
        tap("阳光公寓");
        shadowOf(sync).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        click(sync, R.id.b);   // 同步楼层
        waitFor(sync, "2层");
        tap("1层");
        click(sync, R.id.sure_sync);
        waitUntil("the answer", () -> "同步楼层成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
        waitUntil("1层 drops out", () -> !shows(sync, "1层") && shows(sync, "2层"));
        assertEquals(11, server.state().first("water_syncs", "kind", "floor").get("ref_id").getAsInt());
    }

    /** Old central water meters (fdwater): the main-meter chooser returns the meter picked. */
    @Test
    public void oldCentralWaterMeterChooserReturnsTheMeter() {
        logIn();
        JZWaterHouseListActivity pick = open(JZWaterHouseListActivity.class);
        waitFor(pick, "WM1001");
        tap("WM1001");
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(1603, shadowOf(pick).getResultIntent().getIntExtra("meter_id", 0));
    }

    /** Old electricity meters: the main-meter chooser returns the meter picked. */
    @Test
    public void oldElectricityMeterChooserReturnsTheMeter() {
        logIn();
        DbSelectActivity pick = open(DbSelectActivity.class);
        waitFor(pick, "AM1001");
        tap("AM1001");
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertNotNull(shadowOf(pick).getResultIntent().getSerializableExtra("obj"));
    }

    /** Old Yunding power meters: the collector of meter 1602 from the server. */
    @Test
    public void oldYdCollectorShowsItsDetail() {
        logIn();
        waitFor(open(YD_DBCollectorActivity.class, "ammter_id", "1602"), "设备名称：采集器1", "设备编号：GW-1", "设备状态：在线");
        YD_DBCollectorActivity none = open(YD_DBCollectorActivity.class, "ammter_id", "1603");   // a meter without a collector
        waitUntil("its answer", () -> server.state().requests().contains("GET /api/ammeter/elecollectorinfo/1603") && calls().runningCallsCount() == 0);
        assertTrue(!shows(none, "采集器1"));
    }

    /** Old KongKe meters: room 1001's socket meter with its usage and tenant. */
    @Test
    public void oldKongKeRoomMeterShowsUsageAndTenant() {
        logIn();
        // today's usage and the price are the room's meter's (AM1001 recorded 3.5 today, at 1.2 a unit)
        waitFor(open(KongDianBiaoDetailActivity.class, "id", 1001), "房源名称：阳光公寓", "读表区域：101", "租客姓名：李租客",
                "当日用电：3.5", "电费单价：1.2元/度");
    }

    /** Old KongKe meters: a recharge of a lone decimal point is refused, not sent. */
    @Test
    public void oldKongKeRechargeRefusesAnAmountThatIsNoNumber() {
        logIn();
        KongDianBiaoDetailActivity meter = open(KongDianBiaoDetailActivity.class, "id", 1001);
        waitFor(meter, "房源名称：阳光公寓");
        click(meter, R.id.bt_chongzhi);
        KKAddMoneyActivity pay = next(KKAddMoneyActivity.class);
        type(pay, R.id.etMoney, ".");
        click(pay, R.id.tvPay);
        assertEquals("输入金额无效", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().requests().stream().noneMatch(r -> r.contains("topup") || r.contains("recharge")));
    }

    /** Power BI intro: 立即申请 → confirm; the server is asked and the screen says someone will call. */
    @Test
    public void powerBiApplicationAsksForACall() {
        logIn();
        ShowPowerBIActivity bi = open(ShowPowerBIActivity.class);
        click(bi, R.id.apply_now);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitUntil("the answer", () -> "工作人员会尽快联系您，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().requests().contains("GET /api/v2/vip/apply/status"));
    }

    /** Approval tabs v2 (ui/fragment/approval/*2; no screen hosts them): hosted as a pager page, they list the pending approvals. */
    @Test
    public void approvalTabsV2ListThePending() {
        logIn();
        android.support.v7.app.AppCompatActivity host = start(android.support.v7.app.AppCompatActivity.class,
                new Intent(app(), android.support.v7.app.AppCompatActivity.class));
        com.dalvabex.xiaoshuidi.ui.fragment.approval.ApprovalFragment2 tabs = new com.dalvabex.xiaoshuidi.ui.fragment.approval.ApprovalFragment2();
        tabs.setApprovalType(1);
        tabs.setUserVisibleHint(true);   // as the pager page it was written for
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        waitFor(host, "郭待审");
    }
}
