/*
 * Binds each reservation fee row to its layout. For a fee that is not yet collected, a tap on the
 * payment view opens the payment screen for a result. That request carries the order id, the
 * booking amount and the payment methods held in payMethodChoice. The result comes back under the
 * fee screen's REQUEST_CODE_REFRESH code.
 */
package com.dalvabex.xiaoshuidi.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.BaseCodeNameBean
import com.dalvabex.xiaoshuidi.bean.ReservationOrderFee
import com.dalvabex.xiaoshuidi.databinding.AdapterReservationFeeInfoBinding
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation.ReservationFeeInfoActivity
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation.ReservationPaymentActivity

class ReservationFeeInfoAdapter(context: Context):
    BaseBindingAdapter<ReservationOrderFee, AdapterReservationFeeInfoBinding>(context) {

    /**
     * Read only when a row is tapped, so a value set after binding still reaches rows already
     * shown. A null list is passed on as the extra unchanged.
     */
    var payMethodChoice : ArrayList<BaseCodeNameBean>?=null

    override fun onBindItem(
        binding: AdapterReservationFeeInfoBinding,
        bean: ReservationOrderFee,
        position: Int
    ) {
        binding.bean=bean
        if (!bean.is_collection){
            // mContext must be an Activity, because the click casts it to start the screen for a
            // result.
            binding.mTvPayment.setOnClickListener {
                (mContext as Activity).startActivityForResult(Intent(mContext,ReservationPaymentActivity::class.java)
                    .putExtra("order_id",bean.order_id)
                    .putExtra("RESERVATION_AMOUNT",bean.booking_money)
                    .putParcelableArrayListExtra("PAYMENT_METHOD",payMethodChoice)
                    ,ReservationFeeInfoActivity.REQUEST_CODE_REFRESH)
            }
        }
    }

    override fun getHeaderViewLayoutResId()= R.layout.adapter_reservation_fee_info_header
    override fun getLayoutResId(viewType: Int) = R.layout.adapter_reservation_fee_info
}
