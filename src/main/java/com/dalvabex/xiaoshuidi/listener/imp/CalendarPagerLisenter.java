package com.dalvabex.xiaoshuidi.listener.imp;

import android.support.v4.view.ViewPager;

import com.dalvabex.xiaoshuidi.adapter.CalendarPagerAdapter;
import com.dalvabex.xiaoshuidi.widget.CalendarView;

/**
 * Turns the calendar pager's page changes into month (or week) steps: a page to the right shows
 * the next one, a page to the left the previous one. The calendar views share their date, so only
 * the view that comes into sight is moved.
 */
public class CalendarPagerLisenter implements ViewPager.OnPageChangeListener {

    /**
     * The page both calendar screens open the pager at.
     */
    private static final int START_PAGE = 498;

    private final CalendarPagerAdapter<CalendarView> mAdapter;
    private int mCurrentPage = START_PAGE;

    public CalendarPagerLisenter(CalendarPagerAdapter<CalendarView> adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        CalendarView[] views = mAdapter.getAllItems();
        CalendarView view = views[position % views.length];
        if (position > mCurrentPage) {
            view.slideRight();
        } else if (position < mCurrentPage) {
            view.slideLeft();
        }
        mCurrentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
