/*
 * Fills the company info dialog from a CustomerCompanyListBean, writing seven of its string fields
 * into seven MyCustomView03 rows through setMcv03_value. The card root and all the rows are found
 * by tag into an eight-slot array, none by id. setBean or setVariable set dirty bit 0x1 and
 * request a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the object lock, reads every field once, then writes every row, so any later setBean
 * redraws the whole dialog.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogCompanyInfoBindingImpl extends DialogCompanyInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    /**
     * Rows 1 to 7 receive, in order: company name, business licence, leader, leader phone, credit
     * card, bank and bank area. The write order in executeBindings fixes this pairing.
     */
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
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView6;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView7;

    /**
     * Every bit is set at start, so hasPendingBindings is true before the first pass. 0x1 means a
     * new bean and 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public DialogCompanyInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root at index 0 and the rows at 1 to 7. With sViewsWithIds null,
        // nothing is matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogCompanyInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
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
        this.mboundView6 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7];
        this.mboundView7.setTag(null);

        setRootTag(root);
        // Called last, after every row field is assigned, because the pass it queues writes to all
        // seven rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ContractConfigBean.CustomerCompanyListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null bean is stored like any other and clears every row on the next pass.
     */
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractConfigBean.CustomerCompanyListBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            // Clearing the flags under the same lock that setBean uses means a bean set during
            // this pass raises a new bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.ContractConfigBean.CustomerCompanyListBean Bean = mBean;
        java.lang.String beanCompanyName = null;
        java.lang.String beanBank = null;
        java.lang.String beanBankArea = null;
        java.lang.String beanCreditCard = null;
        java.lang.String beanLeader = null;
        java.lang.String beanLeaderPhone = null;
        java.lang.String beanBusinessLicence = null;

        // Example: after setBean the flags include 0x1, and 0x1 & 0x3 is nonzero, so all seven
        // getters run. With a null bean they are skipped, and each local stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Bean != null) {
                    // read Bean.companyName
                    beanCompanyName = Bean.getCompany_name();
                    // read Bean.bank
                    beanBank = Bean.getBank();
                    // read Bean.bankArea
                    beanBankArea = Bean.getBank_area();
                    // read Bean.creditCard
                    beanCreditCard = Bean.getCredit_card();
                    // read Bean.leader
                    beanLeader = Bean.getLeader();
                    // read Bean.leaderPhone
                    beanLeaderPhone = Bean.getLeader_phone();
                    // read Bean.businessLicence
                    beanBusinessLicence = Bean.getBusiness_licence();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every row is written on every pass, even when only one field changed, because a
            // single bit covers the whole bean.
            this.mboundView1.setMcv03_value(beanCompanyName);
            this.mboundView2.setMcv03_value(beanBusinessLicence);
            this.mboundView3.setMcv03_value(beanLeader);
            this.mboundView4.setMcv03_value(beanLeaderPhone);
            this.mboundView5.setMcv03_value(beanCreditCard);
            this.mboundView6.setMcv03_value(beanBank);
            this.mboundView7.setMcv03_value(beanBankArea);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
