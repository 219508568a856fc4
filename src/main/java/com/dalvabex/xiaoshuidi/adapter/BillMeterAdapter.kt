/*
 * Shows each OrderFee as a row in adapter_bill_meter. All field display is left to the
 * data-binding layout through its bean variable.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.OrderFee
import com.dalvabex.xiaoshuidi.databinding.AdapterBillMeterBinding

class BillMeterAdapter(context: Context) :
    BaseBindingAdapter<OrderFee, AdapterBillMeterBinding>(context) {

    /**
     * Hands the whole bean to the layout; no per-row logic happens here.
     */
    override fun onBindItem(binding: AdapterBillMeterBinding, bean: OrderFee, position: Int) {
        binding.bean = bean
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.adapter_bill_meter
    }
}
