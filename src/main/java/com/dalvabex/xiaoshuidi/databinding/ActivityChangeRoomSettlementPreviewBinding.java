/*
 * Declares the typed view holder for the activity_change_room_settlement_preview layout. Its
 * fields expose the three views that carry ids, and its static factories inflate or bind that
 * layout and return an instance of this type. A ChangeRoomSettlementPreviewBean is passed in
 * through setBean, which the subclass implements, and getBean returns the last one stored.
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
import android.support.v7.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomSettlementPreviewBean;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public abstract class ActivityChangeRoomSettlementPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerViewNewRoom;

  @NonNull
  public final RecyclerView mRecyclerViewOldRoom;

  @NonNull
  public final MyCheckedTextView mcvBottom;

  /**
   * Holds the bean last passed to setBean. It is null until one is set, and getBean returns it as
   * is.
   */
  @Bindable
  protected ChangeRoomSettlementPreviewBean mBean;

  protected ActivityChangeRoomSettlementPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mRecyclerViewNewRoom, RecyclerView mRecyclerViewOldRoom,
      MyCheckedTextView mcvBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerViewNewRoom = mRecyclerViewNewRoom;
    this.mRecyclerViewOldRoom = mRecyclerViewOldRoom;
    this.mcvBottom = mcvBottom;
  }

  /**
   * The subclass implements this: it stores the bean, marks the binding dirty and requests a
   * rebind, so the views are refilled from the new bean.
   */
  public abstract void setBean(@Nullable ChangeRoomSettlementPreviewBean bean);

  @Nullable
  public ChangeRoomSettlementPreviewBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityChangeRoomSettlementPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component. With attachToRoot false, the parent only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeRoomSettlementPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeRoomSettlementPreviewBinding>inflateInternal(inflater, R.layout.activity_change_room_settlement_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeRoomSettlementPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeRoomSettlementPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached.
    return ViewDataBinding.<ActivityChangeRoomSettlementPreviewBinding>inflateInternal(inflater, R.layout.activity_change_room_settlement_preview, null, false, component);
  }

  public static ActivityChangeRoomSettlementPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeRoomSettlementPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view inflated from this layout, and casts the binding that the library
    // returns for it.
    return (ActivityChangeRoomSettlementPreviewBinding)bind(component, view, R.layout.activity_change_room_settlement_preview);
  }
}
