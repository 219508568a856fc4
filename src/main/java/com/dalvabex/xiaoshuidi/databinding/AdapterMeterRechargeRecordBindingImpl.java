/*
 * Fills one meter recharge record row from a MeterRechargeRecordBean. setBean stores the record,
 * marks it dirty and asks for a rebind, and executeBindings later reads the bean and writes four
 * TextViews. Every method reads or writes one set of dirty bits under a lock: bit 0x1 means the
 * bean changed, and bit 0x2 means every view is stale. The constructor maps the views before
 * invalidateAll schedules the first pass, so the view fields exist when that pass runs.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public class AdapterMeterRechargeRecordBindingImpl extends AdapterMeterRechargeRecordBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // This view is located by its id rather than by a binding tag. The tv_code view lands in
        // slot 5 of the bindings array, which is why mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_code, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterMeterRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterMeterRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the constructor parameter order of the parent class. Slot 0
        // is the root, slots 1 to 4 are the tagged text views and slot 5 is the view found by id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view. setRootTag then marks the root
        // so the binding can be looked up from it.
        this.mboundView0.setTag(null);
        this.mcvAmount.setTag(null);
        this.tvOperator.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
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
        // Id 1 is the bean variable. Any other id returns false, so the caller can tell this
        // layout has no such variable.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean _mBean) {
        this.mBean = _mBean;
        synchronized(this) {
                // OR-ing keeps any pending invalidate-all bit, so a setBean right after
                // construction still rebinds every view.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step matters: a setBean that arrives during
        // this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean mBean = this.mBean;

        java.lang.String amountText = null;
        java.lang.String operatorText = null;
        java.lang.String mBeanResult_name = null;
        java.lang.String mBeanDate = null;
        double mBeanAmount = 0.0;
        java.lang.String mBeanOperater_name = null;
        java.lang.String mBeanSource_name = null;

        // Mask 0x3 accepts either a bean change or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its default, so both labels end in the word
                // "null", because Java concatenation turns a null reference into that text. The
                // amount part then shows whatever FormatUtil.get2Decimal returns for 0.0.
                if (mBean != null) {
                    // read com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean.getDate()
                    mBeanDate = mBean.getDate();
                    // read com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean.getOperater_name()
                    mBeanOperater_name = mBean.getOperater_name();
                    // read com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean.getResult_name()
                    mBeanResult_name = mBean.getResult_name();
                    // read com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean.getSource_name()
                    mBeanSource_name = mBean.getSource_name();
                    // read com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean.getAmount()
                    mBeanAmount = mBean.getAmount();
                }


                // read "经办人：" + MBean.operater_name
                operatorText = ("经办人：") + (mBeanOperater_name);
                // read ((MBean.source_name + "：") + FormatUtil.get2Decimal(MBean.amount)) + "元"
                amountText = mBeanSource_name + "：" + com.dalvabex.xiaoshuidi.utils.FormatUtil.get2Decimal(mBeanAmount) + "元";
        }
        // Both masks are equal, so each of the four views is written in the same pass that
        // computed its text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mcvAmount, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperator, operatorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, mBeanResult_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, mBeanDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
