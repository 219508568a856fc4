/*
 * Keeps pages and their titles in two parallel lists that only addFragment fills, and it fills
 * both together, so the same index describes the same page in each. getItem, getCount and
 * getPageTitle read those lists by position.
 */
package com.dalvabex.xiaoshuidi.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment + 标题的ViewPager适配器，按addFragment的顺序排列页面
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<CharSequence> mTitles = new ArrayList<>();

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * @param fragment 页面
     * @param title    页面标题（TabLayout显示）
     */
    public void addFragment(Fragment fragment, CharSequence title) {
        mFragments.add(fragment);
        mTitles.add(title);
        // Notifies after adding both entries, so the pager and any attached tabs see the new count
        // with its title in place.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
