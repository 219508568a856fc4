/*
 * Concrete binding for the change-room settlement layout. The constructor maps 21 view slots from
 * the inflated tree, hands the views with ids to the base class and keeps the root and four
 * expression-bound views privately. A dirty-flag bitmask records whether the bean or the view
 * model changed. executeBindings copies the room name and the customer name and phone from the
 * bean, and the contract cycle from the view model, into those views. On a full invalidate it also
 * attaches three click listeners, and clicks are dispatched by source id to the current view
 * model.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public class ActivityChangeRoomSettlement2BindingImpl extends ActivityChangeRoomSettlement2Binding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 20 are views found by id; slots 0 to 7 are the root and the views with
        // expressions or listeners, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rbIgnoreRecord, 8);
        sViewsWithIds.put(R.id.mctChangeRoomDate, 9);
        sViewsWithIds.put(R.id.mcv_change_room_reason, 10);
        sViewsWithIds.put(R.id.mcvRemark, 11);
        sViewsWithIds.put(R.id.mRecyclerViewReceive, 12);
        sViewsWithIds.put(R.id.mcvReceivableTotal, 13);
        sViewsWithIds.put(R.id.tvAddReceive, 14);
        sViewsWithIds.put(R.id.mRecyclerViewRefund, 15);
        sViewsWithIds.put(R.id.mcvRefundableTotal, 16);
        sViewsWithIds.put(R.id.tvAddRefund, 17);
        sViewsWithIds.put(R.id.tvTotal, 18);
        sViewsWithIds.put(R.id.tvTip, 19);
        sViewsWithIds.put(R.id.mcv_bottom, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView2;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView3;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ActivityChangeRoomSettlement2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: the root, seven bound views and thirteen views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChangeRoomSettlement2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must follow the base constructor's parameters; for example, slot 5 is
        // mcvAssets and slot 7 is mcvNewRoom, both click targets.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[20]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[13]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[16]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // The root and slots 1 to 4 stay private: 1 shows the room name, 2 the contract cycle, 3
        // and 4 the customer name and phone.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4];
        this.mboundView4.setTag(null);
        this.mcvAssets.setTag(null);
        this.mcvChangeRoomType.setTag(null);
        this.mcvNewRoom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 2);
        // A first full bind attaches the listeners and fills in whatever values are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and 0x6 tests in executeBindings, so a full
                // invalidate refreshes every bound value as well as the listeners.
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
            setBean((com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Flag 0x1 feeds only the 0x5 branch, so a new bean refreshes the room and customer
            // text without re-reading the view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 feeds only the 0x6 branch, so the contract cycle is recomputed and the bean
            // text is left as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so in-place changes inside the bean or view model
        // show only after a setter or invalidateAll runs.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets under the lock; a setter racing this pass sets fresh bits and
            // schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean bean = mBean;
        java.lang.String viewModelContractCycle = null;
        java.lang.String beanRoomDisplayName = null;
        java.lang.String beanContractCustomerName = null;
        java.lang.String beanContractCustomerPhone = null;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel viewModel = mViewModel;
        com.dalvabex.xiaoshuidi.bean.RoomInfoBean.RoomBean beanRoom = null;
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean beanContract = null;

        // Each read is null-guarded: a null bean, room or contract leaves the matching value null
        // when it is pushed to its view.
        if ((dirtyFlags & 0x5L) != 0) {


            if (bean != null) {
                // read bean.getRoom()
                beanRoom = bean.getRoom();
                // read bean.getContract()
                beanContract = bean.getContract();
            }


            if (beanRoom != null) {
                // read bean.getRoom().getDisplay_name()
                beanRoomDisplayName = beanRoom.getDisplay_name();
            }
            if (beanContract != null) {
                // read bean.getContract().getCustomer_name()
                beanContractCustomerName = beanContract.getCustomer_name();
                // read bean.getContract().getCustomer_phone()
                beanContractCustomerPhone = beanContract.getCustomer_phone();
            }
        }
        // For example, calling only setViewModel gives flags 0x2; 0x2 & 0x5 is 0, so the bean
        // block is skipped and only contractCycle is read.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.contractCycle()
                    viewModelContractCycle = viewModel.contractCycle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanRoomDisplayName);
            this.mboundView3.setMcv_value(beanContractCustomerName);
            this.mboundView4.setMcv_value(beanContractCustomerPhone);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setMcv_value(viewModelContractCycle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners read mViewModel at click time, so replacing the view model later needs no
            // re-attachment.
            this.mcvAssets.setOnClickListener(mCallback13);
            this.mcvChangeRoomType.setOnClickListener(mCallback14);
            this.mcvNewRoom.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // viewModel
        com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelNotNull = (viewModel != null);
        // A click while no view model is set is ignored.
        if (viewModelNotNull) {


            switch(sourceId) {
                case 1: {
                    viewModel.skipToRoomAssetsActivity(true);
                    break;
                }
                case 2: {
                    // Only this handler passes the clicked view on to the view model.
                    viewModel.showPopupMenuChangeRoomType(callbackArg_0);
                    break;
                }
                case 3: {
                    viewModel.skipToSelectRoomActivity();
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
