/*
 * Declares the abstract binding for the include_makeshift_info layout. Its public final fields
 * hold the laid-out views, which are three MyCheckedTextView, one MyCustomView01, one TextView and
 * ten MyCustomView03, and one @Bindable MakeshiftBean supplies their data. The static inflate and
 * bind factories build an instance through ViewDataBinding, and the subclass implements setBean.
 * After inflating or binding, a caller sets the bean and the views update on the next binding
 * pass.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.MakeshiftBean;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class IncludeMakeshiftInfoBinding extends ViewDataBinding {
  @NonNull
  public final MyCheckedTextView mctvEnterprise;

  @NonNull
  public final MyCheckedTextView mcvBottom;

  @NonNull
  public final MyCustomView03 mcvContractNo;

  @NonNull
  public final MyCustomView03 mcvEndDate;

  @NonNull
  public final MyCustomView01 mcvMakeshiftReason;

  @NonNull
  public final MyCustomView03 mcvMakeshiftRoomName;

  @NonNull
  public final MyCustomView03 mcvOperatorDate;

  @NonNull
  public final MyCustomView03 mcvOperatorName;

  @NonNull
  public final MyCustomView03 mcvOriginalRoomName;

  @NonNull
  public final TextView mcvRoomName;

  @NonNull
  public final MyCustomView03 mcvStartDate;

  @NonNull
  public final MyCheckedTextView mcvStatus;

  @NonNull
  public final MyCustomView03 mcvTenantName;

  @NonNull
  public final MyCustomView03 mcvTenantPhone;

  @NonNull
  public final MyCustomView03 mcvTitle;

  /**
   * Written only through setBean. A null bean makes the subclass write null into every bound row.
   */
  @Bindable
  protected MakeshiftBean mBean;

  /**
   * Parameters follow the field declaration order, and the subclass fills them from its mapped
   * bindings array by index, so the order and those indices must change together. _localFieldCount
   * is passed as 0 by the subclass.
   */
  protected IncludeMakeshiftInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCheckedTextView mctvEnterprise, MyCheckedTextView mcvBottom,
      MyCustomView03 mcvContractNo, MyCustomView03 mcvEndDate, MyCustomView01 mcvMakeshiftReason,
      MyCustomView03 mcvMakeshiftRoomName, MyCustomView03 mcvOperatorDate,
      MyCustomView03 mcvOperatorName, MyCustomView03 mcvOriginalRoomName, TextView mcvRoomName,
      MyCustomView03 mcvStartDate, MyCheckedTextView mcvStatus, MyCustomView03 mcvTenantName,
      MyCustomView03 mcvTenantPhone, MyCustomView03 mcvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mctvEnterprise = mctvEnterprise;
    this.mcvBottom = mcvBottom;
    this.mcvContractNo = mcvContractNo;
    this.mcvEndDate = mcvEndDate;
    this.mcvMakeshiftReason = mcvMakeshiftReason;
    this.mcvMakeshiftRoomName = mcvMakeshiftRoomName;
    this.mcvOperatorDate = mcvOperatorDate;
    this.mcvOperatorName = mcvOperatorName;
    this.mcvOriginalRoomName = mcvOriginalRoomName;
    this.mcvRoomName = mcvRoomName;
    this.mcvStartDate = mcvStartDate;
    this.mcvStatus = mcvStatus;
    this.mcvTenantName = mcvTenantName;
    this.mcvTenantPhone = mcvTenantPhone;
    this.mcvTitle = mcvTitle;
  }

  /**
   * Implementations store the bean in mBean first, because the binding pass reads the field.
   */
  public abstract void setBean(@Nullable MakeshiftBean Bean);

  public MakeshiftBean getBean() {
    return mBean;
  }

  /**
   * Delegates to the four-argument form with the default binding component. The view joins root
   * only when attachToRoot is true.
   */
  @NonNull
  public static IncludeMakeshiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMakeshiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id decides which view tree the returned binding describes.
    return ViewDataBinding.<IncludeMakeshiftInfoBinding>inflateInternal(inflater, R.layout.include_makeshift_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the result is detached and no parent layout params are applied.
   */
  @NonNull
  public static IncludeMakeshiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMakeshiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeMakeshiftInfoBinding>inflateInternal(inflater, R.layout.include_makeshift_info, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an include_makeshift_info tree, because the base bind chooses the
   * binding class from that layout id.
   */
  public static IncludeMakeshiftInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMakeshiftInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns ViewDataBinding, so the cast depends on the layout id matching.
    return (IncludeMakeshiftInfoBinding)bind(bindingComponent, view, R.layout.include_makeshift_info);
  }
}
