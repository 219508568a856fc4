/*
 * Tests the shared UI layer by inflating every data-bound layout and by driving three list screens
 * after logging in. The helpers find views by type with a depth-first walk, flatten a row's text
 * for matching, read the data-binding mappers' layout table through reflection, and simulate a
 * finger drag. The list tests seed the server's collections before logIn, so the first page
 * already sees the extra rows. They then scroll, drag and tap, waiting on adapter counts, the
 * server's request log and toasts.
 */
package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.mvcui.hetong.TuiZuClearActivity;
import com.dalvabex.xiaoshuidi.ui.activity.FinanceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.ShenPiActivity;
import com.dalvabex.xiaoshuidi.ui.activity.contract.TzClearDetailActivity;
import com.dalvabex.xiaoshuidi.widget.loadmore.MyRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import jason.pulltorefreshlib.PullToRefreshLayout;
import standin.server.State;

/**
 * The shared UI layer — the data-binding mappers, the two pull-to-refresh lists (the
 * project's MyRefreshLayout and the PullToRefreshLayout + PullToRefreshRecyclerView pair) with
 * their adapters (BaseBindingAdapter, EasyAdapter), run through screens of the app.
 */
public class SharedUiTest extends AppTest {

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, Class<V> type) {
        // Depth-first in child order, root included, returning the first match or null when no
        // view in the tree has that type.
        if (type.isInstance(root)) return (V) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static String texts(View v) {
        // Each TextView's text is followed by "|", in tree order, so a row reads like "a|b|" and
        // substring checks see one line.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Layout id → mapper's internal id, as the generated mapper keeps them. */
    private static SparseIntArray layouts(Class<?> mapper) throws Exception {
        // The field is private and static, hence setAccessible and get(null).
        Field f = mapper.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        f.setAccessible(true);
        return (SparseIntArray) f.get(null);
    }

    /** Inflates every layout through DataBindingUtil; returns what went wrong, layout by layout. */
    private static List<String> bindAll(SparseIntArray lookup, ContextThemeWrapper context, boolean onAndroidx) throws Exception {
        List<String> faults = new ArrayList<>();
        // The parent lets inflate apply layout params; with attachToRoot false it never gains
        // children.
        ViewGroup parent = new FrameLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < lookup.size(); i++) {
            int id = lookup.keyAt(i);
            String name = context.getResources().getResourceEntryName(id);
            Object binding;
            try {
                // The support and androidx layouts each go through their own DataBindingUtil,
                // matching the mapper the table came from.
                binding = onAndroidx ? androidx.databinding.DataBindingUtil.inflate(inflater, id, parent, false)
                        : android.databinding.DataBindingUtil.inflate(inflater, id, parent, false);
            } catch (RuntimeException e) {
                // An inflate failure is recorded and the loop moves on, so every broken layout is
                // reported in one run.
                faults.add(name + ": " + e);
                continue;
            }
            if (binding == null) {
                faults.add(name + ": no binding");
                continue;
            }
            StringBuilder camel = new StringBuilder();
            // Turns the layout name into its binding class prefix: item_meter becomes ItemMeter,
            // and the class must start with ItemMeterBinding. startsWith also admits generated
            // subclasses such as an Impl.
            for (String part : name.split("_")) camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            if (!binding.getClass().getSimpleName().startsWith(camel + "Binding")) {
                faults.add(name + ": bound by " + binding.getClass().getSimpleName());
            }
            // every view the binding class names is found in the layout
            for (Class<?> c = binding.getClass(); c != null && c.getName().startsWith("com.dalvabex"); c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || !View.class.isAssignableFrom(f.getType())) continue;
                    f.setAccessible(true);
                    // Only public instance fields of a View type are checked. A null one means
                    // that id was not found in the inflated layout.
                    if (Modifier.isPublic(f.getModifiers()) && f.get(binding) == null) {
                        faults.add(name + ": " + f.getName() + " not bound");
                    }
                }
            }
        }
        return faults;
    }

    @Test
    public void everyLayoutTheMappersListBindsToItsClassWithAllItsViews() throws Exception {
        // A bare Activity supplies the context, and each layout set is inflated under its own
        // theme.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SparseIntArray support = layouts(DataBinderMapperImpl.class);
        SparseIntArray newer = layouts(AndroidxDataBinderMapperImpl.class);
        // Size floors, so an empty or truncated table cannot pass by binding nothing.
        assertTrue(support.size() > 30 && newer.size() > 50);
        List<String> faults = bindAll(support, new ContextThemeWrapper(host, R.style.AppTheme), false);
        faults.addAll(bindAll(newer, new ContextThemeWrapper(host, R.style.AppThemeX), true));
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** The list page of the first tab of a pager screen (ShenPi → 合同 → 待审批). */
    private static Fragment firstPage(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    /**
     * Each copy is a deep copy of the seed record without its id field, so the seed itself stays
     * unchanged.
     */
    private void addCopies(String coll, int id, int count) {
        State st = server.state();
        JsonObject seed = st.get(coll, id);
        for (int i = 0; i < count; i++) {
            JsonObject copy = seed.deepCopy();
            copy.remove("id");
            st.add(coll, copy);
        }
    }

    @Test
    public void approvalListBindsItsRowsLoadsTheNextPageAtTheEndAndPullsBackToTheFirst() throws Exception {
        // With 1 + 22 = 23 rows and 20 a page, page 1 holds 20 and page 2 holds 3.
        addCopies("approvals", 903, 22);   // 23 contract approvals waiting: 20 a page
        HomePageActivity home = logIn();
        click(home, R.id.handler_shenpi);
        ShenPiActivity shenPi = next(ShenPiActivity.class);
        Fragment contracts = firstPage(find(shenPi.getWindow().getDecorView(), ViewPager.class));
        // The outer pager's first fragment holds an inner pager whose first fragment is the
        // pending list, so both levels must have views.
        waitUntil("the pending list", () -> contracts.getView() != null && find(contracts.getView(), ViewPager.class) != null
                && firstPage(find(contracts.getView(), ViewPager.class)).getView() != null);
        View pending = firstPage(find(contracts.getView(), ViewPager.class)).getView();
        MyRefreshLayout refresh = find(pending, MyRefreshLayout.class);
        RecyclerView list = find(refresh, RecyclerView.class);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        // BaseBindingAdapter bound each row through the android.databinding mapper
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("郭待审"));

        // Scrolling far past the end brings the last row into view, which starts the load of the
        // next page.
        list.scrollBy(0, 100000);
        waitUntil("page 2 appended", () -> list.getAdapter().getItemCount() == 23);
        assertEquals(2, refresh.getPage());
        // past the last page the server says so; the page is given back
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        waitUntil("the server's end-of-list answer", () -> org.robolectric.shadows.ShadowToast.showedToast("当前页码超过总页数"));
        // The rejected page is not kept, so the page number stays 2 and no rows are added.
        assertEquals(2, refresh.getPage());
        assertEquals(23, list.getAdapter().getItemCount());

        // pulling down starts again from page 1 and replaces the rows
        server.state().remove("approvals", 903);
        list.scrollToPosition(0);
        // Lets the scroll settle, so the drag below starts with the list at its top.
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout swipe = find(refresh, SwipeRefreshLayout.class);
        // Dragging down from y 40 to 900 at the top is taken as a pull to refresh.
        drag(swipe, 40, 900);
        assertTrue("the pull was taken as a refresh", swipe.isRefreshing());
        spinnerReachedItsPlace(swipe);
        waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 20 && refresh.getPage() == 1);
    }

    /**
     * SwipeRefreshLayout calls its listener when the spinner's animation ends; Robolectric draws no
     * frames, so the test does what the end of that animation does.
     */
    private static void spinnerReachedItsPlace(SwipeRefreshLayout swipe) throws Exception {
        // The listener is a private field of SwipeRefreshLayout, read through reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down at (x, y0) and moved to y1 in small steps, then lifted. */
    static void drag(View v, float y0, float y1) {
        // Moves are 16 ms apart, about one frame each. From 40 to 900 each of the 30 steps moves
        // (900 - 40) / 30, about 28.7 pixels.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        int steps = 30;
        for (int i = 1; i <= steps; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / steps, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 16 + 16, MotionEvent.ACTION_UP, x, y1, 0));
        // Two seconds of main-looper time run the animations and callbacks the gesture posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void financeListPullsUpAtTheEndForTheNextPageAndDownToRefresh() throws Exception {
        // 25 flows with ascending amounts, more than the 20 a page, so a second page exists.
        for (int i = 0; i < 25; i++) {
            JsonObject f = new JsonObject();
            f.addProperty("flow_type", 1);
            f.addProperty("amount", 100 + i);
            f.addProperty("fee_name", "租金");
            f.addProperty("pay_method", "微信");
            f.addProperty("room_id", 1001);
            f.addProperty("bill_id", 0);
            f.addProperty("pay_time", State.now());
            f.addProperty("remark", "");
            f.addProperty("trader_name", "");
            server.state().add("moneyflows", f);
        }
        HomePageActivity home = logIn();
        click(home, R.id.go_liushui);
        FinanceActivity finance = next(FinanceActivity.class);
        // the screen shows a loading view in the list's place until the first page arrives
        waitUntil("page 1", () -> finance.findViewById(R.id.rvFinance) != null && ((RecyclerView) finance.findViewById(R.id.rvFinance)).getChildCount() > 0);
        PullToRefreshLayout pull = finance.findViewById(R.id.rlRefresh);
        RecyclerView list = finance.findViewById(R.id.rvFinance);
        assertEquals(20, list.getAdapter().getItemCount());
        // Counts every flow the server holds, including any present before this test, to bound the
        // size after the next page.
        int total = server.state().list("moneyflows").size();

        list.scrollBy(0, 100000);
        // At the bottom of the list, a drag up from 1200 to 100 pulls up for the next page.
        drag(pull, 1200, 100);
        waitUntil("page 2 appended", () -> list.getAdapter().getItemCount() > 20);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));   // the footer's note goes and the list comes back to rest
        // The 25 seeded flows alone fill page 1 and 5 more, so at least 25 rows. The server's
        // total is the upper bound.
        assertTrue(list.getAdapter().getItemCount() >= 25 && list.getAdapter().getItemCount() <= total);

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Counting earlier requests lets the wait below tell a new list request from the ones
        // already made.
        long before = server.state().requests().stream().filter(r -> r.equals("GET /api/v2/moneyflows")).count();
        drag(pull, 40, 1200);
        // A refresh is seen as a new request to the list together with the adapter back at exactly
        // one page of 20.
        waitUntil("the refresh", () -> server.state().requests().stream().filter(r -> r.equals("GET /api/v2/moneyflows")).count() > before
                && list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void easyAdapterListShowsItsRowsOpensTheTappedOneAndAPlaceholderWhenEmpty() throws Exception {
        HomePageActivity home = logIn();
        click(home, R.id.handler_qingsuan);
        TuiZuClearActivity clear = next(TuiZuClearActivity.class);
        ViewPager pager = clear.findViewById(R.id.viewpager);
        RecyclerView toClear = find(pager.getChildAt(0), RecyclerView.class);
        // The first tab is expected to hold exactly one eviction, laid out as one child.
        waitUntil("the eviction to clear", () -> toClear.getAdapter() != null && toClear.getAdapter().getItemCount() == 1 && toClear.getChildCount() == 1);
        View row = toClear.getChildAt(0);
        JsonObject contract = server.state().get("contracts", 504);
        // The row's text begins with the label and contract 504's start and end times joined by
        // "~". Its room number 102 appears further on.
        assertTrue(texts(row), texts(row).startsWith("合同周期:  " + contract.get("start_time").getAsString() + "~" + contract.get("end_time").getAsString()));
        assertTrue(texts(row), texts(row).contains("102"));
        // the placeholder (second layer of the list's background) is hidden while rows are shown
        assertEquals(0, ((android.graphics.drawable.LayerDrawable) toClear.getBackground()).getDrawable(1).getAlpha());

        row.performClick();
        TzClearDetailActivity detail = next(TzClearDetailActivity.class);
        // The tapped row passes its eviction order id to the detail screen as a String extra.
        assertEquals("801", detail.getIntent().getStringExtra("evictionorder_id"));

        // the next tab (refused clearings) has none: its list shows the placeholder
        android.support.design.widget.TabLayout tabs = clear.findViewById(R.id.tab_layout);
        // Counted before the tab switch, so the wait below sees the refused tab's own request.
        long lists = server.state().requests().stream().filter(r -> r.equals("GET /api/v4/evictionorder")).count();
        tabs.getTabAt(1).select();
        RecyclerView refused = find(pager.getChildAt(1), RecyclerView.class);
        waitUntil("the refused tab's answer", () -> server.state().requests().stream().filter(r -> r.equals("GET /api/v4/evictionorder")).count() > lists);
        assertEquals(0, refused.getAdapter().getItemCount());
        // Full alpha, 255, shows the placeholder layer, while 0 above hid it.
        assertEquals(255, ((android.graphics.drawable.LayerDrawable) refused.getBackground()).getDrawable(1).getAlpha());
    }
}
