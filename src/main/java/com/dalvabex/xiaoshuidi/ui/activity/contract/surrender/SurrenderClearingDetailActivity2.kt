/*
 * Loads one surrender clearing bill by the id in the intent and shows it as either an editable
 * form or a read-only record, depending on the bill's own flags. onCreate binds the layout, sets
 * up the photo grid and starts the load, and it attaches the approval fragment in a short delayed
 * step. A successful load fills the binding. Editable bills then ask the base class for fee data,
 * while read-only bills fill the income and refund lists, the approval history and the total. The
 * bottom button either opens the clearing screen, whose OK result triggers a reload, or submits
 * the edited bill.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract.surrender

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ServiceDetailPhotoAdapter
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.application.MyApp
import com.dalvabex.xiaoshuidi.bean.ApprovedRecord
import com.dalvabex.xiaoshuidi.bean.BaseCodeNameBean
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean
import com.dalvabex.xiaoshuidi.bean.SurrenderBillBean
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent
import com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel
import com.dalvabex.xiaoshuidi.databinding.ActivitySurrenderClearingDetail2Binding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseFeeListActivity
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractApprovalFragment

import kotlinx.android.synthetic.main.activity_surrender_clearing_detail2.*

import org.greenrobot.eventbus.EventBus

/**
 * 退租清算单详情
 */
class SurrenderClearingDetailActivity2 : BaseFeeListActivity() {

    companion object {
        /**
         * Used to start the clearing screen; onActivityResult reloads the bill only for this code
         * together with RESULT_OK.
         */
        const val REQUEST_CODE_REFRESH = 1005
    }

    /**
     * Swapped for the instance already held by the fragment manager, if any, in onCreate's delayed
     * step.
     */
    var approvalRecordFragment = ContractApprovalFragment()
    /**
     * Set on each successful load; onClick ignores every click while this is still null.
     */
    private var mSurrenderBillDetailBean: SurrenderBillBean.DataBean? = null
    private var surrenderId: String? = null
    private var mAdapter: ServiceDetailPhotoAdapter? = null
    /**
     * Kept as an ArrayList so it can be passed to the clearing screen with
     * putParcelableArrayListExtra.
     */
    private var paymentMethodList: ArrayList<ChangeRoomInfoBean.PayMethodChoicesBean>? = null
    private var paymentMethodCode: String? = null

    override fun setTitle(): String {
        return "退租清算单"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_surrender_clearing_detail2
    }

    lateinit var mBinding: ActivitySurrenderClearingDetail2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the view the base class inflated from getLayoutRes; the !! throws if that layout
        // has no data binding.
        mBinding = DataBindingUtil.bind(layoutResView)!!
        // Runs 50 ms later and returns early if the activity is already destroyed by then.
        Handler().postDelayed({
            if (isDestroyed) return@postDelayed
            // After a recreation the manager has restored the fragment, so it is reused instead of
            // adding a second copy.
            val restored = supportFragmentManager.findFragmentById(R.id.fragmentApprovalRecord) as? ContractApprovalFragment
            if (restored != null) approvalRecordFragment = restored
            else supportFragmentManager.beginTransaction().add(R.id.fragmentApprovalRecord, approvalRecordFragment)
                    .commitAllowingStateLoss()
        }, 50)
        initRecyclerView()
        httpSurrenderOfTenancyBillInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_REFRESH && resultCode == RESULT_OK) {
            // The button is hidden before the reload; onSuccess shows it again only when the bill
            // can be cleared or edited. setResult passes the change back to this screen's caller.
            mcvBottom.visibility = View.GONE
            setResult(RESULT_OK)
            httpSurrenderOfTenancyBillInfo()
        }
    }

    /**
     * 初始化图片列表
     */
    private fun initRecyclerView() {
        mRecyclerViewAttachment.layoutManager = GridLayoutManager(mContext, 3)
        mRecyclerViewAttachment.addItemDecoration(CommonDividerItemDecoration(mContext, RecyclerView.VERTICAL, R.color.white_FFFFFF, 5))
        mAdapter = ServiceDetailPhotoAdapter(mContext)
        mAdapter!!.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<UploadPhotoBean> {
            override fun onItemClick(bean: UploadPhotoBean, position: Int) {
                // An empty bean is the "add photo" cell and starts the permission and picking
                // flow; other cells open the viewer at that position.
                if (bean.isEmpty) {
                    initExternalPermissions()
                } else {
                    showDialogPictureViewPager(mAdapter, position)
                }
            }
        })
        mRecyclerViewAttachment.adapter = mAdapter
    }

    override fun httpUploadPhotoSuccessCallback(bean: UploadPhotoBean) {}

    override fun calculateTotal() {
        super.calculateTotal()
        // A positive total means money is collected; zero or negative shows the refund label, e.g.
        // a total of -200 gives "退款时间".
        mcvActualClearedTime.setTitle(if (total > 0) "收款时间" else "退款时间")
    }

    /**
     * 跳转到退租清算页面
     */
    private fun skipToSurrenderCleared() {
        // Without the clearing permission only a toast is shown, and the clearing screen is not
        // opened.
        if (!MyApp.permission.evictionorder_cleared) {
            showToast("无清算权限")
            return
        }
        // The amount is sent without its sign, and the sign picks the type label instead, e.g.
        // -350.5 is sent as "350.5" with "实际退款".
        startActivityForResult(Intent(mContext, SurrenderClearingActivity::class.java)
                .putExtra("evictionorder_id", surrenderId)
                .putParcelableArrayListExtra("PAYMENT_METHOD", paymentMethodList)
                .putExtra("SURRENDER_CLEARING_PAYMENT_MODE", mcvPaymentMode!!.text)
                .putExtra("SURRENDER_CLEARING_PAYMENT_MODE_CODE", paymentMethodCode)
                .putExtra("SURRENDER_CLEARING_NUMBER", mcvSurrenderNumber!!.text)
                .putExtra("SURRENDER_CLEARING_TYPE", if (total > 0) "实际收款" else "实际退款")
                .putExtra("SURRENDER_CLEARING_AMOUNT", Math.abs(total).toString())
                .putExtra("SURRENDER_CLEARING_DATE", mcvActualClearedTime!!.text)
                .putExtra("evictionorder_id", surrenderId),
                REQUEST_CODE_REFRESH)
    }

    private fun httpSurrenderOfTenancyBillInfo() {
        // The id is read from the intent again on every load, including reloads after clearing.
        surrenderId = intent.getStringExtra("evictionorder_id")
        MyRetrofitHelper.httpSurrenderOfTenancyBillInfo(surrenderId, object : MyObserver<SurrenderBillBean>(mContext) {
            override fun onSuccess(bean: SurrenderBillBean) {
                paymentMethodList = ArrayList(bean.meta.pay_method_choices)
                paymentMethodCode = bean.data.pay_method_code

                mBinding.bean = bean.data
                reasonId = bean.data.eviction_reason_code
                mBinding.viewModel = SurrenderBillViewModel(mContext, bean)
                mSurrenderBillDetailBean = bean.data
                // Both flags can be set; the edit branch shows the button too but leaves its text
                // unchanged.
                if (bean.data.isCan_cleared) {
                    // 显示清算
                    mcvBottom.text = "清算"
                    mcvBottom.visibility = View.VISIBLE
                }
                if (bean.data.isCan_edit) { // 可编辑
                    // Adds the "add photo" placeholder cell; the pictures block below clears it
                    // and adds it back when the bill has pictures.
                    mAdapter!!.items.add(UploadPhotoBean(true))
                    mcvBottom.visibility = View.VISIBLE
                    fragmentApprovalRecord.visibility = View.GONE

                    // The base class's contractId is only taken from the bill while it is still 0.
                    if (contractId == 0) contractId = bean.data.contract_id
                    val params = HashMap<String, Any>()
                    params["contract_id"] = contractId
                    params["eviction_time"] = bean.data.eviction_time
                    // The roommate is sent only when the value is non-empty and not "0"; toInt
                    // throws on a non-numeric value. The second argument tells the request whether
                    // a roommate was included.
                    if (!TextUtils.isEmpty(bean.data.roommate) && bean.data.roommate.toInt() != 0) {
                        roommateId = bean.data.roommate.toInt()
                        params["roommate_id"] = roommateId
                    }
                    httpSurrenderOfTenancyInfo(params, params.containsKey("roommate_id"))
                } else {
                    // A read-only bill shows the stored income and refund items and its approval
                    // history, and then computes the total.
                    // The bill's ApprovedRecordsBean rows are the approval list's ApprovedRecord (same JSON names).
                    approvalRecordFragment.initRecyclerView(Gson().fromJson(Gson().toJson(bean.data.approved_records), object : TypeToken<List<ApprovedRecord>>() {}.type))
                    initRecyclerViewReceive(bean.data.ins, null, null)
                    initRecyclerViewRefund(bean.data.outs, null, null)
                    // Runs after both lists are filled so the total counts them; this class's
                    // override also sets the time field's title.
                    calculateTotal()
                }

                // "12,a.jpg;13,b.jpg" gives two photos with ids 12 and 13. Entries without a comma
                // are skipped, and a non-numeric id throws. The placeholder is added back last, so
                // it stays at the end.
                if (!TextUtils.isEmpty(bean.data.pictures)) {
                    mAdapter!!.items.clear()
                    val mTemp = ArrayList<UploadPhotoBean>()
                    // 格式: id,url;id,url
                    val pictures = bean.data.pictures.split(";".toRegex()).toTypedArray()
                    for (picture in pictures) {
                        val parts = picture.split(",".toRegex()).toTypedArray()
                        if (parts.size > 1) {
                            mTemp.add(UploadPhotoBean(parts[0].toInt(), parts[1]))
                        }
                    }
                    mAdapter!!.items.addAll(mTemp)
                    if (bean.data.isCan_edit) mAdapter!!.items.add(UploadPhotoBean(true))
                }
            }
        })
    }

    override fun httpSurrenderOfTenancyInfoCallback(bean: ChangeRoomInfoBean) {

    }

    /**
     * 退租清算单编辑
     */
    private fun httpSurrenderOfTenancyBillEdit() {
        // Builds a comma-joined list of real photo ids, e.g. ids 12 and 13 give "12,13,", and the
        // check below strips the trailing comma.
        val imgId = StringBuilder()
        for (i in mAdapter!!.items.indices) {
            if (!(mAdapter!!.items[i].isEmpty)) {
                imgId.append(mAdapter!!.items[i].id).append(",")
            }
        }

        // Starts from the base class's surrenderParams and adds the remark and photos to that same
        // map.
        val params = surrenderParams

        params["comments"] = mEtRemark!!.text //备注
        // With no real photos the builder stays empty, and the pictures key is left out of the
        // request.
        if (imgId.length > 1) {
            params["pictures"] = imgId.substring(0, imgId.length - 1)
        }
        MyRetrofitHelper.httpSurrenderOfTenancyBillEdit(intent.getStringExtra("evictionorder_id"), params, object : MyObserver<Any>(mContext) {
            override fun onSuccess(bean: Any) {
                // On success it posts RefreshRoomEvent, returns RESULT_OK and closes the screen.
                EventBus.getDefault().post(RefreshRoomEvent())
                showToast("退租成功")
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    override fun onClick(view: View) {
        val detail = mSurrenderBillDetailBean ?: return
        // Clearing takes priority for the bottom button. When the bill cannot be cleared, the
        // click falls through to the edit-submit case below, which runs only if the bill is
        // editable.
        if (view.id == R.id.mcvBottom) {
            if (detail.isCan_cleared) {
                skipToSurrenderCleared()
                return
            }
        }
        // Every other action below needs an editable bill.
        if (!detail.isCan_edit) return
        when (view.id) {
            // mBean comes from the base class's fee-info request; the !! throws if that response
            // has not arrived yet.
            R.id.mcvPaymentMode -> showPopupMenuPaymentMode(view, mBean!!.pay_method_choices)
            R.id.mcvBottom -> {
                if (checkParams()) {
                    httpSurrenderOfTenancyBillEdit()
                }
            }
            R.id.mcvSurrenderReason -> showPopupMenuReason(view, mBean!!.eviction_reason_choices)
            R.id.tvAddReceive -> {
                // The flag is set before the shared add-fee dialog opens, so the dialog call sees
                // the chosen side.
                isRefund = false
                showDialogAddFee()
            }
            R.id.tvAddRefund -> {
                isRefund = true
                showDialogAddFee()
            }
            R.id.mcvActualClearedTime -> showDialogSurrenderTime(view)
            R.id.mcvReceivables -> showDialogBank()
        }
    }
}
