/*
 * Concrete binding that copies a BillIntOutBean into the fee item's views. Views with binding
 * expressions are found by tag. Views that have only ids are listed in sViewsWithIds, so that
 * mapBindings fills their slots too. Dirty bit 0x1 comes from setBean and 0x2 from invalidateAll.
 * executeBindings reads six bean fields, turns the two double amounts into strings, and pushes all
 * values to the views in one pass.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillIntOutBean;

public class AdapterSurrenderFeeInfoBindingImpl extends AdapterSurrenderFeeInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no bound expression to slots 7 to 11, after the six
        // bound views and the root in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBillAmountTitle, 7);
        sViewsWithIds.put(R.id.tv_bill_amount_unit, 8);
        sViewsWithIds.put(R.id.tv_real_amount, 9);
        sViewsWithIds.put(R.id.tv_unit, 10);
        sViewsWithIds.put(R.id.tvDelete, 11);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    private long mDirtyFlags = -1L;
    public AdapterSurrenderFeeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the CardView root, 1 to 6 are the bound views, and 7 to 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterSurrenderFeeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order. For example, etFee is
        // slot 3, mctvName is slot 1, and tvDelete is slot 11 but comes ninth.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Only the tagged, bound views have their tags cleared; the id-only views in slots 7 to 11
        // are left as they are.
        this.etFee.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mctvName.setTag(null);
        this.mcvBillCycle.setTag(null);
        this.mcvRealCycle.setTag(null);
        this.mcvRemark.setTag(null);
        this.tvBillAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask 0x3 in executeBindings includes this bit, so invalidateAll rewrites
                // every bound view.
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
        if (1 == variableId) {
            // Id 1 is the only accepted variable; the cast fails if the value is not a
            // BillIntOutBean.
            setBean((BillIntOutBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable BillIntOutBean Bean) {
        // Stored before the flag is raised, so the rebind reads the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id 1 as setVariable, so property listeners on this binding are told the bean
        // changed.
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
        // Copying and clearing the flags under the lock means changes made during this pass
        // schedule another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.BillIntOutBean bean = mBean;
        java.lang.String beanOrderCycle = null;
        java.lang.String stringValueOfRealAmount = null;
        // Doubles default to 0.0, so a null bean shows "0.0" in both amount views.
        double aDoubleGetReal_amount = 0.0;
        double beanAmount = 0.0;
        java.lang.String beanRemark = null;
        java.lang.String beanFeeCycle = null;
        java.lang.String beanEType = null;
        java.lang.String stringValueOfAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is read once per rebind, and every value is taken from the same bean
                // reference captured above.
                if (bean != null) {
                    // read bean.order_cycle
                    beanOrderCycle = bean.getOrder_cycle();
                    // read bean.fee_cycle
                    beanFeeCycle = bean.getFee_cycle();
                    // read bean.e_type
                    beanEType = bean.getE_type();
                    // read bean.real_amount
                    aDoubleGetReal_amount = bean.getReal_amount();
                    // read bean.remark
                    beanRemark = bean.getRemark();
                    // read bean.amount
                    beanAmount = bean.getAmount();
                }


                // read ("") + (bean.real_amount)
                stringValueOfRealAmount = ("") + (aDoubleGetReal_amount);
                // read ("") + (bean.amount)
                stringValueOfAmount = ("") + (beanAmount);
        }
        // Uses the same mask as the read block, so the views are set only when their values were
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFee, stringValueOfRealAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mctvName, beanEType);
            // The custom views take their values through setMcv_value, not through a TextView
            // adapter.
            this.mcvBillCycle.setMcv_value(beanOrderCycle);
            this.mcvRealCycle.setMcv_value(beanFeeCycle);
            this.mcvRemark.setMcv_value(beanRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillAmount, stringValueOfAmount);
        }
    }
}
