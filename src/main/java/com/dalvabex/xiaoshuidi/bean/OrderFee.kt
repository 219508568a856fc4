/*
 * Carries a fixed set of amounts, flags, meter readings and time strings between Android
 * components as a Parcelable. writeToParcel writes the fields in one fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. Any field that is added, removed
 * or reordered must therefore change in both places together, or every later value is read from
 * the wrong position. Booleans travel as ints. The nullable record list is preceded by a presence
 * flag and a count. The secondary constructor runs the no-argument constructor first, so the
 * defaults are set, and then overwrites every property.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class OrderFee() : Parcelable {
    var amount = 0.0
    var can_next = false
    var can_part = false
    var can_remind = false
    var discount_value = 0.0
    var fee_name: String = ""
    var fee_sort = ""
    var fee_sort_color: String? = null
    var fee_sort_name: String? = null
    var fee_type = 0
    var flow_type = 0
    var id = 0
    var paid_amount = 0.0
    var raw_amount = 0.0
    var record_list: List<Record>? = null
    var unpaid_amount = 0.0
    var flow_type_name: String? = null
    var discount_sort: String? = null
    var discount_type: String? = null
    var discount_order: String? = null
    var pay_method_f: String? = null

    //水电费字段
    var fee_unit: String? = null
    var unit_price = 0.0
    var pre_meter_current = 0.0
    var pre_meter_time: String? = null
    var meter_current = 0.0
    var meter_time: String? = null

    //分摊
    var start_time: String? = null
    var end_time: String? = null
    var is_share = false
    var roommate_id: String? = null
    var remark: String? = null
    /**
     * Returning 0 means no special contents, such as file descriptors, are flagged for this
     * parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        // Booleans are written as 1 or 0, and the reader turns any non-zero int back into true.
        dest.writeInt(if (can_next) 1 else 0)
        dest.writeInt(if (can_part) 1 else 0)
        dest.writeInt(if (can_remind) 1 else 0)
        dest.writeDouble(discount_value)
        dest.writeString(fee_name)
        dest.writeString(fee_sort)
        dest.writeString(fee_sort_color)
        dest.writeString(fee_sort_name)
        dest.writeInt(fee_type)
        dest.writeInt(flow_type)
        dest.writeInt(id)
        dest.writeDouble(paid_amount)
        dest.writeDouble(raw_amount)
        // The layout keeps null and empty lists distinct: null writes only 0, an empty list writes
        // 1 then 0, and two records write 1, 2, then each record's own fields.
        if (record_list != null) {
            dest.writeInt(1)
            dest.writeInt(record_list!!.size)
            for (record in record_list!!) {
                // Only the record's fields are written, with no class name, so the reader must
                // already know to build a Record at this point.
                record.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeDouble(unpaid_amount)
        dest.writeString(flow_type_name)
        dest.writeString(discount_sort)
        dest.writeString(discount_type)
        dest.writeString(discount_order)
        dest.writeString(pay_method_f)
        dest.writeString(fee_unit)
        dest.writeDouble(unit_price)
        dest.writeDouble(pre_meter_current)
        dest.writeString(pre_meter_time)
        dest.writeDouble(meter_current)
        dest.writeString(meter_time)
        dest.writeString(start_time)
        dest.writeString(end_time)
        dest.writeInt(if (is_share) 1 else 0)
        dest.writeString(roommate_id)
        dest.writeString(remark)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderFee> = Creator()
    }
    class Creator() : Parcelable.Creator<OrderFee> {
        /**
         * Every read below must match the type and position of the corresponding write in
         * writeToParcel.
         */
        override fun createFromParcel(`in`: Parcel): OrderFee {
            return OrderFee().apply {
                amount = `in`.readDouble()
                can_next = `in`.readInt() != 0
                can_part = `in`.readInt() != 0
                can_remind = `in`.readInt() != 0
                discount_value = `in`.readDouble()
                // The !! throws if the parcel holds a null string here. writeToParcel never writes
                // null for these two, because their properties are non-null.
                fee_name = `in`.readString()!!
                fee_sort = `in`.readString()!!
                fee_sort_color = `in`.readString()
                fee_sort_name = `in`.readString()
                fee_type = `in`.readInt()
                flow_type = `in`.readInt()
                id = `in`.readInt()
                paid_amount = `in`.readDouble()
                raw_amount = `in`.readDouble()
                // This mirrors the presence flag: 0 leaves record_list null, and anything else is
                // followed by a count.
                if (`in`.readInt() != 0) {
                    // records are written back to back after their count, without per-item markers
                    var recordCount = `in`.readInt()
                    val records = ArrayList<Record>(recordCount)
                    // The countdown reads exactly recordCount records. A count of 0 produces an
                    // empty list rather than null.
                    while (recordCount != 0) {
                        // Each Record read must consume exactly the bytes its writeToParcel
                        // produced; otherwise unpaid_amount and every later field would be read
                        // misaligned.
                        records.add(parcelableCreator<Record>().createFromParcel(`in`))
                        recordCount--
                    }
                    record_list = records
                } else {
                    record_list = null
                }

                // Reading resumes after the last record, in the same order as the writes that
                // follow the list.
                unpaid_amount = `in`.readDouble()
                flow_type_name = `in`.readString()
                discount_sort = `in`.readString()
                discount_type = `in`.readString()
                discount_order = `in`.readString()
                pay_method_f = `in`.readString()
                fee_unit = `in`.readString()
                unit_price = `in`.readDouble()
                pre_meter_current = `in`.readDouble()
                pre_meter_time = `in`.readString()
                meter_current = `in`.readDouble()
                meter_time = `in`.readString()
                start_time = `in`.readString()
                end_time = `in`.readString()
                is_share = `in`.readInt() != 0
                roommate_id = `in`.readString()
                remark = `in`.readString()
            }


        }
        /**
         * Returns an array of nulls of the requested size, for callers that unparcel arrays of
         * OrderFee.
         */
        override fun newArray(size: Int): Array<OrderFee?> {
            return arrayOfNulls<OrderFee>(size)
        }
    }

    /**
     * The parameters follow the property order. Delegating to this() applies the defaults before
     * each assignment below replaces them, and record_list keeps the same list reference that was
     * passed in.
     */
    constructor(
        amount: Double,
        can_next: Boolean,
        can_part: Boolean,
        can_remind: Boolean,
        discount_value: Double,
        fee_name: String,
        fee_sort: String,
        fee_sort_color: String?,
        fee_sort_name: String?,
        fee_type: Int,
        flow_type: Int,
        id: Int,
        paid_amount: Double,
        raw_amount: Double,
        record_list: List<Record>?,
        unpaid_amount: Double,
        flow_type_name: String?,
        discount_sort: String?,
        discount_type: String?,
        discount_order: String?,
        pay_method_f: String?,
        fee_unit: String?,
        unit_price: Double,
        pre_meter_current: Double,
        pre_meter_time: String?,
        meter_current: Double,
        meter_time: String?,
        start_time: String?,
        end_time: String?,
        is_share: Boolean,
        roommate_id: String?,
        remark: String?
    ) : this() {
        this.amount = amount
        this.can_next = can_next
        this.can_part = can_part
        this.can_remind = can_remind
        this.discount_value = discount_value
        this.fee_name = fee_name
        this.fee_sort = fee_sort
        this.fee_sort_color = fee_sort_color
        this.fee_sort_name = fee_sort_name
        this.fee_type = fee_type
        this.flow_type = flow_type
        this.id = id
        this.paid_amount = paid_amount
        this.raw_amount = raw_amount
        this.record_list = record_list
        this.unpaid_amount = unpaid_amount
        this.flow_type_name = flow_type_name
        this.discount_sort = discount_sort
        this.discount_type = discount_type
        this.discount_order = discount_order
        this.pay_method_f = pay_method_f
        this.fee_unit = fee_unit
        this.unit_price = unit_price
        this.pre_meter_current = pre_meter_current
        this.pre_meter_time = pre_meter_time
        this.meter_current = meter_current
        this.meter_time = meter_time
        this.start_time = start_time
        this.end_time = end_time
        this.is_share = is_share
        this.roommate_id = roommate_id
        this.remark = remark
    }
}
