/*
 * Bundles two nullable EditFee lists, a nullable int list, two nullable strings and three numbers
 * into a Parcelable. writeToParcel and the Parcel constructor must agree field by field. Each
 * nullable list becomes a 1/0 presence flag followed by a size and its items, while strings and
 * numbers are written directly. CREATOR rebuilds instances from a Parcel.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderData(
    val add_fees: List<EditFee>?,
    val edit_fees: List<EditFee>?,
    val comments: String?,
    val operation_time: String?,
    val pay_status: Int = 0,
    val total_amount: Double = 0.0,
    val user_id: Int = 0,
    val no_fees: List<Int>?
) : Parcelable {
    // Lists are read as: presence flag, size, then the items without per-item markers
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) List(parcel.readInt()) { EditFee.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { EditFee.CREATOR.createFromParcel(parcel) } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.createIntArray()!!.toList() else null
    ) {
    }

    /**
     * The write order is add_fees, edit_fees, comments, operation_time, pay_status, total_amount,
     * user_id, no_fees, mirroring the constructor. Any reordering shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and reads back as an empty list. Null writes only 0 and
        // reads back as null, so the two cases stay distinct.
        if (add_fees != null) {
            parcel.writeInt(1)
            parcel.writeInt(add_fees.size)
            add_fees.forEach {
                // Each EditFee is written inline with no marker, so the reader depends on the size
                // to know how many EditFee.CREATOR calls to make. With two fees the stream is 1,
                // 2, fee, fee.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (edit_fees != null) {
            parcel.writeInt(1)
            parcel.writeInt(edit_fees.size)
            edit_fees.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it as null, so these nullable strings
        // need no separate presence flag.
        parcel.writeString(comments)
        parcel.writeString(operation_time)
        parcel.writeInt(pay_status)
        parcel.writeDouble(total_amount)
        parcel.writeInt(user_id)
        // Writing the size and then each int gives the same layout as writeIntArray, which is what
        // createIntArray reads back after the presence flag.
        if (no_fees != null) {
            parcel.writeInt(1)
            parcel.writeInt(no_fees.size)
            no_fees.forEach {
                parcel.writeInt(it)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            return OrderData(parcel)
        }

        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }
}
