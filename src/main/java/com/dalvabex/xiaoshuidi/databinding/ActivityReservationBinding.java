/*
 * Declares the view fields and the bindable RoomReservationDetailBean for the activity_reservation
 * layout, including a nested IncludeReservationBinding for an included sub-layout. Static
 * factories either inflate that layout or bind an existing view from it. A concrete subclass
 * writes the bean's remark into the EditText and drives the nested binding along with this one.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public abstract class ActivityReservationBinding extends ViewDataBinding {
  @NonNull
  public final IncludeReservationBinding includeReservation;

  @NonNull
  public final EditText mEtRemark;

  @NonNull
  public final MyCheckedTextView mctvCompany;

  @NonNull
  public final MyCheckedTextView mctvPersonal;

  @NonNull
  public final MyCheckedTextView mcvBottom;

  /**
   * Holds the last value given to setBean; it is null until then.
   */
  @Bindable
  protected RoomReservationDetailBean mBean;

  /**
   * Assigns each view by parameter position; the nested binding arrives already built, with its
   * own views.
   */
  protected ActivityReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeReservationBinding includeReservation, EditText mEtRemark,
      MyCheckedTextView mctvCompany, MyCheckedTextView mctvPersonal,
      MyCheckedTextView mcvBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeReservation = includeReservation;
    // Registers the nested binding as contained by this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.includeReservation);
    this.mEtRemark = mEtRemark;
    this.mctvCompany = mctvCompany;
    this.mctvPersonal = mctvPersonal;
    this.mcvBottom = mcvBottom;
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
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the component; inflateInternal inflates the activity_reservation layout
   * and returns its binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReservationBinding>inflateInternal(inflater, R.layout.activity_reservation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReservationBinding>inflateInternal(inflater, R.layout.activity_reservation, null, false, component);
  }

  /**
   * The view must come from the activity_reservation layout, since that layout id drives the
   * lookup and the cast at the end.
   */
  public static ActivityReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReservationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReservationBinding)bind(component, view, R.layout.activity_reservation);
  }
}
