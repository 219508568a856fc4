/*
 * Fills the new-room settlement row: its three text views show the bean's order cycle, deduction
 * and receipt amount. setBean and invalidateAll record what changed in a bit mask under the
 * object's lock and ask for a rebind. executeBindings later takes and clears that mask, and if the
 * bean bit 0x1 or the full-refresh bit 0x2 is set, it reads the bean once and writes all three
 * texts.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterChangeRoomSettlementNewRoomBindingImpl extends AdapterChangeRoomSettlementNewRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public AdapterChangeRoomSettlementNewRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, the four views (the root plus three TextViews) are found by their
        // binding tags and placed in the bindings array before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterChangeRoomSettlementNewRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 1 tvBillCycle, slot 3 tvDeduction and slot 2 tvReceivable; the
        // slots do not follow the parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to find these views are cleared once the views are held in fields.
        this.clRootView.setTag(null);
        this.tvBillCycle.setTag(null);
        this.tvDeduction.setTag(null);
        this.tvReceivable.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes the texts even before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already falls inside the 0x3 test in
                // executeBindings, so nothing pending is lost.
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
        // 1: bean
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.NewRoomSettlement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.NewRoomSettlement Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending full refresh; the lock is the same monitor that executeBindings
            // uses when it swaps the mask out.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the bean id listed in setVariable.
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
            // Copying and clearing the mask in one locked step means a setBean made during the
            // writes below sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanOrderCycle = null;
        com.dalvabex.xiaoshuidi.bean.NewRoomSettlement bean = mBean;
        java.lang.String beanDeduction = null;
        java.lang.String beanReceiptAmount = null;
        java.lang.String beanReceiptAmountJavaLangObjectNull = null;

        // Example: after setBean alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so all three
        // texts are recomputed; 0x2 after invalidateAll works the same way.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.order_cycle
                    beanOrderCycle = bean.getOrder_cycle();
                    // read bean.deduction
                    beanDeduction = bean.getDeduction();
                    // read bean.receipt_amount
                    beanReceiptAmount = bean.getReceipt_amount();
                }


                // read (bean.deduction) + ("")
                beanDeduction = (beanDeduction) + ("");
                // read ("") + (bean.receipt_amount)
                beanReceiptAmountJavaLangObjectNull = ("") + (beanReceiptAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The order cycle is passed without concatenation, so it stays null when the bean or
            // its cycle is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillCycle, beanOrderCycle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeduction, beanDeduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceivable, beanReceiptAmountJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
