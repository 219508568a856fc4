/*
 * Shows the details of one transitional room and lets the user cancel or end it. The owner passes
 * the record through setBean and sets enableCancel or enableComplete before the view is created,
 * because onViewCreated reads them once to bind the layout, pick the status label and wire the
 * bottom button. The button opens a confirm dialog guarded by a permission flag, and confirming it
 * sends the matching request. On success the fragment only shows a toast and posts refresh events
 * for other screens to reload.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract.makeshift

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.application.MyApp
import com.dalvabex.xiaoshuidi.bean.MakeshiftBean
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent
import com.dalvabex.xiaoshuidi.databinding.IncludeMakeshiftInfoBinding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView

import org.greenrobot.eventbus.EventBus

/**过渡房信息详情*/
class MakeShiftInfoFragment : BaseFragment2() {
    /**是否启用取消过渡房入口*/
    var enableCancel = false
    /**是否启用结束过渡房入口*/
    var enableComplete = false
    /**
     * Set in onViewCreated; reading it before then throws because it is lateinit.
     */
    lateinit var binding: IncludeMakeshiftInfoBinding

    override fun getLayoutRes() = R.layout.include_makeshift_info

    /**
     * Null until setBean is called, and read again by both request methods when a dialog is
     * confirmed.
     */
    private var makeshiftBean: MakeshiftBean? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DataBindingUtil.bind(view)!!
        // Only the first matching case shows a toast, and binding goes on even when data is
        // missing, so the layout shows whatever the null fields give.
        when {
            makeshiftBean == null -> showToast("未找到过渡房信息")
            makeshiftBean!!.transitional_room_info == null -> showToast("未找到过渡房信息")
            makeshiftBean!!.original_room_info == null -> showToast("未找到过渡房信息")
        }

        binding.bean = makeshiftBean
        // A null record or any status outside 0 to 5 leaves the label as the layout set it.
        when (makeshiftBean?.transitional_room_info?.transitional_room_status){
            0 ->requireView().findViewById<MyCheckedTextView>(R.id.mcvStatus).text = "审批中"
            1 ->requireView().findViewById<MyCheckedTextView>(R.id.mcvStatus).text = "未开始"
            2 ->requireView().findViewById<MyCheckedTextView>(R.id.mcvStatus).text = "过渡中"
            3 ->requireView().findViewById<MyCheckedTextView>(R.id.mcvStatus).text = "已取消"
            4 ->requireView().findViewById<MyCheckedTextView>(R.id.mcvStatus).text = "已结束"
            5 ->requireView().findViewById<MyCheckedTextView>(R.id.mcvStatus).text = "已驳回"
        }

        // Cancel wins when both flags are true, and its button keeps the layout's text; with
        // neither flag set, the bottom button gets no click handler.
        if (enableCancel) {
            requireView().findViewById<MyCheckedTextView>(R.id.mcvBottom).setOnClickListener { showDialogCancelMakeshift() }
        } else if (enableComplete) {
            requireView().findViewById<MyCheckedTextView>(R.id.mcvBottom).text = "过渡结束"
            requireView().findViewById<MyCheckedTextView>(R.id.mcvBottom).setOnClickListener { showDialogCompleteMakeshift() }
        }
    }

    /**显示取消过渡房对话框*/
    fun showDialogCancelMakeshift() {
        // Only an explicit false blocks; any other value goes on to the dialog.
        if (MyApp.permission.transitional_cancel == false) { showToast("您没有取消过渡房的权限");return}
        val message = "是否确认取消过渡房？"
        // The request runs only from the positive button; the negative button is given no action.
        MyAlertDialog(mContext).setMessage(message).setPositiveButton { httpCancelMakeshift() }.setNegativeButton(null).show()
    }

    /**显示结束过渡房对话框*/
    fun showDialogCompleteMakeshift() {
        if (MyApp.permission.transitional_end == false) { showToast("您没有结束过渡房的权限");return}
        val message = "结束后，过渡房租客密码失效。是否确认结束过渡房？"
        MyAlertDialog(mContext).setMessage(message).setPositiveButton { httpCompleteMakeshift() }.setNegativeButton(null).show()
    }

    /**请求取消过渡房*/
    private fun httpCancelMakeshift() {
        // Shows a toast and returns if makeshiftBean or its transitional_room_info is null, which
        // onViewCreated only warns about.
        val roomInfo = makeshiftBean?.transitional_room_info ?: run { showToast("未找到过渡房信息"); return }
        val transitionalId = roomInfo.transitional_room_id
        // The request is keyed by the transitional room's id, not the original room's.
        MyRetrofitHelper.httpCancelMakeshift(transitionalId, object : MyObserver<Any>(mContext) {
            override fun onSuccess(bean: Any) {
                Toast.makeText(mContext, "取消过渡房成功", Toast.LENGTH_SHORT).show()
                // Other screens are told to reload their house list and room data; this fragment
                // does not rebind its own view.
                EventBus.getDefault().post(RefreshHouseListEvent())
                EventBus.getDefault().post(RefreshRoomEvent())
            }
        })
    }

    /**请求结束过渡房*/
    private fun httpCompleteMakeshift() {
        // Same guard as the cancel request, since the record may be missing when the dialog is
        // confirmed.
        val roomInfo = makeshiftBean?.transitional_room_info ?: run { showToast("未找到过渡房信息"); return }
        val transitionalId = roomInfo.transitional_room_id
        MyRetrofitHelper.httpCompleteMakeshift(transitionalId, object : MyObserver<Any>(mContext) {
            override fun onSuccess(bean: Any) {
                Toast.makeText(mContext, "结束过渡房成功", Toast.LENGTH_SHORT).show()
                EventBus.getDefault().post(RefreshHouseListEvent())
                EventBus.getDefault().post(RefreshRoomEvent())
            }
        })
    }

    /**
     * Call before the view is created; a later call changes what the requests send but not what is
     * shown.
     */
    fun setBean(bean: MakeshiftBean?) {
        makeshiftBean = bean
    }
}
