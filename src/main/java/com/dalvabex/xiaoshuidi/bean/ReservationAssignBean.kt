/*
 * Mutable reservation assignment record; every field has a default, so it can be built with no
 * arguments.
 */
package com.dalvabex.xiaoshuidi.bean

data class ReservationAssignBean(
    var allocationState: Int = 0,
    var customerBasicsId: String? = null,
    var customerName: String? = null,
    var customerPhone: String? = null,
    var follower: Int = 0,
    var id: String? = null,
    var workOrderId: String? = null,
    var remark: String? = null
)
