/*
 * Like FeeConfig, but with an extra leading name and a list that cannot be null, and it can be
 * used as a selectable entry through BaseSelectedBean. Its parcel layout is name, display, item
 * count, items, fee_sort, with no presence flag before the count.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean

data class FeeConfigData(
    override var name: String?,
    var display: String?,
    var fee_items: List<FeeItem>,
    var fee_sort: String?
) : BaseSelectedBean(), Parcelable {

    /**
     * getName2 yields display rather than name.
     */
    override fun getName2(): String? {
        return display
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<FeeItem>(size).apply {
                repeat(size) { add(FeeItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(display)
        // fee_items is non-null, so the count alone is enough; an empty list writes 0 and the
        // reader builds an empty ArrayList.
        parcel.writeInt(fee_items.size)
        for (item in fee_items) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(fee_sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeConfigData> {
        override fun createFromParcel(parcel: Parcel): FeeConfigData {
            return FeeConfigData(parcel)
        }

        override fun newArray(size: Int): Array<FeeConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
