/*
 * Polls the focused view's visible window frame every 30 ms on a background HandlerThread and
 * calls onRangeChange when the frame differs from the last sample, for example when the soft
 * keyboard opens or closes. The constructor adds adjust-resize to the window so the keyboard
 * shrinks that frame. The activity is held weakly, and polling continues until destory is called.
 */
package com.dalvabex.xiaoshuidi.utils.utils_hz;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.WindowManager;

import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.lang.ref.WeakReference;

public class InputWatcher implements Runnable, View.OnFocusChangeListener {

    private WeakReference<Activity> activityWeakReference;
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Delay in milliseconds between polls.
     */
    private static final int TIME = 30;
    /**
     * Both rects are reused on every poll; lastFrame stays empty until a frame has been sampled.
     */
    private Rect visibleFrame, lastFrame;

    public InputWatcher(Activity activity) {
        visibleFrame = new Rect();
        lastFrame = new Rect();
        // With no activity or window, no thread is started and destory later returns at once.
        if (activity == null || activity.getWindow() == null) return;
        //设置输入法变化
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The bitwise OR adds the resize flag to the existing soft-input bits.
        params.softInputMode = params.softInputMode | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        activity.getWindow().setAttributes(params);
        this.activityWeakReference = new WeakReference<>(activity);
        handlerThread = new HandlerThread(getClass().getSimpleName());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        handler.post(this);
    }

    public void destory() {
        if (handlerThread == null) return;
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
    }

    @Override
    public void run() {
        // Reposting first keeps the loop alive even when this poll returns early, for example when
        // the activity is gone or nothing has focus.
        handler.postDelayed(this, TIME);
        if (activityWeakReference == null || activityWeakReference.get() == null)
            return;
        Activity activity = activityWeakReference.get();
        if (activity.getCurrentFocus() == null) return;
        View focusView = activity.getCurrentFocus();
        if (focusView != null) {
            try {
                focusView.getWindowVisibleDisplayFrame(visibleFrame);
            } catch (Exception e) {
            }
        }
        // The first sample only sets lastFrame. If the keyboard later moves the bottom edge from
        // 1920 to 1100, the rects differ and both are passed on.
        if (!lastFrame.isEmpty() && !visibleFrame.equals(lastFrame)) {
            onRangeChange(visibleFrame, lastFrame);
        }
        lastFrame.set(visibleFrame);
    }

    /**
     * Empty hook for subclasses; it runs on the handler thread, not the main thread.
     */
    public void onRangeChange(Rect visibleFrame, Rect lastFrame) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            LogUtil.log("focuseView", v);
        }
    }
}
