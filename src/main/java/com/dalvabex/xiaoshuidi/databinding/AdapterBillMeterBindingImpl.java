/*
 * Fills one meter-fee row of a bill from an OrderFee. The fee name goes into the first text view,
 * then the previous reading and its time, the current reading and its time, the unit price and the
 * amount go into six more, in that order. The times are shown as the bean's strings, while the
 * numbers are turned into strings from doubles. setBean sets dirty bit 0x1 and invalidateAll sets
 * bit 0x2, and each schedules a pass. executeBindings clears the bits under a lock and rewrites
 * all seven texts when either bit was set. Fields inside the bean are not observed.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Every view is written from the bean; none is exposed as a field.
 */
public class AdapterBillMeterBindingImpl extends AdapterBillMeterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id lookups, all eight views are found through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public AdapterBillMeterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 is the root layout and 1 to 7 are the text views, in the order
        // name, previous reading, previous time, current reading, current time, unit price and
        // amount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterBillMeterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view is passed to the base class, so callers can reach the row only through getRoot.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass write all seven texts, so the row shows empty names and
        // times and "0.0" numbers before a bean is set.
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
        // Id 1 is the bean variable, and a value that is not an OrderFee throws
        // ClassCastException. Other ids return false and change nothing.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.OrderFee) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.OrderFee Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending 0x2, so repeated calls before a pass give one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a reading changed
        // inside the bean shows only after setBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setBean arriving mid-pass sets its
            // bit again and is handled by the next pass.
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.OrderFee bean = mBean;
        java.lang.String beanFeeName = null;
        double beanPreMeterCurrent = 0.0;
        java.lang.String stringValueOfPreMeterCurrent = null;
        java.lang.String beanPreMeterTime = null;
        double beanMeterCurrent = 0.0;
        java.lang.String stringValueOfMeterCurrent = null;
        java.lang.String beanMeterTime = null;
        double beanUnitPrice = 0.0;
        java.lang.String stringValueOfUnitPrice = null;
        double beanAmount = 0.0;
        java.lang.String stringValueOfAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves the name and both times null, shown as empty text, and the
                // four numbers at 0.0.
                if (bean != null) {
                    // read bean.fee_name
                    beanFeeName = bean.getFee_name();
                    // read bean.pre_meter_current
                    beanPreMeterCurrent = bean.getPre_meter_current();
                    // read bean.pre_meter_time
                    beanPreMeterTime = bean.getPre_meter_time();
                    // read bean.meter_current
                    beanMeterCurrent = bean.getMeter_current();
                    // read bean.meter_time
                    beanMeterTime = bean.getMeter_time();
                    // read bean.unit_price
                    beanUnitPrice = bean.getUnit_price();
                    // read bean.amount
                    beanAmount = bean.getAmount();
                }

                // read ("") + (bean.pre_meter_current)
                stringValueOfPreMeterCurrent = ("") + (beanPreMeterCurrent);
                // read ("") + (bean.meter_current)
                stringValueOfMeterCurrent = ("") + (beanMeterCurrent);
                // read ("") + (bean.unit_price)
                stringValueOfUnitPrice = ("") + (beanUnitPrice);
                // read ("") + (bean.amount)
                stringValueOfAmount = ("") + (beanAmount);
        }
        // The amount is shown as the bean holds it, and nothing here multiplies the reading
        // difference by the unit price. Example: previous reading 1520, current reading 1580, unit
        // price 0.5 and amount 30 show as "1520.0", "1580.0", "0.5" and "30.0". A reading of
        // 12000000 would show as "1.2E7".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanFeeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfPreMeterCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanPreMeterTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfMeterCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanMeterTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfUnitPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
