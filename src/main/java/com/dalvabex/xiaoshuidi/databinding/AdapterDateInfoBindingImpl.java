/*
 * Shows a segment-contract view model as a title and value pair on a MyCustomView01 inside a
 * LinearLayout. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the bits under the lock
 * and, if either bit is set, reads showTitle and showValue and pushes both to the custom view.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AdapterDateInfoBindingImpl extends AdapterDateInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView1;

    public AdapterDateInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the root LinearLayout at index 0 and the custom view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterDateInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root; invalidateAll then overwrites the all-ones initial
        // flags with 0x2 and requests the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id setViewModel notifies; anything else returns false
        // without touching the model.
        if (5 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so changes inside the view model show only
        // after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setViewModel made during the refresh set its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShowValue = null;
        com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel viewModel = mViewModel;
        java.lang.String viewModelShowTitle = null;

        // Mask 0x3 covers both the view model bit and the full-refresh bit; a null view model
        // leaves both strings null and they are still passed to the custom view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showValue()
                    viewModelShowValue = viewModel.showValue();
                    // read viewModel.showTitle()
                    viewModelShowTitle = viewModel.showTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setMcv01_title(viewModelShowTitle);
            this.mboundView1.setMcv01_value(viewModelShowValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
