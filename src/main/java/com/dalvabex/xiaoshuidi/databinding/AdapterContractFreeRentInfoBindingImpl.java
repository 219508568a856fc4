/*
 * Shows one free-rent period as a single range string in the row's root custom view. setBean and
 * invalidateAll set bits in a dirty mask under the object's lock and ask for a rebind.
 * executeBindings takes and clears the mask; if the bean bit 0x1 or the full-refresh bit 0x2 is
 * set, it joins the start and end times with a hyphen and passes the result to setMcv_value.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterContractFreeRentInfoBindingImpl extends AdapterContractFreeRentInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView0;

    public AdapterContractFreeRentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root, which is also the only view written.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterContractFreeRentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root MyCustomView03 is held here because the abstract class exposes no views.
        this.mboundView0 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough: 0x2 & 0x3 is nonzero, so the next pass writes the range
                // even if no bean has been set.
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
            setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FreeRentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FreeRentBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORing keeps a pending full refresh instead of replacing it.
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
            // Copying and clearing the mask in one locked step lets a setBean made during the
            // write below queue its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FreeRentBean bean = mBean;
        java.lang.String beanStartTime = null;
        java.lang.String beanEndTime = null;
        java.lang.String beanStartTimeJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.start_time
                    beanStartTime = bean.getStart_time();
                    // read bean.end_time
                    beanEndTime = bean.getEnd_time();
                }


                // read (bean.start_time) + ("-")
                beanStartTime = (beanStartTime) + ("-");
                // read ((bean.start_time) + ("-")) + (bean.end_time)
                beanStartTimeJavaLangObjectNull = (beanStartTime) + (beanEndTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The string passed is never null, since it is built by concatenation.
            this.mboundView0.setMcv_value(beanStartTimeJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
