/*
 * Declares the typed binding for the tenant editing screen's layout. It holds sixteen final view
 * references, a bindable contract record and view model, and static factories that inflate the
 * layout or attach to an inflated view. Unlike the roommate binding, its record variable is the
 * whole contract bean, so tenant, bank and emergency-contact values come straight from the
 * contract. The generated implementation supplies the abstract setters and decides which views
 * refresh; the getters only return the stored values.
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
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class ActivityEditContractTenantBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final MyCustomView01 mcvBankArea;
    @NonNull
    public final MyCustomView01 mcvBankCardNo;
    @NonNull
    public final MyCustomView03 mcvBankName;
    @NonNull
    public final MyCustomView01 mcvEmergencyContactName;
    @NonNull
    public final MyCustomView01 mcvEmergencyContactPhone;
    @NonNull
    public final MyCheckedTextView mcvFinish;
    @NonNull
    public final MyCustomView01 mcvIdCardNumber;
    @NonNull
    public final MyCustomView03 mcvIdCardType;
    @NonNull
    public final MyCustomView03 mcvInhabitantType;
    @NonNull
    public final MyCustomView03 mcvNationality;
    @NonNull
    public final MyCustomView01 mcvPostCode;
    @NonNull
    public final MyCustomView01 mcvRenterEmail;
    @NonNull
    public final MyCustomView01 mcvTenantAddress;
    @NonNull
    public final MyCustomView03 mcvTenantName;
    @NonNull
    public final MyCustomView01 mcvTenantPhone;
    /**
     * Contract record whose fields fill the views' values; null until setBean runs.
     */
    @Bindable
    protected ContractInfoBean.ContractBean mBean;
    /**
     * Supplies the section visibilities and the tenant name title on each rebind; null until
     * setViewModel runs.
     */
    @Bindable
    protected ContractViewModel2 mViewModel;

    /**
     * Stores each view once in a final field. The parameter order is the order in which the
     * implementation's constructor passes bindings slots, so the two must change together.
     */
    protected ActivityEditContractTenantBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView mRecyclerView, MyCustomView01 mcvBankArea, MyCustomView01 mcvBankCardNo,
            MyCustomView03 mcvBankName, MyCustomView01 mcvEmergencyContactName,
            MyCustomView01 mcvEmergencyContactPhone, MyCheckedTextView mcvFinish,
            MyCustomView01 mcvIdCardNumber, MyCustomView03 mcvIdCardType, MyCustomView03 mcvInhabitantType,
            MyCustomView03 mcvNationality, MyCustomView01 mcvPostCode, MyCustomView01 mcvRenterEmail,
            MyCustomView01 mcvTenantAddress, MyCustomView03 mcvTenantName, MyCustomView01 mcvTenantPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.mcvBankArea = mcvBankArea;
        this.mcvBankCardNo = mcvBankCardNo;
        this.mcvBankName = mcvBankName;
        this.mcvEmergencyContactName = mcvEmergencyContactName;
        this.mcvEmergencyContactPhone = mcvEmergencyContactPhone;
        this.mcvFinish = mcvFinish;
        this.mcvIdCardNumber = mcvIdCardNumber;
        this.mcvIdCardType = mcvIdCardType;
        this.mcvInhabitantType = mcvInhabitantType;
        this.mcvNationality = mcvNationality;
        this.mcvPostCode = mcvPostCode;
        this.mcvRenterEmail = mcvRenterEmail;
        this.mcvTenantAddress = mcvTenantAddress;
        this.mcvTenantName = mcvTenantName;
        this.mcvTenantPhone = mcvTenantPhone;
    }

    /**
     * In the implementation this sets the record's dirty bit and requests a rebind rather than
     * updating views at once.
     */
    public abstract void setBean(@Nullable ContractInfoBean.ContractBean bean);

    @Nullable
    public ContractInfoBean.ContractBean getBean() {
        return mBean;
    }

    /**
     * In the implementation this sets its own dirty bit, so only visibilities and the title are
     * redone, not the text values.
     */
    public abstract void setViewModel(@Nullable ContractViewModel2 viewModel);

    @Nullable
    public ContractViewModel2 getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. attachToRoot decides whether the inflated tree is added to root
     * or root only provides layout parameters.
     */
    public static ActivityEditContractTenantBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's result to this type. The cast is valid because the layout id passed is
     * the tenant layout.
     */
    @Deprecated
    public static ActivityEditContractTenantBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (ActivityEditContractTenantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_contract_tenant, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no container layout parameters until it is
     * attached.
     */
    public static ActivityEditContractTenantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditContractTenantBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityEditContractTenantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_contract_tenant, null, false, bindingComponent);
    }

    /**
     * Binds a view tree already inflated from the tenant layout, using the default component.
     */
    public static ActivityEditContractTenantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the tenant layout id to the library, which uses it to pick the binding class for the
     * view.
     */
    @Deprecated
    public static ActivityEditContractTenantBinding bind(View view, Object bindingComponent) {
        return (ActivityEditContractTenantBinding)bind(bindingComponent, view, R.layout.activity_edit_contract_tenant);
    }
}
