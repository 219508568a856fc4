/*
 * Declares the binding for the survey child layout. It holds the RadioButton and a bindable
 * SurveyChildBean, and leaves setBean to a subclass. Static inflate and bind factories all resolve
 * to the adapter_survey_child layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.SurveyChildBean;

public abstract class AdapterSurveyChildBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;
    /**
     * Read through getBean. The public way to change it is setBean, which the subclass implements.
     */
    @Bindable
    protected SurveyChildBean mBean;

    protected AdapterSurveyChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
    public abstract void setBean(@Nullable SurveyChildBean Bean);
    @Nullable
    public SurveyChildBean getBean() {
        return mBean;
    }
    /**
     * With attachToRoot true, the inflated root is added to root as well as returned. With false,
     * root only supplies layout parameters.
     */
    @NonNull
    public static AdapterSurveyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSurveyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterSurveyChildBinding)inflateInternal(inflater, R.layout.adapter_survey_child, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view in a hierarchy itself.
     */
    @NonNull
    public static AdapterSurveyChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSurveyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AdapterSurveyChildBinding)inflateInternal(inflater, R.layout.adapter_survey_child, null, false, bindingComponent);
    }
    /**
     * Attaches this binding to a view that was already inflated from adapter_survey_child.
     */
    @NonNull
    public static AdapterSurveyChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSurveyChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterSurveyChildBinding)bind(bindingComponent, view, R.layout.adapter_survey_child);
    }
}
