/*
 * Holds one room reservation's details: date fields kept as strings, customer, company and
 * salesman data, a preview URL, and nested fee, payment and meta objects. As a data class it gets
 * value-based equals, hashCode, toString and copy from these constructor properties.
 */
package com.dalvabex.xiaoshuidi.bean

/**
 * Only salesman_id, company_id and id (default 0) and can_preview (default false) may be omitted;
 * every other field is nullable without a default, so callers must pass it, null included.
 */
data class RoomReservationDetailBean(
        var booking_time:String?,
        var check_out_date:String?,
        var expire_date:String?,
        var salesman_name:String?,
        var salesman_id:Int=0,
        var business_licence:String?,
        var can_preview:Boolean=false,
        var company_bank:String?,
        var company_bank_area:String?,
        var company_credit_card:String?,
        var company_id:Int=0,
        var company_name:String?,
        var customer_idnumber:String?,
        var customer_idtype:String?,
        var customer_idtype_name:String?,
        var customer_name:String?,
        var customer_phone:String?,
        var customer_type:String?,
        var customer_type_name:String?,
        var id:Int=0,
        var leader:String?,
        var leader_phone:String?,
        var meta: MetaPayment?,
        var order_fee: ReservationOrderFee?,
        var pay_duedate:String?,
        var payments: Payments?,
        var remark:String?,
        var room_name:String?,
        var telephone:String?,
        var view_url:String?
)
