/*
 * Describes one fee edit (amounts, ids, flow and record types, optional comment) and flattens it
 * into an Android Parcel and back. createFromParcel reads the six fields in exactly the order
 * writeToParcel writes them, so adding or reordering a field needs the same change in both
 * methods.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class EditFee(
    var amount_difference: Double = 0.0,
    var fee_id: Int = 0,
    var flow_type: Int = 0,
    var new_amount: Double = 0.0,
    var record_comments: String?=null,
    var record_type: Int = 0
  ):Parcelable {
    companion object CREATOR : Parcelable.Creator<EditFee> {
        override fun createFromParcel(parcel: Parcel): EditFee {
            return EditFee(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EditFee?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount_difference)
        parcel.writeInt(fee_id)
        parcel.writeInt(flow_type)
        parcel.writeDouble(new_amount)
        // A null comment survives the round trip, since readString gives back null.
        parcel.writeString(record_comments)
        parcel.writeInt(record_type)
    }

    override fun describeContents(): Int {
        return 0
    }

}
