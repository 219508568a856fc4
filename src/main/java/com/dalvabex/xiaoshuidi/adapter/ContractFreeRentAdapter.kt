/*
 * Shows a contract's FreeRentBean entries, one per row, using adapter_contract_free_rent_info. The
 * rows have no header and no extra logic; every field comes from the layout's data binding.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.databinding.AdapterContractFreeRentInfoBinding

class ContractFreeRentAdapter(context: Context) :
    BaseBindingAdapter<ContractInfoBean.ContractBean.FreeRentBean, AdapterContractFreeRentInfoBinding>(
        context
    ) {

    override fun onBindItem(
        binding: AdapterContractFreeRentInfoBinding,
        bean: ContractInfoBean.ContractBean.FreeRentBean,
        position: Int
    ) {
        // The layout reads every free-rent field straight from this bean.
        binding.bean = bean
    }

    override fun getLayoutResId(viewType: Int): Int =
        R.layout.adapter_contract_free_rent_info


}
