/*
 * Fills one fee row of a bill-detail list from an OrderFee. The fee name goes into tvName, and the
 * amount, paid amount and unpaid amount, turned into strings, go into three more text views. The
 * root layout is handed to the base class as rootView with its tag cleared, and no expression
 * writes to it. setBean sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each schedules a
 * pass. executeBindings clears the bits under a lock and rewrites all four text views when either
 * bit was set. Field changes inside the OrderFee are not observed.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

/**
 * Writes the fee name and the three amounts from the bean. The arrow and the nested list are
 * found by id and left to the adapter.
 */
public class AdapterBillDetailBindingImpl extends AdapterBillDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression are found by id; the others by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 come after the tagged views 0 to 4, so the bindings array needs seven
        // slots.
        sViewsWithIds.put(R.id.ivArrow, 5);
        sViewsWithIds.put(R.id.mRecyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AdapterBillDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the root, 1 the name, 2 to 4 the amount views, 5 the arrow
        // and 6 the nested list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterBillDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The arrow and the list were found by id rather than by tag, so only the five tagged
        // views have their tags cleared.
        this.rootView.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass write all four text views, so the row shows an empty name
        // and "0.0" amounts until a bean arrives.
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
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the bean variable, and a value that is not an OrderFee throws
        // ClassCastException. Other ids leave the binding unchanged and return false.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.OrderFee) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.OrderFee Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending 0x2, so repeated calls before a pass collapse into one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so edits inside the
        // bean need setBean or invalidateAll to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setBean made during the pass sets
            // its bit again and is not lost.
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.OrderFee bean = mBean;
        java.lang.String beanFeeName = null;
        double beanAmount = 0.0;
        java.lang.String stringValueOfAmount = null;
        double beanPaidAmount = 0.0;
        java.lang.String stringValueOfPaidAmount = null;
        double beanUnpaidAmount = 0.0;
        java.lang.String stringValueOfUnpaidAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean keeps the name null and all three amounts at 0.0.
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
        // Example: amount 100, paid 40 and unpaid 60 show as "100.0", "40.0" and "60.0". An amount
        // of 10000000 shows as "1.0E7" because the text comes from Double.toString.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanFeeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfPaidAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfUnpaidAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
