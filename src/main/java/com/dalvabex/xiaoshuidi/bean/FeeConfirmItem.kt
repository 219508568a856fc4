/*
 * Plain holder of fee amounts and flags, with a non-null default for every field.
 */
package com.dalvabex.xiaoshuidi.bean

class FeeConfirmItem {
    var can_part = false
    var can_next = false
    var can_remind = false
    var fee_type = 0
    var id = 0
    var in_amount = 0.0
    var unpaid_amount = 0.0
    var is_balance_processing = 0
    var fee_sort = ""
    var name = ""
}
