/*
 * Concrete binding for adapter_select_room. The constructor maps the root and two identified views
 * into a three-slot array and hands the list and floor text to the superclass. There are no
 * variables, so setVariable keeps nothing and executeBindings just clears the dirty flags, leaving
 * view content to the caller.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class AdapterSelectRoomBindingImpl extends AdapterSelectRoomBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_floor_detail maps to slot 1 and recycler_view to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_floor_detail, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterSelectRoomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 equals the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterSelectRoomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from slot 2 is passed before the TextView from slot 1, following the
        // superclass parameters.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, meaning everything needs binding.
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
        // Reports success for any id but stores nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values are bound; resetting the flags only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
