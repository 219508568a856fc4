/*
 * Declares the typed binding for the items_apartment row: an apartmentName TextView, an
 * ApartmentBean variable exposed through getBean, and static inflate and bind entry points. The
 * subclass implements setBean and decides how the bean reaches the view. The overloads without a
 * binding component pass DataBindingUtil's default component to the deprecated overloads that take
 * one.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.ApartmentBean;

public abstract class ItemsApartmentBinding extends ViewDataBinding {
    public final TextView apartmentName;
    @Bindable
    protected ApartmentBean mBean;

    /**
     * _localFieldCount sizes the base class's watch table; the subclass passes 0, so the bean is
     * not observed.
     */
    protected ItemsApartmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView apartmentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apartmentName = apartmentName;
    }

    public ApartmentBean getBean() {
        return mBean;
    }

    public abstract void setBean(ApartmentBean Bean);

    /**
     * With attachToRoot false, root only supplies layout params and the row is not added to it,
     * which is the form list adapters use.
     */
    public static ItemsApartmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemsApartmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemsApartmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.items_apartment, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the inflated root view gets no layout params from a container.
     */
    public static ItemsApartmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemsApartmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemsApartmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.items_apartment, null, false, bindingComponent);
    }
    /**
     * Binds to a view that already exists; the view is expected to come from items_apartment.
     */
    public static ItemsApartmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemsApartmentBinding bind(View view, Object bindingComponent) {
        return (ItemsApartmentBinding)bind(bindingComponent, view, R.layout.items_apartment);
    }
}
