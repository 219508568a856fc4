/*
 * Holds one work-order lead as a plain record with no behaviour; several numeric codes sit beside
 * a matching name string, and dates and times stay unparsed strings.
 */
package com.dalvabex.xiaoshuidi.bean

/**
 * Every property is a nullable var, so readers must handle null and fields can change after
 * construction; equals, hashCode and copy cover all of them.
 */
data class WorkOrderLeadVo(
    var allocationState: Int?,
    var allocationStateName: String?,
    var appointmentDate: String?,
    var appointmentTime: String?,
    var checkInTime: String?,
    var createdBy: String?,
    var createdTime: String?,
    var customerBasicsId: String?,
    var enteredByName: String?,
    var follower: String?,
    var followerName: String?,
    var followerUpTimes: Int?,
    var houseTypeDemand: Int?,
    var houseTypeDemandName: String?,
    var id: String?,
    var isDelete: Any?,
    var leaseTerm: Int?,
    var linkname: String?,
    var linkphone: String?,
    var lotDemand: String?,
    var numberPeople: Int?,
    var remark: String?,
    var rentRange: String?,
    var rentalQuantity: Int?,
    var specificSource: Int?,
    var specificSourceName: String?,
    var state: Int?,
    var updatedBy: String?,
    var updatedTime: String?,
    var urgency: Int?,
    var urgencyName: String?,
    var workOrderId: String?,
    var workOrderType: Int?,
    var workOrderTypeName: String?
)
