/*
 * Data holder for one operation record, with its amount, time, operator and name.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Record(
    var comments: String?,
    var in_amount: Double = 0.0,
    var operation_time: String?,
    var operator: String?,
    var record_id: Int = 0,
    var record_name: String?
) : Parcelable
