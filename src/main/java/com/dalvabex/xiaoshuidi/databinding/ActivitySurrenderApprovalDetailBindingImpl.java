/*
 * Concrete binding that copies fields of a BillDataBean2, plus the results of two
 * SurrenderApprovalViewModel calls, into the surrender approval detail views, and forwards clicks
 * on mcvAssets to the view model. The constructor resolves 30 views into a bindings array, hands
 * them to the parent, clears their tags and calls invalidateAll. Setters and invalidateAll put
 * bits into mDirtyFlags and request a rebind. executeBindings then takes the flags, resets them to
 * zero under the lock, and refreshes only the view groups whose bits were set. Every access to
 * mDirtyFlags happens inside synchronized(this), so a setter on one thread and a bind pass on
 * another see one consistent mask.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvabex.xiaoshuidi.R;

/**
 * Implements the callback listener interface so mCallback1 can route clicks back into
 * _internalCallbackOnClick along with its source id.
 */
public class ActivitySurrenderApprovalDetailBindingImpl extends ActivitySurrenderApprovalDetailBinding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts, so mapBindings has nothing nested to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for views found by id, which are slots 17
     * to 29; slots 0 to 16 are located through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRecyclerViewReceive, 17);
        sViewsWithIds.put(R.id.mcvReceivableTotal, 18);
        sViewsWithIds.put(R.id.tvAddReceive, 19);
        sViewsWithIds.put(R.id.mRecyclerViewRefund, 20);
        sViewsWithIds.put(R.id.mcvRefundableTotal, 21);
        sViewsWithIds.put(R.id.tvAddRefund, 22);
        sViewsWithIds.put(R.id.tvTotal, 23);
        sViewsWithIds.put(R.id.tvTip, 24);
        sViewsWithIds.put(R.id.mRecyclerViewAttachment, 25);
        sViewsWithIds.put(R.id.mcvSurrenderRemarkTitle, 26);
        sViewsWithIds.put(R.id.fragmentApprovalRecord, 27);
        sViewsWithIds.put(R.id.mcvBottomLeft, 28);
        sViewsWithIds.put(R.id.mcvBottomRight, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views, and mboundView0 above, are updated by the bindings but have no field in the
     * parent class, so they are reachable only through this class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView2;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView3;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Entry point when the layout is inflated or bound: mapBindings walks root and fills a 30-slot
     * array, indices 0 to 29, which the private constructor then unpacks.
     */
    public ActivitySurrenderApprovalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySurrenderApprovalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: neither variable is observed per field, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.EditText) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[28]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[29]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[18]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[21]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[14]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[26]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // Clearing the tag removes the binding marker mapBindings used to find this view, leaving
        // the root as the only view tagged with the binding.
        this.mEtRemark.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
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
        this.mcvRemarkTitle.setTag(null);
        this.mcvSurrenderNumber.setTag(null);
        this.mcvSurrenderReason.setTag(null);
        this.mcvSurrenderTime.setTag(null);
        this.tvSurrenderRemark.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns this instance
        // instead of building another.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass fills every view even if neither setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the one bit that passes all three masks in executeBindings (0x4 & 0x5,
                // 0x4 & 0x6 and 0x4 & 0x4 are each 4), so this single value refreshes bean views,
                // view-model views and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or invalidateAll means executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 stores the bean and id 4 the view model. Any other id stores nothing and returns
        // false, so a caller can tell that this layout declares no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.BillDataBean2) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderApprovalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.BillDataBean2 Bean) {
        // The field is written before the flag is set under the lock, so a bind pass that sees bit
        // 0x1 also reads the new bean.
        this.mBean = Bean;
        synchronized(this) {
            // Example: with only this bit set, 0x1 & 0x5 is nonzero and the bean views refresh,
            // while 0x1 & 0x6 and 0x1 & 0x4 are zero, so remark visibility and the listener are
            // left alone.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that the bean changed; requestRebind then
        // schedules the view update rather than running it immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderApprovalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 mask, so a new view model reruns showRemark and
            // isVisibleSurrender without rereading the bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable object is registered, so no field change can require
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock, so a setter that runs during this pass
        // sets fresh bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0, so a missing bean or view model pushes these defaults
        // into the views instead of leaving earlier text in place.
        java.lang.String beanBankName = null;
        java.lang.String TittleString = null;
        com.dalvabex.xiaoshuidi.bean.BillDataBean2 Bean = mBean;
        com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderApprovalViewModel viewModel = mViewModel;
        java.lang.String beanBankArea = null;
        java.lang.String beanRoomDisplayName = null;
        java.lang.String beanTradeSerialNo = null;
        int viewModelGetIsVisibleSurrender = 0;
        java.lang.String beanContractCycle = null;
        java.lang.String beanPayMethodDisplay = null;
        java.lang.String beanCustomerPhone = null;
        com.dalvabex.xiaoshuidi.bean.Room beanRoom = null;
        java.lang.String beanCustomerName = null;
        java.lang.String beanEvictionTime = null;
        java.lang.String beanEvictionReason = null;
        java.lang.String beanBankCardNo = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every bean string stays null, and beanRoom stays null as well,
                // which also skips the display-name read below.
                if (Bean != null) {
                    // read bean.bankName
                    beanBankName = Bean.getBank_name();
                    // read bean.bankArea
                    beanBankArea = Bean.getBank_area();
                    // read bean.customerName
                    beanCustomerName = Bean.getCustomer_name();
                    // read bean.tradeSerialNo
                    beanTradeSerialNo = Bean.getTrade_serial_no();
                    // read bean.payMethodDisplay
                    beanPayMethodDisplay = Bean.getPay_method_display();
                    // read bean.bankCardNo
                    beanBankCardNo = Bean.getBank_card_no();
                    // read bean.contractCycle
                    beanContractCycle = Bean.getContract_cycle();
                    // read bean.evictionTime
                    beanEvictionTime = Bean.getEviction_time();
                    // read bean.room
                    beanRoom = Bean.getRoom();
                    // read bean.evictionReason
                    beanEvictionReason = Bean.getEviction_reason();
                    // read bean.customerPhone
                    beanCustomerPhone = Bean.getCustomer_phone();
                }


                // Checked separately because a non-null bean may still return no room.
                if (beanRoom != null) {
                    // read bean.room.displayName
                    beanRoomDisplayName = beanRoom.getDisplay_name();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Without a view model the visibility stays 0, which equals View.VISIBLE, so the
                // remark field, its title and its container all show.
                if (viewModel != null) {
                    // read viewModel.showRemark()
                    TittleString = viewModel.showRemark();
                    // read viewModel.isVisibleSurrender()
                    viewModelGetIsVisibleSurrender = viewModel.isVisibleSurrender();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The int from isVisibleSurrender goes straight to setVisibility, so it must be
            // View.VISIBLE, INVISIBLE or GONE. One value drives all three views, so they show and
            // hide together.
            this.mEtRemark.setVisibility(viewModelGetIsVisibleSurrender);
            this.mboundView16.setVisibility(viewModelGetIsVisibleSurrender);
            this.mcvRemarkTitle.setVisibility(viewModelGetIsVisibleSurrender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurrenderRemark, TittleString);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each bean field fills one view, and a null value is passed unchanged to that view's
            // setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanRoomDisplayName);
            this.mboundView2.setMcv_value(beanContractCycle);
            this.mboundView3.setMcv_value(beanCustomerName);
            this.mboundView4.setMcv_value(beanCustomerPhone);
            this.mcvBankArea.setMcv_value(beanBankArea);
            this.mcvBankCardNo.setMcv_value(beanBankCardNo);
            this.mcvBankName.setMcv_value(beanBankName);
            this.mcvPaymentMode.setMcv_value(beanPayMethodDisplay);
            this.mcvSurrenderNumber.setMcv_value(beanTradeSerialNo);
            this.mcvSurrenderReason.setMcv_value(beanEvictionReason);
            this.mcvSurrenderTime.setMcv_value(beanEvictionTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a 0x4 pass, which invalidateAll triggers. The click reads
            // mViewModel when it happens, so a later setViewModel needs no rebinding here.
            this.mcvAssets.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderApprovalViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback1 is the only callback. The view model is
        // copied to a local first, so a concurrent setViewModel(null) cannot clear it between the
        // null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A click while no view model is set does nothing.
            viewModel.skipToRoomAssetsActivity();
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
