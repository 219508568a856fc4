/*
 * Lets the user pick a fee from a dialog, enter an amount and choose income or expenditure, then
 * hands a new Fees object back to the calling screen. onCreate reads the fee options and the fees
 * already on the bill from the intent, wires the dialog and an amount watcher, and returns early
 * if either list is missing. The dialog's confirm callback stores the chosen fee in addItem. The
 * watcher mirrors the amount into the receivable and to-receive fields. tvConfirm checks addItem
 * and the amount, builds the Fees from those fields and returns it with RESULT_OK.
 */
package com.dalvabex.xiaoshuidi.ui.activity.bill

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.bean.FeeConfigData
import com.dalvabex.xiaoshuidi.bean.FeeItem
import com.dalvabex.xiaoshuidi.bean.Fees
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.widget.SimpleWatcher
import com.dalvabex.xiaoshuidi.widget.dialog.AddBillDialog
import kotlinx.android.synthetic.main.activity_bill_add_fee.*

class BillAddFeeActivity : BaseTitleActivity() {

    private var mDialog: AddBillDialog? = null
    // Fee options passed to the dialog.
    private var mConfigList: ArrayList<FeeConfigData>? = null
    // Fees already on the bill, used to reject a second fee of the same type.
    private var mBillList: ArrayList<Fees>? = null
    // Fee chosen in the dialog; null until a confirm is accepted, which checkParams relies on.
    private var addItem: FeeItem? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_bill_add_fee
    }

    override fun setTitle(): String {
        return "添加费用信息"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mConfigList = intent.getParcelableArrayListExtra("BILL_CONFIG_DATA")
        mBillList = intent.getParcelableArrayListExtra("BILL_LIST")
        // On this early return mDialog stays null, so llAddBill does nothing and confirming always
        // fails on the missing fee.
        if (null == mConfigList || null == mBillList) {
            showToast("数据异常，清稍后重试")
            return
        }
        mDialog = AddBillDialog(mContext, mConfigList!!)
        mDialog!!.setConfirmCallback(object : AddBillDialog.ConfirmCallback {
            override fun confirm(billItem: FeeItem) {
                // Fees with a null fee_type are never treated as duplicates. The return inside
                // forEach leaves confirm, so the label and addItem keep their previous values.
                mBillList!!
                        .filter { null != it.fee_type && billItem.fee_type == it.fee_type }
                        .forEach { showToast("该费用已存在，请选择其它费用");return }
                mcvBillName.text = billItem.name
                addItem = billItem
            }
        })
        mcvAmount.addTextChangedListener(object : SimpleWatcher() {
            override fun afterTextChanged(s: Editable) {
                var strContent = s.toString()
                // For example, "12.345" splits into "12" and "345" and becomes "12.34". For
                // "1.2.3" only the second part is checked, and "2" is short enough to stay.
                val cs = strContent.split(".")
                // Keep at most two decimal places
                if (1 < cs.size && cs[1].length > 2) {
                    strContent = "${cs[0]}.${cs[1].subSequence(0, 2)}"
                    mcvAmount.text = strContent
                }
                // Both fields take the trimmed text, so they change on every edit of the amount.
                mcvReceivable.text = strContent
                mcvToReceive.text = strContent
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.llAddBill -> mDialog?.show()
            // The two checked views act as one choice, and mctvIncome decides the sign of all
            // three amounts below.
            R.id.mctvIncome -> {
                mctvIncome.isChecked = true
                mctvExpenditure.isChecked = false
            }
            R.id.mctvExpenditure -> {
                mctvIncome.isChecked = false
                mctvExpenditure.isChecked = true
            }
            R.id.tvConfirm -> if (checkParams()) {
                val bill = Fees()
                // An expenditure is stored as a negative number, e.g. "50" becomes -50.0. An empty
                // or non-numeric field gives 0.0.
                bill.raw_amount = if (TextUtils.isEmpty(mcvAmount.getText())) 0.0 else (if (mctvIncome.isChecked) (mcvAmount.getText().toDoubleOrNull() ?: 0.0) else -(mcvAmount.getText().toDoubleOrNull() ?: 0.0))
                // The same sign rule applies here and to unpaid_amount.
                bill.amount = if (TextUtils.isEmpty(mcvReceivable.getText())) 0.0 else (if (mctvIncome.isChecked) (mcvReceivable.getText().toDoubleOrNull() ?: 0.0) else -(mcvReceivable.getText().toDoubleOrNull() ?: 0.0))
                bill.unpaid_amount = if (TextUtils.isEmpty(mcvToReceive.getText())) 0.0 else (if (mctvIncome.isChecked) (mcvToReceive.getText().toDoubleOrNull() ?: 0.0) else -(mcvToReceive.getText().toDoubleOrNull() ?: 0.0))
                bill.fee_sort = addItem?.fee_sort
                bill.fee_type = addItem?.fee_type
                bill.fee_name = addItem?.name
                bill.isEnableDelete = true
                bill.operate_type = "add"
                // The caller reads the new fee under this key.
                setResult(RESULT_OK, Intent().putExtra("BILL_FEE_BEAN", bill))
                finish()
            }
        }
    }

    // Only checks that the amount is not empty.
    private fun checkParams(): Boolean {
        if (null == addItem) {
            showToast("请选择费用名称")
            return false
        }
        if (TextUtils.isEmpty(mcvAmount.getText())) {
            showToast("请输入费用金额")
            return false
        }
        return true
    }
}
