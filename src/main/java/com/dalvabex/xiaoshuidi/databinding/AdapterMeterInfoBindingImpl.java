/*
 * Fills an adapter_meter_info row from a MeterFeeBean. The constructor maps the inflated views to
 * fields, and a dirty-bit mask decides when to rewrite them. setBean sets bit 0x1 and
 * invalidateAll sets bit 0x2, each followed by a rebind request. executeBindings reads and clears
 * the mask under the object's lock. It then writes the meter-sort name, the meter-type name, and
 * the unit price joined to its unit. Unlike the bill row, there is no delete icon and no custom
 * view.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AdapterMeterInfoBindingImpl extends AdapterMeterInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is located by id. All four slots come from the layout's binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public AdapterMeterInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 4-slot view array, root in slot 0 and the three texts in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterMeterInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the fee-name text, slot 2 the fee-type text and slot 3 the price text.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags were used only for mapping and are reset to null.
        this.mboundView0.setTag(null);
        this.tvFeeName.setTag(null);
        this.tvFeeType.setTag(null);
        this.tvPrice.setTag(null);
        // Links this binding to root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Requests a first pass, so the texts are written before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the mask to exactly 0x2 still meets the 0x3 test, so all three texts are
            // rewritten.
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
        // Only id 2 is handled, the same id setBean notifies. Other ids return false, and a
        // wrongly typed value fails at the cast.
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.MeterFeeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.MeterFeeBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // OR keeps a pending 0x2 refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that id 2 changed, then asks for a rebind.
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
        // Taking and zeroing the mask in one locked block means a setBean arriving mid-pass
        // triggers a further pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.MeterFeeBean bean = mBean;

        java.lang.String beanMeter_type_name = null;
        java.lang.String beanMeter_type_unit = null;
        double beanUnitPrice = 0.0;
        java.lang.String beanUnitPriceJavaLangStringBeanMeter_type_unit = null;
        java.lang.String beanMeter_sort_name = null;

        // 0x3 spans both bits, so any pending change reads the bean again.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean keeps all strings null and the price 0.0.
            if (bean != null) {
                // read bean.meter_type_name
                beanMeter_type_name = bean.getMeter_type_name();
                // read bean.meter_type_unit
                beanMeter_type_unit = bean.getMeter_type_unit();
                // read bean.unit_price
                beanUnitPrice = bean.getUnit_price();
                // read bean.meter_sort_name
                beanMeter_sort_name = bean.getMeter_sort_name();
            }


            // read (bean.unit_price) + (bean.meter_type_unit)
            beanUnitPriceJavaLangStringBeanMeter_type_unit = (beanUnitPrice) + (beanMeter_type_unit);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvFeeName gets the meter-sort name and tvFeeType the meter-type name, the reverse of
            // the assignment in the bill row.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeName, beanMeter_sort_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeType, beanMeter_type_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, beanUnitPriceJavaLangStringBeanMeter_type_unit);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
