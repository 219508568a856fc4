/*
 * Builds its tabs from the server for one appointment status. On first visibility it requests page
 * 1 with that status and creates one child list fragment for each entry in the response's meta
 * counts. Each tab title is the entry's label followed by its count, and the count is coloured
 * when a colour is given. Every child gets the same code as both urgency level and child status,
 * and uses whichever one fits its status.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.workorder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import android.support.design.widget.TabLayout;
import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.MyFragmentPagerAdapter;
import com.dalvabex.xiaoshuidi.bean.WorkOrderAppointmentBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderAppointmentFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Passed to every child fragment, so it must be set before the fragment first becomes visible.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tab_layout_view_pager;
    }

    @Override
    protected void firstVisibleToUser() {
        // Tabs exist only after this response arrives; before that the pager has no adapter.
        httpWorkOrderAppointment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViewPager(List<WorkOrderAppointmentBean.MetaBean.CountBean> list) {
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        for (WorkOrderAppointmentBean.MetaBean.CountBean countBean : list) {
            WorkOrderAppointmentChildFragment03 childFragment = new WorkOrderAppointmentChildFragment03();
            childFragment.setStatus(status);
            // Both setters get the same code: with status 1 the child sends it as the urgency
            // filter, and otherwise as its status filter.
            childFragment.setUrgencyLevel(countBean.getCode());
            childFragment.setChildStatus(countBean.getCode());

            // The count follows the label directly, for example label "High" with count 3 gives
            // "High3". The span starts at the label's length, so only the count is coloured.
            SpannableString spanStr = new SpannableString(countBean.getVerbose() + countBean.getNum());//创建了一个SpannableString对象
            // The colour arrives without its leading "#", so one is added before parsing.
            if (!TextUtils.isEmpty(countBean.getColor()))//改变Tab中数量部分的文字颜色
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#" + countBean.getColor())), countBean.getVerbose().length(), spanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色
            adapter.addFragment(childFragment, spanStr);
        }
        mViewPager.setAdapter(adapter);
        // Keeps every tab's fragment alive so switching tabs does not recreate them; with a single
        // tab this gives 0, which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void httpWorkOrderAppointment() {
        Map<String, Object> map = new HashMap<>();
        // Only the meta counts of this response are used, so the first page is enough; the list
        // data itself is loaded by the children.
        map.put("page", 1);
        map.put("page_size", 20);
        map.put("title", status);
        map.put("server", 1);

        LogT.i("接口参数:" + new Gson().toJson(map));

        MyRetrofitHelper.httpWorkOrderAppointment(map, new MyObserver<WorkOrderAppointmentBean>(mContext) {
            @Override
            protected void onSuccess(WorkOrderAppointmentBean bean) {
                // If the counts are missing or empty, no tabs are built and the pager stays empty.
                if (bean != null && bean.getMeta() != null && bean.getMeta().getCount() != null && !bean.getMeta().getCount().isEmpty()) {
                    initViewPager(bean.getMeta().getCount());
                }
            }
        });
    }
}
