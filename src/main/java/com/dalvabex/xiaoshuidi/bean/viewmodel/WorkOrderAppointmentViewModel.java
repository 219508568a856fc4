/*
 * Turns one work order appointment record into display values: whether the operation buttons show,
 * a readable tenant source, and an urgency label with a matching color resource. Each getter reads
 * the bean passed to the constructor, which must be non-null. The urgency code drives both the
 * label and the color through the same 0, 1 and 2 mapping.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.content.Context;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.WorkOrderAppointmentBean;
import com.dalvabex.xiaoshuidi.ui.activity.reservation.PaidActivity;

public class WorkOrderAppointmentViewModel {
    private Context mContext;
    private int status;
    private WorkOrderAppointmentBean.DataBean.AttributesBean mBean;

    public WorkOrderAppointmentViewModel(Context context, int status, WorkOrderAppointmentBean.DataBean.AttributesBean bean) {
        mContext = context;
        this.status = status;
        mBean   = bean;
    }

    /**
     * 处理按钮是否可见
     * @return View.VISIBLE/View.GONE
     */
    public int isVisibleOperator(){
        // Only status 1 hides the buttons; every other value, including 0 and negatives, shows
        // them.
        return status == 1 ? View.GONE:View.VISIBLE;
    }

    /**
     * 处理客人来源显示
     */
    public String getTenantSource(){
        // Looks the source code up in the static tenantSource table on PaidActivity; a lookup that
        // returns null falls back to 未知.
        String source = PaidActivity.tenantSource.get(mBean.getSource());

        return source == null ? "未知" : source;
    }

    /**
     * 处理保修的紧急度
     */
    public String getUrgencyLevel(){

        String urgencyLevel;

        // Any urgency code outside 0 to 2 gives 未知.
        switch (mBean.getUrgency()){
            case 0: urgencyLevel = "紧急";
                break;
            case 1: urgencyLevel = "正常";
                break;
            case 2: urgencyLevel = "暂缓";
                break;
            default: urgencyLevel = "未知";
        }
        return urgencyLevel;
    }

    /**
     * 处理紧急度的颜色
     */
    public int getUrgencyColor(){
        int color ;

        // Uses the same codes as getUrgencyLevel so label and color stay paired, and returns a
        // color resource id rather than a resolved color; for example, urgency 2 gives
        // R.color.green_56CC8D and urgency 5 gives R.color.transparent.
        switch (mBean.getUrgency()){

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
        }
        return color;
    }
}
