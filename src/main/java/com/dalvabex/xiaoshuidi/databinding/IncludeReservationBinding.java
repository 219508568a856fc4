/*
 * Abstract binding for the include_reservation layout. It holds typed references to fifteen bound
 * views (one LinearLayout and fourteen custom field views) and two bindable variables: a
 * reservation detail bean and a reservation view model. The static inflate and bind methods create
 * or attach an instance through ViewDataBinding. The concrete subclass supplies the setters and
 * the logic that copies variable values onto the views. A caller obtains an instance, calls
 * setBean and setViewModel, and the rebind that follows pushes the new values onto the views.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ReservationViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class IncludeReservationBinding extends ViewDataBinding {
  /**
   * Its visibility is set directly from the view model's isVisibleCompanyInfo value in the
   * subclass, so it is the only view here whose visibility changes with the variables.
   */
  @NonNull
  public final LinearLayout llCompanyInfo;

  @NonNull
  public final MyCustomView03 mcvBusinessLicense;

  @NonNull
  public final MyCustomView03 mcvCheckInDate;

  @NonNull
  public final MyCustomView03 mcvCheckOutDate;

  @NonNull
  public final MyCustomView03 mcvCompanyCorporate;

  @NonNull
  public final MyCustomView03 mcvCompanyCorporatePhone;

  @NonNull
  public final MyCustomView03 mcvCompanyName;

  @NonNull
  public final MyCustomView03 mcvDeadline;

  @NonNull
  public final MyCustomView01 mcvDeposit;

  @NonNull
  public final MyCustomView03 mcvExpireDate;

  @NonNull
  public final MyCustomView01 mcvIdCardNumber;

  @NonNull
  public final MyCustomView03 mcvIdCardType;

  @NonNull
  public final MyCustomView01 mcvName;

  @NonNull
  public final MyCustomView01 mcvPhone;

  @NonNull
  public final MyCustomView03 mcvSalesmanName;

  /**
   * Read by getBean. Assign it only through setBean, which also marks the bean dirty and requests
   * a rebind; a direct assignment would leave the views showing stale values.
   */
  @Bindable
  protected RoomReservationDetailBean mBean;

  /**
   * Like mBean, change this only through setViewModel so the dirty bit is set and the
   * view-model-driven hints, edit states and visibility are recomputed.
   */
  @Bindable
  protected ReservationViewModel mViewModel;

  /**
   * The view arguments arrive in the order the subclass casts them out of its bindings array.
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0.
   */
  protected IncludeReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCompanyInfo, MyCustomView03 mcvBusinessLicense,
      MyCustomView03 mcvCheckInDate, MyCustomView03 mcvCheckOutDate,
      MyCustomView03 mcvCompanyCorporate, MyCustomView03 mcvCompanyCorporatePhone,
      MyCustomView03 mcvCompanyName, MyCustomView03 mcvDeadline, MyCustomView01 mcvDeposit,
      MyCustomView03 mcvExpireDate, MyCustomView01 mcvIdCardNumber, MyCustomView03 mcvIdCardType,
      MyCustomView01 mcvName, MyCustomView01 mcvPhone, MyCustomView03 mcvSalesmanName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCompanyInfo = llCompanyInfo;
    this.mcvBusinessLicense = mcvBusinessLicense;
    this.mcvCheckInDate = mcvCheckInDate;
    this.mcvCheckOutDate = mcvCheckOutDate;
    this.mcvCompanyCorporate = mcvCompanyCorporate;
    this.mcvCompanyCorporatePhone = mcvCompanyCorporatePhone;
    this.mcvCompanyName = mcvCompanyName;
    this.mcvDeadline = mcvDeadline;
    this.mcvDeposit = mcvDeposit;
    this.mcvExpireDate = mcvExpireDate;
    this.mcvIdCardNumber = mcvIdCardNumber;
    this.mcvIdCardType = mcvIdCardType;
    this.mcvName = mcvName;
    this.mcvPhone = mcvPhone;
    this.mcvSalesmanName = mcvSalesmanName;
  }

  /**
   * The subclass sets dirty bit 0x1, notifies property id 1 and requests a rebind, so the bean's
   * values reach the views on the next binding pass.
   */
  public abstract void setBean(@Nullable RoomReservationDetailBean bean);

  @Nullable
  public RoomReservationDetailBean getBean() {
    return mBean;
  }

  /**
   * The subclass sets dirty bit 0x2 and notifies property id 4; a null view model is accepted and
   * yields empty hints and non-editable fields.
   */
  public abstract void setViewModel(@Nullable ReservationViewModel viewModel);

  @Nullable
  public ReservationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so it is the normal entry point when no custom component
   * is installed.
   */
  @NonNull
  public static IncludeReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.include_reservation and attaches it to root only when
   * attachToRoot is true; root may still supply layout parameters when not attaching.
   */
  @NonNull
  @Deprecated
  public static IncludeReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeReservationBinding>inflateInternal(inflater, R.layout.include_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the root view gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static IncludeReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeReservationBinding>inflateInternal(inflater, R.layout.include_reservation, null, false, component);
  }

  public static IncludeReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated include_reservation layout; the result of the generic
   * bind is cast to this type.
   */
  @Deprecated
  public static IncludeReservationBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeReservationBinding)bind(component, view, R.layout.include_reservation);
  }
}
