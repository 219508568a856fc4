/*
 * Ticket type node whose sub_list nests further types as a tree; getName2 returns type_name.
 */
package com.dalvabex.xiaoshuidi.bean

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean

data class TicketType(
        var sub_list: MutableList<TicketType>?,
        var type_name: String
):BaseSelectedBean(){
    override fun getName2():String{
        return type_name
    }

}
