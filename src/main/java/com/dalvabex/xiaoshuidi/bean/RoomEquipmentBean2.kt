/*
 * Carries one equipment record between Android components through a Parcel. writeToParcel writes
 * all 26 properties in a fixed order, and Creator.createFromParcel reads them back in that same
 * order straight into the constructor arguments. Nothing in the stream labels the values, so the
 * two sequences must stay identical. The nullable action is the only nested object and is preceded
 * by a presence flag.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

class RoomEquipmentBean2(
    var status: String? = null,
    var purchase_time: String? = null,
    var own: Int = 0,
    var status_code: Int = 0,
    var brand: String? = null,
    var rfid: String? = null,
    var manager_name: String? = null,
    var room_position: Int = 0,
    var purchase_price: String? = null,
    var code: String? = null,
    var position_type_name: String? = null,
    var supplier_name: String? = null,
    var position_name: String? = null,
    var room_position_name: String? = null,
    var id: Int = 0,
    var category_name: String? = null,
    var category: Int = 0,
    var after_sales_tel: String? = null,
    var own_name: String? = null,
    var position_type: String? = null,
    var name: String? = null,
    var warranty_time: String? = null,
    var action: ActionBean? = null,
    var supplier: String? = null,
    var position: Int = 0,
    var price: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomEquipmentBean2> = Creator()
    }

    class Creator : Parcelable.Creator<RoomEquipmentBean2> {
        override fun createFromParcel(parcel: Parcel): RoomEquipmentBean2 {
            // Values are matched to constructor parameters purely by position. Adding, removing or
            // moving a field on only one side shifts every later value into the wrong property.
            // The action argument reads the 1/0 flag first and only then calls ActionBean's
            // creator.
            return RoomEquipmentBean2(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ActionBean.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RoomEquipmentBean2?> {
            // Every slot starts null; the caller fills the array.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0
    }

    /**
     * The flags argument is not used. The nested action is always written with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(purchase_time)
        parcel.writeInt(own)
        parcel.writeInt(status_code)
        parcel.writeString(brand)
        parcel.writeString(rfid)
        parcel.writeString(manager_name)
        parcel.writeInt(room_position)
        parcel.writeString(purchase_price)
        parcel.writeString(code)
        parcel.writeString(position_type_name)
        parcel.writeString(supplier_name)
        parcel.writeString(position_name)
        parcel.writeString(room_position_name)
        parcel.writeInt(id)
        parcel.writeString(category_name)
        parcel.writeInt(category)
        parcel.writeString(after_sales_tel)
        parcel.writeString(own_name)
        parcel.writeString(position_type)
        parcel.writeString(name)
        parcel.writeString(warranty_time)
        // A leading 1/0 flag marks whether the optional action follows
        action.let {
            if (it != null) {
                parcel.writeInt(1)
                // The action's fields are written inline with no class name, so the reader must
                // already know to use ActionBean.CREATOR at this exact point.
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        // These last three fields must stay after the action block, matching the order in
        // createFromParcel.
        parcel.writeString(supplier)
        parcel.writeInt(position)
        parcel.writeString(price)
    }

}
