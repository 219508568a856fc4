/*
 * Holds one operation record (content, name, time, type and related order data) and converts it to
 * and from an Android Parcel. Both directions handle the fields in one fixed order, and the two
 * nested objects are encoded differently, so each reader step must mirror its writer step.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class DataX(
    val operate_content: OperateContent?,
    val operate_name: String?,
    val operate_time: String?,
    val operate_type: String?,
    val order_data: OrderData?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DataX> {
        override fun createFromParcel(parcel: Parcel): DataX {
            return DataX(
                parcel.readParcelable<OperateContent>(DataX::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // presence flag precedes the optional order data
                if (parcel.readInt() != 0) OrderData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<DataX?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable also stores the class name, which readParcelable resolves with the class
        // loader passed in createFromParcel.
        parcel.writeParcelable(operate_content, flags)
        parcel.writeString(operate_name)
        parcel.writeString(operate_time)
        parcel.writeString(operate_type)
        if (order_data != null) {
            parcel.writeInt(1)
            order_data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
