/*
 * Binds a tenancy-surrender screen to two variables, a ChangeRoomInfoBean and a
 * ChangeRoomSettlementViewModel. Room name, customer name and customer id number come from the
 * bean, and id type and contract cycle come from the view model; each value goes into one of five
 * MyCustomView03 rows. Each setter stores its variable, raises one bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the object lock and updates
 * only the rows whose source changed. A click on the room-assets row comes back through
 * _internalCallbackOnClick, which forwards it to the view model held at click time.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel;

public class ActivitySurrenderOfTenancyBindingImpl extends ActivitySurrenderOfTenancyBinding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 7 to 22 hold views found
        // by id, and slots 0 to 6 hold the views that expressions write to, giving the 23 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcv_surrender_time, 7);
        sViewsWithIds.put(R.id.mcv_surrender_reason, 8);
        sViewsWithIds.put(R.id.mcv_surrender_remark, 9);
        sViewsWithIds.put(R.id.mcv_payment_mode, 10);
        sViewsWithIds.put(R.id.mcv_surrender_number, 11);
        sViewsWithIds.put(R.id.mcv_bank_name, 12);
        sViewsWithIds.put(R.id.mcv_bank_card_no, 13);
        sViewsWithIds.put(R.id.mcv_bank_area, 14);
        sViewsWithIds.put(R.id.mcv_receivable_total, 15);
        sViewsWithIds.put(R.id.recycler_view_receivable, 16);
        sViewsWithIds.put(R.id.tv_add_receive, 17);
        sViewsWithIds.put(R.id.mcv_refundable_total, 18);
        sViewsWithIds.put(R.id.recycler_view_refundable, 19);
        sViewsWithIds.put(R.id.tv_add_refund, 20);
        sViewsWithIds.put(R.id.tv_total, 21);
        sViewsWithIds.put(R.id.mcv_surrender, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView1;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView2;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView3;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView4;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivitySurrenderOfTenancyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 23-element array, using sViewsWithIds
        // for the id-only slots; the private constructor then takes views out by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySurrenderOfTenancyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[14]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[13]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[15]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[18]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[22]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapping has used it to place the view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5];
        this.mboundView5.setTag(null);
        // mcvRoomAssets, from slot 6, is a bound view too, because executeBindings attaches its
        // click listener.
        this.mcvRoomAssets.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit, so the
        // first pass fills every row and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone passes all three tests in
                // executeBindings: 0x4 & 0x5 = 0x4, 0x4 & 0x6 = 0x4 and 0x4 & 0x4 = 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a setter whose pass has not run yet, means a
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((ChangeRoomInfoBean) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable ChangeRoomInfoBean Bean) {
        // Only the dirty bit is written under the lock; executeBindings reads this field after it
        // has taken the bits.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ChangeRoomSettlementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, because the local field count passed to the superclass
        // is 0, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter running during this pass
        // raises fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeRoomInfoBean bean = mBean;
        java.lang.String beanRoomDisplayName = null;
        java.lang.String beanContractCustomerName = null;
        RoomInfoBean.RoomBean beanRoom = null;
        java.lang.String beanContractCustomerIdNumber = null;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel viewModel = mViewModel;
        ContractInfoBean.ContractBean beanContract = null;
        java.lang.String viewModelIdTypeName = null;
        java.lang.String viewModelContractCycle = null;

        // 0x5 covers a bean change or a full refresh. If the bean is null, or its room or contract
        // is null, the matching locals stay null and those rows are set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.room
                    beanRoom = bean.getRoom();
                    // read bean.contract
                    beanContract = bean.getContract();
                }


                if (beanRoom != null) {
                    // read bean.room.displayName
                    beanRoomDisplayName = beanRoom.getDisplay_name();
                }
                if (beanContract != null) {
                    // read bean.contract.customerName
                    beanContractCustomerName = beanContract.getCustomer_name();
                    // read bean.contract.customerIdNumber
                    beanContractCustomerIdNumber = beanContract.getCustomer_id_number();
                }
        }
        // 0x6 covers a view model change or a full refresh. For example, after only setViewModel
        // the flags are 0x2, so 0x2 & 0x5 = 0 leaves the bean rows alone while 0x2 & 0x6 = 0x2
        // updates rows 3 and 5.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.contractCycle
                    viewModelContractCycle = viewModel.contractCycle();
                    // read viewModel.idTypeName
                    viewModelIdTypeName = viewModel.idTypeName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setMcv03_value(beanRoomDisplayName);
            this.mboundView2.setMcv03_value(beanContractCustomerName);
            this.mboundView4.setMcv03_value(beanContractCustomerIdNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setMcv03_value(viewModelIdTypeName);
            this.mboundView5.setMcv03_value(viewModelContractCycle);
        }
        // Only a full refresh attaches the listener; setting the bean or view model does not touch
        // it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mcvRoomAssets.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.skipToRoomAssetsActivity(true);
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
