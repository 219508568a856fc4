/*
 * Builds a vertical timeline of approval steps. setArray clears the layout, then inflates one
 * item_sp_node row per record and fills in the operator, the node name with its status, the date,
 * the time and the remark. Each row carries the record's status code as its tag, which the drawing
 * in NodeLayout2 depends on.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillDetailBean;

import java.util.List;

/**
 * 审批步骤的时间轴：与{@link NodeLayout2}相同的画法，数据来自账单审批记录（ApprovedRecordBean）
 */
public class NodeSpLayout extends NodeLayout2 {

    public NodeSpLayout(Context context) {
        super(context);
    }

    public NodeSpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NodeSpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces all rows; null or empty input leaves none.
     */
    public void setArray(List<BillDetailBean.DataBean.ApprovedDataBean.ApprovedRecordBean> beanList) {
        removeAllViews();
        if (beanList == null || beanList.isEmpty()) return;

        for (BillDetailBean.DataBean.ApprovedDataBean.ApprovedRecordBean jo : beanList) {
            // attachToRoot is false, so the row takes this layout's params but joins the layout
            // only through the addView call at the end of the loop.
            LinearLayout node = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_sp_node, this, false);

            TextView ttv = (TextView) node.findViewById(R.id.text_name);
            ttv.setText(jo.getOperator());
            // Only the operator name view gets the inherited listener; the other text views in the
            // row do not.
            ttv.addOnAttachStateChangeListener(listener);

            ttv = (TextView) node.findViewById(R.id.text_nodeName);
            // Renders as "(node) . status", so node "财务" with status "通过" shows "(财务) . 通过".
            ttv.setText(new StringBuilder()
                    .append("(")
                    .append(jo.getWork_node_name())
                    .append(")")
                    .append(" . ")
                    .append(jo.getStatus())
            );
            ttv = (TextView) node.findViewById(R.id.text_ymd);
            // The date and time views collapse when their text is null or empty, so a record
            // without a timestamp takes no space.
            ttv.setVisibility(TextUtils.isEmpty(jo.getCreated_date()) ? GONE : VISIBLE);
            ttv.setText(jo.getCreated_date());
            ttv = (TextView) node.findViewById(R.id.text_hms);
            ttv.setVisibility(TextUtils.isEmpty(jo.getCreated_time()) ? GONE : VISIBLE);
            ttv.setText(jo.getCreated_time());
            ttv = (TextView) node.findViewById(R.id.text_note);
            // A null or empty remark shows a fixed placeholder text instead of a blank line.
            ttv.setText(TextUtils.isEmpty(jo.getRemark()) ? "没有备注信息" : jo.getRemark());
            // NodeLayout2.onDraw reads the tag as the Integer status code (0 pending, 1 passed,
            // 2 refused).
            node.setTag(jo.getStatus_code());
            addView(node);
        }
    }
}
