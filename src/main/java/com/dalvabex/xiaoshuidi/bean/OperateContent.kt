/*
 * An empty Parcelable with no properties. writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so both sides stay in step.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

class OperateContent() : Parcelable {

    // nothing is stored, so the parcel is not read
    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Naming the companion CREATOR makes it the static creator the framework looks up. Each
     * unparcel returns a fresh empty instance.
     */
    companion object CREATOR : Parcelable.Creator<OperateContent> {
        override fun createFromParcel(parcel: Parcel): OperateContent {
            return OperateContent(parcel)
        }

        override fun newArray(size: Int): Array<OperateContent?> {
            return arrayOfNulls(size)
        }
    }


}
