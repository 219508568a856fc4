/*
 * Shows the fee details of a room reservation, loaded from one of two endpoints depending on
 * whether a history record id came in the intent. onCreate reads that id, binds the layout and
 * sets up the list. The chosen request's success callback then hands the bean to
 * initReservationInfo, which fills the data-binding views and the adapter. A zero id means the
 * current reservation for roomId, and only that request runs again when a child screen returns
 * RESULT_OK with REQUEST_CODE_REFRESH.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ReservationFeeInfoAdapter
import com.dalvabex.xiaoshuidi.bean.RoomReservationBean
import com.dalvabex.xiaoshuidi.bean.viewmodel.ReservationViewModel
import com.dalvabex.xiaoshuidi.databinding.ActivityReservationFeeInfoBinding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.utils.LogT

import kotlinx.android.synthetic.main.activity_reservation_fee_info.*

class ReservationFeeInfoActivity : BaseTitleActivity() {

    override fun setTitle() = if (reservationId == 0) "费用信息" else "记录明细"

    // Zero selects current-reservation mode; any other value is a history record id and selects
    // the history detail request and the other title.
    private var reservationId = 0

    private lateinit var myAdapter: ReservationFeeInfoAdapter

    private lateinit var mBinding: ActivityReservationFeeInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // Read before super.onCreate so the id is already set if the base class asks for the title
        // during its own setup.
        reservationId = intent.getIntExtra("RESERVATION_HISTORY_RECORD_ID", 0)
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if layoutResView has no data-binding layout.
        mBinding = DataBindingUtil.bind(layoutResView)!!

        mcvTitle.setTitle("费用信息")

        initRecyclerView()

        if (reservationId == 0)
            httpRoomReservationInfo()
        else
            httpRoomReservationHistoryDetail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogT.i("resultCode" + resultCode)
        if (resultCode == Activity.RESULT_OK && REQUEST_CODE_REFRESH == requestCode) {
            httpRoomReservationInfo()
        }
    }

    override fun getLayoutRes() = R.layout.activity_reservation_fee_info

    fun initRecyclerView() {
        myAdapter = ReservationFeeInfoAdapter(mContext)
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.adapter = myAdapter
    }

    fun initReservationInfo(bean: RoomReservationBean) {

        mBinding.bean = bean.detail
        mBinding.includeReservation.bean = bean.detail
        mBinding.includeReservation.viewModel = ReservationViewModel(false, bean.detail)

        if (bean.detail != null) {
            // The adapter holds only the order fee item; clearing first makes a reload replace it
            // instead of adding a second copy.
            myAdapter.items.clear()
            myAdapter.items.add(bean.detail!!.order_fee)
            // The pay method choices are copied once, on the first load that carries them; later
            // loads keep that first list.
            if (myAdapter.payMethodChoice == null && bean.detail!!.meta != null && bean.detail!!.meta!!.pay_method_choice != null)
                myAdapter.payMethodChoice = bean.detail!!.meta!!.pay_method_choice!!
        }
    }

//    ------------------------------请求数据-------------------------------------

    private fun httpRoomReservationInfo() { //预定订单
        MyRetrofitHelper.httpRoomReservationInfo(roomId, object : MyObserver<RoomReservationBean>(mContext) {
            override fun onSuccess(bean: RoomReservationBean) {
                initReservationInfo(bean)
            }
        })
    }

    private fun httpRoomReservationHistoryDetail() { //预定订单
        MyRetrofitHelper.httpRoomReservationHistoryDetail(reservationId, object : MyObserver<RoomReservationBean>(mContext) {
            override fun onSuccess(bean: RoomReservationBean) {
                initReservationInfo(bean)
                // Only history mode relabels this row, and it fills in the order number 300 ms
                // after the bindings are set.
                mcvDeposit.setTitle("定金账单编号")
                mcvDeposit.postDelayed( { mcvDeposit.setText(bean.detail?.order_fee?.order_no) } ,300)
            }
        })
    }

    companion object {

        const val REQUEST_CODE_REFRESH = 1001
    }
}
