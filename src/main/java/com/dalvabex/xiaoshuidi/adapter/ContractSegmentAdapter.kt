/*
 * Lists a contract's SegmentsBean entries. Each row is bound to the bean and to a
 * SegmentContractViewModel that also receives the context and the row position. Whatever the view
 * model derives from the position follows the adapter's ordering.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel
import com.dalvabex.xiaoshuidi.databinding.AdapterContractSegmentInfoBinding

class ContractSegmentAdapter(context: Context) :
    BaseBindingAdapter<ContractInfoBean.ContractBean.SegmentsBean, AdapterContractSegmentInfoBinding>(
        context
    ) {

    override fun onBindItem(
        binding: AdapterContractSegmentInfoBinding,
        bean: ContractInfoBean.ContractBean.SegmentsBean,
        position: Int
    ) {
        binding.bean = bean
        // The position passed here is the binding position the base class supplies, so reordering
        // the list changes what each row receives.
        binding.viewModel =
            SegmentContractViewModel(
                mContext,
                position,
                bean
            )
    }

    override fun getLayoutResId(viewType: Int): Int =
        R.layout.adapter_contract_segment_info
}
