/*
 * Mutable pair of a status flag and a day count, defaulting to false and 0.
 */
package com.dalvabex.xiaoshuidi.bean

data class ReservationConfigJavaBean(
    var invalidStatus: Boolean = false,
    var scheduledExpirationDays: Int = 0
)
