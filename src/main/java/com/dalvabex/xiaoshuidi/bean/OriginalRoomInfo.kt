/*
 * Data class holding four nullable, mutable strings, with generated equals, hashCode, copy and
 * toString.
 */
package com.dalvabex.xiaoshuidi.bean

data class OriginalRoomInfo(var customer_name : String?,var customer_phone:String?,var room_contract_number:String?,var room_name:String?) {
}
