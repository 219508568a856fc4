/*
 * Wires the tenant bill layout's views to fields without binding any data. The six headers and
 * lists are found by id and handed to the superclass, and the NestedScrollView root is kept here.
 * Dirty flags are set and cleared as in other bindings, but executeBindings only clears them, so a
 * rebind changes nothing on screen.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class FragmentTenantBillBindingImpl extends FragmentTenantBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every non-root view is found by id: the pending header and list go to slots 1 and 2, future
     * to 3 and 4, and completed to 5 and 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mctv_pending_bill, 1);
        sViewsWithIds.put(R.id.recycler_view_pending, 2);
        sViewsWithIds.put(R.id.mctv_future_bill, 3);
        sViewsWithIds.put(R.id.recycler_view_future, 4);
        sViewsWithIds.put(R.id.mctv_completed_bill, 5);
        sViewsWithIds.put(R.id.recycler_view_completed, 6);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public FragmentTenantBillBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are used: the root in 0 and the six id-mapped views in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTenantBillBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order. For example, bindings[5] from
        // mctv_completed_bill becomes mctvCompletedBill, and bindings[2] from
        // recycler_view_pending becomes recyclerViewPending.
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // The root is the only view kept here, and its marker tag is cleared so its tag is free
        // for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only marks a pass as owed; executeBindings has no views to write.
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
        // variableId is never checked, so the method returns true whatever id and value are
        // passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the pass's only effect, and it makes hasPendingBindings report
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
