/*
 * Abstract binding for the include_surrender_info_approval layout. It holds typed references to
 * seven custom views and one bindable BillDataBean2 variable. The static inflate and bind methods
 * create or attach an instance through ViewDataBinding, and the concrete subclass implements
 * setBean and copies bean values onto the views. Only five of the seven views receive values in
 * the subclass; mcvPaymentMode and mcvSurrenderNumber are held here but never written by it.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillDataBean2;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class IncludeSurrenderInfoApprovalBinding extends ViewDataBinding {
  @NonNull
  public final MyCustomView01 mcvBankArea;

  @NonNull
  public final MyCustomView01 mcvBankCardNo;

  @NonNull
  public final MyCustomView03 mcvBankName;

  @NonNull
  public final MyCustomView03 mcvPaymentMode;

  @NonNull
  public final MyCustomView01 mcvSurrenderNumber;

  @NonNull
  public final MyCustomView03 mcvSurrenderReason;

  @NonNull
  public final MyCustomView03 mcvSurrenderTime;

  /**
   * Read by getBean; change it only through setBean, which marks the bean dirty and requests a
   * rebind so the five bound views refresh.
   */
  @Bindable
  protected BillDataBean2 mBean;

  /**
   * View arguments arrive in the order the subclass casts them out of its bindings array;
   * _localFieldCount is passed as 0 because no observable fields are tracked.
   */
  protected IncludeSurrenderInfoApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCustomView01 mcvBankArea, MyCustomView01 mcvBankCardNo,
      MyCustomView03 mcvBankName, MyCustomView03 mcvPaymentMode,
      MyCustomView01 mcvSurrenderNumber, MyCustomView03 mcvSurrenderReason,
      MyCustomView03 mcvSurrenderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvBankArea = mcvBankArea;
    this.mcvBankCardNo = mcvBankCardNo;
    this.mcvBankName = mcvBankName;
    this.mcvPaymentMode = mcvPaymentMode;
    this.mcvSurrenderNumber = mcvSurrenderNumber;
    this.mcvSurrenderReason = mcvSurrenderReason;
    this.mcvSurrenderTime = mcvSurrenderTime;
  }

  /**
   * The subclass sets dirty bit 0x1 and notifies property id 1; a null bean is accepted and clears
   * the bound values to null.
   */
  public abstract void setBean(@Nullable BillDataBean2 bean);

  @Nullable
  public BillDataBean2 getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component; this is the usual way to create the binding from a parent
   * container.
   */
  @NonNull
  public static IncludeSurrenderInfoApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.include_surrender_info_approval and attaches it to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static IncludeSurrenderInfoApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSurrenderInfoApprovalBinding>inflateInternal(inflater, R.layout.include_surrender_info_approval, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSurrenderInfoApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a container
   * itself.
   */
  @NonNull
  @Deprecated
  public static IncludeSurrenderInfoApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeSurrenderInfoApprovalBinding>inflateInternal(inflater, R.layout.include_surrender_info_approval, null, false, component);
  }

  public static IncludeSurrenderInfoApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated include_surrender_info_approval layout; the generic
   * result is cast to this type.
   */
  @Deprecated
  public static IncludeSurrenderInfoApprovalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeSurrenderInfoApprovalBinding)bind(component, view, R.layout.include_surrender_info_approval);
  }
}
