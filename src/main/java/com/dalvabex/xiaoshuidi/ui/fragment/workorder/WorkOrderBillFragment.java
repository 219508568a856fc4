/*
 * Holds the form shown in the work-order bill dialog and turns it into request parameters.
 * setPayment has to be called before the view is created, because onViewCreated switches the
 * layout by isPayment. The method list has to be set before the method field is clicked. Clicking
 * the method or date field opens a list dialog or a date picker; each is built once and then
 * reused, and the choice is written back into its field. getParams reads the fields and the
 * dialog's selected method into a map whose keys depend on isPayment.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.workorder;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.ui.fragment.base.BaseFragment;
import com.dalvabex.xiaoshuidi.utils.utils_hz.CalendarUtil;
import com.dalvabex.xiaoshuidi.widget.dialog.MyListDialog;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理工单 提交账单  弹框内容
 */
public class WorkOrderBillFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.mcv_amount)
    MyCustomView01 mMcvAmount;
    @BindView(R.id.mcv_payment_type)
    MyCustomView03 mMcvPaymentType;
    @BindView(R.id.mcv_serial_number)
    MyCustomView01 mMcvSerialNumber;
    @BindView(R.id.mcv_receivable_date)
    MyCustomView03 mMcvReceivableDate;

    /**
     * Defaults to false, so without setPayment the form is in receivable mode.
     */
    private boolean isPayment;//是否收款 true 收款 false 应收

    private List<ChangeRoomInfoBean.PayMethodChoicesBean> PaymentMethodList;

    private DatePickerDialog mDatePickerDialog;

    private MyListDialog<ChangeRoomInfoBean.PayMethodChoicesBean> mListDialog;

    public void setPaymentMethodList(List<ChangeRoomInfoBean.PayMethodChoicesBean> paymentMethodList) {
        PaymentMethodList = paymentMethodList;
    }

    public void setPayment(boolean payment) {
        isPayment = payment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_work_order_bill;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Receivable mode: the amount and date fields are retitled, and the method and serial
        // fields are hidden.
        if (!isPayment) {
            mMcvAmount.setTitle("账单金额");
            mMcvReceivableDate.setTitle("应收款日期");
            mMcvPaymentType.setVisibility(View.GONE);
            mMcvSerialNumber.setVisibility(View.GONE);
        }

        // The date field starts as today.
        mMcvReceivableDate.setText(CalendarUtil.today());

        mMcvPaymentType.setOnClickListener(this);
        mMcvReceivableDate.setOnClickListener(this);
    }

    //显示 支付方式 弹框
    private void showDialogPaymentMethod() {
        // A null or empty list shows a toast and opens no dialog.
        if (PaymentMethodList == null || PaymentMethodList.isEmpty()) {
            showToast("暂无支付方式");
            return;
        }

        // Built from the list as it is at the first click; later setPaymentMethodList calls do not
        // reach an existing dialog.
        if (mListDialog == null) {
            mListDialog = new MyListDialog<>(mContext, PaymentMethodList);
            mListDialog.setOnSelectListener(new MyListDialog.OnSelectListener<ChangeRoomInfoBean.PayMethodChoicesBean>() {
                @Override
                public void selected(ChangeRoomInfoBean.PayMethodChoicesBean bean) {
                    mMcvPaymentType.setText(bean.getName());
                }
            });
        }
        mListDialog.show();
    }

    //显示选择时间弹框
    private void showDatePickerDialog() {
        if (mDatePickerDialog == null) {
            // The picker opens on today, split by getYmd into the year, month and day it expects.
            int[] ymd = CalendarUtil.getYmd(CalendarUtil.today());
            mDatePickerDialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    String date = CalendarUtil.getdate(year, month, dayOfMonth);
                    mMcvReceivableDate.setText(date);
                }
            }, ymd[0], ymd[1], ymd[2]);

            // In payment mode the date cannot be later than today; receivable dates may be in the
            // future.
            if (isPayment) {
                //设置最大日期
                mDatePickerDialog.getDatePicker().setMaxDate(CalendarUtil.getTime(CalendarUtil.today()));
            }

            // Transparent window background so only the Holo dialog content shows.
            mDatePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        mDatePickerDialog.show();
    }

    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        // The amount is always included.
        map.put("pay_amount", mMcvAmount.getText());

        if (isPayment) {

            // pay_method is left out if the dialog was never opened or nothing was selected.
            if (mListDialog != null) {
                ChangeRoomInfoBean.PayMethodChoicesBean selectedBean = mListDialog.getSelectedBean();
                if (selectedBean != null)
                    map.put("pay_method", selectedBean.getCode());
            }

            map.put("actual_pay_time", mMcvReceivableDate.getText());
            map.put("trade_serial_no", mMcvSerialNumber.getText());
        } else
            map.put("ought_pay_time", mMcvReceivableDate.getText());

        // The mode is sent as 1 for payment and 0 for receivable.
        map.put("is_payment", isPayment ? 1 : 0);

        return map;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mcv_payment_type:
                showDialogPaymentMethod();
                break;
            case R.id.mcv_receivable_date:
                showDatePickerDialog();
                break;
        }
    }
}
