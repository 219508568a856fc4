/*
 * Concrete binding for the bill detail layout. It maps views from the inflated tree into the
 * fields and keeps a dirty-flag bitmask of which inputs changed. In executeBindings it pushes the
 * view model's prompt and receipt enabled flags onto the two buttons. Clicks go through generated
 * listeners tagged 1 and 2 and are routed by _internalCallbackOnClick to whatever view model is
 * current. Setting the view model marks it dirty and asks for a rebind, while the bean is only
 * stored.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public class ActivityBillDetail2BindingImpl extends ActivityBillDetail2Binding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 2, not listed here, are the
        // root and the two buttons, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_bill_detail, 3);
        sViewsWithIds.put(R.id.fragment_bill_fee, 4);
        sViewsWithIds.put(R.id.tv_bill_remark, 5);
        sViewsWithIds.put(R.id.mll_bottom, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityBillDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root, the two bound buttons and four views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBillDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the mapped views are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.tvPrompt.setTag(null);
        this.tvReceipt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 2);
        // Forces a first full bind so the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still passes the 0x6 test in executeBindings, so a full
                // invalidate refreshes both the enabled states and the listeners.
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
        // Ids 1 and 4 are the generated variable ids for bean and viewModel; any other id returns
        // false to signal the variable was not handled.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.BillDataBean2) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.BillDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.BillDataBean2 Bean) {
        // Stores the bean without a dirty flag, notification or rebind; executeBindings never
        // reads it.
        this.mBean = Bean;
    }

    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.BillDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set before notifying and scheduling so that the pending rebind sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of false leave both buttons disabled while no view model is set.
        java.lang.Boolean viewModelIsEnablePrompt = false;
        java.lang.Boolean viewModelIsEnableReceipt = false;
        com.dalvabex.xiaoshuidi.bean.viewmodel.BillDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEnablePrompt()
                    viewModelIsEnablePrompt = viewModel.isEnablePrompt();
                    // read viewModel.isEnableReceipt()
                    viewModelIsEnableReceipt = viewModel.isEnableReceipt();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, a view model with prompt enabled and receipt disabled leaves only
            // tvPrompt clickable.
            this.tvPrompt.setEnabled(viewModelIsEnablePrompt);
            this.tvReceipt.setEnabled(viewModelIsEnableReceipt);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full invalidate; they read mViewModel at click
            // time, so a later view model change needs no re-attachment.
            this.tvPrompt.setOnClickListener(mCallback7);
            this.tvReceipt.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // viewModel
        com.dalvabex.xiaoshuidi.bean.viewmodel.BillDetailViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelNotNull = (viewModel != null);
        // A click while no view model is set does nothing.
        if (viewModelNotNull) {


            // Id 1 comes from the prompt button's listener and id 2 from the receipt button's.
            switch(sourceId) {
                case 1: {
                    viewModel.showDialogPrompt();
                    break;
                }
                case 2: {
                    viewModel.skipToConfirmCollectRentActivity();
                    break;
                }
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
