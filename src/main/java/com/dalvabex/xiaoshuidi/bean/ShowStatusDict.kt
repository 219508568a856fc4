/*
 * Parcelable status record: a numeric status with its color, name and type strings, three free
 * content strings and two integer ids.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShowStatusDict(


        val show_status: Int = 0,

        val show_status_color: String?,

        val show_status_name: String?,

        val show_status_type: String?,

        val show_status_type_name: String?,

        var content1: String?, //内容1
        var content2: String?, //内容2
        var content3: String?, //内容3
        var rc_id: Int = 0,     //合同ID
        var ro_id: Int = 0
) : Parcelable
