/*
 * Binds the activity_add_gateway layout to typed view references and one bindable variable, event,
 * an OnClickListener. Every static inflate and bind overload that takes no component fills one in
 * from DataBindingUtil.getDefaultComponent() and then calls the overload that takes a component.
 * That overload hands the layout id to ViewDataBinding and casts the result back to this type. The
 * view fields are set once in the constructor. Only event changes later, through the abstract
 * setEvent.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public abstract class ActivityAddGatewayBinding extends ViewDataBinding {
  @NonNull
  public final TextView apartmentName;

  @NonNull
  public final LinearLayout chooseApartment;

  @NonNull
  public final LinearLayout chooseApartmentFloor;

  @NonNull
  public final LinearLayout chooseFloor;

  @NonNull
  public final LinearLayout chooseHouse;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText detail;

  @NonNull
  public final EditText deviceId;

  @NonNull
  public final TextView floorName;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final MyTitleBar myTitleBar;

  @NonNull
  public final TextView upLoad;

  /**
   * Backs the event variable. It stays null until setEvent runs, and getEvent returns it as is.
   */
  @Bindable
  protected View.OnClickListener mEvent;

  /**
   * The caller passes views it has already found in the inflated tree. _localFieldCount is the
   * number of observable fields tracked; the Impl passes 0.
   */
  protected ActivityAddGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView apartmentName, LinearLayout chooseApartment, LinearLayout chooseApartmentFloor,
      LinearLayout chooseFloor, LinearLayout chooseHouse, EditText code, EditText detail,
      EditText deviceId, TextView floorName, TextView help, TextView houseName,
      MyTitleBar myTitleBar, TextView upLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apartmentName = apartmentName;
    this.chooseApartment = chooseApartment;
    this.chooseApartmentFloor = chooseApartmentFloor;
    this.chooseFloor = chooseFloor;
    this.chooseHouse = chooseHouse;
    this.code = code;
    this.detail = detail;
    this.deviceId = deviceId;
    this.floorName = floorName;
    this.help = help;
    this.houseName = houseName;
    this.myTitleBar = myTitleBar;
    this.upLoad = upLoad;
  }

  /**
   * ActivityAddGatewayBindingImpl implements this by storing the listener in mEvent, without
   * setting a dirty flag or requesting a rebind.
   */
  public abstract void setEvent(@Nullable View.OnClickListener event);

  @Nullable
  public View.OnClickListener getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers skip the component argument by supplying the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_gateway under root, attaching it only when
    // attachToRoot is true. The result is then cast to this binding type.
    return (ActivityAddGatewayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root view is detached and the
    // caller must add it to a parent.
    return (ActivityAddGatewayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_gateway, null, false, component);
  }

  public static ActivityAddGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated; the view is expected to come from
    // activity_add_gateway.
    return (ActivityAddGatewayBinding)bind(component, view, R.layout.activity_add_gateway);
  }
}
