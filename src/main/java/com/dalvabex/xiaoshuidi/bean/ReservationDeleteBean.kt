/*
 * Pairs a customer id with a work order lead id; both are nullable and default to null.
 */
package com.dalvabex.xiaoshuidi.bean

data class ReservationDeleteBean(
    var customerBasicsId: String? = null,
    var workOrderLeadId: String? = null
)
