/*
 * Fills one settlement fee row from an InsBean: the real amount goes into etFee as text, and the
 * order cycle, fee cycle and remark go to the three custom views through setMcv_value. The name
 * label, amount label and delete icon are found by id and handed to the base class without being
 * written here. setBean and invalidateAll set a bit in mDirtyFlags under lock and request a
 * rebind; executeBindings later takes and clears the bits before copying the values.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

/**
 * Copies the real amount, the two cycles and the remark from the bean into the row and never reads
 * back from the views; the adapter's text watchers write user input into the bean.
 */
public class AdapterSettlementFeeBindingImpl extends AdapterSettlementFeeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression are found by id; the others by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 5 to 7, after the four bound views; the root and slots 1 to 4 are found
        // by binding tag.
        sViewsWithIds.put(R.id.tvFeeName, 5);
        sViewsWithIds.put(R.id.tvFeeAmount, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterSettlementFeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, etFee 1, bill cycle 2, real cycle 3, remark 4, name 5, amount label
        // 6, delete icon 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterSettlementFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 7 (delete icon)
        // comes second, and slot 6 (amount label) comes before slot 5 (name).
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tag-found views have their binding tags cleared; the id-found views are left as
        // they are.
        this.etFee.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mctBillCycle.setTag(null);
        this.mcvRealCycle.setTag(null);
        this.mcvRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own passes the 0x3 test, so it is assigned rather than ORed.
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
        // In this layout the bean is variable id 2, not 1 as in the other row bindings; any other
        // id returns false.
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean.EvictionInfosBean.InsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean.EvictionInfosBean.InsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 2, matching the id accepted in setVariable, then schedules the pass.
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            // Read and clear happen together, so a setBean made during this pass gets its own
            // later pass.
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean.EvictionInfosBean.InsBean bean = mBean;
        double beanRealAmount = 0.0;
        java.lang.String stringValueOfRealAmount = null;
        java.lang.String beanOrderCycle = null;
        java.lang.String beanFeeCycle = null;
        java.lang.String beanRemark = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves the cycles and remark null and the amount 0.0, so etFee shows
                // "0.0".
                if (bean != null) {
                    // read bean.real_amount
                    beanRealAmount = bean.getReal_amount();
                    // read bean.order_cycle
                    beanOrderCycle = bean.getOrder_cycle();
                    // read bean.fee_cycle
                    beanFeeCycle = bean.getFee_cycle();
                    // read bean.remark
                    beanRemark = bean.getRemark();
                }

                // read ("") + (bean.real_amount)
                stringValueOfRealAmount = ("") + (beanRealAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Double.toString formats the amount: 300 becomes "300.0" and 0.5 becomes "0.5". Each
            // pass replaces whatever the field shows with this text unless it is unchanged, so
            // typed input that has not reached the bean is overwritten.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etFee, stringValueOfRealAmount);
            // The bill-cycle view shows order_cycle and the real-cycle view shows fee_cycle; what
            // happens with a null value depends on setMcv_value in the custom views.
            this.mctBillCycle.setMcv_value(beanOrderCycle);
            this.mcvRealCycle.setMcv_value(beanFeeCycle);
            this.mcvRemark.setMcv_value(beanRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
