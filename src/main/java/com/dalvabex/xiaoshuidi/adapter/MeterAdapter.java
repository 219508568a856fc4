/*
 * Binds meter fee rows of a contract to the meter-info layout by setting the bean on the data
 * binding. The layout itself decides which fields to show.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterMeterInfoBinding;

public class MeterAdapter extends BaseBindingAdapter<ContractInfoBean.ContractBean.MeterFeeBean, AdapterMeterInfoBinding> {
    public MeterAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterMeterInfoBinding binding, ContractInfoBean.ContractBean.MeterFeeBean bean, int position) {
        binding.setBean(bean);
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_meter_info;
    }
}
