/*
 * Formats one reservation item for a list row. Urgency codes map to a label and a color resource
 * id, the source name is looked up in PaidActivity's static tenantSource map, and the status
 * passed in decides whether the operator part is shown.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.content.Context;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ReservationItem;
import com.dalvabex.xiaoshuidi.ui.activity.reservation.PaidActivity;

public class ReservationItemViewModel {

    private Context mContext;
    private int status;
    private ReservationItem mBean;

    public ReservationItemViewModel(Context context, int status, ReservationItem bean) {
        mContext = context;
        this.status = status;
        mBean = bean;
    }

    public int isVisibleOperator() {
        // Status 1 hides the operator part, and any other status shows it.
        return status == 1 ? View.GONE : View.VISIBLE;
    }

    //获取租客来源
    public String getTenantSource() {
        // Looks up specificSource in PaidActivity's static map; a missing key gives "未知".
        String source = PaidActivity.tenantSource.get(mBean.getSpecificSource());
        return source == null ? "未知" : source;
    }


    //获取紧急程度
    public String getUrgencyLevel() {
        String level;
        // Codes 0, 1 and 2 give 紧急, 正常 and 暂缓, and any other code gives "未知".
        switch (mBean.getUrgency()) {
            case 0:
                level = "紧急";
                break;
            case 1:
                level = "正常";
                break;
            case 2:
                level = "暂缓";
                break;
            default:
                level = "未知";
                break;
        }

        return level;
    }

    //紧急程度背景颜色
    public int getUrgencyColor() {
        int color;
        // Returns a color resource id, not a color value, using the same codes as getUrgencyLevel;
        // an unknown urgency gives transparent.
        switch (mBean.getUrgency()) {
            case 0:
                color = R.color.red_FF5153;
                break;
            case 1:
                color = R.color.orange_FFAE52;
                break;
            case 2:
                color = R.color.green_56CC8D;
                break;
            default:
                color = R.color.transparent;
                break;
        }
        return color;
    }
}
