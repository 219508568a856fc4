/*
 * Mutable fee record passed through a Parcel. Most fields are boxed with writeValue, which stores
 * a type tag before each value, so the Parcel constructor must call readValue in the same order
 * and cast each result. comments, isIncome and can_edit are never written, so a copy that is read
 * back gets their defaults: an empty string, false and 1.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

class Fees() : Parcelable {

    var comments: String = ""
    var amount: Double = 0.0
    var discount_amount: Double = 0.0 //优惠金额
    var fee_id = 0
    var fee_name: String? = null
    var fee_sort: String? = null
    var fee_type: Int? = null
    var remark: String? = null // 费用备注
    var flow_type: Int? = null
    var isIncome = false
    var paid_amount: Double = 0.0
    var raw_amount: Double = 0.0

    var unpaid_amount: Double = 0.0

    // 0是不可编辑
    var can_edit: Int = 1
    var operate_type: String = ""

    var isEnableDelete = false

    /**
     * Delegating to this() first sets every property to its initializer, which is what keeps the
     * fields that are not parcelled at their defaults.
     */
    constructor(parcel: Parcel) : this() {
        amount = parcel.readValue(Double::class.java.classLoader) as Double
        discount_amount = parcel.readValue(Double::class.java.classLoader) as Double
        fee_id = parcel.readValue(Int::class.java.classLoader) as Int
        fee_name = parcel.readString()
        fee_sort = parcel.readString()
        // fee_type and flow_type may be written as null, and the safe cast keeps a null that
        // readValue returns instead of failing.
        fee_type = parcel.readValue(Int::class.java.classLoader) as? Int
        flow_type = parcel.readValue(Int::class.java.classLoader) as? Int
        paid_amount = parcel.readValue(Double::class.java.classLoader) as Double
        raw_amount = parcel.readValue(Double::class.java.classLoader) as Double
        remark = parcel.readString()
        unpaid_amount = parcel.readValue(Double::class.java.classLoader) as Double
        // readString returns String?, so the elvis turns a null into an empty string for the
        // non-null property.
        operate_type = parcel.readString() ?: ""
        isEnableDelete = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeValue(discount_amount)
        parcel.writeValue(fee_id)
        parcel.writeString(fee_name)
        parcel.writeString(fee_sort)
        parcel.writeValue(fee_type)
        parcel.writeValue(flow_type)
        parcel.writeValue(paid_amount)
        parcel.writeValue(raw_amount)
        parcel.writeString(remark)
        parcel.writeValue(unpaid_amount)
        parcel.writeString(operate_type)
        parcel.writeValue(isEnableDelete)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fees> {
        override fun createFromParcel(parcel: Parcel): Fees {
            return Fees(parcel)
        }

        override fun newArray(size: Int): Array<Fees?> {
            return arrayOfNulls(size)
        }
    }

}
