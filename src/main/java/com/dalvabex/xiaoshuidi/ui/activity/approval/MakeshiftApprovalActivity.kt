/*
 * Shows the details of one transitional-room approval and lets the user pass or reject it.
 * onCreate reads the approval id from the intent. After a 100 ms delay it attaches a
 * ContractApprovalFragment, or reuses a restored one, and then requests the detail. The response
 * fills the views and hands the approval records to that fragment. A tap on pass or reject goes
 * through a confirmation dialog to httpApproval, which on success posts refresh events and closes
 * the screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity.approval

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.bean.ApprovalMakeshiftBean
import com.dalvabex.xiaoshuidi.bean.event.RefreshApproval
import com.dalvabex.xiaoshuidi.bean.event.RefreshBillEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshHomePageDataEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractApprovalFragment
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03
import org.greenrobot.eventbus.EventBus

class MakeshiftApprovalActivity : BaseTitleActivity() {
    /**
     * Zero means the intent carried no id; onCreate then stops early, so no fragment is added and
     * no request is sent.
     */
    var approvalId = 0
    /**
     * After the activity is recreated, the fragment found in the container replaces this one, so
     * initRecyclerView reaches the fragment actually on screen.
     */
    var billApprovalFragment: ContractApprovalFragment = ContractApprovalFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        approvalId = intent.getIntExtra("work_approved_id", 0)
        if (approvalId == 0) {
            this.showToast("未找到审批")
            return
        }
        // The runnable checks isDestroyed because the activity may finish during the 100 ms wait.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (isDestroyed) return
                // Reusing a fragment the manager restored avoids adding a second one to the same
                // container. commitAllowingStateLoss lets the add go through even if state was
                // already saved during the delay.
                val restored = supportFragmentManager.findFragmentById(R.id.fragment_approval_info) as? ContractApprovalFragment
                if (restored != null) billApprovalFragment = restored
                else supportFragmentManager.beginTransaction().add(R.id.fragment_approval_info,billApprovalFragment).commitAllowingStateLoss()
                // The request runs only after billApprovalFragment is settled, because onSuccess
                // calls initRecyclerView on it.
                httpApprovalMakeshiftDetail()
            }
        },100)

    }


    private fun showDialogApproval(isPass: Boolean) {
        // The message inserts the pass or reject verb. Only the positive button sends the request.
        MyAlertDialog(mContext).setMessage("确定要${if (isPass) "通过" else "驳回"}此审批吗?")
                .setPositiveButton(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        httpApproval(isPass)
                    }
                }).setNegativeButton(null).show()
    }

    private fun httpApproval(isPass: Boolean) {
        // The status code is 1 for pass and 2 for reject. The remark is read when the request is
        // sent, so a pass may carry an empty remark.
        MyRetrofitHelper.httpApproval(approvalId, if (isPass) 1 else 2, findViewById<EditText>(R.id.mEtApprovalRemark).text.toString(), object : MyObserver<Any?>(mContext) {
            override fun onSuccess(bean: Any?) {
                // These four events tell other screens to reload before this screen finishes.
                EventBus.getDefault().post(RefreshHomePageDataEvent())
                EventBus.getDefault().post(RefreshHouseListEvent())
                EventBus.getDefault().post(RefreshApproval(22))
                EventBus.getDefault().post(RefreshBillEvent())
                this@MakeshiftApprovalActivity.showToast(if (isPass) "已通过" else "已驳回")
                this@MakeshiftApprovalActivity.finish()
            }

        })
    }


    private fun httpApprovalMakeshiftDetail() {
        MyRetrofitHelper.httpApprovalMakeshiftDetail(approvalId, object : MyObserver<ApprovalMakeshiftBean>(mContext) {
            override fun onSuccess(bean: ApprovalMakeshiftBean) {
                // If approved_data is null, nothing is filled and no views are hidden.
                if (null != bean.approved_data) {
                    findViewById<TextView>(R.id.mcv_room_name).text = bean.approved_data!!.original_room
                    findViewById<MyCheckedTextView>(R.id.mcvStatus).text = bean.approved_data!!.approval_status_name
                    findViewById<MyCustomView03>(R.id.mcvOriginalRoomName).text = bean.approved_data!!.original_room
                    findViewById<MyCustomView03>(R.id.mcvContractNo).text = bean.approved_data!!.contract
                    findViewById<MyCustomView03>(R.id.mcvTenantName).text = bean.approved_data!!.customer_name
                    findViewById<MyCustomView03>(R.id.mcvTenantPhone).text = bean.approved_data!!.customer_phone
                    findViewById<MyCustomView03>(R.id.mcvMakeshiftRoomName).text = bean.approved_data!!.transitional_room
                    findViewById<MyCustomView03>(R.id.mcvStartDate).text = bean.approved_data!!.start_time
                    findViewById<MyCustomView03>(R.id.mcvEndDate).text = bean.approved_data!!.end_time
                    findViewById<MyCustomView03>(R.id.mcvOperatorName).text = bean.approved_data!!.created_by
                    findViewById<MyCustomView03>(R.id.mcvOperatorDate).text = bean.approved_data!!.created_at
                    findViewById<MyCustomView01>(R.id.mcvMakeshiftReason).text = bean.approved_data!!.transitional_reason

                    // Once data arrives, mcvBottom is always hidden, whatever can_process says.
                    findViewById<MyCheckedTextView>(R.id.mcvBottom).visibility = View.GONE

                    billApprovalFragment.initRecyclerView(bean.approved_records)
                    // When processing is not allowed, the bottom bar, the remark title and the
                    // remark input are all hidden.
                    if (!bean.can_process) {
                        findViewById<LinearLayout>(R.id.mllBottom).visibility = View.GONE
                        findViewById<MyCustomView03>(R.id.mcvRemarkTitle).visibility = View.GONE
                        findViewById<EditText>(R.id.mEtApprovalRemark).visibility = View.GONE
                    }
                }
            }

        })
    }

    override fun onClick(view: View) {
        // The base class handles the click first, then the id is matched here.
        super.onClick(view)
        when (view.id) {
            R.id.mctv_pass ->  //通过
            {
                showDialogApproval(true)
            }

            R.id.mctv_reject ->  //驳回
            {
                // Only a reject needs a remark. isEmpty accepts whitespace, so a single space
                // counts as filled.
                if (findViewById<EditText>(R.id.mEtApprovalRemark).text.toString().isEmpty()) {
                    this.showToast("请填写驳回备注信息")
                    return
                }
                showDialogApproval(false)
            }
        }
    }

    override fun setTitle(): String {
        return "过渡房审批详情"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_makeshift_approval
    }
}
