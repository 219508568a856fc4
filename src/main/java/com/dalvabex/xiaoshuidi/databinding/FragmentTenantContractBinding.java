/*
 * Data-binding class for the tenant contract fragment layout. It holds a non-null reference to
 * each view with an id, plus two bindable variables: a contract bean and a contract view model.
 * Static factories either inflate the layout or attach to an existing view. Both paths pass the
 * layout id and a binding component to ViewDataBinding and return an instance of this type.
 * Callers then use setBean and setViewModel, whose concrete versions live in a subclass, and read
 * the values back through the getters.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel;
import com.dalvabex.xiaoshuidi.mvcwidget.NodeLayout2;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

/**
 * Abstract because the two variable setters have no body here. The concrete subclass that
 * ViewDataBinding produces for the layout supplies them.
 */
public abstract class FragmentTenantContractBinding extends ViewDataBinding {

  @NonNull
  public final CardView approvalRecord;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MyCustomView03 mctvContractPreview;

  @NonNull
  public final MyCheckedTextView mctvContractStatus;

  @NonNull
  public final MyCustomView03 mcvSignDate;

  @NonNull
  public final MyCustomView03 mcvSigner;

  @NonNull
  public final MyCustomView03 mcvTenantSource;

  @NonNull
  public final NodeLayout2 nodeLayout;

  @NonNull
  public final RecyclerView recyclerViewContractPicture;

  @NonNull
  public final RecyclerView recyclerViewDate;

  @NonNull
  public final RecyclerView recyclerViewFee;

  @NonNull
  public final RecyclerView recyclerViewIdPicture;

  @NonNull
  public final RecyclerView recyclerViewMeter;

  @NonNull
  public final TextView tvContractTitle;

  @NonNull
  public final MyCheckedTextView tvMore;

  @NonNull
  public final MyCheckedTextView tvRenew;

  @NonNull
  public final MyCheckedTextView tvRentBack;

  @NonNull
  public final TextView tvSurrenderOfTenancyBill;

  @Bindable
  protected ContractInfoBean mBean;

  @Bindable
  protected ContractViewModel mViewModel;

  /**
   * Forwards the component, root view and local field count to ViewDataBinding, then stores each
   * view argument in its matching final field. Arguments are matched by position, so a caller
   * passing views in a different order would wire fields to the wrong widgets.
   */
  protected FragmentTenantContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView approvalRecord, LinearLayout llBottom, MyCustomView03 mctvContractPreview,
      MyCheckedTextView mctvContractStatus, MyCustomView03 mcvSignDate, MyCustomView03 mcvSigner,
      MyCustomView03 mcvTenantSource, NodeLayout2 nodeLayout,
      RecyclerView recyclerViewContractPicture, RecyclerView recyclerViewDate,
      RecyclerView recyclerViewFee, RecyclerView recyclerViewIdPicture,
      RecyclerView recyclerViewMeter, TextView tvContractTitle, MyCheckedTextView tvMore,
      MyCheckedTextView tvRenew, MyCheckedTextView tvRentBack, TextView tvSurrenderOfTenancyBill
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approvalRecord = approvalRecord;
    this.llBottom = llBottom;
    this.mctvContractPreview = mctvContractPreview;
    this.mctvContractStatus = mctvContractStatus;
    this.mcvSignDate = mcvSignDate;
    this.mcvSigner = mcvSigner;
    this.mcvTenantSource = mcvTenantSource;
    this.nodeLayout = nodeLayout;
    this.recyclerViewContractPicture = recyclerViewContractPicture;
    this.recyclerViewDate = recyclerViewDate;
    this.recyclerViewFee = recyclerViewFee;
    this.recyclerViewIdPicture = recyclerViewIdPicture;
    this.recyclerViewMeter = recyclerViewMeter;
    this.tvContractTitle = tvContractTitle;
    this.tvMore = tvMore;
    this.tvRenew = tvRenew;
    this.tvRentBack = tvRentBack;
    this.tvSurrenderOfTenancyBill = tvSurrenderOfTenancyBill;
  }

  /**
   * Takes null, and the getter then returns whatever the subclass stored.
   */
  public abstract void setBean(@Nullable ContractInfoBean bean);

  @Nullable
  public ContractInfoBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable ContractViewModel viewModel);

  @Nullable
  public ContractViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot behaves as in LayoutInflater: when true, the inflated root is added to the given
   * parent.
   */
  @NonNull
  public static FragmentTenantContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null if none was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTenantContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment_tenant_contract layout and builds the binding for it in one step.
    return ViewDataBinding.<FragmentTenantContractBinding>inflateInternal(inflater, R.layout.fragment_tenant_contract, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout parameters are not resolved against a container and the view
   * is left detached.
   */
  @NonNull
  public static FragmentTenantContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTenantContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated view is returned without being
    // added anywhere.
    return ViewDataBinding.<FragmentTenantContractBinding>inflateInternal(inflater, R.layout.fragment_tenant_contract, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a fragment's view. No new inflation
   * takes place.
   */
  public static FragmentTenantContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTenantContractBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_tenant_contract. ViewDataBinding.bind looks the
    // binding up by that layout id.
    return (FragmentTenantContractBinding)bind(component, view, R.layout.fragment_tenant_contract);
  }
}
