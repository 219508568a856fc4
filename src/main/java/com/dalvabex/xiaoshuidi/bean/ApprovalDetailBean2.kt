/*
 * Holds an approval with bill data, records, remark, processing flag, status and nullable id.
 */
package com.dalvabex.xiaoshuidi.bean

data class ApprovalDetailBean2(
    var approved_data: BillDataBean2?,
    var approved_records: List<ApprovedRecord>?,
    var approved_remark: String?,
    var can_process: Boolean = false,
    var status: Int = 0,
    var work_approved_id: Int?
)
