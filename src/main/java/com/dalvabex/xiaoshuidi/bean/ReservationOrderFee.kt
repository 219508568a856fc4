/*
 * Describes one reservation fee; the amount, flags and order id fall back to zero or false when
 * omitted.
 */
package com.dalvabex.xiaoshuidi.bean

data class ReservationOrderFee(
    var actual_pay_time: String?,
    var booking_money: Double = 0.0,
    var fee_name: String?,
    var is_collection: Boolean = false,
    var order_id: Int = 0,
    var order_no: String?,
    var status: Boolean = false
)
