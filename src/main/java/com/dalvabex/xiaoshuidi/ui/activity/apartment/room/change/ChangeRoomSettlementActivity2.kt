/*
 * Builds a change-room settlement screen for one contract. httpChangeRoomInfo loads settlement
 * data for the contract and a change date, binds the first response once, stores each response in
 * mBean, rebuilds the receive and refund fee lists from it and recomputes the total. Picking a
 * date reloads that data, and the room picker's result supplies the new room. Submit validates the
 * inputs, packs the settlement into a ChangeRoomSettlementBean, rewrites mBean's contract dates
 * and opens the contract screen; an OK result from that screen closes this one.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room.change

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.application.MyApp
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean
import com.dalvabex.xiaoshuidi.bean.ChangeRoomSettlementBean
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean
import com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel
import com.dalvabex.xiaoshuidi.databinding.ActivityChangeRoomSettlement2Binding
import com.dalvabex.xiaoshuidi.helper.SPHelper
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseFeeListActivity
import com.dalvabex.xiaoshuidi.ui.activity.contract.ZukeHetongActivity
import com.dalvabex.xiaoshuidi.utils.FormatUtil
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.utils.ViewUtil
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil
import kotlinx.android.synthetic.main.activity_change_room_settlement2.*

/**
 * 包含入账和退账
 * 账单周期为合同 或者 变更日期以后
 */
class ChangeRoomSettlementActivity2 : BaseFeeListActivity() {
    lateinit var mBinding: ActivityChangeRoomSettlement2Binding
    // 0 means no new room is chosen yet; checkParams blocks submit until the REQUEST_CODE result
    // sets it from "room_id".
    private var newRoomId = 0
    // Flipped by each tap on ll_ignore_record, and the new value is mirrored into
    // rb_ignore_record.
    private var isIgnoreRecord = false

    override fun getLayoutRes(): Int {
        return R.layout.activity_change_room_settlement2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.bind(getLayoutResView())!!
        mct_change_room_date.text = CalendarUtil.today()
        // The first load sends an empty date, while later loads send the date picked in the
        // dialog.
        httpChangeRoomInfo("")

        LogT.i("SPHelper.getUserId(mContext):" + SPHelper.getUserId(mContext))
    }

    override fun setTitle(): String {
        return "换房结算"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The new room's label is shown as the apartment name followed by the room name.
            if (requestCode === REQUEST_CODE) { // 新房间
                data?.let {
                    newRoomId = it.getIntExtra("room_id", 0)
                    roomName = it.getStringExtra("ROOM_NAME")
                    apartmentName = it.getStringExtra("apartment_name")
                    mcv_new_room.text = apartmentName + roomName
                    LogT.i("newRoomId:$newRoomId, roomName:$roomName")
                }
            } else if (requestCode === REQUEST_CODE_CREATE){
                finish()
            }
        }
    }

    override fun calculateTotal() {
        super.calculateTotal()
        val text = tvTip.text
        // Replaces the last character of the tip built by the base class, such as its closing
        // bracket, with a note that settlement fees carry over to the new room's bill, then closes
        // the bracket again; the tip must be non-empty, since subSequence(0, -1) throws.
        tvTip.text = text.subSequence(0, tvTip.text.length - 1)
                .toString() + "，结算费用结转到新房间账单）"
    }

    private fun httpChangeRoomInfo(date: String) {
        MyRetrofitHelper.httpChangeRoomInfo(contractId, date, object : MyObserver<ChangeRoomInfoBean>(mContext) {
            override fun onSuccess(bean: ChangeRoomInfoBean) {
                mBinding.let {
                    // Bean and view model are assigned only while the binding has none, so date
                    // reloads refresh the lists and total but keep the first response in the bound
                    // header.
                    it.bean ?: let {
                        // 只初始化一次
                        mBinding.bean = bean
                        mBinding.viewModel = ChangeRoomSettlementViewModel(mContext, bean, apartmentId)
                    }

                }

                // mBean is replaced on every response, so the reason menu and submit use the data
                // for the latest chosen date.
                mBean = bean
                initRecyclerViewReceive(bean.eviction_infos.ins, bean.contract.start_time, bean.contract.end_time)
                initRecyclerViewRefund(bean.eviction_infos.outs, bean.contract.start_time, bean.contract.end_time)
                // Runs after both lists are rebuilt, so the total and the rewritten tip reflect
                // the new response.
                calculateTotal()
            }
        })
    }

    override fun httpUploadPhotoSuccessCallback(bean: UploadPhotoBean?) {}

    override fun httpSurrenderOfTenancyInfoCallback(bean: ChangeRoomInfoBean?) {}

    private var mDatePickerDialog: DatePickerDialog? = null
    private fun showDatePickerDialog() {
        // The dialog is built once and reused; it opens on today, and its minimum date is the
        // contract start read from mBean at build time, not updated by later reloads.
        if (mDatePickerDialog == null) {
            val ymd = CalendarUtil.getYmd(CalendarUtil.today())
            mDatePickerDialog = DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, DatePickerDialog.OnDateSetListener { _, i, i1, i2 ->
                val date = CalendarUtil.getdate(i, i1, i2)
                mct_change_room_date.text = date
                // Each picked date becomes the field's text and triggers a reload of the
                // settlement data for that date.
                httpChangeRoomInfo(date)
            }, ymd[0], ymd[1], ymd[2]).apply {
                datePicker.minDate = CalendarUtil.getTime(mBean.contract.start_time)
                window!!.setBackgroundDrawable(ColorDrawable(0))
            }
        }
        if (mDatePickerDialog != null) {
            mDatePickerDialog!!.show()
        }
    }

    override fun checkParams(): Boolean {
        if (TextUtils.isEmpty(mcv_change_room_type.text)) {
            showToast("请选择换房类型")
            return false
        }
        if (newRoomId == 0) {
            showToast("请选择新房间")
            return false
        }
        if(reasonId == 0){
            showToast("请选择换房原因")
            return false
        }
        // The checks run in order (type, room, reason, loaded data, fee periods), and the first
        // failure shows its toast and returns false.
        if (mBean == null || mAdapterReceive == null || mAdapterRefund == null) {
            showToast("网络异常，请稍后重试")
            return false
        }

        // Every fee item in both lists needs both a start and an end time; the toast names the
        // e_type of the first item that lacks one.
        for (item in mAdapterReceive.items) {
            val checked = TextUtils.isEmpty(item.start_time) || TextUtils.isEmpty(item.end_time)
            if (checked) {
                showToast("请选择" + item.e_type + "周期")
                return false
            }
        }

        for (item in mAdapterRefund.items) {
            val checked = TextUtils.isEmpty(item.start_time) || TextUtils.isEmpty(item.end_time)
            if (checked) {
                showToast("请选择" + item.e_type + "周期")
                return false
            }
        }

        return true
    }

    override fun onClick(view: View) {
        // Repeated quick taps are dropped before any branch runs.
        if (ViewUtil.isFastClickToClick(view)) return
        when (view.id) {
            R.id.mct_change_room_date -> {
                showDatePickerDialog()
            }
            R.id.mcv_change_room_reason -> {
                showPopupMenuReason(view, mBean.eviction_reason_choices)
            }
            R.id.tv_submit -> {
                // The permission check comes before validation, so a user without it never reaches
                // checkParams.
                if(!MyApp.permission.customer_contract_create){
                    showToast("您没有创建租客合同的权限")
                    return
                }
                if (checkParams()) {
                    val settlementBean = ChangeRoomSettlementBean().apply {
                        // The new contract begins the day after the chosen change date, so a
                        // change on one day gives a start on the next.
                        startTime = CalendarUtil.addDay(mct_change_room_date.text, 1)
                        val gson = Gson()
                        // Both fee lists travel to the contract screen as JSON strings inside the
                        // settlement bean.
                        receiveFee = gson.toJson(mAdapterReceive.items)
                        refundFee = gson.toJson(mAdapterRefund.items)
                        totalFee = FormatUtil.getTwoDecimal(total)
                        reasonId = this@ChangeRoomSettlementActivity2.reasonId
                        changeType = mcv_change_room_type.text
                        remark = mcv_remark.value
                    }
                    LogT.i("settlementBean:$settlementBean")

                    // This mutates mBean's own contract, so a second submit without a reload
                    // starts from these rewritten values.
                    mBean.contract.edit_limit_fields.start_time = 1
                    // The contract screen reads the new contract's dates from CONTRACT_DETAIL.
                    mBean.contract.start_time = settlementBean.startTime
                    mBean.contract.end_time = ""
                    startActivityForResult(Intent().setClass(mContext, ZukeHetongActivity::class.java)
                            .putExtra("contract_id", contractId)
                            .putExtra("room_id", newRoomId)
                            .putExtra("ROOM_NAME", roomName)
                            .putExtra("apartment_name", apartmentName)
                            .putExtra("CONTRACT_DETAIL", Gson().toJson(mBean.contract))
                            .putExtra("isOnlineSign", mBean.contract.sign_status > 0)
                            .putExtra("IS_CHANGE_ROOM", true)
                            .putExtra("CHANGE_ROOM_SETTLEMENT", settlementBean)
                            .putExtra("title", "换房合同")
                            , REQUEST_CODE_CREATE)
                }
            }
            R.id.tvAddReceive -> {
                // isRefund is set before opening the add-fee dialog that both add buttons share.
                isRefund = false
                showDialogAddFee()
            }
            R.id.tvAddRefund -> {
                isRefund = true
                showDialogAddFee()
            }
            R.id.ll_ignore_record -> {
                isIgnoreRecord = !isIgnoreRecord
                rb_ignore_record.isChecked = isIgnoreRecord
            }
        }
    }


    companion object {
        /**
         * 1003 returns the picked new room; 1004 returns from the contract screen opened at
         * submit.
         */
        const val REQUEST_CODE = 1003
        const val REQUEST_CODE_CREATE = 1004
    }
}
