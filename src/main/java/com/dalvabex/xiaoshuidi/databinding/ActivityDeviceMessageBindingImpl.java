/*
 * Implements the device message binding for a layout with no bound variables or expressions. The
 * constructor captures the root LinearLayout and the title bar from a two-slot bindings array and
 * marks one dirty bit. executeBindings only clears the flags, so a binding pass changes no view.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class ActivityDeviceMessageBindingImpl extends ActivityDeviceMessageBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar takes slot 1. Slot 0 is the root, which has no id entry and is found by
        // its tag.
        sViewsWithIds.put(R.id.myTitleBar, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.MyTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used here. It makes hasPendingBindings report work until
                // the first pass clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, yet every id reports true here because variableSet is never reset.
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
            mDirtyFlags = 0;
        }
    }

}
