/*
 * Shows each contract segment read-only: every row gets a SegmentContractViewModel built from its
 * position and bean, and the adapter_date_info layout reads it through data binding.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel;
import com.dalvabex.xiaoshuidi.databinding.AdapterDateInfoBinding;

public class SegmentContractAdapter extends BaseBindingAdapter<ContractInfoBean.ContractBean.SegmentsBean, AdapterDateInfoBinding>{

    public SegmentContractAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_date_info;
    }

    @Override
    protected void onBindItem(AdapterDateInfoBinding binding, ContractInfoBean.ContractBean.SegmentsBean bean, int position) {
        // A new view model is made on every bind, so nothing carries over when a row is reused.
        binding.setViewModel(new SegmentContractViewModel(position,bean));
    }
}
