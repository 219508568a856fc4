/*
 * Binds the surrender-contract screen to two inputs. A bean supplies the room name and the
 * customer and bank fields. A view model supplies the contract cycle text and one visibility value
 * for two rows, and it receives clicks on the assets row. Each setter stores its value, raises one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and rewrites only the views whose bit was set. All views are found once in the
 * constructor through a 28-slot array, whose indexes must agree with sViewsWithIds and with the
 * casts passed to super.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvabex.xiaoshuidi.R;

/**
 * Also serves as the click target: the shared OnClickListener wrapper calls back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class ActivitySurrenderContract2BindingImpl extends ActivitySurrenderContract2Binding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array. Slots 11
     * to 27 are filled this way, and slots 0 to 10 do not appear in this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Filled once in the static initializer, so every instance shares the same map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flSurrenderPreviewBill, 11);
        sViewsWithIds.put(R.id.mcvSurrenderReason, 12);
        sViewsWithIds.put(R.id.mRecyclerViewReceive, 13);
        sViewsWithIds.put(R.id.mcvReceivableTotal, 14);
        sViewsWithIds.put(R.id.tvAddReceive, 15);
        sViewsWithIds.put(R.id.mRecyclerViewRefund, 16);
        sViewsWithIds.put(R.id.mcvRefundableTotal, 17);
        sViewsWithIds.put(R.id.tvAddRefund, 18);
        sViewsWithIds.put(R.id.tvTotal, 19);
        sViewsWithIds.put(R.id.tvTip, 20);
        sViewsWithIds.put(R.id.mRecyclerViewSettlement, 21);
        sViewsWithIds.put(R.id.mcvSurrenderRemarkTitle, 22);
        sViewsWithIds.put(R.id.tvCalculationView, 23);
        sViewsWithIds.put(R.id.flChangePreviewBillAdd, 24);
        sViewsWithIds.put(R.id.mReceiveRecyclerView, 25);
        sViewsWithIds.put(R.id.recyclerViewAddBill, 26);
        sViewsWithIds.put(R.id.flAdded, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView4 are bound views with no public field: slot 1 shows the room name,
     * slot 2 the contract cycle, and slots 3 and 4 the customer name and phone.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView2;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView3;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback16;

    /**
     * The slot count 28 must exceed the highest index used, 27, both in sViewsWithIds and in the
     * casts below.
     */
    public ActivitySurrenderContract2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on its slot index, so moving a view in the map or changing its type in the
     * layout throws ClassCastException here.
     */
    private ActivitySurrenderContract2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.EditText) bindings[26]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[27]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[14]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[17]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[25]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[22]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view that has a binding expression has its lookup tag cleared once mapBindings has
        // found it.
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
        this.mcvBankArea.setTag(null);
        this.mcvBankCardNo.setTag(null);
        this.mcvBankName.setTag(null);
        this.mcvPaymentMode.setTag(null);
        this.mcvSurrenderNumber.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback16 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        // The listener is created before invalidateAll, so the first executeBindings, which sees
        // flag 0x4, attaches a non-null listener.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it. Both masks 0x5 and 0x6 include 0x4, so the next pass
     * rewrites every bean view and every view-model view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until the next executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by numeric id: 1 goes to setBean and 4 goes to setViewModel. A value of the wrong
     * type throws ClassCastException at the cast, and any other id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Super received 0 observable local fields, so data changes arrive only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the pass works on the copy. A
        // setter that runs during the pass raises bits for the next pass, and those bits are kept.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanRoomDisplay_name = null;
        int viewModelIsVisiblePaymentModeVISIBLEGONE = 0;
        // Bean and view model are read into locals once, so the whole pass uses one pair of
        // values.
        com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean Bean = mBean;
        java.lang.String beanContractBankArea = null;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel viewModel = mViewModel;
        java.lang.String beanContractBank = null;
        java.lang.String beanContractCustomer_name = null;
        java.lang.String beanContractCredit_card = null;
        com.dalvabex.xiaoshuidi.bean.RoomInfoBean.RoomBean beanRoom = null;
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean beanContract = null;
        java.lang.String beanContractCustomer_phone = null;
        java.lang.String viewModelContractCycle = null;

        // 0x5 means the bean bit (0x1) or a full refresh (0x4). Example: after setViewModel alone
        // the flags are 0x2, 0x2 & 0x5 is 0, and bean fields are neither read nor written.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean, room or contract leaves the matching strings null, and those nulls
                // are still passed to the views below.
                if (Bean != null) {
                    // read bean.room
                    beanRoom = Bean.getRoom();
                    // read bean.contract
                    beanContract = Bean.getContract();
                }


                if (beanRoom != null) {
                    // read bean.room.display_name
                    beanRoomDisplay_name = beanRoom.getDisplay_name();
                }
                if (beanContract != null) {
                    // read bean.contract.bank_area
                    beanContractBankArea = beanContract.getBank_area();
                    // read bean.contract.bank
                    beanContractBank = beanContract.getBank();
                    // read bean.contract.customer_name
                    beanContractCustomer_name = beanContract.getCustomer_name();
                    // read bean.contract.credit_card
                    beanContractCredit_card = beanContract.getCredit_card();
                    // read bean.contract.customer_phone
                    beanContractCustomer_phone = beanContract.getCustomer_phone();
                }
        }
        // 0x6 means the view-model bit (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the cycle stays null and the visibility stays 0, the
                // value of View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.contractCycle()
                    viewModelContractCycle = viewModel.contractCycle();
                    // read viewModel.isVisiblePaymentMode()
                    viewModelIsVisiblePaymentModeVISIBLEGONE = viewModel.isVisiblePaymentMode();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanRoomDisplay_name);
            this.mboundView3.setMcv_value(beanContractCustomer_name);
            this.mboundView4.setMcv_value(beanContractCustomer_phone);
            this.mcvBankArea.setMcv_value(beanContractBankArea);
            this.mcvBankCardNo.setMcv_value(beanContractCredit_card);
            this.mcvBankName.setMcv_value(beanContractBank);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setMcv_value(viewModelContractCycle);
            // The payment-mode row and the surrender-number row share the single visibility value
            // from isVisiblePaymentMode.
            this.mcvPaymentMode.setVisibility(viewModelIsVisiblePaymentModeVISIBLEGONE);
            this.mcvSurrenderNumber.setVisibility(viewModelIsVisiblePaymentModeVISIBLEGONE);
        }
        // Only invalidateAll sets 0x4, so the listener is attached after construction and after
        // each invalidateAll, not on every bean or view-model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mcvAssets.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because the only listener here was built with id 1. A click made
        // while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Every click on the assets row passes true.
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
