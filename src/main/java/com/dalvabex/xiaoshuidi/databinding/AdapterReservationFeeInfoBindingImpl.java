/*
 * Writes one fee row from a ReservationOrderFee: the fee name, a status label, the booking money
 * and the actual pay time, plus a payment label in mTvPayment. setBean stores the fee, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the flags
 * out under the lock and, when either bit is set, computes all five strings and writes them
 * together. No view is found by id, so every slot in the bindings array comes from a tagged view.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvabex.xiaoshuidi.bean.ReservationOrderFee;

public class AdapterReservationFeeInfoBindingImpl extends AdapterReservationFeeInfoBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private long mDirtyFlags;

    public AdapterReservationFeeInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterReservationFeeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            );
        // All bits stay set until invalidateAll in the constructor narrows them to 0x2, which
        // passes mask 0x3, so the first pass writes every view.
        this.mDirtyFlags = -1L;

        // Slot 5 reaches mTvPayment through the super call. Slots 0 to 4 are kept here, with slot
        // 0 as the root LinearLayout.
        this.mTvPayment.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the fee; other ids return false.
        if (1 == variableId) {
            this.setBean((ReservationOrderFee) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable ReservationOrderFee mBean) {
        this.mBean = mBean;

        synchronized (this) {
            // OR-ing keeps any pending invalidate-all bit instead of replacing it.
            this.mDirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step lets a setBean made during this pass
        // trigger a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        double mBeanBookingMoney = 0.0D;
        ReservationOrderFee mBean = this.mBean;
        String mBeanActualPayTime = null;
        String paymentText = null;
        String bookingMoneyText = null;
        String mBeanFeeName = null;
        boolean mBeanStatus = false;
        String statusText = null;
        boolean mBeanCollection = false;


        if ((dirtyFlags & 0x3L) != 0) {

            // A null fee leaves the money at 0.0 and both booleans false. The row then shows
            // "0.0", the second status label and the second payment label, with a null name and
            // time.
            if (mBean != null) {
                mBeanActualPayTime = mBean.getActual_pay_time();
                mBeanBookingMoney = mBean.getBooking_money();
                mBeanFeeName = mBean.getFee_name();
                mBeanStatus = mBean.getStatus();
                mBeanCollection = mBean.is_collection();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (mBeanStatus) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (mBeanCollection) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // String.valueOf prints the double in Java's default form with no fixed decimals: 12.5
            // gives "12.5" and 100 gives "100.0".
            bookingMoneyText = (String.valueOf(mBeanBookingMoney));

            if (mBeanStatus) {
                statusText = "已处理";
            } else {
                statusText = "未处理";
            }
            // A fee marked as a collection shows "-" in the payment view instead of the label.
            if (mBeanCollection) {
                paymentText = "-";
            } else {
                paymentText = "收款";
            }

        }
        // Each branch above yields a value for every view, so all five views are set on any bean
        // change or full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTvPayment, paymentText);
            TextViewBindingAdapter.setText(this.mboundView1, mBeanFeeName);
            TextViewBindingAdapter.setText(this.mboundView2, statusText);
            TextViewBindingAdapter.setText(this.mboundView3, bookingMoneyText);
            TextViewBindingAdapter.setText(this.mboundView4, mBeanActualPayTime);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
