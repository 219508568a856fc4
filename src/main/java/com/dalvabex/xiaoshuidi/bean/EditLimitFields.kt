/*
 * Bundles per-contract permission flags and contract facts (type, sort, deposit, start time,
 * overdue state) and moves them through an Android Parcel. The reader takes fifteen values in the
 * writer's order. Only can_apply_transitional_room is nullable, so only it carries a presence
 * flag, and deposit is the one double among the ints.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class EditLimitFields(
    var add_custom_order:Int=0,
    var add_meter_order:Int=0,
    var can_apply_transitional_room:Int?,
    var can_change_room:Int=0,
    var can_delete: Int = 0,
    var can_edit: Int = 0,
    var can_evict: Int = 0,
    var can_renew: Int = 0,
    var contract_sort: Int = 0,
    var contract_type: Int = 0,
    var deposit: Double = 0.0,
    var has_order_overdue: Int = 0,
    var is_record: Int = 0,
    var is_revoke_record: Int = 0,
    var start_time: Int = 0) :Parcelable{
    companion object CREATOR : Parcelable.Creator<EditLimitFields> {
        override fun createFromParcel(parcel: Parcel): EditLimitFields {
            return EditLimitFields(
                parcel.readInt(),
                parcel.readInt(),
                // presence flag precedes the optional value
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EditLimitFields?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(add_custom_order)
        parcel.writeInt(add_meter_order)
        // The order here must match createFromParcel: null writes just 0, while 5 writes 1 then 5,
        // so the reader takes one or two ints at this spot.
        if(can_apply_transitional_room!=null){
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            parcel.writeInt(can_apply_transitional_room!!)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeInt(can_change_room)
        parcel.writeInt(can_delete)
        parcel.writeInt(can_edit)
        parcel.writeInt(can_evict)
        parcel.writeInt(can_renew)
        parcel.writeInt(contract_sort)

        parcel.writeInt(contract_type)
        parcel.writeDouble(deposit)
        parcel.writeInt(has_order_overdue)
        parcel.writeInt(is_record)
        parcel.writeInt(is_revoke_record)
        parcel.writeInt(start_time)
    }

}
