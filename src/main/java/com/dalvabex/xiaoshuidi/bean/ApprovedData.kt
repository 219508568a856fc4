/*
 * Carries an approval's record list, an optional DataX payload and five integer fields, and moves
 * them through an Android Parcel. writeToParcel and Creator.createFromParcel must keep one field
 * order: records, data, then id, operate_type, related_obj_id, status, work_type. A change to one
 * side needs the same change on the other.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class ApprovedData(
    var approved_record: List<ApprovedRecord>?,
    var data: DataX? = null,
    var id: Int = 0,
    var operate_type: Int = 0,
    var related_obj_id: Int = 0,
    var status: Int = 0,
    var work_type: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 1/0 presence flag
        val list = this.approved_record
        if (list != null) {
            parcel.writeInt(1)
            // The count lets the reader know how many records follow. An empty list writes 1 then
            // 0 and comes back as an empty list, not null.
            parcel.writeInt(list.size)
            for (record in list) {
                record.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(this.id)
        parcel.writeInt(this.operate_type)
        parcel.writeInt(this.related_obj_id)
        parcel.writeInt(this.status)
        parcel.writeInt(this.work_type)
    }

    class Creator : Parcelable.Creator<ApprovedData> {
        override fun createFromParcel(parcel: Parcel): ApprovedData {
            val records: ArrayList<ApprovedRecord>?
            val data: DataX?
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                records = ArrayList<ApprovedRecord>(size)
                var index = 0
                while (index < size) {
                    records.add(ApprovedRecord.CREATOR.createFromParcel(parcel))
                    index++
                }
            } else {
                records = null
            }
            if (parcel.readInt() != 0) {
                data = DataX.CREATOR.createFromParcel(parcel)
            } else {
                data = null
            }
            // Kotlin evaluates arguments left to right, so the five readInt calls take the ints in
            // the order they were written.
            return ApprovedData(records, data, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ApprovedData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApprovedData> = Creator()
    }
}
