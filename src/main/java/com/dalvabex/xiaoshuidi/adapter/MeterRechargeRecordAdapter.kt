/*
 * Lists meter recharge records. All rows share one device code that is set from outside, and the
 * status text is coloured by its exact name. The device code is held in a field rather than in
 * each bean. Setting it does not refresh rows already on screen; they change only when they are
 * next bound.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean
import com.dalvabex.xiaoshuidi.databinding.AdapterMeterRechargeRecordBinding

class MeterRechargeRecordAdapter(context: Context) :
    BaseBindingAdapter<MeterRechargeRecordBean, AdapterMeterRechargeRecordBinding>(context) {

    /**
     * 设备编号
     */
    private var deviceCode: String? = null

    /**
     * Does not call notifyDataSetChanged. Call it before the items are shown, or refresh
     * afterwards, or visible rows keep the old code.
     */
    fun setDeviceCodeText(deviceCode: String?) {
        this.deviceCode = deviceCode
    }

    override fun onBindItem(
        binding: AdapterMeterRechargeRecordBinding,
        bean: MeterRechargeRecordBean,
        position: Int
    ) {
        binding.bean = bean
        // Every row shows the same adapter-wide device code. A null code leaves the text empty.
        binding.tvCode.text = this.deviceCode

        // Matches result_name exactly: "充值中" turns orange and "充值成功" turns green. Any other value,
        // including null, falls to gray. Because every branch sets a colour, a recycled row never
        // keeps the colour of the record it showed before.
        when (bean.result_name) {
            "充值中" -> binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.orange_FDAA65
                )
            )
            "充值成功" -> binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.green_61A71F
                )
            )
            else -> binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.gray_4D4D4D
                )
            )
        }
    }

    override fun getLayoutResId(viewType: Int) = R.layout.adapter_meter_recharge_record
}
