/*
 * Holds one page of reservation results with its counts; every field is nullable, so a missing
 * value stays null rather than zero.
 */
package com.dalvabex.xiaoshuidi.bean

data class ReservationListBean(
    var assigned: Int?,
    var currentCount: Int?,
    var deEnergized: Int?,
    var delay: Int?,
    var delayCount: Int?,
    var invalid: Int?,
    var normalCount: Int?,
    var pageCount: Int?,
    var pageNum: Int?,
    var result: List<ReservationItem>?,
    var shown: Int?,
    var signed: Int?,
    var urgentCount: Int?
)
