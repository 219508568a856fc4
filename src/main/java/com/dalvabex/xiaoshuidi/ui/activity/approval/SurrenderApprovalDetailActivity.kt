/*
 * Shows one surrender-of-tenancy approval and lets the user approve or reject it. onCreate binds
 * the layout, attaches the approval-record fragment, sets up the attachment photo grid and
 * requests the detail for the id passed in the intent. The detail response fills the binding and
 * view model, the photo grid, the record fragment and the base class's receive and refund fee
 * lists, then the total. The bottom buttons open a confirm dialog that sends the decision,
 * broadcasts refresh events and closes the screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity.approval

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.support.v7.widget.GridLayoutManager
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ServiceDetailPhotoAdapter
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ApprovalDetailBean2
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean
import com.dalvabex.xiaoshuidi.bean.event.RefreshApproval
import com.dalvabex.xiaoshuidi.bean.event.RefreshHomePageDataEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent
import com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderApprovalViewModel
import com.dalvabex.xiaoshuidi.databinding.ActivitySurrenderApprovalDetailBinding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseFeeListActivity
import com.dalvabex.xiaoshuidi.ui.fragment.contract.ContractApprovalFragment
import com.dalvabex.xiaoshuidi.utils.ViewUtil
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog
import kotlinx.android.synthetic.main.activity_surrender_approval_detail.*
import org.greenrobot.eventbus.EventBus

/**
 * The fee lists and total come from BaseFeeListActivity; this class only feeds them data from the
 * approval detail.
 */
class SurrenderApprovalDetailActivity : BaseFeeListActivity() {

    lateinit var mBinding: ActivitySurrenderApprovalDetailBinding
    private var mAdapter: ServiceDetailPhotoAdapter? = null
    /**
     * Stays 0 when the intent has no "work_approved_id"; httpApproval refuses to send while it is
     * 0.
     */
    private var approvalId = 0
    var approvalRecordFragment = ContractApprovalFragment()
    /**
     * Handed to SurrenderApprovalViewModel; defaults to true when the intent has no
     * "APPROVAL_IS_PENDING".
     */
    private var isPending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the view the base class already inflated, so mBinding is ready before the detail
        // response assigns bean and viewModel to it.
        mBinding = DataBindingUtil.bind<ActivitySurrenderApprovalDetailBinding>(getLayoutResView())!!
        isPending = intent.getBooleanExtra("APPROVAL_IS_PENDING", true)
        // The record fragment is added 10 ms later, while the detail request starts at once;
        // onSuccess then passes the records to this same fragment instance.
        Handler().postDelayed({
            supportFragmentManager.beginTransaction()
                .add(R.id.flApprovalRecord, approvalRecordFragment)
                .commit()
        }, 10)
        initRecyclerView()
        approvalId = intent.getIntExtra("work_approved_id", 0)
        httpApprovalDetail()
    }


    private fun initRecyclerView() {
        // Photos show three to a row.
        mRecyclerViewAttachment.layoutManager = GridLayoutManager(mContext, 3)
        mRecyclerViewAttachment.addItemDecoration(
            CommonDividerItemDecoration(
                mContext, 1, R.color.white_FFFFFF, 5
            )
        )
        mAdapter = ServiceDetailPhotoAdapter(mContext)
        mAdapter!!.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<UploadPhotoBean> {
            override fun onItemClick(bean: UploadPhotoBean?, position: Int) {
                // An item whose isEmpty() holds goes to the base's permission request; any other
                // opens the base's picture pager at that position.
                if (bean!!.isEmpty()) {
                    initExternalPermissions()
                } else {
                    showDialogPictureViewPager(mAdapter, position)
                }
            }
        })
        mRecyclerViewAttachment.adapter = mAdapter
    }


    private fun httpApprovalDetail() {
        MyRetrofitHelper.httpApprovalDetail(approvalId, object : MyObserver<ApprovalDetailBean2>(mContext) {
            override fun onSuccess(bean: ApprovalDetailBean2) {
                mBinding.bean = bean.approved_data
                mBinding.viewModel = SurrenderApprovalViewModel(mContext, bean.approved_data, isPending)
                tvSurrenderRemark.text = bean.approved_data?.remark
                approvalRecordFragment.initRecyclerView(bean.approved_records)
                // The grid is cleared and refilled only when pictures is non-empty. For example,
                // "12,a.jpg;13,b.jpg" gives UploadPhotoBean(12, "a.jpg") and UploadPhotoBean(13,
                // "b.jpg"). A part without a comma is skipped, and a non-numeric id throws
                // NumberFormatException.
                if (bean.approved_data != null && !TextUtils.isEmpty(bean.approved_data!!.pictures)) {
                    mAdapter!!.items.clear()
                    val list = ArrayList<UploadPhotoBean>()
                    // pictures are stored as "id,url;id,url;..."
                    for (s in bean.approved_data!!.pictures!!.split(";".toRegex())) {
                        val split = s.split(",".toRegex())
                        if (split.size > 1) {
                            list.add(UploadPhotoBean(split[0].toInt(), split[1]))
                        }
                    }
                    mAdapter!!.items.addAll(list)
                }
                // Only the ins and outs lists come from the response. The other two arguments are
                // passed as null. The rows are the same server fee rows as the base's InsBean (same
                // JSON names), so they are handed over through Gson.
                initRecyclerViewReceive(Gson().fromJson(Gson().toJson(bean.approved_data?.ins), object : TypeToken<List<ChangeRoomInfoBean.EvictionInfosBean.InsBean>>() {}.type),null,null)
                initRecyclerViewRefund(Gson().fromJson(Gson().toJson(bean.approved_data?.outs), object : TypeToken<List<ChangeRoomInfoBean.EvictionInfosBean.InsBean>>() {}.type),null,null)
                // Runs after both fee lists are set, so the total covers receive and refund rows.
                calculateTotal()
            }
        })
    }

    /**
     * Status 1 approves and 2 rejects; the remark text is sent with either status.
     */
    private fun httpApproval(status: Int) {
        // A rejection needs a remark. onClick checks this too, but the check here covers any other
        // caller.
        if (2 == status) {
            if (TextUtils.isEmpty(mEtRemark.text.toString())) {
                showToast("请填写备注")
                return
            }
        }
        if (approvalId == 0) {
            showToast("数据异常")
            return
        }
        MyRetrofitHelper.httpApproval(approvalId, status, mEtRemark.text.toString(),
            object : MyObserver<Any>(mContext) {
                override fun onSuccess(bean: Any) {
                    // On success, four refresh events go out so other screens reload.
                    // RefreshApproval carries the intent's "APPROVAL_TYPE", which defaults to 1. A
                    // toast then matches the status and the activity finishes.
                    EventBus.getDefault().post(RefreshRoomEvent())
                    EventBus.getDefault().post(RefreshHomePageDataEvent())
                    EventBus.getDefault().post(RefreshHouseListEvent())
                    EventBus.getDefault().post(RefreshApproval(intent.getIntExtra("APPROVAL_TYPE", 1)))
                    showToast(if (1 == status) "通过成功" else "驳回成功")
                    finish()
                }
            })

    }

    /**
     * Both base callbacks are required overrides and do nothing on this screen.
     */
    override fun httpSurrenderOfTenancyInfoCallback(bean: ChangeRoomInfoBean) {
    }

    override fun httpUploadPhotoSuccessCallback(bean: UploadPhotoBean) {
    }

    override fun setTitle(): String? {
        return "退租合同详情"
    }

    override fun onClick(v: View) {
        // A second tap that ViewUtil counts as too fast is ignored, so the confirm dialog does not
        // open twice.
        if (ViewUtil.isFastClickToClick(v)) {
            return
        }
        when (v.id) {
            //驳回
            R.id.mcvBottomLeft ->
                if (TextUtils.isEmpty(mEtRemark.text.toString())) {
                    showToast("请填写驳回备注信息")
                    return
                } else {
                    MyAlertDialog(mContext).setMessage("确定要驳回此退租单?")
                        .setPositiveButton(View.OnClickListener {
                            httpApproval(2)
                        })
                        .setNegativeButton(null).show()

                }

            //通过
            R.id.mcvBottomRight ->
                MyAlertDialog(mContext).setMessage("确定要通过此退租单?").setPositiveButton(View.OnClickListener {
                    httpApproval(1)
                }).setNegativeButton(null).show()
        }
    }

    /**
     * The base class inflates this layout, and getLayoutResView returns that view for binding.
     */
    override fun getLayoutRes(): Int {
        return R.layout.activity_surrender_approval_detail
    }
}
