/*
 * Fills a contract segment row. Seven tagged views are found once, and a segments bean and a
 * segment view model drive their text. Setters record their variable, set one dirty bit and
 * request a rebind. executeBindings snapshots and clears the bits, computes values only for the
 * changed sources and writes only the views that depend on them. The bean supplies the pay method
 * name and two rent amounts as strings. The view model supplies the title, the cycle text and a
 * discount detail typed as CharSequence, so styled text can reach its view.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterContractSegmentInfoBindingImpl extends AdapterContractSegmentInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView discountDetailView;

    public AdapterContractSegmentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root layout, 1 index, 2 date, 3 rent, 4 receivable cycle, 5 receivable
        // rent and 6 discount detail, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterContractSegmentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The discount detail view has no field in the base class, so only executeBindings reaches
        // it.
        this.discountDetailView = (android.widget.TextView) bindings[6];
        this.discountDetailView.setTag(null);
        this.mctvIndex.setTag(null);
        this.tvDate.setTag(null);
        this.vtvReceivableCycle.setTag(null);
        this.vtvReceivableRent.setTag(null);
        this.vtvRent.setTag(null);
        // setRootTag links the root view to this binding, so a later bind call on the same view
        // finds it.
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, including the field's all-ones start value, with 0x4,
                // which lies in both masks 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed; only executeBindings sets the flags
            // back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: bean, 4: viewModel
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.SegmentsBean) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel) variable);
        }
        else {
            // Unknown ids report false and the value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.SegmentsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the bean case in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 4 matches the view model case in setVariable.
        notifyPropertyChanged(4);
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
            // The snapshot is taken and cleared under the lock, so setter calls during the view
            // writes set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.SegmentsBean bean = mBean;
        java.lang.String viewModelShowTitle = null;
        double beanMonthRental = 0.0;
        java.lang.CharSequence viewModelShowDiscountDetail = null;
        java.lang.String viewModelShowCycle = null;
        java.lang.String beanPayMethodFName = null;
        double beanActualMonthRental = 0.0;

        com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel viewModel = mViewModel;
        java.lang.String beanMonthRentalJavaLangString = null;
        java.lang.String beanActualMonthRentalJavaLangString = null;

        // The rents are doubles turned into text by string concatenation, which follows
        // Double.toString. 3000 becomes "3000.0", a null bean gives "0.0" in both rent views, and
        // values of ten million and up come out in E notation, so 12000000 shows as "1.2E7".
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves both rents at 0.0 and the pay method name null.
                if (bean != null) {
                    // read bean.month_rental
                    beanMonthRental = bean.getMonth_rental();
                    // read bean.pay_method_f_name
                    beanPayMethodFName = bean.getPay_method_f_name();
                    // read bean.actual_month_rental
                    beanActualMonthRental = bean.getActual_month_rental();
                }


                // read ("") + (bean.month_rental)
                beanMonthRentalJavaLangString = ("") + (beanMonthRental);


                // read ("") + (bean.actual_month_rental)
                beanActualMonthRentalJavaLangString = ("") + (beanActualMonthRental);
        }
        // 0x6 is the view model bit or the invalidate-all bit. After setViewModel alone the flags
        // are 0x2, which enters here, while 0x2 & 0x5 = 0 leaves the three rent views untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves all three texts null, so the title, cycle and discount
                // views are set to null.
                if (viewModel != null) {
                    // read viewModel.showDiscountDetail()
                    viewModelShowDiscountDetail = viewModel.showDiscountDetail();
                    // read viewModel.showCycle()
                    viewModelShowCycle = viewModel.showCycle();
                    // read viewModel.showTitle()
                    viewModelShowTitle = viewModel.showTitle();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text matches the current
            // content, so an unchanged rebind does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountDetailView, viewModelShowDiscountDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mctvIndex, viewModelShowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelShowCycle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This branch writes only the bean-derived values, into the three vertical text views
            // through their setMcv_value.
            this.vtvReceivableCycle.setMcv_value(beanPayMethodFName);
            this.vtvReceivableRent.setMcv_value(beanActualMonthRentalJavaLangString);
            this.vtvRent.setMcv_value(beanMonthRentalJavaLangString);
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
