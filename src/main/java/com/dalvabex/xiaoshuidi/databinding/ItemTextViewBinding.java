/*
 * Declares the typed binding for the item_text_view layout, whose only view is tvName, together
 * with static inflate and bind entry points. The overloads without a binding component pass
 * DataBindingUtil's default component to the deprecated overloads that take one, and each of these
 * passes R.layout.item_text_view.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

public abstract class ItemTextViewBinding extends ViewDataBinding {
    /**
     * The single bound view; callers set its text directly, because the layout declares no
     * variables.
     */
    public final TextView tvName;

    /**
     * _localFieldCount sizes the base class's watch table; the subclass passes 0.
     */
    protected ItemTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the view is not added to it.
     */
    public static ItemTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemTextViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text_view, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the inflated view gets no layout params from a container.
     */
    public static ItemTextViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTextViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemTextViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text_view, null, false, bindingComponent);
    }
    /**
     * Binds to a view that already exists; the view is expected to come from item_text_view.
     */
    public static ItemTextViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTextViewBinding bind(View view, Object bindingComponent) {
        return (ItemTextViewBinding)bind(bindingComponent, view, R.layout.item_text_view);
    }
}
