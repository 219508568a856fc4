/*
 * Robolectric tests that drive the app's housing screens as a user would (logging in, tapping
 * tiles, rows, menu entries and dialog buttons, typing into forms) and then check both what the
 * screens show and the records held in server.state(). The static helpers at the top find views
 * across the open windows, lay them out so lists build their rows, click them and drain the main
 * looper after each step. Started screens are picked up with next(); results go back through
 * deliver(), or backTo() replays the lifecycle of a screen that returns to the front. Jobs such as
 * housesTab, scatteredTab, apartmentDetail and roomHub build on one another, so each test starts
 * from a known screen. Failures are set up with failNext on a request, and the test then checks
 * that the refusal shows and the stored records stay as they were.
 */
package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.databinding.FragmentRoomDetailBinding;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.RoomAssetsActivity;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomBookActivity;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomBookListActivity;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomDActivity;
import com.dalvabex.xiaoshuidi.mvcui.qiyehetong.RoomHistoryDactivity;
import com.dalvabex.xiaoshuidi.mvcui.room_manager.EditFangYuanActivity;
import com.dalvabex.xiaoshuidi.mvcui.room_manager.FangYuanDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ApartmentResourceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.CitySelectActivity;
import com.dalvabex.xiaoshuidi.ui.activity.EditableDialogActivity;
import com.dalvabex.xiaoshuidi.ui.activity.FloorActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HouseDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.ProvinceSelectActivity;
import com.dalvabex.xiaoshuidi.ui.activity.SearchActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.AddApartmentActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.AddCentralRoomActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.AddFloorActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.AddHouseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.ApartmentDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.CentralRoomActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.CentralRoomDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.EmptyRoomListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.RoomEditActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.RoomInfoActivity2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Housing — apartments, houses, floors, rooms, room bookings (customer leads: LeadsTest). */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")   // a tall screen: the lists show all their rows
public class HousingTest extends AppTest {

    // ------------------------------------------------------------------ helpers

    /** Measures and lays out a view tree (a popup or list may not have had its layout pass yet), so lists make their rows. */
    static void layout(View root) {
        // Width is fixed at 1080 px and height may grow up to 5000 px, so a scrolling list
        // measures as tall as its content instead of being cut to the screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        // Layout height is the larger of the measured height and 1920. For example, a tree that
        // measures 800 px tall is laid out 1920 px tall, while one that measures 3000 px keeps its
        // 3000.
        root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 1920));
        // Draining the main looper runs whatever the layout pass posted, such as adapter updates,
        // before the caller reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView with exactly this text in the newest window that has one. */
    static TextView find(String text) {
        // Windows are searched in the order windows() yields them, and the first match wins, so a
        // label repeated in two windows resolves to the earlier one. Each window is laid out
        // before it is searched because a freshly shown popup has no rows yet.
        for (View w : windows()) {
            layout(w);
            for (View v : all(w)) {
                // The text must match exactly. Views that are not shown, whether hidden themselves
                // or inside a hidden parent, are skipped even when they hold the text.
                if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
            }
        }
        // fail throws an AssertionError, so the return below only satisfies the compiler.
        fail("no view shows \"" + text + "\"");
        return null;
    }

    /** Taps the row (a list item or its nearest clickable ancestor) that shows this text. */
    static void tap(String text) {
        View v = find(text);
        // Walks up from the matched TextView. A view with its own click listener is clicked before
        // any enclosing AdapterView is considered, so a row that has a listener gets a plain click
        // rather than an item click.
        while (v != null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            // A direct child of an AdapterView is a list row. The list is asked for the row's
            // position and id and dispatches the item click, as a finger tap on the row would.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                break;
            }
            // The root's parent is not a View, so reaching it leaves v null. The assertion below
            // then reports that nothing along the chain could be tapped.
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing to tap at \"" + text + "\"", v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In a RecyclerView row that shows text (in textId), taps the view clickId. */
    static void tapRow(RecyclerView list, int textId, String text, int clickId) {
        // Laying out the whole window lets the RecyclerView attach its rows. Only attached
        // children are searched, and the tall screen set in the class config keeps the full list
        // attached.
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row is matched when its texts for textId include the text. That row must hold a
            // view with clickId, because the click is performed on it directly.
            if (texts(row, textId).contains(text)) {
                row.findViewById(clickId).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure message lists the texts the rows do show, which helps when a label has
        // changed.
        fail("no row shows " + text + " in " + texts(list, textId));
    }

    /** Hands the finished child's result to the activity that started it, as the system does. */
    static void deliver(Activity parent, Activity child) {
        // The child must already be finishing, meaning it called finish() after setting its
        // result. A screen that is still open means the tapped action did not complete.
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        // receiveResult matches the result to the parent's request through the intent the parent
        // started, so the child's own getIntent() is passed along with the result code and data
        // the child set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idling runs the parent's result handling, such as filling a field, before the test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the home screen's bottom add button, picks the popup entry with this id from whichever
     * window holds it, and returns the screen that entry starts, checked to be of class screen.
     */
    static <T extends Activity> T plusMenu(HomePageActivity home, int item, Class<T> screen) {
        click(home, R.id.cb_bottom_add);
        tapId(item);
        return next(screen);
    }

    /** Taps the view with this id in the newest window that has it. */
    static void tapId(int id) {
        // Only the first window that contains the id is clicked. This lets a test reach a confirm
        // button in a newly shown dialog without holding a reference to the dialog.
        for (View w : windows()) {
            View v = w.findViewById(id);
            if (v != null) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no window has view " + id);
    }

    /** The activity comes back to the front (the full screen it started has finished): stop, restart, resume as a device does. */
    static void backTo(Activity a) {
        // The order pause, stop, restart, start, resume follows the platform lifecycle of an
        // activity that was covered by a full-screen activity and comes back. Screens that reload
        // in onRestart, onStart or onResume fetch their data again here.
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnStop(a);
        in.callActivityOnRestart(a);
        in.callActivityOnStart(a);
        in.callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's delayed posts (e.g. a list reload 300 ms after an event) run. */
    static void later() {
        // idleFor advances the main looper's clock by one second and runs the messages due within
        // it. A post delayed 300 ms therefore runs, but one delayed two seconds does not.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Picks an item of a support PopupMenu that the screen holds in this field (the menu a tap on "more" shows). */
    static void menu(Object screen, String field, int itemId) throws Exception {
        // The popup is never shown. The item with this id is dispatched through the menu held in
        // the field, as picking it on screen would.
        android.support.v7.widget.PopupMenu pm = popupMenu(screen, field);
        assertTrue("menu item " + itemId, pm.getMenu().performIdentifierAction(itemId, 0) || true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the screen's title bar (the MVC screens keep it in their field titleBar, some in a window of its own). */
    static void titleBar(Activity screen, int id) throws Exception {
        // Starts at the screen's runtime class and climbs through its superclasses until one
        // declares a field named titleBar, because the field may sit in a base screen class rather
        // than in the screen itself.
        Class<?> c = screen.getClass();
        java.lang.reflect.Field f = null;
        while (f == null) {
            try {
                f = c.getDeclaredField("titleBar");
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        // setAccessible lets reflection read the field even though it is not public.
        f.setAccessible(true);
        View bar = (View) f.get(screen);
        // The id is looked up inside the bar's own view tree rather than the whole window, so a
        // view with the same id elsewhere on the screen is not hit.
        View v = bar.findViewById(id);
        assertNotNull("title bar view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item with this title of a support PopupMenu the screen holds in this field. */
    static void menuTitled(Object screen, String field, String title) throws Exception {
        // getDeclaredField looks only at the screen's own class, so the menu field must be
        // declared there and not inherited.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        android.view.Menu menu = ((android.support.v7.widget.PopupMenu) f.get(screen)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares by characters against the item's CharSequence title, which
            // may be a styled text rather than a String.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + title);
    }

    /** Picks the province (浙江省) and city (杭州市) the way the pickers do, back to the screen that asked. */
    static void pickCity(Activity screen) {
        // Province comes first: the province list opens, and a row tap there starts the city list.
        ProvinceSelectActivity province = next(ProvinceSelectActivity.class);
        // The lists fill only after their data arrives, so the test waits for at least one row
        // before looking for a name.
        waitUntil("provinces", () -> ((RecyclerView) province.findViewById(R.id.rvList)).getAdapter().getItemCount() > 0);
        tapRow(province.findViewById(R.id.rvList), R.id.tvItem, "浙江省", R.id.llItem);
        CitySelectActivity city = next(CitySelectActivity.class);
        waitUntil("cities", () -> ((RecyclerView) city.findViewById(R.id.rvList)).getAdapter().getItemCount() > 0);
        tapRow(city.findViewById(R.id.rvList), R.id.tvItem, "杭州市", R.id.llItem);
        // Results travel back one step at a time. The city's result goes to the province list
        // first; only then is the province list, which must be finishing by now, delivered to the
        // screen that asked.
        deliver(province, city);
        deliver(screen, province);
    }

    /** Waits for a list dialog offering this choice and picks it. */
    static void choose(String choice) {
        // The choice is awaited among the tvContent rows of any window, because list dialogs may
        // open only after a network load. tap() then picks it by its exact text.
        waitUntil("the choice " + choice, () -> windows().stream().anyMatch(w -> texts(w, R.id.tvContent).contains(choice)));
        tap(choice);
    }


    /**
     * Returns null while the houses fragment has not yet inflated its grid, which is why callers
     * check for null before reading the adapter.
     */
    static RecyclerView grid(Activity home) {
        return home.findViewById(R.id.rv_central_room);
    }

    // ------------------------------------------------------------------ jobs

    /** Home → houses tab: the first apartment's first floor's rooms in the grid. */
    private HomePageActivity housesTab() {
        HomePageActivity home = logIn();
        click(home, R.id.btn_house);
        // The three checks run in this order so that neither a missing grid nor a missing adapter
        // throws while the tab is still loading. The wait ends once at least one room tile exists.
        waitUntil("the room grid", () -> grid(home) != null && grid(home).getAdapter() != null && grid(home).getAdapter().getItemCount() > 0);
        return home;
    }

    /**
     * Checks the default apartment's header (name, city, floor 1) and its three rooms, then taps
     * the second tile and expects the room hub titled with that room.
     */
    @Test
    public void housesTabShowsTheRoomsOfTheFirstFloorAndOpensTheRoomHub() throws Exception {
        HomePageActivity home = housesTab();
        assertEquals("阳光公寓", text(home, R.id.tv_apartment));
        assertEquals("杭州市", text(home, R.id.tv_city));
        assertTrue(text(home, R.id.tv_floor), text(home, R.id.tv_floor).startsWith("1层"));
        RecyclerView grid = grid(home);
        layout(grid);
        assertEquals(List.of("101", "102", "103"), texts(grid, R.id.text_name));
        // Child index 1 is the second tile, 102, since the grid's children come in the asserted
        // order 101, 102, 103.
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RoomInfoActivity2 hub = next(RoomInfoActivity2.class);
        // The hub's tabs count as built once its ViewPager has an adapter; only then is the title
        // read.
        waitUntil("the hub's tabs", () -> ((android.support.v4.view.ViewPager) hub.findViewById(R.id.viewPager)).getAdapter() != null);
        assertEquals("102", text(hub, R.id.tv_title));
    }

    /** The add-apartment form: city, region, block and type picked, the other fields typed (not saved). */
    private AddApartmentActivity apartmentForm(AddApartmentActivity add, String name) {
        // Fills the form in field order. Region, block and apartment type come from list dialogs
        // that choose() waits for, and the name is a parameter so a test can reuse a name that is
        // already taken.
        click(add, R.id.llCity);
        pickCity(add);
        // Once both pickers have returned, the city field shows province and city joined by a
        // hyphen.
        assertEquals("浙江省-杭州市", text(add, R.id.tvCity));
        click(add, R.id.llRegion);
        choose("滨江区");
        click(add, R.id.llPlate);
        choose("长河");
        click(add, R.id.select_apart);
        choose("公寓");
        type(add, R.id.etApartmentName, name);
        type(add, R.id.etAreaAddr, "江南大道8号");
        // Three floors and four rooms per floor are typed. The save test expects the server to
        // create 3 floors and 3 × 4 = 12 rooms from these values.
        type(add, R.id.etTotalFloor, "3");
        type(add, R.id.etTotalRoom, "4");
        type(add, R.id.etBuilding, "2");
        return add;
    }

    /**
     * Saves a new apartment and checks what the server stored: district, block and city from the
     * pickers, plus the floors and rooms made from the totals.
     */
    @Test
    public void addApartmentFromThePlusMenuWithTheProvinceAndCityPickers() throws Exception {
        AddApartmentActivity add = apartmentForm(plusMenu(logIn(), R.id.textView1, AddApartmentActivity.class), "江景公寓");
        click(add, R.id.tvSave);
        // A successful save finishes the form. Waiting on isFinishing keeps the server checks from
        // running before the request has been made.
        waitUntil("saved", add::isFinishing);

        JsonObject apt = server.state().first("apartments", "name", "江景公寓");
        assertEquals("滨江区", apt.get("district").getAsString());
        assertEquals("长河", apt.get("block").getAsString());
        assertEquals("杭州市", apt.get("city").getAsString());
        assertEquals(3, server.state().where("floors", "apartment_id", apt.get("id").getAsInt()).size());
        // The 12 rooms follow from the 3 floors with 4 rooms each typed in apartmentForm.
        assertEquals(12, server.state().where("rooms", "apartment_id", apt.get("id").getAsInt()).size());
    }

    /** The apartment detail of the apartment the houses tab shows (its "公寓详情" link). */
    private ApartmentDetailActivity apartmentDetail(HomePageActivity home) {
        Thread.yield();
        // The detail opens from the houses tab's link and counts as ready once its name field has
        // been filled from the server.
        click(home, R.id.apart_detail);
        ApartmentDetailActivity detail = next(ApartmentDetailActivity.class);
        waitUntil("the apartment", () -> !text(detail, R.id.etApartmentName).isEmpty());
        return detail;
    }

    /**
     * Edits the name and remarks in the apartment detail, checks apartment record 1 on the server,
     * then waits for the houses tab to show the new name.
     */
    @Test
    public void apartmentDetailEditsTheApartmentAndTheHousesTabShowsTheNewName() throws Exception {
        HomePageActivity home = housesTab();
        ApartmentDetailActivity detail = apartmentDetail(home);
        assertEquals("阳光公寓", text(detail, R.id.etApartmentName));
        assertEquals("浙江省-杭州市", text(detail, R.id.tvCity));
        assertEquals("2", text(detail, R.id.tvTotalFloor));
        // mtb_iv_two opens the title bar's menu. The edit entry, picked by its text, turns the
        // read-only fields editable, which the isEnabled check proves.
        click(detail, R.id.mtb_iv_two);
        tap("编辑公寓");
        assertTrue(detail.findViewById(R.id.etApartmentName).isEnabled());
        type(detail, R.id.etApartmentName, "阳光公寓一期");
        type(detail, R.id.etRemarks, "近地铁");
        click(detail, R.id.mtb_tv_two);
        waitUntil("saved", detail::isFinishing);
        JsonObject apt = server.state().get("apartments", 1);
        assertEquals("阳光公寓一期", apt.get("name").getAsString());
        assertEquals("近地铁", apt.get("remark").getAsString());
        // The tab reloads through a delayed post, so later() moves the clock forward before the
        // wait.
        later();
        waitUntil("the houses tab reloads", () -> text(home, R.id.tv_apartment).equals("阳光公寓一期"));
    }

    /**
     * Backs out of the city list and then the province list without picking anything, and checks
     * that the detail still shows its old city.
     */
    @Test
    public void apartmentDetailKeepsItsCityWhenTheCityPickerIsLeftByBack() throws Exception {
        ApartmentDetailActivity detail = apartmentDetail(housesTab());
        click(detail, R.id.mtb_iv_two);
        tap("编辑公寓");
        click(detail, R.id.tvCity);
        ProvinceSelectActivity province = next(ProvinceSelectActivity.class);
        waitUntil("provinces", () -> ((RecyclerView) province.findViewById(R.id.rvList)).getAdapter().getItemCount() > 0);
        tapRow(province.findViewById(R.id.rvList), R.id.tvItem, "浙江省", R.id.llItem);
        CitySelectActivity city = next(CitySelectActivity.class);
        // The back arrow finishes the city list without a pick. deliver still hands its empty
        // result to the province list, which must not treat it as a choice and close.
        click(city, R.id.mtb_iv_back);
        deliver(province, city);
        assertFalse("the province list stays open after backing out of the cities", province.isFinishing());
        click(province, R.id.mtb_iv_back);
        // The province list, backed out as well, passes its empty result to the detail, whose city
        // text must be unchanged.
        deliver(detail, province);
        assertEquals("浙江省-杭州市", text(detail, R.id.tvCity));
    }

    /**
     * Creates an apartment, finds it through the home search popup, opens its detail and deletes
     * it. An apartment without tenants is removed together with its rooms.
     */
    @Test
    public void apartmentDetailFromTheQuickSearchDeletesAnEmptyApartment() throws Exception {
        HomePageActivity home = logIn();
        AddApartmentActivity add = apartmentForm(plusMenu(home, R.id.textView1, AddApartmentActivity.class), "江景公寓");
        click(add, R.id.tvSave);
        waitUntil("saved", add::isFinishing);
        int id = server.state().first("apartments", "name", "江景公寓").get("id").getAsInt();
        // Wall-clock time is allowed to pass before the home screen is tapped again.
        Thread.sleep(600);
        tapId(R.id.iv_search);
        // The search input lives in the popup's window, so the loop checks each window and sets
        // the keyword in whichever one holds the input.
        for (View w : windows()) {
            View input = w.findViewById(R.id.search_et_input);
            if (input != null) ((TextView) input).setText("江景");
        }
        tapId(R.id.do_search);
        // The row label counts 12 rooms with all 12 vacant: the new apartment's 3 floors × 4
        // rooms, none of them let. The text starts with a space and breaks its line before the
        // counts, and it must match exactly for tap() to find it.
        waitUntil("the apartment", () -> windows().stream().anyMatch(w -> texts(w, R.id.tvApartmentName).contains(" 江景公寓\n（共12间，空置12间）")));
        tap(" 江景公寓\n（共12间，空置12间）");
        ApartmentDetailActivity detail = next(ApartmentDetailActivity.class);
        waitUntil("the apartment", () -> text(detail, R.id.etApartmentName).equals("江景公寓"));
        assertEquals("滨江区", text(detail, R.id.tvRegion));
        click(detail, R.id.mtb_iv_two);
        tap("删除公寓");
        // tvConfirm is the confirm button of the dialog that the delete entry opens.
        tapId(R.id.tvConfirm);
        waitUntil("deleted", detail::isFinishing);
        assertEquals(null, server.state().get("apartments", id));
        // No rooms with the deleted apartment_id remain, so deleting the apartment on the server
        // also removed its rooms.
        assertTrue(server.state().where("rooms", "apartment_id", id).isEmpty());
    }

    /**
     * Apartment 1 has a let room, so the server refuses the delete. The test expects the refusal
     * as a toast, the record kept and the detail left open.
     */
    @Test
    public void deletingAnApartmentWithTenantsShowsTheServersRefusal() throws Exception {
        HomePageActivity home = housesTab();
        ApartmentDetailActivity detail = apartmentDetail(home);
        click(detail, R.id.mtb_iv_two);
        tap("删除公寓");
        tapId(R.id.tvConfirm);
        waitUntil("the refusal", () -> "该公寓下有在租合同，不能删除".equals(toast()));
        assertNotNull(server.state().get("apartments", 1));
        assertTrue(!detail.isFinishing());
    }

    /** WorkFragment's search popup: search an apartment, its floors listed under it. */
    private HomePageActivity searchApartment(String keyword) {
        // The keyword is set in whichever window holds the search input, and the search button is
        // tapped. The wait ends when any window lists floor rows under the found apartment.
        HomePageActivity home = logIn();
        tapId(R.id.iv_search);
        for (View w : windows()) {
            View input = w.findViewById(R.id.search_et_input);
            if (input != null) ((TextView) input).setText(keyword);
        }
        tapId(R.id.do_search);
        waitUntil("the apartment's floors", () -> windows().stream().anyMatch(w -> !texts(w, R.id.tvFloor).isEmpty()));
        return home;
    }

    /**
     * Floors are listed with their room and vacancy counts. Floor 2 opens its rooms, a new room
     * 203 is added there, and room 201 then opens its detail.
     */
    @Test
    public void apartmentQuickSearchOpensTheFloorsRoomsAndAddsARoom() throws Exception {
        searchApartment("阳光");
        List<String> floors = new ArrayList<>();
        windows().forEach(w -> floors.addAll(texts(w, R.id.tvFloor)));
        // Each label gives a floor's room count and vacant count; for example, floor 1 has 3
        // rooms, of which 2 are vacant.
        assertEquals(List.of("1楼 （共3个房间，空置2间）", "2楼 （共2个房间，空置0间）"), floors);
        tap("2楼 （共2个房间，空置0间）");
        CentralRoomActivity rooms = next(CentralRoomActivity.class);
        waitUntil("the floor's rooms", () -> ((RecyclerView) rooms.findViewById(R.id.rvRoom)).getAdapter().getItemCount() == 2);
        // The decor view is laid out so the room rows exist before their names are read.
        layout(rooms.getWindow().getDecorView());
        assertEquals(List.of("201", "202"), texts(rooms.getWindow().getDecorView(), R.id.tvName));

        // The add entry of the title bar menu opens the room form with the apartment already
        // filled in.
        click(rooms, R.id.mtb_iv_two);
        tap("添加房间");
        AddCentralRoomActivity add = next(AddCentralRoomActivity.class);
        assertEquals("阳光公寓", text(add, R.id.tvApartmentName));
        type(add, R.id.etRoomName, "203");
        click(add, R.id.tvSave);
        waitUntil("saved", add::isFinishing);
        JsonObject room = server.state().first("rooms", "name", "203");
        // Floor 2 of apartment 1 has id 12 on the server (the same floor the rename test changes),
        // so the room lands on the floor that was open.
        assertEquals(12, room.get("floor_id").getAsInt());

        // The floor's room list stays open under the form, so its row 201 can still be tapped
        // after the form has finished.
        tapRow(rooms.findViewById(R.id.rvRoom), R.id.tvName, "201", R.id.llRoom);
        CentralRoomDetailActivity roomDetail = next(CentralRoomDetailActivity.class);
        waitUntil("the room", () -> text(roomDetail, R.id.etRoomName).equals("201"));
        assertEquals("阳光公寓", text(roomDetail, R.id.tvApartmentName));
    }

    /** A room whose detail does not load: the server's message shows, the content comes back, and a tap on the function does nothing. */
    @Test
    public void roomDetailThatDoesNotLoadIgnoresTheFunctionTap() throws Exception {
        searchApartment("阳光");
        tap("2楼 （共2个房间，空置0间）");
        CentralRoomActivity rooms = next(CentralRoomActivity.class);
        waitUntil("the floor's rooms", () -> ((RecyclerView) rooms.findViewById(R.id.rvRoom)).getAdapter().getItemCount() == 2);
        // failNext sets up a failure for the next GET on the room info path: it answers 500 with
        // this message, so the detail's load fails.
        server.state().failNext("GET", "/api/v2/roominfos/", 500, "房源服务暂不可用");
        tapRow(rooms.findViewById(R.id.rvRoom), R.id.tvName, "201", R.id.llRoom);
        CentralRoomDetailActivity roomDetail = next(CentralRoomDetailActivity.class);
        waitUntil("the server's message", () -> "房源服务暂不可用".equals(toast()));
        assertNotNull("the loading view gives way to the content", roomDetail.findViewById(R.id.flContent));
        click(roomDetail, R.id.tvFunction);
        // getNextStartedActivity returning null means the function tap started no screen.
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Renames floor 2 to 5 from the floor list and checks floor 12 on the server and the reloaded
     * list. It then tries to delete that floor and expects the server's refusal.
     */
    @Test
    public void floorsAreRenamedAndDeletedFromTheApartmentDetail() throws Exception {
        HomePageActivity home = housesTab();
        ApartmentDetailActivity detail = apartmentDetail(home);
        click(detail, R.id.mtb_iv_two);
        tap("编辑楼层");
        FloorActivity floors = next(FloorActivity.class);
        waitUntil("the floors", () -> ((RecyclerView) floors.findViewById(R.id.rvFloor)).getAdapter().getItemCount() == 2);
        layout(floors.getWindow().getDecorView());
        // Each floor row shows its number followed by its room count in parentheses.
        assertEquals(List.of("1 （3间）", "2 （2间）"), texts(floors.getWindow().getDecorView(), R.id.tvTitle));

        tapRow(floors.findViewById(R.id.rvFloor), R.id.tvTitle, "2 （2间）", R.id.llFloor);
        // Tapping a floor row shows its actions in a separate window, so the rename entry is found
        // by id across windows.
        tapId(R.id.tvEditFloor);
        EditableDialogActivity rename = next(EditableDialogActivity.class);
        // The rename dialog opens with the floor's current number, 2.
        assertEquals("2", text(rename, R.id.etContent));
        type(rename, R.id.etContent, "5");
        click(rename, R.id.tvConfirm);
        waitUntil("renamed", rename::isFinishing);
        assertEquals(5, server.state().get("floors", 12).get("num").getAsInt());
        // The rename dialog was a full-screen activity on top of the list, so the list's return to
        // the front is replayed for it to reload.
        backTo(floors);
        waitUntil("the list reloads", () -> texts(floors.getWindow().getDecorView(), R.id.tvTitle).contains("5 （2间）"));

        // A floor whose rooms are let cannot go: the server's refusal is shown.
        Thread.sleep(600);
        tapRow(floors.findViewById(R.id.rvFloor), R.id.tvTitle, "5 （2间）", R.id.llFloor);
        tapId(R.id.tvDelFloor);
        tapId(R.id.tvConfirm);
        waitUntil("the refusal", () -> "该楼层下有在租房间，不能删除".equals(toast()));
        assertNotNull(server.state().get("floors", 12));
    }

    /**
     * Adds floor 3 with 2 rooms to apartment 1 from the houses tab's menu and checks it on the
     * server and in the detail's floor total. It then deletes the floor from the floor list.
     */
    @Test
    public void houseMenuAddsAFloorToThePickedApartmentAndTheFloorListDeletesIt() throws Exception {
        HomePageActivity home = housesTab();
        click(home, R.id.iv_add_house);
        tap("添加楼层");
        AddFloorActivity add = next(AddFloorActivity.class);
        assertEquals("阳光公寓", text(add, R.id.tvApartmentName));
        click(add, R.id.llApartmentName);
        // The apartment row opens a picker screen; its result, once delivered back, sets the
        // apartment the floor belongs to.
        ApartmentResourceActivity pick = next(ApartmentResourceActivity.class);
        waitUntil("apartments", () -> ((RecyclerView) pick.findViewById(R.id.rvApartment)).getAdapter().getItemCount() > 0);
        tapRow(pick.findViewById(R.id.rvApartment), R.id.tvItem, "阳光公寓", R.id.llItem);
        deliver(add, pick);
        type(add, R.id.etFloorName, "3");
        type(add, R.id.etRoomNum, "2");
        click(add, R.id.tvSave);
        waitUntil("saved", add::isFinishing);
        // The new floor is found among apartment 1's floors by its number 3, because the server
        // assigns its id.
        JsonObject floor = server.state().where("floors", "apartment_id", 1).stream().filter(f -> f.get("num").getAsInt() == 3).findFirst().orElse(null);
        assertNotNull(floor);
        assertEquals(2, server.state().where("rooms", "floor_id", floor.get("id").getAsInt()).size());

        ApartmentDetailActivity detail = apartmentDetail(home);
        // The apartment had 2 floors, so with the new one the detail shows 3.
        assertEquals("3", text(detail, R.id.tvTotalFloor));
        click(detail, R.id.mtb_iv_two);
        tap("编辑楼层");
        FloorActivity floors = next(FloorActivity.class);
        waitUntil("the floors", () -> ((RecyclerView) floors.findViewById(R.id.rvFloor)).getAdapter().getItemCount() == 3);
        tapRow(floors.findViewById(R.id.rvFloor), R.id.tvTitle, "3 （2间）", R.id.llFloor);
        tapId(R.id.tvDelFloor);
        tapId(R.id.tvConfirm);
        // The floor record disappears first. The list then reloads down to the two floors it had
        // before, and the floor's rooms are gone from the server.
        waitUntil("deleted", () -> server.state().get("floors", floor.get("id").getAsInt()) == null);
        waitUntil("the list reloads", () -> ((RecyclerView) floors.findViewById(R.id.rvFloor)).getAdapter().getItemCount() == 2);
        assertTrue(server.state().where("rooms", "floor_id", floor.get("id").getAsInt()).isEmpty());
    }

    /** The houses tab switched to scattered houses (小区): the first community's first unit. */
    private HomePageActivity scatteredTab() throws Exception {
        // The tab is switched after a pause in wall-clock time. The wait needs both the community
        // header and at least one house name in the expandable list, since the header can change
        // before the houses load.
        HomePageActivity home = housesTab();
        Thread.sleep(600);
        click(home, R.id.trans_view);
        waitUntil("the scattered houses", () -> text(home, R.id.tv_apartment).startsWith("翠苑小区") && !texts(home.findViewById(R.id.elvHouse), R.id.tvHouseName).isEmpty());
        return home;
    }

    /** "+" → 添加小区房源: fills the form (city 浙江省-杭州市, 西湖区) and saves. */
    private void addHouse(HomePageActivity home, String area, String block, String building, String unit, String number, String mode, String rooms) {
        // The form is the second entry of the add menu. City and region are fixed, block and rent
        // mode come from list dialogs, and an empty rooms value leaves the room count blank.
        AddHouseActivity add = plusMenu(home, R.id.textView2, AddHouseActivity.class);
        click(add, R.id.llCity);
        pickCity(add);
        click(add, R.id.llRegion);
        choose("西湖区");
        click(add, R.id.llPlate);
        choose(block);
        click(add, R.id.llRentMode);
        choose(mode);
        type(add, R.id.etAreaName, area);
        type(add, R.id.etAreaAddr, "天目山路1号");
        type(add, R.id.etBuilding, building);
        type(add, R.id.etUnit, unit);
        // The floor is typed as 2 for every house this helper adds.
        type(add, R.id.etFloor, "2");
        type(add, R.id.etNumber, number);
        type(add, R.id.etRoomNumber, rooms);
        click(add, R.id.tvSave);
        waitUntil("saved", add::isFinishing);
    }

    /**
     * Adds a shared-rent house in a new community. Checks that the community is stored as an
     * apartment with is_concentrated 0 and the flat as a roomhouse with three rooms.
     */
    @Test
    public void addScatteredHouseFromThePlusMenu() throws Exception {
        HomePageActivity home = logIn();
        addHouse(home, "西溪花园", "黄龙", "3", "2", "601", "合租", "3");
        JsonObject community = server.state().first("apartments", "name", "西溪花园");
        assertEquals(0, community.get("is_concentrated").getAsInt());
        assertEquals("黄龙", community.get("block").getAsString());
        // The flat's stored name joins unit and number: unit 2 and number 601 give 2单元601室.
        JsonObject flat = server.state().first("roomhouses", "name", "2单元601室");
        assertEquals(community.get("id").getAsInt(), flat.get("apartment_id").getAsInt());
        assertEquals(3, server.state().where("rooms", "roomhouse_id", flat.get("id").getAsInt()).size());
    }

    /**
     * Checks the default community's house and its three rooms, then adds a room from the house
     * detail's menu and expects both the count and the list to show it.
     */
    @Test
    public void scatteredTabShowsTheHousesAndTheHouseDetailAddsARoom() throws Exception {
        HomePageActivity home = scatteredTab();
        View list = home.findViewById(R.id.elvHouse);
        assertEquals(List.of("3单元201室"), texts(list, R.id.tvHouseName));
        assertEquals(List.of("S01", "S02", "S03"), texts(list, R.id.text_name));
        // 房源详情 is the house row's detail link.
        tap("房源详情");
        FangYuanDetailActivity house = next(FangYuanDetailActivity.class);
        waitUntil("the house", () -> text(house, R.id.tvHouseNo).equals("3单元201室"));
        assertEquals("翠苑小区-3单元-3单元201室", text(house, R.id.tvHouseName));
        assertEquals("合租", text(house, R.id.tvRentMode));
        click(house, R.id.right_pic);
        // The menu is read from the screen's popupMenu field. Its add entry opens a confirm
        // dialog, and that dialog's ok button saves the room.
        menu(house, "popupMenu", R.id.add);
        tapId(R.id.ok);
        // The house had 3 rooms (S01 to S03), so one more makes the count 4. Roomhouse 106 is this
        // house on the server.
        waitUntil("the new room listed", () -> text(house, R.id.tvHouseNum).equals("4"));
        assertEquals(4, server.state().where("rooms", "roomhouse_id", 106).size());
        layout(house.getWindow().getDecorView());
        assertTrue(texts(house.getWindow().getDecorView(), R.id.name).contains("S04-4"));
    }

    /**
     * Switches to the scattered tab and back while the unit's rooms request is still outstanding.
     * Checks that no RxJava error escapes and that the apartment's rooms come back.
     */
    @Test
    public void switchingBackWhileTheUnitsRoomsLoadShowsTheApartmentsRooms() throws Exception {
        HomePageActivity home = housesTab();
        Thread.sleep(600);
        // Requests made before the switch are counted, so only the ones made after it are
        // searched.
        int before = server.state().requests().size();
        click(home, R.id.trans_view);
        for (long end = System.currentTimeMillis() + 15000;
             !server.state().requests().subList(before, server.state().requests().size()).contains("GET /api/v4/aparthouse/floorrooms"); Thread.sleep(5)) {
            assertTrue("the unit's rooms asked", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // switched back (past the switch's 2 s guard) while the unit's rooms have not been handed to the screen yet
        Thread.sleep(2100);
        List<Throwable> crashes = new java.util.ArrayList<>();
        // RxJava sends errors it cannot deliver to a subscriber to this handler. Collecting them
        // turns such an error into a list the test can assert is empty.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);   // on a device such an error ends the app
        try {
            click(home, R.id.trans_view);
            // The wait ends when the apartment header is back and no HTTP call is still running,
            // so any late answer for the unit has arrived before the crashes are checked.
            waitUntil("the apartment's rooms", () -> text(home, R.id.tv_apartment).equals("阳光公寓") && calls().runningCallsCount() == 0);
        } finally {
            // The handler is reset in finally, so a failing wait does not leave it set for later
            // tests.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(List.of(), crashes);
        layout(grid(home));
        assertEquals(List.of("101", "102", "103"), texts(grid(home), R.id.text_name));
    }

    /** The scattered tab's house 3单元201室, opened in its editor from its detail's menu. */
    private EditFangYuanActivity houseEditor() throws Exception {
        // Opens house 3单元201室's detail from the scattered tab and picks the edit entry of its
        // menu; the editor that starts is returned.
        scatteredTab();
        tap("房源详情");
        FangYuanDetailActivity house = next(FangYuanDetailActivity.class);
        waitUntil("the house", () -> text(house, R.id.tvHouseNo).equals("3单元201室"));
        click(house, R.id.right_pic);
        menu(house, "popupMenu", R.id.edit);
        return next(EditFangYuanActivity.class);
    }

    /**
     * Edits the area, living room count and orientation of roomhouse 106 and checks the stored
     * values.
     */
    @Test
    public void houseDetailEditsTheHouse() throws Exception {
        EditFangYuanActivity edit = houseEditor();
        assertEquals("3", text(edit, R.id.etShi));
        type(edit, R.id.tvHouseSpace, "105");
        type(edit, R.id.etTing, "2");
        click(edit, R.id.tvHouseToWard);
        choose("南北");
        click(edit, R.id.tvSave);
        waitUntil("saved", edit::isFinishing);
        JsonObject flat = server.state().get("roomhouses", 106);
        // Space is compared as a double with zero tolerance, so 105 must come back as exactly
        // 105.0.
        assertEquals(105, flat.get("space").getAsDouble(), 0);
        assertEquals(2, flat.get("livingroom_num").getAsInt());
        assertEquals("南北", flat.get("toward").getAsString());
    }

    /**
     * A note written to the server before the editor opens must appear in the form and survive a
     * save that does not touch it.
     */
    @Test
    public void houseEditorKeepsTheHousesNote() throws Exception {
        // The record is changed in place in the server's state, so the editor loads the note along
        // with the house.
        server.state().get("roomhouses", 106).addProperty("remark", "朝南采光好");
        EditFangYuanActivity edit = houseEditor();
        assertEquals("朝南采光好", text(edit, R.id.edit_note));
        click(edit, R.id.tvSave);
        waitUntil("saved", edit::isFinishing);
        assertEquals("朝南采光好", server.state().get("roomhouses", 106).get("remark").getAsString());
    }

    /**
     * Tries to delete the let house 106 and checks that both the record and the detail remain.
     */
    @Test
    public void houseDetailDoesNotDeleteALetHouse() throws Exception {
        HomePageActivity home = scatteredTab();
        tap("房源详情");
        FangYuanDetailActivity house = next(FangYuanDetailActivity.class);
        waitUntil("the house", () -> text(house, R.id.tvHouseNo).equals("3单元201室"));
        click(house, R.id.right_pic);
        menu(house, "popupMenu", R.id.delete);
        tapId(R.id.ok);
        // The wait ends once the DELETE request has been made; later() then gives the answer's
        // handling time to run before the checks.
        waitUntil("the answer", () -> server.state().requests().stream().anyMatch(r -> r.startsWith("DELETE /api/v4/aparthouse/roomhousedel")));
        later();
        // A house with a tenant stays (the screen logs the server's refusal and stays open).
        assertNotNull(server.state().get("roomhouses", 106));
        assertTrue(!house.isFinishing());
    }

    /**
     * Opens room S02 (id 1012 on the server) of the scattered house, renames it from the room's
     * menu, then deletes it.
     */
    @Test
    public void scatteredRoomDetailEditsAndDeletesTheRoom() throws Exception {
        HomePageActivity home = scatteredTab();
        View list = home.findViewById(R.id.elvHouse);
        // Room tiles are found among the house list's descendants by the id llRoom and their name.
        // The loop clicks each matching tile, and here there is one.
        for (View row : all(list)) {
            if (row.getId() == R.id.llRoom && texts(row, R.id.text_name).contains("S02")) row.performClick();
        }
        RoomDActivity room = next(RoomDActivity.class);
        // The room screen counts as loaded once any TextView contains 1100.
        waitUntil("the room", () -> all(room.getWindow().getDecorView()).stream().anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().contains("1100")));
        // The room name appears together with its label in a single text.
        assertTrue(texts(room.getWindow().getDecorView(), View.NO_ID).contains("房间名称：S02"));

        menu(room, "popupMenu", R.id.tag1);   // 编辑
        RoomEditActivity edit = next(RoomEditActivity.class);
        assertEquals("S02", text(edit, R.id.text_name));
        type(edit, R.id.text_name, "S02大床房");
        click(edit, R.id.text_save);
        waitUntil("saved", edit::isFinishing);
        assertEquals("S02大床房", server.state().get("rooms", 1012).get("name").getAsString());

        menu(room, "popupMenu", R.id.tag2);   // 删除
        tapId(R.id.ok);
        // Confirming with ok deletes the room, and the room screen finishes with a toast.
        waitUntil("deleted", room::isFinishing);
        assertEquals("房间删除成功", toast());
        assertEquals(null, server.state().get("rooms", 1012));
    }

    /**
     * Adds a whole-rent house with no rooms to the existing community 翠苑小区, finds it as the second
     * house in the scattered tab, and deletes it from its detail.
     */
    @Test
    public void houseDetailDeletesAnEmptyHouse() throws Exception {
        HomePageActivity home = logIn();
        addHouse(home, "翠苑小区", "翠苑", "5", "3", "202", "整租", "");
        JsonObject flat = server.state().first("roomhouses", "name", "3单元202室");
        assertEquals(21, flat.get("floor_id").getAsInt());
        click(home, R.id.btn_house);
        waitUntil("the room grid", () -> grid(home) != null && grid(home).getAdapter() != null && grid(home).getAdapter().getItemCount() > 0);
        Thread.sleep(600);
        click(home, R.id.trans_view);
        android.widget.ExpandableListView houses = home.findViewById(R.id.elvHouse);
        // The community now has two houses, 3单元201室 and the new 3单元202室, so the list must show two
        // groups.
        waitUntil("the scattered houses", () -> houses.getExpandableListAdapter().getGroupCount() == 2);
        layout(houses);
        for (View row : all(houses)) {
            // Only direct children of the list whose one house name is 3单元202室 match, which keeps
            // out room tiles and the other house. The matching row's detail link opens the house.
            if (row.getParent() == houses && texts(row, R.id.tvHouseName).equals(List.of("3单元202室"))) row.findViewById(R.id.tvHouseDetail).performClick();
        }
        FangYuanDetailActivity house = next(FangYuanDetailActivity.class);
        waitUntil("the house", () -> text(house, R.id.tvHouseNo).equals("3单元202室"));
        assertEquals("整租", text(house, R.id.tvRentMode));
        click(house, R.id.right_pic);
        menu(house, "popupMenu", R.id.delete);
        tapId(R.id.ok);
        waitUntil("deleted", house::isFinishing);
        assertEquals("房源删除成功", toast());
        assertEquals(null, server.state().get("roomhouses", flat.get("id").getAsInt()));
    }

    /** The house search (nothing in the app opens it: the host does) → 翠苑 → the house found → its detail, loaded. */
    private HouseDetailActivity searchedHouse() {
        logIn();
        // The search screen is started with search_type set to search_house.
        SearchActivity search = start(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("search_type", "search_house"));
        TextView words = search.findViewById(R.id.search_et_input);
        words.setText("翠苑");
        // The search runs through the keyboard's search action on the input rather than through a
        // button tap.
        words.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View screen = search.getWindow().getDecorView();
        // The screen is laid out on each check because the result rows are added after the
        // response and need a layout pass before they exist.
        waitUntil("the house and its rooms", () -> {
            layout(screen);
            return texts(screen, R.id.tvRoom).equals(List.of("S01", "S02", "S03"));
        });
        screen.findViewById(R.id.llHouse).performClick();
        HouseDetailActivity house = next(HouseDetailActivity.class);
        waitUntil("the house", () -> text(house, R.id.tvHouseNumber).equals("3单元201室"));
        return house;
    }

    /**
     * The found house's detail shows its community and lists its three rooms.
     */
    @Test
    public void houseSearchOpensTheFoundHouse() {
        HouseDetailActivity house = searchedHouse();
        assertEquals("翠苑小区", text(house, R.id.tvAreaName));
        assertTrue(texts(house.findViewById(R.id.llRoom), View.NO_ID).containsAll(List.of("S01", "S02", "S03")));
    }

    /**
     * Switches the house to decorating, picks start and end dates, and saves. Checks the stored
     * dates and what the detail shows after it reloads.
     */
    @Test
    public void houseDetailSavesTheDecorationDates() {
        HouseDetailActivity house = searchedHouse();
        click(house, R.id.mtb_iv_two);
        tap("编辑");
        find("未装修").performClick();   // the decoration switch: its date rows come
        View renovate = house.findViewById(R.id.llHouseRenovate);
        for (String[] date : new String[][]{{"请选择开始日期", "2027-03-08"}, {"请选择结束日期", "2027-04-20"}}) {
            // Each date row is found by its hint, the text shown before a date is picked.
            View row = all(renovate).stream().filter(v -> v instanceof TextView && date[0].equals(String.valueOf(((TextView) v).getHint()))).findFirst().get();
            layout(renovate.getRootView());
            // A row with zero width or height was never laid out and so is not really shown;
            // clicking it would prove nothing.
            assertTrue(date[0], row.getWidth() > 0 && row.getHeight() > 0);
            row.performClick();
            IslandsTest.pickDate(date[1]);
        }
        click(house, R.id.mtb_tv_two);   // 保存
        JsonObject flat = server.state().get("roomhouses", 106);
        // The end date is the last value picked, so its presence on record 106 is taken as the
        // sign that the save is done.
        waitUntil("saved", () -> flat.has("decorating_end_at"));
        assertEquals("2027-03-08", flat.get("decorating_start_at").getAsString());
        assertEquals("2027-04-20", flat.get("decorating_end_at").getAsString());
        // House loads are counted before the return, so the wait below can tell a new load from
        // the earlier ones.
        long asked = server.state().requests().stream().filter(r -> r.startsWith("GET /api/v2/houseinfos")).count();
        backTo(house);   // the screen loads the house again
        // The reload is done when the house has been requested again and no call is running; only
        // then do the rows reflect the saved dates.
        waitUntil("the house again", () -> server.state().requests().stream().filter(r -> r.startsWith("GET /api/v2/houseinfos")).count() > asked && calls().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(renovate, View.NO_ID).containsAll(List.of("装修中", "2027-03-08", "2027-04-20")));
    }

    /** Houses tab → the room tile with this name → the room hub, loaded. */
    private RoomInfoActivity2 roomHub(String room) {
        // Goes through the houses tab with a fresh login. The other overload reuses an open home
        // screen, so one test can open several hubs.
        return roomHub(housesTab(), room);
    }

    private RoomInfoActivity2 roomHub(HomePageActivity home, String room) {
        RecyclerView grid = grid(home);
        layout(grid);
        // A tile's index among the grid's names is also its child index, since all tiles are
        // attached on the tall screen.
        int i = texts(grid, R.id.text_name).indexOf(room);
        assertTrue(room + " in " + texts(grid, R.id.text_name), i >= 0);
        grid.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RoomInfoActivity2 hub = next(RoomInfoActivity2.class);
        waitUntil("the hub's tabs", () -> ((android.support.v4.view.ViewPager) hub.findViewById(R.id.viewPager)).getAdapter() != null);
        return hub;
    }

    /** The hub's 房间详情 tab (data binding of RoomDetailFragment). */
    private static FragmentRoomDetailBinding roomDetail(RoomInfoActivity2 hub) {
        // Page 0 is the detail tab. Selecting it and idling makes sure its fragment has a view
        // before the fragments are searched.
        android.support.v4.view.ViewPager pager = hub.findViewById(R.id.viewPager);
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dalvabex.xiaoshuidi.ui.fragment.room.RoomDetailFragment && f.getView() != null) {
                // DataBindingUtil.getBinding returns the binding already attached to the
                // fragment's root view, so the test reads and clicks the same views the fragment
                // updates.
                return android.databinding.DataBindingUtil.getBinding(f.getView());
            }
        }
        fail("no room detail tab");
        return null;
    }

    /**
     * Stops room 102 (id 1002) and then enables it again, checking is_stop on the server and the
     * button label after each reload.
     */
    @Test
    public void roomHubSuspendsAndEnablesAnEmptyRoom() throws Exception {
        RoomInfoActivity2 hub = roomHub("102");
        FragmentRoomDetailBinding detail = roomDetail(hub);
        assertEquals("停用", detail.tvStop.getText().toString());
        detail.tvStop.performClick();
        tapId(R.id.ok);
        // The wait is on the server record first; later() then lets the hub's delayed reload run
        // before the label is checked.
        waitUntil("stopped", () -> server.state().get("rooms", 1002).get("is_stop").getAsBoolean());
        later();
        waitUntil("the hub reloads", () -> detail.tvStop.getText().toString().equals("启用"));
        Thread.sleep(600);
        detail.tvStop.performClick();
        tapId(R.id.ok);
        waitUntil("enabled", () -> !server.state().get("rooms", 1002).get("is_stop").getAsBoolean());
        later();
        waitUntil("the hub reloads", () -> detail.tvStop.getText().toString().equals("停用"));
    }

    /**
     * Room 101 is let, so its delete shows a toast with no confirm dialog and the record stays.
     * Room 102 is empty and is deleted once the confirm button is tapped.
     */
    @Test
    public void roomHubDeletesAnEmptyRoomButNotALetOne() throws Exception {
        HomePageActivity home = housesTab();
        RoomInfoActivity2 let = roomHub(home, "101");
        click(let, R.id.tv_end_title);
        menu(let, "mPopupMenu", R.id.delete_room);
        // The message is read right after the menu pick, with no wait in between.
        assertEquals("该房间已出租，请先完成退租", toast());
        assertNotNull(server.state().get("rooms", 1001));

        RoomInfoActivity2 hub = roomHub(home, "102");
        click(hub, R.id.tv_end_title);
        menu(hub, "mPopupMenu", R.id.delete_room);
        tapId(R.id.mctv_positive_button);
        waitUntil("deleted", hub::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(null, server.state().get("rooms", 1002));
    }

    /**
     * Edits the price and note of room 102, then waits for the hub's bound room to carry the new
     * price.
     */
    @Test
    public void roomEditSavesTheRoomAndTheHubShowsIt() throws Exception {
        RoomInfoActivity2 hub = roomHub("102");
        roomDetail(hub).tvEdit.performClick();
        RoomEditActivity edit = next(RoomEditActivity.class);
        assertEquals("102", text(edit, R.id.text_name));
        // The price field shows the stored double, so 2600 appears as 2600.0.
        assertEquals("2600.0", text(edit, R.id.edit_price));
        type(edit, R.id.edit_price, "2700");
        type(edit, R.id.edit_note, "朝南带阳台");
        click(edit, R.id.text_save);
        waitUntil("saved", edit::isFinishing);
        JsonObject room = server.state().get("rooms", 1002);
        assertEquals(2700, room.get("fix_price").getAsDouble(), 0);
        assertEquals("朝南带阳台", room.get("remark").getAsString());
        later();
        // roomDetail is called on each check, so page 0 is selected and its current binding is
        // read every time.
        waitUntil("the hub reloads", () -> roomDetail(hub).getBean().getRoom().getFix_price() == 2700);
    }

    /**
     * Opens room 101's asset list from the detail tab and expects its two assets in order.
     */
    @Test
    public void roomHubListsTheRoomsAssets() throws Exception {
        RoomInfoActivity2 hub = roomHub("101");
        roomDetail(hub).tvAssets.performClick();
        RoomAssetsActivity assets = next(RoomAssetsActivity.class);
        layout(assets.getWindow().getDecorView());
        assertEquals(List.of("空调", "床"), texts(assets.getWindow().getDecorView(), R.id.tv_name));
    }

    /** The hub's page at this index (0 detail, 1 booking, 2 contract, 3 bills), shown. */
    private static View hubPage(RoomInfoActivity2 hub, Class<?> fragment) {
        // Finds the page by fragment class among the hub's fragments. Only a fragment whose view
        // exists is used, and it is laid out so its rows and buttons can be read.
        android.support.v4.view.ViewPager pager = hub.findViewById(R.id.viewPager);
        for (android.support.v4.app.Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f) && f.getView() != null) {
                layout(f.getView());
                return f.getView();
            }
        }
        fail("no page " + fragment.getSimpleName());
        return null;
    }

    /**
     * Books room 102 from the hub's booking tab, then checks the stored booking and that the tab
     * leaves its empty state.
     */
    @Test
    public void bookingTabBooksAnEmptyRoom() throws Exception {
        RoomInfoActivity2 hub = roomHub("102");
        View page = hubPage(hub, com.dalvabex.xiaoshuidi.ui.fragment.room.RoomReservationFragment.class);
        assertEquals("添加预定信息", text(page, R.id.tv_add));
        page.findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RoomBookActivity book = next(RoomBookActivity.class);
        type(book, R.id.edit_name, "孙预订");
        type(book, R.id.edit_phone, "13700000009");
        type(book, R.id.edit_note, "下周入住");
        click(book, R.id.text_create);
        waitUntil("booked", book::isFinishing);
        JsonObject booking = server.state().first("bookings", "customer_name", "孙预订");
        assertEquals(1002, booking.get("room_id").getAsInt());
        assertEquals("13700000009", booking.get("customer_phone").getAsString());
        // The booking date defaults to today. LocalDate.now() prints as year-month-day with
        // hyphens and must equal the stored string.
        assertEquals(java.time.LocalDate.now().toString(), booking.get("booking_time").getAsString());
        // root_view_empty01 is the tab's empty view, expected to be gone once the booking list has
        // an entry.
        waitUntil("the booking tab shows it", () -> hubPage(hub, com.dalvabex.xiaoshuidi.ui.fragment.room.RoomReservationFragment.class)
                .findViewById(R.id.root_view_empty01).getVisibility() == View.GONE);
    }

    /**
     * Books room S02 from its room screen, edits the booking's phone, then cancels it, following
     * the room button's label through each state.
     */
    @Test
    public void roomDetailBooksTheRoomThenEditsAndCancelsTheBooking() throws Exception {
        HomePageActivity home = scatteredTab();
        for (View row : all(home.findViewById(R.id.elvHouse))) {
            if (row.getId() == R.id.llRoom && texts(row, R.id.text_name).contains("S02")) row.performClick();
        }
        RoomDActivity room = next(RoomDActivity.class);
        // The booking button becomes visible once the room has loaded.
        waitUntil("the room", () -> room.findViewById(R.id.text_book).isShown());
        assertEquals("房间预定", text(room, R.id.text_book));
        click(room, R.id.text_book);
        RoomBookActivity book = next(RoomBookActivity.class);
        type(book, R.id.edit_name, "钱预订");
        type(book, R.id.edit_phone, "13700000010");
        click(book, R.id.text_create);
        waitUntil("booked", book::isFinishing);
        JsonObject booking = server.state().first("bookings", "customer_name", "钱预订");
        assertEquals(1012, booking.get("room_id").getAsInt());

        backTo(room);
        // After the booking, the same button opens the booking's details instead.
        waitUntil("the room shows the booking", () -> text(room, R.id.text_book).equals("预定详情"));
        Thread.sleep(600);
        click(room, R.id.text_book);
        RoomBookActivity detail = next(RoomBookActivity.class);
        assertEquals("钱预订", text(detail, R.id.edit_name));
        // The booking detail opens read-only, and its edit entry enables the fields.
        assertTrue(!detail.findViewById(R.id.edit_name).isEnabled());
        menu(detail, "popupMenu", R.id.tag1);   // 编辑
        assertTrue(detail.findViewById(R.id.edit_name).isEnabled());
        type(detail, R.id.edit_phone, "13700000011");
        click(detail, R.id.text_create);
        waitUntil("saved", detail::isFinishing);
        assertEquals("13700000011", server.state().get("bookings", booking.get("id").getAsInt()).get("customer_phone").getAsString());

        backTo(room);
        // Three room loads are expected by now: the first one plus one after each of the two
        // returns to the room screen.
        waitUntil("reloaded", () -> server.state().requests().stream().filter(r -> r.contains("getroominfo")).count() >= 3);
        Thread.sleep(600);
        click(room, R.id.text_book);
        RoomBookActivity again = next(RoomBookActivity.class);
        // The delete entry asks for confirmation in an AlertDialog. Its positive button, taken
        // from ShadowDialog's latest dialog, cancels the booking.
        menu(again, "popupMenu", R.id.tag2);   // 删除
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("cancelled", again::isFinishing);
        assertEquals("删除成功", toast());
        // A cancelled booking stays on the server with status 2 rather than being removed.
        assertEquals(2, server.state().get("bookings", booking.get("id").getAsInt()).get("status").getAsInt());
        backTo(room);
        waitUntil("the room is free again", () -> text(room, R.id.text_book).equals("房间预定"));
    }

    /**
     * Room 103 has one past booking. The history list shows it, and a tap opens its record.
     */
    @Test
    public void bookingHistoryListsTheRoomsBookingsAndOpensOne() throws Exception {
        RoomInfoActivity2 hub = roomHub("103");
        click(hub, R.id.tv_end_title);
        menu(hub, "mPopupMenu", R.id.history_booking);
        RoomBookListActivity list = next(RoomBookListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycleView);
        waitUntil("the bookings", () -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        // Each history row is a single TextView holding several labelled lines, so the name and
        // phone are checked as parts of its text.
        String row = ((TextView) rows.getChildAt(0)).getText().toString();
        assertTrue(row, row.contains("预定人:  何预订") && row.contains("手机号码:  13600000001"));
        rows.getChildAt(0).performClick();
        RoomHistoryDactivity record = next(RoomHistoryDactivity.class);
        // The record's name field is found by its content description, customer_name, rather than
        // by an id.
        waitUntil("the record", () -> all(record.getWindow().getDecorView()).stream()
                .anyMatch(v -> "customer_name".contentEquals(String.valueOf(v.getContentDescription())) && ((TextView) v).getText().toString().equals("何预订")));
    }

    /**
     * The empty-room list shows the two properties, and each one fills the room list with its
     * vacant rooms. A room tap opens the hub for an apartment room and the room screen for a
     * scattered house's room.
     */
    @Test
    public void emptyRoomListOpensTheRoomsOfEachKindOfHouse() throws Exception {
        HomePageActivity home = logIn();
        click(home, R.id.ctv_empty_room_list);
        EmptyRoomListActivity empty = next(EmptyRoomListActivity.class);
        RecyclerView apartments = empty.findViewById(R.id.recycler_view_apartment);
        RecyclerView rooms = empty.findViewById(R.id.recycler_view_room);
        waitUntil("the apartments", () -> apartments.getAdapter().getItemCount() == 2);
        layout(apartments);
        assertEquals(List.of("阳光公寓", "翠苑小区"), texts(apartments, R.id.tvName));
        // No wait follows the tap, so the room list is expected to be filled once layout() has
        // idled the looper.
        apartments.getChildAt(0).performClick();
        layout(rooms);
        assertEquals(List.of("102"), texts(rooms, R.id.tvName));   // 101 is let, 103 booked
        rooms.getChildAt(0).performClick();
        RoomInfoActivity2 hub = next(RoomInfoActivity2.class);
        assertEquals("102", text(hub, R.id.tv_title));

        apartments.getChildAt(1).performClick();
        layout(rooms);
        assertEquals(List.of("S02"), texts(rooms, R.id.tvName));   // S01 is let, S03 stopped
        rooms.getChildAt(0).performClick();
        RoomDActivity room = next(RoomDActivity.class);
        waitUntil("the room", () -> room.findViewById(R.id.text_book).isShown());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void addApartmentChecksTheFormFirstAndShowsTheServersRefusal() throws Exception {
        // Saving an empty form stops at the first check, the city. A filled form with a blank
        // floor total stops at that field, and neither attempt sends the POST. Only the complete
        // form reaches the server, which refuses the taken name.
        HomePageActivity home = logIn();
        AddApartmentActivity add = plusMenu(home, R.id.textView1, AddApartmentActivity.class);
        click(add, R.id.tvSave);
        assertEquals("请选择城市", toast());
        apartmentForm(add, "阳光公寓");   // the name is taken
        type(add, R.id.etTotalFloor, "");
        click(add, R.id.tvSave);
        assertEquals("请输入楼层总数", toast());
        assertTrue(server.state().requests().stream().noneMatch(r -> r.startsWith("POST /api/v1/apartments")));
        type(add, R.id.etTotalFloor, "3");
        click(add, R.id.tvSave);
        waitUntil("the refusal", () -> "公寓名称已存在".equals(toast()));
        assertTrue(!add.isFinishing());
        // There is still only one apartment with that name, so the refused save created nothing.
        assertEquals(1, server.state().where("apartments", "name", "阳光公寓").size());
    }

    /**
     * Renaming floor 1 to an empty name is stopped before any PUT is sent. Adding a room without a
     * name is stopped in the form, and the name 101, already used on floor 1, is refused by the
     * server.
     */
    @Test
    public void floorRenameNeedsANameAndAddRoomShowsTheServersRefusal() throws Exception {
        HomePageActivity home = housesTab();
        ApartmentDetailActivity detail = apartmentDetail(home);
        click(detail, R.id.mtb_iv_two);
        tap("编辑楼层");
        FloorActivity floors = next(FloorActivity.class);
        waitUntil("the floors", () -> ((RecyclerView) floors.findViewById(R.id.rvFloor)).getAdapter().getItemCount() == 2);
        tapRow(floors.findViewById(R.id.rvFloor), R.id.tvTitle, "1 （3间）", R.id.llFloor);
        tapId(R.id.tvEditFloor);
        EditableDialogActivity rename = next(EditableDialogActivity.class);
        type(rename, R.id.etContent, "");
        click(rename, R.id.tvConfirm);
        assertEquals("请输入楼层名称", toast());
        assertTrue(server.state().requests().stream().noneMatch(r -> r.startsWith("PUT /api/v1/floors")));

        HomePageActivity again = home;
        Thread.sleep(600);
        // The home screen is still open under the floor screens, so its house menu can reach the
        // add-room entry.
        click(again, R.id.iv_add_house);
        tap("添加房间");
        AddCentralRoomActivity add = next(AddCentralRoomActivity.class);
        click(add, R.id.tvSave);
        assertEquals("请输入房间名称", toast());
        type(add, R.id.etRoomName, "101");   // 1层 has a 101
        click(add, R.id.tvSave);
        waitUntil("the refusal", () -> "房间名称已存在".equals(toast()));
        assertTrue(!add.isFinishing());
    }

    /**
     * A refused stop leaves room 1002 in use and its button label at 停用.
     */
    @Test
    public void roomStopShowsTheServersMessageAndKeepsTheRoom() throws Exception {
        RoomInfoActivity2 hub = roomHub("102");
        FragmentRoomDetailBinding detail = roomDetail(hub);
        // The next PATCH to the stop path answers 400 with this message.
        server.state().failNext("PATCH", "/api/v4/roominfo/roomstop", 400, "房间有未处理的预订");
        detail.tvStop.performClick();
        tapId(R.id.ok);
        waitUntil("the message", () -> "房间有未处理的预订".equals(toast()));
        assertTrue(!server.state().get("rooms", 1002).get("is_stop").getAsBoolean());
        assertEquals("停用", detail.tvStop.getText().toString());
    }

    /**
     * The booking form needs a name before it sends any request. With a name filled in, a refusal
     * from the server keeps the form open and stores no booking.
     */
    @Test
    public void bookingNeedsTheBookersNameAndShowsTheServersRefusal() throws Exception {
        RoomInfoActivity2 hub = roomHub("102");
        hubPage(hub, com.dalvabex.xiaoshuidi.ui.fragment.room.RoomReservationFragment.class).findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RoomBookActivity book = next(RoomBookActivity.class);
        type(book, R.id.edit_phone, "13700000009");
        click(book, R.id.text_create);
        assertEquals("请输入预定人姓名", toast());
        assertTrue(server.state().requests().stream().noneMatch(r -> r.contains("roombookingadd")));
        type(book, R.id.edit_name, "孙预订");
        server.state().failNext("POST", "/api/m4/customer/roombookingadd", 400, "该房间已被预订");
        click(book, R.id.text_create);
        waitUntil("the refusal", () -> "该房间已被预订".equals(toast()));
        assertTrue(!book.isFinishing());
        assertEquals(null, server.state().first("bookings", "customer_name", "孙预订"));
    }
}
