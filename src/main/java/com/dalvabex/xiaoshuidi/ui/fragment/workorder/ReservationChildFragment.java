/*
 * Shows a paged list of reservation customers for a single state, set through setStatus before
 * loading. Both first visibility and refresh events go through httpRequest, which sends the
 * refresh layout's page, a page size of 20 and the state, then hands the result list to
 * mRefreshLayout. While the view exists, the fragment listens on the EventBus for refresh events
 * with its own state. Tapping an item opens the customer detail screen if the user has the view
 * permission.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.adapter.ReservationAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ReservationItem;
import com.dalvabex.xiaoshuidi.bean.ReservationListBean;
import com.dalvabex.xiaoshuidi.bean.base.JavaBaseBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshReservationListEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.reservation.PaidDetailActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseListFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReservationChildFragment extends BaseListFragment<ReservationAdapter> {

    /**
     * Sent as "state", used to filter refresh events, and used to pick the detail title: 1 is
     * awaiting assignment, 3 is completed, and anything else is in progress.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new ReservationAdapter(mContext);
        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ReservationItem>() {
            @Override
            public void onItemClick(ReservationItem bean, int position) {
                // Without the view permission only a toast is shown, and no screen opens.
                if (!MyApp.permission.getCrm_manage_view()) {
                    showToast("无查看派单权限");
                    return;
                }
                String title;
                // For example, status 2 falls through both checks and gets the in-progress title;
                // only 1 and 3 have titles of their own.
                if (status == 1) {
                    title = "待分配客户";
                } else {
                    if (status == 3) {
                        title = "已完成客户";
                    } else {
                        title = "进行中客户";
                    }
                }
                // The detail screen receives the customer basics id, not the list position.
                Intent putExtra = new Intent(mContext, PaidDetailActivity.class).
                        putExtra("title", title).
                        putExtra("RESERVATION_ID", bean.getCustomerBasicsId()).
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

        // Registered once the view exists so refresh events can reload through mRefreshLayout. It
        // is unregistered in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreated, so events stop reaching this fragment
        // once its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the reload on the main thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusRefreshList(RefreshReservationListEvent event) {
        // Events for other states are ignored; for example, an event with status 3 reloads only
        // the fragment whose status is 3. The reload uses whatever page the refresh layout
        // currently holds.
        if (event != null && event.getStatus() == status) {
            LogT.i("触发刷新派单列表:" + status);
            httpRequest(true);
        }
    }

    @Override
    protected void httpRequest(boolean isShowLoading) {
        httpReservationList(isShowLoading);
    }

    private void httpReservationList(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mRefreshLayout.getPage());
        map.put("pageSize", 20);
        map.put("state", status);
        LogT.i("接口参数:" + new Gson().toJson(map));

        MyRetrofitHelper.httpReservationList(map, new MyObserver<JavaBaseBean<ReservationListBean>>(mContext, isShowLoading) {
            @Override
            protected void onSuccess(JavaBaseBean<ReservationListBean> bean) {
                // A null wrapper or null result is still completed, with null, rather than
                // returning without completing the request.
                if (bean == null || bean.getResult() == null) {
                    LogT.i(" 无数据 ");
                    mRefreshLayout.completeHttpRequest(null);
                    return;
                }
                // The adapter gets the state before the page reaches it.
                mAdapter.setStatus(status);
                // The item list is nested twice: the wrapper's result is a ReservationListBean,
                // and its own getResult holds the items.
                mRefreshLayout.completeHttpRequest(bean.getResult().getResult());
            }
        });
    }
}
