/*
 * Exercises the customer-lead screens under Robolectric against the fake server reached through
 * server.state(), which holds records by collection and id, logs each request as a "METHOD path"
 * line and can be told to refuse the next matching call. Each test logs in, reaches a screen by
 * taps, acts on it, then checks both what the screen shows and what the server's records hold, so
 * a screen that looks right but sent nothing still fails. Lists and filters are found by walking
 * the whole view tree, since the lead lists sit inside a ViewPager.
 */
package com.dalvabex.xiaoshuidi;

import static com.dalvabex.xiaoshuidi.HousingTest.all;
import static com.dalvabex.xiaoshuidi.HousingTest.backTo;
import static com.dalvabex.xiaoshuidi.HousingTest.layout;
import static com.dalvabex.xiaoshuidi.HousingTest.menuTitled;
import static com.dalvabex.xiaoshuidi.HousingTest.plusMenu;
import static com.dalvabex.xiaoshuidi.HousingTest.tap;
import static com.dalvabex.xiaoshuidi.HousingTest.texts;
import static com.dalvabex.xiaoshuidi.HousingTest.titleBar;
import static com.dalvabex.xiaoshuidi.HousingTest.toast;
import static com.dalvabex.xiaoshuidi.HousingTest.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.mvcui.PaidActivity;
import com.dalvabex.xiaoshuidi.mvcui.PaidDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.PdAddCustomer;
import com.dalvabex.xiaoshuidi.mvcui.PdDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.PdEditActivity;
import com.dalvabex.xiaoshuidi.mvcui.PdNewStatusActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** Customer leads (客户管理). */
@Config(qualifiers = "w360dp-h1600dp")
public class LeadsTest extends AppTest {

    /** Work tab → 客户管理: the lead list, first tab loaded. */
    private PaidActivity leads() {
        HomePageActivity home = logIn();
        click(home, R.id.go_gongdan);
        PaidActivity leads = next(PaidActivity.class);
        // The first tab's adapter must hold rows before a test reads names or taps a filter; until
        // then the list would read as empty.
        waitUntil("the leads", () -> list(leads, 0).getAdapter().getItemCount() > 0);
        return leads;
    }

    private static RecyclerView list(PaidActivity leads, int tab) {
        android.support.v4.view.ViewPager pager = leads.findViewById(R.id.viewpager);
        // Walks every descendant of the pager in tree order, keeps views with the recycleView id
        // and skips `tab` of them, so tab 1 means the second such list found; it returns null
        // while that list does not exist yet, which is why waits call it again on each poll.
        return all(pager).stream().filter(v -> v.getId() == R.id.recycleView).skip(tab).findFirst().map(v -> (RecyclerView) v).orElse(null);
    }

    /** The filter button of a tab (its content description is the filter's name). */
    private static RadioButton filter(PaidActivity leads, String name) {
        // Searches the whole window but requires isShown, so a matching button on a page that is
        // not on screen is passed over; a view without a description becomes the string "null" and
        // so never matches a real filter name.
        for (View v : all(leads.getWindow().getDecorView())) {
            if (v instanceof RadioButton && name.contentEquals(String.valueOf(v.getContentDescription())) && v.isShown()) return (RadioButton) v;
        }
        throw new AssertionError("no filter " + name);
    }

    private long customerRequests() {
        // Counting logged list requests gives the urgency check a baseline: after a filter tap the
        // list may already read as empty before the filtered answer arrives, so waiting on a
        // higher count proves a new fetch was made.
        return server.state().requests().stream().filter(r -> r.startsWith("GET /api/v1/customers")).count();
    }

    private static List<String> names(RecyclerView list) {
        // Lays out the root first so the recycler binds its visible rows; texts then reads each
        // name view under the list, in tree order.
        layout(list.getRootView());
        return texts(list, R.id.name);
    }

    /** The lead list → the lead with this name → its detail, loaded. */
    private PaidDetailActivity leadDetail(PaidActivity leads, String name) {
        RecyclerView list = list(leads, 0);
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches by prefix because the shown name carries more than the name given, and
            // clicks every row that matches; get(0) expects each row to hold a name view.
            if (texts(list.getChildAt(i), R.id.name).get(0).startsWith(name)) list.getChildAt(i).performClick();
        }
        PaidDetailActivity detail = next(PaidDetailActivity.class);
        // Waits on the detail's own name rather than on the activity start, so later assertions
        // run against the loaded lead, not an empty layout.
        waitUntil("the lead", () -> text(detail, R.id.name).startsWith(name));
        return detail;
    }

    @Test
    public void leadListFiltersByUrgencyAndByStatus() throws Exception {
        PaidActivity leads = leads();
        assertEquals(List.of("陈意向先生"), names(list(leads, 0)));   // my open leads
        long asked = customerRequests();
        filter(leads, "紧急").performClick();
        waitUntil("the urgent ones", () -> customerRequests() > asked);
        HousingTest.later();
        // With the urgent filter on, the first tab is empty; the normal filter then brings the one
        // lead back.
        assertEquals(List.of(), names(list(leads, 0)));
        filter(leads, "正常").performClick();
        waitUntil("filtered", () -> names(list(leads, 0)).equals(List.of("陈意向先生")));

        android.support.design.widget.TabLayout tabs = leads.findViewById(R.id.tab_layout);
        // Selecting the second tab brings up its page; its list is list(leads, 1), holding two
        // leads until the 已去电 filter leaves one.
        tabs.getTabAt(1).select();
        waitUntil("all open leads", () -> names(list(leads, 1)).size() == 2);
        filter(leads, "已去电").performClick();
        waitUntil("filtered", () -> names(list(leads, 1)).equals(List.of("林意向女士")));
    }

    @Test
    public void leadDetailMarksANewStatus() throws Exception {
        PaidDetailActivity detail = leadDetail(leads(), "陈意向");
        // The detail's name view ends with the lead's current status, so the status is read off
        // the name text; the assertion message is that text.
        assertTrue(text(detail, R.id.name), text(detail, R.id.name).endsWith("待处理"));
        click(detail, R.id.status);
        PdNewStatusActivity mark = next(PdNewStatusActivity.class);
        tap("已带看");
        type(mark, R.id.edittext, "周六看了两套");
        // The title bar's right container submits the mark; a finishing activity is taken as a
        // saved one.
        titleBar(mark, R.id.right_container);
        waitUntil("marked", mark::isFinishing);
        JsonObject lead = server.state().get("customers", 1401);
        // The stored record, not the screen, proves the mark: status becomes 4 and the typed note
        // lands in comments.
        assertEquals(4, lead.get("status").getAsInt());
        assertEquals("周六看了两套", lead.get("comments").getAsString());
        backTo(detail);
        // On returning, the detail reloads and its name ends with the new status.
        waitUntil("the detail shows it", () -> text(detail, R.id.name).endsWith("已带看"));
    }

    @Test
    public void leadDetailsAreEditedAndTheLeadReassigned() throws Exception {
        PaidDetailActivity detail = leadDetail(leads(), "陈意向");
        titleBar(detail, R.id.right_container);
        PdDetailActivity info = next(PdDetailActivity.class);
        // The info screen has no single field to wait on, so any TextView in the window showing
        // the phone number means its data arrived.
        waitUntil("the fields", () -> all(info.getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().contains("13700000001")));

        click(info, R.id.editBaseInfo);
        PdEditActivity base = next(PdEditActivity.class);
        waitUntil("the lead", () -> text(base, R.id.phone).equals("13700000001"));
        type(base, R.id.phone, "13700000099");
        titleBar(base, R.id.right_container);
        waitUntil("saved", base::isFinishing);
        // Each editor saves on its own; the phone change is checked in the record before the house
        // editor opens, and the address likewise after it.
        assertEquals("13700000099", server.state().get("customers", 1401).get("phone").getAsString());

        Thread.sleep(600);
        click(info, R.id.editHouseInfo);
        PdEditActivity house = next(PdEditActivity.class);
        waitUntil("the lead", () -> text(house, R.id.address).equals("西湖区"));
        type(house, R.id.address, "滨江区");
        titleBar(house, R.id.right_container);
        waitUntil("saved", house::isFinishing);
        assertEquals("滨江区", server.state().get("customers", 1401).get("address").getAsString());

        backTo(info);
        // Reassignment goes through the info screen's popup menu; the operator list opens in a
        // window of its own, so windows() is searched for the operator's name.
        menuTitled(info, "popupMenu", "重新分配");
        waitUntil("the operators", () -> windows().stream().anyMatch(w -> texts(w, R.id.appartment_name).contains("张管家")));
        tap("张管家");
        // Picking that operator stores operator_id 9 on the lead, and a toast then confirms it.
        waitUntil("reassigned", () -> server.state().get("customers", 1401).get("operator_id").getAsInt() == 9);
        waitUntil("the screen says so", () -> "客户分配成功".equals(toast()));
    }

    @Test
    public void addLeadFromThePlusMenu() throws Exception {
        HomePageActivity home = logIn();
        PdAddCustomer add = plusMenu(home, R.id.textView6, PdAddCustomer.class);
        type(add, R.id.name, "周新客");
        type(add, R.id.phone, "13700000123");
        tap("紧急");
        titleBar(add, R.id.right_container);   // 下一步
        type(add, R.id.address, "拱墅区");
        tap("一室一厅");
        titleBar(add, R.id.right_container);   // 保存
        waitUntil("added", add::isFinishing);
        // The new record is found by name; the 紧急 choice is expected to be stored as urgency 2.
        JsonObject lead = server.state().first("customers", "name", "周新客");
        assertEquals("13700000123", lead.get("phone").getAsString());
        assertEquals(2, lead.get("urgency").getAsInt());
        assertEquals("拱墅区", lead.get("address").getAsString());
        assertEquals("一室一厅", lead.get("house_type").getAsString());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void addLeadNeedsANameAndAMobileNumber() throws Exception {
        HomePageActivity home = logIn();
        PdAddCustomer add = plusMenu(home, R.id.textView6, PdAddCustomer.class);
        // Submitting an empty first step shows the name prompt; a seven-digit number then passes
        // the name check but fails the mobile check.
        titleBar(add, R.id.right_container);
        assertEquals("请输入客户姓名", toast());
        type(add, R.id.name, "周新客");
        type(add, R.id.phone, "1370000");
        titleBar(add, R.id.right_container);
        assertEquals("请输入正确的手机号码", toast());
        // The pager stays on its first page and no POST is logged, so neither check let the form
        // advance or send.
        assertEquals(0, ((android.support.v4.view.ViewPager) add.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(server.state().requests().stream().noneMatch(r -> r.startsWith("POST /api/v1/customers")));
    }

    @Test
    public void markingNeedsAStatusAndShowsTheServersMessage() throws Exception {
        PaidDetailActivity detail = leadDetail(leads(), "陈意向");
        click(detail, R.id.status);
        PdNewStatusActivity mark = next(PdNewStatusActivity.class);
        // Submitting before a status is chosen only shows a toast.
        titleBar(mark, R.id.right_container);
        assertEquals("请选择标记状态", toast());
        tap("无效");
        // failNext arms a single refusal for the next PATCH of this lead, with status 400 and a
        // message the screen must show as given.
        server.state().failNext("PATCH", "/api/v1/customers/1401", 400, "该客户已被他人跟进");
        titleBar(mark, R.id.right_container);
        waitUntil("the message", () -> "该客户已被他人跟进".equals(toast()));
        // The screen stays open and the stored status is still 2, so the refused PATCH changed
        // nothing.
        assertTrue(!mark.isFinishing());
        assertEquals(2, server.state().get("customers", 1401).get("status").getAsInt());
    }
}
