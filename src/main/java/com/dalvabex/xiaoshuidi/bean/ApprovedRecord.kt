/*
 * Holds one approval record and lets Android write it into a Parcel and rebuild it from one.
 * Parcel values are read back by position, not by name, so writeToParcel and
 * CREATOR.createFromParcel must handle the eleven fields in the same order.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class ApprovedRecord(
    var created_at: String?,
    var created_date: String?,
    var created_time: String?,
    var operator: String?,
    var remark: String?,
    var status: String?,
    var status_code: Int = 0,
    var work_approved_id: Int = 0,
    var work_node_name: String?,
    var work_record_id: Int = 0,
    var is_auto: Boolean = false
): Parcelable {

    /**
     * Strings may be written as null; the Int fields default to 0 when not supplied.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeString(created_date)
        parcel.writeString(created_time)
        parcel.writeString(operator)
        parcel.writeString(remark)
        parcel.writeString(status)
        parcel.writeInt(status_code)
        parcel.writeInt(work_approved_id)
        parcel.writeString(work_node_name)
        parcel.writeInt(work_record_id)
        // Parcel has no boolean write here, so true becomes 1 and false 0; on reading, any nonzero
        // value gives true.
        parcel.writeInt(if (is_auto) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR on a Parcelable class, and naming the
     * companion object CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<ApprovedRecord> {
        override fun createFromParcel(parcel: Parcel): ApprovedRecord {
            // Read order must match writeToParcel
            return ApprovedRecord(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ApprovedRecord?> {
            return arrayOfNulls(size)
        }
    }
}
