/*
 * Carries four integer action flags as a Parcelable. They are written and read as plain ints in
 * one fixed order: lost, scrap, deployment, service. Any int value survives the round trip, not
 * only 0 or 1.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

class ActionBean(

		var can_lost: Int = 0,
		var can_scrap: Int = 0,
		var can_deployment : Int = 0, // 部署
		var can_service : Int = 0 // 维修

): Parcelable {
		constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt()
		) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(can_lost)
			parcel.writeInt(can_scrap)
			parcel.writeInt(can_deployment)
			parcel.writeInt(can_service)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<ActionBean> {
			override fun createFromParcel(parcel: Parcel): ActionBean {
				return ActionBean(parcel)
			}

			override fun newArray(size: Int): Array<ActionBean?> {
				return arrayOfNulls(size)
			}
		}
	}
