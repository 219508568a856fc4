/*
 * Shows lists of vacant rooms in two tabs that page sideways, one for centralized housing and one
 * for distributed housing. Both tabs use the same fragment class; the second one is marked
 * non-centralized, so it loads the other kind. ButterKnife binds the tab bar and pager after the
 * base class creates the screen, and then the pager is built.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room;

import android.os.Bundle;

import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.design.widget.TabLayout;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.MyFragmentPagerAdapter;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.room.EmptyRoomListFragment;

public class EmptyRoomListActivity extends BaseTitleActivity {

     @BindView(R.id.tab_layout)
     TabLayout mTabLayout;

     @BindView(R.id.view_pager)
     ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views before initViewPager uses them; if the order were swapped, the pager and
        // tab fields would still be null.
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager(){
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // The first tab keeps the fragment's default setting and is labelled centralized.
        myFragmentPagerAdapter.addFragment(new EmptyRoomListFragment(),"集中式");
        EmptyRoomListFragment fragment = new EmptyRoomListFragment();
        fragment.setCentralized(false);
        myFragmentPagerAdapter.addFragment(fragment,"分散式");
        mViewPager.setAdapter(myFragmentPagerAdapter);

        // Called after the adapter is set, so the tabs take their titles from the adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tab_layout_view_pager;
    }

    @Override
    public String setTitle() {
        return "空置房间列表";
    }
}
