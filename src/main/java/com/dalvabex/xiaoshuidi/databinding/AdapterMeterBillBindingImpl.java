/*
 * Fills an adapter_meter_bill row from a MeterFeeBean. The constructor maps the inflated views
 * into fields, and a dirty-bit mask records what needs rewriting. setBean sets bit 0x1 and
 * invalidateAll sets bit 0x2, then each requests a rebind. executeBindings takes and clears the
 * mask under the object's lock. It then writes the meter-type name, meter-sort name, unit price
 * and meter-type unit. View writes happen only in executeBindings, so repeated setter calls
 * collapse into one pass.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class AdapterMeterBillBindingImpl extends AdapterMeterBillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_delete is the one view found by id, stored in slot 4. The remaining slots are filled
        // from the layout's binding tags.
        sViewsWithIds.put(R.id.iv_delete, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView3;

    public AdapterMeterBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 5-slot view array from root for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterMeterBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 feeds the delete icon, slot 2 the fee-name text and slot 1 the fee-type text. A
        // wrong index routes text to the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags served only to locate views, so they are reset to null after mapping.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3];
        this.mboundView3.setTag(null);
        this.tvFeeName.setTag(null);
        this.tvFeeType.setTag(null);
        // Attaches this binding to root, so DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Queues a first pass, so the row shows defaults before any bean is set: null texts and a
        // title of "0.0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x2. That still satisfies the 0x3 check, so all four views
            // are refreshed.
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
        // Id 2 is the only variable handled, matching the id setBean notifies. Anything else
        // returns false. A wrongly typed value fails at the cast.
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
            // OR keeps any full-refresh bit already pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that id 2 changed, then a rebind is requested.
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
        // Swapping the mask to zero under the lock means a concurrent setBean sets a new bit and
        // gets its own pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.MeterFeeBean bean = mBean;

        java.lang.String beanUnitPriceValue1 = null;
        double beanUnitPrice = 0.0;
        java.lang.String beanMeter_type_unit = null;
        java.lang.String beanMeter_type_name = null;
        java.lang.String beanUnitPriceJavaLangStringValue = null;
        java.lang.String beanMeter_sort_name = null;

        // Both bits fall inside 0x3, so either a new bean or a full refresh runs the same reads.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves strings null and the price 0.0.
            if (bean != null) {
                // read bean.unit_price
                beanUnitPrice = bean.getUnit_price();
                // read bean.meter_type_unit
                beanMeter_type_unit = bean.getMeter_type_unit();
                // read bean.meter_type_name
                beanMeter_type_name = bean.getMeter_type_name();
                // read bean.meter_sort_name
                beanMeter_sort_name = bean.getMeter_sort_name();
            }


            // read ("") + (bean.unit_price)
            beanUnitPriceValue1 = ("") + (beanUnitPrice);
            // Uses Double.toString formatting: 7.5 becomes "7.5" and 3 becomes "3.0".
            beanUnitPriceJavaLangStringValue = beanUnitPriceValue1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The price goes to the custom view's title and the meter-type unit to its value. The
            // meter-type name goes to tvFeeName and the meter-sort name to tvFeeType.
            this.mboundView3.setMcv03_title(beanUnitPriceJavaLangStringValue);
            this.mboundView3.setMcv03_value(beanMeter_type_unit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeName, beanMeter_type_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeType, beanMeter_sort_name);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
