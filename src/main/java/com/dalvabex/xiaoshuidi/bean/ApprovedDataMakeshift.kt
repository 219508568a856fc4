/*
 * Plain data holder for one approval entry: every one of its eighteen mutable fields is nullable,
 * so any absent value stays null, and approved_records nests a list of ApprovedRecord.
 */
package com.dalvabex.xiaoshuidi.bean

data class ApprovedDataMakeshift(
    var approval_status: Int?,
    var approval_status_name: String?,
    var approved_records: List<ApprovedRecord>?,
    var contract: String?,
    var created_at: String?,
    var created_by: String?,
    var customer_name: String?,
    var customer_phone: String?,
    var end_time: String?,
    var original_room: String?,
    var remark: String?,
    var start_time: String?,
    var status: Int?,
    var status_color_code: String?,
    var transitional_reason: String?,
    var transitional_room: String?,
    var work_approved_id: Int?,
    var work_type: String?
)
