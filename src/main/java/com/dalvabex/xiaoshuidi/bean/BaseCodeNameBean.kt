/*
 * Carries a selectable name/code pair that can travel through an Android Parcel, writing name then
 * code; the code string also yields an integer view.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable
import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean

open class BaseCodeNameBean(override var name: String? = "", var code: String? = "") : BaseSelectedBean(), Parcelable {

    /**
     * A null or non-numeric code gives 0: "7" gives 7, "7a" gives 0.
     */
    val codeInt: Int
        get() = code?.toIntOrNull() ?: 0

    override fun getName2(): String? {
        return name
    }

    constructor(name: String, isSelected: Boolean) : this() {
        this.name = name
        this.isSelected = isSelected
    }

    /**
     * Reads in the same order writeToParcel writes; the selection state is not parceled.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        code = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Always rebuilds a plain BaseCodeNameBean.
     */
    companion object CREATOR : Parcelable.Creator<BaseCodeNameBean> {
        override fun createFromParcel(parcel: Parcel): BaseCodeNameBean {
            return BaseCodeNameBean(parcel)
        }

        override fun newArray(size: Int): Array<BaseCodeNameBean?> {
            return arrayOfNulls(size)
        }
    }
}
