/*
 * Fills an adapter_incidentals row from a FeeBean by mapping the inflated views into fields and
 * tracking changes in a dirty-bit mask. setBean sets bit 0x1 and invalidateAll sets bit 0x2; both
 * then ask the framework for a rebind. executeBindings later reads and clears the mask under the
 * object's lock. It then writes the fee-type name, fee-sort name, unit price and fee-sort unit
 * into the views. Every write happens in executeBindings, never in the setters, so several setter
 * calls before a frame cost one pass.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvabex.xiaoshuidi.R;

public class AdapterIncidentalsBindingImpl extends AdapterIncidentalsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only iv_delete is located by its id, landing in slot 4. The other slots come from
        // binding tags in the layout, which the constructor clears once mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView3;

    public AdapterIncidentalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root into an array of 5 views, slots 0 through 4, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterIncidentalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the delete icon, slot 2 the fee-name text and slot 1 the fee-type text. Mixing
        // up these indices would send each string to the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are only needed for mapping, so they are removed and the views' tags
        // are left unset.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3];
        this.mboundView3.setTag(null);
        this.tvFeeName.setTag(null);
        this.tvFeeType.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Schedules a first pass, so the row is filled even before setBean. With no bean, the
        // texts are null and the price title reads "0.0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone still passes the 0x3 test in executeBindings, so
            // every view is rewritten.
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
        // Only id 2 is accepted, and it is the same id setBean announces. Other ids return false
        // so the caller knows nothing was set. A value of the wrong type throws ClassCastException
        // at the cast.
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FeeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FeeBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // ORs in 0x1, so a pending full-refresh bit survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that id 2 changed before asking for the rebind.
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
        // Reading and zeroing the mask under one lock means a setBean that arrives during the pass
        // sets a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FeeBean bean = mBean;

        java.lang.String beanUnitPriceValue1 = null;
        java.lang.String beanGetFee_sort_name = null;
        java.lang.String beanGetFee_sort_unit = null;
        java.lang.String beanGetFee_type_name = null;
        double beanUnitPrice = 0.0;
        java.lang.String beanUnitPriceJavaLangStringValue = null;

        // Mask 0x3 covers both bits, so a new bean and a full refresh take the same path.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves every string null and the price 0.0.
            if (bean != null) {
                // read bean.unit_price
                beanUnitPrice = bean.getUnit_price();
                // read bean.fee_sort_name
                beanGetFee_sort_name = bean.getFee_sort_name();
                // read bean.fee_sort_unit
                beanGetFee_sort_unit = bean.getFee_sort_unit();
                // read bean.fee_type_name
                beanGetFee_type_name = bean.getFee_type_name();
            }


            // read ("") + (bean.unit_price)
            beanUnitPriceValue1 = ("") + (beanUnitPrice);
            // Concatenation formats the double with Double.toString: 12.5 gives "12.5" and 30
            // gives "30.0".
            beanUnitPriceJavaLangStringValue = beanUnitPriceValue1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The price string becomes the custom view's title and the fee-sort unit its value.
            // The fee-type name goes to tvFeeName and the fee-sort name to tvFeeType.
            this.mboundView3.setMcv03_title(beanUnitPriceJavaLangStringValue);
            this.mboundView3.setMcv03_value(beanGetFee_sort_unit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeName, beanGetFee_type_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeType, beanGetFee_sort_name);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
