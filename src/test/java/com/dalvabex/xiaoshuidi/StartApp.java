package com.dalvabex.xiaoshuidi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): the device. Boots the manifest's launcher with the stand-in server
 * running, launches each activity that the app starts, and writes a PNG of each screen reached to
 * target/screens/. Run with {@code mvn -B test -Dtest=StartApp}; the normal test run skips it.
 */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Activity current = launch();
        screenshot(current, "01_" + current.getClass().getSimpleName());
        for (int n = 2; n < 20; n++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            screenshot(current, String.format("%02d_%s", n, cls.getSimpleName()));
        }
        System.out.println("screens written to target/screens/");
    }
}
