/*
 * Concrete binding that turns a SurrenderClearingBean into three text values. setBean (or
 * setVariable with id 1) stores the bean, sets dirty bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x2. executeBindings takes a snapshot of the flags under the lock, reads location,
 * customer_name and contract_cycle, prefixes the last two with fixed labels, and sets all three
 * TextViews whenever either bit is set.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.bean.SurrenderClearingBean;

public class AdapterSurrenderClearingBindingImpl extends AdapterSurrenderClearingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The CardView root has no exposed field, so it is kept here only to clear its tag.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Bit 0x1 marks a bean change and 0x2 marks a full invalidate. The initial -1 keeps the
     * binding pending until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public AdapterSurrenderClearingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the CardView root and 1 to 3 are the address, period and name views, in
        // that order in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterSurrenderClearingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvPeriod.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but executeBindings tests the mask 0x3, so a full invalidate
                // still rewrites all three texts.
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
        // Id 1 is the only variable this layout accepts; any other id returns false and leaves the
        // bean unchanged.
        if (1 == variableId) {
            setBean((SurrenderClearingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable SurrenderClearingBean Bean) {
        // The bean is stored before the flag is raised, so a rebind triggered by the flag always
        // sees the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable matches, so listeners on this binding hear that the
        // bean changed.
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
        // The flags are copied and cleared under the lock, so a setBean call during the rebind
        // raises them again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContractCycle = null;
        java.lang.String beanCustomerName = null;
        java.lang.String stringValueOfTenantPeriod = null;
        java.lang.String beanLocation = null;
        java.lang.String stringValueOfTenantAddress = null;
        java.lang.String stringValueOfTenantUserName = null;
        com.dalvabex.xiaoshuidi.bean.SurrenderClearingBean bean = mBean;

        // 0x3 covers both the bean bit and the invalidate bit, so this runs after setBean or
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the three fields stay null, but the labelled strings are still
                // built and written.
                if (bean != null) {
                    // read bean.contract_cycle
                    beanContractCycle = bean.getContract_cycle();
                    // read bean.customer_name
                    beanCustomerName = bean.getCustomer_name();
                    // read bean.location
                    beanLocation = bean.getLocation();
                }


                // read ("合同周期：") + (bean.contract_cycle)
                stringValueOfTenantPeriod = ("合同周期：") + (beanContractCycle);
                // read ("租客：") + (bean.customer_name)
                stringValueOfTenantUserName = ("租客：") + (beanCustomerName);


                // read bean.location
                stringValueOfTenantAddress = (beanLocation);
        }
        // Same mask as the read block, so the views are only touched when values were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, stringValueOfTenantAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, stringValueOfTenantPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, stringValueOfTenantUserName);
        }
    }
}
