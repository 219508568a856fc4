/*
 * Holds payment-cycle settings; getPaymentCycleCodeValue returns the code, or "0" when it is null
 * or empty.
 */
package com.dalvabex.xiaoshuidi.bean

import android.text.TextUtils

data class PaymentCycleConfig(
    var is_natural_month_order: Int = 0,
    var is_payment_cycle: Boolean = false,
    var payment_cycle_code: String?
) {
    fun getPaymentCycleCodeValue(): String {
        return if (TextUtils.isEmpty(payment_cycle_code)) "0" else payment_cycle_code!!
    }
}
