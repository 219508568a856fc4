/*
 * Binds fee rows of a contract to the fee-info layout by handing the bean to the data binding,
 * which renders all of its fields.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterFeeInfoBinding;

public class FeeAdapter extends BaseBindingAdapter<ContractInfoBean.ContractBean.FeeBean, AdapterFeeInfoBinding> {
    public FeeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterFeeInfoBinding binding, ContractInfoBean.ContractBean.FeeBean bean, int position) {
        // No view model is created, so the layout reads its values only from the bean.
        binding.setBean(bean);
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_fee_info;
    }
}
