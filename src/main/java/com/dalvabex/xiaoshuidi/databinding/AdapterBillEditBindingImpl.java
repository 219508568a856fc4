/*
 * Fills one fee row of the bill-edit list from a Fees bean. The fee name goes into tvName, the
 * amount and paid amount into two private text views, and the unpaid amount into tvToReceive. The
 * root layout, tvName and tvToReceive are passed to the base class as public fields. setBean sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and each schedules a pass. executeBindings clears
 * the bits under a lock and rewrites all four texts if either bit was set. Fields inside the bean
 * are not observed, so a change shows only after setBean or invalidateAll.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Writes the fee name and the three amounts from the bean; after an edit the adapter changes the
 * bean and redraws, and the next pass shows the new amounts.
 */
public class AdapterBillEditBindingImpl extends AdapterBillEditBinding  {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterBillEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root, 1 the name, 2 the amount, 3 the paid amount and 4
        // tvToReceive.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterBillEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootView.setTag(null);
        this.tvName.setTag(null);
        // Clears the binding tags used to find these views during mapping.
        this.tvToReceive.setTag(null);
        setRootTag(root);
        // Flag 0x2 forces a first pass, so the row shows an empty name and "0.0" amounts before
        // any bean is set.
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
        // Id 1 is the bean variable, and a non-Fees value throws ClassCastException. Any other id
        // returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.Fees) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.Fees Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending 0x2, so several calls before one pass still end in one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so changes reported
        // from inside the bean never reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setBean made while this pass runs
            // sets its bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.Fees bean = mBean;
        java.lang.String beanFeeName = null;
        double beanAmount = 0.0;
        java.lang.String stringValueOfAmount = null;
        double beanPaidAmount = 0.0;
        java.lang.String stringValueOfPaidAmount = null;
        double beanUnpaidAmount = 0.0;
        java.lang.String stringValueOfUnpaidAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves the name null and every amount at 0.0.
                if (bean != null) {
                    // read bean.fee_name
                    beanFeeName = bean.getFee_name();
                    // read bean.amount
                    beanAmount = bean.getAmount();
                    // read bean.paid_amount
                    beanPaidAmount = bean.getPaid_amount();
                    // read bean.unpaid_amount
                    beanUnpaidAmount = bean.getUnpaid_amount();
                }

                // read ("") + (bean.amount)
                stringValueOfAmount = ("") + (beanAmount);
                // read ("") + (bean.paid_amount)
                stringValueOfPaidAmount = ("") + (beanPaidAmount);
                // read ("") + (bean.unpaid_amount)
                stringValueOfUnpaidAmount = ("") + (beanUnpaidAmount);
        }
        // tvToReceive shows unpaid_amount: 25.5 shows as "25.5" and 0 as "0.0". Amounts of
        // 10000000 or more come out in the "1.0E7" form because of Double.toString.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanFeeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfPaidAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToReceive, stringValueOfUnpaidAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
