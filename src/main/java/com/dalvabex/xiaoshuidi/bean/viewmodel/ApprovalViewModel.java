/*
 * Wraps one ApprovalBean for display and works out the period label, status text, status color and
 * which of the status label or the action buttons shows. approval(View) records approve or reject,
 * asks for confirmation in a dialog, and then sends the decision through MyRetrofitHelper. Only on
 * a successful reply does it post four refresh events on EventBus, so the home page, the approval
 * list for approvalType, the house list and the room screens reload. approvalType is used only to
 * build the RefreshApproval event.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ApprovalBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshApproval;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHomePageDataEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshHouseListEvent;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;

import org.greenrobot.eventbus.EventBus;

public class ApprovalViewModel {
    private Context mContext;
    private ApprovalBean mBean;
    private int approvalType;

    public ApprovalViewModel(Context context, ApprovalBean shenHe_bean, int approvalType) {
        mContext = context;
        mBean = shenHe_bean;
        this.approvalType = approvalType;
    }

    /**
     * The first non-empty field wins, in this order: contract cycle, bill cycle, move-out date.
     * For example, a bean with only order_cycle "X" gives "账单周期：X". If none is set, the result is
     * the empty string.
     */
    public String showPeriod() {
        if (!TextUtils.isEmpty(mBean.getContract_cycle())) {
            return "合同周期：" + mBean.getContract_cycle();
        } else if (!TextUtils.isEmpty(mBean.getOrder_cycle())) {
            return "账单周期：" + mBean.getOrder_cycle();
        } else if (!TextUtils.isEmpty(mBean.getEviction_time())) {
            return "退租日期：" + mBean.getEviction_time();
        }
        return "";
    }

    /**
     * Uses the same priority order as showPeriod, so the noun in the confirm dialog matches the
     * period label shown.
     */
    private String switchContent(){
        if (!TextUtils.isEmpty(mBean.getContract_cycle())) {
            return "合同";
        } else if (!TextUtils.isEmpty(mBean.getOrder_cycle())) {
            return "账单";
        } else if (!TextUtils.isEmpty(mBean.getEviction_time())) {
            return "退租";
        }
        return "";
    }

    /**
     * Status 1 gives passed and 2 gives rejected; any other value, including 0, gives empty text.
     */
    public String statusText() {
        if (mBean.getStatus() == 1) {
            return "已通过";
        } else if (mBean.getStatus() == 2) {
            return "已驳回";
        }
        return "";
    }

    /**
     * A color code sent by the server takes precedence and must be a string Color.parseColor
     * accepts, or it throws IllegalArgumentException. Without one, the color falls back to green,
     * red or gray by status.
     */
    public int statusColor() {
        if (TextUtils.isEmpty(mBean.getStatus_color_code())) {
            if (mBean.getStatus() == 1) {
                return ContextCompat.getColor(mContext, R.color.green_61A71F);
            } else if (mBean.getStatus() == 2) {
                return ContextCompat.getColor(mContext, R.color.red_E66051);
            }
            return ContextCompat.getColor(mContext, R.color.gray_8C9198);
        } else {
            return Color.parseColor(mBean.getStatus_color_code());
        }
    }

    /**
     * Status 0 hides the result label; visibleButton is its exact inverse, so the approve and
     * reject buttons show only then.
     */
    public int visibleStatus() {
        return mBean.getStatus() == 0 ? View.GONE : View.VISIBLE;
    }

    public int visibleButton() {
        return mBean.getStatus() == 0 ? View.VISIBLE : View.GONE;
    }

    /**
     * Holds the decision from the latest click; the confirm listener reads it when the dialog is
     * accepted.
     */
    private int status = 1;

    public void approval(View v) {
        // The reject button maps to 2, and every other view maps to 1, which is approve.
        if (v.getId() == R.id.mctv_reject) {
            status = 2;
        } else {
            status = 1;
        }
        // For example, rejecting a bean that has a contract cycle gives "确定要驳回此合同吗?".
        new MyAlertDialog(mContext).setMessage("确定要" + (status == 1 ? "通过" : "驳回") + "此"+switchContent()+"吗?")
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpApproval(status);
                    }
                }).setNegativeButton(null)
                .show();

    }

    private void httpApproval(int status) {
        // The remark argument is always the fixed string "无".
        MyRetrofitHelper.httpApproval(mBean.getWork_approved_id(), status, "无", new MyObserver(mContext) {
            @Override
            protected void onSuccess(Object t) {
                // Each event is a fresh instance, so the house list and room events carry their
                // default delay and false flags.
                EventBus.getDefault().post(new RefreshHomePageDataEvent());
                EventBus.getDefault().post(new RefreshApproval(approvalType));
                EventBus.getDefault().post(new RefreshHouseListEvent());
                EventBus.getDefault().post(new RefreshRoomEvent());
            }
        });
    }
}
