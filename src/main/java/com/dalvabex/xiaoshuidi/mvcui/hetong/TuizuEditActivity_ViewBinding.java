/*
 * Binds three bank-detail views of a TuizuEditActivity (card number, bank name and bank area) from
 * a source view into its fields, and unbind clears them again.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class TuizuEditActivity_ViewBinding<T extends TuizuEditActivity> implements Unbinder {
  protected T target;

  public TuizuEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different type.
    target.mMcvBankCardNo = Utils.findRequiredViewAsType(source, R.id.mcv_bank_card_no, "field 'mMcvBankCardNo'", MyCustomView01.class);
    target.mMcvBankName = Utils.findRequiredViewAsType(source, R.id.mcv_bank_name, "field 'mMcvBankName'", MyCustomView03.class);
    target.mMcvBankArea = Utils.findRequiredViewAsType(source, R.id.mcv_bank_area, "field 'mMcvBankArea'", MyCustomView01.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMcvBankCardNo = null;
    target.mMcvBankName = null;
    target.mMcvBankArea = null;

    this.target = null;
  }
}
