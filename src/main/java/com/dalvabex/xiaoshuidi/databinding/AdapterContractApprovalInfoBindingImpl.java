/*
 * Fills one approval entry from two inputs with separate dirty bits. The record (0x1) drives the
 * progress view, status text, date and operator name. The view model (0x2) drives the status
 * text's icon, visibility and color, plus the remark. executeBindings tests the mask against 0x5
 * and 0x6, so each input rewrites only its own views, while the full-refresh bit 0x4 hits both
 * groups.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterContractApprovalInfoBindingImpl extends AdapterContractApprovalInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterContractApprovalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the progress view and four TextViews; with no id table, the views
        // are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterContractApprovalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is apvStatus, 4 tvDate, 2 tvOperatorName and 5 tvRemark; slot 0 is the root, and
        // slot 3 is the status text held in mboundView3.
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.ApprovalProgressView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.apvStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The status TextView has no field in the parent class, so it is kept here; both inputs
        // write to it.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDate.setTag(null);
        this.tvOperatorName.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x6 tests, so the first pass after this
                // rewrites every view.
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
        // 1: bean, 4: viewModel
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ApprovedRecord) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ContractApprovalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ApprovedRecord Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass skips the view-model group: for a mask of 0x1,
            // 0x1 & 0x6 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ContractApprovalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 likewise triggers only the 0x6 group and leaves the record's texts as they
            // are.
            mDirtyFlags |= 0x2L;
        }
        // Property id 4 is the viewModel id listed in setVariable.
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
            // Copying and clearing the mask together under the lock lets a setter that runs during
            // the writes below queue its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If an input is null, its values keep these defaults: strings stay null, and the status
        // code, icon, color and visibility stay 0.
        int beanStatusCode = 0;
        java.lang.String beanOperator = null;
        java.lang.String beanStatus = null;
        java.lang.String viewModelRemark = null;
        int viewModelStatusDrawable = 0;
        int viewModelStatusColor = 0;
        java.lang.String beanCreatedAt = null;
        int viewModelIsVisible = 0;
        com.dalvabex.xiaoshuidi.bean.ApprovedRecord bean = mBean;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ContractApprovalViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null record leaves all four values at their defaults, so the progress view
                // gets status code 0 and the three texts get null.
                if (bean != null) {
                    // read bean.operator
                    beanOperator = bean.getOperator();
                    // read bean.status
                    beanStatus = bean.getStatus();
                    // read bean.created_at
                    beanCreatedAt = bean.getCreated_at();
                    // read bean.status_code
                    beanStatusCode = bean.getStatus_code();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the visibility stays 0, which is View.VISIBLE, and the
                // icon and color stay 0.
                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                    // read viewModel.statusDrawable()
                    viewModelStatusDrawable = viewModel.statusDrawable();
                    // read viewModel.statusColor()
                    viewModelStatusColor = viewModel.statusColor();
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible();
                }
        }
        // Repeats the 0x5 test so the views are written only after both input groups have been
        // read.
        if ((dirtyFlags & 0x5L) != 0) {

            this.apvStatus.setApv_status(beanStatusCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, beanCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperatorName, beanOperator);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The status text takes its words from the record block above, but its icon,
            // visibility and color from here; the icon goes through a static helper on
            // BaseViewModel.
            com.dalvabex.xiaoshuidi.bean.viewmodel.base.BaseViewModel.setDrawableStart(this.mboundView3, viewModelStatusDrawable);
            // isVisible returns an int that goes straight to setVisibility, so it must hold one of
            // the View visibility constants.
            this.mboundView3.setVisibility(viewModelIsVisible);
            this.mboundView3.setTextColor(viewModelStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, viewModelRemark);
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
