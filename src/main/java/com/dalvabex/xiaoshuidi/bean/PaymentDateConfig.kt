/*
 * Holds a payment-date setting and exposes the date text as an integer through a derived property.
 */
package com.dalvabex.xiaoshuidi.bean

import android.text.TextUtils

data class PaymentDateConfig(
    var is_payment_date: Boolean = false,
    var payment_date: String?,
    var payment_date_type: String?,
    var payment_date_type_name: String?,
    var unit: String?,
) {
    val paymentDateValue: Int
        get() {
            // A null or empty date yields 0, and text such as "15" yields 15; non-numeric text
            // throws NumberFormatException.
            return if (TextUtils.isEmpty(payment_date)) 0 else payment_date!!.toInt()
        }
}
