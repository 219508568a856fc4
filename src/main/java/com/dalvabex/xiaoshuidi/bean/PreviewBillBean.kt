/*
 * Data holder for a bill preview's amounts and timing; the numeric fields default to 0 or false,
 * and the cycle and due-time strings may be null.
 */
package com.dalvabex.xiaoshuidi.bean

data class PreviewBillBean(
    var `deposit_amount`: Double = 0.0,
    var `discount_amount`: Double = 0.0, //优惠金额
    var `fees_amount`: Double = 0.0, //费用金额
    var `id`: Int = 0,
    var `is_ignore`: Boolean = false,
    var `order_cycle`: String?,
    var `ought_pay_time`: String?,
    var `raw_amount`: Double = 0.0, //原费用金额
    var `rent_amount`: Double = 0.0,
    var `rent_utilities`: Double = 0.0,
    var `rentfree_amount`: Double = 0.0, //免租金额
)
