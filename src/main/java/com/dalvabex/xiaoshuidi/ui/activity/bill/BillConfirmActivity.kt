/*
 * Lets the user confirm a payment against a bill that arrives in the intent, then sends the
 * confirmation to the server. onCreate checks the intent data, fills the fee list and sets the
 * date to today. Each fee row starts with its full unpaid amount as the amount received. Editing a
 * row moves it into or out of the balance list and recomputes the total. The user must pick a
 * payment method before the confirm button passes checkParams. On success the screen posts refresh
 * events, returns RESULT_OK and closes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill

import android.app.Activity
import android.app.DatePickerDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.support.v7.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.BillConfirmBalanceAdapter
import com.dalvabex.xiaoshuidi.adapter.BillConfirmFeeAdapter
import com.dalvabex.xiaoshuidi.bean.BaseCodeNameBean
import com.dalvabex.xiaoshuidi.bean.BillDataBean2
import com.dalvabex.xiaoshuidi.bean.FeeConfirmItem
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.utils.FormatUtil
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.utils.TimeUtils
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil
import com.dalvabex.xiaoshuidi.widget.dialog.MyListDialog
import kotlinx.android.synthetic.main.activity_bill_confirm.*
import org.greenrobot.eventbus.EventBus

class BillConfirmActivity : BaseTitleActivity() {
    /**
     * Bill read from the intent in onCreate; httpBillConfirm2 uses its id as the target of the
     * request.
     */
    private var mBean: BillDataBean2? = null
    /**
     * Stays empty until a payment method is picked in the dialog; checkParams rejects the confirm
     * while it is empty.
     */
    private var paymentMethodCode = ""

    private var mDialogPaymentMethod: MyListDialog<BaseCodeNameBean>? = null
    private var mPaymentMethodChoice: ArrayList<BaseCodeNameBean>? = null
    /**
     * Built on first use and then reused, so it keeps the initial date it was created with.
     */
    private var mDatePickerDialog: DatePickerDialog? = null

    private lateinit var billConfirmFeeAdapter: BillConfirmFeeAdapter
    /**
     * Holds the fee items whose received amount differs from their unpaid amount. These are the
     * same objects as in the fee adapter, so edits in either list show in both.
     */
    private lateinit var billConfirmBalanceAdapter: BillConfirmBalanceAdapter//余额处理


    override fun getLayoutRes(): Int {
        return R.layout.activity_bill_confirm
    }

    override fun setTitle(): String {
        return "确认收款"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If either extra is missing, the check below closes the screen before any list is built.
        mPaymentMethodChoice = intent.getParcelableArrayListExtra("PAYMENT_METHOD")
        mBean =
            intent.getParcelableExtra("BILL_BEAN")
        if (mBean?.order_fees != null && mBean!!.order_fees!!.isNotEmpty() && mPaymentMethodChoice != null) {
            // Shows the bill's unpaid total without two-decimal formatting. It is replaced by the
            // formatted sum only after the first amount edit.
            mcvTotalAmount.text = String.format("%s", mBean?.unpaid_rent_utilities?.toDouble())
            initRecyclerViewFee()
            mcvDate.text = CalendarUtil.today()
        } else {
            showToast("数据异常，请刷新后重试")
            LogT.e("数据异常，请刷新后重试")
            finish()
        }
    }

    private fun initRecyclerViewFee() {
        billConfirmFeeAdapter = BillConfirmFeeAdapter(mContext)
        if (mBean?.order_fees != null) {
            val list = ArrayList<FeeConfirmItem>()
            for (fee in mBean!!.order_fees!!) {
                val item = FeeConfirmItem()
                item.name = fee.fee_name
                item.id = fee.id
                item.unpaid_amount = fee.unpaid_amount
                // Each fee starts as fully paid, so the balance list starts empty and the section
                // stays hidden until an amount is edited.
                item.in_amount = fee.unpaid_amount
                item.fee_sort = fee.fee_sort
                item.fee_type = fee.fee_type
                item.can_next = fee.can_next
                item.can_remind = fee.can_remind
                item.can_part = fee.can_part
                list.add(item)
            }
            billConfirmFeeAdapter.items.addAll(list)
            // Must run before the listener below can fire, because the listener reads the lateinit
            // balance adapter.
            initRecyclerViewBalance()
            billConfirmFeeAdapter.setActualAmountChangeListener(object :
                BillConfirmFeeAdapter.ActualAmountChangeListener {
                override fun change(item: FeeConfirmItem) {
                    LogT.i("${item.name}:${item.in_amount}")
                    // Moves an edited fee into or out of the balance list. For example, if a fee
                    // of 100 is edited to 60, it is not yet in the list, so it is added with
                    // is_balance_processing = 1. Setting it back to 100 removes it and resets the
                    // flag to 0.
                    if (billConfirmBalanceAdapter.items.contains(item)) {//已添加
                        if (item.in_amount == item.unpaid_amount) {
                            LogT.i("余额为0，移除 余额处理${item.name}")
                            item.is_balance_processing = 0
                            billConfirmBalanceAdapter.items.remove(item)
                        } else {
                            billConfirmBalanceAdapter.notifyDataSetChanged()
                        }
                    } else {//未添加
                        if (item.in_amount != item.unpaid_amount) {
                            LogT.i("新增 余额处理${item.name}")
                            item.is_balance_processing = 1
                            billConfirmBalanceAdapter.items.add(item)
                        } else {
                            billConfirmBalanceAdapter.notifyDataSetChanged()
                        }
                    }
                    // The balance title, list and divider are hidden together whenever no fee is
                    // short or over its unpaid amount.
                    if (billConfirmBalanceAdapter.items.isEmpty()) {
                        mTvTitleBalance.visibility = View.GONE
                        mRecyclerViewBalance.visibility = View.GONE
                        dividerBalance.visibility = View.GONE
                    } else {
                        mTvTitleBalance.visibility = View.VISIBLE
                        mRecyclerViewBalance.visibility = View.VISIBLE
                        dividerBalance.visibility = View.VISIBLE
                    }
                    // The total is the sum of every fee's received amount, not just the edited
                    // one. For example, fees of 100 and 50 with the second edited to 30 give
                    // 130.00.
                    var result = 0.0
                    for (itemTemp in billConfirmFeeAdapter.items) {
                        result += itemTemp.in_amount
                    }
                    mcvTotalAmount.text = FormatUtil.get2Decimal(result)
                }

            })
            mRecyclerViewFee.layoutManager = LinearLayoutManager(mRecyclerViewFee.context)
            mRecyclerViewFee.adapter = billConfirmFeeAdapter
        } else showToast("未发现费项信息")
    }

    private fun initRecyclerViewBalance() {
        billConfirmBalanceAdapter = BillConfirmBalanceAdapter(mContext)
        mRecyclerViewBalance.layoutManager = LinearLayoutManager(mRecyclerViewBalance.context)
        mRecyclerViewBalance.adapter = billConfirmBalanceAdapter
    }

    private fun showDialogDate() {
        if (mDatePickerDialog == null) {
            // The values in today are passed below as the dialog's starting year, month and day.
            val today = CalendarUtil.getYmd(CalendarUtil.today())
            mDatePickerDialog = DatePickerDialog(
                mContext,
                android.R.style.Theme_Holo_Light_Dialog,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val chooseDay = CalendarUtil.getdate(year, month, dayOfMonth)
                    val aa = TimeUtils.getDateYMD(chooseDay)
                    val bb = TimeUtils.getDateYMD(CalendarUtil.today())
                    // Compares the chosen day with today using the same TimeUtils conversion, so a
                    // future date is rejected and the label keeps its previous value.
                    if (aa > bb) {
                        showToast("不能大于当前日期")
                    } else {
                        mcvDate.text = chooseDay
                    }
                },
                today[0], today[1], today[2]
            )
            // Gives the dialog window a transparent background. This is done only once, when the
            // dialog is first created.
            if (mDatePickerDialog!!.window != null) mDatePickerDialog!!.window!!
                .setBackgroundDrawable(ColorDrawable(0))
        }
        if (mDatePickerDialog != null) mDatePickerDialog!!.show()
    }

    private fun showDialogPaymentMethod() {
        // A null or empty method list only shows a toast, and no dialog is created.
        if (mPaymentMethodChoice == null || mPaymentMethodChoice!!.isEmpty()) showToast("暂无支付方式")
        else {
            if (mDialogPaymentMethod == null) {
                mDialogPaymentMethod = MyListDialog(mContext, mPaymentMethodChoice)
                mDialogPaymentMethod!!.setOnSelectListener(object :
                    MyListDialog.OnSelectListener<BaseCodeNameBean> {
                    override fun selected(bean: BaseCodeNameBean) {
                        mcvPaymentMethod.text = bean.name
                        // Throws if the picked entry has a null code.
                        paymentMethodCode = bean.code!!
                    }
                })
            }
            if (mDialogPaymentMethod != null) mDialogPaymentMethod!!.show()
        }
    }

    /**
     * Checks only the payment method and the date; the serial number and remark may be empty.
     */
    private fun checkParams(): Boolean {
        if (TextUtils.isEmpty(paymentMethodCode)) {
            showToast("请选择收款方式")
            return false
        }

        val chooseDate: String = mcvDate.text
        if (TextUtils.isEmpty(chooseDate)) {
            showToast("请选择收款日期")
            return false
        }

        return true
    }

    private fun httpBillConfirm2() {
        val params =
            HashMap<String, Any?>()
        // Sends the total label's text, so the amount sent is whatever the label shows: the raw
        // bill total or the last formatted sum.
        params["pay_amount"] = mcvTotalAmount.text
        params["pay_method"] = paymentMethodCode
        params["actual_pay_time"] = mcvDate.text
        params["trade_serial_no"] = mcvSerialNumber.text
        // Concatenating with the empty string turns the remark text into a String before it goes
        // into the map.
        params["receive_payment_comments"] = "" + mcvRemark.text
        // Sends every fee row, including its received amount and balance flag, serialized as one
        // JSON string.
        params["fees"] = Gson().toJson(billConfirmFeeAdapter.items)
        MyRetrofitHelper.httpBillConfirm2(mBean!!.id, params,
            object : MyObserver<Any>(mContext) {
                override fun onSuccess(bean: Any) {
                    // Tells room and house list screens to reload before this screen closes with
                    // RESULT_OK.
                    EventBus.getDefault().post(RefreshRoomEvent())
                    EventBus.getDefault().post(RefreshHouseListEvent())
                    showToast("收款成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.mcvPaymentMethod -> showDialogPaymentMethod()
            // The request is sent only when both required fields are filled.
            R.id.mcv_confirm -> if (checkParams()) httpBillConfirm2()
            R.id.mcvDate -> showDialogDate()
        }
    }


}
