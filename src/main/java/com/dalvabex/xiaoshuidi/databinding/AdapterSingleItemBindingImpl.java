/*
 * Concrete binding for the single choice row. It maps the inflated view into its one slot and
 * registers itself on the root. It keeps a one-bit dirty flag that the data binding framework
 * checks and clears.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

/**
 * One slot: slot 0 is the root view, which is itself the tvName TextView.
 */
public class AdapterSingleItemBindingImpl extends AdapterSingleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No lookup by id is needed, because the only view is the root itself.
        sViewsWithIds = null;
    }

    public AdapterSingleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterSingleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The tag that marked the root for binding is cleared before setRootTag stores this
        // binding on the view.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 keeps hasPendingBindings true until the next executeBindings pass
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write to the view, so a pass only marks the
            // binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
