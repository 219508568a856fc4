/*
 * Connects WorkOrderBillFragment's four custom form views to views found by id under a root view,
 * and clears them again. The constructor uses Butterknife's findRequiredViewAsType, which throws
 * on a missing id or a wrong view type. unbind nulls the fields and may only run once.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class WorkOrderBillFragment_ViewBinding<T extends WorkOrderBillFragment> implements Unbinder {
  protected T target;

  public WorkOrderBillFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mMcvAmount = Utils.findRequiredViewAsType(source, R.id.mcv_amount, "field 'mMcvAmount'", MyCustomView01.class);
    target.mMcvPaymentType = Utils.findRequiredViewAsType(source, R.id.mcv_payment_type, "field 'mMcvPaymentType'", MyCustomView03.class);
    target.mMcvSerialNumber = Utils.findRequiredViewAsType(source, R.id.mcv_serial_number, "field 'mMcvSerialNumber'", MyCustomView01.class);
    target.mMcvReceivableDate = Utils.findRequiredViewAsType(source, R.id.mcv_receivable_date, "field 'mMcvReceivableDate'", MyCustomView03.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMcvAmount = null;
    target.mMcvPaymentType = null;
    target.mMcvSerialNumber = null;
    target.mMcvReceivableDate = null;
  }
}
