/*
 * Shows a CustomerCompany's company name, business licence, agent and agent phone in four
 * MyCustomView03 fields under a LinearLayout. setBean stores the bean, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the four getters and writes each value with
 * setMcv_value. The constructor sets bit 0x2, so the first pass writes the fields even before a
 * bean is set.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeContractEnterpriseInfoBindingImpl extends IncludeContractEnterpriseInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is used: all five views, the root and four fields, are placed by mapBindings
        // without an id lookup.
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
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

    public IncludeContractEnterpriseInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root LinearLayout and slots 1 to 4 are the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeContractEnterpriseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each mapped view has its tag cleared, and the fields keep the references for
        // executeBindings.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass; together with the bean bit 0x1 it makes up the 0x3
                // mask in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the bean; other ids return false, and a value of another type fails the
        // cast.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.CustomerCompany) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.CustomerCompany Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Setting bit 0x1 makes the next pass refresh all four fields.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 before the rebind is scheduled.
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
            // Flags are read and reset under the lock, so a setBean arriving mid-pass queues a new
            // pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanAgent_phone = null;
        com.dalvabex.xiaoshuidi.bean.CustomerCompany bean = mBean;
        java.lang.String beanAgent = null;
        java.lang.String beanCompany_name = null;
        java.lang.String beanBusiness_licence = null;

        // Both the bean bit and the full-rebind bit lead here. For example, flags 0x1 after
        // setBean give 0x1 & 0x3 = 1, so the getters are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four values stay null, and null is still passed to each
                // field below.
                if (bean != null) {
                    // read bean.agent_phone
                    beanAgent_phone = bean.getAgent_phone();
                    // read bean.agent
                    beanAgent = bean.getAgent();
                    // read bean.company_name
                    beanCompany_name = bean.getCompany_name();
                    // read bean.business_licence
                    beanBusiness_licence = bean.getBusiness_licence();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setMcv_value(beanCompany_name);
            // Each getter's value goes to its own field: name to mboundView1, licence to 2, agent
            // to 3 and phone to 4.
            this.mboundView2.setMcv_value(beanBusiness_licence);
            this.mboundView3.setMcv_value(beanAgent);
            this.mboundView4.setMcv_value(beanAgent_phone);
        }
    }
}
