/*
 * Lists ApprovedRecord entries for a contract. Each row is bound both to the raw bean and to a
 * ContractApprovalViewModel built from the adapter's context and that bean. The layout draws
 * derived values from the view model.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ApprovedRecord
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractApprovalViewModel
import com.dalvabex.xiaoshuidi.databinding.AdapterContractApprovalInfoBinding

class ContractApprovalAdapter(context: Context) :
    BaseBindingAdapter<ApprovedRecord, AdapterContractApprovalInfoBinding>(context) {

    var roomOwnerIdNumber: String? = null

    override fun onBindItem(
        binding: AdapterContractApprovalInfoBinding,
        bean: ApprovedRecord,
        position: Int
    ) {
        binding.bean = bean
        // A new view model is created on every bind, so it never carries state from a recycled
        // row.
        binding.viewModel = ContractApprovalViewModel(mContext, bean)
    }

    override fun getLayoutResId(viewType: Int): Int =
        R.layout.adapter_contract_approval_info


}
