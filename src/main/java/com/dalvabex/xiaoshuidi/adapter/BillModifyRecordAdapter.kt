/*
 * Lists Record entries, one per row, using adapter_bill_modify_record. The layout's bindings
 * decide which Record fields appear.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.Record
import com.dalvabex.xiaoshuidi.databinding.AdapterBillModifyRecordBinding

class BillModifyRecordAdapter(context: Context) :
    BaseBindingAdapter<Record, AdapterBillModifyRecordBinding>(context) {

    /**
     * Only sets the binding variable, so the text shown depends entirely on the layout.
     */
    override fun onBindItem(binding: AdapterBillModifyRecordBinding, bean: Record, position: Int) {
        binding.bean = bean
    }

    override fun getLayoutResId(viewType: Int) = R.layout.adapter_bill_modify_record
}
