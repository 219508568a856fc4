/*
 * Exposes the views and the settlement record of one new-room row, and builds or attaches that row
 * from the adapter_change_room_settlement_new_room layout. Each inflate and bind overload ends in
 * the library's inflateInternal or bind with the same layout id. The subclass the library creates
 * for this layout fills the view fields and implements setBean. Callers inflate or bind first,
 * then call setBean; getBean only returns what was last set.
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
import com.dalvabex.xiaoshuidi.bean.NewRoomSettlement;

public abstract class AdapterChangeRoomSettlementNewRoomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final TextView tvBillCycle;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvReceivable;

  /**
   * Last record passed to setBean, which the subclass reads when it writes the row's texts; null
   * until a bean is set, or after a null is passed.
   */
  @Bindable
  protected NewRoomSettlement mBean;

  /**
   * Only subclasses call this, passing the views already found in the inflated layout; the fields
   * are final, so they stay the same for the life of the binding.
   */
  protected AdapterChangeRoomSettlementNewRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRootView, TextView tvBillCycle,
      TextView tvDeduction, TextView tvReceivable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootView = clRootView;
    this.tvBillCycle = tvBillCycle;
    this.tvDeduction = tvDeduction;
    this.tvReceivable = tvReceivable;
  }

  /**
   * The subclass stores the bean, marks it dirty and schedules a rebind rather than writing the
   * views at once.
   */
  public abstract void setBean(@Nullable NewRoomSettlement bean);

  @Nullable
  public NewRoomSettlement getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterChangeRoomSettlementNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterChangeRoomSettlementNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments behave as in LayoutInflater.inflate, so passing a parent
    // with false still gives the row that parent's layout params.
    return ViewDataBinding.<AdapterChangeRoomSettlementNewRoomBinding>inflateInternal(inflater, R.layout.adapter_change_room_settlement_new_room, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterChangeRoomSettlementNewRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterChangeRoomSettlementNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no layout params until a caller adds
    // it to a parent.
    return ViewDataBinding.<AdapterChangeRoomSettlementNewRoomBinding>inflateInternal(inflater, R.layout.adapter_change_room_settlement_new_room, null, false, component);
  }

  @NonNull
  public static AdapterChangeRoomSettlementNewRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterChangeRoomSettlementNewRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's root was inflated from this same layout.
    return (AdapterChangeRoomSettlementNewRoomBinding)bind(component, view, R.layout.adapter_change_room_settlement_new_room);
  }
}
