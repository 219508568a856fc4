/*
 * Carries an order's OrderFee list and a rent utilities amount, both nullable, across an Android
 * Parcel. Each value is written behind an int flag. The fee list also writes its size and then
 * hands each entry to OrderFee's own writeToParcel, and Creator reads the same layout back through
 * OrderFee.CREATOR.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class NewOrderInfo(
    //费用
    var order_fees: List<OrderFee>?,
    //增值服务
    var rent_utilities: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable value is preceded by a presence flag (1 = present, 0 = null)
        val fees = order_fees
        if (fees != null) {
            parcel.writeInt(1)
            // The size goes before the entries so the reader knows how many OrderFee records to
            // consume. An empty list writes flag 1 and size 0 and is read back as an empty list,
            // not null.
            parcel.writeInt(fees.size)
            for (fee in fees) {
                fee.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val utilities = rent_utilities
        if (utilities != null) {
            parcel.writeInt(1)
            parcel.writeDouble(utilities)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<NewOrderInfo> {
        override fun createFromParcel(parcel: Parcel): NewOrderInfo {
            val fees: ArrayList<OrderFee>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                fees = ArrayList(count)
                // Counts down from the written size: a size of 2 reads two OrderFee records and
                // then stops before the utilities flag.
                while (count != 0) {
                    fees.add(OrderFee.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                fees = null
            }
            val utilities = if (parcel.readInt() != 0) parcel.readDouble() else null
            return NewOrderInfo(fees, utilities)
        }

        override fun newArray(size: Int): Array<NewOrderInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewOrderInfo> = Creator()
    }
}
