/*
 * Makes a ViewPager scroll almost without end while reusing a fixed array of views. A page
 * position maps to a view by position modulo the array length, and destroyItem does nothing, so
 * views are only moved, not discarded. instantiateItem detaches the chosen view before adding it
 * again, and returns the view itself as the page key.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 描述：循环使用一组固定view的滑动适配器
 *
 */
public class CalendarPagerAdapter<V extends View> extends PagerAdapter {

    private V[] views;

    /**
     * 带参构造方法
     *
     * @param v 画图的view
     */
    public CalendarPagerAdapter(V[] v) {
        views = v;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // This huge count is what lets the pager be swiped practically forever over a few views.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity works because instantiateItem returns the view object itself.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void finishUpdate(View arg0) {

    }

    @Override
    public void startUpdate(View arg0) {

    }

    @Override
    public Object instantiateItem(View container, int position) {
        // For example, with 3 views, position 7 uses views[1]. If the pager already holds all 3,
        // or views[1] still has a parent, it is removed first, because a view cannot be added to
        // the pager twice.
        if (((ViewPager) container).getChildCount() == views.length) {
            ((ViewPager) container).removeView(views[position
                    % views.length]);
        } else if (views[position % views.length].getParent() != null) {
            ((ViewPager) container).removeView(views[position
                    % views.length]);
        }

        ((ViewPager) container).addView(views[position
                % views.length], 0);
        return views[position % views.length];
    }

    public V[] getAllItems() {
        return views;
    }

}
