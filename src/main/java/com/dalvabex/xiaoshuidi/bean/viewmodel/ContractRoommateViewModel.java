/*
 * Derives a roommate's status label and colour. A roommate with no action-and-status dictionary
 * counts as the owner, who is always shown as living in with green and an owner tag. Other
 * roommates map their status string to a label and use the server's colour code, or grey if it is
 * empty.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;

/**
 * 租客
 */
public class ContractRoommateViewModel {

    private ContractInfoBean.ContractBean.RoommateBean mBean;

    public ContractRoommateViewModel(ContractInfoBean.ContractBean.RoommateBean bean) {
        mBean = bean;
    }

    public String showStatus() {
        if (isOwner()) {
            return "入住中";
        }
        // A null status string throws NullPointerException in a string switch; any unrecognised
        // value shows the unknown label.
        switch (mBean.getAction_and_status_dict().getStatus()) {
            case "active":
                return "入住中";
            case "evicting":
                return "退租中";
            case "evicted":
                return "已退租";
            default:
                return "未知";
        }
    }

    /**
     * Returns a hex colour string, not a resolved colour int.
     */
    public String statusColor() {
        if (isOwner()) {
            return "#14C833";
        } else if (!TextUtils.isEmpty(mBean.getAction_and_status_dict().getStatus_color_code())) {
            return mBean.getAction_and_status_dict().getStatus_color_code();
        } else {
            return "#8C9198";
        }
    }

    public boolean isOwner() {
        // The owner is recognised only by the missing dictionary, and that check guards every
        // dictionary access above.
        return mBean.getAction_and_status_dict() == null;
    }

    public int isVisibleOwnerTag() {
        return isOwner() ? View.VISIBLE : View.GONE;
    }
}
