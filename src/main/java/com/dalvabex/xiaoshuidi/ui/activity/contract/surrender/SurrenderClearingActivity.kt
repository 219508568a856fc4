/*
 * Shows a settlement form for the bill of the order named by the evictionorder_id extra and
 * submits it. initView fills payment mode, payment code, serial number, amount and date from
 * intent extras, and uses today when the date extra is empty. Taps open a payment-method list or a
 * date picker. Each is built on first use, reused after that, and writes its choice back into the
 * form. Save checks the payment mode and date, sends the current field texts, and on success
 * returns RESULT_OK and closes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract.surrender

import android.app.Activity
import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.bean.BaseCodeNameBean
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil
import com.dalvabex.xiaoshuidi.widget.dialog.MyListDialog
import kotlinx.android.synthetic.main.activity_pay_clear.*

class SurrenderClearingActivity :  BaseTitleActivity(){

    // Built once from the PAYMENT_METHOD extra. It stays null when that extra is missing, so each
    // tap checks the extra again and shows the error toast.
    private var paymentDialog: MyListDialog<ChangeRoomInfoBean.PayMethodChoicesBean>? = null
    // Sent as pay_method. It starts from the intent extra and is replaced on each list selection,
    // while mcvPaymentMode shows the matching name.
    private var paymentMethodCode: String? = null
    private var datePickerDialog: DatePickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }

    private fun initView() {
        mcvPaymentMode.text = intent.getStringExtra("SURRENDER_CLEARING_PAYMENT_MODE")
        paymentMethodCode = intent.getStringExtra("SURRENDER_CLEARING_PAYMENT_MODE_CODE")
        mcvSurrenderNumber.text = intent.getStringExtra("SURRENDER_CLEARING_NUMBER")
        mcvTotalAmount.setTitle( intent.getStringExtra("SURRENDER_CLEARING_TYPE"))
        mcvTotalAmount.text = intent.getStringExtra("SURRENDER_CLEARING_AMOUNT")
        mcvActualClearedTime.setTitle( intent.getStringExtra("SURRENDER_CLEARING_TYPE")+"日期")
        val clearingDate = intent.getStringExtra("SURRENDER_CLEARING_DATE")
        // Covers both a missing and an empty date extra.
        if (TextUtils.isEmpty(clearingDate)) {
            mcvActualClearedTime.text = CalendarUtil.today()
        } else {
            mcvActualClearedTime.text = clearingDate
        }



    }

    private fun showDialogSurrenderTime() {

        // The dialog is created once, so later taps reopen it at the last picked date instead of
        // today.
        if (datePickerDialog == null) {
            val ymd = CalendarUtil.getYmd(CalendarUtil.today())
            datePickerDialog = DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog,
                    DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                        val ymd = CalendarUtil.getdate(year, month, dayOfMonth)
                        // Picking the date already shown leaves the field untouched.
                        if (TextUtils.equals(ymd, mcvActualClearedTime.text)) return@OnDateSetListener
                        mcvActualClearedTime.text = ymd
                    }, ymd[0].toInt(), ymd[1].toInt(), ymd[2].toInt())
            datePickerDialog?.window?.setWindowAnimations(R.style.window_bottom_in_out)
            // The transparent background is set each time the dialog shows, once its window
            // exists.
            datePickerDialog?.setOnShowListener {
                val window = datePickerDialog?.window
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        datePickerDialog?.show()
    }

    private fun showDialogPayment() {
        if (paymentDialog == null) {
            // The method list comes only from the intent, never from the server.
            val methodList = intent.getParcelableArrayListExtra<ChangeRoomInfoBean.PayMethodChoicesBean>("PAYMENT_METHOD")
            if (methodList == null) {
                showToast("数据异常，请联系客服")
                return
            }
            paymentDialog = MyListDialog(mContext, methodList)
            paymentDialog?.setOnSelectListener(object : MyListDialog.OnSelectListener<ChangeRoomInfoBean.PayMethodChoicesBean> {
                // A selection updates the shown name and the code together, so the two stay
                // paired.
                override fun selected(bean: ChangeRoomInfoBean.PayMethodChoicesBean) {
                    mcvPaymentMode.text = bean.name
                    paymentMethodCode = bean.code
                }
            })
        }
        paymentDialog?.show()
    }

    private fun httpSurrenderOfTenancyBillCleared() {
        // Only the payment name and the date are checked. Amount and serial number are sent as
        // they are, even if empty.
        if (TextUtils.isEmpty(mcvPaymentMode.text)) {
            showToast("请选择支付方式")
            return
        }
        if (TextUtils.isEmpty(mcvActualClearedTime.text)) {
            showToast("请选择清算日期")
            return
        }

        // Values are read from the fields at save time, so choices made in either dialog are what
        // get sent.
        val params = mutableMapOf<String, Any?>()

        params["cleared_amount"] = mcvTotalAmount.text
        params["actual_cleared_time"] = mcvActualClearedTime.text
        params["pay_method"] = paymentMethodCode
        params["trade_serial_no"] = mcvSurrenderNumber.text
        // Only success is handled here. Any other outcome is left to MyObserver.
        MyRetrofitHelper.httpSurrenderOfTenancyBillCleared(intent.getStringExtra("evictionorder_id"), params, object : MyObserver<Any>(mContext) {
            override fun onSuccess(bean: Any) {
                showToast("清算完成")
                // RESULT_OK tells the launching screen that the bill was cleared.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    // Only these three ids are handled. Any other click does nothing here.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mcvPaymentMode -> showDialogPayment()
            R.id.mcvActualClearedTime -> showDialogSurrenderTime()
            R.id.tvSave -> httpSurrenderOfTenancyBillCleared()

        }
    }

    override fun getLayoutRes() = R.layout.activity_pay_clear

    override fun setTitle() = "清算"
}
