/*
 * Settles a contract surrender: on create it requests the settlement details for the contract, or
 * for one roommate when a roommate id is passed, and the callback binds the result and a view
 * model to the layout. Photo attachments sit in a three-column grid. Tapping the add slot starts
 * the permission and upload path, and each upload lands at the front of the list. Button taps are
 * ignored until mBean is set. Submit merges surrenderParams with the remark and the joined photo
 * ids, posts them, and on success returns RESULT_OK, posts refresh events and closes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract.surrender

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ServiceDetailPhotoAdapter
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean
import com.dalvabex.xiaoshuidi.bean.UploadPhotoBean
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent
import com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel
import com.dalvabex.xiaoshuidi.databinding.ActivitySurrenderContract2Binding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseFeeListActivity
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.utils.ViewUtil
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_surrender_contract2.*

import org.greenrobot.eventbus.EventBus

class SurrenderContractActivity2 : BaseFeeListActivity() {

    lateinit var mBinding: ActivitySurrenderContract2Binding
    private var mAdapter: ServiceDetailPhotoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds to the view returned by getLayoutResView(); DataBindingUtil.bind returns null for
        // a view without a binding layout, so the !! would throw there.
        mBinding = DataBindingUtil.bind(getLayoutResView())!!

        // The surrender time defaults to today and can be changed through showDialogSurrenderTime.
        mcvSurrenderTime.setText(CalendarUtil.today())

        initRecyclerView()
        // Seeds the grid with a single item before any upload; uploads are inserted at index 0, so
        // this item always stays last.
        mAdapter!!.items.add(UploadPhotoBean(true))

        val map = HashMap<String, Any?>()
        map["contract_id"] = contractId

        // A roommate_id extra switches both this info request and the later submit into roommate
        // mode; httpSurrender reads the same extra again from the intent.
        if (intent.hasExtra("roommate_id")) {
            roommateId = intent.getIntExtra("roommate_id", 0)
            LogT.i("同住人退租(roommateId):$roommateId")
            map["roommate_id"] = roommateId
        }
        httpSurrenderOfTenancyInfo(map, intent.hasExtra("roommate_id"))

        // Hides the assets card when the caller passes no_equipment.
        if (intent.getBooleanExtra("no_equipment", false)) {
            mcvAssets.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        mRecyclerViewAttachment.layoutManager = GridLayoutManager(mContext, 3)
        mRecyclerViewAttachment.addItemDecoration(
            CommonDividerItemDecoration(mContext, RecyclerView.VERTICAL, R.color.white_FFFFFF, 5)
        )
        mAdapter = ServiceDetailPhotoAdapter(mContext)
        mAdapter!!.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<UploadPhotoBean> {
            override fun onItemClick(bean: UploadPhotoBean, position: Int) {
                // The empty slot asks for storage permissions before picking; a real photo opens
                // the pager dialog at its own position.
                if (bean.isEmpty) {
                    initExternalPermissions()
                } else {
                    showDialogPictureViewPager(mAdapter, position)
                }
            }
        })
        mRecyclerViewAttachment.adapter = mAdapter
    }

    private fun httpSurrender() {
        val hasRoommateId = intent.hasExtra("roommate_id")
        val imgBuilder = StringBuilder()
        // Skips the empty slot and joins photo ids, e.g. ids 7 and 9 give "7,9," before the last
        // comma is cut.
        for (i in mAdapter!!.items.indices) {
            if (!mAdapter!!.items[i].isEmpty) {
                imgBuilder.append(mAdapter!!.items[i].id).append(",")
            }
        }
        val map = surrenderParams
        map["comments"] = mEtRemark.text
        // With no photos the builder is empty, so no pictures key is sent; otherwise "7,9,"
        // becomes "7,9".
        if (imgBuilder.length > 1) {
            map["pictures"] = imgBuilder.substring(0, imgBuilder.length - 1)
        }
        MyRetrofitHelper.httpSurrenderOfTenancy(map, hasRoommateId, object : MyObserver<Any>(mContext) {
            override fun onSuccess(bean: Any) {
                showToast("退租成功")
                setResult(Activity.RESULT_OK)
                // Both events are posted so that room and house lists elsewhere reload after the
                // surrender.
                EventBus.getDefault().post(RefreshRoomEvent())
                EventBus.getDefault().post(RefreshHouseListEvent())
                finish()
            }
        })
    }

    override fun httpSurrenderOfTenancyInfoCallback(bean: ChangeRoomInfoBean) {
        mBinding.bean = bean
        mBinding.viewModel = ChangeRoomSettlementViewModel(mContext, bean)
    }

    override fun httpUploadPhotoSuccessCallback(bean: UploadPhotoBean) {
        bean.isShowDeleteIcon = true
        // Index 0 keeps the newest photo first, and an open viewer dialog gets the refreshed list
        // of real pictures.
        mAdapter!!.items.add(0, bean)
        mPictureViewPagerDialog?.resetListData(mAdapter!!.notEmptyPictures)
    }

    override fun onClick(view: View) {
        // Drops repeated fast taps, and every tap made while mBean is still null.
        if (ViewUtil.isFastClickToClick(view) || mBean == null) return
        when (view.id) {
            R.id.mcvSurrenderTime -> showDialogSurrenderTime(view)
            R.id.mcvPaymentMode -> showPopupMenuPaymentMode(view, mBean!!.pay_method_choices)
            R.id.tvAddRefund -> {
                // isRefund tells the shared add-fee dialog whether the new fee is a refund or a
                // receivable.
                isRefund = true
                showDialogAddFee()
            }
            R.id.tvAddReceive -> {
                isRefund = false
                showDialogAddFee()
            }
            R.id.mcvSurrenderReason -> showPopupMenuReason(view, mBean!!.eviction_reason_choices)
            R.id.mcvRefundBank -> showDialogBank()
            // The request is sent only when checkParams() passes.
            R.id.btSurrenderSubmit -> if (checkParams()) {
                httpSurrender()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_surrender_contract2
    }

    override fun setTitle() = "退租结算"
}
