/*
 * Carries a payment method's code and the name inherited from BaseSelectedBean between Android
 * components by writing both to a Parcel and reading them back in the same order.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable
import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean

class PayMethodChoice(var code: String = "") : BaseSelectedBean(), Parcelable {
    /**
     * Reads must follow writeToParcel's order, code then name, or the fields swap.
     */
    constructor(parcel: Parcel) : this() {
        // The non-null assertion holds because writeToParcel always writes the non-null code.
        code = parcel.readString()!!
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayMethodChoice> {
        override fun createFromParcel(parcel: Parcel): PayMethodChoice = PayMethodChoice(parcel)

        override fun newArray(size: Int): Array<PayMethodChoice?> = arrayOfNulls(size)
    }


}
