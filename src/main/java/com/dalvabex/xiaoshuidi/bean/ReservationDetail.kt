/*
 * Groups a nullable list of OperationRecord with a nullable ReservationItem; neither has a default
 * value.
 */
package com.dalvabex.xiaoshuidi.bean

data class ReservationDetail(
    var operationRecord: List<OperationRecord>?,
    var workOrderLeadCustomerBasicsOneVo: ReservationItem?
)
