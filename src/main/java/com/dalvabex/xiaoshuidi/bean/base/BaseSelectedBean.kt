package com.dalvabex.xiaoshuidi.bean.base

import android.os.Parcel
import android.os.Parcelable

/**
 * Base of every bean shown in a single-choice list (MyListDialog, BaseSingleAdapter): a name and
 * a selected flag. Lists show getName2(), which is the name unless a subclass shows another field.
 *
 * The name is not read from JSON here: many subclasses declare a "name" of their own, and Gson
 * refuses a class whose hierarchy holds two fields for one key. A subclass whose JSON carries the
 * name keeps it in its own field and overrides the name accessors.
 *
 * The parcel holds the name, then the selected flag as one byte; subclasses write their own state
 * after this.
 */
open class BaseSelectedBean() : Parcelable {

    @Transient
    private var mName: String? = null

    open var name: String?
        get() = mName
        set(value) {
            mName = value
        }

    var isSelected: Boolean = false

    constructor(name: String?, isSelected: Boolean) : this() {
        this.name = name
        this.isSelected = isSelected
    }

    /**
     * Reads in the order writeToParcel writes: name, then the selected byte.
     */
    protected constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        isSelected = parcel.readByte().toInt() != 0
    }

    /**
     * The text a selection list shows for this bean.
     */
    open fun getName2(): String? {
        return name
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
