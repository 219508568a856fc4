/*
 * Typed holder for the adapter_surrender_fee_info layout. It exposes an editable fee field, a
 * checked text for the name, three custom value views for bill cycle, real cycle and remark, and
 * several TextViews, together with a bindable BillIntOutBean. The inflate and bind entry points
 * pass that layout to ViewDataBinding. The subclass writes bean values into some of these views;
 * the others are only exposed for callers to use directly.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillIntOutBean;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class AdapterSurrenderFeeInfoBinding extends ViewDataBinding {
  /**
   * Shows the bean's real amount after a rebind. Text that the user types here is not written back
   * to the bean by this binding.
   */
  @NonNull
  public final EditText etFee;

  /**
   * Receives the bean's e_type as its text.
   */
  @NonNull
  public final MyCheckedTextView mctvName;

  /**
   * Receives the bean's order_cycle through setMcv_value.
   */
  @NonNull
  public final MyCustomView03 mcvBillCycle;

  /**
   * Receives the bean's fee_cycle through setMcv_value.
   */
  @NonNull
  public final MyCustomView03 mcvRealCycle;

  /**
   * Receives the bean's remark through setMcv_value.
   */
  @NonNull
  public final MyCustomView01 mcvRemark;

  /**
   * Shows the bean's amount as text after a rebind.
   */
  @NonNull
  public final TextView tvBillAmount;

  /**
   * This view and the three TextViews declared after it, apart from tvBillAmount, are given no
   * bean values by the binding; callers set their content or listeners themselves.
   */
  @NonNull
  public final TextView tvBillAmountTitle;

  @NonNull
  public final TextView tvBillAmountUnit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRealAmount;

  @NonNull
  public final TextView tvUnit;

  /**
   * Written only through setBean, so that the change is tracked and triggers a rebind.
   */
  @Bindable
  protected BillIntOutBean mBean;

  protected AdapterSurrenderFeeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etFee, MyCheckedTextView mctvName,
      MyCustomView03 mcvBillCycle, MyCustomView03 mcvRealCycle, MyCustomView01 mcvRemark,
      TextView tvBillAmount, TextView tvBillAmountTitle, TextView tvBillAmountUnit,
      TextView tvDelete, TextView tvRealAmount, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFee = etFee;
    this.mctvName = mctvName;
    this.mcvBillCycle = mcvBillCycle;
    this.mcvRealCycle = mcvRealCycle;
    this.mcvRemark = mcvRemark;
    this.tvBillAmount = tvBillAmount;
    this.tvBillAmountTitle = tvBillAmountTitle;
    this.tvBillAmountUnit = tvBillAmountUnit;
    this.tvDelete = tvDelete;
    this.tvRealAmount = tvRealAmount;
    this.tvUnit = tvUnit;
  }

  /**
   * Implementations must raise the dirty flag and request a rebind; the views update on the next
   * rebind.
   */
  public abstract void setBean(@Nullable BillIntOutBean bean);

  @Nullable
  public BillIntOutBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterSurrenderFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSurrenderFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view takes root's layout params but is not added to root.
    return ViewDataBinding.<AdapterSurrenderFeeInfoBinding>inflateInternal(inflater, R.layout.adapter_surrender_fee_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSurrenderFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSurrenderFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<AdapterSurrenderFeeInfoBinding>inflateInternal(inflater, R.layout.adapter_surrender_fee_info, null, false, component);
  }

  public static AdapterSurrenderFeeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSurrenderFeeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_surrender_fee_info.
    return (AdapterSurrenderFeeInfoBinding)bind(component, view, R.layout.adapter_surrender_fee_info);
  }
}
