/*
 * Turns one bill detail response into what a bill screen needs: whether its buttons are enabled or
 * shown, plus the actions those buttons run. The constructor keeps the whole response and caches
 * its data part, and every method reads that cached data. The send-bill flow runs from
 * showDialogPrompt through the dialog's confirm button to httpBillPrompt, which shows a toast on
 * success. Opening the confirm-payment screen casts the context to Activity, so the model must be
 * built with an Activity when that action is used.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.BillDataBean2;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean2;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillConfirmActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.BillDetailActivity;
import com.dalvabex.xiaoshuidi.ui.activity.bill.ConfirmCollectRentActivity;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;

public class BillDetailViewModel {

    private Context mContext;
    private BillDetailBean2 mBillDetailBean;
    private BillDataBean2 mBean;

    public BillDetailViewModel(Context context, BillDetailBean2 bean) {
        mContext = context;
        mBillDetailBean = bean;
        // The data part is fetched once here; if it is null, every later getter call on mBean
        // throws NullPointerException.
        mBean = mBillDetailBean.getData();
    }

    public boolean isEnablePrompt() {
        // Both conditions must hold: the bill must allow notifying, and the shared static
        // MyApp.permission must grant sending.
        return (mBean.getNotify_status() && MyApp.permission.getCustomer_order_send());
    }

    public boolean isEnableReceipt() {
        return (mBean.getPayable_status() && MyApp.permission.getCustomer_order_paid());
    }

    public int isVisibleWithdraw() {
        // Status 6 shows the withdraw views and hides the others.
        return mBean.getShow_status() == 6 ? View.VISIBLE : View.GONE;
    }

    public int isVisibleNotWithdraw() {
        // This is the exact complement of isVisibleWithdraw, so only one of the two view groups is
        // ever visible.
        return mBean.getShow_status() != 6 ? View.VISIBLE : View.GONE;
    }

    public void skipToCallActivity() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBean.getCustomer_phone()));
        mContext.startActivity(intent);
    }

    //去确认收款界面（抄表账单与普通账单分别处理）
    public void skipToConfirmCollectRentActivity() {
        Intent intent = new Intent();
        // Only "meter" goes to ConfirmCollectRentActivity; any other type, including null, falls
        // through to BillConfirmActivity, and equals on the literal avoids a null dereference.
        if ("meter".equals(mBean.getRent_order_type())) {
            intent.setClass(mContext, ConfirmCollectRentActivity.class);
        } else {
            intent.setClass(mContext, BillConfirmActivity.class);
        }
        intent.putExtra("BILL_BEAN", mBean);
        // The payment choices come from the response's meta part rather than from the bill data.
        intent.putParcelableArrayListExtra("PAYMENT_METHOD", mBillDetailBean.getMeta().getPay_method_choice());
        ((Activity)mContext).startActivityForResult(intent, BillDetailActivity.REQUEST_CODE_REFRESH);
    }

    public void showDialogPrompt() {
        // The message embeds the customer's name and phone, and passing null to the cancel button
        // gives it no extra action.
        new MyAlertDialog(mContext).setMessage("确认将当前租客账单发送给租客\n" + mBean.getCustomer_name() + "(" + mBean.getCustomer_phone() + ")?")
        .setPositiveButton(new View.OnClickListener() {
             @Override
            public void onClick(View v) {
                 httpBillPrompt();
             }
        }).setNegativeButton(null).show();
    }

    //http -> 提醒账单
    private void httpBillPrompt() {
        // Only the bill id is sent, and only the success case is handled here.
        MyRetrofitHelper.httpBillPrompt(mBean.getId(), new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object bean) {
                Toast.makeText(mContext, "已成功发送账单至租客", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showDialogMoreOperation() {

    }

    public void withdraw_reedit() {

    }
}
