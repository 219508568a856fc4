/*
 * Fills the settlement preview screen from a ChangeRoomSettlementPreviewBean. The constructor maps
 * the inflated tree into a nine-slot array, keeps the six views that have no ids, hands the three
 * id views to the parent, and then calls invalidateAll. setBean and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and, if either bit is set, copies four bean strings into five MyCustomView03 values.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvabex.xiaoshuidi.R;

public class ActivityChangeRoomSettlementPreviewBindingImpl extends ActivityChangeRoomSettlementPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-carrying view to its slot in the bindings array: 6 and 7 for the two lists
        // and 8 for the bottom view. Slots 0 to 5 hold the views reached without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRecyclerViewOldRoom, 6);
        sViewsWithIds.put(R.id.mRecyclerViewNewRoom, 7);
        sViewsWithIds.put(R.id.mcvBottom, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView1;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView2;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView3;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView4;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView5;

    public ActivityChangeRoomSettlementPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the slot count, one more than the highest index used, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangeRoomSettlementPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // returns false. Slot 7 becomes the new-room list and slot 6 the old-room list, matching
        // the id map above.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 1 (0x2) alone still passes the 0x3 test in
                // executeBindings, so every value is reapplied even with a null bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending pass, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: bean
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ChangeRoomSettlementPreviewBean) variable);
        }
        else {
            // Any other id is left alone and reported as not set by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ChangeRoomSettlementPreviewBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Sets flag 0 (0x1) under the lock, so a concurrent executeBindings either sees it or
            // runs after it.
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1 to listeners before the rebind is scheduled.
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
            // Copies and clears the flags in one locked step, so a bit set after this point causes
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCarry_forward_cost = null;
        java.lang.String beanDeduction_total = null;
        java.lang.String beanSettlement_tip = null;
        java.lang.String beanSettlement_remaining_amount = null;
        com.dalvabex.xiaoshuidi.bean.ChangeRoomSettlementPreviewBean Bean = mBean;

        // 0x3 covers both the bean flag and the invalidate flag.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the four strings stay null, so every view is given null.
                if (Bean != null) {
                    // read Bean.carry_forward_cost
                    beanCarry_forward_cost = Bean.getCarry_forward_cost();
                    // read Bean.deduction_total
                    beanDeduction_total = Bean.getDeduction_total();
                    // read Bean.settlement_tip
                    beanSettlement_tip = Bean.getSettlement_tip();
                    // read Bean.settlement_remaining_amount
                    beanSettlement_remaining_amount = Bean.getSettlement_remaining_amount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setBean, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so views 1 to 5
            // receive carry_forward_cost, carry_forward_cost, deduction_total,
            // settlement_remaining_amount and settlement_tip, in that order.
            this.mboundView1.setMcv_value(beanCarry_forward_cost);
            this.mboundView2.setMcv_value(beanCarry_forward_cost);
            this.mboundView3.setMcv_value(beanDeduction_total);
            this.mboundView4.setMcv_value(beanSettlement_remaining_amount);
            this.mboundView5.setMcv_value(beanSettlement_tip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
