/*
 * Drives the app's start under Robolectric and checks the result on both the screens and the
 * server's recorded state. toLogin walks from the launcher through the guide pager and the login
 * check screen to the login form, and logIn fills and submits it. One test follows a good password
 * to the stored token, the home tabs and a second launch. The other checks that a refused password
 * shows the error tip, keeps the login screen open and stores no token.
 */
package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.ui.activity.CheckLoginActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.GuideActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app's start — splash → guide → check login → login → home, and a wrong password. */
public class StartTest extends AppTest {

    /**
     * Index 3 is the fourth guide page, and only its image leads on. A pager's child at index i
     * need not be page i, so the loop compares each child with the view of the adapter's item 3 to
     * find the right one.
     */
    private LoginActivity toLogin() {
        launch();
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        pager.setCurrentItem(3);
        // Setting the current item does not lay the page out at once, so this waits for children
        // and an ivItem before searching.
        waitUntil("last guide page", () -> pager.getChildCount() > 0 && guide.findViewById(R.id.ivItem) != null);
        View last = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (pager.getAdapter() != null && ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView() == page) {
                last = page;
            }
        }
        assertNotNull("the fourth guide page is shown", last);
        last.findViewById(R.id.ivItem).performClick();
        CheckLoginActivity check = next(CheckLoginActivity.class);
        click(check, R.id.tvToLogin);
        return next(LoginActivity.class);
    }

    /**
     * Only fills the two fields and taps login. Callers wait for the outcome themselves because
     * the answer arrives later.
     */
    private void logIn(LoginActivity login, String user, String password) {
        type(login, R.id.et_account, user);
        type(login, R.id.etPwd, password);
        click(login, R.id.tvLogin);
    }

    @Test
    public void startGoesThroughGuideAndLoginToTheHomeTabs() throws Exception {
        LoginActivity login = toLogin();
        logIn(login, "13800000001", "abc123456");
        waitUntil("login", login::isFinishing);
        // A good login stores the token under "token" in share_data. Asking the server which
        // account owns that token proves the right user was logged in.
        String token = app().getSharedPreferences("share_data", Context.MODE_PRIVATE).getString("token", "");
        assertEquals("13800000001", server.state().accountByToken(token).get("phone").getAsString());

        HomePageActivity home = next(HomePageActivity.class);
        waitUntil("user info and home counts", () -> server.state().requests().stream().anyMatch(r -> r.contains("home")));
        waitUntil("permissions", () -> MyApp.permission != null && MyApp.sUser != null && MyApp.sUser.phone != null);
        ViewPager tabs = home.findViewById(R.id.view_pager);
        // The four buttons map in order to pager items 0 to 3. For example, btn_setting must leave
        // item 3 current.
        assertEquals(4, tabs.getAdapter().getCount());
        int[] buttons = {R.id.btn_work, R.id.btn_house, R.id.btn_equipment, R.id.btn_setting};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            assertEquals(i, tabs.getCurrentItem());
            Thread.sleep(600);   // ViewUtil ignores taps that come too fast
        }
        waitUntil("the push device id is bound", () -> server.state().requests().stream().anyMatch(r -> r.contains("bind")));
        screenshot(home, "home");

        // A second launch with the stored token goes straight to the home page.
        launch();
        next(HomePageActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        LoginActivity login = toLogin();
        logIn(login, "13800000001", "wrong-password");
        View tip = login.findViewById(R.id.tv_error_tip);
        // The tip becomes visible only after the server answers, so this waits for it. Then the
        // text must start with the server's message, and the token must still be the empty
        // default, which means nothing was stored.
        waitUntil("the error tip", () -> tip.getVisibility() == View.VISIBLE);
        assertTrue(text(login.getWindow().getDecorView(), R.id.tv_error_tip).startsWith("用户名或密码错误"));
        assertFalse(login.isFinishing());
        assertEquals("", app().getSharedPreferences("share_data", Context.MODE_PRIVATE).getString("token", ""));
    }
}
