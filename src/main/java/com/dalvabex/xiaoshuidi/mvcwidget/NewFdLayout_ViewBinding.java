/*
 * Copies nine views from a source hierarchy into fields of a NewFdLayout and later clears them.
 * The constructor resolves each field by resource id through ButterKnife's Utils, which throws
 * when a view is absent or has another type. unbind nulls the same fields and then the target, so
 * each binding can be unbound only once.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class NewFdLayout_ViewBinding<T extends NewFdLayout> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  public NewFdLayout_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is not found in
    // source.
    target.mcvReceivableCycle = Utils.findRequiredViewAsType(source, R.id.mcv_receivable_cycle, "field 'mcvReceivableCycle'", MyCustomView03.class);
    target.etReceivableCycle = Utils.findRequiredViewAsType(source, R.id.et_receivable_cycle, "field 'etReceivableCycle'", EditText.class);
    target.mcvReceivableDate = Utils.findRequiredViewAsType(source, R.id.mcv_receivable_date, "field 'mcvReceivableDate'", MyCustomView03.class);
    target.mMcvDeposit = Utils.findRequiredViewAsType(source, R.id.mcv_deposit, "field 'mMcvDeposit'", MyCustomView01.class);
    target.mTvAddSegment = Utils.findRequiredViewAsType(source, R.id.tv_add_segment, "field 'mTvAddSegment'", TextView.class);
    target.mRecyclerViewSegment = Utils.findRequiredViewAsType(source, R.id.recycler_view_segment, "field 'mRecyclerViewSegment'", RecyclerView.class);
    target.mLrgNaturalMonth = Utils.findRequiredViewAsType(source, R.id.lrg_natural_month, "field 'mLrgNaturalMonth'", LinesRadioGroup.class);
    target.mLlNaturalMonth = Utils.findRequiredViewAsType(source, R.id.ll_natural_month, "field 'mLlNaturalMonth'", LinearLayout.class);
    target.tvRenewDepositTip = Utils.findRequiredViewAsType(source, R.id.tv_renew_deposit_tip, "field 'tvRenewDepositTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches here with target already null and throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mcvReceivableCycle = null;
    target.etReceivableCycle = null;
    target.mcvReceivableDate = null;
    target.mMcvDeposit = null;
    target.mTvAddSegment = null;
    target.mRecyclerViewSegment = null;
    target.mLrgNaturalMonth = null;
    target.mLlNaturalMonth = null;
    target.tvRenewDepositTip = null;

    this.target = null;
  }
}
