/*
 * Binds one roommate row of a contract screen. The constructor finds the row's views in the
 * inflated layout once, and two variables feed them: a roommate bean and a roommate view model.
 * Each setter stores its variable, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then reads and clears those bits under the instance lock and writes only the
 * views whose source changed. The bean supplies the phone and the name; the view model supplies
 * the status text and color, the owner tag visibility and whether the phone's end icon shows.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterContractRoommateInfoBindingImpl extends AdapterContractRoommateInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 phoneView;

    public AdapterContractRoommateInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 5 slots, one per tagged view, which the
        // private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterContractRoommateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4 and 1 become the base class's public fields mctvOwner, mctvStatus and tvName.
        // The 0 is the number of observed local fields; there are none, so onFieldChange never has
        // work.
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Slots 0 and 3 have no field in the base class, so only this class holds the root layout
        // and the phone view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.phoneView = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3];
        this.phoneView.setTag(null);
        this.mctvOwner.setTag(null);
        this.mctvStatus.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Without this call the views stay blank until a setter runs. It sets bit 0x4, which lies
        // in both masks that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces whatever bits were pending, including the
                // field's all-ones start value. 0x4 alone still matches masks 0x5 and 0x6, so
                // every bound view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, since only executeBindings resets
            // the flags to zero.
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
            setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.RoommateBean) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ContractRoommateViewModel) variable);
        }
        else {
            // Unknown ids report false so the caller can tell this layout has no such variable;
            // the value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.RoommateBean Bean) {
        // A null bean is accepted; the next pass then sets the phone and the name to null.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same property id that setVariable maps to the bean. Listeners of this binding
        // hear of the change before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ContractRoommateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during the
            // writes below sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.RoommateBean bean = mBean;
        java.lang.String viewModelStatusColor = null;
        java.lang.String viewModelShowStatus = null;
        java.lang.String beanRoommatePhone = null;
        java.lang.String beanRoommateName = null;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ContractRoommateViewModel viewModel = mViewModel;
        int viewModelIsVisibleOwnerTag = 0;
        boolean viewModelAbsPhoneBoolean = false;

        // 0x5 is the bean bit or the invalidate-all bit. For example, after setBean alone the
        // flags are 0x1: 0x1 & 0x5 enters here, while 0x1 & 0x6 = 0 skips the view model work.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.roommate_phone
                    beanRoommatePhone = bean.getRoommate_phone();
                    // read bean.roommate_name
                    beanRoommateName = bean.getRoommate_name();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the locals keep their defaults: null status text and
                // color, visibility 0 (View.VISIBLE) and isOwner false.
                if (viewModel != null) {
                    // read viewModel.showStatus()
                    viewModelShowStatus = viewModel.showStatus();
                    // read viewModel.isOwner()
                    viewModelAbsPhoneBoolean = viewModel.isOwner();
                    // read viewModel.statusColor()
                    viewModelStatusColor = viewModel.statusColor();
                    // read viewModel.isVisibleOwnerTag()
                    viewModelIsVisibleOwnerTag = viewModel.isVisibleOwnerTag();
                }


                // read !viewModel.isOwner()
                viewModelAbsPhoneBoolean = !viewModelAbsPhoneBoolean;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The end icon shows for non-owners. isOwner true becomes false here, and a null view
            // model becomes true after the negation.
            this.phoneView.setMcv_end_icon_visible(viewModelAbsPhoneBoolean);
            // The int from isVisibleOwnerTag goes straight to setVisibility, so it has to be one
            // of View's visibility constants.
            this.mctvOwner.setVisibility(viewModelIsVisibleOwnerTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mctvStatus, viewModelShowStatus);
            this.mctvStatus.setMtv_solid_color(viewModelStatusColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The phone number is passed in as the custom view's title.
            this.phoneView.setMcv_title(beanRoommatePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanRoommateName);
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
