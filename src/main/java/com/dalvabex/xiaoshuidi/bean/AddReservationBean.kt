/*
 * Holds the fields of a new reservation form, with defaults and no behavior. Most text fields
 * start null, and the rental quantity starts as "1". The room source, specific source, state and
 * urgency start at fixed codes.
 */
package com.dalvabex.xiaoshuidi.bean

class AddReservationBean(
    var appointmentDate: String? = null,
    var appointmentTime: String? = null,
    var id: String? = null,
    var checkInTime: String? = null,
    var customerName: String? = null,
    var customerPhone: String? = null,
    var customerType: Int = 0,
    var enterpriseName: String? = null,
    var gender: Int? = null,
    var houseTypeDemand: Int = 0,
    var leaseTerm: Int = 0,
    var lotDemand: String? = null,
    var numberPeople: Int = 0,
    var referral: String? = null,
    var remark: String? = null,
    var rentRange: String? = null,
    var rentalQuantity: String = "1",
    var roomId: Int = 0,
    var roomSource: Int = 2,
    var specificSource: Int = 27,
    var state: Int = 1,
    var urgency: Int = 1
)
