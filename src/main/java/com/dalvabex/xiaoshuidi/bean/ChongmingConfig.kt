/*
 * Carries five boolean flags and makes them Parcelable. writeToParcel stores each flag as an int,
 * 1 for true and 0 for false. The Parcel constructor reads the five ints back in the same order,
 * and any nonzero int becomes true.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

//{"is_acceptance_no":false,"is_habitancy_type":false,"is_renter_address":false,"is_renter_email":false
// ,"is_renter_postcodes":false}
data class ChongmingConfig(
    var is_acceptance_no: Boolean = false,
    var is_habitancy_type: Boolean = false,
    var is_renter_address: Boolean = false,
    var is_renter_email: Boolean = false,
    var is_renter_postcodes: Boolean = false
): Parcelable {
    /**
     * The reads must follow the write order in writeToParcel exactly; swapping two writes would
     * silently assign values to the wrong flags.
     */
    constructor(source: Parcel) : this(
        0 != source.readInt(),
        0 != source.readInt(),
        0 != source.readInt(),
        0 != source.readInt(),
        0 != source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (is_acceptance_no) 1 else 0))
        writeInt((if (is_habitancy_type) 1 else 0))
        writeInt((if (is_renter_address) 1 else 0))
        writeInt((if (is_renter_email) 1 else 0))
        writeInt((if (is_renter_postcodes) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChongmingConfig> = object : Parcelable.Creator<ChongmingConfig> {
            override fun createFromParcel(source: Parcel): ChongmingConfig = ChongmingConfig(source)
            override fun newArray(size: Int): Array<ChongmingConfig?> = arrayOfNulls(size)
        }

    }
}
