/*
 * Tests the app's shared non-UI helpers directly, then its three request stacks through real
 * screens. The first four tests call static helpers on literal inputs and compare exact results,
 * so they share no state. The reflection test calls every HttpApi method once, so Retrofit checks
 * each declaration. Each of the last three tests logs in and has the server fail the next matching
 * request, then checks the toast and that the token survives. It then drops the token on the
 * server and checks that the token is cleared and LoginActivity is started with
 * FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;

import com.dalvabex.xiaoshuidi.http.HttpApi;
import com.dalvabex.xiaoshuidi.http.MyRetrofit;
import com.dalvabex.xiaoshuidi.model.StatusChoice;
import com.dalvabex.xiaoshuidi.ui.activity.FinanceActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.MeterListActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.MeterReadDetail;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.EmptyRoomListActivity;
import com.dalvabex.xiaoshuidi.utils.FormatUtil;
import com.dalvabex.xiaoshuidi.utils.TimeUtils;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.RegexUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shared non-UI layer — the input checks, the JSON, date and money helpers, and the
 * error paths of the three request stacks (Retrofit + MyObserver, RequestUtil + presenter,
 * HanBaseActivity), each run through a screen of the app against the stand-in server.
 */
public class SharedLayerTest extends AppTest {

    @Test
    public void inputChecksAcceptWellFormedValuesOnly() {
        // Accepted numbers are eleven digits with a 13x or 19x prefix. The rejected cases cover a
        // 12x prefix, ten and twelve digits, and null, which gives false instead of throwing.
        assertTrue(RegexUtil.isMobile("13800000001"));
        assertTrue(RegexUtil.isMobile("19912345678"));
        assertFalse(RegexUtil.isMobile("12800000001"));      // no 12x numbers
        assertFalse(RegexUtil.isMobile("1380000000"));       // 10 digits
        assertFalse(RegexUtil.isMobile("138000000011"));
        assertFalse(RegexUtil.isMobile(null));

        // Both 18-character forms pass, one ending in the check character X and one in a digit, as
        // does the 15-digit form. The date part is checked (month 13 fails), Y is not a valid last
        // character, and an empty string gives false.
        assertTrue(RegexUtil.isIDCard("11010519491231002X"));
        assertTrue(RegexUtil.isIDCard("110105194912310021"));
        assertTrue(RegexUtil.isIDCard("110105491231002"));   // old 15-digit form
        assertFalse(RegexUtil.isIDCard("110105194913310021")); // month 13
        assertFalse(RegexUtil.isIDCard("11010519491231002Y"));
        assertFalse(RegexUtil.isIDCard("01010519491231002X")); // no area code 0
        assertFalse(RegexUtil.isIDCard(""));

        // A URL needs a scheme, a host after it and no spaces. So a bare host with no scheme
        // fails, as does a scheme with nothing after it.
        assertTrue(RegexUtil.isUrl("https://www.example.com/a?b=1"));
        assertTrue(RegexUtil.isUrl("ftp://files.example.com"));
        assertFalse(RegexUtil.isUrl("www.example.com"));
        assertFalse(RegexUtil.isUrl("http://"));
        assertFalse(RegexUtil.isUrl("http://exa mple.com"));

        // Dots and a plus in the local part and a two-level domain pass. A domain without a dot, a
        // doubled @ and an empty local part fail.
        assertTrue(RegexUtil.isEmail("wang.fd+1@example.com.cn"));
        assertFalse(RegexUtil.isEmail("wang@example"));
        assertFalse(RegexUtil.isEmail("wang@@example.com"));
        assertFalse(RegexUtil.isEmail("@example.com"));
    }

    @Test
    public void jsonHelpersReadAlongAPathAndNeverThrow() throws Exception {
        // Holds a number, a JSON null, a one-element array and a nested array of two choices, so
        // both helper families below read the same text.
        String body = "{\"data\":{\"id\":7,\"name\":\"101\",\"empty\":null,\"fees\":[{\"code\":\"1\",\"name\":\"租金\"}]},"
                + "\"meta\":{\"meter_type_choices\":[{\"code\":\"water\",\"name\":\"水表\"},{\"code\":\"ammeter\",\"name\":\"电表\"}]}}";
        // utils_hz.JsonUtils: a path of keys; missing, null or a step through a non-object give "" / null
        assertEquals("7", JsonUtils.getJsonValue(body, "data", "id"));
        // A JSON null reads the same as a missing key.
        assertEquals("", JsonUtils.getJsonValue(body, "data", "empty"));
        // Stepping past the number 7 as if it were an object gives "" rather than an exception.
        assertEquals("", JsonUtils.getJsonValue(body, "data", "id", "deeper"));
        // A body that is not JSON at all, such as an HTML error page, also gives "".
        assertEquals("", JsonUtils.getJsonValue("<html>502</html>", "msg"));
        // getDefaultValue returns the caller's default where getJsonValue would give "".
        assertEquals("无", JsonUtils.getDefaultValue(body, "无", "data", "empty"));
        // parseList follows the path to an array and maps each element to StatusChoice. Index 1 is
        // the second entry of meter_type_choices.
        List<StatusChoice> types = JsonUtils.parseList(StatusChoice.class, body, "meta", "meter_type_choices");
        assertEquals(2, types.size());
        assertEquals("电表", types.get(1).getName());
        assertNull("an object is no list", JsonUtils.parseList(StatusChoice.class, body, "data"));
        assertNull(JsonUtils.parseList(StatusChoice.class, body, "meta", "missing"));
        // getJsonValue returns the fees array as text; cutting the brackets leaves the lone object
        // for fromJson. This works only because the array holds exactly one element.
        assertEquals("租金", JsonUtils.fromJson(StatusChoice.class, JsonUtils.getJsonValue(body, "data", "fees").replace("[", "").replace("]", "")).getName());

        // com.jason JsonUtil: text that is not JSON gives null; lookups on null give "", 0, false
        assertNull(JsonUtil.getJSONObject("not json"));
        // "{}" parses as an object, not an array, so the array lookup gives null.
        assertNull(JsonUtil.getJSONArray("{}"));
        // getString returns the nested data object as text, which is parsed again into a
        // JSONObject.
        JSONObject data = JsonUtil.getJSONObject(JsonUtil.getString(JsonUtil.getJSONObject(body), "data"));
        assertEquals(7, JsonUtil.getInt(data, "id"));
        assertEquals("", JsonUtil.getString(data, "missing"));
        assertEquals(1, JsonUtil.getJSONArray(data, "fees").length());
        // On a null object every lookup gives its type's default instead of throwing.
        assertEquals("", JsonUtil.getString(null, "id"));
        assertEquals(0, JsonUtil.getInt(null, "id"));
        assertFalse(JsonUtil.getBoolean(null, "ok"));
        // String values convert: "12" reads as 12 and "true" as true.
        assertEquals(12, JsonUtil.getInt(new JSONObject("{\"n\":\"12\"}"), "n"));
        assertTrue(JsonUtil.getBoolean(new JSONObject("{\"ok\":\"true\"}"), "ok"));
    }

    @Test
    public void dateHelpersCompareShiftAndMeasurePeriods() {
        // compareInt compares by digits: separators do not matter, times compare too
        assertEquals(0, CalendarUtil.compareInt("2024.01.05", "2024-01-05"));
        // 20240105 is below 20240106, so the result is negative.
        assertTrue(CalendarUtil.compareInt("2024-01-05", "2024-01-06") < 0);
        // As digits, 1700 is greater than 900, so later times compare greater.
        assertTrue(CalendarUtil.compareInt("17:00", "09:00") > 0);
        // months added to a date (lease end, warranty end); the 31st falls back to a short month's end
        assertEquals("2025-01-15", CalendarUtil.addMonth("2024-01-15", 12));
        // 2024 is a leap year, so January 31 plus one month becomes February 29.
        assertEquals("2024-02-29", CalendarUtil.addMonth("2024-01-31", 1));
        assertEquals("2024-03-01", CalendarUtil.addDay("2024-02-29", 1));
        // getdate takes a zero-based month (0 is January), and getYmd gives the month back in the
        // same zero-based form.
        assertEquals("2024-01-05", CalendarUtil.getdate(2024, 0, 5));
        assertEquals(Arrays.toString(new int[]{2024, 0, 5}), Arrays.toString(CalendarUtil.getYmd("2024-01-05")));
        // period length, both ends included
        assertEquals("12个月", CalendarUtil.compare("2024-01-01", "2024-12-31"));
        // January 1 to 31 is one whole month and February 1 to 10 adds 10 days. A single day still
        // counts as 1 day.
        assertEquals("1个月10天", CalendarUtil.compare("2024-01-01", "2024-02-10"));
        assertEquals("1天", CalendarUtil.compare("2024-03-03", "2024-03-03"));
        // the first of the periods that shares a day with the given one
        List<Pair<String, String>> rentFree = Arrays.asList(Pair.create("2024-01-01", "2024-01-10"), Pair.create("2024-02-01", "2024-02-10"));
        // The query shares February 10 with the second period, so index 1. January 11 to 31 falls
        // in the gap between both periods, so -1.
        assertEquals(1, CalendarUtil.contains(Pair.create("2024-02-10", "2024-02-20"), rentFree));
        assertEquals(-1, CalendarUtil.contains(Pair.create("2024-01-11", "2024-01-31"), rentFree));

        // TimeUtils: start of day, so any time of a day equals the day; not a date gives 0
        assertEquals(TimeUtils.getDateYMD(CalendarUtil.today()), TimeUtils.getDateYMD(System.currentTimeMillis()));
        assertTrue(TimeUtils.getDateYMD("2024-01-06") > TimeUtils.getDateYMD("2024-01-05"));
        // Dotted separators are not parsed, and the result is 0.
        assertEquals(0, TimeUtils.getDateYMD("2024.01.05"));
        // Today, taken as its start of day, is already past, so only tomorrow counts as after now.
        assertTrue(TimeUtils.isAfterNowTime(CalendarUtil.tomorrow()));
        assertFalse(TimeUtils.isAfterNowTime(CalendarUtil.today()));
    }

    @Test
    public void moneyIsRoundedHalfUpToTwoDecimals() {
        // 12.5 is padded to two decimals.
        assertEquals("12.50", FormatUtil.get2Decimal(12.5));
        assertEquals("2.68", FormatUtil.get2Decimal(2.675));   // the decimal text, not the binary value
        // 0.004 rounds down to 0.00.
        assertEquals("0.00", FormatUtil.get2Decimal(0.004));
        // getTwoDecimal returns a double. Ties round away from zero on both signs: 1.005 gives
        // 1.01 and -1.005 gives -1.01.
        assertEquals(1.01, FormatUtil.getTwoDecimal(1.005), 0);
        assertEquals(-1.01, FormatUtil.getTwoDecimal(-1.005), 0);
    }

    /**
     * Retrofit reads a method's annotations only when the method is first called, so a faulty
     * declaration would show up only when a screen calls it; here each one is called once
     * (the Observable is not subscribed, so nothing is sent).
     */
    @Test
    public void everyHttpApiDeclarationIsOneRetrofitAccepts() throws Exception {
        // The proxy from MyRetrofit is what parses each method's annotations on its first call.
        HttpApi api = MyRetrofit.getHttpApi();
        List<String> faults = new ArrayList<>();
        for (Method m : HttpApi.class.getDeclaredMethods()) {
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            // Reflection cannot pass null for a primitive parameter, so each primitive gets a
            // value. Strings get "1", Maps an empty HashMap, and any other reference type null.
            for (int i = 0; i < types.length; i++) {
                Class<?> t = types[i];
                args[i] = t == int.class ? (Object) 1 : t == boolean.class ? (Object) false : t == long.class ? (Object) 1L
                        : t == double.class ? (Object) 1.0 : t == String.class ? "1" : Map.class.isAssignableFrom(t) ? new HashMap<>() : null;
            }
            try {
                // A declaration Retrofit rejects throws inside the proxy, which arrives here
                // wrapped in InvocationTargetException.
                assertNotNull(m.getName(), m.invoke(api, args));
            } catch (InvocationTargetException e) {
                // Failures are collected rather than thrown, so one run reports every bad
                // declaration.
                faults.add(m.getName() + ": " + e.getCause().getMessage());
            }
        }
        // A floor on the method count, so the loop cannot pass by running over far fewer methods.
        assertTrue(HttpApi.class.getDeclaredMethods().length >= 126);
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /**
     * Reads the saved login token from the share_data preferences, giving "" when none is stored.
     * The tests use it to tell whether the login was kept.
     */
    private static String token() {
        return app().getSharedPreferences("share_data", Context.MODE_PRIVATE).getString("token", "");
    }

    /** After a 401 the app clears the login and starts the login screen over everything. */
    private void assertSentBackToLogin() {
        // Peeks first so waiting does not consume the intent; the getNextStartedActivity call
        // below then takes it.
        waitUntil("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && LoginActivity.class.getName().equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName()));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", token());
    }

    @Test
    public void retrofitStackShowsTheServersMessageAndSendsAnExpiredLoginBackToLogin() throws Exception {
        HomePageActivity home = logIn();
        // The next GET to this path answers 500 with this message, which the screen should show as
        // a toast.
        server.state().failNext("GET", "/api/v4/get_room_structure", 500, "房源服务暂不可用");
        click(home, R.id.ctv_empty_room_list);
        EmptyRoomListActivity rooms = next(EmptyRoomListActivity.class);
        waitUntil("the server's message", () -> ShadowToast.showedToast("房源服务暂不可用"));
        RecyclerView apartments = rooms.findViewById(R.id.recycler_view_apartment);
        // The failed load leaves the apartment list with no rows.
        assertEquals(0, apartments.getAdapter().getItemCount());
        assertFalse("an error of the server keeps the login", token().isEmpty());
        // No further activity start is queued, so a 500 did not lead to the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // From here the server rejects the app's saved token, so the screen's next request gets a
        // 401.
        server.state().dropToken(token());   // the session ended on the server
        waitOutTheDoubleTapGuard();
        // The same screen is opened again so that its first request carries the dropped token.
        click(home, R.id.ctv_empty_room_list);
        next(EmptyRoomListActivity.class);
        assertSentBackToLogin();
    }

    @Test
    public void presenterStackShowsTheServersMessageAndSendsAnExpiredLoginBackToLogin() throws Exception {
        HomePageActivity home = logIn();
        // The 400 body's detail is a JSON array in text, as the server sends it.
        server.state().failNext("GET", "/api/v2/moneyflows", 400, "[\"查询时间不能超过一年\"]");
        click(home, R.id.go_liushui);
        FinanceActivity finance = next(FinanceActivity.class);
        // RequestUtil shows errors.detail without the brackets and quotes
        waitUntil("the server's message", () -> ShadowToast.showedToast("查询时间不能超过一年"));
        assertFalse(token().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // A 400 leaves the screen open.
        assertFalse(finance.isFinishing());

        server.state().dropToken(token());
        waitOutTheDoubleTapGuard();
        click(home, R.id.go_liushui);
        next(FinanceActivity.class);
        assertSentBackToLogin();
        // This stack also shows the please_re_login text as a toast, besides the redirect.
        assertTrue(ShadowToast.showedToast(app().getString(R.string.please_re_login)));
    }

    @Test
    public void hanBaseScreensShowTheServersMessageAndSendAnExpiredLoginBackToLogin() throws Exception {
        HomePageActivity home = logIn();
        click(home, R.id.meter_read);
        MeterListActivity meters = next(MeterListActivity.class);
        RecyclerView list = meters.findViewById(R.id.rvMeter);
        // Both the count and laid-out children are awaited, because the tap below needs a real row
        // view.
        waitUntil("the meters", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // The detail screen's GET is made to fail with a 404 and this message.
        server.state().failNext("GET", "/api/m4/roomcontracts/meterorders/", 404, "抄表记录不存在");
        // Tapping the first row's ll_meter opens MeterReadDetail, whose load hits the failure set
        // up above.
        list.getChildAt(0).findViewById(R.id.ll_meter).performClick();
        MeterReadDetail detail = next(MeterReadDetail.class);
        waitUntil("the server's message", () -> ShadowToast.showedToast("抄表记录不存在"));
        assertFalse(token().isEmpty());
        assertNotNull(detail);

        server.state().dropToken(token());
        waitOutTheDoubleTapGuard();
        click(home, R.id.meter_read);
        next(MeterListActivity.class);
        assertSentBackToLogin();
        assertTrue(ShadowToast.showedToast(app().getString(R.string.please_re_login)));
    }
}
