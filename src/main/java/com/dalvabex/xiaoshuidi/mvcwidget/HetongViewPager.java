/*
 * Shows a fixed list of HetongLinearLayout pages in a pager that ignores touch, so the user cannot
 * swipe between pages. The nested adapter puts the listed views themselves into the pager.
 * setHetongAdapter keeps every page attached at once by setting the offscreen limit to the page
 * count. The forward check asks each page from the first up to the current one, and going back is
 * always refused.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.mvcui.hetong.HetongInterface;

import java.util.ArrayList;
import java.util.List;

public class HetongViewPager extends ViewPager implements HetongInterface {
    private List<HetongLinearLayout> linearlayouts = new ArrayList<>();
    private HetongAdapter<HetongLinearLayout> adapter;

    public HetongViewPager(Context context) {
        this(context, null);
    }

    public HetongViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false here and in onTouchEvent means the pager neither steals nor handles drags,
     * so page changes must come from code.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    public void setHetongAdapter(HetongAdapter<HetongLinearLayout> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        // Keeps every page built so that none is destroyed while paging; for example, 4 pages give
        // a limit of 4.
        setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public boolean canGoforward() {
        // Forward is allowed only when every page from index 0 through the current item reports it
        // can go forward. A null adapter, a null list or an empty list blocks it.
        if (adapter == null || adapter.getViews() == null || adapter.getViews().isEmpty()) {
            return false;
        } else {
            int currentItem = getCurrentItem();
            for (int i = 0; i <= currentItem; i++) {
                if (!adapter.getViews().get(i).canGoforward()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean canGoback() {
        return false;
    }

    @Override
    public void editMode() {

    }

    @Override
    public void saveMode() {

    }

    public static class HetongAdapter<T extends HetongLinearLayout> extends PagerAdapter {
        private List<T> views = new ArrayList<>();

        public HetongAdapter(List<T> views) {
            // A null or empty argument leaves the empty default list. Otherwise the caller's own
            // list object is kept, so later changes to that list are seen by getViews and
            // getCount.
            if (views != null && !views.isEmpty()) {
                this.views = views;
            }
        }

        public List<T> getViews() {
            return views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }
}
