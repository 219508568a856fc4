/*
 * A flag turns swiping off in a ViewPager: both touch hooks then return false, so the pager
 * neither takes drags from its pages nor handles them itself.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭左右滑动的ViewPager，关闭后只能通过setCurrentItem切换页面
 */
public class LooperViewPager extends ViewPager {

    /**
     * 是否可以滑动切换页面，默认可以
     */
    private boolean isScrollEnabled = true;

    public LooperViewPager(Context context) {
        super(context);
    }

    public LooperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is read on every touch event, so a change applies from the next event.
     */
    public void enableScroll(boolean enable) {
        this.isScrollEnabled = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off the touch goes on to the page's own views.
        return isScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super keeps ViewPager from starting a drag or fling
        // while scrolling is off.
        return isScrollEnabled && super.onTouchEvent(ev);
    }
}
