/*
 * Holds a fee name plus received and refund amounts as strings.
 */
package com.dalvabex.xiaoshuidi.bean

data class OldRoomSettlement(
        //费用名称
        var fee_name: String?,
        //实收租金
        var receipt_amount: String="0",
        var refund_amount: String="0"


)
