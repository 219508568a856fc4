/*
 * Connects a tenant contract screen's views to a ContractInfoBean.ContractBean and a
 * ContractViewModel2. The constructor maps the inflated layout into 32 view slots. It hands the
 * named views to the parent class, keeps the rest as private fields, and marks everything dirty.
 * setBean and setViewModel each store a value, set their own dirty bit and request a rebind.
 * executeBindings later reads whichever sources are dirty and pushes text, colours, amounts,
 * visibility and enabled state into the views. Three click listeners are attached on a full pass,
 * and their taps reach the view model through _internalCallbackOnClick.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.autolayout.R;

/**
 * Implements the callback Listener so the three click listeners built in the constructor can be
 * handled by _internalCallbackOnClick, using the source id given to each one.
 */
public class FragmentTenantContract2BindingImpl extends FragmentTenantContract2Binding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound through this class, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that take no bound value to their slot in the bindings
        // array; only slots 15 to 31 are listed here, and slots 0 to 14 are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        // This one id is read from the imported com.zhy.autolayout.R class, while every other
        // entry names the app's own R class explicitly.
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fl_header_container, 16);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fragment_contract_enterprise_info, 17);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fragment_contract_makeshift, 18);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fragment_contract_tenant_info, 19);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fragment_contract_info, 20);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fragment_contract_segment_info, 21);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fragment_contract_free_rent_info, 22);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fragment_contract_incidental_info, 23);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fragment_contract_meter_info, 24);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fragment_preview_bill_list, 25);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.view_divider, 26);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fragment_contract_roommate_info, 27);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.tv_old_room_title, 28);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.tv_change_room_date_title, 29);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.fragment_contract_approval_info, 30);
        sViewsWithIds.put(com.dalvabex.xiaoshuidi.R.id.ll_bottom_contract_btn_container, 31);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView mboundView3;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView mboundView4;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView mboundView5;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView mboundView6;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView mboundView7;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root view and fills an array of 32 entries (slots 0 to 31), which the
     * private constructor below unpacks by index.
     */
    public FragmentTenantContract2BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentTenantContract2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes views to the parent in the order its constructor declares, not in slot order; the
        // 0 is the count of observed local fields, which fits onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[25]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            );
        // Views that receive bound values but are not exposed by the parent are kept as private
        // fields; setTag(null) clears the tag each view carried for mapBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView) bindings[8];
        this.mboundView8.setTag(null);
        // The parent's exposed views that receive bound values or listeners get their tags cleared
        // the same way.
        this.mctvTag.setTag(null);
        this.tvChangeRoomRecord.setTag(null);
        this.tvMore.setTag(null);
        this.tvOldRoomValue.setTag(null);
        this.tvRenew.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 are the cases _internalCallbackOnClick switches on. As wired in
        // executeBindings, 1 belongs to mboundView1, 2 to tvRenew and 3 to tvMore.
        mCallback12 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings pass updates every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything and is tested by all three masks in
                // executeBindings (0x5, 0x6 and 0x4). Assigning it alone, rather than OR-ing it
                // in, therefore still refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether bean (0x1), view model (0x2) or full rebind (0x4), means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the bean and 4 is the view model. Any other id returns false, telling the
     * caller this layout has no such variable, and a value of the wrong type fails the cast with a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute only the bean-driven views. For example, flags
            // 0x1 pass the 0x5 test but fail 0x6 and 0x4, so view model state and listeners are
            // left as they were.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 1 that the bean changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the view-model-driven visibility, tag text and renew
            // button state.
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
        // Copies and clears the flags under the lock, so a setter running during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in for absent sources: text stays null, amounts 0.0, enabled false
        // and visibility 0, which equals View.VISIBLE.
        java.lang.String viewModelShowTagName = null;
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean bean = mBean;
        java.lang.String beanChange_created_atBeanGetChange_created_at = null;
        java.lang.String beanOld_roominfo = null;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 viewModel = mViewModel;
        java.lang.String beanShow_status_color = null;
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.OrderCountsBean beanOrder_counts = null;
        java.lang.String beanShow_status_name = null;
        java.lang.String beanDepositOrder_countsDeposit_amount = null;
        java.lang.String beanDiscountOrder_countsDiscount_amount = null;
        java.lang.String beanFeesOrder_countsFees_amount = null;
        double beanOrder_countsDiscount_amount = 0.0;
        double beanOrder_countsDeposit_amount = 0.0;
        double beanOrder_countsFees_amount = 0.0;
        java.lang.String beanRentOrder_countsRent_amount = null;
        double beanOrder_countsRent_amount = 0.0;
        double beanOrder_countsRentfree_amount = 0.0;
        boolean viewModelEnableRenew = false;
        java.lang.String beanRentfreeOrder_countsRentfree_amount = null;
        int viewModelVisibleTag = 0;
        int viewModelVisibleChangeRoomRecord = 0;

        // Runs when the bean changed (0x1) or on a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves every bean value at its default and also leaves order_counts
                // null, so the amount reads below are skipped as well.
                if (bean != null) {
                    // read bean.show_status_color
                    beanShow_status_color = bean.getShow_status_color();
                    // read bean.order_counts
                    beanOrder_counts = bean.getOrder_counts();
                    // read bean.change_created_at
                    beanChange_created_atBeanGetChange_created_at = bean.getChange_created_at();
                    // read bean.show_status_name
                    beanShow_status_name = bean.getShow_status_name();
                    // read bean.old_roominfo
                    beanOld_roominfo = bean.getOld_roominfo();
                }


                // Each amount is read only when order_counts exists; otherwise all five stay at
                // 0.0.
                if (beanOrder_counts != null) {
                    // read bean.order_counts.discount_amount
                    beanOrder_countsDiscount_amount = beanOrder_counts.getDiscount_amount();
                    // read bean.order_counts.deposit_amount
                    beanOrder_countsDeposit_amount = beanOrder_counts.getDeposit_amount();
                    // read bean.order_counts.fees_amount
                    beanOrder_countsFees_amount = beanOrder_counts.getFees_amount();
                    // read bean.order_counts.rent_amount
                    beanOrder_countsRent_amount = beanOrder_counts.getRent_amount();
                    // read bean.order_counts.rentfree_amount
                    beanOrder_countsRentfree_amount = beanOrder_counts.getRentfree_amount();
                }
            // Amounts become strings by plain concatenation, so 1200.5 shows "1200.5" and 300
            // shows "300.0". A missing bean or order_counts therefore shows "0.0", not a blank.
            beanDiscountOrder_countsDiscount_amount = ("" + beanOrder_countsDiscount_amount);
            beanDepositOrder_countsDeposit_amount = ("" + beanOrder_countsDeposit_amount);
            beanFeesOrder_countsFees_amount = ("" + beanOrder_countsFees_amount);
            beanRentOrder_countsRent_amount = ("" + beanOrder_countsRent_amount);
            beanRentfreeOrder_countsRentfree_amount = ("" + beanOrder_countsRentfree_amount);
        }
        // Runs when the view model changed (0x2) or on a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the tag text is null and renew is disabled. Both
                // visibility values stay 0, so the tag and the change-room record views remain
                // visible.
                if (viewModel != null) {
                    // read viewModel.showTagName()
                    viewModelShowTagName = viewModel.showTagName();
                    // read viewModel.isEnableRenew()
                    viewModelEnableRenew = viewModel.isEnableRenew();
                    // read viewModel.isVisibleTag()
                    viewModelVisibleTag = viewModel.isVisibleTag();
                    // read viewModel.isVisibleChangeRoomRecord()
                    viewModelVisibleChangeRoomRecord = viewModel.isVisibleChangeRoomRecord();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback10);
            // Listeners are attached only when bit 0x4 is set, since the three listener objects
            // are fixed in the constructor and never change.
            this.tvMore.setOnClickListener(mCallback12);
            this.tvRenew.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(viewModelVisibleChangeRoomRecord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mctvTag, viewModelShowTagName);
            this.mctvTag.setVisibility(viewModelVisibleTag);
            // mboundView10 and tvChangeRoomRecord share one visibility value, so the change-room
            // record row and its button are always shown or hidden together.
            this.tvChangeRoomRecord.setVisibility(viewModelVisibleChangeRoomRecord);
            // The renew button's enabled state follows isEnableRenew, independent of the listener
            // set above.
            this.tvRenew.setEnabled(viewModelEnableRenew);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, beanChange_created_atBeanGetChange_created_at);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanShow_status_name);
            this.mboundView3.setMtv_solid_color(beanShow_status_color);
            // mboundView4 to mboundView8 receive the rent, deposit, fees, discount and rent-free
            // amounts, in that order, as the strings built above.
            this.mboundView4.setMcv_value(beanRentOrder_countsRent_amount);
            this.mboundView5.setMcv_value(beanDepositOrder_countsDeposit_amount);
            this.mboundView6.setMcv_value(beanFeesOrder_countsFees_amount);
            this.mboundView7.setMcv_value(beanDiscountOrder_countsDiscount_amount);
            this.mboundView8.setMcv_value(beanRentfreeOrder_countsRentfree_amount);
            // The old room text comes straight from the bean and is null when no bean is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldRoomValue, beanOld_roominfo);
        }
    }
    /**
     * Routes a click by source id to the view model that is set at click time, not at bind time.
     * If no view model is set the click does nothing, and ids outside 1 to 3 match no case.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;



        // Each case checks for null on its own local copy, so clearing mViewModel from another
        // thread cannot cause a null call mid-click.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2 is the renew button.
                    viewModel.skipToRenewContractActivity();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // Source 3 is the more button; the tapped view is passed on with the call.
                    viewModel.showMoreOperation(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull2) {


                    // Source 1 is mboundView1, the first text view in the layout.
                    viewModel1.skipToElectronicSignActivity();
                }
                break;
            }
        }
    }
}
