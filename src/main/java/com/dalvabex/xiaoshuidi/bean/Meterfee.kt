/*
 * Holds one meter reading record (current and latest readings and times, reading method, energy
 * type fields and a unit price) so it can be passed through an Android Parcel. writeToParcel
 * writes all thirteen properties in constructor order, and Creator.createFromParcel reads them
 * back in that same order straight into the primary constructor. The two sequences have to be
 * edited together.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class Meterfee(
    var id: Int = 0,
    //最新电表读数
    var last_meter_current: Double = 0.0,
    //最新抄表时间
    var last_meter_time: String?,
    //电表读数
    var meter_current: Double = 0.0,
    var meter_device: String?,
    //抄表方式
    var meter_sort: String?,
    //抄表方式名称
    var meter_sort_name: String?,
    //抄表时间
    var meter_time: String?,
    //能耗类型
    var meter_type: String?,
    //能耗名称
    var meter_type_name: String?,
    var meter_type_runit: String?,
    var meter_type_unit: String?,
    //单价
    var unit_price: Double = 0.0


) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable strings go through writeString, which accepts null, so a null time or name comes
     * back as null from readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeDouble(last_meter_current)
        parcel.writeString(last_meter_time)
        parcel.writeDouble(meter_current)
        parcel.writeString(meter_device)
        parcel.writeString(meter_sort)
        parcel.writeString(meter_sort_name)
        parcel.writeString(meter_time)
        parcel.writeString(meter_type)
        parcel.writeString(meter_type_name)
        parcel.writeString(meter_type_runit)
        parcel.writeString(meter_type_unit)
        parcel.writeDouble(unit_price)

    }

    class Creator : Parcelable.Creator<Meterfee> {
        override fun createFromParcel(parcel: Parcel): Meterfee {
            // The arguments are positional, so each read must match the write at the same
            // position. Swapping two reads of the same type, such as meter_sort and
            // meter_sort_name, would silently swap their values.
            return Meterfee(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble()
            )
        }

        /**
         * The framework uses this to size typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Meterfee?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meterfee> = Creator()
    }
}
