package com.dalvabex.xiaoshuidi.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 室友
 */
@Parcelize
data class Roommate(

        var action_and_status_dict: ActionAndStatusDict?,

        var relation: String?,

        var roommate_comment: String?,

        var roommate_id: Int = 0,

        var roommate_idnumber: String?,

        var roommate_idpictures: String?,

        var roommate_idtype: String?,

        var roommate_idtype_name: String?,

        var roommate_name: String?,

        var roommate_phone: String?
) : Parcelable
