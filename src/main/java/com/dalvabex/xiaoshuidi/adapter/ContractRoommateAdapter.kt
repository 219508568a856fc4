/*
 * Lists a contract's RoommateBean entries. Each row is bound to the bean and to a
 * ContractRoommateViewModel built from that bean alone; unlike the other contract view models, it
 * gets no context. The layout reads from both.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractRoommateViewModel
import com.dalvabex.xiaoshuidi.databinding.AdapterContractRoommateInfoBinding

class ContractRoommateAdapter(context: Context) :
    BaseBindingAdapter<ContractInfoBean.ContractBean.RoommateBean, AdapterContractRoommateInfoBinding>(
        context
    ) {

    override fun onBindItem(
        binding: AdapterContractRoommateInfoBinding,
        bean: ContractInfoBean.ContractBean.RoommateBean,
        position: Int
    ) {
        binding.bean = bean
        // Rebuilt on every bind so that each row's view model matches its current bean.
        binding.viewModel =
            ContractRoommateViewModel(bean)
    }

    override fun getLayoutResId(viewType: Int): Int =
        R.layout.adapter_contract_roommate_info
}
