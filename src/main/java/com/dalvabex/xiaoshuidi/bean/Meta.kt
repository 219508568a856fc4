/*
 * Carries fee settings and payment method choices across an Android Parcel. Each list is written
 * as a flag (1 present, 0 null), then its size and items, and createFromParcel reads the same
 * fields in that order, so the two sides must change together.
 */
package com.dalvabex.xiaoshuidi.bean

import android.os.Parcel
import android.os.Parcelable

class Meta(
    /**
     * 获取费用配置List
     */
    var fee_config: List<FeeConfig>? = null,

    /**
     * 主要是获取支付方式的数据源
     */
    var pay_method_choice: ArrayList<BaseCodeNameBean>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fee_config?.let {
            // A null list writes only 0, so the reader skips the size, while an empty list writes
            // 1 and size 0.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                // Items are written without class info, so the reader uses FeeConfig.CREATOR
                // directly.
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        pay_method_choice?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                parcel.writeParcelable(item, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            var feeConfig: ArrayList<FeeConfig>? = null
            val hasMyFeeList = parcel.readInt()
            if (hasMyFeeList != 0) {
                val size = parcel.readInt()
                feeConfig = ArrayList(size)
                for (i in 0 until size) {
                    FeeConfig.CREATOR.createFromParcel(parcel).let {
                        feeConfig.add(it)
                    }
                }
            }
            //表示list集合不为空
            var payMethodChoice: ArrayList<BaseCodeNameBean>? = null
            val hasMyPayList = parcel.readInt()
            if (hasMyPayList != 0) {
                val size = parcel.readInt()
                payMethodChoice = ArrayList(size)
                for (i in 0 until size) {
                    // This reads the class info that writeParcelable stored; the !! throws if an
                    // item reads back as null.
                    payMethodChoice.add(parcel.readParcelable(Meta::class.java.classLoader)!!)
                }
            }
            return Meta(feeConfig, payMethodChoice)
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }

}
