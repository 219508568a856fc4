/*
 * Declares the typed binding for the lock-password row layout item_lock_password: five public view
 * references, a bean and a click-listener variable, and static inflate and bind entry points.
 * Subclasses supply setEvent and setBean, which decide how each variable reaches the views. The
 * overloads without a binding component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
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
import com.dalvabex.xiaoshuidi.model.LockPasswordBean;

import vn.luongvo.widget.iosswitchview.SwitchView;

public abstract class ItemLockPasswordBinding extends ViewDataBinding {
    public final TextView changePassword;
    public final TextView deletePassword;
    public final TextView lockPassword;
    public final TextView sendPassword;
    public final SwitchView switchView;
    @Bindable
    protected View.OnClickListener mEvent;
    @Bindable
    protected LockPasswordBean mBean;

    /**
     * _localFieldCount sizes the base class's table of watched observable objects; the subclass
     * passes 1 for the bean.
     */
    protected ItemLockPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView changePassword, TextView deletePassword, TextView lockPassword,
        TextView sendPassword, SwitchView switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePassword = changePassword;
        this.deletePassword = deletePassword;
        this.lockPassword = lockPassword;
        this.sendPassword = sendPassword;
        this.switchView = switchView;
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    public LockPasswordBean getBean() {
        return mBean;
    }

    public abstract void setEvent(View.OnClickListener Event);
    public abstract void setBean(LockPasswordBean Bean);

    /**
     * With attachToRoot false, root only supplies layout params and the row is not added to it,
     * which is the form list adapters use.
     */
    public static ItemLockPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLockPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemLockPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lock_password, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the inflated root view gets no layout params from a container.
     */
    public static ItemLockPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLockPasswordBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemLockPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lock_password, null, false, bindingComponent);
    }
    /**
     * Binds to a view that already exists; the view is expected to have been inflated from
     * item_lock_password.
     */
    public static ItemLockPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLockPasswordBinding bind(View view, Object bindingComponent) {
        return (ItemLockPasswordBinding)bind(bindingComponent, view, R.layout.item_lock_password);
    }
}
