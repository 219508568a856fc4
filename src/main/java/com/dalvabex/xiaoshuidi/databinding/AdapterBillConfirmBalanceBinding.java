/*
 * Holds the public view references and the bindable FeeConfirmItem for the
 * adapter_bill_confirm_balance row layout: two checked text views and two text views. Static
 * factories either inflate this layout or bind a view already inflated from it, and a subclass
 * fills the fields through the protected constructor and implements setBean.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.FeeConfirmItem;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public abstract class AdapterBillConfirmBalanceBinding extends ViewDataBinding {
  /**
   * mctvMakeUp and mctvPrompt are both MyCheckedTextView instances.
   */
  @NonNull
  public final MyCheckedTextView mctvMakeUp;

  @NonNull
  public final MyCheckedTextView mctvPrompt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToReceive;

  @Bindable
  protected FeeConfirmItem mBean;

  /**
   * The views must be passed in this parameter order; _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected AdapterBillConfirmBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCheckedTextView mctvMakeUp, MyCheckedTextView mctvPrompt,
      TextView tvName, TextView tvToReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mctvMakeUp = mctvMakeUp;
    this.mctvPrompt = mctvPrompt;
    this.tvName = tvName;
    this.tvToReceive = tvToReceive;
  }

  public abstract void setBean(@Nullable FeeConfirmItem bean);

  @Nullable
  public FeeConfirmItem getBean() {
    return mBean;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static AdapterBillConfirmBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillConfirmBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<AdapterBillConfirmBalanceBinding>inflateInternal(inflater, R.layout.adapter_bill_confirm_balance, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBillConfirmBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillConfirmBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container's layout parameters are applied.
    return ViewDataBinding.<AdapterBillConfirmBalanceBinding>inflateInternal(inflater, R.layout.adapter_bill_confirm_balance, null, false, component);
  }

  public static AdapterBillConfirmBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBillConfirmBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by this layout id and casts the result to this type.
    return (AdapterBillConfirmBalanceBinding)bind(component, view, R.layout.adapter_bill_confirm_balance);
  }
}
