/*
 * Implements the contract info binding. It locates the layout's views once, tracks which bindable
 * variables changed in a bit mask, and on each rebind copies contract bean fields and view model
 * discount text into MyCustomView03 value slots. Setters store the new variable, set its dirty bit
 * and ask for a rebind. executeBindings later snapshots and clears the mask, then updates only the
 * view groups whose bits are set. Bit 0 covers the bean views, bit 1 the two discount views, and
 * bit 2 marks a full refresh that reaches both groups. Several display strings are built by
 * concatenation, so missing values appear as literal text.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvabex.xiaoshuidi.R;

public class IncludeContractInfoBindingImpl extends IncludeContractInfoBinding {

    /**
     * No nested included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression go to slots 17 to 20 of the bindings array; the
        // bound views fill slots 0 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcvEdit, 17);
        sViewsWithIds.put(R.id.llAttachment, 18);
        sViewsWithIds.put(R.id.recyclerViewContractPicture, 19);
        sViewsWithIds.put(R.id.mArrow, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 4 view showing the contract period; the base class has no public field for it, so only
     * executeBindings touches it.
     */
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 periodView;

    public IncludeContractInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 21-slot array, one entry for each view slot 0 to 20, before the private
        // constructor casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private IncludeContractInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the base constructor's parameter order. A swapped
        // index would put the wrong view behind a public field, and a mismatched type would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.DoubleArrowView) bindings[20]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[17]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[16]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[14]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[15]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on every view filled from slots 0 to 16. The four id-only views
        // (mcvEdit, llAttachment, the picture list and the arrow) are not touched.
        this.rootLayout.setTag(null);
        this.periodView = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4];
        this.periodView.setTag(null);
        this.mcvAcceptanceNo.setTag(null);
        this.mcvContractNo.setTag(null);
        this.mcvDeposit.setTag(null);
        this.mcvDiscount.setTag(null);
        this.mcvMultiDiscount.setTag(null);
        this.mcvOfflineContractNo.setTag(null);
        this.mcvPropertyFeeRule.setTag(null);
        this.mcvReceiptCycle.setTag(null);
        this.mcvReceiptDate.setTag(null);
        this.mcvRemark.setTag(null);
        this.mcvRent.setTag(null);
        this.mcvSignDate.setTag(null);
        this.mcvSigner.setTag(null);
        this.mcvSponsor.setTag(null);
        this.mcvTenantSource.setTag(null);
        // Setting the root tag and invalidating last means the first executeBindings sees a full
        // mask and fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 2 alone, 0x4, passes both the 0x5 and 0x6 tests in
                // executeBindings, so bean and view model views are all refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the bean and 4 is the view model. Any other id returns false with no
        // change, and a value of the wrong class makes the cast throw.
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
        // The bean is stored first, then bit 0x1 is ORed in under the lock so it combines with
        // bits other setters have set. The notify and the rebind request follow outside the lock.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 ViewModel) {
        // Bit 0x2 reaches only the discount views: 0x2 & 0x5 is 0, so setting the view model alone
        // leaves the bean views as they were.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base was given a local field count of 0, so
        // there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and reset under the lock. A setter that runs while the views are being
        // filled then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the bean or view model is null: numbers stay 0 and strings stay
        // null, and they still flow into the concatenations below.
        int beanRentPayDays = 0;
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean bean = mBean;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 viewModel = mViewModel;
        java.lang.String beanStartTime = null;
        java.lang.String beanComments = null;
        java.lang.String beanPeriodView = null;
        java.lang.String beanSignDate = null;
        java.lang.String beanReceiptDate = null;
        java.lang.String beanContractSponsor = null;
        java.lang.String beanSigner = null;
        double beanMonthRental = 0.0;
        java.lang.String beanAcceptanceNo = null;
        java.lang.String beanEndTime = null;
        double beanDeposit = 0.0;
        java.lang.String beanContractNo = null;
        java.lang.String beanSignerName = null;
        java.lang.String beanDepositRuleName = null;
        java.lang.String beanPayMethodFName = null;
        java.lang.String beanRent = null;
        java.lang.String beanSourceName = null;
        java.lang.String beanDepositText = null;
        java.lang.String beanOfflineNo = null;
        java.lang.String beanRentPayWayName = null;
        java.lang.String viewModelMultiDiscount = null;
        java.lang.String viewModelDiscount = null;

        // Runs for bit 0 (bean set) or bit 2 (full refresh); a mask of 0x2 skips it.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean skips every getter, leaving the defaults above in place.
                if (bean != null) {
                    // read bean.comments
                    beanComments = bean.getComments();
                    // read bean.contract_sponsor
                    beanContractSponsor = bean.getContract_sponsor();
                    // read bean.offline_no
                    beanOfflineNo = bean.getOffline_no();
                    // read bean.signed_at
                    beanSignDate = bean.getSigned_at();
                    // read bean.rent_pay_days
                    beanRentPayDays = bean.getRent_pay_days();
                    // read bean.month_rental
                    beanMonthRental = bean.getMonth_rental();
                    // read bean.contract_no
                    beanContractNo = bean.getContract_no();
                    // read bean.source_name
                    beanSourceName = bean.getSource_name();
                    // read bean.deposit_rule_name
                    beanDepositRuleName = bean.getDeposit_rule_name();
                    // read bean.pay_method_f_name
                    beanPayMethodFName = bean.getPay_method_f_name();
                    // read bean.start_time
                    beanStartTime = bean.getStart_time();
                    // read bean.end_time
                    beanEndTime = bean.getEnd_time();
                    // read bean.deposit
                    beanDeposit = bean.getDeposit();
                    // read bean.signer_name
                    beanSignerName = bean.getSigner_name();
                    // read bean.rent_pay_way_name
                    beanRentPayWayName = bean.getRent_pay_way_name();
                    // read bean.acceptance_no
                    beanAcceptanceNo = bean.getAcceptance_no();
                }


                // read (bean.month_rental) + ("元/月")
                beanRent = beanMonthRental + "元/月";
                // read ((bean.start_time) + ("~")) + (bean.end_time)
                beanPeriodView = (beanStartTime + "~") + beanEndTime;
                // read (bean.deposit) + ("元")
                beanDepositText = beanDeposit + "元";
                // read ("") + (bean.signer_name)
                beanSigner = "" + beanSignerName;
                // read ((bean.rent_pay_way_name) + (bean.rent_pay_days)) + ("天")
                beanReceiptDate = (beanRentPayWayName + beanRentPayDays) + "天";
        }

        // Runs for bit 1 or bit 2. The view model methods are called only when it is non-null;
        // otherwise both discount strings stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showMultiDiscountFeeInfo()
                    viewModelMultiDiscount = viewModel.showMultiDiscountFeeInfo();
                    // read viewModel.showDiscountFeeInfo()
                    viewModelDiscount = viewModel.showDiscountFeeInfo();
                }
        }
        // Writes happen in a second pass after all values are computed, under the same mask as the
        // bean reads.
        if ((dirtyFlags & 0x5L) != 0) {

            // Start and end are joined by a tilde, so start A and end B give "A~B"; a null bean or
            // null times show "null~null".
            this.periodView.setMcv_value(beanPeriodView);
            this.mcvAcceptanceNo.setMcv_value(beanAcceptanceNo);
            this.mcvContractNo.setMcv_value(beanContractNo);
            // Deposit is a double turned to text before the fixed suffix, so 1500 shows as
            // "1500.0" plus the suffix, and a null bean yields "0.0" plus the suffix.
            this.mcvDeposit.setMcv_value(beanDepositText);
            this.mcvOfflineContractNo.setMcv_value(beanOfflineNo);
            this.mcvPropertyFeeRule.setMcv_value(beanDepositRuleName);
            this.mcvReceiptCycle.setMcv_value(beanPayMethodFName);
            // Pay way name, then days, then a suffix: name X with 5 days gives "X5" plus the
            // suffix, and a null name prints as "null".
            this.mcvReceiptDate.setMcv_value(beanReceiptDate);
            this.mcvRemark.setMcv_value(beanComments);
            // Monthly rent follows the deposit pattern, so 2500.0 becomes "2500.0" followed by its
            // fixed suffix.
            this.mcvRent.setMcv_value(beanRent);
            this.mcvSignDate.setMcv_value(beanSignDate);
            // Prefixing an empty string turns a null signer name into the text "null" instead of
            // passing null to the view, unlike the plain string fields.
            this.mcvSigner.setMcv_value(beanSigner);
            this.mcvSponsor.setMcv_value(beanContractSponsor);
            this.mcvTenantSource.setMcv_value(beanSourceName);
        }
        // Discount views update only for bit 1 or bit 2, so a bean change alone leaves their text
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mcvDiscount.setMcv_value(viewModelDiscount);
            this.mcvMultiDiscount.setMcv_value(viewModelMultiDiscount);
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
