/*
 * Shows one bill approval, identified by the "work_approved_id" extra, and lets the user pass or
 * reject it. After a 100 ms delay it attaches or reuses four fragments (bill detail, new fees, old
 * fees, approval records) and then requests the detail. The response fills those fragments and,
 * depending on can_process and new_order_info, hides the new-fee section or the whole action area.
 * Pass and reject both go through a confirmation dialog. That dialog sends the decision and the
 * remark, then posts refresh events and closes the screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity.approval

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.bean.ApprovalDetailBean2
import com.dalvabex.xiaoshuidi.bean.event.RefreshApproval
import com.dalvabex.xiaoshuidi.bean.event.RefreshBillEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshHomePageDataEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.ui.fragment.bill.BillDetailFragment
import com.dalvabex.xiaoshuidi.ui.fragment.bill.BillFeeDetailFragment
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractApprovalFragment
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog
import org.greenrobot.eventbus.EventBus

/**
 * 账单 审批详情
 */
class BillApprovalActivity : BaseTitleActivity() {
    /**
     * Zero means the extra was missing, and onCreate stops before loading anything.
     */
    var approvalId = 0
    /**
     * These defaults are replaced by the restored instances when the activity is recreated with
     * its fragments.
     */
    var billDetailFragment = BillDetailFragment()
    var billFeeNewDetailFragment = BillFeeDetailFragment()
    var billFeeOldDetailFragment = BillFeeDetailFragment()
    var billApprovalFragment = ContractApprovalFragment()

    override fun getLayoutRes(): Int = R.layout.activity_bill_approval

    override fun setTitle(): String =  "账单审批详情"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        approvalId = intent.getIntExtra("work_approved_id", 0)
        // Returns without finishing, so the screen stays open with no fragments attached and no
        // request made.
        if (approvalId == 0) {
            showToast("未找到审批账单")
            return
        }
        // The isDestroyed check stops the delayed block from touching fragments or starting a
        // request once the activity has gone.
        Handler().postDelayed( {
            if (isDestroyed) return@postDelayed
            // The records fragment serves as the marker for a restored state; the other three are
            // then cast with a plain as, which assumes all four were restored together.
            val restoredApproval = supportFragmentManager.findFragmentById(R.id.fragment_bill_approval_info) as? ContractApprovalFragment
            if (restoredApproval != null) {
                billDetailFragment = supportFragmentManager.findFragmentById(R.id.fragment_bill_detail) as BillDetailFragment
                billFeeNewDetailFragment = supportFragmentManager.findFragmentById(R.id.fragment_bill_fee_new) as BillFeeDetailFragment
                billFeeOldDetailFragment = supportFragmentManager.findFragmentById(R.id.fragment_bill_fee_old) as BillFeeDetailFragment
                billApprovalFragment = restoredApproval
            } else supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_bill_detail, billDetailFragment)
                    .add(R.id.fragment_bill_fee_new, billFeeNewDetailFragment)
                    .add(R.id.fragment_bill_fee_old, billFeeOldDetailFragment)
                    .add(R.id.fragment_bill_approval_info, billApprovalFragment)
                    .commitAllowingStateLoss()
            // Requested only after the fragments are set, because onSuccess writes straight into
            // them.
            httpApprovalDetail()
        },100)
    }

    /**
     * The positive button calls httpApproval with the same flag; the negative button only closes
     * the dialog.
     */
    private fun showDialogApproval(isPass: Boolean) {
        MyAlertDialog(mContext)
                .setMessage("确定要" + (if (isPass)
                    "通过"
                else "驳回") + "此账单吗?")
                .setPositiveButton(View.OnClickListener { httpApproval(isPass) })
                .setNegativeButton(null)
                .show()
    }

    /**
     * 账单 审批详情 http
     */
    private fun httpApprovalDetail() {
        MyRetrofitHelper.httpApprovalDetail(approvalId, object : MyObserver<ApprovalDetailBean2>(mContext) {
            override fun onSuccess(bean: ApprovalDetailBean2) {
                // A null approved_data ends here with a toast, leaving every fragment empty.
                if (bean.approved_data == null) {
                    showToast("审批数据异常")
                    return
                }
                billDetailFragment.initData(bean.approved_data!!)
                findViewById<TextView>(R.id.tvBillRemark).text = if (TextUtils.isEmpty(bean.approved_data!!.comments)) "无备注信息" else bean.approved_data!!.comments
                /**账单可处理（并且有最新费用）才显示 fragment_bill_fee_new */
                if (bean.can_process) {
                    // The same two conditions, can_process and a non-null new_order_info, also
                    // decide the old-fee title further down: both true gives "费用明细（原值）", otherwise
                    // it is just "费用明细".
                    if (bean.approved_data!!.new_order_info != null) {
                        billFeeNewDetailFragment.initRecyclerView("费用明细（新值）", bean.approved_data!!.rent_order_type
                                , bean.approved_data!!.new_order_info!!.order_fees)
                    } else {
                        /**隐藏 费用明细（新值）*/
                        supportFragmentManager.beginTransaction()
                                .hide(billFeeNewDetailFragment)
                                .commit()
                    }
                }else {
                    /**账单不可处理: 隐藏审批操作区域*/
                    findViewById<LinearLayout>(R.id.mllBottom).visibility = View.GONE
                    findViewById<EditText>(R.id.mEtRemark).visibility = View.GONE
                    // The remark input is hidden here as well, since no decision can be sent.
                    findViewById<TextView>(R.id.mTvApprovalRemark).visibility = View.GONE
                    /**隐藏 费用明细（新值）*/
                    supportFragmentManager.beginTransaction()
                            .hide(billFeeNewDetailFragment)
                            .commit()
                }
                /**原费用：可处理&有最新费用时标题加（原值），任意条件都显示此费用明细*/
                billFeeOldDetailFragment.initRecyclerView("费用明细" + if (bean.can_process && bean.approved_data!!.new_order_info != null) "（原值）" else ""
                        , bean.approved_data!!.rent_order_type
                        , bean.approved_data!!.order_fees)
                /**账单审批记录 不受多条件影响*/
                billApprovalFragment.initRecyclerView(bean.approved_records)
            }
        })
    }

    /**
     * 账单审批
     * isPass 是否通过
     */
    private fun httpApproval(isPass: Boolean) {
        // The decision is sent as 1 for pass and 2 for reject, and the remark is read from the
        // input at send time.
        MyRetrofitHelper.httpApproval(approvalId, if (isPass) 1 else 2
                , findViewById<EditText>(R.id.mEtRemark).text.toString(), object : MyObserver<Any?>(mContext) {
            // RefreshApproval(2) carries the bill type code that the approval list uses for
            // position 1.
            override fun onSuccess(bean: Any?) {
                /**通知刷新首页数据*/
                EventBus.getDefault().post(RefreshHomePageDataEvent())
                /**通知刷新房源列表*/
                EventBus.getDefault().post(RefreshHouseListEvent())
                /**通知刷新账单审批列表 */
                EventBus.getDefault().post(RefreshApproval(2))
                /**账单 状态更新后更新账单列表 */
                EventBus.getDefault().post(RefreshBillEvent())
                showToast(if(isPass)"已通过" else "已驳回")
                // Closes only on success; a failed request leaves the screen open so the user can
                // retry.
                finish()
            }
        })
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.mctvPass -> showDialogApproval( true)
            R.id.mctvReject -> {
                // Rejecting requires a non-empty remark; passing does not check it.
                if( findViewById<EditText>(R.id.mEtRemark).text.toString().isEmpty()) {
                    showToast("请填写驳回备注信息")
                }else {
                    showDialogApproval( false)
                }
            }
        }
    }
}
