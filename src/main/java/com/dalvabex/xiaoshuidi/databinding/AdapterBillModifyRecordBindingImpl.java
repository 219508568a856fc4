/*
 * Connects a Record to the five TextViews of one modify-record row under a LinearLayout root.
 * setBean and invalidateAll set a bit in mDirtyFlags under the object's lock and request a rebind.
 * The later executeBindings pass takes and clears those bits, reads the bean's name, amount,
 * operator, time and comments, and writes them into the text views. A null bean leaves four views
 * empty and shows the amount as "0.0". Nothing in the bean is observed, so an in-place change to a
 * Record shows only after setBean or invalidateAll is called again.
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
public class AdapterBillModifyRecordBindingImpl extends AdapterBillModifyRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout has no included bindings and no view is looked up by id, so
        // mapBindings finds the root and all five text views through their binding tags.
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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public AdapterBillModifyRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills six slots: the root at 0 and the text
        // views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterBillModifyRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each binding tag frees the view's tag for other code; setRootTag then records
        // this binding on the root so bind() can find it again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Makes the first binding pass fill the views even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending bean bit adds nothing.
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
        // Only id 1 maps to the bean; any other id returns false so the caller can tell the
        // variable is not part of this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.Record Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, and the lock is the same one
            // executeBindings takes.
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
            // Copying and clearing in one locked step means a setBean arriving during this pass
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mBean is read once, so all five values come from the same object.
        com.dalvabex.xiaoshuidi.bean.Record bean = mBean;
        java.lang.String beanRecordName = null;
        double beanInAmount = 0.0;
        java.lang.String stringValueOfInAmount = null;
        java.lang.String beanOperator = null;
        java.lang.String beanOperationTime = null;
        java.lang.String beanComments = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (bean != null) {
                    // read bean.record_name
                    beanRecordName = bean.getRecord_name();
                    // read bean.in_amount
                    beanInAmount = bean.getIn_amount();
                    // read bean.operator
                    beanOperator = bean.getOperator();
                    // read bean.operation_time
                    beanOperationTime = bean.getOperation_time();
                    // read bean.comments
                    beanComments = bean.getComments();
                }

                // read ("") + (bean.in_amount)
                stringValueOfInAmount = ("") + (beanInAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanRecordName);
            // The amount text was built by string concatenation, which uses Double.toString: 1500
            // shows as "1500.0", 12.5 as "12.5", and values of ten million or more switch to forms
            // such as "1.0E7".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfInAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanOperator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanOperationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanComments);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
