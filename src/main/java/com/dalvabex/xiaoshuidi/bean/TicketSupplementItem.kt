/*
 * Data holder with nested Children entries; getName2 returns name as text, giving "null" when name
 * is null.
 */
package com.dalvabex.xiaoshuidi.bean

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean

data class TicketSupplementItem(
        var childrens: MutableList<Children>?,
        override var name: String?
):BaseSelectedBean(){
    override fun getName2():String{
        return name+""
    }

}
