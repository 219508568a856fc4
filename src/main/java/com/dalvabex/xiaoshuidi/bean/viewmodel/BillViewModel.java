/*
 * Adapts an unpaid bill entry for display, with a class-wide table from status codes to drawable
 * resources and a color taken from the bill's status color string.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillBean;

public class BillViewModel {

    /**
     * Shared by all instances and filled once in the static block below, with keys 0 through 6.
     */
    private static SparseIntArray statusArray = new SparseIntArray();

    private BillBean.OrdersBean.UnpaidBean mBean;

    static {
        statusArray.put(0, R.drawable.wating_handle);
        statusArray.put(1, R.drawable.waiting_fee);
        statusArray.put(2, R.drawable.delaying_fee);
        statusArray.put(3, R.drawable.having_fee);
        statusArray.put(4, R.drawable.having_qingsuan);
        statusArray.put(5, R.drawable.waiting_sp);
        statusArray.put(6, R.drawable.haved_bohui);
    }

    public BillViewModel(BillBean.OrdersBean.UnpaidBean unpaidBean) {
        mBean = unpaidBean;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either gives Color.GRAY; otherwise the string
     * must be parseable by Color.parseColor.
     */
    public int statusColor() {
        if (TextUtils.isEmpty(mBean.getShow_status_color())) {
            return Color.GRAY;
        } else {
            return Color.parseColor(mBean.getShow_status_color());
        }
    }
}
