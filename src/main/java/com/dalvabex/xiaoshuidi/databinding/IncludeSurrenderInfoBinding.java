/*
 * Declares the binding for the surrender-info layout: seven non-null view fields plus one bindable
 * BillDataBean2 held in mBean. The subclass constructor fills the fields from the inflated layout,
 * and the subclass setBean stores the bean and schedules a rebind. Instances come from the static
 * inflate methods, which create a new view tree, or from bind, which wraps one that already
 * exists. Every overload resolves to the same layout resource, R.layout.include_surrender_info,
 * and the overloads without a component pass DataBindingUtil's default component.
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

public abstract class IncludeSurrenderInfoBinding extends ViewDataBinding {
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
   * Current data source for the views; written only by the subclass setBean and read back
   * unchanged by getBean, so it stays null until a bean is set.
   */
  @Bindable
  protected BillDataBean2 mBean;

  /**
   * Receives views already resolved from the layout by the subclass, so each must belong to
   * include_surrender_info and have the declared custom view type.
   */
  protected IncludeSurrenderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCustomView01 mcvBankArea, MyCustomView01 mcvBankCardNo, MyCustomView03 mcvBankName,
      MyCustomView03 mcvPaymentMode, MyCustomView01 mcvSurrenderNumber,
      MyCustomView03 mcvSurrenderReason, MyCustomView03 mcvSurrenderTime) {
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
   * Implementations must store the bean and request a rebind; null is accepted and leads the bound
   * values to be cleared.
   */
  public abstract void setBean(@Nullable BillDataBean2 Bean);

  @Nullable
  public BillDataBean2 getBean() {
    return mBean;
  }

  @NonNull
  public static IncludeSurrenderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload below, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSurrenderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout under root; when attachToRoot is false, root is only used for
    // layout parameters.
    return ViewDataBinding.<IncludeSurrenderInfoBinding>inflateInternal(inflater, R.layout.include_surrender_info, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSurrenderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSurrenderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attachment, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<IncludeSurrenderInfoBinding>inflateInternal(inflater, R.layout.include_surrender_info, null, false, component);
  }

  public static IncludeSurrenderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSurrenderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an include_surrender_info layout, because the binding
    // is looked up by that layout id.
    return (IncludeSurrenderInfoBinding)bind(component, view, R.layout.include_surrender_info);
  }
}
