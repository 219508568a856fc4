package com.dalvabex.xiaoshuidi.ui.activity.bill

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.application.MyApp
import com.dalvabex.xiaoshuidi.bean.BillDetailBean2
import com.dalvabex.xiaoshuidi.bean.OrderFee
import com.dalvabex.xiaoshuidi.bean.event.RefreshBillEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent
import com.dalvabex.xiaoshuidi.bean.viewmodel.BillDetailViewModel
import com.dalvabex.xiaoshuidi.databinding.ActivityBillDetail2Binding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.ui.fragment.bill.BillDetailFragment
import com.dalvabex.xiaoshuidi.ui.fragment.bill.BillFeeDetailFragment
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Tenant bill detail screen: it loads one bill by id, fills the two bill fragments and the remark
 * text, and builds the "更多" menu from the bill's flags and the user's permissions; it reloads
 * after edits, menu actions and RefreshBillEvent.
 */
class BillDetailActivity : BaseTitleActivity() {

    /**
     * Read from the "BILL_ID" extra; 0 means the extra was missing, and onCreate then stops before
     * any fragment is added or data is loaded.
     */
    private var billId: Int = 0

    /**
     * Bound in onCreate; its bean is set only when httpBillDetail succeeds, and the menu actions
     * dereference that bean with !!, so they rely on a finished load.
     */
    private var binding: ActivityBillDetail2Binding? = null

    /**
     * Stays null until the first successful load builds it, so tapping "更多" before then does
     * nothing.
     */
    private var popupMenu: NoAnimationPopupMenu? = null

    /**
     * Fresh instances that onCreate swaps for the fragment manager's restored ones after
     * recreation, so initData and initRecyclerView reach the fragments that are actually attached.
     */
    var billDetailFragment = BillDetailFragment()
    var billFeeDetailFragment = BillFeeDetailFragment()

    override fun getLayoutRes(): Int {
            //导入布局
            return R.layout.activity_bill_detail2
        }

    override fun setTitle(): String {
        //导入标题
        return "租客账单详情"
    }

    override fun setEndTitle(): CharSequence {
        return "更多"
    }

    /**
     * 菜单被点击
     */
    override fun tvEndTitleOnClickListener() {
        popupMenu?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the billId check, so onDestroy's unconditional unregister
        // stays balanced even when onCreate returns early.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.bind<ActivityBillDetail2Binding>(layoutResView)!!

        billId = intent.getIntExtra("BILL_ID", 0)

        // With no id the screen shows a toast and stays open, empty, with no fragments and no
        // request.
        if (0 == billId) {
            showToast("账单id未找到")
            return
        }

        val contract_type = intent.getIntExtra("contract_type", 0)

        // Contract types 1 and 2 hide the bottom bar; all other values, including a missing extra
        // (0), keep it.
        if (contract_type == 2 || contract_type == 1) {
            val mllBottom = findViewById<LinearLayout>(R.id.mllBottom)
            mllBottom.visibility = View.GONE
        }


        // Fragments are attached and the first load is issued 100 ms later; the isDestroyed check
        // keeps a screen closed in that time from committing a transaction or starting a request.
        Handler().postDelayed({
            if (isDestroyed) return@postDelayed
            val restoredDetail = supportFragmentManager.findFragmentById(R.id.fragment_bill_detail) as? BillDetailFragment
            val restoredFee = supportFragmentManager.findFragmentById(R.id.fragment_bill_fee) as? BillFeeDetailFragment
            // After recreation both fragments are already restored into their containers, so
            // reusing them avoids adding a second copy of each.
            if (restoredDetail != null && restoredFee != null) {
                billDetailFragment = restoredDetail
                billFeeDetailFragment = restoredFee
            } else {
                // commitAllowingStateLoss lets the commit go through even after state has been
                // saved, at the cost that this transaction may not survive a later restore.
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_bill_detail, billDetailFragment)
                    .add(R.id.fragment_bill_fee, billFeeDetailFragment)
                    .commitAllowingStateLoss()
            }

            httpBillDetail()
        }, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code used when starting AddBillCentralActivity and BillEditActivity;
        // only a RESULT_OK return from them reloads the bill.
        if (Activity.RESULT_OK == resultCode && 1001 == requestCode) {
            LogT.i("刷新数据")
            httpBillDetail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 账单信息变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusRefreshRoom(event: RefreshBillEvent) {
        // Any RefreshBillEvent reloads this bill on the main thread; the event is not checked
        // against billId.
        httpBillDetail()
    }

    /**
     * 重新编辑
     */
    private fun rEEdit() {
        // Meter bills open MeterReadDetail with plain startActivity, so no result comes back here;
        // every other type uses request code 1001 and gets reloaded through onActivityResult.
        if (binding!!.bean!!.rent_order_type == "meter") {
            mContext.startActivity(
                Intent().setClass(mContext, MeterReadDetail::class.java)
                    .putExtra("title", "编辑抄表账单")
                    .putExtra("isFromBillDetail", true)
                    .putExtra("meter_fee", binding!!.bean)
            )
        } else
            startActivityForResult(
                Intent().setClass(mContext, AddBillCentralActivity::class.java)
                    .putExtra("BILL_BEAN", binding!!.bean)
                    .putExtra("IS_EDIT", true), 1001
            )
    }

    /**
     * 初始化右上角菜单
     */
    private fun initPopupMenu() {
        if (null == binding!!.bean) {
            showToast("数据异常，请退出后重试")
            return
        }

        // The menu is rebuilt on each load so its items match the latest flags; the old instance
        // is simply dropped.
        popupMenu = null
        popupMenu = NoAnimationPopupMenu(mContext, tvEndTitle)

        // Delete appears only when the bill allows it and the user holds the delete permission;
        // the other items follow the same pattern.
        if (binding!!.bean!!.delete_status && MyApp.permission.customer_order_del) {
            popupMenu!!.menu.add(1, R.id.bill_delete, 0, "删除账单")
        }

        if (binding!!.bean!!.edit_status !=
            3 && MyApp.permission.customer_order_edit
        ) {
            popupMenu!!.menu.add(1, R.id.bill_reedit, 0, "重新编辑")
        }

        if (binding!!.bean!!.can_cancel) {
            popupMenu!!.menu.add(1, R.id.bill_withdraw_edit, 0, "撤回修改")
        }

        if (binding!!.bean!!.can_undelete) {
            popupMenu!!.menu.add(1, R.id.bill_withdraw_delete, 0, "撤回删除")
        }

        // Returning false reports the click as not consumed; the dialogs or screens are opened
        // inside the when.
        popupMenu!!.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.bill_delete -> showDialogDeleteBill()
                R.id.bill_reedit -> rEEdit()
                R.id.bill_withdraw_edit -> showDialogWithdrawModify()
                R.id.bill_withdraw_delete -> showDialogWithdrawDelete()
            }
            false
        }

        // With no items the end title becomes empty, e.g. a bill with every flag off shows no "更多"
        // at all.
        if (popupMenu!!.menu.size() == 0) {
            setEndTitle("")
        } else {
            setEndTitle("更多")
        }
    }

    /**
     * 撤回修改
     */
    private fun showDialogWithdrawModify() {
        MyAlertDialog(mContext)
            .setMessage("您确定撤回修改吗")
            .setPositiveButton { httpBillWithdrawEdit() }
            .setNegativeButton(null)
            .show()
    }

    /**
     * 撤回删除
     */
    private fun showDialogWithdrawDelete() {
        MyAlertDialog(mContext)
            .setMessage("您确定撤回删除吗")
            .setPositiveButton { httpBillWithdrawDelete() }
            .setNegativeButton(null)
            .show()
    }

    /**
     * 删除账单
     */
    private fun showDialogDeleteBill() {
        val sequence: CharSequence =
            ("您是否确认删除该账单？删除该账单后，将不可恢复" + if (binding!!.bean!!.cycle_delete_flag) "\n同时删除同费用类型的周期性杂费账单" else "")
        val s = SpannableString(sequence)
        // The base sentence is exactly 23 characters, so the red span starts right after it and
        // covers only the appended cycle note; when cycle_delete_flag is false the span runs from
        // 23 to 23 and colours nothing.
        s.setSpan(ForegroundColorSpan(Color.RED), 23, s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        MyAlertDialog(mContext)
            .setMessage(s)
            .setPositiveButton { httpBillDelete() }
            .setNegativeButton(null)
            .show()
    }

    /**
     * 撤回修改
     */
    private fun httpBillWithdrawEdit() {
        // On success the bill is reloaded so the menu and fees reflect the withdrawn change.
        MyRetrofitHelper.httpBillWithdrawEdit(
            binding!!.bean!!.id, object : MyObserver<Any>(
                mContext
            ) {
                override fun onSuccess(bean: Any) {
                    Toast.makeText(mContext, "撤回修改成功", Toast.LENGTH_SHORT).show()
                    httpBillDetail()
                }
            })
    }

    /**
     * 撤回删除账单
     */
    private fun httpBillWithdrawDelete() {
        MyRetrofitHelper.httpBillWithdrawDelete(
            binding!!.bean!!.id, object : MyObserver<Any>(
                mContext
            ) {
                override fun onSuccess(bean: Any) {
                    Toast.makeText(mContext, "撤回删除成功", Toast.LENGTH_SHORT).show()
                    httpBillDetail()
                }
            })
    }

    /**
     * 删除账单
     */
    private fun httpBillDelete() {
        MyRetrofitHelper.httpBillDelete(
            binding!!.bean!!.id, object : MyObserver<Any>(
                mContext
            ) {
                // The bill no longer exists, so room and house list screens are told to refresh
                // and this screen closes instead of reloading.
                override fun onSuccess(bean: Any) {
                    EventBus.getDefault().post(RefreshRoomEvent())
                    EventBus.getDefault().post(RefreshHouseListEvent())
                    showToast("删除成功")
                    finish()
                }
            })
    }

    /**
     * 账单详情接口
     */
    fun httpBillDetail() {
        // Shared reload path: called from the delayed start, onActivityResult, RefreshBillEvent
        // and both withdraw actions.
        MyRetrofitHelper.httpBillDetail2(
            billId, object : MyObserver<BillDetailBean2>(
                mContext
            ) {
                override fun onSuccess(bean: BillDetailBean2) {
                    // The binding is updated before the null check, so the layout reflects even an
                    // empty response, while the menu, fragments and remark keep their previous
                    // state.
                    binding!!.bean = bean.data
                    binding!!.viewModel = BillDetailViewModel(mContext, bean)

                    if (bean.data == null || bean.data!!.order_fees == null) {  //后端可能返回data为null
                        return
                    }

                    initPopupMenu()

                    //上半部分的 账单时间 收款对象 账单编号 收款账户
                    billDetailFragment.initData(bean.data!!)

                    //备注信息
                    val mTvRemark = findViewById<TextView>(R.id.tvBillRemark)
                    mTvRemark.text = if (TextUtils.isEmpty(bean.data!!.comments)) "无备注信息" else bean.data!!.comments

                    //账单费用 总结算
                    val feeSum = OrderFee()
                    feeSum.fee_name = "总计"
                    feeSum.raw_amount =
                        bean.data!!.raw_rent_utilities
                    feeSum.discount_value =
                        bean.data!!.discount_amount
                    feeSum.amount = bean.data!!.rent_utilities
                    feeSum.paid_amount =
                        bean.data!!.paid_rent_utilities
                    feeSum.unpaid_amount =
                        bean.data!!.unpaid_rent_utilities

                    // A new list holds the fees plus the total, so the bean's own order_fees list
                    // is not changed.
                    val mList = ArrayList<OrderFee>()
                    mList.addAll(bean.data!!.order_fees!!)
                    mList.add(feeSum)


                    // Meter bills show only their fee rows, with no total row and no edit action.
                    if (bean.data!!.rent_order_type == "meter") {
                        billFeeDetailFragment.initRecyclerView(
                            "抄表费用明细",
                            bean.data!!.rent_order_type,
                            bean.data!!.order_fees!!
                        )
                    } else {
                        //账单费用明细
                        if (bean.data!!.new_can_edit) {
                            //可以修改
                            billFeeDetailFragment.initRecyclerView("费用明细", "修改", View.OnClickListener {
                                startActivityForResult(
                                    Intent(mContext, BillEditActivity::class.java).putExtra("BILL_BEAN", bean.data)
                                        .putExtra("BILL_ID", bean.data!!.id), 1001
                                )
                            }, bean.data!!.rent_order_type, mList)
                        } else {
                            //不可以修改
                            billFeeDetailFragment.initRecyclerView("费用明细", "", bean.data!!.rent_order_type, mList)
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * Same value as the literal 1001 used for startActivityForResult and checked in
         * onActivityResult in this class.
         */
        const val REQUEST_CODE_REFRESH = 1001
    }
}
