/*
 * Shows move-out clearing statements in four tabs, each a SurrenderClearingFragment filtered by a
 * clearing-status code, inside a ViewPager linked to a TabLayout. onCreate builds the four
 * fragments, gives each its status, and adds them to the pager adapter with their tab titles. It
 * then wires the pager to the tabs. When a result comes back with RESULT_OK, onActivityResult
 * reloads the two tabs picked by the request code. The fragment fields are shared by both methods,
 * so onCreate must have run before any result arrives.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract.surrender;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.design.widget.TabLayout;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.MyFragmentPagerAdapter;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.contract.surrender.SurrenderClearingFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;

/**
 * 退租清算 清算单列表
 */
public class SurrenderClearingListActivity extends BaseTitleActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tab_layout_view_pager;
    }

    @Override
    public String setTitle() {
        return "退租清算";
    }

    /**
     * Each tab's fragment is kept in a field so onActivityResult can reach that tab later and
     * reload its list.
     */
    private SurrenderClearingFragment approvalFragment, pendingFragment, clearedFragment, rejectFragment;
    private int clearingStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        MyFragmentPagerAdapter mPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        //清算单状态（0=待审核,1=审核通过待清算，2=驳回，3=已清算）
        approvalFragment = new SurrenderClearingFragment();// 传递清算单状态
        // Each fragment gets its status before it goes into the adapter, using the codes in the
        // comment above: 0 pending review, 1 approved and awaiting clearing, 2 rejected, 3
        // cleared.
        approvalFragment.setClearingStatus(0);
        rejectFragment = new SurrenderClearingFragment();// 传递清算单状态
        rejectFragment.setClearingStatus(2);
        pendingFragment = new SurrenderClearingFragment();// 传递清算单状态
        pendingFragment.setClearingStatus(1);
        clearedFragment = new SurrenderClearingFragment();// 传递清算单状态
        clearedFragment.setClearingStatus(3);
        // Tab order comes from the order of addFragment calls, not from the status code. Tab
        // positions 0, 1, 2 and 3 hold statuses 0, 2, 1 and 3.
        mPagerAdapter.addFragment(approvalFragment,"待审核");
        mPagerAdapter.addFragment(rejectFragment,"已驳回");
        mPagerAdapter.addFragment(pendingFragment,"待清算");
        mPagerAdapter.addFragment(clearedFragment,"已清算");
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 3 with four pages keeps every other page alive from any position, so all four
        // fragments stay attached while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        // Tabs are built from the adapter's pages, so they follow the order the fragments were
        // added.
        mTabLayout.setupWithViewPager(mViewPager);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a refresh; a cancelled or failed result leaves every list as it
        // is.
        if (resultCode == RESULT_OK) {
            LogT.i(" 刷新退租清算单activity ：" + requestCode);
            // Request code 1 reloads the awaiting-clearing tab (status 1) with true and the
            // cleared tab (status 3) with false. Code 2 does the same for the rejected tab (status
            // 2) and the pending-review tab (status 0). Any other code refreshes nothing.
            if (requestCode == 1) {
                pendingFragment.httpSurrenderClearingList(true);
                clearedFragment.httpSurrenderClearingList(false);
            } else if (requestCode == 2) {
                rejectFragment.httpSurrenderClearingList(true);
                approvalFragment.httpSurrenderClearingList(false);
            }
        }

    }
}
