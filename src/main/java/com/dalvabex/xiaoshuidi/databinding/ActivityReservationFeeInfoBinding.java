/*
 * Declares the nested IncludeReservationBinding, the remark row and the bindable
 * RoomReservationDetailBean for the activity_reservation_fee_info layout, with static factories
 * that inflate that layout or bind an existing view from it. A concrete subclass writes the bean's
 * remark into mcvRemark and drives the nested binding.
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
import com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class ActivityReservationFeeInfoBinding extends ViewDataBinding {
  @NonNull
  public final IncludeReservationBinding includeReservation;

  @NonNull
  public final MyCustomView03 mcvRemark;

  /**
   * Holds the last value given to setBean; it is null until then.
   */
  @Bindable
  protected RoomReservationDetailBean mBean;

  protected ActivityReservationFeeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeReservationBinding includeReservation,
      MyCustomView03 mcvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeReservation = includeReservation;
    // Registers the nested binding as contained by this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.includeReservation);
    this.mcvRemark = mcvRemark;
  }

  /**
   * Implementations store the bean and schedule a rebind; null is accepted.
   */
  public abstract void setBean(@Nullable RoomReservationDetailBean Bean);

  @Nullable
  public RoomReservationDetailBean getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityReservationFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the activity_reservation_fee_info layout with the caller's component
   * and returns its binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityReservationFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReservationFeeInfoBinding>inflateInternal(inflater, R.layout.activity_reservation_fee_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReservationFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReservationFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReservationFeeInfoBinding>inflateInternal(inflater, R.layout.activity_reservation_fee_info, null, false, component);
  }

  /**
   * The view must come from the activity_reservation_fee_info layout, since that layout id drives
   * the lookup and the cast.
   */
  public static ActivityReservationFeeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReservationFeeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReservationFeeInfoBinding)bind(component, view, R.layout.activity_reservation_fee_info);
  }
}
