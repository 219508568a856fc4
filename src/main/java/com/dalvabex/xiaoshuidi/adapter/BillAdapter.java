/*
 * Binds each unpaid-order row of a bill list by passing the bean to the layout binding, along with
 * a view model wrapping that bean.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.BillBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.BillViewModel;
import com.dalvabex.xiaoshuidi.databinding.AdapterBillBinding;

public class BillAdapter extends BaseBindingAdapter<BillBean.OrdersBean.UnpaidBean, AdapterBillBinding> {
    public BillAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterBillBinding binding, BillBean.OrdersBean.UnpaidBean bean, int position) {
        binding.setBean(bean);
        // Each bind creates a new view model from the bean alone, so nothing from an earlier row
        // carries over.
        binding.setViewModel(new BillViewModel(bean));
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_bill;
    }
}
