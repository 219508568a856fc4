/*
 * Data holder for one payment; the amount defaults to 0.0 and the text fields may be null.
 */
package com.dalvabex.xiaoshuidi.bean

data class Payments(
    var amount: Double = 0.0,
    var pay_method: String?,
    var trade_at: String?,
    var trade_serial_no: String?,
    var transaction_id: String?,
    var username: String?,
)
