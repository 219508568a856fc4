/*
 * Holds a record's allowed actions and its status, and lets it pass between Android components as
 * a Parcelable. writeToParcel writes the five flags as ints, 1 or 0, and then the three strings.
 * The Parcel constructor reads them back in that same order, so the two lists must change
 * together.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

data class ActionAndStatusDict(

		var can_delete: Boolean = false,
		var can_edit: Boolean = false,
		var can_evic: Boolean = false,
		var can_roommate_edit_eviction: Boolean = false,
		var can_roommate_noeviction: Boolean = false,
		var evictionorder_id: String?,
		var status: String?,
		var status_color_code: String?

): Parcelable {
	/**
	 * Any nonzero int reads back as true. The strings may come back null, which the nullable
	 * fields accept.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (can_delete) 1 else 0)
		parcel.writeInt(if (can_edit) 1 else 0)
		parcel.writeInt(if (can_evic) 1 else 0)
		parcel.writeInt(if (can_roommate_edit_eviction) 1 else 0)
		parcel.writeInt(if (can_roommate_noeviction) 1 else 0)
		parcel.writeString(evictionorder_id)
		parcel.writeString(status)
		parcel.writeString(status_color_code)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ActionAndStatusDict> {
		override fun createFromParcel(parcel: Parcel): ActionAndStatusDict {
			return ActionAndStatusDict(parcel)
		}

		override fun newArray(size: Int): Array<ActionAndStatusDict?> {
			return arrayOfNulls(size)
		}
	}
}
