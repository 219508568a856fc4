/*
 * Lists approvals of one type, either pending or processed, fetched page by page from the server
 * into a refreshable list. Tapping an item opens a detail screen chosen by type. Both setters
 * should be called before initAdapter runs, because the adapter copies approvalType. The tap
 * handler and each request read the fields directly. The first load runs when the fragment first
 * becomes visible. Later reloads come from RefreshApproval events of the same type, received
 * between onViewCreated and onDestroyView.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.approval.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvabex.xiaoshuidi.adapter.ApprovalAdapter;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ApprovalBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshApproval;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.approval.BillApprovalActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.ContractApprovalDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.SurrenderApprovalDetailActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseListFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 审批列表
 */
public class PendingApprovalFragment2 extends BaseListFragment<ApprovalAdapter> {
    private int approvalType = 1;  // 1调房审批 2提交账单审批 3解约审批
    /**
     * Starts true from the constructor. The parent sets it to false for the processed page.
     */
    private boolean isPending;  // 是否待处理 false：已处理

    public void setApprovalType(int approvalType) {
        this.approvalType = approvalType;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public PendingApprovalFragment2() {
        isPending = true;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new ApprovalAdapter(mContext);
        // This is copied only once, so changing approvalType afterwards doesn't reach the adapter.
        mAdapter.setApprovalType(approvalType);
        setItemDecoration(0);
        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ApprovalBean>() {
            @Override
            public void onItemClick(ApprovalBean viewModel, int position) {
                // The default branch handles type 1 and any unknown value. For example, type 5
                // also opens the contract detail screen.
                switch (approvalType) {
                    default:  // 调房审批
                        Intent intent = new Intent(mContext, ContractApprovalDetailActivity.class);
                        intent.putExtra("work_approved_id", viewModel.getWork_approved_id());
                        intent.putExtra("contract_id", viewModel.getContract_id());
                        intent.putExtra("APPROVAL_STATUS", viewModel.getStatus());
                        // Only this branch and type 3 forward the type. Only type 3 also forwards
                        // the pending flag.
                        intent.putExtra("APPROVAL_TYPE", approvalType);  // 审批类型
                        startActivity(intent);
                        break;
                    case 2:  // 提交账单审批
                        startActivity(new Intent(mContext, BillApprovalActivity.class)
                                .putExtra("work_approved_id", viewModel.getWork_approved_id()));
                        break;
                    case 3:  // 解约审批
                        startActivity(new Intent(mContext, SurrenderApprovalDetailActivity.class)
                                .putExtra("APPROVAL_TYPE", approvalType)
                                .putExtra("APPROVAL_IS_PENDING", isPending)
                                .putExtra("work_approved_id", viewModel.getWork_approved_id()));
                        break;
                }
            }
        });
    }

    /**
     * 进入子页面 自动刷新
     */
    @Override
    protected void firstVisibleToUser() {
        // Shows a dialog on the first automatic load, using whatever page the refresh layout
        // currently holds.
        httpRequest(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroyView. EventBus rejects a second
        // registration of the same subscriber.
        super.onViewCreated(view, savedInstanceState);
        // 注册EventBus事件
        EventBus.getDefault().register(this);
    }

    // 触发刷新 审批
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusRefreshRoom(RefreshApproval event) {
        // If the event's type differs from this list's type, it is ignored. For example, an event
        // of type 3 doesn't reload a type-2 list. Both the pending and processed lists of a
        // matching type reload.
        if (event != null) {
            LogT.i("触发刷新审批:" + event.getType());
            if (event.getType() == approvalType) {
                // Resets to page 1 so the reload replaces the list from the start rather than
                // fetching the next page.
                mRefreshLayout.setPage(1);
                httpRequest(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops events reaching a fragment whose views are gone. It also lets the next
        // onViewCreated register again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void httpRequest(boolean showDialog) {
        // The second argument is the status filter: 0 for pending, 1 for processed.
        MyRetrofitHelper.httpApprovalList(approvalType, isPending ? 0 : 1, mRefreshLayout.getPage(),
                new MyObserver<List<ApprovalBean>>(mContext, showDialog) {
                    @Override
                    protected void onSuccess(List<ApprovalBean> list) {
                        mRefreshLayout.completeHttpRequest(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the observer's own error handling, the layout is told the request
                        // finished, with no new data.
                        mRefreshLayout.complete();
                    }
                });
    }
}
