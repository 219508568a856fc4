/*
 * Binds one contract fee item to the five text views of the adapter_fee_info layout, formatting
 * its count, its unit price with unit, and a computed total. setBean stores the item, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock and, when either is set, reads the fee fields and rewrites all
 * five texts together.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AdapterFeeInfoBindingImpl extends AdapterFeeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public AdapterFeeInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views: the root ConstraintLayout at index 0 and the five text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterFeeInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the layout: tvFeeName 1, tvFeeType 2, tvPrice 3, tvNum 4, tvTotal 5, so
        // tvNum and tvPrice come in the opposite order to their parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFeeName.setTag(null);
        this.tvFeeType.setTag(null);
        this.tvNum.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTotal.setTag(null);
        // Attaches this binding to the root and schedules the first full bind, replacing the
        // all-ones initial flags with 0x2.
        setRootTag(root);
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
        // Id 2 matches what setBean notifies; other ids return false, and a value of the wrong
        // type fails at the cast.
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FeeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FeeBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setBean made during the refresh set its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        double beanUnitPrice = 0.0;
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FeeBean bean = mBean;
        java.lang.String beanFeeSortUnit = null;
        int beanFeeNum = 0;
        java.lang.String stringBeanFeeNum = null;
        java.lang.String beanFeeTypeName = null;
        java.lang.String stringBeanTotal = null;
        java.lang.String beanUnitPriceBeanFeeSortUnit = null;
        java.lang.String beanFeeSortName = null;

        // With a null bean the count stays 0 and the price 0.0. Example: fee_num 3 and unit_price
        // 2.5 give a total of 7.5, because the int count is widened to double before multiplying.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.unit_price
                    beanUnitPrice = bean.getUnit_price();
                    // read bean.fee_sort_name
                    beanFeeSortName = bean.getFee_sort_name();
                    // read bean.fee_num
                    beanFeeNum = bean.getFee_num();
                    // read bean.fee_sort_unit
                    beanFeeSortUnit = bean.getFee_sort_unit();
                    // read bean.fee_type_name
                    beanFeeTypeName = bean.getFee_type_name();
                }


                // read @{"（附：数量："+bean.fee_num+"个"}
                stringBeanFeeNum = "（附：数量：" + beanFeeNum + "个";
                // read @{"总计："+(bean.fee_num*bean.unit_price)+"元）"}
                stringBeanTotal = "总计：" + (beanFeeNum * beanUnitPrice) + "元）";
                // read @{bean.unit_price+bean.fee_sort_unit}
                beanUnitPriceBeanFeeSortUnit = beanUnitPrice + beanFeeSortUnit;
        }
        // All five texts are set together whenever the bean bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeName, beanFeeSortName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeType, beanFeeTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, stringBeanFeeNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, beanUnitPriceBeanFeeSortUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, stringBeanTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
