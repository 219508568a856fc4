/*
 * Collects a transitional-room application for an existing contract. onCreate reads the contract
 * from the intent, fills the room and tenant fields, and closes if no contract is given. The user
 * picks a room through SelectRoomActivity, whose result sets newRoomId and the shown name. Start
 * and end dates are picked within the contract's start and end times, and the end date needs a
 * start date first. Confirm checks the three required fields, posts the application, and on
 * success sends two refresh events and finishes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room.makeshift

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.change.SelectRoomActivity
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.utils.TimeUtils
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil

import kotlinx.android.synthetic.main.activity_make_shift_apply.*

import org.greenrobot.eventbus.EventBus

class MakeShiftApplyActivity : BaseTitleActivity() {

    var mBean: ContractInfoBean.ContractBean? = null
    private var newRoomId = 0

    override fun getLayoutRes(): Int = R.layout.activity_make_shift_apply

    override fun setTitle(): String = "过渡房申请"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the contract is already set while the base class runs its
        // setup.
        mBean = intent.getParcelableExtra<ContractInfoBean.ContractBean>("CONTRACT_DETAIL")
        super.onCreate(savedInstanceState)
        // With no contract the screen shows a toast and finishes, returning before any field is
        // filled.
        if(mBean==null){
            showToast("未找到合同信息")
            finish()
            return
        }
        mcvRoomName.setText(mBean?.room?.display_name)
        mcvTenantName.setText(mBean?.customer_name)
        mcvTenantPhone.setText(mBean?.customer_phone)
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.mcvMakeshiftRoom -> {
                startActivityForResult(Intent(mContext,SelectRoomActivity::class.java), REQUEST_CODE)
            }

            R.id.mcvStartDate -> {
                showStartDateDialog()
            }
            R.id.mcvEndDate -> {
                // The end-date listener compares against the start text, so the end picker stays
                // closed until a start date exists.
                if(TextUtils.isEmpty(mcvStartDate.text)){
                    showToast(mcvStartDate.hint)
                    return
                }
                showEndDateDialog()
            }
            R.id.mTvConfirm -> {
                if(checkParams()){
                    httpMakeshiftApply()
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode== Activity.RESULT_OK&&REQUEST_CODE==requestCode){
            data?.let {
                // room_id falls back to 0 when the extra is missing. The display joins the names
                // with no separator, for example "Block A" and "101" give "Block A101".
                newRoomId = it.getIntExtra("room_id",0)
                roomName = it.getStringExtra("ROOM_NAME")
                apartmentName = it.getStringExtra("apartment_name")
                mcvMakeshiftRoom.setText("$apartmentName$roomName")
                LogT.i("newRoomId:$newRoomId"+", roomName:$roomName")
            }
        }
    }

    private var mStartDateDialog: DatePickerDialog? = null
    //申请开始时间
    private fun showStartDateDialog() {
        // The dialog is built once and reused. Its first shown date is today, and its bounds come
        // from the contract times at the moment it is created.
        if(mStartDateDialog ==null){
            val ymd = CalendarUtil.getYmd(CalendarUtil.today())
            mStartDateDialog  = DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val date = CalendarUtil.getdate(year, month, dayOfMonth)
                mcvStartDate.setText(date)
            },
                    ymd[0],ymd[1],ymd[2])
            // The bounds are the contract's start and end times in milliseconds, so dates outside
            // the contract cannot be picked.
            mStartDateDialog?.datePicker?.minDate = CalendarUtil.getTime(mBean?.start_time)
            mStartDateDialog?.datePicker?.maxDate = CalendarUtil.getTime(mBean?.end_time)
            mStartDateDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mStartDateDialog?.show()
    }

    private var mEndDateDialog : DatePickerDialog? = null
    //申请结束时间
    private fun showEndDateDialog() {
        if(mEndDateDialog ==null){
            val ymd = CalendarUtil.getYmd(CalendarUtil.today())
            mEndDateDialog  = DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val date = CalendarUtil.getdate(year, month, dayOfMonth)
                val date2 = TimeUtils.getDateYMD(date)
                val date1 = TimeUtils.getDateYMD(mcvStartDate.text)
                // An end date equal to the start date is accepted. An earlier one only shows a
                // toast and keeps any end date set before.
                if(date2<date1){
                    showToast("结束时间不能小于开始时间")
                }else{
                    mcvEndDate.setText(date)
                }
            },
                    ymd[0],ymd[1],ymd[2])
            // Uses the same contract bounds as the start dialog.
            mEndDateDialog?.datePicker?.minDate = CalendarUtil.getTime(mBean?.start_time)
            mEndDateDialog?.datePicker?.maxDate = CalendarUtil.getTime(mBean?.end_time)
            mEndDateDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mEndDateDialog?.show()
    }

    //申请过渡房
    private fun httpMakeshiftApply(){
        val params : MutableMap<String,Any?> = HashMap()
        params["original_room_id"] = roomId
        params["transitional_room_id"] = newRoomId
        params["room_contract_id"] = mBean?.id
        // The field texts go into the request map as they are, with no trimming or reformatting.
        params["reason"] = etRemark.text
        params["t_start_time"] = mcvStartDate.text
        params["t_end_time"] = mcvEndDate.text
        MyRetrofitHelper.httpMakeshiftApply(params,object:MyObserver<Any>(mContext) {
            override fun onSuccess(bean: Any) {
                // Posts both refresh events so screens listening for them reload, then finishes.
                // On failure nothing is posted and the form stays open.
                EventBus.getDefault().post(RefreshRoomEvent())
                EventBus.getDefault().post(RefreshHouseListEvent())
                finish()
            }
        })
    }

    /**
     * Checks the room, then the start date, then the end date. The first empty field shows its own
     * hint as a toast, and the remark is optional.
     */
    private fun checkParams(): Boolean {
        if(TextUtils.isEmpty(mcvMakeshiftRoom.text)){
            showToast(mcvMakeshiftRoom.hint)
            return false
        }
        if(TextUtils.isEmpty(mcvStartDate.text)){
            showToast(mcvStartDate.hint)
            return false
        }
        if(TextUtils.isEmpty(mcvEndDate.text)){
            showToast(mcvEndDate.hint)
            return false
        }
        return true
    }

    companion object {
        /**
         * Matched in onActivityResult to tell the SelectRoomActivity result apart.
         */
        const val REQUEST_CODE = 1003
    }
}
