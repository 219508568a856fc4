/*
 * Binds the finance detail screen's views to the package-private fields of a FinanceDetailActivity
 * and clears them again on unbind. Construction looks up every view by id under the given root, so
 * it must run after that layout is set. After unbind, the activity's setters would hit null
 * fields.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class FinanceDetailActivity_ViewBinding<T extends FinanceDetailActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  public FinanceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", TextView.class);
    target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tvFeeName, "field 'tvFeeName'", TextView.class);
    target.tvMoneyFlow = Utils.findRequiredViewAsType(source, R.id.tvMoneyFlow, "field 'tvMoneyFlow'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tvPayMode, "field 'tvPayMode'", TextView.class);
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tvDealDate, "field 'tvDealDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvBillCycle = Utils.findRequiredViewAsType(source, R.id.tvBillCycle, "field 'tvBillCycle'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'tvRoomType'", TextView.class);
    // llRemark is the row that setRemark hides when the remark is null, so it must exist in the
    // layout even when no remark is shown.
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.tvFlowType = Utils.findRequiredViewAsType(source, R.id.tvFlowType, "field 'tvFlowType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running the field resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.tvMoney = null;
    target.tvHouse = null;
    target.tvFeeName = null;
    target.tvMoneyFlow = null;
    target.tvTarget = null;
    target.tvPayMode = null;
    target.tvDealDate = null;
    target.tvRemark = null;
    target.tvBillCycle = null;
    target.tvRoomType = null;
    target.llRemark = null;
    target.tvFlowType = null;

    // Dropping the target releases the activity and makes any later unbind fail at the check
    // above.
    this.target = null;
  }
}
