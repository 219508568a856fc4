/*
 * Connects an OldRoomSettlement to three TextViews under a LinearLayout root: fee name, receipt
 * amount and refund amount. setBean and invalidateAll set bits in mDirtyFlags under the object's
 * lock and schedule a rebind; executeBindings later takes and clears the bits, reads the three
 * strings from the bean and writes them into the views. The amounts are already strings, so they
 * appear exactly as the bean holds them, with no formatting. The bean is not observed, so in-place
 * edits show only after setBean or invalidateAll.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Every view is written from the bean; none is exposed as a field.
 */
public class AdapterChangeRoomSettlementBindingImpl extends AdapterChangeRoomSettlementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up by id: every view is found through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterChangeRoomSettlementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the fee name, receipt and refund views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterChangeRoomSettlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once the views are captured; the root is then tagged with this
        // binding by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough for the 0x3 test in executeBindings.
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
        // Only id 1 is the bean; other ids return false, and a value of another type fails the
        // cast.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.OldRoomSettlement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.OldRoomSettlement Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any pending invalidateAll bit; the same lock guards the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together lets a setBean during the pass queue its own
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.OldRoomSettlement bean = mBean;
        java.lang.String beanFeeName = null;
        java.lang.String beanReceiptAmount = null;
        java.lang.String beanRefundAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves all three strings null, which clears the text views.
                if (bean != null) {
                    // read bean.fee_name
                    beanFeeName = bean.getFee_name();
                    // read bean.receipt_amount
                    beanReceiptAmount = bean.getReceipt_amount();
                    // read bean.refund_amount
                    beanRefundAmount = bean.getRefund_amount();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 gets the fee name, slot 2 the receipt amount and slot 3 the refund amount;
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanFeeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanReceiptAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanRefundAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
