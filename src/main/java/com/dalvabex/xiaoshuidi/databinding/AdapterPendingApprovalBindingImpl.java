/*
 * Binds one pending-approval card: an ApprovalBean supplies the customer name and location, and an
 * ApprovalViewModel supplies status text, colour, visibility and period. The setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and pushes only the affected values into the views. The two action buttons share click
 * listeners that route through _internalCallbackOnClick to the view model's approval method. The
 * constructor has to run invalidateAll so the first binding pass sets every view and attaches the
 * listeners.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AdapterPendingApprovalBindingImpl extends AdapterPendingApprovalBinding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds the bound views by the tags the layout carries
     * rather than by resource id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    /**
     * Created once in the constructor and reused on every bind, so the listeners are attached only
     * on a full invalidation, never on each bean or view-model change.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public AdapterPendingApprovalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: index 0 is the root CardView, and indices 1 to 6 are the six
        // views passed to the superclass constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterPendingApprovalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // The tags used for mapping are cleared once the views are captured, so they are not
        // mistaken for other tags later.
        this.mboundView0.setTag(null);
        this.mctvAgree.setTag(null);
        this.mctvReject.setTag(null);
        this.mctvStatus.setTag(null);
        this.tvAddress.setTag(null);
        this.tvPeriod.setTag(null);
        this.tvUserName.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback18 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 2);
        // This must come after the listeners exist, because the pass it schedules sets them onto
        // the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the field's initial all-ones value with
                // bit 0x4. Bit 0x4 falls inside every mask in executeBindings (0x5, 0x6 and 0x4),
                // so a full pass is forced.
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
        // Variable id 2 means bean and 5 means viewModel. Any other id returns false, which tells
        // the caller this layout has no such variable.
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ApprovalBean) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ApprovalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ApprovalBean Bean) {
        // ORs in bit 0x1 rather than assigning, so a pending view-model change (0x2) or full
        // invalidation (0x4) is kept until the next pass.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ApprovalViewModel ViewModel) {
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
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // marks a new bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanGetCustomerName = null;
        com.dalvabex.xiaoshuidi.bean.ApprovalBean Bean = mBean;
        int viewModelVisibleStatus = 0;
        int viewModelStatusColor = 0;
        java.lang.String viewModelShowPeriod = null;
        int viewModelVisibleButton = 0;
        java.lang.String userNameText = null;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ApprovalViewModel ViewModel = mViewModel;
        java.lang.String BeanGetLocation = null;
        java.lang.String viewModelStatusText = null;

        // Mask 0x5 matches a bean change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (Bean != null) {
                    // read bean.customer_name
                    beanGetCustomerName = Bean.getCustomer_name();
                    // read bean.getLocation()
                    BeanGetLocation = Bean.getLocation();
                }


                // If Bean is null, Java string concatenation gives the fixed label followed by the
                // text "null", while the address gets a null text.
                userNameText = ("签约人：") + (beanGetCustomerName);
        }
        // Mask 0x6 matches a view-model change (0x2) or a full invalidation (0x4). A null view
        // model leaves every value at 0 or null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.visibleButton()
                    viewModelVisibleButton = ViewModel.visibleButton();
                    // read viewModel.statusColor()
                    viewModelStatusColor = ViewModel.statusColor();
                    // read viewModel.statusText()
                    viewModelStatusText = ViewModel.statusText();
                    // read viewModel.visibleStatus()
                    viewModelVisibleStatus = ViewModel.visibleStatus();
                    // read viewModel.showPeriod()
                    viewModelShowPeriod = ViewModel.showPeriod();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both buttons share one visibility value, so they are always shown or hidden
            // together.
            this.mctvAgree.setVisibility(viewModelVisibleButton);
            this.mctvReject.setVisibility(viewModelVisibleButton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mctvStatus, viewModelStatusText);
            // The same colour value drives both the status text and its stroke.
            this.mctvStatus.setTextColor(viewModelStatusColor);
            this.mctvStatus.setVisibility(viewModelVisibleStatus);
            this.mctvStatus.setMtv_stroke_color(viewModelStatusColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, viewModelShowPeriod);
        }
        // Only a full invalidation sets bit 0x4, so the listeners are attached once rather than
        // after each setter.
        if ((dirtyFlags & 0x4L) != 0) {

            // Agree gets the sourceId 2 listener and Reject gets sourceId 1.
            this.mctvAgree.setOnClickListener(mCallback19);
            this.mctvReject.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, BeanGetLocation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userNameText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dalvabex.xiaoshuidi.bean.viewmodel.ApprovalViewModel ViewModel = mViewModel;
        // mViewModel is read once into a local, so the null check and the call below use the same
        // reference.
        boolean ViewModelJavaLangObjectNull = false;
        // viewModel != null
        ViewModelJavaLangObjectNull = (ViewModel) != (null);



        // Both sourceIds call the same approval method with the clicked view. The view is the only
        // thing that tells Agree from Reject. With a null view model the click does nothing.
        switch(sourceId) {
            case 1: {

                if (ViewModelJavaLangObjectNull) {
                    ViewModel.approval(callbackArg_0);
                }
                break;
            }
            case 2: {

                if (ViewModelJavaLangObjectNull) {
                    ViewModel.approval(callbackArg_0);
                }
                break;
            }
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
