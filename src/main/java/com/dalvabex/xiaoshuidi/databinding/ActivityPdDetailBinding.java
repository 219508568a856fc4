/*
 * Declares the typed view fields and the single bindable ReservationItem for the
 * activity_pd_detail layout. It also provides static factories that either inflate that layout or
 * bind a view already built from it, and return this type. The 3-argument inflate overload and the
 * one-argument overload both pass the default binding component to a deprecated overload that
 * takes a component. Both bind paths end in ViewDataBinding's lookup by layout id. A concrete
 * subclass such as ActivityPdDetailBindingImpl implements setBean and writes the item's values
 * into the MyCustomView03 rows.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayout;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ReservationItem;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

/**
 * Abstract so that the view fields and factories live here while storing the item and updating
 * views live in a subclass. Every view field is final and assigned exactly once, in the
 * constructor.
 */
public abstract class ActivityPdDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editBaseInfo;

  @NonNull
  public final ImageView editHouseInfo;

  @NonNull
  public final GridLayout gridLayout0;

  @NonNull
  public final GridLayout gridLayout1;

  @NonNull
  public final MyCustomView03 mcvCheckInDate;

  @NonNull
  public final MyCustomView03 mcvCreateTime;

  @NonNull
  public final MyCustomView03 mcvFollowerName;

  @NonNull
  public final MyCustomView03 mcvLeaseTerm;

  @NonNull
  public final MyCustomView03 mcvReservationDate;

  @NonNull
  public final MyCustomView03 mcvReservationState;

  @NonNull
  public final MyCustomView03 mcvTenantGender;

  @NonNull
  public final MyCustomView03 mcvTenantName;

  @NonNull
  public final MyCustomView03 mcvTenantPhone;

  @NonNull
  public final MyCustomView03 mcvTenantSource;

  @NonNull
  public final MyCustomView03 mcvUpdatedTime;

  @NonNull
  public final MyCustomView03 mcvUrgency;

  /**
   * Holds the last item passed to setBean, which may be null; getBean returns it as stored, and
   * only subclasses write it.
   */
  @Bindable
  protected ReservationItem mBean;

  /**
   * Stores each view in the field of the same name, strictly by parameter position. All twelve row
   * views share one type, so a caller that swaps two of them still compiles but fills the wrong
   * fields. The superclass keeps the binding component, the root and the count of observed local
   * fields.
   */
  protected ActivityPdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView editBaseInfo, ImageView editHouseInfo,
                                    GridLayout gridLayout0, GridLayout gridLayout1,
                                    MyCustomView03 mcvCheckInDate, MyCustomView03 mcvCreateTime,
                                    MyCustomView03 mcvFollowerName, MyCustomView03 mcvLeaseTerm,
                                    MyCustomView03 mcvReservationDate,
                                    MyCustomView03 mcvReservationState,
                                    MyCustomView03 mcvTenantGender, MyCustomView03 mcvTenantName,
                                    MyCustomView03 mcvTenantPhone, MyCustomView03 mcvTenantSource,
                                    MyCustomView03 mcvUpdatedTime, MyCustomView03 mcvUrgency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editBaseInfo = editBaseInfo;
    this.editHouseInfo = editHouseInfo;
    this.gridLayout0 = gridLayout0;
    this.gridLayout1 = gridLayout1;
    this.mcvCheckInDate = mcvCheckInDate;
    this.mcvCreateTime = mcvCreateTime;
    this.mcvFollowerName = mcvFollowerName;
    this.mcvLeaseTerm = mcvLeaseTerm;
    this.mcvReservationDate = mcvReservationDate;
    this.mcvReservationState = mcvReservationState;
    this.mcvTenantGender = mcvTenantGender;
    this.mcvTenantName = mcvTenantName;
    this.mcvTenantPhone = mcvTenantPhone;
    this.mcvTenantSource = mcvTenantSource;
    this.mcvUpdatedTime = mcvUpdatedTime;
    this.mcvUrgency = mcvUrgency;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted.
   */
  public abstract void setBean(@Nullable ReservationItem Bean);

  @Nullable
  public ReservationItem getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityPdDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the component; inflateInternal inflates the activity_pd_detail layout
   * and returns its binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityPdDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
    return ViewDataBinding.<ActivityPdDetailBinding>inflateInternal(inflater, R.layout.activity_pd_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the default component.
   */
  @NonNull
  public static ActivityPdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
    return ViewDataBinding.<ActivityPdDetailBinding>inflateInternal(inflater, R.layout.activity_pd_detail, null, false, component);
  }

  /**
   * The view must come from the activity_pd_detail layout, since that layout id drives the lookup
   * of the binding.
   */
  public static ActivityPdDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ActivityPdDetailBinding)bind(component, view, R.layout.activity_pd_detail);
  }
}
