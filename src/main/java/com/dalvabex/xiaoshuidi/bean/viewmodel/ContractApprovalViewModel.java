/*
 * Maps one approval record to display values: status code, colour, icon, remark text, operator
 * label and visibility. Status codes are 0 pending, 1 passed and 2 refused. Auto-approved records
 * report code 1, show a fixed operator label and hide the view bound to isVisible.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ApprovedRecord;

/**
 * 审批记录
 */
public class ContractApprovalViewModel {

    private Context mContext;
    private ApprovedRecord mBean;

    public ContractApprovalViewModel(Context context, ApprovedRecord bean) {
        mContext = context;
        mBean = bean;
    }

    public int statusCode() {
        // An auto-approved record reports 1 (passed) whatever its stored code is, while
        // statusColor and statusDrawable read the stored code directly.
        return mBean.is_auto() ? 1 : mBean.getStatus_code();
    }

    public int statusColor() {
        //0待审批，1已通过，2已拒绝
        if (mBean.getStatus_code() == 0) {
            return ContextCompat.getColor(mContext, R.color.red_EF7069);
        } else if (mBean.getStatus_code() == 1) {
            return ContextCompat.getColor(mContext, R.color.green_19B572);
        } else if (mBean.getStatus_code() == 2) {
            return ContextCompat.getColor(mContext, R.color.red_FA3758);
        } else {
            // Any code other than 0, 1 or 2 gets a transparent colour, so no tint shows.
            return ContextCompat.getColor(mContext, R.color.transparent);
        }
    }

    public int statusDrawable() {
        //0待审批，1已通过，2已拒绝
        if (mBean.getStatus_code() == 0)
            return R.drawable.start_icon_round_approval_pending;
        else if (mBean.getStatus_code() == 1)
            return R.drawable.start_icon_round_approval_passed;
        else if (mBean.getStatus_code() == 2)
            return R.drawable.start_icon_round_approval_refuse;
        else
            return 0;

    }

    public String getRemark() {
        // Both a null and an empty remark get the fallback text.
        if (TextUtils.isEmpty(mBean.getRemark()))
            return "备注：无备注信息";
        else
            return mBean.getRemark();
    }

    public String showApprovalOperator() {
        return mBean.is_auto() ? "自动审批" : mBean.getOperator();
    }

    public int isVisible() {
        return mBean.is_auto() ? View.GONE : View.VISIBLE;
    }
}
