/*
 * Hosts a two-page ViewPager of PendingApprovalFragment instances, one for pending items and one
 * built with setPending(false) for handled ones, switched by a two-button RadioGroup. The approval
 * type is held here and copied into both pages when initViewPager builds them in onViewCreated.
 * refreshApprovalType later pushes a new type into the existing pages. mViewPager and mRadioGroup
 * must be bound before onViewCreated, which uses both.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.approval;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.MyFragmentPagerAdapter;
import com.dalvabex.xiaoshuidi.ui.fragment.approval.child.PendingApprovalFragment;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment;

/**
 * 审批: 待审批 / 已处理 两页
 */
public class ApprovalFragment extends BaseFragment {

    ViewPager mViewPager;
    RadioGroup mRadioGroup;

    /**
     * Defaults to 1 when no setter has been called before the pages are built.
     */
    private int approvalType = 1;

    /**
     * @param approvalType 审批类型, 传给每一页
     */
    public void setApprovalType(int approvalType) {
        // Only reaches pages created after this call, because initViewPager copies the value into
        // each page once.
        this.approvalType = approvalType;
    }

    /**
     * Switches both pages to another approval type (ApprovalListActivity's type spinner). Before
     * the pages exist this is setApprovalType; afterwards each page takes the type and reloads.
     */
    public void refreshApprovalType(int approvalType) {
        this.approvalType = approvalType;
        // Before the adapter is set there are no pages yet, so storing the value is enough:
        // initViewPager will hand it on.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        MyFragmentPagerAdapter adapter = (MyFragmentPagerAdapter) mViewPager.getAdapter();
        // The cast holds because initViewPager adds only PendingApprovalFragment pages.
        for (int i = 0; i < adapter.getCount(); i++) {
            ((PendingApprovalFragment) adapter.getItem(i)).refreshApprovalType(approvalType);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_change_room_approval;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
        initRadioGroup();
    }

    private void initViewPager() {
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());

        PendingApprovalFragment approvalFragment1 = new PendingApprovalFragment();
        approvalFragment1.setApprovalType(approvalType);
        adapter.addFragment(approvalFragment1, "待审批");

        PendingApprovalFragment pendingApprovalFragment = new PendingApprovalFragment();
        pendingApprovalFragment.setPending(false);
        pendingApprovalFragment.setApprovalType(approvalType);
        adapter.addFragment(pendingApprovalFragment, "已处理");
        mViewPager.setAdapter(adapter);
        // With two pages the limit is 1, so the page that is not shown is kept rather than
        // destroyed and keeps its list.
        mViewPager.setOffscreenPageLimit(adapter.getCount() - 1);
    }

    private void initRadioGroup() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Child 0 is the left button; any other checked state selects page 1, which
                // matches the two pages built above.
                RadioButton left = (RadioButton) group.getChildAt(0);
                if (left.isChecked()) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(1);
                }

            }
        });
    }
}
