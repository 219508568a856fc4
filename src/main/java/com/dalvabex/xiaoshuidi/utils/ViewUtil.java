/*
 * Helpers for views: a per-view click throttle that keeps the last click time in the view's tag
 * under R.id.click_to_click, detaching a view, checking or resetting scroll position of common
 * scrolling containers, and a recursive search for a descendant of an exact class.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.ScrollView;

import com.dalvabex.xiaoshuidi.R;

/**
 * view相关工具类
 */
public final class ViewUtil {
    private static final int BLOCK_INTERVAL = 2000;

    private ViewUtil() {
    }

    /**
     * 快速点击
     *
     * @return true-快速点击
     */
    public static boolean isFastClickToClick(View view) {
        // Inverse of blockClickToClick: true means the click came too soon and should be ignored.
        return !blockClickToClick(view);
    }

    /**
     * 判断当前view是否需要屏蔽
     *
     * @return true-未屏蔽，isFastClickToClick，则反之
     */
    public static boolean blockClickToClick(View view) {
        return blockClickToClick(view, BLOCK_INTERVAL);
    }

    /**
     * 判断当前view是否需要屏蔽 true-未屏蔽
     *
     * @param timeMargin 屏蔽时间，毫秒
     * @return true-未屏蔽，isFastClickToClick，则反之
     */
    public static boolean blockClickToClick(View view, long timeMargin) {
        boolean result = true;
        Object tag = view.getTag(R.id.click_to_click);
        if (tag instanceof Long) {
            long oldTime = (long) tag;
            if (oldTime + timeMargin > System.currentTimeMillis()) {
                result = false;
            }
        }
        // Every call records the time, even a refused one, so steady rapid tapping stays blocked:
        // with 2000 ms, taps at 0, 1500 and 3000 are allowed, blocked, blocked.
        long now = System.currentTimeMillis();
        // 屏蔽时间无效时，记录的时间往后推BLOCK_INTERVAL
        if (timeMargin < 1) {
            // With a margin of 0 the stored time is pushed 2000 ms ahead, so a call at 1000 stores
            // 3000 and one at 2500 is refused.
            now += BLOCK_INTERVAL;
        }
        view.setTag(R.id.click_to_click, now);
        return result;
    }

    /**
     * 当前view从父布局移除
     */
    public static void removeSelfFromParent(View view) {
        if (view == null)
            return;
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * 判断view是否滑动到顶部
     */
    public static boolean isScrollToTop(View view) {
        // For ListView only the first visible position is checked, so a partly scrolled first row
        // still counts as top; view types not listed count as at top.
        if (view instanceof ListView) {// ListView
            ListView listView = (ListView) view;
            return listView.getFirstVisiblePosition() == 0;
        } else if (view instanceof RecyclerView) {// RecyclerView
            RecyclerView recyclerView = (RecyclerView) view;
            return !recyclerView.canScrollVertically(-1);
        } else if (view instanceof ScrollView) {// ScrollView
            return ((ScrollView) view).getScrollY() == 0;
        }
        return true;
    }

    /**
     * view滑动到顶部
     */
    public static void scrollToTop(View view) {
        if (view instanceof ScrollView) {
            ((ScrollView) view).smoothScrollTo(0, 0);
        } else if (view instanceof ListView) {
            ((ListView) view).setSelection(0);
        }
    }

    /**
     * 根据view的类型，从view自身及其子view中找指定类型的view
     */
    public static <T> T findView(View view, Class<T> t) {
        // Depth-first search returning the first match; getClass() equality means subclasses of t
        // do not match.
        if (view.getClass() == t) {
            return (T) view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            T t1 = findView(v, t);
            if (t1 != null) {
                return t1;
            }
        }
        return null;
    }

}
