/*
 * Concrete binding for include_reservation: it turns the reservation bean and view model into
 * field values, hints, edit states and visibility on the custom views. Setters record a dirty bit
 * (0x1 bean, 0x2 view model, 0x4 everything) and request a rebind. executeBindings later snapshots
 * and clears those bits under the object lock, recomputes only the values whose source changed,
 * and writes them to the views. Bean-derived work is guarded by mask 0x5 and view-model work by
 * 0x6, so invalidateAll refreshes both. Higher bits only record which branch a condition took
 * within one pass.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.bean.ReservationOrderFee;
import com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ReservationViewModel;

public class IncludeReservationBindingImpl extends IncludeReservationBinding {

    /**
     * Both tables are null: the layout has no nested includes and no views found by id alone, so
     * mapBindings locates every bound view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills a 16-slot array, with slot 0 holding the root and slots 1 to 15 holding
     * the fifteen bound views passed to the superclass.
     */
    public IncludeReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncludeReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the field expects (for example slot 1 to LinearLayout
        // for llCompanyInfo, slot 15 to MyCustomView03 for mcvSalesmanName). A mismatch with the
        // layout throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[13]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[14]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[15]
            );
        // Clears the tag mapBindings used to find each bound view, so the views carry no leftover
        // binding tag after setup.
        this.llCompanyInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvBusinessLicense.setTag(null);
        this.mcvCheckInDate.setTag(null);
        this.mcvCheckOutDate.setTag(null);
        this.mcvCompanyCorporate.setTag(null);
        this.mcvCompanyCorporatePhone.setTag(null);
        this.mcvCompanyName.setTag(null);
        this.mcvDeadline.setTag(null);
        this.mcvDeposit.setTag(null);
        this.mcvExpireDate.setTag(null);
        this.mcvIdCardNumber.setTag(null);
        this.mcvIdCardType.setTag(null);
        this.mcvName.setTag(null);
        this.mcvPhone.setTag(null);
        this.mcvSalesmanName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a full first pass even before any variable is set; with both variables null the
        // views get null values, empty hints and non-editable states.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside both the 0x5 and 0x6 masks, so it
                // already covers any earlier bean or view-model bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including branch bits never cleared by a pass, reports pending work;
        // executeBindings resets the field to 0 at its start.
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
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ReservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Registered property callbacks hear about the change first; requestRebind then schedules
        // executeBindings instead of updating the views immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * The view model itself is not observed (local field count 0, onFieldChange always false), so
     * state changes inside it reach the views only after setViewModel or invalidateAll is called
     * again.
     */
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ReservationViewModel ViewModel) {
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works from one consistent pair even if a
        // setter replaces them meanwhile.
        RoomReservationDetailBean bean = mBean;
        ReservationViewModel viewModel = mViewModel;
        java.lang.String beanBusiness_licence = null;
        java.lang.String beanCompany_name = null;
        java.lang.String beanCustomer_name = null;
        java.lang.String beanLeader = null;
        java.lang.String beanSalesman_name = null;
        java.lang.String beanCustomer_idnumber = null;
        java.lang.String beanCustomer_idtype_name = null;
        java.lang.String beanLeader_phone = null;
        ReservationOrderFee beanOrderFee = null;
        java.lang.String beanCustomer_phone = null;
        // Defaults matter: with a null bean or null order fee, booking money stays 0.0 and takes
        // the zero branch, so the deposit shows empty rather than "0.0".
        boolean beanCustomerIdtypeNameEmpty = false;
        double beanOrderFeeBookingMoney = 0.0;
        boolean beanOrderFeeBookingMoneyZero = false;
        java.lang.String viewModelShowExpireDate = null;
        java.lang.String viewModelShowCheckOutDate = null;
        java.lang.String viewModelShowDeadline = null;
        java.lang.String viewModelShowCheckInDate = null;
        boolean viewModelEnableEditDeposit = false;
        boolean viewModelIsEnableEdit = false;
        int viewModelIsVisibleCompanyInfo = 0;
        java.lang.String checkInDateHint = null;
        java.lang.String checkOutDateHint = null;
        java.lang.String deadlineHint = null;
        java.lang.String depositHint = null;
        java.lang.String expireDateHint = null;
        java.lang.String idCardNumberHint = null;
        java.lang.String salesmanHint = null;
        java.lang.String bookingMoneyText = null;
        java.lang.String idCardTypeText = null;
        java.lang.String depositText = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null bean leaves every bean string null, and those nulls are passed straight
                // to setMcv_value below.
                if (bean != null) {
                    // read bean.business_licence
                    beanBusiness_licence = bean.getBusiness_licence();
                    // read bean.company_name
                    beanCompany_name = bean.getCompany_name();
                    // read bean.customer_name
                    beanCustomer_name = bean.getCustomer_name();
                    // read bean.leader
                    beanLeader = bean.getLeader();
                    // read bean.salesman_name
                    beanSalesman_name = bean.getSalesman_name();
                    // read bean.customer_idnumber
                    beanCustomer_idnumber = bean.getCustomer_idnumber();
                    // read bean.customer_idtype_name
                    beanCustomer_idtype_name = bean.getCustomer_idtype_name();
                    // read bean.leader_phone
                    beanLeader_phone = bean.getLeader_phone();
                    // read bean.order_fee
                    beanOrderFee = bean.getOrder_fee();
                    // read bean.customer_phone
                    beanCustomer_phone = bean.getCustomer_phone();
                }

                // read TextUtils.isEmpty(bean.customer_idtype_name)
                beanCustomerIdtypeNameEmpty = TextUtils.isEmpty(beanCustomer_idtype_name);
            if((dirtyFlags & 0x5L) != 0) {
                // Bit 0x40000 marks an empty document type and 0x20000 a non-empty one;
                // TextUtils.isEmpty treats null and "" alike.
                if(beanCustomerIdtypeNameEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // A null order fee skips the read, leaving booking money at its 0.0 default.
                if (beanOrderFee != null) {
                    // read bean.order_fee.booking_money
                    beanOrderFeeBookingMoney = beanOrderFee.getBooking_money();
                }

                // read (bean.order_fee.booking_money) == (0.0)
                beanOrderFeeBookingMoneyZero = (beanOrderFeeBookingMoney) == (0.0);
            // Bit 0x40 marks a zero deposit and 0x20 a non-zero one; only 0x20 enables the string
            // conversion below, so zero amounts are never formatted. An exact comparison with 0.0
            // means a tiny non-zero amount still counts as non-zero.
            if((dirtyFlags & 0x5L) != 0) {
                if(beanOrderFeeBookingMoneyZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model leaves the dates null, both edit flags false and the
                // visibility int at 0.
                if (viewModel != null) {
                    // read viewModel.showExpireDate()
                    viewModelShowExpireDate = viewModel.showExpireDate();
                    // read viewModel.showCheckOutDate()
                    viewModelShowCheckOutDate = viewModel.showCheckOutDate();
                    // read viewModel.showDeadline()
                    viewModelShowDeadline = viewModel.showDeadline();
                    // read viewModel.enableEditDeposit()
                    viewModelEnableEditDeposit = viewModel.enableEditDeposit();
                    // read viewModel.showCheckInDate()
                    viewModelShowCheckInDate = viewModel.showCheckInDate();
                    // read viewModel.isEnableEdit()
                    viewModelIsEnableEdit = viewModel.isEnableEdit();
                    // read viewModel.isVisibleCompanyInfo()
                    viewModelIsVisibleCompanyInfo = viewModel.isVisibleCompanyInfo();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // Each hint has an enabled/disabled bit pair, and exactly one bit of each of the
                // seven pairs is set, matching the seven hint expressions below.
                if(viewModelIsEnableEdit) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }

                // hints are only shown while the form is editable
                checkOutDateHint = ((viewModelIsEnableEdit)) ? ("\u8bf7\u9009\u62e9\u9884\u8ba1\u9000\u623f\u65e5\u671f") : ("");
                // With a null view model isEnableEdit is false, so every hint here becomes an
                // empty string.
                idCardNumberHint = ((viewModelIsEnableEdit)) ? ("\u8bf7\u586b\u5199\u8bc1\u4ef6\u53f7\u7801") : ("");
                depositHint = ((viewModelIsEnableEdit)) ? ("\u8bf7\u8f93\u5165\u9884\u5b9a\u5b9a\u91d1") : ("");
                expireDateHint = ((viewModelIsEnableEdit)) ? ("\u8bf7\u9009\u62e9\u9884\u5b9a\u5931\u6548\u65e5\u671f") : ("");
                salesmanHint = ((viewModelIsEnableEdit)) ? ("\u8bf7\u9009\u62e9\u9500\u552e\u4eba\u5458") : ("");
                deadlineHint = ((viewModelIsEnableEdit)) ? ("\u8bf7\u9009\u62e9\u5b9a\u91d1\u652f\u4ed8\u671f\u9650") : ("");
                checkInDateHint = ((viewModelIsEnableEdit)) ? ("\u8bf7\u9009\u62e9\u9884\u8ba1\u5165\u4f4f\u65e5\u671f") : ("");
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

                // read ("") + (bean.order_fee.booking_money)
                bookingMoneyText = ("") + (beanOrderFeeBookingMoney);
        }
        // Example: booking money 150.0 sets bit 0x20, the text becomes "150.0" and the deposit
        // shows it. A value of 0.0 sets 0x40, the text stays null and the deposit shows "".
        // Concatenating a double uses Double.toString, so 12345678.0 would appear as
        // "1.2345678E7".
        if ((dirtyFlags & 0x5L) != 0) {

                // an empty document type falls back to the identity card label
                idCardTypeText = ((beanCustomerIdtypeNameEmpty) ? ("\u8eab\u4efd\u8bc1") : (beanCustomer_idtype_name));
                // a zero deposit is shown as an empty value
                depositText = ((beanOrderFeeBookingMoneyZero) ? ("") : (bookingMoneyText));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The int is passed straight to setVisibility, so the view model must return a View
            // visibility constant; a null model leaves 0, which is View.VISIBLE.
            this.llCompanyInfo.setVisibility(viewModelIsVisibleCompanyInfo);
            // Picker-style fields show their end icon only while the form is editable; the same
            // flag drives the icons of every picker below.
            this.mcvCheckInDate.setMcv_end_icon_visible(viewModelIsEnableEdit);
            this.mcvCheckInDate.setMcv_value(viewModelShowCheckInDate);
            this.mcvCheckInDate.setMcv_value_hint(checkInDateHint);
            this.mcvCheckOutDate.setMcv_end_icon_visible(viewModelIsEnableEdit);
            this.mcvCheckOutDate.setMcv_value(viewModelShowCheckOutDate);
            this.mcvCheckOutDate.setMcv_value_hint(checkOutDateHint);
            this.mcvCompanyName.setMcv_end_icon_visible(viewModelIsEnableEdit);
            this.mcvDeadline.setMcv_end_icon_visible(viewModelIsEnableEdit);
            this.mcvDeadline.setMcv_value(viewModelShowDeadline);
            this.mcvDeadline.setMcv_value_hint(deadlineHint);
            // Deposit editability follows enableEditDeposit rather than isEnableEdit, so the
            // deposit can be locked or open independently of the other text fields.
            this.mcvDeposit.setMcv_value_editable(viewModelEnableEditDeposit);
            this.mcvDeposit.setMcv_value_hint(depositHint);
            this.mcvExpireDate.setMcv_end_icon_visible(viewModelIsEnableEdit);
            this.mcvExpireDate.setMcv_value(viewModelShowExpireDate);
            this.mcvExpireDate.setMcv_value_hint(expireDateHint);
            // The ID number, name and phone fields become editable together, all from
            // isEnableEdit.
            this.mcvIdCardNumber.setMcv_value_editable(viewModelIsEnableEdit);
            this.mcvIdCardNumber.setMcv_value_hint(idCardNumberHint);
            this.mcvIdCardType.setMcv_end_icon_visible(viewModelIsEnableEdit);
            this.mcvName.setMcv_value_editable(viewModelIsEnableEdit);
            this.mcvPhone.setMcv_value_editable(viewModelIsEnableEdit);
            this.mcvSalesmanName.setMcv_end_icon_visible(viewModelIsEnableEdit);
            this.mcvSalesmanName.setMcv_value_hint(salesmanHint);
        }
        // Bean values are written after the view-model block. mcvCompanyName gets its icon from
        // the view model above but its value here, so it depends on both variables.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mcvBusinessLicense.setMcv_value(beanBusiness_licence);
            this.mcvCompanyCorporate.setMcv_value(beanLeader);
            this.mcvCompanyCorporatePhone.setMcv_value(beanLeader_phone);
            this.mcvCompanyName.setMcv_value(beanCompany_name);
            this.mcvDeposit.setMcv_value(depositText);
            this.mcvIdCardNumber.setMcv_value(beanCustomer_idnumber);
            this.mcvIdCardType.setMcv_value(idCardTypeText);
            this.mcvName.setMcv_value(beanCustomer_name);
            this.mcvPhone.setMcv_value(beanCustomer_phone);
            this.mcvSalesmanName.setMcv_value(beanSalesman_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
