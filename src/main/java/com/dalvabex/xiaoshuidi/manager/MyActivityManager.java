package com.dalvabex.xiaoshuidi.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The open activities in the order they were opened (BaseActivity adds and removes them).
 */
public class MyActivityManager {

    private static MyActivityManager instance;

    private final Stack<Activity> activities = new Stack<>();

    public static synchronized MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the activities opened after the newest one of the given class, so that one is on
     * top again. Nothing is finished when none of that class is open.
     */
    public void removeToActivity(Class<? extends Activity> cls) {
        int index = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        while (activities.size() > index + 1) {
            activities.pop().finish();
        }
    }
}
