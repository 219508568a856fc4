/*
 * Defines the bill-detail fragment binding. It exposes only the amount row as a public view and
 * holds the bill bean and view model for the subclass to fill. Its static factories inflate or
 * bind the fragment_bill_detail layout. The factories without a component argument delegate to the
 * deprecated ones, passing DataBindingUtil's default component.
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

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillDataBean2;
import com.dalvabex.xiaoshuidi.bean.viewmodel.BillDetailViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class FragmentBillDetailBinding extends ViewDataBinding {
    /**
     * The only view made public; the layout's other bound views stay private to the subclass.
     */
    @NonNull
    public final MyCustomView03 mcvAmount;
    /**
     * Stored by the subclass setter; getViewModel returns whatever was last set, or null.
     */
    @Bindable
    protected BillDetailViewModel mViewModel;
    @Bindable
    protected BillDataBean2 mBean;

    protected FragmentBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyCustomView03 mcvAmount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mcvAmount = mcvAmount;
    }
    public abstract void setViewModel(@Nullable BillDetailViewModel ViewModel);
    @Nullable
    public BillDetailViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setBean(@Nullable BillDataBean2 Bean);
    @Nullable
    public BillDataBean2 getBean() {
        return mBean;
    }
    @NonNull
    public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentBillDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bill_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached: no parent, and attachToRoot is false.
        return (FragmentBillDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bill_detail, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentBillDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBillDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_bill_detail.
        return (FragmentBillDetailBinding)bind(bindingComponent, view, R.layout.fragment_bill_detail);
    }
}
