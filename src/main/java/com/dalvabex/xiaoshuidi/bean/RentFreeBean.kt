/*
 * Holds a nullable start and end time as strings and carries them through an Android Parcel,
 * written and read back in one fixed order.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class RentFreeBean(
    val start_time: String?,
    val end_time: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // start_time goes first; createFromParcel reads in this same order, so reordering either
        // side swaps the two values.
        parcel.writeString(start_time)
        parcel.writeString(end_time)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RentFreeBean> = object : Parcelable.Creator<RentFreeBean> {
            override fun createFromParcel(`in`: Parcel): RentFreeBean {
                return RentFreeBean(
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<RentFreeBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
