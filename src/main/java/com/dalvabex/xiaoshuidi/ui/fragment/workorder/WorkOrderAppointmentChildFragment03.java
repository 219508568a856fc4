/*
 * Shows a paged list of appointment work orders for one tab. The parent sets status, urgencyLevel
 * and childStatus before loading. Each request sends the page, a size of 20, status under "title"
 * and server=1. With status 1 it adds the urgency filter when one is set; otherwise it adds
 * childStatus as "status". Response data goes to the refresh layout, and tapping an item opens the
 * detail screen after a permission check.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.adapter.WorkOrderAppointment03Adapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.WorkOrderAppointmentBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.reservation.PaidDetailActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseListFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.HashMap;
import java.util.Map;

public class WorkOrderAppointmentChildFragment03 extends BaseListFragment<WorkOrderAppointment03Adapter> {

    /**
     * Sent as "title" and also used to choose the detail title and the extra filter key.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    //只有在status=1 时才需要根据紧急程度来筛选数据
    private String urgencyLevel;

    public void setUrgencyLevel(String urgencyLevel) {
        this.urgencyLevel = urgencyLevel;
    }

    //派单状态
    private String childStatus;

    /**
     * Read only when status is not 1, and then put in the request even if it is null.
     */
    public void setChildStatus(String childStatus) {
        this.childStatus = childStatus;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new WorkOrderAppointment03Adapter(mContext);
        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<WorkOrderAppointmentBean.DataBean>() {
            @Override
            public void onItemClick(WorkOrderAppointmentBean.DataBean bean, int position) {
                // Without the view permission only a toast is shown.
                if (!MyApp.permission.getCrm_manage_view()) {
                    showToast("无查看派单权限");
                    return;
                }
                String title;
                // Same mapping as the title rule: 1 and 3 get their own titles and every other
                // value gets the in-progress title.
                if (status == 1) {
                    title = "待分配客户";
                } else {
                    if (status == 3) {
                        title = "已完成客户";
                    } else {
                        title = "进行中客户";
                    }
                }
                // The id is turned into a String by concatenation, so 42 is sent as "42" under
                // "obj".
                Intent putExtra = new Intent(mContext, PaidDetailActivity.class).
                        putExtra("title", title).
                        putExtra("obj", bean.getId() + "").
                        putExtra("right_text", "客户详情");
                startActivity(putExtra);
            }
        });
    }

    @Override
    protected void firstVisibleToUser() {
        // The first load shows the loading indicator.
        httpRequest(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void httpRequest(boolean isShowLoading) {
        httpWorkOrderAppointment(isShowLoading);
    }

    private void httpWorkOrderAppointment(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        // The page comes from the refresh layout, so load-more and refresh decide which page is
        // fetched.
        map.put("page", mRefreshLayout.getPage());
        map.put("page_size", 20);
        map.put("title", status);
        map.put("server", 1);
        if (status == 1) {
            // A null or empty urgency leaves the key out of the map entirely.
            if (!TextUtils.isEmpty(urgencyLevel)) {
                map.put("urgency", urgencyLevel);
            }
        } else {
            map.put("status", childStatus);
        }

        LogT.i("接口参数:" + new Gson().toJson(map));

        MyRetrofitHelper.httpWorkOrderAppointment(map, new MyObserver<WorkOrderAppointmentBean>(mContext, isShowLoading) {
            @Override
            protected void onSuccess(WorkOrderAppointmentBean bean) {
                // The adapter receives the status before the page is handed over; a null bean or
                // null data skips both steps.
                if (bean != null && bean.getData() != null) {
                    mAdapter.setStatus(status);
                    mRefreshLayout.completeHttpRequest(bean.getData());
                }
            }
        });
    }
}
