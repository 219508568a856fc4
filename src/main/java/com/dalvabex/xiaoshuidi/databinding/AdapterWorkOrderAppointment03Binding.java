/*
 * Defines the public side of the work-order appointment card binding: six view references fixed at
 * construction, getters for two bound variables, and static factories that inflate or bind the
 * adapter_work_order_appointment_03 layout. The setters are abstract, so storing a variable and
 * scheduling the rebind falls to the subclass. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads.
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
import com.dalvabex.xiaoshuidi.bean.WorkOrderAppointmentBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.WorkOrderAppointmentViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class AdapterWorkOrderAppointment03Binding extends ViewDataBinding {
    @NonNull
    public final MyCustomView03 mcvOperatorName;
    @NonNull
    public final MyCustomView03 mcvOperatorStatus;
    @NonNull
    public final TextView tvAppointmentTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOperatorTime;
    @NonNull
    public final TextView tvPhoneSource;
    /**
     * Written by the subclass setters; getBean returns it as is, so it is null until a bean is
     * set.
     */
    @Bindable
    protected WorkOrderAppointmentBean.DataBean mBean;
    @Bindable
    protected WorkOrderAppointmentViewModel mViewModel;

    /**
     * The views arrive already located by the subclass, which is why these fields can be final.
     */
    protected AdapterWorkOrderAppointment03Binding(Object _bindingComponent, View _root, int _localFieldCount
        , MyCustomView03 mcvOperatorName
        , MyCustomView03 mcvOperatorStatus
        , TextView tvAppointmentTime
        , TextView tvName
        , TextView tvOperatorTime
        , TextView tvPhoneSource
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mcvOperatorName = mcvOperatorName;
        this.mcvOperatorStatus = mcvOperatorStatus;
        this.tvAppointmentTime = tvAppointmentTime;
        this.tvName = tvName;
        this.tvOperatorTime = tvOperatorTime;
        this.tvPhoneSource = tvPhoneSource;
    }
    public abstract void setBean(@Nullable WorkOrderAppointmentBean.DataBean Bean);
    @Nullable
    public WorkOrderAppointmentBean.DataBean getBean() {
        return mBean;
    }
    public abstract void setViewModel(@Nullable WorkOrderAppointmentViewModel ViewModel);
    @Nullable
    public WorkOrderAppointmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AdapterWorkOrderAppointment03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterWorkOrderAppointment03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterWorkOrderAppointment03Binding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_work_order_appointment_03, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterWorkOrderAppointment03Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterWorkOrderAppointment03Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates detached: no parent, and attachToRoot is false.
        return (AdapterWorkOrderAppointment03Binding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_work_order_appointment_03, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterWorkOrderAppointment03Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterWorkOrderAppointment03Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from adapter_work_order_appointment_03.
        return (AdapterWorkOrderAppointment03Binding)bind(bindingComponent, view, R.layout.adapter_work_order_appointment_03);
    }
}
