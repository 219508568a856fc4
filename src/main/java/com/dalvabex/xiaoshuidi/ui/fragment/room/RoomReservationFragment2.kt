/*
 * Shows a room's reservation inside a room fragment. setBean stores the reservation and the room
 * flags, then onViewCreated binds the layout and runs initData, which chooses between an empty
 * placeholder and the bound reservation details. The add, edit, fee-info and withdraw buttons all
 * go through onClick, which either opens ReservationActivity or ReservationFeeInfoActivity with
 * the room id, or asks for confirmation before sending the withdraw request. A successful withdraw
 * posts refresh events on the default EventBus instead of redrawing this view. setBean has to be
 * called before the view is created, because initData reads its values only once.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.room

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.application.MyApp
import com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent
import com.dalvabex.xiaoshuidi.bean.viewmodel.ReservationViewModel
import com.dalvabex.xiaoshuidi.databinding.FragmentRoomReservation2Binding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation.ReservationActivity
import com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation.ReservationFeeInfoActivity
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseRoomFragment
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView
import org.greenrobot.eventbus.EventBus

class RoomReservationFragment2 : BaseRoomFragment(), View.OnClickListener {
    /**
     * Reservation shown on this page. Null means the room has none, which selects the empty
     * placeholder in initData and stops the withdraw request before it is sent.
     */
    private var mBean: RoomReservationDetailBean? = null
    private lateinit var mBinding: FragmentRoomReservation2Binding

    /**
     * Must run before onViewCreated, because initData reads isStop, isCompanyApproved and mBean
     * only when the view is built. A later call changes the fields but not what is on screen.
     */
    fun setBean(
        bean: RoomReservationDetailBean?,
        isStop: Boolean,
        isEnableAdd: Boolean,
        isCompanyApproved: Int
    ) {
        this.isStop = isStop
        this.isCompanyApproved = isCompanyApproved
        mBean = bean
    }
    override fun getLayoutRes(): Int {
        return R.layout.fragment_room_reservation2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout that was not inflated as a data-binding layout fail here, instead
        // of failing later in initData.
        mBinding = DataBindingUtil.bind<FragmentRoomReservation2Binding>(view)!!
        // Sets the placeholder text up front, and initData decides whether that placeholder is
        // visible.
        requireView().findViewById<TextView>(R.id.tv_tip).text = "暂无任何预定信息"
        initData()
    }

    /**
     * Every step reads the view through requireView, so this only works after onViewCreated.
     * Precedence is a stopped room first, then a missing reservation, then the approval state. For
     * example, isStop false, mBean null and isCompanyApproved 0 shows the placeholder with an
     * enabled add button, while the same values with isCompanyApproved 1 hide the button and show
     * the approval tip.
     */
    fun initData() {
        // All four buttons share this fragment's onClick, which tells them apart by view id.
        requireView().findViewById<MyCheckedTextView>(R.id.tv_add).setOnClickListener(this)
        requireView().findViewById<MyCheckedTextView>(R.id.mctvWithdraw).setOnClickListener(this)
        requireView().findViewById<MyCheckedTextView>(R.id.mctvEdit).setOnClickListener(this)
        requireView().findViewById<MyCheckedTextView>(R.id.mctvFeeInfo).setOnClickListener(this)

        // A stopped room shows the placeholder with a red, disabled add button and never binds
        // mBean, even when a reservation exists.
        if (isStop) {
            requireView().findViewById<ConstraintLayout>(R.id.root_view_empty01).visibility = View.VISIBLE
            requireView().findViewById<MyCheckedTextView>(R.id.tv_add).text = "停用中不能预定房间"
            requireView().findViewById<MyCheckedTextView>(R.id.tv_add).setTextColor(ContextCompat.getColor(mContext,R.color.red_E66051))
            requireView().findViewById<MyCheckedTextView>(R.id.tv_add).isEnabled = false

        } else {
            if (mBean == null) {
                requireView().findViewById<ConstraintLayout>(R.id.root_view_empty01).visibility = View.VISIBLE

                // Only a value of exactly 0 allows adding. Any other number hides the add button
                // and shows the pending company-contract tip.
                if (isCompanyApproved == 0) {
                    requireView().findViewById<MyCheckedTextView>(R.id.tv_add).isEnabled = true
                    requireView().findViewById<MyCheckedTextView>(R.id.tv_add).visibility = View.VISIBLE
                    requireView().findViewById<MyCheckedTextView>(R.id.tv_add).text = "添加预定信息"
                    requireView().findViewById<MyCheckedTextView>(R.id.tv_add).setTextColor(ContextCompat.getColor(mContext,R.color.blue_7A8EF8))
                } else {
                    requireView().findViewById<MyCheckedTextView>(R.id.tv_add).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_error_tip).text = "关联企业合同审批中，无法录入预定信息"
                }
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.root_view_empty01).visibility = View.GONE
                // The included reservation layout receives both the bean and a
                // ReservationViewModel built from the same bean.
                mBinding.includeReservation.setBean(mBean!!)
                mBinding.includeReservation.setViewModel(
                    ReservationViewModel(
                        false,
                        mBean!!
                    )
                )
            }
            // Binds the outer layout in both non-stopped branches, including binding null when
            // there is no reservation.
            mBinding.setBean(mBean)
        }
    }


    /**
     * The withdraw request is sent only from the positive button. The negative button is given no
     * listener.
     */
    private fun showDialogWithdraw() {
        MyAlertDialog(mContext)
            .setMessage("取消预定已缴纳的定金不退还，确定要取消预定吗？")
            .setNegativeButton("返回", null)
            .setPositiveButton(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    httpRoomReservationWithdraw()
                }

            })
            .show()
    }

    /**
     * The dialog can be confirmed on a page where no reservation is bound, so the null check comes
     * before the id is read.
     */
    private fun httpRoomReservationWithdraw() {
        if (mBean == null) {
            showToast("未找到预定信息，请稍后重试")
            return
        }

        // Only onSuccess is overridden, so failures are left to MyObserver. On success the
        // fragment does not redraw itself. It posts RefreshHouseListEvent and RefreshRoomEvent for
        // subscribers, then shows a toast.
        MyRetrofitHelper.httpRoomReservationWithdraw(
            mBean!!.id,
            object : MyObserver<Any>(mContext) {
                override fun onSuccess(bean: Any) {
                    EventBus.getDefault().post(RefreshHouseListEvent())
                    EventBus.getDefault().post(RefreshRoomEvent())
                    showToast("取消预定成功")
                }

            })
    }

    /**
     * Dispatches by view id. Ids not listed here fall through with no action.
     */
    override fun onClick(view: View) {
        when (view.id) {

            // Editing opens ReservationActivity with only the room id. The add branch opens the
            // same screen and also sets IS_CREATE to true.
            R.id.mctvEdit->{
                val intent = Intent()
                intent.setClass(mContext, ReservationActivity::class.java)
                    .putExtra("room_id", roomId)
                startActivity(intent)
            }

            R.id.tv_add -> {
                //新增
                if (roomId == 0) {
                    // A roomId of 0 is treated as not loaded, so no screen is opened.
                    showToast("数据异常，请稍后重试")
                    return
                }

                // The permission check comes after the id check, so a missing id reports the data
                // error even to users who lack the add permission.
                if (!MyApp.permission.room_booking_add) {
                    showToast("无添加房间预定的权限")
                    return
                }
                val intent = Intent()
                intent.setClass(mContext, ReservationActivity::class.java)
                    .putExtra("room_id", roomId)
                    .putExtra("IS_CREATE", true)
                startActivity(intent)
            }

            // Fee details are requested by room id alone, not by the reservation id.
            R.id.mctvFeeInfo -> {
                val intent = Intent()
                intent.setClass(mContext, ReservationFeeInfoActivity::class.java)
                    .putExtra("room_id", roomId)
                startActivity(intent)
            }


            R.id.mctvWithdraw -> {
                //取消预订
                showDialogWithdraw()
            }

        }

    }


}
