/*
 * Lists approval records of one approval type, either pending or handled, in a paged
 * pull-to-refresh list, and opens a detail screen for that type on tap. The host sets the type and
 * the pending flag before the view exists, or calls refreshApprovalType later. Each request reads
 * both fields anew. Loading starts when the view is created and runs again on pull, on load-more,
 * or on a RefreshApproval event of the same type. Such events arrive on the main thread only while
 * the view exists, because registration follows the view's lifecycle.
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
import com.dalvabex.xiaoshuidi.mvcui.hetong.TuizuSpDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.ContractApprovalDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.approval.SpDetailActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseListFragment;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PendingApprovalFragment extends BaseListFragment<ApprovalAdapter> {

    /**
     * Chooses both the request's type parameter and the detail screen opened on tap. It is read at
     * click time, so a later change also changes where taps lead.
     */
    private int approvalType = 1;
    private boolean isPending = true;

    public void setApprovalType(int approvalType) {
        this.approvalType = approvalType;
    }

    /**
     * setApprovalType for a page that may already show a list: the adapter takes the new type and
     * the list reloads from page 1. Before the view exists only the field changes.
     */
    public void refreshApprovalType(int approvalType) {
        this.approvalType = approvalType;
        // Both are set only once the view is created. Until then the stored type is picked up
        // later by initAdapter and by the first request.
        if (mAdapter == null || mRefreshLayout == null) {
            return;
        }
        mAdapter.setApprovalType(approvalType);
        // Back to page 1, so the reload starts at the top instead of continuing from the last
        // loaded page.
        mRefreshLayout.setPage(1);
        httpRequest(true);
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    protected void initAdapter() {
        mAdapter = new ApprovalAdapter(mContext);
        mAdapter.setApprovalType(approvalType);
        // Runs before BaseListFragment checks decorationSize, so 0 here means no divider is added.
        setItemDecoration(0);
        mAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ApprovalBean>() {

            @Override
            public void onItemClick(ApprovalBean item, int posit) {

                Intent intent;
                // Type 2 opens the bill detail with the order id as BILL_ID, and type 3 its own
                // detail screen with only the approval id. Every other type, 1 included, opens the
                // contract approval detail with contract id and status.
                switch (approvalType) {
                    case 2:

                        intent = new Intent(mContext, SpDetailActivity.class)
                                .putExtra("title", "租客账单详情")
                                .putExtra("BILL_ID", item.getOrder_id())
                                .putExtra("APPROVAL_TYPE", approvalType)
                                .putExtra("work_approved_id", item.getWork_approved_id());
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(mContext, TuizuSpDetailActivity.class)
                                .putExtra("APPROVAL_TYPE", approvalType)
                                .putExtra("work_approved_id", item.getWork_approved_id());
                        startActivity(intent);
                        break;
                    default:
                        intent = new Intent(mContext, ContractApprovalDetailActivity.class);
                        intent.putExtra("work_approved_id", item.getWork_approved_id());
                        intent.putExtra("contract_id", item.getContract_id());
                        intent.putExtra("APPROVAL_STATUS", item.getStatus());
                        intent.putExtra("APPROVAL_TYPE", approvalType);
                        startActivity(intent);

                }

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered per view and unregistered in onDestroyView, so the subscriber below runs only
        // while mRefreshLayout is set up. EventBus throws if the same subscriber registers twice
        // without unregistering.
        EventBus.getDefault().register(this);
        httpRequest(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusRefreshRoom(RefreshApproval refreshRoom) {
        if (refreshRoom != null) {

            LogT.i("触发刷新审批:" + refreshRoom.getType());
            // Events for other approval types are ignored, so each instance reloads only its own
            // list.
            if (refreshRoom.getType() == approvalType) {
                mRefreshLayout.setPage(1);
                httpRequest(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    protected boolean isPullToRefresh() {
        return true;
    }

    protected void httpRequest(boolean showProgress) {
        // Status is sent as 0 for pending and 1 otherwise. The page number is whatever the refresh
        // layout currently holds.
        MyRetrofitHelper.httpApprovalList(approvalType, isPending ? 0 : 1,
                mRefreshLayout.getPage(), new MyObserver<List<ApprovalBean>>(mContext, showProgress) {
                    @Override
                    protected void onSuccess(List<ApprovalBean> result) {
                        mRefreshLayout.completeHttpRequest(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the default error handling, complete() ends the refresh or
                        // load-more state without passing data.
                        mRefreshLayout.complete();
                    }
                });

    }
}
