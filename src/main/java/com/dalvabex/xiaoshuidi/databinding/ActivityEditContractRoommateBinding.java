/*
 * Declares the typed binding for the roommate editing screen's layout. It holds final references
 * to twelve of that layout's views and two bindable variables: a roommate record and a contract
 * view model. Static factories either inflate the layout or attach to a view that is already
 * inflated. The setters are abstract, so the generated implementation decides how a new value
 * marks data dirty and schedules a rebind; the getters here only return what was last stored.
 * Create instances through inflate or bind, because those go through the data binding library,
 * which creates the concrete class registered for the layout.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

public abstract class ActivityEditContractRoommateBinding extends ViewDataBinding {
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final TextView mTvAddressBook;
    @NonNull
    public final MyCustomView03 mcvDoorAuthorization;
    @NonNull
    public final MyCheckedTextView mcvFinish;
    @NonNull
    public final MyCustomView01 mcvIdCardNumber;
    @NonNull
    public final MyCustomView03 mcvIdCardType;
    @NonNull
    public final MyCustomView01 mcvName;
    @NonNull
    public final MyCustomView03 mcvNationality;
    @NonNull
    public final MyCustomView01 mcvPhone;
    @NonNull
    public final MyCustomView01 mcvRelation;
    @NonNull
    public final MyCheckedTextView mcvSurrender;
    /**
     * Current roommate record. It is null until setBean runs, and the implementation reads its
     * fields on each rebind.
     */
    @Bindable
    protected ContractInfoBean.ContractBean.RoommateBean mBean;
    /**
     * View model last passed to setViewModel; null until then.
     */
    @Bindable
    protected ContractViewModel2 mViewModel;

    /**
     * Only subclasses call this. Each view argument is stored once in a final field, so the
     * references stay fixed for the binding's life. _localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected ActivityEditContractRoommateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etRemark, RecyclerView mRecyclerView, TextView mTvAddressBook,
            MyCustomView03 mcvDoorAuthorization, MyCheckedTextView mcvFinish, MyCustomView01 mcvIdCardNumber,
            MyCustomView03 mcvIdCardType, MyCustomView01 mcvName, MyCustomView03 mcvNationality,
            MyCustomView01 mcvPhone, MyCustomView01 mcvRelation, MyCheckedTextView mcvSurrender) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etRemark = etRemark;
        this.mRecyclerView = mRecyclerView;
        this.mTvAddressBook = mTvAddressBook;
        this.mcvDoorAuthorization = mcvDoorAuthorization;
        this.mcvFinish = mcvFinish;
        this.mcvIdCardNumber = mcvIdCardNumber;
        this.mcvIdCardType = mcvIdCardType;
        this.mcvName = mcvName;
        this.mcvNationality = mcvNationality;
        this.mcvPhone = mcvPhone;
        this.mcvRelation = mcvRelation;
        this.mcvSurrender = mcvSurrender;
    }

    /**
     * In the implementation this stores the record and requests a rebind. A null record leaves
     * every bound text null and editing off on the next pass.
     */
    public abstract void setBean(@Nullable ContractInfoBean.ContractBean.RoommateBean bean);

    @Nullable
    public ContractInfoBean.ContractBean.RoommateBean getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable ContractViewModel2 viewModel);

    @Nullable
    public ContractViewModel2 getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the app-wide default binding component. With attachToRoot true the inflated tree is
     * added to root; with false, root only supplies layout parameters.
     */
    public static ActivityEditContractRoommateBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the roommate layout by its resource id and casts the result. The cast holds because
     * the library creates the binding class registered for that layout id.
     */
    @Deprecated
    public static ActivityEditContractRoommateBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (ActivityEditContractRoommateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_contract_roommate, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the returned root gets no container layout parameters until it
     * is attached somewhere.
     */
    public static ActivityEditContractRoommateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditContractRoommateBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityEditContractRoommateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_contract_roommate, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from the roommate layout, again using the default component.
     */
    public static ActivityEditContractRoommateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the roommate layout id along so the library binds the existing view tree as that
     * layout.
     */
    @Deprecated
    public static ActivityEditContractRoommateBinding bind(View view, Object bindingComponent) {
        return (ActivityEditContractRoommateBinding)bind(bindingComponent, view, R.layout.activity_edit_contract_roommate);
    }
}
