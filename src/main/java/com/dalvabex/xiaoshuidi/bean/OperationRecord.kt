/*
 * Holds the nullable string fields of one record, which tie an operator and remarks to a work
 * order.
 */
package com.dalvabex.xiaoshuidi.bean

data class OperationRecord(

    var assignmentId: String?,

    var createdBy: String?,

    var createdTime: String?,

    var customerBasicsId: String?,

    var id: String?,

    var operatorId: String?,

    var remarks: String?,

    var updatedBy: String?,

    var updatedTime: String?,

    var workOrderId: String?
)
