/*
 * Records a payment received for a reservation order. The caller supplies the order id, the amount
 * and the payment method list in the intent, and the user picks a method and a date before
 * submitting. onCreate fills in the amount and today's date, and onClick routes to the two picker
 * dialogs or to submission, with checkParams gating httpRoomReservationPayment. The picked values
 * live in paymentMethodCode and in the date view's text, which the request reads. On success the
 * screen finishes with RESULT_OK so the caller can reload.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation

import android.app.Activity
import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.bean.BaseCodeNameBean
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.utils.TimeUtils
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil
import com.dalvabex.xiaoshuidi.widget.dialog.MyListDialog

import kotlinx.android.synthetic.main.activity_reservation_payment.*

import java.util.HashMap

//预定收款
class ReservationPaymentActivity : BaseTitleActivity() {

    override fun setTitle() = "确认收款"

    private var orderId = 0

    /**
     * Stays empty until a method is picked in the dialog; checkParams refuses submission while it
     * is empty.
     */
    private var paymentMethodCode = ""
    private var amount = 0.0

    private var mPaymentMethodChoice: ArrayList<BaseCodeNameBean>? = null //支付方式
    private var mDialogPaymentMethod: MyListDialog<BaseCodeNameBean>? = null
    private var mDatePickerDialog: DatePickerDialog? = null //收款日期

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        orderId = intent.getIntExtra("order_id", 0)
        amount = intent.getDoubleExtra("RESERVATION_AMOUNT", 0.0)

        // Both early returns leave the method list null, so the dialog reports no methods,
        // paymentMethodCode stays empty and every submit is refused.
        if (orderId == 0) {
            showToast("未找到相关信息，请稍后重试")
            return
        }
        if (amount == 0.0) {
            showToast("金额数据错误")
            return
        }

        // For example, an extra of 1500.0 is shown as "1500.0"; this view text, not amount, is
        // what gets sent as pay_amount.
        mcvTotalAmount.setText(amount.toString())
        mcvDate.setText(CalendarUtil.today())

        mPaymentMethodChoice = intent.getParcelableArrayListExtra("PAYMENT_METHOD")
    }


    override fun getLayoutRes() = R.layout.activity_reservation_payment

    override fun onClick(view: View) {
        when (view.id) {
            R.id.mcvPaymentMethod -> showDialogPaymentMethod() //支付方式
            R.id.mcvDate//收款日期
            -> showDialogDate()
            R.id.btnSubmit//确定
            -> if (checkParams())
                httpRoomReservationPayment()
            else -> {
            }
        }
    }

    //    支付方式
    private fun showDialogPaymentMethod() {

        if (mPaymentMethodChoice == null || mPaymentMethodChoice!!.isEmpty()) {
            showToast("暂无支付方式")
            return
        }

        // The dialog is built once and reused, so it keeps the list that was held when it first
        // opened.
        if (mDialogPaymentMethod == null) {

            mDialogPaymentMethod = MyListDialog(mContext, mPaymentMethodChoice)

            mDialogPaymentMethod!!.setOnSelectListener (object : MyListDialog.OnSelectListener<BaseCodeNameBean> {
                override fun selected(bean: BaseCodeNameBean) {
                    mcvPaymentMethod.setText(bean.name)
                    paymentMethodCode = bean.code!!
                }
            })
        }

        mDialogPaymentMethod?.show()
    }

    //    收款日期
    private fun showDialogDate() {

        if (mDatePickerDialog == null) {
            val date = CalendarUtil.getYmd(CalendarUtil.today())
            // The picker opens on today's date from getYmd. A pick later than today is rejected
            // with a toast and leaves the date view unchanged.
            mDatePickerDialog = DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, DatePickerDialog.OnDateSetListener { datePicker, i, i1, i2 ->
                //                    i是年份, i1是月份, i2是天
                var date = CalendarUtil.getdate(i, i1, i2)
                if (TimeUtils.getDateYMD(date) > TimeUtils.getDateYMD(CalendarUtil.today())) {
                    showToast("不能大于当前日期")
                    return@OnDateSetListener
                }

                mcvDate.setText(date)
            }, date[0], date[1], date[2])

            mDatePickerDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        mDatePickerDialog?.show()
    }

    /**
     * 检查提交的数据
     *
     * @return true标识检查通过
     */
    private fun checkParams(): Boolean {

        if (TextUtils.isEmpty(paymentMethodCode)) {
            showToast("请选择收款方式")
            return false
        }

        // The date is prefilled in onCreate, so this fails only when that text is empty.
        if (TextUtils.isEmpty(mcvDate.text)) {
            showToast("请选择收款日期")
            return false
        }

        return true
    }

    private fun httpRoomReservationPayment() {

        val map = HashMap<String, Any?>()

        map.put("order_id", orderId)
        // Values are sent as the views' text. The serial number may be empty because checkParams
        // does not check it.
        map.put("pay_amount", mcvTotalAmount.text) //总金额
        map.put("pay_method", paymentMethodCode)
        map.put("actual_pay_time", mcvDate.text)
        map.put("trade_serial_no", mcvSerialNumber.text)

        MyRetrofitHelper.httpRoomReservationPayment(map, object : MyObserver<Any>(mContext) {
            override fun onSuccess(bean: Any) {
                showToast("收款成功")
                // The fee screen's onActivityResult reloads when it gets RESULT_OK with
                // REQUEST_CODE_REFRESH.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }
}
