/*
 * Fills a bill detail layout from two variables: a SurrenderBillBean.DataBean that supplies texts,
 * hints and edit states, and a SurrenderBillViewModel that supplies visibility, remark text and
 * the handling of one click. The constructor maps the inflated views into a 29-slot array, passes
 * most of them to the superclass and keeps five of its own. It then calls invalidateAll, so the
 * first pass binds everything. Setters record a dirty bit and request a rebind. executeBindings
 * later takes and clears those bits under a lock and refreshes only the views whose source
 * changed.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the OnClickListener built with source id 1 sends
 * clicks on mcvAssets into _internalCallbackOnClick.
 */
public class ActivitySurrenderClearingDetail2BindingImpl extends ActivitySurrenderClearingDetail2Binding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 20 through 28 of the bindings array to views that carry an id but no binding
     * expression; slots 0 to 19 are the tagged, bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRecyclerViewReceive, 20);
        sViewsWithIds.put(R.id.mcvReceivableTotal, 21);
        sViewsWithIds.put(R.id.mRecyclerViewRefund, 22);
        sViewsWithIds.put(R.id.mcvRefundableTotal, 23);
        sViewsWithIds.put(R.id.tvTotal, 24);
        sViewsWithIds.put(R.id.tvTip, 25);
        sViewsWithIds.put(R.id.mRecyclerViewAttachment, 26);
        sViewsWithIds.put(R.id.fragment_approval_record, 27);
        sViewsWithIds.put(R.id.mcvBottom, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 to mboundView4 are bound views without ids, so they are kept here instead of in
     * the superclass.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the inflated root and fills an array of 29 entries, indexes 0 to 28, which
     * the private constructor then unpacks.
     */
    public ActivitySurrenderClearingDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at its index, and the argument order must follow the
     * superclass constructor's parameters, or construction fails with ClassCastException. The 0 is
     * the count of observed local fields, which is why onFieldChange never has anything to handle.
     */
    private ActivitySurrenderClearingDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.EditText) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[13]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[28]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[21]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[23]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[18]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[16]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        // Clearing the tag of each bound view drops the binding tag that mapBindings used to place
        // it in the array.
        this.mEtRemark.setTag(null);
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
        this.mcvActualClearedTime.setTag(null);
        this.mcvAssets.setTag(null);
        this.mcvBankArea.setTag(null);
        this.mcvBankCardNo.setTag(null);
        this.mcvBankName.setTag(null);
        this.mcvPaymentMode.setTag(null);
        this.mcvRemarkTitle.setTag(null);
        this.mcvSurrenderNumber.setTag(null);
        this.mcvSurrenderReason.setTag(null);
        this.mcvSurrenderRemarkTitle.setTag(null);
        this.mcvSurrenderTime.setTag(null);
        this.tvAddReceive.setTag(null);
        this.tvAddRefund.setTag(null);
        this.tvSurrenderRemark.setTag(null);
        // Tags the root with this binding so that a later lookup on the root view can return it.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, so the first
        // executeBindings refreshes both the bean group and the view model group and attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing them, so pending 0x1 or 0x2 bits are dropped; nothing is
     * lost, because 0x4 passes both the 0x5 and 0x6 masks in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending work; in this class the flags are cleared only at the start of
     * executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the bean and id 4 is the view model. Any other id returns false to tell the
        // caller that this layout has no such variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.SurrenderBillBean.DataBean) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.SurrenderBillBean.DataBean Bean) {
        // Bit 0x1 marks the bean dirty, and notifyPropertyChanged(1) notifies listeners of the
        // bean property. requestRebind schedules executeBindings instead of running it at once. A
        // null bean is accepted and blanks the bean-driven views on the next pass.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel ViewModel) {
        // Follows the same pattern as setBean, with bit 0x2 and property id 4.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable local fields are registered, because the constructor passes a count of 0, so
     * no field change ever needs handling.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Masks: 0x5 means the bean changed or a full refresh was requested, 0x6 means the view model
     * changed or a full refresh was requested, and 0x4 alone means a full refresh. Example: after
     * setBean alone, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so the bean
     * views refresh and visibility stays as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step lets a setter that runs during this
        // pass set fresh bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanBankName = null;
        java.lang.String beanCustomerName = null;
        java.lang.String beanTradeSerialNo = null;
        java.lang.String beanPayMethodDisplay = null;
        java.lang.String beanCustomerPhone = null;
        java.lang.String beanCanEditBankAreaHint = null;
        java.lang.String beanContractCycle = null;
        boolean beanCanEdit = false;
        java.lang.String beanRoomDisplayName = null;
        java.lang.String beanBankArea = null;
        java.lang.String beanActualClearedTime = null;
        java.lang.String beanBankCardNo = null;
        java.lang.String beanEvictionTime = null;
        java.lang.String beanEvictionReason = null;
        java.lang.String beanCanEditBankNameHint = null;
        java.lang.String beanCanEditPaymentModeHint = null;
        java.lang.String beanCanEditBankCardNoHint = null;
        java.lang.String beanCanEditTradeSerialNoHint = null;
        com.dalvabex.xiaoshuidi.bean.SurrenderBillBean.DataBean.RoomBean beanRoom = null;
        // Both variables are read once into locals, so a setter that runs meanwhile cannot swap
        // them partway through the pass.
        com.dalvabex.xiaoshuidi.bean.SurrenderBillBean.DataBean bean = mBean;
        com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel viewModel = mViewModel;
        int viewModelIsVisibleSurrender = 0;
        java.lang.String viewModelShowRemark = null;
        int viewModelIsInvisibleSurrender = 0;

        // With a null bean every string stays null and beanCanEdit stays false, so the views show
        // no values and take the non-editable hints and states.
        if ((dirtyFlags & 0x5L) != 0) {

                if (bean != null) {
                    // read bean.bank_name
                    beanBankName = bean.getBank_name();
                    // read bean.customer_name
                    beanCustomerName = bean.getCustomer_name();
                    // read bean.trade_serial_no
                    beanTradeSerialNo = bean.getTrade_serial_no();
                    // read bean.pay_method_display
                    beanPayMethodDisplay = bean.getPay_method_display();
                    // read bean.contract_cycle
                    beanContractCycle = bean.getContract_cycle();
                    // read bean.can_edit
                    beanCanEdit = bean.isCan_edit();
                    // read bean.room
                    beanRoom = bean.getRoom();
                    // read bean.bank_area
                    beanBankArea = bean.getBank_area();
                    // read bean.actual_cleared_time
                    beanActualClearedTime = bean.getActual_cleared_time();
                    // read bean.bank_card_no
                    beanBankCardNo = bean.getBank_card_no();
                    // read bean.eviction_time
                    beanEvictionTime = bean.getEviction_time();
                    // read bean.eviction_reason
                    beanEvictionReason = bean.getEviction_reason();
                    // read bean.customer_phone
                    beanCustomerPhone = bean.getCustomer_phone();
                }
            // mark which can_edit branch was taken
            if ((dirtyFlags & 0x5L) != 0) {
                if(beanCanEdit) {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

                // Each hint takes its first string when beanCanEdit is true and the same fixed
                // second string otherwise, so all five hints switch together with that one flag.
                if (beanCanEdit) {
                    beanCanEditBankAreaHint = "请输入支行名称";
                }
                else {
                    beanCanEditBankAreaHint = "无";
                }
                if (beanCanEdit) {
                    beanCanEditBankNameHint = "请选择银行";
                }
                else {
                    beanCanEditBankNameHint = "无";
                }
                if (beanCanEdit) {
                    beanCanEditPaymentModeHint = "请选择交易方式";
                }
                else {
                    beanCanEditPaymentModeHint = "无";
                }
                if (beanCanEdit) {
                    beanCanEditBankCardNoHint = "请输入银行卡号";
                }
                else {
                    beanCanEditBankCardNoHint = "无";
                }
                if (beanCanEdit) {
                    beanCanEditTradeSerialNoHint = "请输入流水号";
                }
                else {
                    beanCanEditTradeSerialNoHint = "无";
                }
                // A bean without a room leaves the display name null instead of throwing.
                if (beanRoom != null) {
                    // read bean.room.display_name
                    beanRoomDisplayName = beanRoom.getDisplay_name();
                }
        }
        // With a null view model both visibility ints stay 0, which equals View.VISIBLE, so every
        // view in this group is shown and the remark text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showRemark()
                    viewModelShowRemark = viewModel.showRemark();
                    // read viewModel.isInvisibleSurrender()
                    viewModelIsInvisibleSurrender = viewModel.isInvisibleSurrender();
                    // read viewModel.isVisibleSurrender()
                    viewModelIsVisibleSurrender = viewModel.isVisibleSurrender();
                }
        }
        if ((0x6L & dirtyFlags) != 0) {

                // The view model's ints go straight into setVisibility, so they must be
                // View.VISIBLE, INVISIBLE or GONE. mEtRemark, its title and both add buttons
                // follow isVisibleSurrender, while tvSurrenderRemark and its title follow
                // isInvisibleSurrender.
                this.mEtRemark.setVisibility(viewModelIsVisibleSurrender);
                this.mcvRemarkTitle.setVisibility(viewModelIsVisibleSurrender);
                this.mcvSurrenderRemarkTitle.setVisibility(viewModelIsInvisibleSurrender);
                this.tvAddReceive.setVisibility(viewModelIsVisibleSurrender);
                this.tvAddRefund.setVisibility(viewModelIsVisibleSurrender);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurrenderRemark, viewModelShowRemark);
                this.tvSurrenderRemark.setVisibility(viewModelIsInvisibleSurrender);
        }
        // beanCanEdit sets editability, end icons and title tags together, so a single flag moves
        // the whole form between the editable and the read-only state.
        if ((0x5L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanRoomDisplayName);
            this.mboundView2.setMcv_value(beanContractCycle);
            this.mboundView3.setMcv_value(beanCustomerName);
            this.mboundView4.setMcv_value(beanCustomerPhone);
            this.mcvActualClearedTime.setMcv_value(beanActualClearedTime);
            this.mcvBankArea.setMcv_value(beanBankArea);
            this.mcvBankArea.setMcv_value_editable(beanCanEdit);
                this.mcvBankArea.setMcv_value_hint(beanCanEditBankAreaHint);
            this.mcvBankCardNo.setMcv_value(beanBankCardNo);
            this.mcvBankCardNo.setMcv_value_editable(beanCanEdit);
                this.mcvBankCardNo.setMcv_value_hint(beanCanEditBankCardNoHint);
                this.mcvBankName.setMcv_end_icon_visible(beanCanEdit);
            this.mcvBankName.setMcv_value(beanBankName);
                this.mcvBankName.setMcv_value_hint(beanCanEditBankNameHint);
                this.mcvPaymentMode.setMcv_end_icon_visible(beanCanEdit);
                this.mcvPaymentMode.setMcv_title_tag_visible(beanCanEdit);
            this.mcvPaymentMode.setMcv_value(beanPayMethodDisplay);
                this.mcvPaymentMode.setMcv_value_hint(beanCanEditPaymentModeHint);
            this.mcvSurrenderNumber.setMcv_value(beanTradeSerialNo);
            this.mcvSurrenderNumber.setMcv_value_editable(beanCanEdit);
                this.mcvSurrenderNumber.setMcv_value_hint(beanCanEditTradeSerialNoHint);
                this.mcvSurrenderReason.setMcv_end_icon_visible(beanCanEdit);
            this.mcvSurrenderReason.setMcv_title_tag_visible(beanCanEdit);
            this.mcvSurrenderReason.setMcv_value(beanEvictionReason);
                this.mcvSurrenderTime.setMcv_end_icon_visible(beanCanEdit);
            this.mcvSurrenderTime.setMcv_title_tag_visible(beanCanEdit);
            this.mcvSurrenderTime.setMcv_value(beanEvictionTime);
        }
        // Only a full refresh attaches the listener. After the constructor's invalidateAll it
        // stays in place, because passes triggered by the setters carry only 0x1 or 0x2.
        if ((0x4L & dirtyFlags) != 0) {

                this.mcvAssets.setOnClickListener(mCallback9);
        }
    }
    /**
     * sourceId is not checked, because mCallback9 is the only callback. Reading mViewModel once
     * into a local keeps the null check and the call on the same object, and with no view model a
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes true on every click from mcvAssets.
            viewModel.skipToRoomAssetsActivity(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
