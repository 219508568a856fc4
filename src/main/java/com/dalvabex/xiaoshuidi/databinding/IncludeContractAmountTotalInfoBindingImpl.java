/*
 * Concrete binding for the amount total layout. It maps seven view slots, passes the six named
 * ones to the parent and keeps the root ConstraintLayout. It binds no expressions: setViewModel
 * only stores the view model, and executeBindings only clears the dirty flags.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvabex.xiaoshuidi.R;

public class IncludeContractAmountTotalInfoBindingImpl extends IncludeContractAmountTotalInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All six child views are found by id through this table and placed in slots 1 to 6; slot
        // 0 holds the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.vtv_rent, 2);
        sViewsWithIds.put(R.id.vtv_deposit, 3);
        sViewsWithIds.put(R.id.vtv_incidental, 4);
        sViewsWithIds.put(R.id.vtv_discount, 5);
        sViewsWithIds.put(R.id.vtv_free_rent, 6);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeContractAmountTotalInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeContractAmountTotalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. Slot 3 is the deposit
        // view, 5 discount, 6 free rent, 4 incidental and 2 rent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class ever sets; executeBindings clears it.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel ViewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so this call
        // changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
