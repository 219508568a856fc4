/*
 * Binds the header row, whose layout has no data expressions. The constructor finds the root and
 * three TextViews through the id table in the static block. The binding pass only clears the dirty
 * mask and writes to no view.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public class AdapterChangeRoomSettlementNewRoomHeaderBindingImpl extends AdapterChangeRoomSettlementNewRoomHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: 1 is tvBillCycle, 3 is
        // tvDeduction and 2 is tvReceivable, while slot 0 is the root.
        sViewsWithIds.put(R.id.tv_bill_cycle, 1);
        sViewsWithIds.put(R.id.tv_receivable, 2);
        sViewsWithIds.put(R.id.tv_deduction, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterChangeRoomSettlementNewRoomHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three TextViews listed in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterChangeRoomSettlementNewRoomHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root ConstraintLayout is kept here because the abstract class exposes only the three
        // TextViews.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so this just marks that a pass is pending.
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
            // Since no view depends on data, a pass consists only of clearing the mask, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
