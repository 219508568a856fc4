/*
 * Binds preview bill rows and their header for a list that has an optional ignore mode, switched
 * on through setShowIgnore. With the flag set, the header shows its ignore view. Each row then
 * shows a checkbox that mirrors the bean's is_ignore, plus an ignore label that is visible only
 * for ignored rows.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.PreviewBillBean
import com.dalvabex.xiaoshuidi.databinding.AdapterApprovalPreviewBillBinding
import com.dalvabex.xiaoshuidi.databinding.AdapterApprovalPreviewBillHeaderBinding

// 预览账单列表
open class ApprovalPreviewBillAdapter(context: Context) :
    BaseBindingAdapter<PreviewBillBean, AdapterApprovalPreviewBillBinding>(
        context
    ) {

    /**
     * Read on every bind and never pushed to the list, so a change only reaches the header and
     * rows bound after it is set.
     */
    private var isShowIgnore = false

    fun setShowIgnore(isShowIgnore: Boolean) {
        this.isShowIgnore = isShowIgnore
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is HeaderViewHolder) {
            // The header holder's view is bound here through DataBindingUtil because onBindItem
            // only receives row bindings; the !! throws if the header layout yields no binding.
            val headerBinding = DataBindingUtil.bind<AdapterApprovalPreviewBillHeaderBinding>(holder.itemView)!!
            if (isShowIgnore) {
                headerBinding.viewIgnore.visibility = View.VISIBLE
            }
        }
    }

    override fun onBindItem(binding: AdapterApprovalPreviewBillBinding, bean: PreviewBillBean, position: Int) {
        binding.bean = bean
        // With the flag on, the checkbox and label both follow is_ignore: true gives a checked box
        // and a visible label, false gives an unchecked box and a gone label.
        isShowIgnore.let {
            if (it) {
                binding.checkBox.visibility = View.VISIBLE
                binding.checkBox.isChecked = bean.is_ignore
                if (bean.is_ignore) {
                    binding.tvIgnore.visibility = View.VISIBLE
                } else {
                    binding.tvIgnore.visibility = View.GONE
                }
            }
        }
    }

    override fun getHeaderViewLayoutResId(): Int {
        return R.layout.adapter_approval_preview_bill_header
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.adapter_approval_preview_bill
    }

}
