/*
 * Declares the typed view fields and bean slot for the adapter_segment layout, plus static
 * factories that inflate or bind that layout. Each factory funnels into the library's
 * inflateInternal or bind, with the layout resource id fixed to R.layout.adapter_segment. The
 * short overloads pass DataBindingUtil's default component to the longer ones. A concrete subclass
 * supplies the views in its constructor and implements setBean.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

/**
 * Holds public final references to the twelve views, so callers read views directly after
 * inflating or binding instead of looking them up.
 */
@SuppressWarnings("all")
public abstract class AdapterSegmentBinding extends ViewDataBinding {

    @NonNull
    public final EditText etDiscount;
    @NonNull
    public final EditText etReceivableCycle;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LinearLayout llReceivableCycle;
    @NonNull
    public final LinesRadioGroup lrgDiscount;
    @NonNull
    public final MyCustomView03 mcvDiscount;
    @NonNull
    public final MyCustomView03 mcvReceivableCycle;
    @NonNull
    public final MyCustomView01 mcvRent;
    @NonNull
    public final MyCustomView03 mcvSegmentDate;
    @NonNull
    public final TextView tvDateDetail;
    @NonNull
    public final TextView tvDiscountUnit;
    @NonNull
    public final TextView tvIndex;
    /**
     * Marked bindable so the binding framework can treat it as a layout variable; subclasses
     * assign it in setBean.
     */
    @Bindable
    protected ContractInfoBean.ContractBean.SegmentsBean mBean;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. Every view argument
     * is stored as given, with no null check.
     */
    protected AdapterSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etDiscount
        , EditText etReceivableCycle
        , ImageView ivDelete
        , LinearLayout llReceivableCycle
        , LinesRadioGroup lrgDiscount
        , MyCustomView03 mcvDiscount
        , MyCustomView03 mcvReceivableCycle
        , MyCustomView01 mcvRent
        , MyCustomView03 mcvSegmentDate
        , TextView tvDateDetail
        , TextView tvDiscountUnit
        , TextView tvIndex
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDiscount = etDiscount;
        this.etReceivableCycle = etReceivableCycle;
        this.ivDelete = ivDelete;
        this.llReceivableCycle = llReceivableCycle;
        this.lrgDiscount = lrgDiscount;
        this.mcvDiscount = mcvDiscount;
        this.mcvReceivableCycle = mcvReceivableCycle;
        this.mcvRent = mcvRent;
        this.mcvSegmentDate = mcvSegmentDate;
        this.tvDateDetail = tvDateDetail;
        this.tvDiscountUnit = tvDiscountUnit;
        this.tvIndex = tvIndex;
    }
    /**
     * Each subclass decides whether setting the bean also marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setBean(@Nullable ContractInfoBean.ContractBean.SegmentsBean Bean);

    @Nullable
    public ContractInfoBean.ContractBean.SegmentsBean getBean() {
        // Returns whatever setBean last stored, which is null before any call.
        return mBean;
    }

    /**
     * Uses the default component so callers need not supply one; attachToRoot works as it does for
     * LayoutInflater.
     */
    @NonNull
    public static AdapterSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed, so the result is always cast to this binding type.
        return (AdapterSegmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_segment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root view gets no layout parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the inflated view is returned unattached.
        return (AdapterSegmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_segment, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterSegmentBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSegmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets the library check that the view came from adapter_segment
        // before returning the binding.
        return (AdapterSegmentBinding)bind(bindingComponent, view, R.layout.adapter_segment);
    }
}
