/*
 * Fills one fee row of a bill-confirmation list from a FeeConfirmItem. The name goes into one text
 * view, and the unpaid and in amounts are turned into strings and go into a second text view and
 * the tvReceived edit field. setBean sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each
 * schedules a pass. executeBindings takes and clears the bits under a lock and, if either bit was
 * set, rewrites all three views. Nothing inside the item is observed, so a changed field shows
 * only after setBean or invalidateAll.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Copies name, unpaid and received amount from the bean on each pass. Every rebind overwrites
 * what the user typed into tvReceived with in_amount, which the adapter's watcher keeps current.
 */
public class AdapterBillConfirmFeeBindingImpl extends AdapterBillConfirmFeeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id lookups, all four views are found through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterBillConfirmFeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root layout, 1 and 2 are the text views, and 3 is the
        // edit field passed to the base class as tvReceived.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterBillConfirmFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located each view during mapping, so those tags no longer hold
        // binding markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvReceived.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass write every view even if no bean is ever set.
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
        // Id 1 is the bean variable, and a value of another type throws ClassCastException. Any
        // other id changes nothing and returns false.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.FeeConfirmItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.FeeConfirmItem Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any pending 0x2, so several calls before a pass still end in one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setBean that lands during this pass
            // sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.FeeConfirmItem bean = mBean;
        java.lang.String beanName = null;
        double beanUnpaidAmount = 0.0;
        java.lang.String stringValueOfUnpaidAmount = null;
        double beanInAmount = 0.0;
        java.lang.String stringValueOfInAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves the name null, shown as empty text, and both amounts at 0.0,
                // shown as "0.0".
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.unpaid_amount
                    beanUnpaidAmount = bean.getUnpaid_amount();
                    // read bean.in_amount
                    beanInAmount = bean.getIn_amount();
                }

                // read ("") + (bean.unpaid_amount)
                stringValueOfUnpaidAmount = ("") + (beanUnpaidAmount);
                // read ("") + (bean.in_amount)
                stringValueOfInAmount = ("") + (beanInAmount);
        }
        // The strings follow Double.toString: 12.5 gives "12.5", 3 gives "3.0", and 12000000 gives
        // "1.2E7".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfUnpaidAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceived, stringValueOfInAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
