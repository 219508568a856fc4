/*
 * Declares the abstract binding for the include_contract_tenant_info layout. Its public final
 * fields hold the laid-out views, and two @Bindable fields hold the ContractViewModel2 and the
 * ContractBean that fill them. The static inflate and bind factories build an instance through
 * ViewDataBinding, and the concrete subclass supplies setViewModel and setBean. The getters only
 * return the stored fields. Callers inflate or bind first, then call setBean and setViewModel, and
 * the views change on the next binding pass.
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
import android.support.v7.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2;
import com.dalvabex.xiaoshuidi.widget.mycustomview.DoubleArrowView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class IncludeContractTenantInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final DoubleArrowView mArrow;

  @NonNull
  public final MyCustomView03 mcvBankArea;

  @NonNull
  public final MyCustomView03 mcvBankCardNo;

  @NonNull
  public final MyCustomView03 mcvBankName;

  @NonNull
  public final MyCustomView03 mcvEdit;

  @NonNull
  public final MyCustomView03 mcvEmergencyContactName;

  @NonNull
  public final MyCustomView03 mcvEmergencyContactPhone;

  @NonNull
  public final MyCustomView03 mcvInhabitantType;

  @NonNull
  public final MyCustomView03 mcvNationality;

  @NonNull
  public final MyCustomView03 mcvPostCode;

  @NonNull
  public final MyCustomView03 mcvStaffDepartment;

  @NonNull
  public final MyCustomView03 mcvStaffPost;

  @NonNull
  public final MyCustomView03 mcvTenantAddress;

  @NonNull
  public final MyCustomView03 mcvTenantEmail;

  @NonNull
  public final RecyclerView recyclerViewIdPicture;

  /**
   * Written only through setViewModel. A null value is allowed; the subclass then gives the first
   * row a null title and ignores clicks on the phone row.
   */
  @Bindable
  protected ContractViewModel2 mViewModel;

  /**
   * Written only through setBean. When it is null, the subclass writes null into every value row
   * instead of keeping old text.
   */
  @Bindable
  protected ContractInfoBean.ContractBean mBean;

  /**
   * Views arrive in the same order as the field declarations. The subclass takes each one from its
   * mapped bindings array by index, so changing this parameter order also means changing the
   * indices passed in. _localFieldCount is the number of observable fields to watch, and the
   * subclass passes 0.
   */
  protected IncludeContractTenantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llIdCard, DoubleArrowView mArrow, MyCustomView03 mcvBankArea,
      MyCustomView03 mcvBankCardNo, MyCustomView03 mcvBankName, MyCustomView03 mcvEdit,
      MyCustomView03 mcvEmergencyContactName, MyCustomView03 mcvEmergencyContactPhone,
      MyCustomView03 mcvInhabitantType, MyCustomView03 mcvNationality, MyCustomView03 mcvPostCode,
      MyCustomView03 mcvStaffDepartment, MyCustomView03 mcvStaffPost,
      MyCustomView03 mcvTenantAddress, MyCustomView03 mcvTenantEmail,
      RecyclerView recyclerViewIdPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIdCard = llIdCard;
    this.mArrow = mArrow;
    this.mcvBankArea = mcvBankArea;
    this.mcvBankCardNo = mcvBankCardNo;
    this.mcvBankName = mcvBankName;
    this.mcvEdit = mcvEdit;
    this.mcvEmergencyContactName = mcvEmergencyContactName;
    this.mcvEmergencyContactPhone = mcvEmergencyContactPhone;
    this.mcvInhabitantType = mcvInhabitantType;
    this.mcvNationality = mcvNationality;
    this.mcvPostCode = mcvPostCode;
    this.mcvStaffDepartment = mcvStaffDepartment;
    this.mcvStaffPost = mcvStaffPost;
    this.mcvTenantAddress = mcvTenantAddress;
    this.mcvTenantEmail = mcvTenantEmail;
    this.recyclerViewIdPicture = recyclerViewIdPicture;
  }

  /**
   * Implementations must store the value in mViewModel before scheduling a rebind, because the
   * binding pass reads the field and not the argument.
   */
  public abstract void setViewModel(@Nullable ContractViewModel2 ViewModel);

  public ContractViewModel2 getViewModel() {
    return mViewModel;
  }

  public abstract void setBean(@Nullable ContractInfoBean.ContractBean Bean);

  public ContractInfoBean.ContractBean getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component and delegates to the four-argument form. When attachToRoot
   * is true, the inflated view is added to root.
   */
  @NonNull
  public static IncludeContractTenantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeContractTenantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixes which view tree this binding type can describe; inflateInternal returns
    // a binding typed to this class.
    return ViewDataBinding.<IncludeContractTenantInfoBinding>inflateInternal(inflater, R.layout.include_contract_tenant_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the new view is not attached and no parent layout params are
   * applied.
   */
  @NonNull
  public static IncludeContractTenantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeContractTenantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeContractTenantInfoBinding>inflateInternal(inflater, R.layout.include_contract_tenant_info, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an include_contract_tenant_info tree, because the base bind is
   * handed that layout id to choose the binding class.
   */
  public static IncludeContractTenantInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeContractTenantInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns a plain ViewDataBinding, so the cast relies on the layout id matching
    // this binding.
    return (IncludeContractTenantInfoBinding)bind(bindingComponent, view, R.layout.include_contract_tenant_info);
  }
}
