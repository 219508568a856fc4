/*
 * Groups a reservation's detail and room with its customer, choice and signer lists; every
 * property is nullable and has no default.
 */
package com.dalvabex.xiaoshuidi.bean

data class RoomReservationBean(
    var customer_company_list: List<CustomerCompany>?,
    var customer_idtype_choices: List<BaseCodeNameBean>?,
    var customer_type_choices: List<BaseCodeNameBean>?,
    var detail: RoomReservationDetailBean?,
    var room: Room?,
    var signer_list: List<Signer>?,
)
