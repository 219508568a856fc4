/*
 * Shows a contract's MeterFeeBean entries under a column header layout. Each row binds only the
 * bean, and the layout decides which meter fee fields appear.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.databinding.AdapterContractMeterFeeInfoBinding

class ContractMeterAdapter(context: Context) :
    BaseBindingAdapter<ContractInfoBean.ContractBean.MeterFeeBean, AdapterContractMeterFeeInfoBinding>(
        context
    ) {

    override fun onBindItem(
        binding: AdapterContractMeterFeeInfoBinding,
        bean: ContractInfoBean.ContractBean.MeterFeeBean,
        position: Int
    ) {
        binding.bean = bean
    }

    override fun getLayoutResId(viewType: Int): Int =
        R.layout.adapter_contract_meter_fee_info

    /**
     * Column titles placed above the meter fee rows.
     */
    override fun getHeaderViewLayoutResId(): Int =
        R.layout.adapter_contract_meter_fee_info_header
}
