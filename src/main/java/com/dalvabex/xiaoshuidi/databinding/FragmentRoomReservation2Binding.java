/*
 * Declares the binding contract for the fragment_room_reservation2 layout. Public final fields
 * hold that layout's views, including the binding of an included reservation layout, and one
 * bindable RoomReservationDetailBean. Static inflate overloads build the layout, and bind
 * overloads wrap a view that was already inflated. Each overload without a component argument
 * passes DataBindingUtil's default component. FragmentRoomReservation2BindingImpl supplies setBean
 * and pushes the bean's values into the views.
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
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class FragmentRoomReservation2Binding extends ViewDataBinding {
  /**
   * Child binding for the included reservation layout; it is bound and invalidated together with
   * this parent.
   */
  @NonNull
  public final IncludeReservationBinding includeReservation;

  @NonNull
  public final MyCheckedTextView mctvEdit;

  @NonNull
  public final MyCheckedTextView mctvFeeInfo;

  @NonNull
  public final MyCheckedTextView mctvWithdraw;

  @NonNull
  public final MyCustomView03 mcvRemark;

  /**
   * Holds whatever setBean last stored; getBean returns it unchanged, so it stays null until a
   * bean is set.
   */
  @Bindable
  protected RoomReservationDetailBean mBean;

  protected FragmentRoomReservation2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeReservationBinding includeReservation, MyCheckedTextView mctvEdit,
      MyCheckedTextView mctvFeeInfo, MyCheckedTextView mctvWithdraw, MyCustomView03 mcvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeReservation = includeReservation;
    // Registers the include as a contained binding of this one, so the base class treats the child
    // as part of this parent binding.
    setContainedBinding(this.includeReservation);
    this.mctvEdit = mctvEdit;
    this.mctvFeeInfo = mctvFeeInfo;
    this.mctvWithdraw = mctvWithdraw;
    this.mcvRemark = mcvRemark;
  }

  /**
   * Implemented by FragmentRoomReservation2BindingImpl, which stores the bean, marks it dirty and
   * schedules a rebind.
   */
  public abstract void setBean(@Nullable RoomReservationDetailBean bean);

  @Nullable
  public RoomReservationDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentRoomReservation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only provides layout params; the caller still adds
    // the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomReservation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomReservation2Binding>inflateInternal(inflater, R.layout.fragment_room_reservation2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomReservation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomReservation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root has no parent layout params
    // until the caller adds it.
    return ViewDataBinding.<FragmentRoomReservation2Binding>inflateInternal(inflater, R.layout.fragment_room_reservation2, null, false, component);
  }

  public static FragmentRoomReservation2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomReservation2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against this layout id to pick the binding to return, which
    // is then cast to this type.
    return (FragmentRoomReservation2Binding)bind(component, view, R.layout.fragment_room_reservation2);
  }
}
