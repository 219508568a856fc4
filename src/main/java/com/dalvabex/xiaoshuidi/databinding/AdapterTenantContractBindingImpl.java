/*
 * Fills a tenant-contract card from two bound variables. Each variable has its own dirty bit, and
 * a third bit means invalidate all. The setters and invalidateAll only record which bits changed
 * and request a rebind. executeBindings later takes and clears the bits under the object lock and
 * rewrites just the views whose inputs changed. No observable fields are tracked, so edits made
 * inside the bean or the view model reach the views only when a setter or invalidateAll is called
 * again.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds an ApprovalBean and an ApprovalViewModel onto one card. The bean supplies the name and
 * surrender-date texts. The view model supplies the status badge and the period text.
 */
public class AdapterTenantContractBindingImpl extends AdapterTenantContractBinding {

    /**
     * Both tables are null: the layout includes no other bound layouts and has no extra views
     * looked up by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public AdapterTenantContractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array, with the root card at index
        // 0 and the four bound views at 1 to 4, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterTenantContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mctvStatus.setTag(null);
        this.tvContractPeriod.setTag(null);
        this.tvName.setTag(null);
        this.tvSurrenderDate.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer and replaces it with the invalidate-all bit,
        // so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a lone 0x4 is enough because both masks tested in
                // executeBindings, 0x5 and 0x6, contain it.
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
        // Id 1 goes to the bean and id 4 to the view model. Any other id changes nothing and
        // returns false. A value of the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ApprovalBean) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ApprovalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ApprovalBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // A bean-only change gives flags 0x1. Since 0x1 & 0x5 is nonzero but 0x1 & 0x6 is
            // zero, the next pass rewrites the bean texts and leaves the status badge and period
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ApprovalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        // Copying and zeroing the flags under the lock means a setter called while views are being
        // written marks bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.ApprovalBean Bean = mBean;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ApprovalViewModel ViewModel = mViewModel;
        java.lang.String beanLocation = null;
        java.lang.String beanEvictionTime = null;
        java.lang.String viewModelShowPeriod = null;
        int viewModelVisibleStatus = 0;
        java.lang.String viewModelStatusText = null;
        int viewModelStatusColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean the name and surrender-date texts are set to null, which empties them.
                if (Bean != null) {
                    // read bean.location
                    beanLocation = Bean.getLocation();
                    // read bean.eviction_time
                    beanEvictionTime = Bean.getEviction_time();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the defaults: null text, visibility 0 (View.VISIBLE)
                // and color 0 (fully transparent). The badge therefore stays shown, but with empty
                // text and a transparent color.
                if (ViewModel != null) {
                    // read viewModel.showPeriod
                    viewModelShowPeriod = ViewModel.showPeriod();
                    // read viewModel.visibleStatus
                    viewModelVisibleStatus = ViewModel.visibleStatus();
                    // read viewModel.statusText
                    viewModelStatusText = ViewModel.statusText();
                    // read viewModel.statusColor
                    viewModelStatusColor = ViewModel.statusColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mctvStatus, viewModelStatusText);
            // The same color value feeds both the text color and the badge stroke, so the two
            // always match.
            this.mctvStatus.setTextColor(viewModelStatusColor);
            this.mctvStatus.setVisibility(viewModelVisibleStatus);

            this.mctvStatus.setMtv_stroke_color(viewModelStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractPeriod, viewModelShowPeriod);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurrenderDate, beanEvictionTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
