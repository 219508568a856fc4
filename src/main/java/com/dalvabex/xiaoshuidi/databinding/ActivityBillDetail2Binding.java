/*
 * Abstract data binding for the bill detail layout. It holds typed references to the layout's
 * views that have ids, plus the bean and view model variables that the layout's expressions read.
 * Static inflate and bind factories tie an instance to R.layout.activity_bill_detail2, and the
 * concrete subclass supplies the setters and the binding logic. Callers inflate or bind first,
 * then set the view model so the two buttons get their enabled state and click handling.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillDataBean2;
import com.dalvabex.xiaoshuidi.bean.viewmodel.BillDetailViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public abstract class ActivityBillDetail2Binding extends ViewDataBinding {
  /**
   * Backs getBean; only the subclass's setBean writes it.
   */
  @Bindable
  protected BillDataBean2 mBean;

  /**
   * Backs getViewModel; the subclass reads it both when binding and when a button is clicked.
   */
  @Bindable
  protected BillDetailViewModel mViewModel;

  @NonNull
  public final FrameLayout fragmentBillDetail;

  @NonNull
  public final FrameLayout fragmentBillFee;

  @NonNull
  public final LinearLayout mllBottom;

  @NonNull
  public final TextView tvBillRemark;

  @NonNull
  public final MyCheckedTextView tvPrompt;

  @NonNull
  public final MyCheckedTextView tvReceipt;

  /**
   * Receives views the subclass has already located in the inflated tree; the int tells the base
   * class how many observable fields it tracks, and the subclass passes 0.
   */
  protected ActivityBillDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentBillDetail, FrameLayout fragmentBillFee, LinearLayout mllBottom,
      TextView tvBillRemark, MyCheckedTextView tvPrompt, MyCheckedTextView tvReceipt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBillDetail = fragmentBillDetail;
    this.fragmentBillFee = fragmentBillFee;
    this.mllBottom = mllBottom;
    this.tvBillRemark = tvBillRemark;
    this.tvPrompt = tvPrompt;
    this.tvReceipt = tvReceipt;
  }

  /**
   * Implemented by the subclass, which stores the bean without scheduling a rebind.
   */
  public abstract void setBean(@Nullable BillDataBean2 bean);

  @Nullable
  public BillDataBean2 getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable BillDetailViewModel viewModel);

  @Nullable
  public BillDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBillDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its concrete binding; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityBillDetail2Binding>inflateInternal(inflater, R.layout.activity_bill_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBillDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityBillDetail2Binding>inflateInternal(inflater, R.layout.activity_bill_detail2, null, false, component);
  }

  public static ActivityBillDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // activity_bill_detail2.
    return (ActivityBillDetail2Binding)bind(component, view, R.layout.activity_bill_detail2);
  }
}
