/*
 * Binds each pending-approval row by giving the row's data binding the bean and a fresh view
 * model. The view model is built from the context, the bean and the approval type currently set on
 * the adapter.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ApprovalBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ApprovalViewModel;
import com.dalvabex.xiaoshuidi.databinding.AdapterPendingApprovalBinding;

/**
 * Describe:待审核适配器
 */
public class ApprovalAdapter extends BaseBindingAdapter<ApprovalBean, AdapterPendingApprovalBinding> {
    public ApprovalAdapter(Context context) {
        super(context);
    }

    /**
     * Defaults to 1. It is read only inside onBindItem, so it reaches the view models of rows
     * bound afterwards.
     */
    private int approvalType = 1;

    /**
     * Call this before rows bind. Rows that are already bound keep the view model built with the
     * old type until they are rebound.
     */
    public void setApprovalType(int approvalType) {
        this.approvalType = approvalType;
    }

    @Override
    protected void onBindItem(AdapterPendingApprovalBinding binding, ApprovalBean bean, int position) {
        binding.setBean(bean);
        binding.setViewModel(new ApprovalViewModel(mContext, bean, approvalType));
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_pending_approval;
    }
}
