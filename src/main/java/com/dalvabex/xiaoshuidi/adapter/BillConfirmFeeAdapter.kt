/*
 * Binds fee-confirmation rows whose received amount becomes editable when the item's can_part flag
 * is set. A text watcher on that field parses each edit as a number and stores it, passed through
 * FormatUtil.getTwoDecimal, in the bean's in_amount. It then reports the bean to the listener
 * given to setActualAmountChangeListener. Watchers are tracked per view, so a reused row drops the
 * watcher of its previous item before it is rebound.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import java.util.WeakHashMap

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.FeeConfirmItem
import com.dalvabex.xiaoshuidi.databinding.AdapterBillConfirmFeeBinding
import com.dalvabex.xiaoshuidi.utils.FormatUtil
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher

// 费用确认
open class BillConfirmFeeAdapter(context: Context) :
    BaseBindingAdapter<FeeConfirmItem, AdapterBillConfirmFeeBinding>(
        context
    ) {

    private var actualAmountChangeListener: ActualAmountChangeListener? = null

    /**
     * Maps each received-amount view to the watcher it currently carries; the weak keys let a view
     * that nothing else references drop out of the map.
     */
    private val receivedWatchers = WeakHashMap<android.view.View, TextWatcher>()

    override fun onBindItem(binding: AdapterBillConfirmFeeBinding, bean: FeeConfirmItem, position: Int) {
        // Removing the old watcher first stops a reused view from writing edits into the bean it
        // showed before, and stops the rebinding below from firing that watcher.
        receivedWatchers.remove(binding.tvReceived)?.let { binding.tvReceived.removeTextChangedListener(it) }
        binding.bean = bean
        // Run now, so any text the layout binds into the field is applied before the new watcher
        // is attached rather than later, where it would reach that watcher.
        binding.executePendingBindings()

        if (bean.can_part) {
            binding.tvReceived.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_edit, 0)
            binding.tvReceived.isEnabled = true
            val watcher = object : SimpleWatcher() {
                override fun afterTextChanged(s: Editable) {
                    LogT.i(" name：" + bean.name + " ，" + " 实收：" + s.toString() + " ")
                    // Text that does not parse, such as an empty field or a lone ".", leaves
                    // in_amount unchanged and sends no callback; "12.5" stores the result for 12.5
                    // and notifies the listener.
                    val amount = s.toString().toDoubleOrNull()
                    if (amount != null) {
                        bean.run {
                            in_amount = FormatUtil.getTwoDecimal(amount)
                        }
                        // The listener is nullable, so edits made before one is set only update
                        // the bean.
                        actualAmountChangeListener?.change(bean)
                    }
                }
            }
            binding.tvReceived.addTextChangedListener(watcher)
            receivedWatchers[binding.tvReceived] = watcher
        } else {
            // Non-editable rows lose the edit icon and the field is disabled; their old watcher
            // was already removed above, so they carry none.
            binding.tvReceived.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvReceived.isEnabled = false
        }
    }

    fun setActualAmountChangeListener(actualAmountChangeListener: ActualAmountChangeListener) {
        this.actualAmountChangeListener = actualAmountChangeListener
    }

    interface ActualAmountChangeListener {
        fun change(item: FeeConfirmItem)
    }

    override fun getHeaderViewLayoutResId(): Int {
        return R.layout.adapter_bill_confirm_fee_header
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.adapter_bill_confirm_fee
    }

}
