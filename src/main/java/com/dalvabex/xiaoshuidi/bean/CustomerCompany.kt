/*
 * Holds one customer company's details as a selectable item that can travel through a Parcel.
 * writeToParcel writes the thirteen strings and the int id in constructor parameter order. The
 * Parcel constructor reads them back in that same order, so the two lists must change together.
 * CREATOR lets Android rebuild instances from a Parcel, and getName2 supplies the company name as
 * the display name.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

import com.dalvabex.xiaoshuidi.bean.base.BaseSelectedBean

data class CustomerCompany(
    var address: String?,
    var agent: String?,
    var agent_phone: String?,
    var apartment_name: String?,
    var bank: String?,
    var bank_area: String?,
    var business_licence: String?,
    var company_name: String?,
    var created_at: String?,
    var credit_card: String?,
    var id: Int = 0,
    var leader: String?,
    var leader_phone: String?,
    var room_num: String?
) : BaseSelectedBean() , Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(address)
        writeString(agent)
        writeString(agent_phone)
        writeString(apartment_name)
        writeString(bank)
        writeString(bank_area)
        writeString(business_licence)
        writeString(company_name)
        writeString(created_at)
        writeString(credit_card)
        // The id is written eleventh, between credit_card and leader, which matches the position
        // of the single readInt in the Parcel constructor.
        writeInt(id)
        writeString(leader)
        writeString(leader_phone)
        writeString(room_num)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerCompany> = object : Parcelable.Creator<CustomerCompany> {
            override fun createFromParcel(source: Parcel): CustomerCompany = CustomerCompany(source)
            override fun newArray(size: Int): Array<CustomerCompany?> = arrayOfNulls(size)
        }

    }

    override fun getName2(): String? {
        // The template yields the text "null" when company_name is null, so this never actually
        // returns null despite the nullable return type.
        return "$company_name"
    }


}
