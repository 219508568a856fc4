/*
 * Lists a contract's meter fee entries, binding each one to the adapter_meter_bill layout through
 * data binding and letting its delete icon take that entry out of the item list.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterMeterBillBinding;

public class MeterBillAdapter extends BaseBindingAdapter<ContractInfoBean.ContractBean.MeterFeeBean, AdapterMeterBillBinding> {

    public MeterBillAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterMeterBillBinding binding, final ContractInfoBean.ContractBean.MeterFeeBean bean, int position) {
        binding.setBean(bean);
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the captured bean rather than a stored position, so the handler still
                // targets the right entry after earlier items are removed.
                getItems().remove(bean);
            }
        });

    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_meter_bill;
    }
}
