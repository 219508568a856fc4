/*
 * Binds one unpaid bill item and a view model to the five text views of the adapter_bill layout.
 * The setters store a variable, set its dirty bit and request a rebind; executeBindings later
 * reads and clears the bits under the object lock and refreshes only the views whose inputs
 * changed. The bill item supplies the address, amount, name, collection time and status texts,
 * while the view model supplies only the status text color. invalidateAll sets a separate bit that
 * both refresh masks include, so a full refresh updates everything.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AdapterBillBindingImpl extends AdapterBillBinding {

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

    public AdapterBillBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views: the root at index 0 plus the five text views; no included layouts or
        // id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterBillBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indexes follow layout positions, not parameter order: tvBillName is 1,
        // tvCollectionTime 2, tvAddress 3, tvAmount 4, tvStatus 5, so reordering these arguments
        // would link the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Resets the tags of the bound views, then attaches this binding to the root and forces an
        // initial full bind.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAmount.setTag(null);
        this.tvBillName.setTag(null);
        this.tvCollectionTime.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the 0x4 bit alone selects both refresh blocks in
                // executeBindings, since masks 0x5 and 0x6 each contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings, the only method here that clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 5 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false and leaves both variables untouched, and a value of the wrong type fails
        // at the cast.
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.BillBean.OrdersBean.UnpaidBean) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.BillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.BillBean.OrdersBean.UnpaidBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps bits from earlier calls, so a bean change and a view model change made
            // before one rebind are both applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.BillViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Snapshot and clear under the lock so a setter running during the refresh sets its
            // bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double beanRentUtilities = 0.0;
        com.dalvabex.xiaoshuidi.bean.BillBean.OrdersBean.UnpaidBean bean = mBean;
        int viewModelStatusColor = 0;
        com.dalvabex.xiaoshuidi.bean.viewmodel.BillViewModel viewModel = mViewModel;
        java.lang.String beanRentOrderTypeName = null;
        java.lang.String beanLocation = null;
        java.lang.String beanOughtPayTime = null;
        java.lang.String beanShowStatusName = null;
        java.lang.String stringBeanRentUtilities = null;
        java.lang.String stringBeanOughtPayTime = null;

        // Runs on a new bean or a full refresh. With rent_utilities 1200.5 the amount text is the
        // currency prefix followed by 1200.5; a null bean leaves the amount at 0.0, so the prefix
        // is followed by 0.0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.rent_order_type_name
                    beanRentOrderTypeName = bean.getRent_order_type_name();
                    // read bean.rent_utilities
                    beanRentUtilities = bean.getRent_utilities();
                    // read bean.show_status_name
                    beanShowStatusName = bean.getShow_status_name();
                    // read bean.location
                    beanLocation = bean.getLocation();
                    // read bean.ought_pay_time
                    beanOughtPayTime = bean.getOught_pay_time();
                }


                // read @{"¥ " +bean.rent_utilities}
                stringBeanRentUtilities = "¥ " +beanRentUtilities;


                // read @{"应收款时间："+bean.ought_pay_time}
                stringBeanOughtPayTime = "应收款时间："+beanOughtPayTime;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the color at 0, which is still passed to setTextColor
                // below.
                if (viewModel != null) {
                    // read viewModel.statusColor()
                    viewModelStatusColor = viewModel.statusColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, beanLocation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, stringBeanRentUtilities);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillName, beanRentOrderTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectionTime, stringBeanOughtPayTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, beanShowStatusName);
        }
        // Applied only when the view model or full-refresh bit is set, so a change of bean alone
        // keeps the current status color.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvStatus.setTextColor(viewModelStatusColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
