/*
 * Holds the public view references and the bindable bean for the adapter_approval_preview_bill row
 * layout, with static factories that either inflate that layout or bind a view already inflated
 * from it. AdapterApprovalPreviewBillBindingImpl calls the protected constructor with the views it
 * finds and decides how setBean updates them.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.PreviewBillBean;

public abstract class AdapterApprovalPreviewBillBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillCycle;

  /**
   * tvIgnore is typed as a plain View, so callers can use only View methods without a cast.
   */
  @NonNull
  public final View tvIgnore;

  @NonNull
  public final TextView tvReceiptDate;

  @Bindable
  protected PreviewBillBean mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * must arrive in this parameter order.
   */
  protected AdapterApprovalPreviewBillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, ConstraintLayout clRootView, TextView tvAmount,
      TextView tvBillCycle, View tvIgnore, TextView tvReceiptDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.clRootView = clRootView;
    this.tvAmount = tvAmount;
    this.tvBillCycle = tvBillCycle;
    this.tvIgnore = tvIgnore;
    this.tvReceiptDate = tvReceiptDate;
  }

  public abstract void setBean(@Nullable PreviewBillBean bean);

  @Nullable
  public PreviewBillBean getBean() {
    return mBean;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(), which is null unless
   * the app has set a default.
   */
  @NonNull
  public static AdapterApprovalPreviewBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterApprovalPreviewBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters for the inflated row.
    return ViewDataBinding.<AdapterApprovalPreviewBillBinding>inflateInternal(inflater, R.layout.adapter_approval_preview_bill, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterApprovalPreviewBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterApprovalPreviewBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container's layout parameters are applied to the row.
    return ViewDataBinding.<AdapterApprovalPreviewBillBinding>inflateInternal(inflater, R.layout.adapter_approval_preview_bill, null, false, component);
  }

  public static AdapterApprovalPreviewBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterApprovalPreviewBillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by this layout id and casts the result to this type.
    return (AdapterApprovalPreviewBillBinding)bind(component, view, R.layout.adapter_approval_preview_bill);
  }
}
