/*
 * Hosts three approval lists in a ViewPager, for contracts, bills and surrenders, each an
 * ApprovalFragment. The three title TextViews sit in mTextViews in the same order as the pages.
 * setCurrentItem turns a 1-based approval type into a 0-based page index and styles the matching
 * title. The starting page comes from the APPROVAL_TYPE extra. Tapping a title changes page only
 * when the matching workbench permission in MyApp.permission allows it.
 */
package com.dalvabex.xiaoshuidi.ui.activity.approval;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.MyFragmentPagerAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.approval.ApprovalFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;

/**
 * 审批界面
 */
public class ShenPiActivity extends BaseActivity {
    ViewPager mViewPager;
    TextView mTvContract;
    TextView mTvBill;
    TextView mTvSurrender;
    /**
     * Index order must match page order: 0 contract, 1 bill, 2 surrender, because resetTitle walks
     * this array.
     */
    private TextView[] mTextViews = new TextView[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_pi);
        ButterKnife.bind(this);
        // Filled only after bind has set the fields; earlier, these slots would hold null.
        mTextViews[0] = mTvContract;
        mTextViews[1] = mTvBill;
        mTextViews[2] = mTvSurrender;
        initViewPager();
    }

    private void initViewPager() {
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        ApprovalFragment shenPiBillFragment = new ApprovalFragment();
        shenPiBillFragment.setApprovalType(2);
        ApprovalFragment shenPiSurrenderFragment = new ApprovalFragment();
        shenPiSurrenderFragment.setApprovalType(3);
        // The contract page gets no setApprovalType call, unlike the bill (2) and surrender (3)
        // pages.
        myFragmentPagerAdapter.addFragment(new ApprovalFragment(), "合同");
        myFragmentPagerAdapter.addFragment(shenPiBillFragment, "账单");
        myFragmentPagerAdapter.addFragment(shenPiSurrenderFragment, "退租");
        mViewPager.setAdapter(myFragmentPagerAdapter);
        // With three pages the limit is 2, so every page stays in memory while switching.
        mViewPager.setOffscreenPageLimit(myFragmentPagerAdapter.getCount() - 1);
        // Defaults to 1, the contract page.
        int index = getIntent().getIntExtra("APPROVAL_TYPE", 1);
        LogT.i("index:" + index + ",myFragmentPagerAdapter.getCount():" + myFragmentPagerAdapter.getCount());

        // 1合同  2账单  3退租
        if (index > 0) {
            LogT.i("index==:" + index);
            setCurrentItem(index);
        }
    }

    /**
     * The chosen title gets 21sp bold and the other two get 16sp normal. For example, passing
     * mTvBill enlarges index 1 only.
     */
    private void resetTitle(TextView name) {
        for (int i = 0; i < mTextViews.length; i++) {
            // View does not override equals, so this compares identity with the array entry.
            if (name.equals(mTextViews[i])) {
                mTextViews[i].setTextSize(21f);
                mTextViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mTextViews[i].setTextSize(16f);
                mTextViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Maps approval type to page: 1 to 0, 2 to 1, 3 to 2. Other values are ignored.
     */
    private void setCurrentItem(int currentItem) {
        switch (currentItem) {
            case 1:
                resetTitle(mTvContract);
                mViewPager.setCurrentItem(0);
                break;
            case 2:
                resetTitle(mTvBill);
                mViewPager.setCurrentItem(1);
                break;
            case 3:
                resetTitle(mTvSurrender);
                mViewPager.setCurrentItem(2);
                break;

        }

    }

    public void onClick(View view) {
        // Returns without action when ViewUtil.isFastClickToClick reports true for the tapped
        // view.
        if (ViewUtil.isFastClickToClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_contract:
                // Without the permission the current page and title style stay as they were and
                // only a toast appears.
                if (MyApp.permission.isWorkbench_contract()) {
                    setCurrentItem(1);
                } else {
                    showToast("您没有查看合同审批的权限");
                }
                break;
            case R.id.tv_bill:
                if (MyApp.permission.isWorkbench_order()) {
                    setCurrentItem(2);
                } else {
                    showToast("您没有查看账单审批的权限");
                }
                break;
            case R.id.tv_surrender:
                if (MyApp.permission.isWorkbench_evictionorder()) {
                    setCurrentItem(3);
                } else {
                    showToast("您没有查看退租审批的权限");
                }
                break;
        }
    }
}
