/*
 * Holds an approval with makeshift data, records, remark and flag; status and id may be null.
 */
package com.dalvabex.xiaoshuidi.bean

data class ApprovalMakeshiftBean(
    var approved_data: ApprovedDataMakeshift?,
    var approved_records: List<ApprovedRecord>?,
    var approved_remark: String?,
    var can_process: Boolean = false,
    var status: Int?,
    var work_approved_id: Int?
)
