/*
 * Concrete header binding that keeps no view but its root LinearLayout and writes nothing from its
 * OrderFee. Its dirty flags still follow the usual cycle. The constructor sets all bits,
 * invalidateAll sets 0x2 and requests a rebind, and executeBindings only clears the flags, so
 * hasPendingBindings turns false after the first pass.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.bean.OrderFee;

public class AdapterReservationFeeInfoHeaderBindingImpl extends AdapterReservationFeeInfoHeaderBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public AdapterReservationFeeInfoHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AdapterReservationFeeInfoHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // All bits stay set so the binding counts as pending until its first pass.
        this.mDirtyFlags = -1L;

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the fee under id 1 even though no view depends on it; other ids return false.
        if (1 == variableId) {
            this.setBean((OrderFee) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    // The header layout binds nothing from the bean, so no rebind is requested.
    public void setBean(@Nullable OrderFee mBean) {
        this.mBean = mBean;
    }

    protected void executeBindings() {
        // There is nothing to write, so the pass only resets the flags that invalidateAll set.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
