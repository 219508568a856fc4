/*
 * Holds one fee entry's amounts, fee type, cycles, times and edit/delete flags, and moves it
 * through an Android Parcel. writeToParcel and the nested Creator must agree field by field,
 * because the Creator passes each read value positionally into the constructor in the same order
 * the values were written.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The order of these parameters is the read order the Creator relies on, so adding or moving one
 * means changing both writeToParcel and createFromParcel.
 */
class BillIntOutBean(
    var amount: Double = 0.0,
    var compute_method: String? = null,
    var e_type: String? = null,
    var end_time: String? = null,
    var fee_cycle: String? = null,
    var fee_sort: String? = null,
    var fee_sort_name: String? = null,
    var fee_type: Int = 0,
    var fee_type_name: String? = null,
    var flow_type: Int = 0,
    var id: Int = 0,
    var order_cycle: String? = null,
    var real_amount: Double = 0.0,

    /**
     * 原始实收金额
     */
    var original_real_amount: Double = 0.0,
    var remark: String? = null,
    var start_time: String? = null,
    var evic_cycle: String? = null,
    var can_edit: Boolean = false,
    var isEnableDelete: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeString(compute_method)
        dest.writeString(e_type)
        dest.writeString(end_time)
        dest.writeString(fee_cycle)
        dest.writeString(fee_sort)
        dest.writeString(fee_sort_name)
        dest.writeInt(fee_type)
        dest.writeString(fee_type_name)
        dest.writeInt(flow_type)
        dest.writeInt(id)
        dest.writeString(order_cycle)
        // real_amount and original_real_amount are both doubles, so swapping these two writes
        // would raise no error but would exchange their values on read.
        dest.writeDouble(real_amount)
        dest.writeDouble(original_real_amount)
        dest.writeString(remark)
        dest.writeString(start_time)
        dest.writeString(evic_cycle)
        // The booleans go out as the ints 1 or 0, and the Creator maps any nonzero value back to
        // true.
        dest.writeInt(if (can_edit) 1 else 0)
        dest.writeInt(if (isEnableDelete) 1 else 0)
    }

    class Creator : Parcelable.Creator<BillIntOutBean> {
        override fun createFromParcel(`in`: Parcel): BillIntOutBean {
            // The arguments are positional, so each read must match both its parameter and its
            // write; for example, the 8th read is readInt for fee_type, matching
            // writeInt(fee_type).
            return BillIntOutBean(
                `in`.readDouble(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readString(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BillIntOutBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillIntOutBean> = Creator()
    }
}
