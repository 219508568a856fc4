/*
 * Implements the show-power binding over a three-slot view array: the root LinearLayout, the title
 * bar and the apply button. Its one variable is stored by setAAA, but no binding pass reads it, so
 * executeBindings only clears the dirty flags and never changes a view. Variable id 1 reaches
 * setAAA through setVariable; other ids return false.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class ActivityShowPowerBindingImpl extends ActivityShowPowerBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myTitleBar, 1);
        // The slot numbers drive the constructor casts: slot 2 becomes applyNow and slot 1 becomes
        // myTitleBar.
        sViewsWithIds.put(R.id.apply_now, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityShowPowerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityShowPowerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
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
                // 0x2 is the only bit this class ever sets, and only here.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id for AAA; any other id returns false.
        if (1 == variableId) {
            setAAA((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAAA(java.lang.String AAA) {
        // Stores the value only. No dirty bit, notifyPropertyChanged or rebind follows, so getAAA
        // returns the value while the views stay as they are.
        this.mAAA = AAA;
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
