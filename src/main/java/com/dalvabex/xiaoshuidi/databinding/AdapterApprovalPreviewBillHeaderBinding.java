/*
 * Holds the public view references and the bindable bean for the
 * adapter_approval_preview_bill_header layout, with static factories that inflate the layout or
 * bind an existing view of it. AdapterApprovalPreviewBillHeaderBindingImpl supplies the views
 * through the protected constructor.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.PreviewBillBean;

public abstract class AdapterApprovalPreviewBillHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillCycle;

  @NonNull
  public final TextView tvReceiptDate;

  /**
   * viewIgnore is typed as a plain View, unlike the three TextView fields.
   */
  @NonNull
  public final View viewIgnore;

  @Bindable
  protected PreviewBillBean mBean;

  /**
   * The view arguments must follow this parameter order; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected AdapterApprovalPreviewBillHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRootView, TextView tvAmount, TextView tvBillCycle,
      TextView tvReceiptDate, View viewIgnore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootView = clRootView;
    this.tvAmount = tvAmount;
    this.tvBillCycle = tvBillCycle;
    this.tvReceiptDate = tvReceiptDate;
    this.viewIgnore = viewIgnore;
  }

  public abstract void setBean(@Nullable PreviewBillBean bean);

  @Nullable
  public PreviewBillBean getBean() {
    return mBean;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static AdapterApprovalPreviewBillHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterApprovalPreviewBillHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<AdapterApprovalPreviewBillHeaderBinding>inflateInternal(inflater, R.layout.adapter_approval_preview_bill_header, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterApprovalPreviewBillHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterApprovalPreviewBillHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container's layout parameters are applied.
    return ViewDataBinding.<AdapterApprovalPreviewBillHeaderBinding>inflateInternal(inflater, R.layout.adapter_approval_preview_bill_header, null, false, component);
  }

  public static AdapterApprovalPreviewBillHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterApprovalPreviewBillHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by this layout id and casts the result.
    return (AdapterApprovalPreviewBillHeaderBinding)bind(component, view, R.layout.adapter_approval_preview_bill_header);
  }
}
