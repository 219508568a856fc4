/*
 * Carries a transitional room's operation details, period and status between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must handle fields in the same order:
 * six strings, then the status encoding.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class TransitionalRoom(
        var operate_time: String?,
        var operate_user_name: String?,
        var reason: String?,
        var room_name: String?,
        var t_end_time: String?,
        var t_start_time: String?,
        //状态
        var transitional_room_status: Int?
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitionalRoom> = Creator()
    }

    class Creator : Parcelable.Creator<TransitionalRoom> {
        override fun createFromParcel(parcel: Parcel): TransitionalRoom {
            return TransitionalRoom(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    // a leading flag marks whether the status value follows
                    if(parcel.readInt()!=0){parcel.readInt()}else{null}
            )
        }

        override fun newArray(size: Int): Array<TransitionalRoom?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operate_time)
        dest.writeString(operate_user_name)
        dest.writeString(reason)
        dest.writeString(room_name)
        dest.writeString(t_end_time)
        dest.writeString(t_start_time)
        // The flag is written while the argument is evaluated, so it comes before the value:
        // status 3 writes 1 then 3, and null writes only 0, which matches the reader.
        dest.writeInt(if(transitional_room_status!=null){
            dest.writeInt(1)
            transitional_room_status!!
        }else{0})
    }
}
