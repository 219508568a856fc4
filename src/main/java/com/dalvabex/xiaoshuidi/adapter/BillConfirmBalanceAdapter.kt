/*
 * Binds balance-handling rows that offer two alternatives, shown as checkable text views: keep
 * reminding (allowed by can_remind) and make up next month (allowed by can_next). The starting
 * checks come from those two flags. Each tap toggles both views. The chosen option is written back
 * into the bean as is_balance_processing, 2 for make-up and 1 otherwise, both at bind time and
 * after every tap.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.FeeConfirmItem
import com.dalvabex.xiaoshuidi.databinding.AdapterBillConfirmBalanceBinding

// 余额处理
open class BillConfirmBalanceAdapter(context: Context) :
    BaseBindingAdapter<FeeConfirmItem, AdapterBillConfirmBalanceBinding>(
        context
    ) {

    override fun onBindItem(binding: AdapterBillConfirmBalanceBinding, bean: FeeConfirmItem, position: Int) {
        binding.bean = bean

        // A remindable item starts with the prompt checked, which then leaves make-up unchecked
        // below even when make-up is allowed.
        if (bean.can_remind) {
            binding.mctvPrompt.isEnabled = true
            binding.mctvPrompt.text = "继续提醒"
            binding.mctvPrompt.isChecked = true
        } else {
            binding.mctvPrompt.isEnabled = false
            binding.mctvPrompt.text = "-- --"
            binding.mctvPrompt.isChecked = false
        }

        if (bean.can_next) {
            binding.mctvMakeUp.isEnabled = true
            binding.mctvMakeUp.text = "下月补缴"
            // Make-up is pre-checked only when reminding is unavailable: can_remind false with
            // can_next true checks make-up, and both true checks the prompt.
            binding.mctvMakeUp.isChecked = !binding.mctvPrompt.isChecked
        } else {
            binding.mctvMakeUp.isEnabled = false
            binding.mctvMakeUp.text = "-- --"
            binding.mctvMakeUp.isChecked = false
        }

        // Derived from the final make-up state, so a row with neither option allowed still gets 1.
        bean.run {
            is_balance_processing = if (binding.mctvMakeUp.isChecked) 2 else 1
        }

        binding.mctvMakeUp.setOnClickListener {
            // Either tap flips both boxes (a prompt tap only where make-up is allowed), so a pair
            // with exactly one checked keeps exactly one checked.
            binding.mctvMakeUp.isChecked = !binding.mctvMakeUp.isChecked
            binding.mctvPrompt.isChecked = !binding.mctvPrompt.isChecked

            bean.run {
                is_balance_processing = if (binding.mctvMakeUp.isChecked) 2 else 1
            }
        }
        binding.mctvPrompt.setOnClickListener {
            // Without can_next the make-up view is disabled and unchecked, so returning here keeps
            // the prompt as bound and is_balance_processing at 1.
            if (!bean.can_next) return@setOnClickListener
            binding.mctvMakeUp.isChecked = !binding.mctvMakeUp.isChecked
            binding.mctvPrompt.isChecked = !binding.mctvPrompt.isChecked

            bean.run {
                is_balance_processing = if (binding.mctvMakeUp.isChecked) 2 else 1
            }
        }
    }

    override fun getHeaderViewLayoutResId(): Int {
        return R.layout.adapter_bill_confirm_balance_header
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.adapter_bill_confirm_balance
    }

}
