/*
 * Lists a contract's incidental FeeBean entries. Each row is bound to the bean and to a
 * ContractIncidentalViewModel made from the context and that bean. The layout can therefore use
 * both raw fields and derived ones.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractIncidentalViewModel
import com.dalvabex.xiaoshuidi.databinding.AdapterContractIncidentalInfoBinding

class ContractIncidentalAdapter(context: Context) :
    BaseBindingAdapter<ContractInfoBean.ContractBean.FeeBean, AdapterContractIncidentalInfoBinding>(
        context
    ) {

    override fun onBindItem(
        binding: AdapterContractIncidentalInfoBinding,
        bean: ContractInfoBean.ContractBean.FeeBean,
        position: Int
    ) {
        binding.bean = bean
        // A new view model is built on each bind, so recycled rows cannot show data from the
        // previous fee.
        binding.viewModel = ContractIncidentalViewModel(mContext, bean)
    }

    override fun getLayoutResId(viewType: Int): Int =
        R.layout.adapter_contract_incidental_info


}
