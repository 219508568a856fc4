/*
 * Carries a reservation preview's customer details and its list of work order leads.
 */
package com.dalvabex.xiaoshuidi.bean

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class ReservationPreviewBean(
    var customerName: String?= null,
    var customerPhone: String?= null,
    var customerType: Int = 0,
    var customerTypeName: String? = null,
    var enterpriseName: String? = null,
    var entriesNumber: String? = null,
    var gender: Int = 1,
    var genderName: String? = null,
    var id: String? = null,
    var workOrderLeadVoList: List<WorkOrderLeadVo>? = null
)
