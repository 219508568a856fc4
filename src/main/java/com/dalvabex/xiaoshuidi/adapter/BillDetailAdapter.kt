/*
 * Binds bill detail fee rows, each of which can expand a nested list of its modification records.
 * A row whose record_list has entries gets its own BillModifyRecordAdapter, and a tap on the name
 * toggles the nested list and swaps the arrow icon. A row without records has its arrow, click
 * handler and nested adapter cleared, so a reused view does not keep another row's list. The row
 * named 总计 gets a gray background.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.OrderFee
import com.dalvabex.xiaoshuidi.databinding.AdapterBillDetailBinding

// 账单明细
open class BillDetailAdapter(context: Context) : BaseBindingAdapter<OrderFee, AdapterBillDetailBinding>(
    context
) {

    override fun onBindItem(binding: AdapterBillDetailBinding, bean: OrderFee, position: Int) {
        binding.bean = bean

        // The total row is recognised only by an exact match of its fee name against this fixed
        // string.
        if ("总计" == bean.fee_name) {
            binding.rootView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_F6F6F6))
        }

        if (bean.record_list != null && bean.record_list!!.isNotEmpty()) {
            // A new nested adapter and layout manager are built on every bind, and the adapter is
            // filled from the bean's records through addAll.
            val billModifyRecordAdapter = BillModifyRecordAdapter(mContext)
            billModifyRecordAdapter.items.addAll(bean.record_list!!)
            binding.mRecyclerView.layoutManager = LinearLayoutManager(mContext)
            binding.mRecyclerView.adapter = billModifyRecordAdapter

            // Starts on the collapsed arrow. The click handler decides by the nested list's
            // current visibility, so taps alternate between GONE with the end arrow and VISIBLE
            // with the down arrow.
            binding.ivArrow.setImageResource(R.drawable.icon_end_arrow)
            binding.tvName.setOnClickListener {
                if (binding.mRecyclerView.visibility == View.VISIBLE) {
                    binding.mRecyclerView.visibility = View.GONE
                    binding.ivArrow.setImageResource(R.drawable.icon_end_arrow)
                } else {
                    binding.mRecyclerView.visibility = View.VISIBLE
                    binding.ivArrow.setImageResource(R.drawable.icon_arrow_down)
                }
            }
        } else {
            // Resource 0 leaves the arrow without an image. Removing the click listener keeps a
            // tap from toggling a list that now has no adapter.
            binding.ivArrow.setImageResource(0)
            binding.tvName.setOnClickListener(null)
            binding.mRecyclerView.adapter = null
            binding.mRecyclerView.visibility = View.GONE
        }

    }

    override fun getHeaderViewLayoutResId(): Int {
        return R.layout.adapter_bill_detail_header
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.adapter_bill_detail
    }

}
