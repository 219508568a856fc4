/*
 * A form fragment that binds its layout, puts today's date into the surrender-time view and stores
 * a ChangeRoomInfoBean given through initData. onClick sends taps on four views to a date picker,
 * a reason popup, a payment-mode popup or a bank list dialog. The date picker and both popups are
 * built once and reused. The reason and payment choices come from the stored bean, so initData
 * must be called before any tap has an effect. A newly chosen date is shown in the view and passed
 * to the registered ModifySurrenderDateListener.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.contract.surrender

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.DatePicker

import androidx.databinding.DataBindingUtil

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.bean.BaseCodeNameBean
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean
import com.dalvabex.xiaoshuidi.databinding.IncludeSurrenderInfoBinding
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment2
import com.dalvabex.xiaoshuidi.utils.DialogUtil
import com.dalvabex.xiaoshuidi.utils.TimeUtils
import com.dalvabex.xiaoshuidi.utils.ViewUtil
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

class SurrenderInfoFragment : BaseFragment2() {


    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IncludeSurrenderInfoBinding

    override fun getLayoutRes(): Int {
        return R.layout.include_surrender_info
    }

    /**
     * Stays null until initData runs, and onClick ignores every tap while it is null.
     */
    protected var mBean: ChangeRoomInfoBean? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!
        // Seeds the field with today; the date listener compares a new pick against this text to
        // skip unchanged dates.
        requireView().findViewById<MyCustomView03>(R.id.mcvSurrenderTime).text =
            CalendarUtil.today()
    }

    fun initData(bean: ChangeRoomInfoBean) {
        this.mBean = bean
    }


    /**
     * Holds the code of the last reason picked from the popup, and stays 0 until one is chosen.
     */
    protected var reasonId: Int = 0

    private var datePickerDialog: DatePickerDialog? = null
    protected fun showDialogSurrenderTime(view: View) {
        // The dialog is created only on the first call. Its starting date and the minimum date
        // read from the view's tag are therefore fixed then, and later calls only show it again.
        if (datePickerDialog == null) {

            val date = CalendarUtil.getYmd(CalendarUtil.today())

            datePickerDialog = DatePickerDialog(
                mContext, android.R.style.Theme_Holo_Light_Dialog,
                DatePickerDialog.OnDateSetListener { picker, year, month, dayOfMonth ->
                    val selectDateStr = CalendarUtil.getdate(year, month, dayOfMonth)
                    // Dates before today are refused with a toast, and the field is left
                    // unchanged.
                    if (TimeUtils.getDateYMD(selectDateStr) < TimeUtils.getDateYMD(CalendarUtil.today())) {
                        showToast("不能小于当前日期")
                        return@OnDateSetListener
                    }
                    // Picking the date already shown does nothing, so the listener fires only on a
                    // real change.
                    if (TextUtils.equals(
                            selectDateStr,
                            requireView().findViewById<MyCustomView03>(R.id.mcvSurrenderTime).text
                        )
                    ) {
                        return@OnDateSetListener
                    }

                    requireView().findViewById<MyCustomView03>(R.id.mcvSurrenderTime)
                        .setText(selectDateStr)

                    if (modifySurrenderDateListener != null) {
                        modifySurrenderDateListener?.modify(selectDateStr)
                    }
                },
                date[0],
                date[1],
                date[2]
            )
            val picker: DatePicker = datePickerDialog!!.datePicker

            // The earliest selectable date is carried in the clicked view's tag
            picker.minDate = CalendarUtil.getTime(view.tag.toString())

            // The window animation is set once at creation, while the transparent background is
            // applied each time the dialog is shown.
            val window: Window = datePickerDialog!!.window
            window.setWindowAnimations(R.style.window_bottom_in_out)
            datePickerDialog!!.setOnShowListener {
                datePickerDialog!!.window.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
        }
        datePickerDialog?.show()
    }

    protected fun showPopupMenuReason(
        view: View,
        list: List<ChangeRoomInfoBean.EvictionReasonChoicesBean>?
    ) {
        // The menu is filled only on the first call, so a different list passed later is ignored;
        // a null or empty list gives an empty menu.
        if (null == popupMenuReason) {
            popupMenuReason = NoAnimationPopupMenu(mContext, view, Gravity.END)
            if (list != null && list.isNotEmpty()) {
                for (bean in list) {
                    // The item id is the bean's code, which the click handler copies into
                    // reasonId; picking a reason with code 3 sets reasonId to 3.
                    popupMenuReason!!.menu.add(1, bean.code, 0, bean.name)
                }
            }
            popupMenuReason!!.setOnMenuItemClickListener {
                (view as MyCustomView03).setText(it.title.toString())
                reasonId = it.itemId
                // Returning false leaves the click unmarked as handled.
                false
            }
        }
        popupMenuReason?.show()
    }

    private var popupMenuReason: NoAnimationPopupMenu? = null

    protected fun showPopupMenuPaymentMode(view: View, list: List<ChangeRoomInfoBean.PayMethodChoicesBean>?) {
        if (null == popupMenuPaymentMod) {
            popupMenuPaymentMod = NoAnimationPopupMenu(mContext, view, Gravity.END)

            if (list != null && list.isNotEmpty()) {
                for (i in list.indices) {
                    val entity = list[i]
                    // Here the item id is the list position rather than a code, and the handler
                    // only shows the title without storing any id.
                    popupMenuPaymentMod!!.menu.add(1, i, 0, entity.name)
                }
            }
            popupMenuPaymentMod!!.setOnMenuItemClickListener {
                (view as MyCustomView03).setText(it.title.toString())
                false
            }
        }
        popupMenuPaymentMod?.show()
    }

    private var popupMenuPaymentMod: NoAnimationPopupMenu? = null

    /**
     * Unlike the popups, the list dialog is rebuilt from the string array on each call, and the
     * chosen text is written into the bank-name view.
     */
    protected fun showDialogBank() {
        val bankType =
            resources.getStringArray(R.array.bank_type).toList()
        DialogUtil.showSingleList(
            mContext,
            "请选择所属银行",
            bankType,
            object : DialogUtil.DialogItemClickListener<String> {
                override fun onItemClick(item: String, position: Int) {
                    requireView().findViewById<MyCustomView03>(R.id.mcvBankName).setText(item)
                }

                override fun getContent(item: String): String {
                    return item
                }
            })
    }


    private var modifySurrenderDateListener: ModifySurrenderDateListener? = null

    fun setModifySurrenderDateListener(modifySurrenderDateListener: ModifySurrenderDateListener) {
        this.modifySurrenderDateListener = modifySurrenderDateListener
    }

    fun onClick(view: View) {
        // The fast-click check comes first, so quick repeated taps do not open the same dialog
        // twice.
        if (ViewUtil.isFastClickToClick(view)) {
            return
        }
        if (null == mBean) {
            return
        }
        // Taps on any other view id fall through and do nothing.
        when (view.getId()) {
            R.id.mcvSurrenderReason -> showPopupMenuReason(
                view,
                mBean!!.eviction_reason_choices
            )

            R.id.mcvSurrenderTime -> showDialogSurrenderTime(view)

            R.id.mcvPaymentMode -> showPopupMenuPaymentMode(view, mBean!!.pay_method_choices)

            R.id.mcvBankName -> showDialogBank()
            else -> {
            }
        }
    }

    interface ModifySurrenderDateListener {
        /**
         * Receives the text produced by CalendarUtil.getdate, the same string that was just put
         * into the surrender-time view.
         */
        fun modify(date: String)
    }
}
