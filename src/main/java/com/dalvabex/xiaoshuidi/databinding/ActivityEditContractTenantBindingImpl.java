/*
 * Fills the tenant editing layout from two sources. The contract record supplies the text of
 * fourteen fields, and the view model supplies which sections are visible plus the tenant name
 * title. Each setter sets its own dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under a lock and tests them with two masks: 0x5 for the record or a full
 * refresh, and 0x6 for the view model or a full refresh. Changing one source therefore leaves the
 * other source's writes out, and the 0x4 set by invalidateAll passes both masks.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvabex.xiaoshuidi.R;

public class ActivityEditContractTenantBindingImpl extends ActivityEditContractTenantBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are built.
        sIncludes = null;
        // Only the recycler and finish views are found by id, in slots 15 and 16. No expression
        // writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRecyclerView, 15);
        sViewsWithIds.put(R.id.mcv_finish, 16);
    }
    /**
     * Root LinearLayout in slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills 17 slots: 0 for the root, 1 to 14 for views with expressions, and 15 and
     * 16 from sViewsWithIds.
     */
    public ActivityEditContractTenantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are watched. Each slot is
     * cast to the type the base constructor expects in its parameter order; for example, slot 1
     * becomes mcvTenantName and slot 15 becomes mRecyclerView.
     */
    private ActivityEditContractTenantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[13]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[14]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[16]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[2]
            );
        // Clears tags on the root and the fourteen bound views, slots 0 to 14, after mapBindings
        // has used them to find those views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvBankArea.setTag(null);
        this.mcvBankCardNo.setTag(null);
        this.mcvBankName.setTag(null);
        this.mcvEmergencyContactName.setTag(null);
        this.mcvEmergencyContactPhone.setTag(null);
        this.mcvIdCardNumber.setTag(null);
        this.mcvIdCardType.setTag(null);
        this.mcvInhabitantType.setTag(null);
        this.mcvNationality.setTag(null);
        this.mcvPostCode.setTag(null);
        this.mcvRenterEmail.setTag(null);
        this.mcvTenantAddress.setTag(null);
        this.mcvTenantName.setTag(null);
        this.mcvTenantPhone.setTag(null);
        // Registers this binding as the root view's tag, so later lookups on the root return it.
        setRootTag(root);
        // Starts with 0x4 so the first pass writes every bound view. If nothing is set yet, that
        // means null text and title, and visibility 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so this one
                // bit is enough to redo both groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means some bit is set that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 and 4 are the ids setBean and setViewModel pass to notifyPropertyChanged. Any other id
        // returns false.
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

    /**
     * Sets bit 0x1. It passes mask 0x5 but not 0x6 (0x1 & 0x6 = 0), so a new record rewrites the
     * text values only and leaves visibilities and the title alone.
     */
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. 0x2 & 0x6 = 0x2 but 0x2 & 0x5 = 0, so a new view model changes visibilities
     * and the title but no text values.
     */
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under one lock, so bits set by a setter during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean bean = mBean;
        java.lang.String beanNationality = null;
        // Visibility locals default to 0, which is View.VISIBLE, so every section shows when the
        // view model is null.
        int viewModelVisibleRenterPostCode = 0;
        java.lang.String beanBank_area = null;
        int viewModelVisibleBankInfo = 0;
        java.lang.String beanBank = null;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 viewModel = mViewModel;
        java.lang.String beanCustomer_name = null;
        int viewModelVisibleInhabitant = 0;
        java.lang.String beanEmergency_contact_name = null;
        int viewModelVisibleIdNumber = 0;
        java.lang.String beanCustomer_id_type_name = null;
        int viewModelVisibleRenterAddress = 0;
        java.lang.String beanRenter_postcodes = null;
        int viewModelVisibleNationality = 0;
        int viewModelVisibleEmergency = 0;
        java.lang.String beanRenter_address = null;
        java.lang.String beanCredit_card = null;
        java.lang.String beanEmergency_contact_phone = null;
        java.lang.String beanHabitancy_type_name = null;
        java.lang.String viewModelShowTenantTitleName = null;
        java.lang.String beanRenter_email = null;
        java.lang.String beanCustomer_phone = null;
        java.lang.String beanCustomer_id_number = null;
        int viewModelVisibleRenterEmail = 0;

        // Record fields are read only when bit 0x1 or 0x4 is set.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record every string stays null and is written to the views as null.
                if (bean != null) {
                    // read bean.nationality
                    beanNationality = bean.getNationality();
                    // read bean.bank_area
                    beanBank_area = bean.getBank_area();
                    // read bean.customer_name
                    beanCustomer_name = bean.getCustomer_name();
                    // read bean.emergency_contact_name
                    beanEmergency_contact_name = bean.getEmergency_contact_name();
                    // read bean.customer_id_type_name
                    beanCustomer_id_type_name = bean.getCustomer_id_type_name();
                    // read bean.renter_postcodes
                    beanRenter_postcodes = bean.getRenter_postcodes();
                    // read bean.renter_address
                    beanRenter_address = bean.getRenter_address();
                    // read bean.bank
                    beanBank = bean.getBank();
                    // read bean.renter_email
                    beanRenter_email = bean.getRenter_email();
                    // read bean.customer_id_number
                    beanCustomer_id_number = bean.getCustomer_id_number();
                    // read bean.credit_card
                    beanCredit_card = bean.getCredit_card();
                    // read bean.emergency_contact_phone
                    beanEmergency_contact_phone = bean.getEmergency_contact_phone();
                    // read bean.customer_phone
                    beanCustomer_phone = bean.getCustomer_phone();
                    // read bean.habitancy_type_name
                    beanHabitancy_type_name = bean.getHabitancy_type_name();
                }
        }

        // Example: after both setters the flags are 0x3. 0x3 & 0x6 = 0x2, so this block runs, and
        // 0x3 & 0x5 = 0x1, so the record block runs too.
        if ((dirtyFlags & 0x6L) != 0) {



                // The isVisible getters return int visibility codes that go straight to
                // setVisibility. A null view model leaves all of them at 0.
                if (viewModel != null) {
                    // read viewModel.visibleBankInfo
                    viewModelVisibleBankInfo = viewModel.isVisibleBankInfo();
                    // read viewModel.visibleRenterPostCode
                    viewModelVisibleRenterPostCode = viewModel.isVisibleRenterPostCode();
                    // read viewModel.visibleRenterAddress
                    viewModelVisibleRenterAddress = viewModel.isVisibleRenterAddress();
                    // read viewModel.visibleInhabitant
                    viewModelVisibleInhabitant = viewModel.isVisibleInhabitant();
                    // read viewModel.visibleEmergency
                    viewModelVisibleEmergency = viewModel.isVisibleEmergency();
                    // read viewModel.visibleRenterEmail
                    viewModelVisibleRenterEmail = viewModel.isVisibleRenterEmail();
                    // read viewModel.visibleIdNumber
                    viewModelVisibleIdNumber = viewModel.isVisibleIdNumber();
                    // read viewModel.showTenantTitleName()
                    viewModelShowTenantTitleName = viewModel.showTenantTitleName();
                    // read viewModel.visibleNationality
                    viewModelVisibleNationality = viewModel.isVisibleNationality();
                }
        }
        // Bank area, card number and bank name share one visibility value, as do the two emergency
        // contact fields. The tenant phone and id card type get no visibility binding.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mcvBankArea.setVisibility(viewModelVisibleBankInfo);
            this.mcvBankCardNo.setVisibility(viewModelVisibleBankInfo);
            this.mcvBankName.setVisibility(viewModelVisibleBankInfo);
            this.mcvEmergencyContactName.setVisibility(viewModelVisibleEmergency);
            this.mcvEmergencyContactPhone.setVisibility(viewModelVisibleEmergency);
            this.mcvIdCardNumber.setVisibility(viewModelVisibleIdNumber);
            this.mcvInhabitantType.setVisibility(viewModelVisibleInhabitant);
            this.mcvNationality.setVisibility(viewModelVisibleNationality);
            this.mcvPostCode.setVisibility(viewModelVisibleRenterPostCode);
            this.mcvRenterEmail.setVisibility(viewModelVisibleRenterEmail);
            this.mcvTenantAddress.setVisibility(viewModelVisibleRenterAddress);
            // The tenant name view takes its title from the view model and its value from the
            // record, so either setter can change this view.
            this.mcvTenantName.setMcv_title(viewModelShowTenantTitleName);
        }
        // A hidden view still receives its value here, so it is already current if the view model
        // later shows it.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mcvBankArea.setMcv_value(beanBank_area);
            this.mcvBankCardNo.setMcv_value(beanCredit_card);
            this.mcvBankName.setMcv_value(beanBank);
            this.mcvEmergencyContactName.setMcv_value(beanEmergency_contact_name);
            this.mcvEmergencyContactPhone.setMcv_value(beanEmergency_contact_phone);
            this.mcvIdCardNumber.setMcv_value(beanCustomer_id_number);
            this.mcvIdCardType.setMcv_value(beanCustomer_id_type_name);
            this.mcvInhabitantType.setMcv_value(beanHabitancy_type_name);
            this.mcvNationality.setMcv_value(beanNationality);
            this.mcvPostCode.setMcv_value(beanRenter_postcodes);
            this.mcvRenterEmail.setMcv_value(beanRenter_email);
            this.mcvTenantAddress.setMcv_value(beanRenter_address);
            this.mcvTenantName.setMcv_value(beanCustomer_name);
            this.mcvTenantPhone.setMcv_value(beanCustomer_phone);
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
