/*
 * Binds a RoomBookingBean onto the reservation layout. Five MyCustomView01 rows show customer
 * name, phone, id type, id number and booking time, and a MyCheckedTextView shows the remark.
 * setBean sets bit 0x1 and invalidateAll sets bit 0x2, and either one schedules a rebind.
 * executeBindings snapshots the bits; if either is set, it reads all six values from the bean and
 * writes them out together.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class FragmentRoomReservationBindingImpl extends FragmentRoomReservationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_container has no binding expression, so it is found by id and placed in slot 7.
        sViewsWithIds.put(R.id.ll_container, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView1;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView2;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView3;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView4;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView5;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView mboundView6;

    public FragmentRoomReservationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: 0 to 6 from the layout's bound views and 7 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRoomReservationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed, so onFieldChange never has a field to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the marker tags frees each bound view's tag for other use; the same is done for
        // rows 1 to 6.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Bit 0x2 on its own makes the first pass fill every view, because executeBindings tests
        // the mask 0x3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits, which loses nothing, since 0x2 already
                // triggers every write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is also the number setBean reports through notifyPropertyChanged. Any other id is
        // refused with false.
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.RoomInfoBean.RoomBookingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.RoomInfoBean.RoomBookingBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is one of the two bits the 0x3 mask in executeBindings reacts to.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock keeps bits set during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String beanGetCustomer_name = null;
        java.lang.String beanGetCustomer_phone = null;
        java.lang.String beanRemark = null;
        // Reading mBean once keeps a single bean for the whole pass.
        com.dalvabex.xiaoshuidi.bean.RoomInfoBean.RoomBookingBean bean = mBean;
        java.lang.String beanGetCustomer_idtype_name = null;
        java.lang.String beanGetCustomer_idnumber = null;
        java.lang.String beanGetBooking_time = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all six values null. The rows and the remark are then still
                // written, each with null, rather than skipped.
                if (bean != null) {
                    // read bean.getCustomer_name()
                    beanGetCustomer_name = bean.getCustomer_name();
                    // read bean.getRemark()
                    beanRemark = bean.getRemark();
                    // read bean.getCustomer_idtype_name()
                    beanGetCustomer_idtype_name = bean.getCustomer_idtype_name();
                    // read bean.getCustomer_phone()
                    beanGetCustomer_phone = bean.getCustomer_phone();
                    // read bean.getBooking_time()
                    beanGetBooking_time = bean.getBooking_time();
                    // read bean.getCustomer_idnumber()
                    beanGetCustomer_idnumber = bean.getCustomer_idnumber();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setMcv01_value(beanGetCustomer_name);
            this.mboundView2.setMcv01_value(beanGetCustomer_phone);
            this.mboundView3.setMcv01_value(beanGetCustomer_idtype_name);
            this.mboundView4.setMcv01_value(beanGetCustomer_idnumber);
            this.mboundView5.setMcv01_value(beanGetBooking_time);
            // The remark uses TextViewBindingAdapter.setText because mboundView6 is a text view,
            // not a MyCustomView01 row.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
