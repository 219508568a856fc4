/*
 * Declares the binding contract for the fragment_tenant_contract2 layout. It exposes the layout's
 * frame containers, labels, action views, scroll view and bottom bar as public final fields. It
 * also holds two bindable variables, a ContractViewModel2 and a ContractInfoBean.ContractBean,
 * each with a getter here and an abstract setter left to a subclass. Static inflate overloads
 * create the layout and bind overloads wrap an existing view, using DataBindingUtil's default
 * component unless one is passed. The view references are fixed at construction; only the two
 * variables change afterwards.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public abstract class FragmentTenantContract2Binding extends ViewDataBinding {
  /**
   * The first of eleven FrameLayout fields, each holding one container view of the layout.
   */
  @NonNull
  public final FrameLayout fragmentContractApprovalInfo;

  @NonNull
  public final FrameLayout fragmentContractEnterpriseInfo;

  @NonNull
  public final FrameLayout fragmentContractFreeRentInfo;

  @NonNull
  public final FrameLayout fragmentContractIncidentalInfo;

  @NonNull
  public final FrameLayout fragmentContractInfo;

  @NonNull
  public final FrameLayout fragmentContractMakeshift;

  @NonNull
  public final FrameLayout fragmentContractMeterInfo;

  @NonNull
  public final FrameLayout fragmentContractRoommateInfo;

  @NonNull
  public final FrameLayout fragmentContractSegmentInfo;

  @NonNull
  public final FrameLayout fragmentContractTenantInfo;

  @NonNull
  public final FrameLayout fragmentPreviewBillList;

  /**
   * MyCheckedTextView is used for the tag, more and renew views; the other labels are plain
   * TextViews.
   */
  @NonNull
  public final MyCheckedTextView mctvTag;

  @NonNull
  public final TextView mcvRoomName;

  @NonNull
  public final LinearLayout mllBottom;

  /**
   * Scrolling container of the layout, exposed so callers can scroll it in code.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvChangeRoomDateTitle;

  @NonNull
  public final TextView tvChangeRoomRecord;

  @NonNull
  public final MyCheckedTextView tvMore;

  @NonNull
  public final TextView tvOldRoomTitle;

  @NonNull
  public final TextView tvOldRoomValue;

  @NonNull
  public final MyCheckedTextView tvRenew;

  @NonNull
  public final TextView tvTotal;

  /**
   * Holds whatever the subclass's setViewModel stored; getViewModel returns it as is, so it is
   * null before the first set.
   */
  @Bindable
  protected ContractViewModel2 mViewModel;

  /**
   * Contract data for the screen; like mViewModel, it is null until setBean is called and is read
   * back unchanged by getBean.
   */
  @Bindable
  protected ContractInfoBean.ContractBean mBean;

  /**
   * Arguments must follow the field order exactly; several share a type (FrameLayout, TextView),
   * so a swapped pair would still compile but point a field at the wrong view.
   */
  protected FragmentTenantContract2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContractApprovalInfo, FrameLayout fragmentContractEnterpriseInfo,
      FrameLayout fragmentContractFreeRentInfo, FrameLayout fragmentContractIncidentalInfo,
      FrameLayout fragmentContractInfo, FrameLayout fragmentContractMakeshift,
      FrameLayout fragmentContractMeterInfo, FrameLayout fragmentContractRoommateInfo,
      FrameLayout fragmentContractSegmentInfo, FrameLayout fragmentContractTenantInfo,
      FrameLayout fragmentPreviewBillList, MyCheckedTextView mctvTag, TextView mcvRoomName,
      LinearLayout mllBottom, NestedScrollView scrollView, TextView tvChangeRoomDateTitle,
      TextView tvChangeRoomRecord, MyCheckedTextView tvMore, TextView tvOldRoomTitle,
      TextView tvOldRoomValue, MyCheckedTextView tvRenew, TextView tvTotal) {
    // The subclass decides the local field count, the number of observable fields it watches for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContractApprovalInfo = fragmentContractApprovalInfo;
    this.fragmentContractEnterpriseInfo = fragmentContractEnterpriseInfo;
    this.fragmentContractFreeRentInfo = fragmentContractFreeRentInfo;
    this.fragmentContractIncidentalInfo = fragmentContractIncidentalInfo;
    this.fragmentContractInfo = fragmentContractInfo;
    this.fragmentContractMakeshift = fragmentContractMakeshift;
    this.fragmentContractMeterInfo = fragmentContractMeterInfo;
    this.fragmentContractRoommateInfo = fragmentContractRoommateInfo;
    this.fragmentContractSegmentInfo = fragmentContractSegmentInfo;
    this.fragmentContractTenantInfo = fragmentContractTenantInfo;
    this.fragmentPreviewBillList = fragmentPreviewBillList;
    this.mctvTag = mctvTag;
    this.mcvRoomName = mcvRoomName;
    this.mllBottom = mllBottom;
    this.scrollView = scrollView;
    this.tvChangeRoomDateTitle = tvChangeRoomDateTitle;
    this.tvChangeRoomRecord = tvChangeRoomRecord;
    this.tvMore = tvMore;
    this.tvOldRoomTitle = tvOldRoomTitle;
    this.tvOldRoomValue = tvOldRoomValue;
    this.tvRenew = tvRenew;
    this.tvTotal = tvTotal;
  }

  /**
   * Declared here so callers can set the view model without knowing the concrete binding class.
   */
  public abstract void setViewModel(@Nullable ContractViewModel2 viewModel);

  @Nullable
  public ContractViewModel2 getViewModel() {
    return mViewModel;
  }

  /**
   * The concrete setter is responsible for storing into mBean and scheduling a rebind; this class
   * only reads the field.
   */
  public abstract void setBean(@Nullable ContractInfoBean.ContractBean bean);

  @Nullable
  public ContractInfoBean.ContractBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentTenantContract2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently has set globally; passing root
    // with attachToRoot false only borrows its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTenantContract2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_tenant_contract2 through the data-binding path, so the
    // result is cast to this type.
    return ViewDataBinding.<FragmentTenantContract2Binding>inflateInternal(inflater, R.layout.fragment_tenant_contract2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTenantContract2Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the returned root is not attached anywhere and has no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTenantContract2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload but with root null and attachToRoot false.
    return ViewDataBinding.<FragmentTenantContract2Binding>inflateInternal(inflater, R.layout.fragment_tenant_contract2, null, false, component);
  }

  public static FragmentTenantContract2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_tenant_contract2, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTenantContract2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the given layout id, and the cast narrows it to this
    // type.
    return (FragmentTenantContract2Binding)bind(component, view, R.layout.fragment_tenant_contract2);
  }
}
