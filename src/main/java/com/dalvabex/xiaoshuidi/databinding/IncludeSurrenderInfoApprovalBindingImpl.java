/*
 * Concrete binding for include_surrender_info_approval: it copies five BillDataBean2 values (bank
 * area, card number, bank name, eviction reason and eviction time) into their custom views.
 * setBean sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears the
 * bits under the object lock and, when either bit is present, reads the bean and writes all five
 * values in one step.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public class IncludeSurrenderInfoApprovalBindingImpl extends IncludeSurrenderInfoApprovalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Payment mode and surrender number carry no binding tag, so mapBindings finds them by id
        // and puts them in slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcv_payment_mode, 6);
        sViewsWithIds.put(R.id.mcv_surrender_number, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeSurrenderInfoApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slot 0 is the root, slots 1 to 5 are the tagged views
        // and slots 6 and 7 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeSurrenderInfoApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field expects; a mismatch with the layout throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1]
            );
        // Only the tagged views have their tags cleared; the two views found by id are never
        // bound, so their tags are left alone.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvBankArea.setTag(null);
        this.mcvBankCardNo.setTag(null);
        this.mcvBankName.setTag(null);
        this.mcvSurrenderReason.setTag(null);
        this.mcvSurrenderTime.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so with no bean set the five views receive null values right
        // away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 together with the bean bit 0x1 forms the 0x3 mask checked in
                // executeBindings, so either one triggers a full refresh.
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
        // Only id 1 is accepted; any other id returns false, and a non-BillDataBean2 value for id
        // 1 throws ClassCastException.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.BillDataBean2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.BillDataBean2 Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks, then schedules a binding pass rather than
        // updating the views immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setBean call during this pass sets a fresh bit and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.BillDataBean2 bean = mBean;
        java.lang.String beanBank_name = null;
        java.lang.String beanBank_area = null;
        java.lang.String beanEviction_time = null;
        java.lang.String beanEviction_reason = null;
        java.lang.String beanBank_card_no = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all five strings null, and those nulls are then written to
                // the views.
                if (bean != null) {
                    // read bean.bank_name
                    beanBank_name = bean.getBank_name();
                    // read bean.bank_area
                    beanBank_area = bean.getBank_area();
                    // read bean.eviction_time
                    beanEviction_time = bean.getEviction_time();
                    // read bean.eviction_reason
                    beanEviction_reason = bean.getEviction_reason();
                    // read bean.bank_card_no
                    beanBank_card_no = bean.getBank_card_no();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // The same 0x3 mask guards both reading and writing, so all five views are always
                // updated together.
                this.mcvBankArea.setMcv_value(beanBank_area);
                this.mcvBankCardNo.setMcv_value(beanBank_card_no);
                this.mcvBankName.setMcv_value(beanBank_name);
                this.mcvSurrenderReason.setMcv_value(beanEviction_reason);
                this.mcvSurrenderTime.setMcv_value(beanEviction_time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
