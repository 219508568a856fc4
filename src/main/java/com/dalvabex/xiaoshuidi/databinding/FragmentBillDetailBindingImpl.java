/*
 * Fills the bill-detail fragment's views from a BillDataBean2 and the Room it returns. setBean
 * sets bit 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings reads and writes
 * everything under mask 0x5. The view model is stored but never read when binding. Nothing inside
 * the bean is observed, so changes to it show only after setBean or invalidateAll.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBillDetailBindingImpl extends FragmentBillDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView4;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView5;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView6;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView7;

    public FragmentBillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views: index 0 is the root layout and 1 is the public amount row. Index 2 is the
        // status text, 3 the room name, and 4 to 7 the customer, order-cycle, ought-pay-time and
        // payer rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7];
        this.mboundView7.setTag(null);
        this.mcvAmount.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, which passes the 0x5 test, so the first
        // pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 4 still reaches setViewModel, which schedules no rebind.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.BillDataBean2) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.BillDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.BillDataBean2 Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.BillDetailViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        // executeBindings does not read it either, so calling this leaves the views unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setBean during this pass queues another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.BillDataBean2 Bean = mBean;
        double beanRentUtilities = 0;
        com.dalvabex.xiaoshuidi.bean.Room beanRoom = null;
        java.lang.String rentUtilitiesText = null;
        java.lang.String beanOrderCycle = null;
        java.lang.String beanPayerName = null;
        java.lang.String beanShowStatusName = null;
        java.lang.String displayName = null;
        java.lang.String beanOughtPayTime = null;
        java.lang.String beanCustomerName = null;




        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every string stays null and the amount stays at its default of
                // 0.
                if (Bean != null) {
                    // read bean.orderCycle
                    beanOrderCycle = Bean.getOrder_cycle();
                    // read bean.payerName
                    beanPayerName = Bean.getPayer_name();
                    // read bean.room
                    beanRoom = Bean.getRoom();
                    // read bean.rentUtilities
                    beanRentUtilities = Bean.getRent_utilities();
                    // read bean.showStatusName
                    beanShowStatusName = Bean.getShow_status_name();
                    // read bean.customerName
                    beanCustomerName = Bean.getCustomer_name();
                    // read bean.oughtPayTime
                    beanOughtPayTime = Bean.getOught_pay_time();
                }


                // A bean without a room leaves the room view's text null.
                if (beanRoom != null) {
                    // read bean.room.displayName
                    displayName = beanRoom.getDisplay_name();
                }


                // read com.dalvabex.xiaoshuidi.utils.FormatUtil.get2Decimal(bean.rentUtilities)
                rentUtilitiesText = com.dalvabex.xiaoshuidi.utils.FormatUtil.get2Decimal(beanRentUtilities);
        }
        // Values are read in the block above and written here; both blocks use mask 0x5, the bean
        // bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanShowStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, displayName);
            this.mboundView4.setMcv_value(beanCustomerName);
            this.mboundView5.setMcv_value(beanOrderCycle);
            this.mboundView6.setMcv_value(beanOughtPayTime);
            this.mboundView7.setMcv_value(beanPayerName);
            // Even with a null bean this view receives FormatUtil.get2Decimal(0) rather than null,
            // because the 0 default is formatted unconditionally above.
            this.mcvAmount.setMcv_value(rentUtilitiesText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
