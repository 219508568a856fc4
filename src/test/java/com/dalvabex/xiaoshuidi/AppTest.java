package com.dalvabex.xiaoshuidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The fixture that tests and the start command share: the stand-in server runs, the one setting
 * (system property xiaoshuidi.server) points the app at it, and the host's part is done here —
 * launching the activity that the app asked for and running the main looper while answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
        System.setProperty("xiaoshuidi.server", server.baseUrl());
        // Each test is a new process: the app's event bus starts empty (Robolectric keeps statics).
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // ... and MyApp's user and permissions start as a new process has them.
        MyApp.sUser = new com.dalvabex.xiaoshuidi.model.User();
        MyApp.permission = new com.dalvabex.xiaoshuidi.bean.PermissionBean.AttributesBean.PageCodesBean();
        MyApp.sCentralAuthority = new com.dalvabex.xiaoshuidi.model.CentralAuthority();
        MyApp.sDecentralAuthority = new com.dalvabex.xiaoshuidi.model.DecentralAuthority();
        MyApp.sIdauthInfo = new java.util.ArrayList<>();
        // A device has a home screen: the app asks for it to set its icon badge.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.android.launcher3";
        launcher.activityInfo.name = "com.android.launcher3.Launcher";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
    }

    @After
    public void stopServer() throws InterruptedException {
        // The test's requests still under way answer within the test (every client of the app shares
        // this dispatcher), not into the next test's start.
        for (long end = System.currentTimeMillis() + 5000; calls().runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The requests under way: every client of the app is built from this one OkHttp client. */
    protected static okhttp3.Dispatcher calls() {
        return com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
    }

    /** The shown windows (activities, dialogs, popups), the topmost first. */
    static List<View> windows() {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] names = wm.getViewRootNames();
        List<View> out = new ArrayList<>();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = wm.getRootView(names[i]);
            if (v != null && v.isShown()) out.add(v);
        }
        return out;
    }

    /** The view and all views under it, breadth first. */
    static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            View v = out.get(i);
            if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) out.add(((ViewGroup) v).getChildAt(k));
        }
        return out;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** ViewUtil drops a second tap on the same view within 2 s of real time. */
    static void waitOutTheDoubleTapGuard() throws InterruptedException {
        Thread.sleep(2100);
    }

    /** Texts of the TextViews with this id under root, in order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : all(root)) if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The support PopupMenu that the screen holds in this field (in its class or a base class). */
    static android.support.v7.widget.PopupMenu popupMenu(Object screen, String field) throws Exception {
        Class<?> c = screen.getClass();
        java.lang.reflect.Field f = null;
        while (f == null) {
            try {
                f = c.getDeclaredField(field);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        f.setAccessible(true);
        android.support.v7.widget.PopupMenu pm = (android.support.v7.widget.PopupMenu) f.get(screen);
        assertNotNull("the menu " + field, pm);
        return pm;
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));   // the app's clock runs on
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (NullPointerException notYet) {
                // a view the screen has swapped out for its loading view is not there yet
                if (System.currentTimeMillis() > end) {
                    throw notYet;
                }
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + (ShadowToast.getTextOfLatestToast() == null ? "" : "; last toast: " + ShadowToast.getTextOfLatestToast()));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The host's part: takes the next activity the app started and starts it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The system kills the process and restores the activity in a new one: the activity's state is
     * saved, the statics of cls are unset as in a new process, and a new activity is built from it.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T restoredInANewProcess(T activity, Class<?> cls) throws Exception {
        Bundle saved = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(activity, saved);
        for (Field f : cls.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                f.set(null, f.getType() == boolean.class ? (Object) false : null);
            }
        }
        return Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(saved).get();
    }

    protected static SplashActivity launch() {
        return start(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClassName(app(), SplashActivity.class.getName()));
    }

    /** A returning user (the guide was seen): launcher → login with the seed's landlord → home. */
    protected static HomePageActivity logIn() {
        app().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().putString("1.0", "1.0.0").apply();
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.etPwd, "abc123456");
        click(login, R.id.tvLogin);
        waitUntil("login", login::isFinishing);
        HomePageActivity home = next(HomePageActivity.class);
        waitUntil("the permissions", () -> MyApp.permission != null && MyApp.permission.isCustomer_contract_create());
        return home;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    protected static void screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
