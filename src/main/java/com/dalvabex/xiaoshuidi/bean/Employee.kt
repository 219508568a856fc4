/*
 * Selectable employee entry; getName2 returns the name as text, or "null" when missing.
 */
package com.dalvabex.xiaoshuidi.bean

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean

data class Employee(
    var employee_id:Int=0,
    var employee_name:String?
):BaseSelectedBean(){
    override fun getName2(): String {
        return "${employee_name}"
    }

}
