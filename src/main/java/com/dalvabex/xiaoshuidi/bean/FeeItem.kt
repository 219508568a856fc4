/*
 * One fee entry, made of a sort string, an integer type and a name, that can be selected through
 * BaseSelectedBean and sent through a Parcel. Fields are written and read in the same order:
 * fee_sort, fee_type, name.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean

data class FeeItem(
    var fee_sort: String?,
    var fee_type: Int = 0,
    override var name: String?
) : BaseSelectedBean(), Parcelable {

    /**
     * Unlike FeeConfigData, the second name here is the same name field.
     */
    override fun getName2(): String? {
        return name;
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fee_sort)
        parcel.writeInt(fee_type)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeItem> {
        override fun createFromParcel(parcel: Parcel): FeeItem {
            return FeeItem(parcel)
        }

        override fun newArray(size: Int): Array<FeeItem?> {
            return arrayOfNulls(size)
        }
    }
}
