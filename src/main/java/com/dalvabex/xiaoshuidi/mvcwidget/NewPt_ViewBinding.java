/*
 * Copies thirteen views from a source hierarchy into fields of a NewPt and later clears them. The
 * constructor resolves each field by resource id through ButterKnife's Utils, which throws when a
 * view is absent or has another type. unbind nulls the same fields in the same order and then the
 * target, so each binding can be unbound only once.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class NewPt_ViewBinding<T extends NewPt> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  public NewPt_ViewBinding(T target, View source) {
    this.target = target;

    target.mcvRent = Utils.findRequiredViewAsType(source, R.id.mcv_rent, "field 'mcvRent'", MyCustomView01.class);
    // Here mcv_deposit must be a MyCustomView03, while NewFdLayout's binding expects a
    // MyCustomView01 for the same id, so the layout behind each target must declare the matching
    // type or the lookup throws.
    target.mcvDeposit = Utils.findRequiredViewAsType(source, R.id.mcv_deposit, "field 'mcvDeposit'", MyCustomView03.class);
    target.mEtDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'mEtDeposit'", EditText.class);
    target.tvRenewDepositTip = Utils.findRequiredViewAsType(source, R.id.tv_renew_deposit_tip, "field 'tvRenewDepositTip'", TextView.class);
    target.mcvReceivableCycle = Utils.findRequiredViewAsType(source, R.id.mcv_receivable_cycle, "field 'mcvReceivableCycle'", MyCustomView03.class);
    target.etReceivableCycle = Utils.findRequiredViewAsType(source, R.id.et_receivable_cycle, "field 'etReceivableCycle'", EditText.class);
    target.mcvReceivableDate = Utils.findRequiredViewAsType(source, R.id.mcv_receivable_date, "field 'mcvReceivableDate'", MyCustomView03.class);
    target.mLrgDiscount = Utils.findRequiredViewAsType(source, R.id.lrg_discount, "field 'mLrgDiscount'", LinesRadioGroup.class);
    target.mcvDiscount = Utils.findRequiredViewAsType(source, R.id.mcv_discount, "field 'mcvDiscount'", MyCustomView03.class);
    target.mEtDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'mEtDiscount'", EditText.class);
    target.mTvDiscountUnit = Utils.findRequiredViewAsType(source, R.id.tv_discount_unit, "field 'mTvDiscountUnit'", TextView.class);
    target.mLrgNaturalMonth = Utils.findRequiredViewAsType(source, R.id.lrg_natural_month, "field 'mLrgNaturalMonth'", LinesRadioGroup.class);
    target.mLlNaturalMonth = Utils.findRequiredViewAsType(source, R.id.ll_natural_month, "field 'mLlNaturalMonth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, after target was set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mcvRent = null;
    target.mcvDeposit = null;
    target.mEtDeposit = null;
    target.tvRenewDepositTip = null;
    target.mcvReceivableCycle = null;
    target.etReceivableCycle = null;
    target.mcvReceivableDate = null;
    target.mLrgDiscount = null;
    target.mcvDiscount = null;
    target.mEtDiscount = null;
    target.mTvDiscountUnit = null;
    target.mLrgNaturalMonth = null;
    target.mLlNaturalMonth = null;

    // Dropping the target ends this binding's reference to the NewPt once its view fields are
    // released.
    this.target = null;
  }
}
