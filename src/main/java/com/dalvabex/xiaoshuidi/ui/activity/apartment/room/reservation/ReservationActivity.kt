/*
 * Lets a user create or edit a room reservation. On start it sends two independent requests: one
 * loads reservation config into mConfigBean, the other loads the room's reservation info into
 * mBean and binds it to the layout. Click handlers open list dialogs and date pickers whose
 * choices fill the form's text fields, and some dialogs also keep a selected bean that is read
 * back at submit time. Submit validates the form, builds a parameter map from the views and these
 * shared fields, and calls either the create or the edit endpoint depending on isCreate. On
 * success it posts two refresh events and closes. The payment deadline must be chosen before the
 * expiry date, because the expiry picker's upper bound is computed from the deadline.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room.reservation

import android.app.DatePickerDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.dalvabex.xiaoshuidi.R
import com.dalvabex.xiaoshuidi.bean.BaseCodeNameBean
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean
import com.dalvabex.xiaoshuidi.bean.CustomerCompany
import com.dalvabex.xiaoshuidi.bean.Employee
import com.dalvabex.xiaoshuidi.bean.ReservationConfigJavaBean
import com.dalvabex.xiaoshuidi.bean.RoomReservationBean
import com.dalvabex.xiaoshuidi.bean.Signer
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent
import com.dalvabex.xiaoshuidi.bean.viewmodel.ReservationViewModel
import com.dalvabex.xiaoshuidi.databinding.ActivityReservationBinding
import com.dalvabex.xiaoshuidi.http.MyObserver
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil
import com.dalvabex.xiaoshuidi.widget.dialog.MyListDialog
import com.dalvabex.xiaoshuidi.widget.dialog.SignerListDialog
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03

import org.greenrobot.eventbus.EventBus

class ReservationActivity : BaseTitleActivity() {

    /**
     * Chooses the title, which endpoint submit calls, and the mode passed to ReservationViewModel;
     * when the extra is missing it is false, so the screen opens in edit mode.
     */
    var isCreate = false

    override fun setTitle(): String {
        return if (isCreate) "添加房间预定" else "编辑预定信息"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_reservation
    }

    lateinit var mBinding: ActivityReservationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that setTitle already sees the right mode if the base
        // class asks for the title while it is being created.
        isCreate = intent.getBooleanExtra("IS_CREATE", false)
        super.onCreate(savedInstanceState)
        // The !! makes this throw if the base layout view has no data-binding layout behind it.
        mBinding = DataBindingUtil.bind<ActivityReservationBinding>(layoutResView)!!

        // The two responses may arrive in either order; until the config arrives, mConfigBean
        // stays null and the expiry picker gets no maximum date.
        httpRoomReservationConfigJava()
        httpRoomReservationInfo()
    }

    /**
     * Keeps the two checkable views mutually exclusive; submit reads only mctvPersonal.isChecked,
     * so any state where it is unchecked is sent as "company".
     */
    private fun toggleCustomerType(isPersonal: Boolean) {
        if (isPersonal) {
            findViewById<MyCheckedTextView>(R.id.mctvPersonal).isChecked = true
            findViewById<MyCheckedTextView>(R.id.mctvCompany).isChecked = false
            findViewById<LinearLayout>(R.id.llCompanyInfo).visibility = View.GONE
        } else {
            findViewById<MyCheckedTextView>(R.id.mctvPersonal).isChecked = false
            findViewById<MyCheckedTextView>(R.id.mctvCompany).isChecked = true
            findViewById<LinearLayout>(R.id.llCompanyInfo).visibility = View.VISIBLE
        }
    }

    /**
     * The ID-type dialog is built once and reused, so its selection survives reopening; the
     * company dialog is rebuilt on every open, so submit reads the selection from the most
     * recently built one.
     */
    private var dialogIdCard: MyListDialog<BaseCodeNameBean>? = null
    private var mCompanyListDialog: MyListDialog<CustomerCompany>? = null

    private fun showDialogIdCard() {
        // Guards against the reservation info not having loaded yet, as well as an empty choice
        // list.
        var list = mBean?.customer_idtype_choices
        if (list == null || list.isEmpty()) {
            showToast("未找到证件类型，请退出后重试")
            return
        }

        if (dialogIdCard == null) {
            dialogIdCard = MyListDialog(mContext, list).apply {
                setOnSelectListener(object : MyListDialog.OnSelectListener<BaseCodeNameBean> {
                    override fun selected(bean: BaseCodeNameBean) {
                        // Only the display name goes into the field; the code that is submitted is
                        // read later from dialogIdCard.selectedBean.
                        findViewById<MyCustomView03>(R.id.mcvIdCardType).text = bean.name
                    }
                })
            }
        }
        dialogIdCard!!.show()
    }

    private fun showDialogCompanyList() {
        var list = mBean?.customer_company_list
        if (list == null || list.isEmpty()) {
            showToast("您还未添加企业客户，请至PC端添加")
            return
        }

        mCompanyListDialog = MyListDialog(mContext, list).apply {
            setOnSelectListener(object : MyListDialog.OnSelectListener<CustomerCompany> {
                override fun selected(company: CustomerCompany) {
                    // Copies four company details into the form for display; the company id is
                    // taken from the dialog's selectedBean at submit.
                    findViewById<MyCustomView03>(R.id.mcvCompanyName).text = company.company_name
                    findViewById<MyCustomView03>(R.id.mcvBusinessLicense).text = company.business_licence
                    findViewById<MyCustomView03>(R.id.mcvCompanyCorporate).text = company.leader
                    findViewById<MyCustomView03>(R.id.mcvCompanyCorporatePhone).text = company.leader_phone

                }

            })

        }
        mCompanyListDialog!!.show()
    }

    private var mDatePickerCheckIn: DatePickerDialog? = null

    private fun showDialogCheckInDate() {
        // Built once, so the start date comes from booking_time only at the first open; later
        // opens reuse the same dialog and keep the user's last pick. It falls back to today when
        // detail or booking_time is missing.
        if (mDatePickerCheckIn == null) {
            var ymd = if (mBean != null && mBean!!.detail != null) {
                if (!TextUtils.isEmpty(mBean!!.detail!!.booking_time))
                    CalendarUtil.getYmd(mBean!!.detail!!.booking_time)
                else
                    CalendarUtil.getYmd(CalendarUtil.today())
            } else {
                CalendarUtil.getYmd(CalendarUtil.today())
            }
            mDatePickerCheckIn = DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, object : DatePickerDialog.OnDateSetListener {

                override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
                    // The formatted text becomes the booking_time value at submit.
                    findViewById<MyCustomView03>(R.id.mcvCheckInDate).text = CalendarUtil.getdate(year, month, day)
                }
            }, ymd[0], ymd[1], ymd[2])

            val window = mDatePickerCheckIn!!.window
            if (window != null) {
                // ColorDrawable(0) is a fully transparent color, so the window shows no default
                // background behind the Holo dialog.
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }

        mDatePickerCheckIn!!.show()
    }

    private var mDatePickerCheckOut: DatePickerDialog? = null

    private fun showDialogCheckOutDate() {
        if (mDatePickerCheckOut == null) {
            var ymd = if (mBean != null && mBean!!.detail != null) {
                if (!TextUtils.isEmpty(mBean!!.detail!!.check_out_date))
                    // Starts at the stored check-out date, or tomorrow when there is none.
                    CalendarUtil.getYmd(mBean!!.detail!!.check_out_date)
                else
                    CalendarUtil.getYmd(CalendarUtil.tomorrow())
            } else {
                CalendarUtil.getYmd(CalendarUtil.tomorrow())
            }
            mDatePickerCheckOut = DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, object : DatePickerDialog.OnDateSetListener {

                override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
                    findViewById<MyCustomView03>(R.id.mcvCheckOutDate).text = CalendarUtil.getdate(year, month, day)
                }
            }, ymd[0], ymd[1], ymd[2])
            // Blocks past dates for check-out; the check-in picker sets no such minimum.
            mDatePickerCheckOut!!.datePicker.minDate = CalendarUtil.getTime(CalendarUtil.today())

            val window = mDatePickerCheckOut!!.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }

        mDatePickerCheckOut!!.show()
    }


    private var mDatePickerDeadline: DatePickerDialog? = null

    private fun showDialogDeadlineDate() {
        if (mDatePickerDeadline == null) {
            // Always starts at today, even in edit mode, rather than at any stored due date.
            var ymd = CalendarUtil.getYmd(CalendarUtil.today())
            mDatePickerDeadline = DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, object : DatePickerDialog.OnDateSetListener {

                override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
                    findViewById<MyCustomView03>(R.id.mcvDeadline).text = CalendarUtil.getdate(year, month, day)
                }
            }, ymd[0], ymd[1], ymd[2])
            mDatePickerDeadline!!.datePicker.minDate = CalendarUtil.getTime(CalendarUtil.today())

            val window = mDatePickerDeadline!!.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }

        mDatePickerDeadline!!.show()
    }

    /**
     * Unlike the other pickers, this dialog is rebuilt on every call, so its maximum date is
     * recomputed from the current deadline text each time.
     */
    private fun showDialogExpireDate() {
        val ymd = CalendarUtil.getYmd(CalendarUtil.today())
        val mDatePickerExpireDate = DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, object : DatePickerDialog.OnDateSetListener {

            override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
                findViewById<MyCustomView03>(R.id.mcvExpireDate).text = CalendarUtil.getdate(year, month, day)
            }
        }, ymd[0], ymd[1], ymd[2])
        mDatePickerExpireDate.datePicker.minDate = CalendarUtil.getTime(CalendarUtil.today())
        var mConfigBean = this.mConfigBean
        if (mConfigBean != null) {
            // A maximum applies only when the config has loaded, invalidStatus is true and
            // scheduledExpirationDays is positive. For example, with 3 days the max is the
            // deadline plus 2, so the deadline day counts as the first of the three.
            if (mConfigBean.invalidStatus) {
                if (mConfigBean.scheduledExpirationDays > 0) {
                    var integer = mConfigBean.scheduledExpirationDays
                    // onClick already refuses to open this picker without a deadline; this check
                    // also keeps an empty deadline from reaching dateAddDay.
                    if (!TextUtils.isEmpty(findViewById<MyCustomView03>(R.id.mcvDeadline).text)) {
                        // the expiry date may lie at most the configured number of days after the payment deadline
                        mDatePickerExpireDate.datePicker.maxDate = CalendarUtil.dateAddDay(findViewById<MyCustomView03>(R.id.mcvDeadline).text, integer - 1)
                    }

                }

            }
        }
        val window = mDatePickerExpireDate.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
        }

        mDatePickerExpireDate.show()
    }


    /**
     * Filled from the reservation info response; it stays null until that arrives, and the signer
     * dialog refuses to open until then.
     */
    var signerList: List<ContractConfigBean.SignerListBean>? = null
    /**
     * Sent as salesman_id at submit; it stays 0 unless it is loaded from the existing reservation
     * or a signer is picked.
     */
    var salesmanId: Int = 0
    private var mSignerListDialog: SignerListDialog? = null

    private fun showDialogSignerList() {
        if (signerList == null || signerList!!.isEmpty()) {
            showToast("销售人员暂无数据")
            return
        }
        // The dialog is built once from the list available at that time.
        if (mSignerListDialog == null) {
            mSignerListDialog = SignerListDialog(mContext, signerList)
            mSignerListDialog?.setOnSelectListener(object : SignerListDialog.OnSelectListener {
                override fun select(employee: ContractConfigBean.SignerListBean.EmployeeListBean) {
                    findViewById<MyCustomView03>(R.id.mcvSalesmanName).text = employee.employee_name
                    salesmanId = employee.employee_id
                }

            })
        }
        mSignerListDialog?.show()
    }

    /**
     * Checks fields in order and stops at the first empty one, showing that field's hint as the
     * message. The ID number, check-in date and salesman are not required.
     */
    private fun checkParams(): Boolean {
        if (findViewById<MyCustomView01>(R.id.mcvName).text.isEmpty()) {
            showToast(findViewById<MyCustomView01>(R.id.mcvName).hint)
            return false
        }
        if (findViewById<MyCustomView01>(R.id.mcvPhone).text.isEmpty()) {
            showToast(findViewById<MyCustomView01>(R.id.mcvPhone).hint)
            return false
        }
        // The deposit must be non-empty and not numerically zero, so both "0" and "0.00" are
        // rejected.
        if (findViewById<MyCustomView01>(R.id.mcvDeposit).text.isEmpty() || (findViewById<MyCustomView01>(R.id.mcvDeposit).text.toDouble() == 0.0)) {
            showToast(findViewById<MyCustomView01>(R.id.mcvDeposit).hint)
            return false
        }
        if (findViewById<MyCustomView03>(R.id.mcvDeadline).text.isEmpty()) {
            showToast(findViewById<MyCustomView03>(R.id.mcvDeadline).hint)
            return false
        }
        if (findViewById<MyCustomView03>(R.id.mcvCheckOutDate).text.isEmpty()) {
            showToast(findViewById<MyCustomView03>(R.id.mcvCheckOutDate).hint)
            return false
        }
        if (findViewById<MyCustomView03>(R.id.mcvExpireDate).text.isEmpty()) {
            showToast(findViewById<MyCustomView03>(R.id.mcvExpireDate).hint)
            return false
        }
        return true
    }

    /**
     * Holds the reservation info; the ID-type dialog, the company dialog, the check-in and
     * check-out pickers and edit submit all read it, and all of them tolerate it being null.
     */
    var mBean: RoomReservationBean? = null

    private fun httpRoomReservationConfigJava() {
        // Only stores the result; on failure nothing here runs, and mConfigBean keeps its previous
        // value, which is null until a response arrives.
        MyRetrofitHelper.httpRoomReservationConfigJava(object : MyObserver<ReservationConfigJavaBean>(mContext) {
            override fun onSuccess(bean: ReservationConfigJavaBean) {
                mConfigBean = bean
            }

        })
    }

    private var mConfigBean: ReservationConfigJavaBean? = null
    private fun httpRoomReservationInfo() {
        MyRetrofitHelper.httpRoomReservationInfo(roomId, object : MyObserver<RoomReservationBean>(mContext) {
            override fun onSuccess(bean: RoomReservationBean) {

                mBean = bean
                // The outer layout and the included reservation section both bind to detail, which
                // may be null.
                mBinding.bean = bean.detail
                mBinding.includeReservation.bean = bean.detail
                mBinding.includeReservation.viewModel = ReservationViewModel(isCreate, true, bean.detail)

                if (bean.detail != null) {
                    // Keeps the existing salesman so that an edit submitted without reopening the
                    // signer dialog still sends the original id.
                    salesmanId = bean.detail!!.salesman_id
                }

                // Signer is the same department record as the dialog's SignerListBean (same JSON names).
                signerList = Gson().fromJson(Gson().toJson(bean.signer_list), object : TypeToken<List<ContractConfigBean.SignerListBean>>() {}.type)

                // Only logs the deposit field's enabled state half a second after binding; it
                // changes nothing.
                findViewById<MyCustomView01>(R.id.mcvDeposit).postDelayed({
                    LogT.i("mcvDeposit.isEnabled:" + findViewById<MyCustomView01>(R.id.mcvDeposit).isEnabled())
                }, 500)


                // For company reservations this stores companyId, which edit submit uses when no
                // company is picked, and shows the company section.
                if (bean.detail != null && "company" == bean.detail!!.customer_type) {
                    companyId = bean.detail!!.company_id
                    toggleCustomerType(false)
                }

                // Each customer-type toggle is made visible only when the server lists its code; a
                // toggle whose code is absent keeps the visibility the layout gives it.
                if (bean.customer_type_choices != null && !bean.customer_type_choices!!.isEmpty()) {
                    for (b in bean.customer_type_choices!!) {
                        if ("personal" == b.code) {
                            findViewById<MyCheckedTextView>(R.id.mctvPersonal).visibility = View.VISIBLE
                        }
                        if ("company" == b.code) {
                            findViewById<MyCheckedTextView>(R.id.mctvCompany).visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }

    private fun httpRoomReservation() {
        var params = HashMap<String, Any?>()
        params.put("room_id", roomId)
        params.put("customer_type", if (findViewById<MyCheckedTextView>(R.id.mctvPersonal).isChecked) "personal" else "company")
        params.put("customer_name", findViewById<MyCustomView01>(R.id.mcvName).text)
        params.put("customer_phone", findViewById<MyCustomView01>(R.id.mcvPhone).text)
        // Falls back to "id" when no ID type was picked in this session.
        params.put("customer_idtype", if (dialogIdCard != null && dialogIdCard!!.selectedBean != null) dialogIdCard!!.selectedBean.code else "id")
        params.put("customer_idnumber", findViewById<MyCustomView01>(R.id.mcvIdCardNumber).text)
        params.put("booking_time", findViewById<MyCustomView03>(R.id.mcvCheckInDate).text)
        params.put("check_out_date", findViewById<MyCustomView03>(R.id.mcvCheckOutDate).text)
        params.put("booking_money", findViewById<MyCustomView01>(R.id.mcvDeposit).text)
        params.put("pay_duedate", findViewById<MyCustomView03>(R.id.mcvDeadline).text)
        params.put("expire_date", findViewById<MyCustomView03>(R.id.mcvExpireDate).text)
        params.put("remark", findViewById<EditText>(R.id.mEtRemark).text)
        params.put("salesman_name", findViewById<MyCustomView03>(R.id.mcvSalesmanName).text)
        params.put("salesman_id", salesmanId)
        params.put("version", 1)

        // Create mode has no fallback: the company id is sent only when one was chosen from the
        // dialog.
        if (mCompanyListDialog != null && mCompanyListDialog!!.selectedBean != null) {
            params.put("customer_company_id", mCompanyListDialog!!.selectedBean.id)
        }

        MyRetrofitHelper.httpRoomReservation(params, object : MyObserver<Any>(mContext) {
            override fun onSuccess(result: Any) {
                // Both refresh events are posted before finish, so screens listening for them can
                // reload with the new reservation.
                EventBus.getDefault().post(RefreshHouseListEvent())
                EventBus.getDefault().post(RefreshRoomEvent())
                showToast("预定成功")
                finish()
            }
        })
    }

    private fun httpRoomReservationEdit() {
        var params = HashMap<String, Any?>()
        // The reservation id is added only in edit mode and only when detail has loaded.
        if (!isCreate && mBean != null && mBean!!.detail != null)
            params.put("id", mBean!!.detail!!.id)
        params.put("room_id", roomId)
        params.put("customer_type", if (findViewById<MyCheckedTextView>(R.id.mctvPersonal).isChecked) "personal" else "company")
        params.put("customer_name", findViewById<MyCustomView01>(R.id.mcvName).text)
        params.put("customer_phone", findViewById<MyCustomView01>(R.id.mcvPhone).text)
        params.put("customer_idtype", if (dialogIdCard == null || dialogIdCard!!.selectedBean == null) "id" else dialogIdCard!!.selectedBean.code)
        params.put("customer_idnumber", findViewById<MyCustomView01>(R.id.mcvIdCardNumber).text)
        params.put("booking_time", findViewById<MyCustomView03>(R.id.mcvCheckInDate).text)
        params.put("check_out_date", findViewById<MyCustomView03>(R.id.mcvCheckOutDate).text)
        params.put("booking_money", findViewById<MyCustomView01>(R.id.mcvDeposit).text)
        params.put("pay_duedate", findViewById<MyCustomView03>(R.id.mcvDeadline).text)
        params.put("expire_date", findViewById<MyCustomView03>(R.id.mcvExpireDate).text)
        params.put("remark", findViewById<EditText>(R.id.mEtRemark).text)
        params.put("salesman_name", findViewById<MyCustomView03>(R.id.mcvSalesmanName).text)
        params.put("salesman_id", salesmanId)
        params.put("version", 1)
        // Prefers a company picked in this session, then the companyId loaded from the existing
        // reservation; 0 means none, and then the key is omitted.
        if (mCompanyListDialog != null && mCompanyListDialog!!.selectedBean != null)
            params.put("customer_company_id", mCompanyListDialog!!.selectedBean.id)
        else if (companyId != 0)
            params.put("customer_company_id", companyId)

        MyRetrofitHelper.httpRoomReservationEdit(params, object : MyObserver<Any>(mContext) {
            override fun onSuccess(result: Any) {
                EventBus.getDefault().post(RefreshHouseListEvent())
                EventBus.getDefault().post(RefreshRoomEvent())
                showToast("编辑预定成功")
                finish()
            }
        })
    }

    /**
     * Routes clicks by view id; ids not listed here are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.mctvPersonal -> {
                toggleCustomerType(true)
            }
            R.id.mctvCompany -> {
                toggleCustomerType(false)
            }
            R.id.mcvIdCardType -> {
                showDialogIdCard()
            }
            R.id.mcvCompanyName -> {
                showDialogCompanyList()
            }
            R.id.mcvCheckInDate -> {
                showDialogCheckInDate()
            }
            R.id.mcvCheckOutDate -> {
                showDialogCheckOutDate()
            }
            R.id.mcvDeadline -> {
                showDialogDeadlineDate()
            }
            R.id.mcvExpireDate -> {
                // The expiry picker's maximum is derived from the deadline, so it cannot open
                // until a deadline is set.
                if (TextUtils.isEmpty(findViewById<MyCustomView03>(R.id.mcvDeadline).text)) {
                    showToast(findViewById<MyCustomView03>(R.id.mcvDeadline).hint)
                    return
                }
                showDialogExpireDate()
            }
            R.id.mcvSalesmanName -> {
                showDialogSignerList()
            }
            R.id.mTvSubmit -> {
                // Only a form that passes validation is sent; isCreate picks the create endpoint
                // or the edit endpoint.
                if (checkParams()) {
                    if (isCreate) {
                        httpRoomReservation()
                    } else {
                        httpRoomReservationEdit()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The company id of the reservation being edited, set when the reservation info loads; 0 means
     * none and is skipped at submit.
     */
    var companyId = 0
}
