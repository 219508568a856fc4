/*
 * Bundles bill data, meta and a message; status defaults to false.
 */
package com.dalvabex.xiaoshuidi.bean

data class BillDetailBean2(
    var data: BillDataBean2?,
    var meta: Meta?,
    var msg: String?,
    var status: Boolean = false
)
