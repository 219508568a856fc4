/*
 * Fills one row of the bill-confirm balance list from a FeeConfirmItem. The constructor maps the
 * row's five views, clears their tags and calls invalidateAll, so the first binding pass writes
 * the texts. setBean stores the item and sets a dirty bit. executeBindings later takes the bits
 * under the lock and copies the name and unpaid amount into the two text views.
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
 * Writes the fee name and the unpaid amount from the bean. The two choice boxes are found by id;
 * BillConfirmBalanceAdapter sets their text and state.
 */
public class AdapterBillConfirmBalanceBindingImpl extends AdapterBillConfirmBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression are found by id; the others by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
        // Indexes 3 and 4 must match the casts in the private constructor: bindings[4] is its
        // first MyCheckedTextView argument and bindings[3] the second.
        sViewsWithIds.put(R.id.mctvPrompt, 3);
        sViewsWithIds.put(R.id.mctvMakeUp, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterBillConfirmBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: root 0, tvName 1, tvToReceive 2, and the id-only views 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterBillConfirmBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvToReceive.setTag(null);
        // Links the root to this binding, so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces the initial all-ones value,
                // leaving 0x2 as the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending from setBean or invalidateAll until the next executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and the object must be a FeeConfirmItem or the cast
        // throws. Any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched; the local field count passed to
        // super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setBean during the view update
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.FeeConfirmItem bean = mBean;
        java.lang.String beanName = null;
        // Concatenation uses Double.toString: 12.5 shows "12.5", 100 shows "100.0" and 12345678
        // shows "1.2345678E7". A null bean leaves 0.0, so the row shows "0.0" and a null name.
        double beanUnpaidAmount = 0.0;
        java.lang.String stringValueOfUnpaidAmount = null;

        // The mask 0x3 covers both bits, so a new bean or a full invalidation both recompute the
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {


                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.unpaid_amount
                    beanUnpaidAmount = bean.getUnpaid_amount();
                }

                // read ("") + (bean.unpaid_amount)
                stringValueOfUnpaidAmount = ("") + (beanUnpaidAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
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
