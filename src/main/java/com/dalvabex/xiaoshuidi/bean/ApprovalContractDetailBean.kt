/*
 * Holds one approval's contract data, approval records, remark, processing flag, status and id.
 */
package com.dalvabex.xiaoshuidi.bean

data class ApprovalContractDetailBean(
    var approved_data: ContractInfoBean.ContractBean?,
    var approved_records: List<ApprovedRecord>?,
    var approved_remark: String?,
    var can_process: Boolean = false,
    var status: Int = 0,
    var work_approved_id: Int = 0
)
