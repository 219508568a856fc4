/*
 * Moves a fee configuration between Android components through a Parcel: a display string, an
 * optional list of FeeItem, and a sort string. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. Each list element is encoded by FeeItem's own writeToParcel and
 * decoded by FeeItem.CREATOR.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class FeeConfig(
    var display: String?,
    var fee_items: List<FeeItem>?,
    var fee_sort: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then item count, then the items themselves
        if (parcel.readInt() != 0) {
            parcel.readInt().let { size ->
                ArrayList<FeeItem>(size).apply {
                    repeat(size) { add(FeeItem.CREATOR.createFromParcel(parcel)) }
                }
            }
        } else {
            null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        val items = fee_items
        if (items != null) {
            // Writing 1 and then the size lets the reader tell a null list (flag 0, nothing else)
            // from an empty one (flag 1, then size 0).
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(fee_sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeConfig> {
        override fun createFromParcel(parcel: Parcel): FeeConfig {
            return FeeConfig(parcel)
        }

        override fun newArray(size: Int): Array<FeeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
