/*
 * Holds a deduction, order cycle and received rent, amounts as strings.
 */
package com.dalvabex.xiaoshuidi.bean

data class NewRoomSettlement(
        var deduction: String="0",
        //合同周期
        var order_cycle: String?,
        //实收租金
        var receipt_amount: String="0"


)
