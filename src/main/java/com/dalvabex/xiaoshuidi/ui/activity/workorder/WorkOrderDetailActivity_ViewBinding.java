/*
 * ButterKnife binder for WorkOrderDetailActivity: the constructor looks up four views in the given
 * source view and assigns them to the activity's fields. unbind nulls those fields and drops the
 * target, so the binder can be cleared only once.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class WorkOrderDetailActivity_ViewBinding<T extends WorkOrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or has another view type;
    // the quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mMcvAmount = Utils.findRequiredViewAsType(source, R.id.mcv_amount, "field 'mMcvAmount'", MyCustomView01.class);
    target.mMcvAddAttachment = Utils.findRequiredViewAsType(source, R.id.mcv_add_attachment, "field 'mMcvAddAttachment'", MyCustomView03.class);
    target.mTvWorkOrderBill = Utils.findRequiredViewAsType(source, R.id.tv_work_order_bill, "field 'mTvWorkOrderBill'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mMcvAmount = null;
    target.mMcvAddAttachment = null;
    target.mTvWorkOrderBill = null;

    this.target = null;
  }
}
