/*
 * Shows approvals of one type on two swipeable pages, pending first and processed second, with a
 * radio group that switches between them. setApprovalType must be called before the fragment is
 * first visible, because firstVisibleToUser copies approvalType into both child lists as it builds
 * the pager. Later calls don't reach children that already exist. The radio listener only moves
 * the pager; nothing here moves the buttons when the user swipes.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.approval;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.MyFragmentPagerAdapter;
import com.dalvabex.xiaoshuidi.ui.fragment.approval.child.PendingApprovalFragment2;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment;

/**
 * 审批
 */
public class ApprovalFragment2 extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    /**
     * Stays 1 unless setApprovalType is called. Both child pages get this same value.
     */
    private int approvalType = 1;  // 1调房审批 2提交账单审批 3解约审批

    public void setApprovalType(int approvalType) {
        this.approvalType = approvalType;
    }

    @Override
    protected void firstVisibleToUser() {
        initViewPager();
        initRadioGroup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViewPager() {
        // Uses the child fragment manager so the two pages belong to this fragment rather than to
        // the activity.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        // The first page relies on the child's constructor default of pending = true.
        PendingApprovalFragment2 fragment1 = new PendingApprovalFragment2();
        fragment1.setApprovalType(approvalType);
        adapter.addFragment(fragment1, "待审批");
        PendingApprovalFragment2 fragment2 = new PendingApprovalFragment2();
        fragment2.setPending(false);
        fragment2.setApprovalType(approvalType);
        adapter.addFragment(fragment2, "已处理");
        mViewPager.setAdapter(adapter);
        // With two pages, getCount() - 1 = 1. Both pages stay alive, so switching tabs doesn't
        // rebuild a page.
        mViewPager.setOffscreenPageLimit(adapter.getCount() - 1);
    }

    private void initRadioGroup() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the first button is checked. If any other button is selected, the pager
                // goes to page 1.
                RadioButton radioButton1 = (RadioButton) group.getChildAt(0);
                if (radioButton1.isChecked()) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_change_room_approval;
    }
}
