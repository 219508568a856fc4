/*
 * Robolectric tests that drive the app's contract screens from start to finish against the fake
 * server reached through server.state(). They cover tenant contracts: list, detail, creation,
 * editing, renewal, surrender, approval, clearing, room change and roommates. They also cover
 * owner contracts: wizard, renewal, surrender and editing. The static helpers at the top find
 * shown text across open windows, tap rows, type into fields and stand in for the system's
 * activity-for-result round trip. nextFor stores the child's request code in REQUEST_CODES and
 * deliver removes it, so each nextFor must be matched by exactly one deliver, innermost child
 * first. Each test checks both what the screens show and what the server state holds afterwards.
 */
package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.databinding.DataBindingUtil;

import com.dalvabex.xiaoshuidi.databinding.FragmentTenantContractBinding;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HistoryContractActivity;
import com.dalvabex.xiaoshuidi.mvcui.ImageDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.baseui.EasyActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtFujianActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtSpDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtSpListActivity;
import com.dalvabex.xiaoshuidi.mvcui.HetongDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.PictureActivity;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;
import com.dalvabex.xiaoshuidi.mvcui.FeeActivity;
import com.dalvabex.xiaoshuidi.mvcui.EditHetongActivity;
import com.dalvabex.xiaoshuidi.mvcui.TuizuActivity;
import com.dalvabex.xiaoshuidi.mvcui.XuzuActivity;
import com.dalvabex.xiaoshuidi.ui.activity.CentralOwnerContractActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.ApartmentDetailActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.AddZfItemView;
import com.dalvabex.xiaoshuidi.mvcwidget.ZafeiItem;
import com.dalvabex.xiaoshuidi.mvcui.SelectApartV4Activity;
import com.dalvabex.xiaoshuidi.mvcui.YeZhuHetongActivity;
import com.dalvabex.xiaoshuidi.mvcui.YeZhuSelectHouseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.PayMethodActivity1;
import com.dalvabex.xiaoshuidi.mvcui.hetong.EditRoommateActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtZhengjianActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.RoomateListActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.RoommateDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.TuiZuClearActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.TuizuEditActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.TuizuSpDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.ShenPiActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.TzClearDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtSelectActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.SameLivePeopleActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.AuthentePictureActivity;
import com.dalvabex.xiaoshuidi.mvcui.onlinesign.ElectronicSignActivity;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomHtdetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillCentralDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomListActivity;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.ui.activity.contract.AddRoommateActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.HtAddFeeActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.HtTuizuActivity;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;
import com.dalvabex.xiaoshuidi.ui.activity.contract.HtZdPreview;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalvabex.xiaoshuidi.ui.activity.CentralContractActivity;
import com.dalvabex.xiaoshuidi.ui.activity.CentralSearchActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.RoomInfoActivity2;
import com.dalvabex.xiaoshuidi.ui.activity.room.change.ChangeRoomSettlementActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.change.SelectRoomActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.room.TenantContractFragment;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ContractDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/** Tenant and owner contracts, surrender, clearing, change room, roommates. */
public class ContractsTest extends AppTest {

    // ------------------------------------------------------------------ helpers

    /** Measures and lays out a view tree as a 1080-wide screen would, so lists make their rows. */
    static void layOut(View root) {
        // The width is fixed at 1080 while the height may grow to 6000, so lists that wrap their
        // content bind and lay out many rows rather than a screenful. The layout height is at
        // least 1920: a tree measured at 800 is still laid out 1920 high, while one measured at
        // 2500 keeps 2500.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 1920));
        // Layout can post work such as adapter updates and visibility changes; idling the main
        // looper runs it so later reads see the finished tree.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's clock on (delayed posts). */
    static void later(long ms) {
        // Moves the paused main looper's clock forward and runs everything that comes due. For
        // example, later(1100) runs a post delayed by 1000 ms but not one delayed by 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits until the screen, laid out, shows this text. */
    static void waitShown(String what, Activity a, String text) {
        View root = a.getWindow().getDecorView();
        // The whole decor view is laid out again on every poll, so rows bound from a server answer
        // that arrived since the last poll exist before the text is looked for.
        waitUntil(what, () -> { layOut(root); return shows(root, text); });
    }

    /** True when a shown TextView under root shows exactly this text. */
    static boolean shows(View root, String text) {
        // The match is exact, so "一年" does not match "一年半". isShown also needs every ancestor to
        // be visible, which means text on a hidden page or in a folded section does not count.
        for (View v : all(root)) if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        return false;
    }

    /** The shown TextView with exactly this text (or, with prefix, starting with it) in the newest window that has one. */
    static TextView find(String text, boolean prefix) {
        // Each window is laid out before it is scanned so that a dialog or sheet that has just
        // opened already has measured views. The first match wins, so when two windows show the
        // same text, the one that comes first from windows() is used.
        for (View w : windows()) {
            layOut(w);
            for (View v : all(w)) {
                if (!(v instanceof TextView) || !v.isShown()) continue;
                String t = ((TextView) v).getText().toString();
                if (prefix ? t.startsWith(text) : text.equals(t)) return (TextView) v;
            }
        }
        // fail throws an AssertionError; the return statement after it only satisfies the
        // compiler.
        fail("no view shows \"" + text + "\"");
        return null;
    }

    /** Taps the row (a list item or its nearest clickable ancestor) that shows this text. */
    static void tap(String text) {
        tap(find(text, false));
    }

    /** Taps the row that shows a text starting with this. */
    static void tapPrefix(String text) {
        tap(find(text, true));
    }

    /** Taps the row that shows a text containing this. */
    static void tapContaining(String part) {
        // Works like find but matches on a substring, for rows whose text joins a label with other
        // values. The first shown match in window order is tapped through tap(View).
        for (View w : windows()) {
            layOut(w);
            for (View v : all(w)) {
                if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(part)) {
                    tap(v);
                    return;
                }
            }
        }
        fail("no view shows a text with \"" + part + "\"");
    }

    /**
     * Climbs from v towards the root. At each level it first checks whether the parent is an
     * AdapterView, and if so fires performItemClick so the list's OnItemClickListener runs as it
     * would for a real tap. Only when the parent is not an AdapterView does it look for a click
     * listener on the view itself. So a list row that has its own listener still gets the item
     * click. If neither case is found up to the root, v ends as null and the assertion fails.
     */
    static void tap(View v) {
        // The label is taken before the loop because v is reassigned to its ancestors and may end
        // as null.
        String what = v instanceof TextView ? ((TextView) v).getText().toString() : v.toString();
        while (v != null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // The position comes from the list itself, so the adapter's real position and
                // stable id reach the item click listener even when rows are recycled.
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                break;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            // The root's parent is the window's ViewRootImpl, which is not a View, so the climb
            // stops there.
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing to tap at \"" + what + "\"", v);
        // Runs whatever the click handler posted, such as started activities, dialogs or network
        // callbacks on the main thread, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the RecyclerView row that shows text (in textId), taps the view clickId. */
    static void tapRow(RecyclerView list, int textId, String text, int clickId) {
        // Only laid-out children are seen by getChildAt, so the whole window is laid out first. A
        // row that would fall below the 6000-pixel limit is never checked and ends in the failure
        // below.
        layOut(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row, textId).contains(text)) {
                // The given inner view is clicked instead of the row, so the test exercises the
                // listener the row's layout sets on that view.
                row.findViewById(clickId).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure message lists every text shown under textId in the list, which makes a wrong
        // or late row obvious.
        fail("no row shows " + text + " in " + texts(list, textId));
    }

    /** The EditText of a form field (the view itself, or the one inside a custom field view). */
    static TextView enterField(Activity a, int id) {
        // Form fields are either plain text views or custom field views that wrap an EditText.
        View v = a.findViewById(id);
        // getResourceEntryName turns the numeric id into its resource name so the message says
        // which field was missing.
        assertNotNull("no view " + app().getResources().getResourceEntryName(id), v);
        // The first EditText found under the field is returned, so a custom view with two inputs
        // is typed into at its first one.
        for (View x : all(v)) if (x instanceof EditText) return (TextView) x;
        // When there is no EditText, the view itself is used. It must then be a TextView, or the
        // cast fails.
        return (TextView) v;
    }

    /** Types into a form field, as a user does. */
    static void enter(Activity a, int id, String text) {
        // setText fires the field's TextWatchers just as typing does; idling then runs anything
        // those watchers posted.
        enterField(a, id).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the newest window that has it. */
    static void tapId(int id) {
        for (View w : windows()) {
            View v = w.findViewById(id);
            // Hidden copies of the same id, for example in a background window or an inactive
            // page, are skipped; the first window whose view is shown wins.
            if (v != null && v.isShown()) {
                // performClick clicks exactly this view, not an ancestor, unlike tap(View). A view
                // without a listener is clicked silently and no failure is raised.
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no window shows view " + app().getResources().getResourceEntryName(id));
    }

    /** next(), once the app has started an activity (after an answer from the server). */
    static <T extends Activity> T nextLater(Class<T> cls) {
        // peekNextStartedActivity looks at the app's queue of started intents without taking from
        // it, so next can still take the same intent afterwards. This covers screens that the app
        // opens only once a server answer arrives.
        waitUntil(cls.getSimpleName() + " to start", () -> shadowOf((Application) app()).peekNextStartedActivity() != null);
        return next(cls);
    }

    /** Request codes of the activities started for a result (by child). */
    private static final Map<Activity, Integer> REQUEST_CODES = new HashMap<>();

    /** next(), for an activity the parent started for a result: remembers its request code. */
    static <T extends Activity> T nextFor(Activity parent, Class<T> cls) {
        // the records of started activities are the app's: skip the ones for other screens (permission requests, pickers)
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // A one-element array is used because the lambda can only capture effectively final
        // locals. On each poll the parent's records of for-result starts are drained and the first
        // one naming cls is kept. Records for other classes met on the way, such as permission
        // requests, are dropped.
        waitUntil(cls.getSimpleName() + " to start", () -> {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(parent).getNextStartedActivityForResult()) != null; ) {
                if (r.intent.getComponent() != null && cls.getName().equals(r.intent.getComponent().getClassName())) {
                    started[0] = r;
                    return true;
                }
            }
            return false;
        });
        // The application keeps its own queue of started intents, separate from the parent's
        // for-result records. This loop drains that queue up to the intent for cls, so the child
        // is built with the very intent and extras the parent sent.
        Intent intent;
        do {
            intent = shadowOf((Application) app()).getNextStartedActivity();
        } while (intent.getComponent() == null || !cls.getName().equals(intent.getComponent().getClassName()));
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        shadowOf(controller.get()).setCallingActivity(parent.getComponentName());   // started for a result, as the system records it
        // setup takes the child through create, start, post-create, resume and visible. Because
        // the calling activity was set before this, getCallingActivity already answers inside
        // onCreate.
        T child = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The key is the child instance itself, so two children of the same class started one
        // after the other keep separate codes.
        REQUEST_CODES.put(child, started[0].requestCode);
        return child;
    }

    /** Hands the finished child's result to the activity that started it, as the system does. */
    static void deliver(Activity parent, Activity child) {
        // The child must already have called finish; a result handed over from a child that is
        // still open would not match what the system does.
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        // remove rather than get, so each child is delivered once; a second deliver for the same
        // child fails the not-null check.
        Integer code = REQUEST_CODES.remove(child);
        assertNotNull(child.getClass().getSimpleName() + " was opened with nextFor", code);
        // The child's setResult code and intent are passed to the parent's onActivityResult under
        // the request code the parent used, which is the value the parent's switch on requestCode
        // sees.
        shadowOf(parent).callOnActivityResult(code, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitToast(String text) {
        // Polls until the latest toast reported by toast() equals the text exactly, so a toast
        // that appears only after a server answer is still caught.
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** ViewUtil ignores a second tap on a screen within ~500 ms. */
    static void pause() {
        try {
            // Real time is slept rather than advancing the looper's clock; per the note above, the
            // guard counts about 500 ms, and 600 leaves 100 ms of margin.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // The InterruptedException is wrapped so that callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** The contract fragment the detail screen adds 100 ms after it starts, once its contract is bound. */
    static FragmentTenantContractBinding detailBinding(ContractDetailActivity detail) {
        // The fragment is added 100 ms after start; advancing 200 ms covers that delay with margin
        // before polling.
        later(200);
        waitUntil("the contract detail", () -> {
            TenantContractFragment f = (TenantContractFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fragment_contract_detail);
            // Both the fragment and its bound bean must exist; reading the binding earlier would
            // give views that do not yet hold the contract.
            return f != null && f.getBean() != null;
        });
        TenantContractFragment f = (TenantContractFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fragment_contract_detail);
        // DataBindingUtil.getBinding returns the binding already attached to the fragment's root
        // view rather than inflating a new one.
        FragmentTenantContractBinding b = DataBindingUtil.getBinding(f.getView());
        // Pending binding changes are applied at once, so the texts the tests read hold the
        // contract's current values.
        b.executePendingBindings();
        return b;
    }

    /** Contract list → the tenant row that shows this name → the contract detail. */
    private ContractDetailActivity openDetail(CentralContractActivity list, String tenant) {
        // The click goes to the row's llItem view, which is what opens the contract detail.
        tapRow(list.findViewById(R.id.rvContract), R.id.tvName, tenant, R.id.llItem);
        return next(ContractDetailActivity.class);
    }

    /** Home → work tab → the contracts tile. */
    private CentralContractActivity contractList() {
        return contractList(logIn());
    }

    private CentralContractActivity contractList(HomePageActivity home) {
        // The contracts tile is clicked on the home screen that the caller passes in, so tests
        // that need home again can keep using the same instance.
        click(home, R.id.go_hetong);
        CentralContractActivity list = next(CentralContractActivity.class);
        waitUntil("the tenant contracts", () -> {
            RecyclerView rv = list.findViewById(R.id.rvContract);
            // The list counts as loaded once its adapter holds at least one row; only then can
            // tapRow find a tenant row.
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        return list;
    }

    @Test
    public void contractListShowsTenantAndOwnerContractsAndOpensTheDetail() throws Exception {
        CentralContractActivity list = contractList();
        RecyclerView rv = list.findViewById(R.id.rvContract);
        layOut(rv);
        List<String> names = texts(rv, R.id.tvName);
        // containsAll passes even if other tenants are listed too; the message prints the names
        // actually found.
        assertTrue(names.toString(), names.containsAll(List.of("李租客", "周租客", "吴租客")));
        assertTrue(texts(rv, R.id.tv_status).contains("已生效"));
        screenshot(list, "contract-list");

        // The double-tap guard would ignore the tab click if it came within about 500 ms of the
        // previous tap, so time is let pass first.
        pause();
        click(list, R.id.tv_yz);
        waitUntil("the owner contracts", () -> { layOut(rv); return texts(rv, R.id.tvName).contains("钱业主"); });
        // The same wait as pause(), between the two tab switches.
        Thread.sleep(600);
        click(list, R.id.tv_zk);
        waitUntil("the tenant contracts again", () -> { layOut(rv); return texts(rv, R.id.tvName).contains("李租客"); });
        ContractDetailActivity detail = openDetail(list, "李租客");
        FragmentTenantContractBinding b = detailBinding(detail);
        assertEquals("已生效", b.mctvContractStatus.getText().toString());
        // The status chip's background is a GradientDrawable, and its fill colour is read through
        // getColor().getDefaultColor() and compared with the expected ARGB value.
        assertEquals(0xFF499DF2, ((android.graphics.drawable.GradientDrawable) b.mctvContractStatus.getBackground()).getColor().getDefaultColor());   // the status colour
        assertTrue(shows(b.getRoot(), "李租客"));
        assertTrue(shows(b.getRoot(), "13900000001"));
        screenshot(detail, "contract-detail");
    }

    @Test
    public void contractDetailCallsTheTenantAndDeletesTheContract() throws Exception {
        ContractDetailActivity detail = openDetail(contractList(), "李租客");
        FragmentTenantContractBinding b = detailBinding(detail);
        tap("13900000001");
        // Tapping the phone number starts a dialer intent, not a call, so the test only checks the
        // action and the tel: data.
        Intent dial = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        assertTrue("more operations", b.tvMore.isEnabled());
        // The "more" menu has to be opened before the delete entry can be tapped; the confirmation
        // dialog's positive button then sends the delete.
        b.tvMore.performClick();
        tap("删除合同");
        tapId(R.id.mctv_positive_button);
        waitToast("合同删除成功");
        // Deleting the contract marks it deleted and empties its room in the server state.
        assertEquals("deleted", server.state().get("contracts", 501).get("status").getAsString());
        assertEquals("empty", server.state().get("rooms", 1001).get("status").getAsString());
        // the box 同时删除已确认账单和流水 was left unticked: paid bill 702 stays, unpaid 701 goes
        assertEquals(1, server.state().where("bills", "contract_id", 501).size());
        assertEquals(702, server.state().where("bills", "contract_id", 501).get(0).get("id").getAsInt());
    }

    /** Contract list → search → the tenant's contract (the MVC detail). */
    private HtDetailActivity searchContract(CentralContractActivity list, String tenant) {
        // Gives the double-tap guard time to pass since the last tap on the list.
        pause();
        click(list, R.id.icon_search);
        CentralSearchActivity search = next(CentralSearchActivity.class);
        ((TextView) search.findViewById(R.id.search_et_input)).setText(tenant);
        tap("搜索");
        // The search screen's result rows only count once laid out, so each poll lays out the
        // decor view before reading the names.
        waitUntil("the result", () -> { layOut(search.getWindow().getDecorView()); return texts(search.getWindow().getDecorView(), R.id.tvName).contains(tenant); });
        tapRow(search.findViewById(R.id.rvContract), R.id.tvName, tenant, R.id.llItem);
        return next(HtDetailActivity.class);
    }

    @Test
    public void searchedContractOpensTheMvcDetail() throws Exception {
        HtDetailActivity detail = searchContract(contractList(), "吴租客");
        // The detail formats labels with a colon and two spaces, and the match is exact, so the
        // spacing must be reproduced.
        waitUntil("the contract", () -> shows(detail.getWindow().getDecorView(), "租客姓名:  吴租客"));
        // bills 704 (rent 1200) and 705 (rent 1200, deposit 1200): no other fees
        assertTrue(shows(detail.getWindow().getDecorView(), "总金额3600元 租金2400元 押金1200元 杂费0元 优惠0元 免租0元"));
        screenshot(detail, "contract-detail-mvc");
    }

    @Test
    public void roomContractPagesListTheBillsByGroup() throws Exception {
        HtDetailActivity detail = searchContract(contractList(), "吴租客");
        // the same contract on the contract-and-bills pages (nothing in the app opens them: the host does)
        RoomHtdetailActivity pages = start(RoomHtdetailActivity.class, new Intent(detail.getIntent()).setClass(app(), RoomHtdetailActivity.class));
        waitShown("the contract page", pages, "租客姓名:  吴租客");
        ((View) find("租客账单", false).getParent()).performClick();   // the tab
        View root = pages.getWindow().getDecorView();
        // bill 704 (rent 1200, due today) is open; the paid bill 705 (2400) folded; nothing later
        waitShown("the unpaid bill", pages, "￥1200.0");
        // The due date is compared with LocalDate.now() in ISO form, which matches the bill the
        // fake server dates today.
        assertTrue(shows(root, "租金账单") && shows(root, "应收款时间:  " + java.time.LocalDate.now()) && shows(root, "  待收款"));
        // The paid bill's amount must not be shown while its section is folded, since shows() only
        // counts shown views.
        assertFalse(shows(root, "￥2400.0"));
        // The second child of the section header's parent is the fold control; tap climbs from it
        // to the first view with a click listener.
        tap(((ViewGroup) find("已处理账单", false).getParent()).getChildAt(1));
        layOut(root);
        // After unfolding and a new layout, the paid bill's amount is shown.
        assertTrue(shows(root, "￥2400.0"));
        tap(((ViewGroup) find("未出账单", false).getParent()).getChildAt(1));
        // An empty section gives a toast instead of unfolding.
        assertEquals("无未出账单", toast());
        tap(find("￥1200.0", false));
        // The bill detail gets the bill's id in the BILL_ID extra; 0 is only the fallback when the
        // extra is missing.
        assertEquals(704, next(BillCentralDetailActivity.class).getIntent().getIntExtra("BILL_ID", 0));
    }

    @Test
    public void contractApprovalDetailShowsTheContractAndTakesANote() throws Exception {
        logIn();   // nothing in the app opens the older approval list: the host does
        HtSpListActivity list = start(HtSpListActivity.class, new Intent(app(), HtSpListActivity.class));
        // The row text holds more than the name, so this poll matches on a substring rather than
        // using shows().
        waitUntil("the contract to approve", () -> { layOut(list.getWindow().getDecorView()); return all(list.getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains("郭待审")); });
        tapContaining("郭待审");
        HtSpDetailActivity detail = next(HtSpDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitUntil("the contract", () -> shows(screen, "租客姓名:  郭待审"));
        assertTrue(shows(screen, "租客电话:  13900000005"));
        enter(detail, R.id.edit_note, "同意签约");
        // The note counter shows the number of characters typed against the limit: four characters
        // out of 100.
        assertTrue(shows(screen, "4/100"));
    }

    @Test
    public void roomHubListsTheRoomsEndedContracts() throws Exception {
        HomePageActivity home = logIn();
        click(home, R.id.btn_house);
        // More than one tile is needed because the second tile, at index 1, is the one tapped.
        waitUntil("the room grid", () -> { RecyclerView g = home.findViewById(R.id.rv_central_room); return g != null && g.getAdapter() != null && g.getAdapter().getItemCount() > 1; });
        RecyclerView grid = home.findViewById(R.id.rv_central_room);
        layOut(grid);
        // The tile is clicked directly and the looper idled, since a RecyclerView child has no
        // AdapterView parent for tap to use.
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RoomInfoActivity2 hub = next(RoomInfoActivity2.class);
        // The room hub counts as loaded once its end title has text; before that, clicking it
        // would open nothing.
        waitUntil("the room", () -> hub.findViewById(R.id.tv_end_title) != null && ((TextView) hub.findViewById(R.id.tv_end_title)).getText().length() > 0);
        click(hub, R.id.tv_end_title);
        tap("历史合同");
        HistoryContractActivity history = next(HistoryContractActivity.class);
        waitShown("the ended contract", history, "签约人：孙旧客");
        tap("签约人：孙旧客");
        screenshot(history, "contract-history");
        RoomInfoActivity2 old = next(RoomInfoActivity2.class);
        // The history row opens the room hub again, this time with the ended contract's id as its
        // contract_id extra.
        assertEquals(504, old.getIntent().getIntExtra("contract_id", 0));
        waitShown("the ended contract in the room hub", old, "孙旧客");
        // the first floor's rooms and tenants on the older room list (the host opens it with the apartment and the floor)
        ApartmentBean.AttributesBean.ApartmentsBean sunny = new ApartmentBean.AttributesBean.ApartmentsBean();
        sunny.setName("阳光公寓");
        // The room total is counted from the fake server's rooms of apartment 1, so the bean
        // agrees with what the list will load.
        sunny.setRoom_total(server.state().where("rooms", "apartment_id", 1).size());
        // The floor is passed as a string extra, which is how this screen reads it.
        RoomListActivity floor = start(RoomListActivity.class, new Intent(app(), RoomListActivity.class).putExtra("apartment", sunny).putExtra("floor", "11"));
        waitShown("the floor's rooms", floor, "李租客");
    }

    @Test
    public void newTenantContractIsPreviewedAndCreated() throws Exception {
        server.state().setSignBalance("13800000001", 20);   // the landlord bought 20 e-sign contracts
        CentralContractActivity list = contractList();
        click(list, R.id.icon_add);
        ZukeHetongActivity form = next(ZukeHetongActivity.class);
        // The form is let run its work due within 1.5 seconds of start before the first picker is
        // opened.
        later(1500);
        // apartment, then floor → room, in the pickers
        tapId(R.id.mctv_apartment_name);
        // Each picker is a for-result child, so each one is taken with nextFor and later handed
        // back with deliver.
        HtSelectActivity apartments = nextFor(form, HtSelectActivity.class);
        waitShown("the apartments", apartments, "阳光公寓");
        tap("阳光公寓");
        deliver(form, apartments);
        tapId(R.id.mctv_room_name);
        HtSelectActivity floors = nextFor(form, HtSelectActivity.class);
        tapPrefix("1层");
        // The floor picker itself starts the room picker for a result, so the room picker's parent
        // is the floor picker, not the form.
        HtSelectActivity rooms = nextFor(floors, HtSelectActivity.class);
        waitShown("the rooms", rooms, "102");
        tap("102");
        // Results go back innermost first: the room reaches the floor picker, and only after that
        // does the floor picker's own result reach the form.
        deliver(floors, rooms);
        deliver(form, floors);
        later(100);
        // The rent field takes the picked room's rent from the server and shows it as a double,
        // hence the decimal in the expected text.
        waitUntil("the room's rent", () -> "2600.0".equals(enterField(form, R.id.mcv_rent).getText().toString()));
        // tenant, one year, monthly, rent due 5 days ahead
        enter(form, R.id.mcv_tenant_name, "冯新客");
        enter(form, R.id.mcv_tenant_phone, "13900000011");
        enter(form, R.id.mcv_id_card_number, "330106199808081234");
        // a roommate
        tapId(R.id.mcv_roommate);
        SameLivePeopleActivity mates = nextFor(form, SameLivePeopleActivity.class);
        tapId(R.id.text_add_people);
        enter(mates, R.id.edit_custom_name, "冯同住");
        enter(mates, R.id.edit_custom_phone, "13900000012");
        tapId(R.id.right_click);
        deliver(form, mates);
        // After the roommate screen returns, the roommate field shows the number of roommates.
        assertEquals("1人", ((MyCustomView03) form.findViewById(R.id.mcv_roommate)).getText());
        // a monthly network fee
        tapId(R.id.tv_add_incidental);
        HtAddFeeActivity fee = nextFor(form, HtAddFeeActivity.class);
        tapId(R.id.mcv_fee_type);
        tap("周期性费用");
        tapId(R.id.mcv_fee_name);
        tap("网络费");
        enter(fee, R.id.mcv_fee_amount, "50");
        tapId(R.id.tv_end_title);
        deliver(form, fee);
        tap("一年");
        tapId(R.id.mcv_receivable_cycle);
        tap("月付");
        tapId(R.id.mcv_receivable_date);
        tapId(R.id.ok);
        // Gives the form's pending delayed work time to run after the last change, before the
        // estimated total is read.
        later(1100);
        // The total starts as zero; any other prefix shows that the estimate was computed.
        waitUntil("the estimated bills", () -> !text(form.getWindow().getDecorView(), R.id.text_money).startsWith("合计0元"));
        screenshot(form, "contract-new");
        tapId(R.id.tv_ok);
        HtZdPreview preview = nextFor(form, HtZdPreview.class);
        // One year billed monthly gives 12 bills in the preview.
        waitUntil("the previewed bills", () -> { layOut(preview.getWindow().getDecorView()); return texts(preview.getWindow().getDecorView(), R.id.text_money).size() == 12; });
        screenshot(preview, "contract-preview");
        // The preview alone creates nothing on the server; only its confirm button sends the
        // contract.
        assertTrue(server.state().where("contracts", "customer_phone", "13900000011").isEmpty());
        tapId(R.id.text_ok);
        // online signing is on (the landlord opened it): the new contract waits for the signature
        waitUntil("the online-sign prompt", () -> windows().stream().anyMatch(w -> shows(w, "已启用在线签约，需完成签约后方可生效")));
        JsonObject c = server.state().first("contracts", "customer_phone", "13900000011");
        assertEquals("冯新客", c.get("customer_name").getAsString());
        assertEquals("to_sign", c.get("status").getAsString());
        assertEquals(1002, c.get("room_id").getAsInt());
        assertEquals("rented", server.state().get("rooms", 1002).get("status").getAsString());
        List<JsonObject> bills = server.state().where("bills", "contract_id", c.get("id").getAsInt());
        assertEquals(12, bills.size());
        // The first bill combines rent, deposit and the network fee: 2600 + 2600 + 50 = 5250.
        assertEquals(2600 + 2600 + 50, bills.get(0).get("amount").getAsDouble(), 0.01);   // rent, deposit (押一), network fee
        assertEquals("冯同住", c.getAsJsonArray("roommates").get(0).getAsJsonObject().get("name").getAsString());
        tap("去签约");
        ElectronicSignActivity sign = next(ElectronicSignActivity.class);
        // Opening the signing screen also finishes the preview, which is why the preview can still
        // be delivered to the form afterwards.
        assertTrue(preview.isFinishing());
        waitUntil("the contract's balance", () -> { layOut(sign.getWindow().getDecorView());
            // The sign button is only usable once it is shown and the web view has loaded the
            // contract page; both are required before tapping it.
            return sign.findViewById(R.id.doSign).isShown() && shadowOf((android.webkit.WebView) sign.findViewById(R.id.web_view)).getLastLoadedUrl() != null; });
        later(500);
        tapId(R.id.doSign);
        tapId(R.id.mctv_positive_button);
        waitToast("签约成功!");
        assertEquals("signed", c.get("status").getAsString());
        // One signed contract uses one unit of the landlord's balance: 20 becomes 19.
        assertEquals(19, server.state().landlord().get("sign_balance").getAsInt());
        // The preview is delivered to the form only after signing; the form then finishes on the
        // preview's result.
        deliver(form, preview);
        assertTrue(form.isFinishing());
    }

    @Test
    public void feeScreenClosesWhenTheFormsConfigFailedToLoad() throws Exception {
        // Only the next GET of the form's config fails, with a 500 and its message, so the form
        // starts without the config the fee screen needs.
        server.state().failNext("GET", "/api/m4/config/roomcontractconfigs", 500, "服务器错误");
        click(contractList(), R.id.icon_add);
        ZukeHetongActivity form = next(ZukeHetongActivity.class);
        later(1500);
        tapId(R.id.tv_add_incidental);
        HtAddFeeActivity fee = nextFor(form, HtAddFeeActivity.class);
        // The fee screen finishes as soon as it opens and shows the toast checked below.
        assertTrue(fee.isFinishing());
        assertEquals("数据异常", toast());
    }

    /** The contract list's + → a new tenant contract's form, its period 一年 picked. */
    private ZukeHetongActivity newTenantFormForAYear() throws Exception {
        click(contractList(), R.id.icon_add);
        ZukeHetongActivity form = next(ZukeHetongActivity.class);
        later(1500);
        // The period choices are only shown once the form has loaded, so the wait keeps the tap
        // from failing early.
        waitUntil("the form's periods", () -> shows(form.getWindow().getDecorView(), "一年"));
        tap("一年");
        return form;
    }

    @Test
    public void newTenantContractWantsATenantNameOfTwoCharacters() throws Exception {
        ZukeHetongActivity form = newTenantFormForAYear();
        // A one-character name is below the two-character minimum.
        enter(form, R.id.mcv_tenant_name, "冯");
        enter(form, R.id.mcv_tenant_phone, "13900000011");
        later(1100);
        tapId(R.id.tv_ok);
        assertEquals("用户姓名至少2个字符", toast());
        // Validation happens before any request: the request log holds no create call.
        assertTrue(server.state().requests().stream().noneMatch(r -> r.startsWith("POST /api/m4/roomcontract/createcontract")));
        // Drains every for-result start the form made, and none may be the preview. The ternary
        // turns an intent without a component into an empty name so it cannot match.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(form).getNextStartedActivityForResult()) != null; )
            assertTrue("no preview", !HtZdPreview.class.getName().equals(r.intent.getComponent() == null ? "" : r.intent.getComponent().getClassName()));
    }

    @Test
    public void newTenantContractWantsADepositThatIsANumber() throws Exception {
        ZukeHetongActivity form = newTenantFormForAYear();
        enter(form, R.id.mcv_tenant_name, "冯新客");
        enter(form, R.id.mcv_tenant_phone, "13900000011");
        enter(form, R.id.mcv_id_card_number, "330106199808081234");
        // A lone decimal point cannot be read as an amount, so the deposit counts as not entered.
        enter(form, R.id.et_deposit, ".");
        later(1100);
        tapId(R.id.tv_ok);
        assertEquals("请输入押金", toast());
        assertTrue(server.state().requests().stream().noneMatch(r -> r.startsWith("POST /api/m4/roomcontract/createcontract")));
    }

    /** The device's media store: the picked image's row holds its file path. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Must be set before the app queries, since query reads its path without a check.
         */
        static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{picked.getAbsolutePath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG, which matches the file that pickPhoto writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report 0 rows
            // changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The user picks a photo in the gallery that the activity opened for a result. */
    static void pickPhoto(Activity a) throws Exception {
        // The file length is later compared with the size the server stored for the upload, so the
        // tests read the same file.
        File photo = new File(app().getCacheDir(), "contract.png");
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A single colour is enough: the tests only need a real PNG with a known length on disk.
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreProvider.picked = photo;
        // Registering the provider under "media" makes the content URI handed back below resolve
        // to it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ShadowActivity.IntentForResult pick;
        do {   // past the permission request
            pick = shadowOf(a).getNextStartedActivityForResult();
        } while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
        // The gallery's answer is a content URI under the "media" authority. Its id is never read,
        // because the provider answers every query with the same row.
        shadowOf(a).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tenantContractIsEditedWithAnAttachmentAndItsNumber() throws Exception {
        CentralContractActivity list = contractList();
        ContractDetailActivity detail = openDetail(list, "李租客");
        detailBinding(detail).tvMore.performClick();
        tap("编辑合同");
        // The editor opens only after the server returns the contract, so the start is waited for
        // before it is taken.
        ZukeHetongActivity form = nextLater(ZukeHetongActivity.class);
        // The form counts as filled once the rent field shows the contract's current rent.
        waitUntil("the contract in the form", () -> "2500.0".equals(enterField(form, R.id.mcv_rent).getText().toString()));
        assertEquals("李租客", ((MyCustomView01) form.findViewById(R.id.mcv_tenant_name)).getText());
        enter(form, R.id.mcv_rent, "2700");
        enter(form, R.id.mcv_contract_number, "ZL-2026-088");
        // a photo of the paper contract, from the gallery
        tapId(R.id.mcv_contract_photo);
        HtZhengjianActivity photos = nextFor(form, HtZhengjianActivity.class);
        RecyclerView grid = photos.findViewById(R.id.pic);
        layOut(grid);
        shadowOf((Application) app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);   // the user allowed it
        // The first tile of an empty photo grid is the one that starts adding a photo.
        grid.getChildAt(0).findViewById(R.id.img_src).performClick();
        tapId(R.id.tv_album);
        pickPhoto(photos);
        // The grid grows from one tile to two once the picked photo is added.
        waitUntil("the photo tile", () -> grid.getAdapter().getItemCount() == 2);
        tapId(R.id.right_container);
        deliver(form, photos);
        assertEquals("(合同照片1/5)", ((MyCustomView03) form.findViewById(R.id.mcv_contract_photo)).getText());
        later(1100);
        tapId(R.id.tv_ok);
        HtZdPreview preview = nextFor(form, HtZdPreview.class);
        // The previewed monthly amount is the new rent plus the monthly property fee: 2700 + 100 =
        // 2800.
        waitUntil("the previewed bills", () -> { layOut(preview.getWindow().getDecorView()); return texts(preview.getWindow().getDecorView(), R.id.text_money).contains("2800.0"); });
        tapId(R.id.text_ok);
        // The preview finishes only after both the photo upload and the contract update have been
        // answered.
        waitUntil("the upload and the update", preview::isFinishing);
        JsonObject c = server.state().get("contracts", 501);
        assertEquals(2700, c.get("rent").getAsDouble(), 0.01);
        assertEquals("ZL-2026-088", c.get("offline_no").getAsString());
        int pictureId = c.getAsJsonArray("pictures").get(0).getAsInt();
        // The server stores the byte count it received, which must equal the file written in
        // pickPhoto.
        assertEquals(new File(app().getCacheDir(), "contract.png").length(), server.state().get("pictures", pictureId).get("size").getAsLong());
        List<Double> unpaid = new ArrayList<>();
        for (JsonObject b : server.state().where("bills", "contract_id", 501)) if (b.get("status").getAsInt() == 0) unpaid.add(b.get("amount").getAsDouble());
        assertTrue(unpaid.toString(), unpaid.contains(2700.0 + 100) && !unpaid.contains(2600.0 + 100));   // rent and the monthly 物业费
        JsonObject paid = server.state().get("bills", 702);   // the month paid is not billed again
        // Every other bill must start before the paid bill's start or after its end. ISO dates
        // compared as strings order by date, so this shows that no new bill overlaps the paid
        // period.
        for (JsonObject b : server.state().where("bills", "contract_id", 501)) {
            String start = b.get("start_time").getAsString();
            assertTrue(start, b == paid || start.compareTo(paid.get("start_time").getAsString()) < 0 || start.compareTo(paid.get("end_time").getAsString()) > 0);
        }
        deliver(form, preview);
        assertTrue(form.isFinishing());

        // the contract number row of the contract's detail (as search opens it) shows the number, the remark and the photo
        HtDetailActivity mvc = searchContract(list, "李租客");
        // The number typed in the form shows on the MVC detail, formatted with a colon and two
        // spaces.
        waitUntil("the contract", () -> shows(mvc.getWindow().getDecorView(), "合同编号:  ZL-2026-088"));
        tap("附件备注 >");
        HtFujianActivity number = next(HtFujianActivity.class);
        assertEquals("ZL-2026-088", ((TextView) number.findViewById(R.id.edit_bianhao)).getText().toString());
        RecyclerView pics = number.findViewById(R.id.pic);
        // The attachment screen's grid holds exactly one tile here: the uploaded contract photo.
        waitUntil("the photo", () -> { layOut(pics); return pics.getChildCount() == 1; });
        pics.getChildAt(0).findViewById(R.id.img_src).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageDetailActivity image = next(ImageDetailActivity.class);
        // The image viewer gets the pictures as a parcelable list under
        // EasyActivity.Key_ArrayList; here it holds exactly one.
        assertEquals(1, image.getIntent().getParcelableArrayListExtra(EasyActivity.Key_ArrayList).size());
        screenshot(image, "contract-photo");
        // the photo as a licence photo on the e-sign enterprise-identity screen (the host opens it)
        ArrayList<ImageHorizontalScrollView.Picture> licence = new ArrayList<>(List.of(new ImageHorizontalScrollView.Picture(pictureId,
                server.state().get("pictures", pictureId).get("url").getAsString())));
        AuthentePictureActivity identity = start(AuthentePictureActivity.class, new Intent(app(), AuthentePictureActivity.class)
                .putExtra("title", AuthentePictureActivity.TITLE).putParcelableArrayListExtra("upload_idcard_picture", licence));
        // The licence label counts the pictures passed in; only the prefix is checked because the
        // limit after the slash comes from the screen.
        assertTrue(text(identity, R.id.text_business_licence).startsWith("营业执照照片(1/"));
    }

    @Test
    public void tenantContractIsRenewedForAYear() throws Exception {
        ContractDetailActivity detail = openDetail(contractList(), "周租客");
        FragmentTenantContractBinding b = detailBinding(detail);
        // A contract near its end shows the "to handle" status that offers renewal.
        assertEquals("应处理", b.mctvContractStatus.getText().toString());
        b.tvRenew.performClick();
        ZukeHetongActivity form = nextLater(ZukeHetongActivity.class);
        String oldEnd = server.state().get("contracts", 502).get("end_time").getAsString();
        // The renewal starts the day after the old end date, worked out from the server's own
        // end_time.
        String start = LocalDate.parse(oldEnd).plusDays(1).toString();
        // The form counts as ready for renewal once its start field shows that next day.
        waitUntil("the renewal's start", () -> start.equals(((MyCustomView03) form.findViewById(R.id.mcv_start_time)).getText()));
        tap("一年");
        later(1100);
        tapId(R.id.tv_ok);
        HtZdPreview preview = nextFor(form, HtZdPreview.class);
        waitUntil("the previewed bills", () -> { layOut(preview.getWindow().getDecorView()); return !texts(preview.getWindow().getDecorView(), R.id.text_money).isEmpty(); });
        tapId(R.id.text_ok);
        waitUntil("the renewal", preview::isFinishing);
        // The old contract is marked renewed, and the new one points back to it through parent_id.
        assertEquals("renewed", server.state().get("contracts", 502).get("status").getAsString());
        JsonObject renewal = server.state().where("contracts", "parent_id", 502).get(0);
        assertEquals(start, renewal.get("start_time").getAsString());
        // The tenant renewal ends exactly one year after its start, with no day taken off.
        assertEquals(LocalDate.parse(start).plusYears(1).toString(), renewal.get("end_time").getAsString());
        // A year billed quarterly gives four bills.
        assertEquals(4, server.state().where("bills", "contract_id", renewal.get("id").getAsInt()).size());   // quarterly
    }

    /** The contract detail → 退租 → the settlement screen, loaded. */
    private HtTuizuActivity surrenderScreen(ContractDetailActivity detail) {
        detailBinding(detail).tvRentBack.performClick();
        HtTuizuActivity surrender = next(HtTuizuActivity.class);
        // The settlement counts as loaded once its total has text; the submit button needs the
        // fees behind it.
        waitUntil("the settlement", () -> !text(surrender.getWindow().getDecorView(), R.id.tv_total).isEmpty());
        return surrender;
    }

    @Test
    public void surrenderOfTenancyWaitsForApproval() throws Exception {
        HtTuizuActivity surrender = surrenderScreen(openDetail(contractList(), "李租客"));
        layOut(surrender.getWindow().getDecorView());
        screenshot(surrender, "contract-surrender");
        tapId(R.id.mcv_surrender_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // DatePicker months count from 0, so getMonthValue() - 1 is passed: March (3) becomes 2.
        date.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The settlement is fetched once when the screen opens and again for the picked date.
        // Waiting for the second request and for no running HTTP calls makes sure the new day's
        // figures are in place.
        waitUntil("the settlement of that day", () -> Collections.frequency(server.state().requests(), "GET /api/m4/roomcontract/getevictioninfo") == 2
                && calls().runningCallsCount() == 0);
        tapId(R.id.mcv_surrender_reason);
        tap("提前退租");
        tapId(R.id.mcv_payment_mode);
        tap("现金");
        enter(surrender, R.id.mcv_surrender_remark, "工作调动");
        // The submit button needs both a reason and a payment mode; the remark is optional.
        tapId(R.id.mcv_surrender);
        waitToast("退租成功");
        assertTrue(surrender.isFinishing());
        JsonObject c = server.state().get("contracts", 501);
        assertEquals("evicting", c.get("status").getAsString());
        JsonObject e = server.state().first("evictions", "contract_id", 501);
        // The early-surrender reason is sent as code 2.
        assertEquals(2, e.get("eviction_reason_code").getAsInt());
        assertEquals("cash", e.get("pay_method_code").getAsString());
        assertEquals("工作调动", e.get("remark").getAsString());
        assertEquals(tomorrow.toString(), e.get("eviction_time").getAsString());
        assertEquals(2600, e.getAsJsonArray("ins").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.01);   // the overdue bill
        JsonObject approval = server.state().first("approvals", "target_id", e.get("id").getAsInt());
        // The surrender waits in the approval list as work type 3 with status 0.
        assertEquals(3, approval.get("work_type").getAsInt());
        assertEquals(0, approval.get("app_status").getAsInt());
    }

    @Test
    public void surrenderWantsAReasonAndShowsTheServersRefusal() throws Exception {
        HtTuizuActivity surrender = surrenderScreen(openDetail(contractList(), "李租客"));
        // With no reason picked, the submit is refused by the app itself with a toast, and nothing
        // is sent.
        tapId(R.id.mcv_surrender);
        assertEquals("请选择退租原因", toast());
        tapId(R.id.mcv_surrender_reason);
        tap("提前退租");
        tapId(R.id.mcv_payment_mode);
        tap("现金");
        // The earlier refusal left no eviction record on the server.
        assertTrue(server.state().where("evictions", "contract_id", 501).isEmpty());
        // Only the next evict POST fails, with a 400 and the message the app must show.
        server.state().failNext("POST", "/api/m4/roomcontract/evictcontract", 400, "合同有待审批的账单");
        // The first, refused tap was recent, so the guard's time is let pass before tapping again.
        pause();
        tapId(R.id.mcv_surrender);
        waitToast("合同有待审批的账单");
        // On the server's refusal the screen stays open, and the contract keeps its signed status.
        assertTrue(!surrender.isFinishing());
        assertEquals("signed", server.state().get("contracts", 501).get("status").getAsString());
        assertTrue(server.state().where("evictions", "contract_id", 501).isEmpty());
    }

    @Test
    public void clearingListOpensTheSettlementOfAnEndedTenancy() throws Exception {
        HomePageActivity home = logIn();
        click(home, R.id.handler_qingsuan);
        TuiZuClearActivity clearing = next(TuiZuClearActivity.class);
        // The orders may sit in a list on any window or page of the clearing screen, so every
        // window is searched for the tenant's text.
        waitUntil("the orders to clear", () -> { layOut(clearing.getWindow().getDecorView()); return windows().stream().anyMatch(w -> all(w).stream()
                .anyMatch(v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains("孙旧客"))); });
        tapContaining("孙旧客");
        TzClearDetailActivity detail = next(TzClearDetailActivity.class);
        waitShown("the settlement", detail, "孙旧客");
        screenshot(detail, "contract-clearing");
        String refund = ((MyCustomView03) detail.findViewById(R.id.mcv_refundable_total)).getText();
        // The refundable total contains the deposit, which is returned on clearing.
        assertTrue(refund, refund.contains("2600"));   // the deposit goes back
    }

    @Test
    public void surrenderWaitingForApprovalIsListedToReview() throws Exception {
        HomePageActivity home = logIn();
        // The contract list is opened from the same home screen that then opens the clearing list.
        surrenderEarlyForCash(contractList(home));
        click(home, R.id.handler_qingsuan);
        TuiZuClearActivity clearing = next(TuiZuClearActivity.class);
        View page = ((ViewGroup) clearing.findViewById(R.id.viewpager)).getChildAt(0);   // 待审核
        // The first RecyclerView inside the first page is the list of orders to review.
        RecyclerView toReview = (RecyclerView) all(page).stream().filter(v -> v instanceof RecyclerView).findFirst().get();
        // Two orders are waiting: the fixture's and the one just submitted.
        waitUntil("the surrenders to review", () -> { layOut(toReview); return texts(toReview, R.id.text_info).size() == 2; });
        // The newest order is listed first, so row 0 ends with the tenant of the surrender just
        // made.
        assertTrue(texts(toReview, R.id.text_info).toString(), texts(toReview, R.id.text_info).get(0).endsWith("租客:  李租客"));
    }

    /** Submits the early surrender of 李租客's contract from the list, refund in cash. */
    private void surrenderEarlyForCash(CentralContractActivity list) throws Exception {
        surrenderScreen(openDetail(list, "李租客"));
        tapId(R.id.mcv_surrender_reason);
        tap("提前退租");
        tapId(R.id.mcv_payment_mode);
        tap("现金");
        // Submits straight away: the surrender date keeps whatever the screen opened with.
        tapId(R.id.mcv_surrender);
        waitToast("退租成功");
    }

    /** The surrender of 李租客's contract, refused in the approval centre; gives the contract list to go on from. */
    private CentralContractActivity refusedSurrender() throws Exception {
        HomePageActivity home = logIn();
        CentralContractActivity list = contractList(home);
        surrenderEarlyForCash(list);
        // The last tap on the home screen was recent, so the guard's time is let pass before
        // opening the approval centre.
        pause();
        click(home, R.id.handler_shenpi);
        ShenPiActivity centre = next(ShenPiActivity.class);
        // Switches the approval centre to its surrender tab.
        click(centre, R.id.tv_surrender);
        waitShown("the surrender to approve", centre, "签约人：李租客");
        tap("签约人：李租客");
        TuizuSpDetailActivity approval = next(TuizuSpDetailActivity.class);
        // The approval detail counts as loaded once its first amount field has text.
        waitUntil("the order", () -> !text(approval.getWindow().getDecorView(), R.id.text_out1).isEmpty());
        enter(approval, R.id.edit_note, "押金未扣水电费");
        // Refusing asks for confirmation; the dialog's ok button sends the refusal with the typed
        // note.
        click(approval, R.id.text_refused);
        tapId(R.id.ok);
        waitUntil("the refusal", approval::isFinishing);
        assertEquals(2, server.state().first("evictions", "contract_id", 501).get("status").getAsInt());   // 驳回
        // The list that the surrender started from is returned, so the following tests reopen the
        // same contract from it.
        return list;
    }

    @Test
    public void refusedSurrenderIsCancelledFromTheContract() throws Exception {
        CentralContractActivity list = refusedSurrender();
        waitOutTheDoubleTapGuard();
        ContractDetailActivity detail = openDetail(list, "李租客");
        FragmentTenantContractBinding b = detailBinding(detail);
        // A refused surrender shows its own status on the contract detail, with a cancel action.
        assertEquals("退租审批已驳回", b.mctvContractStatus.getText().toString());
        tap("取消退租");
        tapId(R.id.mctv_positive_button);
        waitToast("取消退租成功");
        assertEquals("signed", server.state().get("contracts", 501).get("status").getAsString());
        // Cancelling removes the eviction record and restores the signed status.
        assertTrue(server.state().where("evictions", "contract_id", 501).isEmpty());
    }

    @Test
    public void refusedSurrenderIsCorrectedOnItsClearingBillAndResubmitted() throws Exception {
        CentralContractActivity list = refusedSurrender();
        waitOutTheDoubleTapGuard();
        FragmentTenantContractBinding b = detailBinding(openDetail(list, "李租客"));
        b.tvSurrenderOfTenancyBill.performClick();
        TzClearDetailActivity bill = next(TzClearDetailActivity.class);
        // the form is editable once the surrender's fees are re-read (the button needs them)
        waitUntil("the surrender's fees", () -> !text(bill.getWindow().getDecorView(), R.id.tv_total).isEmpty());
        layOut(bill.getWindow().getDecorView());
        assertTrue(shows(bill.getWindow().getDecorView(), "李租客"));
        enter(bill, R.id.mcv_surrender_remark, "已扣水电费");
        tapId(R.id.mcv_surrender);
        waitToast("退租成功");
        JsonObject e = server.state().first("evictions", "contract_id", 501);
        assertEquals("已扣水电费", e.get("remark").getAsString());
        assertEquals(0, e.get("status").getAsInt());   // back in approval (待审核)
        // The resubmission adds a second approval for the same eviction; the refused one stays.
        assertEquals(2, server.state().where("approvals", "target_id", e.get("id").getAsInt()).size());
    }

    /** The refused surrender's order, opened in its editor from the contract's mvc detail and loaded. */
    private TuizuEditActivity refusedOrderEditor() throws Exception {
        CentralContractActivity list = refusedSurrender();
        HtDetailActivity detail = searchContract(list, "李租客");
        // The note entry only becomes visible on the MVC detail when the contract has a refused
        // surrender.
        waitUntil("the refused surrender's note", () -> detail.findViewById(R.id.tuizu_note).isShown());
        click(detail, R.id.tuizu_note);
        TuizuEditActivity edit = next(TuizuEditActivity.class);
        // The editor counts as loaded once the reason field shows the order's current reason.
        waitUntil("the order", () -> !text(edit.getWindow().getDecorView(), R.id.text_select_reason).isEmpty());
        return edit;
    }

    @Test
    public void refusedMoveOutOrderIsEditedFromTheMvcDetail() throws Exception {
        TuizuEditActivity edit = refusedOrderEditor();
        assertEquals("提前退租", text(edit.getWindow().getDecorView(), R.id.text_select_reason));
        tapId(R.id.text_select_reason);
        tap("到期退租");
        click(edit, R.id.tv_surrender_of_tenancy);
        waitToast("退租成功");
        JsonObject e = server.state().first("evictions", "contract_id", 501);
        // The reason at the end of term is sent as code 1, and the order goes back to status 0,
        // waiting for review.
        assertEquals(1, e.get("eviction_reason_code").getAsInt());
        assertEquals(0, e.get("status").getAsInt());
    }

    @Test
    public void refusedMoveOutOrderOpensItsDatePickerFromTheContractStart() throws Exception {
        refusedOrderEditor();
        tapId(R.id.text_select_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(date.isShowing());
        // The picker's earliest date equals the contract's start, converted with the same
        // CalendarUtil.getTime the test applies here.
        assertEquals(CalendarUtil.getTime(server.state().get("contracts", 501).get("start_time").getAsString()), date.getDatePicker().getMinDate());
    }

    @Test
    public void tenantChangesRoomWithASettlementAndANewContract() throws Exception {
        ContractDetailActivity detail = openDetail(contractList(), "李租客");
        detailBinding(detail).tvMore.performClick();
        tap("更换房间");
        ChangeRoomSettlementActivity settle = next(ChangeRoomSettlementActivity.class);
        waitShown("the settlement", settle, "李租客");
        tapId(R.id.mcv_change_room_type);
        // Picks a mid-term room change.
        tap("中途换房");
        tapId(R.id.mcv_new_room);
        // The room picker is a for-result child of the settlement screen.
        SelectRoomActivity pick = nextFor(settle, SelectRoomActivity.class);
        waitShown("the apartments", pick, "阳光公寓");
        tap("阳光公寓");
        // The floor is tapped by prefix because its label carries more after the floor name.
        tapPrefix("1层");
        waitShown("the floor's rooms", pick, "102");
        tap("102");
        deliver(settle, pick);
        tapId(R.id.mcv_change_room_reason);
        tap("换房");
        pause();
        // Continuing from the settlement opens the new-contract form as another for-result child
        // of the settlement.
        tapId(R.id.tv_next);
        ZukeHetongActivity form = nextFor(settle, ZukeHetongActivity.class);
        waitUntil("the contract in the form", () -> "2500.0".equals(enterField(form, R.id.mcv_rent).getText().toString()));   // the rent carries over
        assertEquals("李租客", ((MyCustomView01) form.findViewById(R.id.mcv_tenant_name)).getText());
        tap("一年");
        later(1100);
        tapId(R.id.tv_ok);
        HtZdPreview preview = nextFor(form, HtZdPreview.class);
        waitUntil("the previewed bills", () -> { layOut(preview.getWindow().getDecorView()); return !texts(preview.getWindow().getDecorView(), R.id.text_money).isEmpty(); });
        tapId(R.id.text_ok);
        waitUntil("the change", preview::isFinishing);
        // The old contract ends as evicted, and the new one names it as parent and holds the new
        // room.
        assertEquals("evicted", server.state().get("contracts", 501).get("status").getAsString());
        JsonObject moved = server.state().where("contracts", "parent_id", 501).get(0);
        assertEquals(1002, moved.get("room_id").getAsInt());
        assertEquals("李租客", moved.get("customer_name").getAsString());
        assertEquals("rented", server.state().get("rooms", 1002).get("status").getAsString());
        // The rooms swap: the new room is rented and the old one is empty.
        assertEquals("empty", server.state().get("rooms", 1001).get("status").getAsString());
        // The form gets the preview's result first and finishes; its own result then reaches the
        // settlement screen, which finishes in turn.
        deliver(form, preview);
        deliver(settle, form);
        assertTrue(settle.isFinishing());
    }

    /** Change room: a fee's amount typed from its decimal point on (a lone "." first) is taken. */
    @Test
    public void settlementAmountTypedFromItsDecimalPoint() throws Exception {
        ContractDetailActivity detail = openDetail(contractList(), "李租客");
        detailBinding(detail).tvMore.performClick();
        tap("更换房间");
        ChangeRoomSettlementActivity settle = next(ChangeRoomSettlementActivity.class);
        // The first fee row is the rent, shown with its bill amount; the exact text, tab included,
        // waits for the rows to be bound.
        waitShown("the settlement", settle, "租金\t账单金额2600.0元");
        RecyclerView fees = settle.findViewById(R.id.recycler_view_receivable);
        EditText amount = fees.getChildAt(0).findViewById(R.id.etFee);
        // Setting a lone point first makes the field's watcher handle text that is not yet a
        // number, before the full value.
        amount.setText(".");   // the user starts typing .5
        amount.setText(".5");
        shadowOf(Looper.getMainLooper()).idle();
        // The rent row's amount is replaced by 0.5, which makes the paid total 0.50, shown with
        // two decimals.
        waitShown("the new total", settle, "实际收款0.50元（结算费用结转到新房间账单）");
    }

    /** Change room: deleting a settlement fee leaves the amounts typed into the fees after it. */
    @Test
    public void deletingASettlementFeeKeepsTheOthersAmounts() throws Exception {
        ContractDetailActivity detail = openDetail(contractList(), "李租客");
        detailBinding(detail).tvMore.performClick();
        tap("更换房间");
        ChangeRoomSettlementActivity settle = next(ChangeRoomSettlementActivity.class);
        waitShown("the settlement", settle, "租金\t账单金额2600.0元");
        RecyclerView fees = settle.findViewById(R.id.recycler_view_receivable);
        for (int i = 0; i < 2; i++) {   // two fees of the first kind (物业费) after the rent
            // From the second pass on, the guard's time has to pass before the add button is
            // tapped again.
            if (i > 0) waitOutTheDoubleTapGuard();
            tapId(R.id.tv_add_receive);
            // The fee sheet opens with its first kind selected, so confirming adds one row of that
            // kind.
            tapId(R.id.ok);
        }
        // The two new rows are only children of the list after a layout.
        layOut(settle.getWindow().getDecorView());
        ((EditText) fees.getChildAt(1).findViewById(R.id.etFee)).setText("100");
        ((EditText) fees.getChildAt(2).findViewById(R.id.etFee)).setText("200");
        shadowOf(Looper.getMainLooper()).idle();
        // The total is the rent plus both typed fees: 2600 + 100 + 200 = 2900.
        waitShown("the total", settle, "实际收款2900.00元（结算费用结转到新房间账单）");
        // Deleting the first row moves the later rows up one position; the new total of 100 + 200
        // = 300 shows they kept their typed amounts.
        fees.getChildAt(0).findViewById(R.id.iv_delete).performClick();   // the rent
        waitShown("the total without the rent", settle, "实际收款300.00元（结算费用结转到新房间账单）");
    }

    /** 吴租客's contract detail → its roommates → 郑同住. */
    private RoommateDetailActivity roommate() throws Exception {
        ContractDetailActivity detail = openDetail(contractList(), "吴租客");
        detailBinding(detail);
        // The roommate entry's text contains the "view details" label, so a substring match finds
        // it.
        tapContaining("查看明细");
        RoomateListActivity list = next(RoomateListActivity.class);
        waitShown("the roommates", list, "郑同住");
        // The roommate list shows each roommate's stay status; this roommate is still living in.
        assertTrue(shows(list.getWindow().getDecorView(), "入住中"));
        tap("郑同住");
        RoommateDetailActivity mate = next(RoommateDetailActivity.class);
        // The phone label uses a full-width colon followed by two spaces, and the match is exact.
        assertEquals("电话：  13900000009", text(mate.getWindow().getDecorView(), R.id.roommate_tel));
        return mate;
    }

    @Test
    public void roommateIsEdited() throws Exception {
        RoommateDetailActivity mate = roommate();
        click(mate, R.id.roommate_edit);
        // The edit screen is a for-result child of the roommate detail, which finishes once it
        // gets the result.
        EditRoommateActivity edit = nextFor(mate, EditRoommateActivity.class);
        assertEquals("郑同住", text(edit.getWindow().getDecorView(), R.id.edit_custom_name));
        enter(edit, R.id.edit_custom_phone, "13900000019");
        click(edit, R.id.tvSave);
        waitUntil("the update", edit::isFinishing);
        // The edited phone is stored on the contract's first, and only, roommate.
        JsonObject x = server.state().get("contracts", 503).getAsJsonArray("roommates").get(0).getAsJsonObject();
        assertEquals("13900000019", x.get("phone").getAsString());
        deliver(mate, edit);
        assertTrue(mate.isFinishing());
    }

    @Test
    public void roommateIsDeleted() throws Exception {
        RoommateDetailActivity mate = roommate();
        click(mate, R.id.roommate_delete);
        // Deleting asks for confirmation first.
        tapId(R.id.tvConfirm);
        waitToast("删除成功");
        assertEquals(0, server.state().get("contracts", 503).getAsJsonArray("roommates").size());
    }

    @Test
    public void roommateMovesOut() throws Exception {
        RoommateDetailActivity mate = roommate();
        click(mate, R.id.roommate_tuizu);
        // A roommate's surrender uses the same settlement screen as a tenant's, started for a
        // result by the roommate detail.
        HtTuizuActivity surrender = nextFor(mate, HtTuizuActivity.class);
        waitUntil("the settlement", () -> !text(surrender.getWindow().getDecorView(), R.id.tv_total).isEmpty());
        // The room-assets row is hidden for a roommate's surrender.
        assertEquals(View.GONE, surrender.findViewById(R.id.mcv_room_assets).getVisibility());
        tapId(R.id.mcv_surrender_reason);
        tap("提前退租");
        tapId(R.id.mcv_payment_mode);
        tap("微信");
        tapId(R.id.mcv_surrender);
        waitToast("退租成功");
        JsonObject x = server.state().get("contracts", 503).getAsJsonArray("roommates").get(0).getAsJsonObject();
        assertEquals(2, x.get("status").getAsInt());   // moving out
        assertEquals("signed", server.state().get("contracts", 503).get("status").getAsString());
        // The roommate's record points to its eviction order, and that order names the roommate,
        // not a contract tenant.
        JsonObject e = server.state().get("evictions", x.get("evictionorder_id").getAsInt());
        assertEquals(601, e.get("roommate_id").getAsInt());
        deliver(mate, surrender);
        assertTrue(mate.isFinishing());
    }

    /** 吴租客's contract → 更多 → 添加同住人: the add-roommate screen. */
    private AddRoommateActivity addRoommateToWu() {
        ContractDetailActivity detail = openDetail(contractList(), "吴租客");
        detailBinding(detail).tvMore.performClick();
        tap("添加同住人");
        return next(AddRoommateActivity.class);
    }

    /** In the open fee sheet: 一次性费用 → 其他费用 → 完成. */
    private static void pickOtherFee() {
        // In the open fee sheet: the one-off group, then its "other" entry, then done.
        tap("一次性费用");
        tap("其他费用");
        tapId(R.id.finish_edit);
    }

    @Test
    public void roommateIsAddedWithABill() throws Exception {
        AddRoommateActivity add = addRoommateToWu();
        enter(add, R.id.edit_custom_name, "钱同住");
        enter(add, R.id.edit_custom_phone, "13900000021");
        // Ticking this box turns on the roommate's own bill, which the bill fields below belong
        // to.
        click(add, R.id.cb_select);
        click(add, R.id.tvBillCycle);
        tapId(R.id.ok);   // the cycle sheet opens on today
        click(add, R.id.tvShouldSolveTime);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fee kinds come from this config request; the sheet is only opened once it has been
        // made, and 100 ms later.
        waitUntil("the fee kinds", () -> server.state().requests().contains("GET /api/m4/roomorders/config"));
        later(100);
        click(add, R.id.add_zafei);
        pickOtherFee();
        enter(add, R.id.edit_money, "300");
        click(add, R.id.tvSave);
        waitToast("同住人添加完成");
        JsonArray mates = server.state().get("contracts", 503).getAsJsonArray("roommates");
        // The new roommate is second in the list, after the existing one.
        assertEquals("钱同住", mates.get(1).getAsJsonObject().get("name").getAsString());
        // The roommate's bill is found by its comment among the contract's bills.
        JsonObject bill = server.state().where("bills", "contract_id", 503).stream().filter(b -> "同住人账单".equals(b.get("comments").getAsString())).findFirst().get();
        assertEquals(300, bill.get("amount").getAsDouble(), 0.01);
        assertEquals(LocalDate.now().toString(), bill.get("ought_pay_time").getAsString());
    }

    @Test
    public void feeSheetRestoredInANewProcessClosesAndTheFeeIsAddedAgain() throws Exception {
        AddRoommateActivity add = addRoommateToWu();
        waitUntil("the fee kinds", () -> server.state().requests().contains("GET /api/m4/roomorders/config"));
        later(100);
        click(add, R.id.add_zafei);
        // The sheet is a framework fragment tagged addZfItemView, so it is looked up in
        // getFragmentManager, not the support one.
        assertNotNull(add.getFragmentManager().findFragmentByTag("addZfItemView"));
        AddRoommateActivity restored = restoredInANewProcess(add, AddZfItemView.class);
        shadowOf(Looper.getMainLooper()).idle();
        // After the new process, no sheet fragment is restored at all.
        assertNull(restored.getFragmentManager().findFragmentByTag("addZfItemView"));   // its fee kinds and callback were the old process's
        // The button is tapped on every poll until the sheet exists, so the test does not depend
        // on when the restored screen first accepts the tap.
        waitUntil("the fee sheet", () -> {
            click(restored, R.id.add_zafei);
            return restored.getFragmentManager().findFragmentByTag("addZfItemView") != null;
        });
        pickOtherFee();
        // Exactly one fee row is added after the restart.
        assertEquals(1, ((ViewGroup) restored.findViewById(R.id.ll_zafei)).getChildCount());
    }

    /** Contract list → 业主 tab → the owner's contract. */
    private HetongDetailActivity ownerContract(CentralContractActivity list) {
        pause();
        click(list, R.id.tv_yz);
        // Switching tabs can replace the list, so it is looked up and laid out on every poll.
        waitUntil("the owner contracts", () -> { RecyclerView rv = list.findViewById(R.id.rvContract); if (rv == null) return false; layOut(rv); return texts(rv, R.id.tvName).contains("钱业主"); });
        tapRow(list.findViewById(R.id.rvContract), R.id.tvName, "钱业主", R.id.llItem);
        HetongDetailActivity detail = next(HetongDetailActivity.class);
        waitShown("the owner contract", detail, "钱业主");
        return detail;
    }


    /** In the list row that shows this text, taps the view clickId (e.g. the row's check box). */
    static void tapInRow(String text, int clickId) {
        // Expects the text to sit inside an AdapterView row; the climb stops at the row, the
        // AdapterView's direct child.
        View v = find(text, false);
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        // The click goes to the inner view, such as the check box, instead of the whole row.
        v.findViewById(clickId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Contract list → 业主 tab → + → the owner contract wizard. */
    private YeZhuHetongActivity ownerWizard() {
        CentralContractActivity list = contractList();
        // Time is let pass before each tap on the list, since the tab switch and the add button
        // come right after earlier taps.
        pause();
        click(list, R.id.tv_yz);
        waitUntil("the owner contracts", () -> { RecyclerView rv = list.findViewById(R.id.rvContract); if (rv == null) return false; layOut(rv); return texts(rv, R.id.tvName).contains("钱业主"); });
        pause();
        click(list, R.id.icon_add);
        return next(YeZhuHetongActivity.class);
    }

    /** Page 1 of the owner wizard: 阳光公寓 and the given rooms of its first floor. */
    private static void ownerRooms(YeZhuHetongActivity form, String... numbers) {
        tapId(R.id.llApartmentName);
        // The apartment picker and the room picker are both for-result children of the wizard.
        SelectApartV4Activity apartments = nextFor(form, SelectApartV4Activity.class);
        waitShown("the apartments", apartments, "阳光公寓");
        tap("阳光公寓");
        deliver(form, apartments);
        tapId(R.id.etHouseName);
        YeZhuSelectHouseActivity rooms = nextFor(form, YeZhuSelectHouseActivity.class);
        // Room 103 being shown means the first floor's rooms have loaded.
        waitShown("the first floor's rooms", rooms, "103");
        // Each requested room is ticked through its own row's check box.
        for (String number : numbers) tapInRow(number, R.id.cb_item);
        tapId(R.id.right_click);
        deliver(form, rooms);
    }

    @Test
    public void ownerWizardWantsTheApartment() throws Exception {
        YeZhuHetongActivity form = ownerWizard();
        enter(form, R.id.etName, "孙业主");
        // The wizard's next button checks page 1; without an apartment it stays on page 1.
        click(form, R.id.right_click);
        assertEquals("请选择公寓", toast());
        // The wizard's pages are a ViewPager; item 0 is page 1.
        assertEquals(0, ((android.support.v4.view.ViewPager) form.findViewById(R.id.viewpager)).getCurrentItem());   // still the first page
        assertTrue(server.state().where("housecontracts", "owner_name", "孙业主").isEmpty());
    }

    @Test
    public void ownerContractIsAddedInTheThreePageWizard() throws Exception {
        YeZhuHetongActivity form = ownerWizard();
        // page 1: the apartment, its rooms in the owner's care, the owner
        ownerRooms(form, "102", "103");
        // The picked rooms are shown joined by a comma, in the order they were ticked.
        assertEquals("102,103", text(form.getWindow().getDecorView(), R.id.etHouseName));
        enter(form, R.id.etName, "孙业主");
        enter(form, R.id.etTel, "13500000002");
        // the owner's ID photo, from the gallery, in the attachments screen
        click(form, R.id.picture_message);
        // The attachments screen is a for-result child of the wizard.
        PictureActivity attachments = nextFor(form, PictureActivity.class);
        shadowOf((Application) app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);   // the user allowed it
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = attachments.getComponentName();   // the photo sheet looks at the screen on top
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ImageHorizontalScrollView idPhotos = attachments.findViewById(R.id.shenfenzheng);
        ((ViewGroup) idPhotos.getmViewGroup().getChildAt(0)).getChildAt(0).performClick();   // the add-photo slot
        tapId(R.id.tv_album);
        pickPhoto(attachments);
        // The ID label counts its photos: one after the first pick.
        assertTrue(text(attachments.getWindow().getDecorView(), R.id.text_id).startsWith("证件附件(1/"));
        ImageHorizontalScrollView contractPhotos = attachments.findViewById(R.id.hetong);   // and a photo of the paper contract
        ((ViewGroup) contractPhotos.getmViewGroup().getChildAt(0)).getChildAt(0).performClick();
        tapId(R.id.tv_album);
        pickPhoto(attachments);
        assertTrue(text(attachments.getWindow().getDecorView(), R.id.text_hetong).startsWith("合同附件(1/"));
        click(attachments, R.id.right_click);
        deliver(form, attachments);
        // Back on the wizard, the attachments entry shows the ID photo count.
        assertTrue(text(form.getWindow().getDecorView(), R.id.picture_message).startsWith("证件附件(1/"));
        click(form, R.id.right_click);
        // page 2: a normal contract for a year, rent, deposit, pay date and cycle
        pause();
        // The radio button is clicked directly, because it is the found view itself and not a row
        // in a list.
        find("一年", false).performClick();   // the period's radio button
        enter(form, R.id.etRent, "6000");
        enter(form, R.id.etDeposit, "6000");
        payTenDaysBeforeTheBill(form);
        // The chosen pay date is summed up as the mode and the number of days.
        assertEquals("按账单开始时间提前付款/10天", text(form.getWindow().getDecorView(), R.id.tvAdvanceDay));
        tapId(R.id.llPayMode);
        tap("季付");
        pause();
        // Moving to page 3 comes soon after the pay-mode tap, so time is let pass first.
        click(form, R.id.right_click);
        // page 3: the water fee, fixed each month
        View waterRow = find("水费", false);   // the name deletes the row; the row opens the fee's settings
        while (!(waterRow instanceof ZafeiItem)) waterRow = (View) waterRow.getParent();
        // Clicking the row opens the fee's settings as a for-result child of the wizard.
        waterRow.performClick();
        FeeActivity water = nextFor(form, FeeActivity.class);
        tapId(R.id.mode);
        // The fixed-fee mode takes one amount per month.
        tap("按固定费用计算");
        enter(water, R.id.fix_fee, "30");
        tapId(R.id.right_container);
        deliver(form, water);
        screenshot(form, "owner-contract-new");
        // the server refuses the first save: its message shows and the form stays
        server.state().failNext("POST", "/api/v1/housecontracts", 400, "房源已有业主合同");
        // Time is let pass since the last tap before saving.
        pause();
        click(form, R.id.right_click);
        waitToast("房源已有业主合同");
        // On the refusal, the wizard stays open and nothing is stored.
        assertTrue(!form.isFinishing());
        assertTrue(server.state().where("housecontracts", "owner_name", "孙业主").isEmpty());
        pause();
        // The second save goes through with the same data.
        click(form, R.id.right_click);
        waitUntil("the owner contract saved", form::isFinishing);
        JsonObject h = server.state().first("housecontracts", "owner_name", "孙业主");
        assertEquals("13500000002", h.get("owner_phone").getAsString());
        assertEquals(1, h.get("apartment_id").getAsInt());
        // The picked rooms are sent as an array of strings.
        assertEquals("[\"102\",\"103\"]", h.get("roomhouse_ids").toString());
        assertEquals(6000, h.get("rent").getAsDouble(), 0.01);
        // Quarterly payment is stored as a cycle of three months.
        assertEquals(3, h.get("pay_cycle").getAsInt());
        assertEquals("advanced", h.get("rent_pay_way").getAsString());
        assertEquals(10, h.get("advanced_days").getAsInt());
        assertEquals("fixed", h.get("water_charge").getAsString());
        assertEquals(30, h.get("water_fees").getAsDouble(), 0.01);
        // With no start date picked, the contract starts today.
        assertEquals(LocalDate.now().toString(), h.get("start_time").getAsString());
        JsonArray idPictures = h.getAsJsonArray("owner_id_pictures");   // the uploaded ID photo
        assertEquals(1, idPictures.size());
        // The stored picture has a positive size, which shows the photo really reached the server.
        assertTrue(server.state().get("pictures", idPictures.get(0).getAsInt()).get("size").getAsLong() > 0);
        assertEquals(1, h.getAsJsonArray("pictures").size());   // the contract photo, once
    }

    /** A sectioned contract with no section yet: the rent-free date asks for the start date first. */
    @Test
    public void ownerWizardsRentFreeDateWantsASectionFirst() throws Exception {
        YeZhuHetongActivity form = ownerWizard();
        ownerRooms(form, "102");
        enter(form, R.id.etName, "孙业主");
        click(form, R.id.right_click);
        // page 2: a sectioned contract, then the rent-free date
        pause();
        // A sectioned contract takes its dates per section; with none added yet there is no start
        // date.
        find("分段合同", false).performClick();
        click(form, R.id.llIgnoreDate);
        // The rent-free date cannot be picked before a start date exists, so a toast asks for it.
        assertEquals("请输入开始日期", toast());
        assertTrue(!form.isFinishing());
    }

    /** On a contract's lease page: the pay date, 10 days before each bill starts. */
    private static void payTenDaysBeforeTheBill(Activity form) {
        tapId(R.id.tvAdvanceDay);
        // The pay-date screen is a for-result child of whichever lease page opened it, a new
        // contract or a renewal.
        PayMethodActivity1 payDate = nextFor(form, PayMethodActivity1.class);
        tapId(R.id.mode);
        // The mode counts the given number of days before each bill's start.
        tap("按账单开始时间提前");
        enter(payDate, R.id.days, "10");
        tapId(R.id.right_container);
        deliver(form, payDate);
    }

    /** The owner contract's renewal, on its lease page: a year from the day after the old end, at 32000. */
    private XuzuActivity ownerRenewal() {
        HetongDetailActivity detail = ownerContract(contractList());
        // The renewal is expected to start the day after the stored end of the fixture's owner
        // contract.
        String oldEnd = server.state().get("housecontracts", 2001).get("end_time").getAsString();
        String start = LocalDate.parse(oldEnd).plusDays(1).toString();
        click(detail, R.id.tvRelet);
        XuzuActivity renew = next(XuzuActivity.class);
        click(renew, R.id.right_click);   // the owner and the rooms stay
        pause();
        // The start field is filled in by the screen itself, with no user input.
        assertEquals(start, text(renew.getWindow().getDecorView(), R.id.tvStartDate));   // the renewal starts the day after
        find("一年", false).performClick();
        enter(renew, R.id.etRent, "32000");
        return renew;
    }

    /** From the lease page, past the fees, completes the renewal. */
    private static void completeRenewal(XuzuActivity renew) {
        // The first click leaves the lease page for the fees page; the second one, after the
        // guard's time, submits the renewal.
        click(renew, R.id.right_click);
        pause();
        click(renew, R.id.right_click);
        waitToast("续租成功");
    }

    @Test
    public void ownerContractIsRenewedForAYear() throws Exception {
        XuzuActivity renew = ownerRenewal();
        String start = text(renew.getWindow().getDecorView(), R.id.tvStartDate);
        completeRenewal(renew);
        JsonObject h = server.state().get("housecontracts", 2001);
        // The owner renewal ends one day short of a full year: a start on the 1st of a month ends
        // on the last day of the month before, a year later.
        assertEquals(LocalDate.parse(start).plusYears(1).minusDays(1).toString(), h.get("end_time").getAsString());
        assertEquals(32000, h.get("rent").getAsDouble(), 0.01);
    }

    /** The pay date and cycle picked for a renewal go with it; the deposit stays. */
    @Test
    public void ownerContractsRenewalKeepsThePickedPayDateAndCycle() throws Exception {
        XuzuActivity renew = ownerRenewal();
        payTenDaysBeforeTheBill(renew);
        tapId(R.id.tvPayMode);
        tap("年付");
        completeRenewal(renew);
        JsonObject h = server.state().get("housecontracts", 2001);
        assertEquals(12, h.get("pay_cycle").getAsInt());   // was quarterly
        assertEquals("advanced", h.get("rent_pay_way").getAsString());
        assertEquals(10, h.get("advanced_days").getAsInt());
        // The renewal sends no deposit of its own, so the stored deposit stays as it was.
        assertEquals(30000, h.get("deposit").getAsDouble(), 0.01);
    }

    @Test
    public void apartmentsOwnerContractIsSurrendered() throws Exception {
        HomePageActivity home = logIn();
        click(home, R.id.btn_house);
        // The room grid must have loaded before the apartment detail button is used.
        waitUntil("the room grid", () -> { RecyclerView g = home.findViewById(R.id.rv_central_room); return g != null && g.getAdapter() != null && g.getAdapter().getItemCount() > 0; });
        click(home, R.id.apart_detail);
        ApartmentDetailActivity apartment = next(ApartmentDetailActivity.class);
        // The apartment detail counts as loaded once its name field has text.
        waitUntil("the apartment", () -> !text(apartment, R.id.etApartmentName).isEmpty());
        click(apartment, R.id.tvFunctionOne);
        CentralOwnerContractActivity owners = next(CentralOwnerContractActivity.class);
        waitUntil("the apartment's owner contracts", () -> { RecyclerView rv = owners.findViewById(R.id.rvContract); if (rv == null) return false; layOut(rv); return texts(rv, R.id.tvName).contains("钱业主"); });
        screenshot(owners, "owner-contracts-of-apartment");
        tapRow(owners.findViewById(R.id.rvContract), R.id.tvName, "钱业主", R.id.llItem);
        HetongDetailActivity detail = next(HetongDetailActivity.class);
        waitShown("the owner contract", detail, "钱业主");
        click(detail, R.id.tvRent);
        // The surrender screen is a for-result child of the owner contract detail, which finishes
        // once it gets the result.
        TuizuActivity surrender = nextFor(detail, TuizuActivity.class);
        assertEquals(LocalDate.now().toString(), text(surrender.getWindow().getDecorView(), R.id.chooseTime));   // moving out today
        click(surrender, R.id.right_click);
        waitToast("退租成功");
        JsonObject h = server.state().get("housecontracts", 2001);
        assertEquals("evicted", h.get("status").getAsString());
        // Moving out today moves the contract's end to today.
        assertEquals(LocalDate.now().toString(), h.get("end_time").getAsString());
        deliver(detail, surrender);
        assertTrue(detail.isFinishing());
    }

    /** A surrender whose rent field was emptied is refused with its message; the contract stays. */
    @Test
    public void ownerContractSurrenderWithoutARentIsNotSent() throws Exception {
        HetongDetailActivity detail = ownerContract(contractList());
        click(detail, R.id.tvRent);
        TuizuActivity surrender = nextFor(detail, TuizuActivity.class);
        // The fee rows are ZafeiItem views; only the rent row's amount is emptied, and the deposit
        // is left as it was.
        for (View v : all(surrender.findViewById(R.id.zafeiGroup))) {
            if (v instanceof ZafeiItem && "租金".equals(((ZafeiItem) v).zafeiName.getText().toString())) ((ZafeiItem) v).money.setText("");
        }
        click(surrender, R.id.right_click);
        // Waits until no HTTP call is running, so any request that had been sent would already be
        // in the log.
        waitUntil("no call running", () -> calls().runningCallsCount() == 0);
        assertEquals("租金或押金格式有误", toast());
        assertTrue(server.state().requests().stream().noneMatch(r -> r.startsWith("POST /api/v1/houseevictionorders")));
        // The contract keeps whatever status it had; it is not evicted.
        assertTrue(!"evicted".equals(server.state().get("housecontracts", 2001).get("status").getAsString()));
    }

    @Test
    public void ownerContractsOwnerIsEdited() throws Exception {
        HetongDetailActivity detail = ownerContract(contractList());
        screenshot(detail, "owner-contract");
        click(detail, R.id.right_pic);
        // The menu opened from the title bar switches the detail into edit mode, which the
        // base-info entry then opens.
        tap("编辑");
        click(detail, R.id.editBaseInfo);
        EditHetongActivity edit = next(EditHetongActivity.class);
        assertEquals("钱业主", text(edit.getWindow().getDecorView(), R.id.etName));
        enter(edit, R.id.etTel, "13500000009");
        click(edit, R.id.right_click);
        waitUntil("the update", edit::isFinishing);
        // The toast shows once the screen has finished after the server's answer.
        assertEquals("合同修改成功", toast());
        assertEquals("13500000009", server.state().get("housecontracts", 2001).get("owner_phone").getAsString());
        // The name is sent unchanged together with the new phone.
        assertEquals("钱业主", server.state().get("housecontracts", 2001).get("owner_name").getAsString());
    }

    @Test
    public void ownerContractEditRefusesAWrongPhone() throws Exception {
        HetongDetailActivity detail = ownerContract(contractList());
        click(detail, R.id.right_pic);
        tap("编辑");
        click(detail, R.id.editBaseInfo);
        EditHetongActivity edit = next(EditHetongActivity.class);
        // Seven digits are too few to pass the screen's phone check.
        enter(edit, R.id.etTel, "1350000");
        click(edit, R.id.right_click);
        assertEquals("请填写正确的手机号", toast());
        // The check happens before any request: no PUT was sent and the editor stays open.
        assertTrue(server.state().requests().stream().noneMatch(r -> r.startsWith("PUT /api/v1/housecontracts")));
        assertTrue(!edit.isFinishing());
    }
}
