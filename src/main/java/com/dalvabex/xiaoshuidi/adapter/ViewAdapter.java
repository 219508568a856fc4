/*
 * Shows prebuilt Views as ViewPager pages. instantiateItem adds the view at a position to the
 * container and returns that view as the page key, and destroyItem removes it again. The list must
 * not be null, because getCount reads its size directly.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以View作为页面的ViewPager适配器
 */
public class ViewAdapter<T extends View> extends PagerAdapter {

    private List<T> views;

    public ViewAdapter(List<T> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
