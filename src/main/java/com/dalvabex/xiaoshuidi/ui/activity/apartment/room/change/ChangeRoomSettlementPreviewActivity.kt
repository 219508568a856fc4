/*
 * Shows the fee carry-over for a room change before it is confirmed. onCreate copies the
 * CONTRACT_PARAMS extra into a plain map and sends it to the settlement-preview request. On
 * success, the returned bean is bound to the layout and its old-room and new-room lists fill two
 * RecyclerViews. Confirm forwards this screen's own intent to HtZdPreview with request code 1004.
 * When that screen returns RESULT_OK, this screen passes RESULT_OK back to its caller and closes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room.change

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.adapter.ChangeRoomSettlementPreviewAdapter
import com.dalvabex.xiaoshuidi.adapter.ChangeRoomSettlementPreviewNewRoomAdapter
import com.dalvabex.xiaoshuidi.bean.ChangeRoomSettlementPreviewBean
import com.dalvabex.xiaoshuidi.bean.NewRoomSettlement
import com.dalvabex.xiaoshuidi.bean.OldRoomSettlement
import com.dalvabex.xiaoshuidi.databinding.ActivityChangeRoomSettlementPreviewBinding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.ui.activity.contract.HtZdPreview
import com.dalvabex.xiaoshuidi.utils.LogT

import kotlinx.android.synthetic.main.activity_change_room_settlement_preview.*

class ChangeRoomSettlementPreviewActivity : BaseTitleActivity() {

    // Replaced with a fresh adapter on every successful preview response.
    private var mOldRoomAdapter: ChangeRoomSettlementPreviewAdapter? = null
    private var mNewRoomAdapter: ChangeRoomSettlementPreviewNewRoomAdapter? = null
    private lateinit var mBinding: ActivityChangeRoomSettlementPreviewBinding

    override fun getLayoutRes(): Int = R.layout.activity_change_room_settlement_preview

    override fun setTitle(): String = "换房费用结转"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the view that the base class has already inflated, so this must come after
        // super.onCreate; the !! throws if the layout has no data binding.
        mBinding = DataBindingUtil.bind(layoutResView)!!

        val mChangeFee = intent.getDoubleExtra("CHANGE_ROOM_FEE",0.0)
        val mParams : MutableMap<String,Any?> = HashMap()
        val fee = intent.getParcelableExtra<ContentValues>("CONTRACT_PARAMS")
        // Copies every key with its stored value type, for example an Integer 5 under "room_id"
        // becomes mParams["room_id"] = 5.
        for (key in fee.keySet()) {
            mParams["$key"] = fee[key]
        }

        httpChangeRoomSettlementPreview(mParams)
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.mTvConfirm -> {
                // Reusing this activity's intent keeps the CHANGE_ROOM_FEE and CONTRACT_PARAMS
                // extras for HtZdPreview; only the target class changes.
                intent.setClass(mContext,HtZdPreview::class.java)
                startActivityForResult(intent,1004)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from HtZdPreview closes this screen; a cancel leaves the preview
        // open so the user can try again.
        if(resultCode==Activity.RESULT_OK&&1004==requestCode){
            LogT.i(" 换房成功，销毁换房结算预览界面")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    // Builds a new layout manager and adapter on each call; a null list still attaches an empty
    // adapter, so the section shows no rows.
    private fun initRecyclerViewOldRoom(old: List<OldRoomSettlement>?){
        mRecyclerViewOldRoom.layoutManager = LinearLayoutManager(mContext)

        mOldRoomAdapter = ChangeRoomSettlementPreviewAdapter(mContext)
        if (old != null) {
            mOldRoomAdapter!!.items.addAll(old)
        }
        mRecyclerViewOldRoom.adapter = mOldRoomAdapter
    }

    private fun initRecyclerViewNewRoom(newRoom: List<NewRoomSettlement>?){
        mRecyclerViewNewRoom.layoutManager = LinearLayoutManager(mContext)

        mNewRoomAdapter = ChangeRoomSettlementPreviewNewRoomAdapter(mContext)
        if (newRoom != null) {
            mNewRoomAdapter!!.items.addAll(newRoom)
        }
        mRecyclerViewNewRoom.adapter = mNewRoomAdapter
    }

    //换房结算费用预览
    private fun httpChangeRoomSettlementPreview(map: MutableMap<String,Any?>){
        LogT.i(" 换房结算费用预览 ")
        MyRetrofitHelper.httpChangeRoomSettlementPreview(map,object :MyObserver<ChangeRoomSettlementPreviewBean>(mContext) {
            override fun onSuccess(bean: ChangeRoomSettlementPreviewBean) {
                // Assigning the bean refreshes every data-bound view in the layout before the two
                // lists are built.
                mBinding.bean = bean
                initRecyclerViewOldRoom(bean.old_room_settlement_list)
                initRecyclerViewNewRoom(bean.new_room_settlement_list)
            }

        })
    }
}
