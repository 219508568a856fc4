/*
 * Supplies display values for a reservation form: two edit flags fixed at construction, a
 * visibility flag derived from the bean's customer type, and four date strings read from the bean
 * or, when no bean was given, defaulted through CalendarUtil to today or tomorrow.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel

import android.view.View
import com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean
import com.dalvabex.xiaoshuidi.utils.LogT
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil

class ReservationViewModel(private var isCreate: Boolean, private var isEnableEdit: Boolean, private var mBean: RoomReservationDetailBean?) {

    /**
     * Fixes isCreate to false, so enableEditDeposit returns false for any instance built this way.
     */
    constructor(isEnableEdit: Boolean, bean: RoomReservationDetailBean?): this(false, isEnableEdit, bean)

    fun isEnableEdit(): Boolean{
        return isEnableEdit
    }

    fun enableEditDeposit(): Boolean{
        LogT.i("isCreate" + isCreate)
        return isCreate
    }

    /**
     * VISIBLE only when a bean exists and its customer_type equals "company"; a null bean or any
     * other type gives GONE.
     */
    fun isVisibleCompanyInfo(): Int {
        mBean?.let {
            if("company" == it.customer_type) return View.VISIBLE
        }

        return View.GONE
    }

    fun showCheckInDate(): String? {
        // The fallback applies only when the whole bean is null; a present bean whose field is
        // null still yields null.
        return if (mBean != null) mBean!!.booking_time else CalendarUtil.today()
    }

    fun showCheckOutDate(): String? {
        return if (mBean != null) mBean!!.check_out_date else CalendarUtil.tomorrow()
    }

    fun showDeadline(): String? {
        return if (mBean != null) mBean!!.pay_duedate else CalendarUtil.today()
    }

    fun showExpireDate(): String? {
        return if (mBean != null) mBean!!.expire_date else CalendarUtil.today()
    }
}
