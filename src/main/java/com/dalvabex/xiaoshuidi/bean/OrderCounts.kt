/*
 * Holds six monetary totals, each defaulting to 0.0, and passes them between Android components as
 * a Parcelable. writeToParcel writes the six doubles in declaration order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderCounts(
    var deposit_amount: Double = 0.0,
    var discount_amount: Double = 0.0,
    var fees_amount: Double = 0.0,
    var rent_amount: Double = 0.0,
    var rentfree_amount: Double = 0.0,
    var total_amount: Double = 0.0
) : Parcelable {
    /**
     * Arguments map positionally to deposit, discount, fees, rent, rent-free and total, so each
     * readDouble must line up with one writeDouble below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    /**
     * This order must stay identical to the constructor's read order. Doubles carry no field tags,
     * so swapping two lines would silently swap the amounts rather than fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(deposit_amount)
        parcel.writeDouble(discount_amount)
        parcel.writeDouble(fees_amount)
        parcel.writeDouble(rent_amount)
        parcel.writeDouble(rentfree_amount)
        parcel.writeDouble(total_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable machinery can find it, and it delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<OrderCounts> {
        override fun createFromParcel(parcel: Parcel): OrderCounts {
            return OrderCounts(parcel)
        }

        override fun newArray(size: Int): Array<OrderCounts?> {
            return arrayOfNulls(size)
        }
    }

}
