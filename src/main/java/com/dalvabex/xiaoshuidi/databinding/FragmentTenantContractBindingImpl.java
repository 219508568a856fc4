/*
 * Binds a tenant contract screen's layout to two inputs: a ContractInfoBean holding contract and
 * room data, and a ContractViewModel supplying visibility, enabled states and derived text. Clicks
 * are routed back to that view model. The constructor takes 45 views from the inflated layout,
 * passes the named ones to the superclass, keeps the rest as private fields and marks everything
 * dirty. setBean and setViewModel store their input, set a dirty bit and request a rebind.
 * executeBindings then snapshots the bits and writes only the views those bits cover, while nine
 * numbered click listeners all lead into _internalCallbackOnClick, which picks a view model method
 * by number.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

/**
 * Implements the callback Listener interface so that each numbered OnClickListener built in the
 * constructor can be given this object as its target.
 */
public class FragmentTenantContractBindingImpl extends FragmentTenantContractBinding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts here, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are looked up by layout id and stored at the given slot of the array
        // mapBindings returns. For example, R.id.approval_record lands in bindings[42], which the
        // constructor casts to CardView. The slots 38 to 44 must stay below the array size of 45
        // passed in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_contract_title, 38);
        sViewsWithIds.put(R.id.recycler_view_date, 39);
        sViewsWithIds.put(R.id.recycler_view_fee, 40);
        sViewsWithIds.put(R.id.recycler_view_meter, 41);
        sViewsWithIds.put(R.id.approval_record, 42);
        sViewsWithIds.put(R.id.node_layout, 43);
        sViewsWithIds.put(R.id.ll_bottom, 44);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private fields hold views that the superclass does not expose; the number in each name is
     * the view's slot in the bindings array, so mboundView10 is bindings[10].
     */
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView10;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView11;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView12;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView14;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView16;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView17;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView18;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView19;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView20;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView21;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView25;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView26;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView27;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView28;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView29;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView30;
    private final android.widget.LinearLayout mboundView31;
    private final android.widget.LinearLayout mboundView32;
    private final android.view.View mboundView33;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mboundView34;
    private final android.widget.TextView mboundView4;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView5;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView6;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView7;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView8;
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView9;
    /**
     * One listener per clickable view. The digit in each name is the number given to its
     * constructor and the case it reaches in _internalCallbackOnClick, so mCallback6 ends up at
     * case 6.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit set of pending work: 0x1 bean changed, 0x2 view model changed, 0x4 full pass. Starting
     * at -1 (all bits set) makes hasPendingBindings report true even before the constructor's
     * invalidateAll replaces the value with 0x4. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks root and fills an array of 45 view slots (0 to 44),
     * which the private constructor then unpacks by index.
     */
    public FragmentTenantContractBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentTenantContractBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false, so neither input
        // is observed for field-level changes and updates arrive only through the setters. The
        // slot numbers passed here, such as 42 for the CardView and 44 for the LinearLayout, must
        // line up with sViewsWithIds and the layout.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[42]
            , (android.widget.LinearLayout) bindings[44]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[24]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[23]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[22]
            , (com.dalvabex.xiaoshuidi.mvcwidget.NodeLayout2) bindings[43]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[39]
            , (android.support.v7.widget.RecyclerView) bindings[40]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[37]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[36]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            );
        // Casts follow the slot numbers; if the layout puts a view of another type in a slot, the
        // cast throws ClassCastException. Each stored view then has its tag reset to null.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView25 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.view.View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[9];
        this.mboundView9.setTag(null);
        // The same tag reset is applied to the superclass fields that executeBindings later writes
        // to.
        this.mctvContractPreview.setTag(null);
        this.mctvContractStatus.setTag(null);
        this.mcvSignDate.setTag(null);
        this.mcvSigner.setTag(null);
        this.mcvTenantSource.setTag(null);
        this.recyclerViewContractPicture.setTag(null);
        this.recyclerViewIdPicture.setTag(null);
        this.tvMore.setTag(null);
        this.tvRenew.setTag(null);
        this.tvRentBack.setTag(null);
        this.tvSurrenderOfTenancyBill.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so that the first executeBindings binds both inputs and attaches
        // all listeners, even if setBean or setViewModel is never called. With both inputs null,
        // the views receive the default values declared at the top of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before raising bit 0x1 so that the next executeBindings reads the new value.
     * That pass refreshes only the bean-fed views and leaves view model values as they are.
     * notifyPropertyChanged uses the same id 2 that setVariable maps to this setter.
     */
    public void setBean(com.dalvabex.xiaoshuidi.bean.ContractInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Same pattern as setBean, but with bit 0x2 and id 5. The next pass rewrites only the view
     * model-fed visibility, enabled and text values.
     */
    public void setViewModel(com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock the setters use. A setter running during
        // this pass therefore sets a fresh bit and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once into locals, so the whole pass uses one consistent pair even
        // if a setter replaces a field meanwhile.
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean bean = mBean;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel viewModel = mViewModel;
        // These defaults are what views receive when the bean, its room or its contract is null:
        // strings stay null, amounts stay 0.0 and rent_pay_days stays 0.
        com.dalvabex.xiaoshuidi.bean.RoomInfoBean.RoomBean beanRoom = null;
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean beanContract = null;
        java.lang.String beanRoomName = null;
        java.lang.String beanRoomApartmentName = null;
        java.lang.String beanContractComments = null;
        double beanContractMonthRental = 0.0;
        java.lang.String beanContractEmergencyContactName = null;
        java.lang.String beanContractHabitancyTypeName = null;
        int beanContractRentPayDays = 0;
        java.lang.String beanContractEndTime = null;
        java.lang.String beanContractStartTime = null;
        java.lang.String beanContractEmergencyContactPhone = null;
        java.lang.String beanContractSignerName = null;
        java.lang.String beanContractPayMethodFName = null;
        java.lang.String beanContractCustomerName = null;
        com.dalvabex.xiaoshuidi.bean.ContractConfigBean.CustomerCompanyListBean beanContractCustomerCompany = null;
        java.lang.String beanContractOfflineNo = null;
        java.lang.String beanContractRentPayWayName = null;
        java.lang.String beanContractShowStatusColor = null;
        java.lang.String beanContractSignedAt = null;
        double beanContractDeposit = 0.0;
        java.lang.String beanContractSourceName = null;
        java.lang.String beanContractCustomerPhone = null;
        java.lang.String beanContractCustomerIdNumber = null;
        java.lang.String monthRentalText = null;
        java.lang.String startTimeText = null;
        java.lang.String signerNameText = null;
        java.lang.String rentPayWayText = null;
        java.lang.String depositText = null;
        java.lang.String customerCompanyName = null;
        java.lang.String contractPeriodText = null;
        java.lang.String rentPayDaysText = null;
        // View model results default to 0 and false when the view model is null; the ints are
        // passed straight to setVisibility further down.
        int viewModelIsVisibleEmergencyName = 0;
        int viewModelIsVisibleFeeInfo = 0;
        boolean viewModelIsEnableSurrender = false;
        java.lang.String viewModelFeeDetail = null;
        int viewModelIsVisibleEmergencyPhone = 0;
        int viewModelIsVisibleDiscountFeeInfo = 0;
        boolean viewModelIsEnableRenew = false;
        java.lang.String viewModelIdTypeName = null;
        boolean viewModelIsEnableMoreOperation = false;
        int viewModelIsVisibleRoommate = 0;
        java.lang.String viewModelPreviewContract = null;
        java.lang.String viewModelContractStatus = null;
        java.lang.String viewModelShowDiscountFeeInfo = null;
        int viewModelIsVisibleCompanyName = 0;
        int viewModelIsVisibleResidentialType = 0;
        int viewModelIsVisibleMeterInfo = 0;
        int viewModelIsVisibleCancelSurrenderOfTenancy = 0;
        java.lang.String viewModelRoommateNum = null;
        int viewModelIsVisibleIdPicture = 0;
        int viewModelIsVisibleIdNumber = 0;
        int viewModelIsVisibleSurrenderOfTenancy = 0;
        int viewModelIsVisibleContractPhoto = 0;

        // The bean block runs for 0x1 (bean set) or 0x4 (full pass). Each nested read is guarded,
        // so a bean without a room or contract leaves the matching values at their defaults
        // instead of throwing.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.room
                    beanRoom = bean.getRoom();
                    // read bean.contract
                    beanContract = bean.getContract();
                }


                // Room name and apartment name come only from the room object; they go to slots 6
                // and 5 respectively.
                if (beanRoom != null) {
                    // read bean.room.name
                    beanRoomName = beanRoom.getName();
                    // read bean.room.apartment_name
                    beanRoomApartmentName = beanRoom.getApartment_name();
                }
                // Values read here feed the display strings built after this block. Java
                // concatenation prints amounts as doubles, so a month_rental of 1500 becomes
                // "1500.0元/月" and a deposit of 800 becomes "800.0元". A null part is written as
                // "null", so a missing end_time gives "start~null".
                if (beanContract != null) {
                    // read bean.contract.comments
                    beanContractComments = beanContract.getComments();
                    // read bean.contract.month_rental
                    beanContractMonthRental = beanContract.getMonth_rental();
                    // read bean.contract.emergency_contact_name
                    beanContractEmergencyContactName = beanContract.getEmergency_contact_name();
                    // read bean.contract.habitancy_type_name
                    beanContractHabitancyTypeName = beanContract.getHabitancy_type_name();
                    // read bean.contract.rent_pay_days
                    beanContractRentPayDays = beanContract.getRent_pay_days();
                    // read bean.contract.end_time
                    beanContractEndTime = beanContract.getEnd_time();
                    // read bean.contract.start_time
                    beanContractStartTime = beanContract.getStart_time();
                    // read bean.contract.emergency_contact_phone
                    beanContractEmergencyContactPhone = beanContract.getEmergency_contact_phone();
                    // read bean.contract.signer_name
                    beanContractSignerName = beanContract.getSigner_name();
                    // read bean.contract.pay_method_f_name
                    beanContractPayMethodFName = beanContract.getPay_method_f_name();
                    // read bean.contract.customer_name
                    beanContractCustomerName = beanContract.getCustomer_name();
                    // read bean.contract.customer_company
                    beanContractCustomerCompany = beanContract.getCustomer_company();
                    // read bean.contract.offline_no
                    beanContractOfflineNo = beanContract.getOffline_no();
                    // read bean.contract.rent_pay_way_name
                    beanContractRentPayWayName = beanContract.getRent_pay_way_name();
                    // read bean.contract.show_status_color
                    beanContractShowStatusColor = beanContract.getShow_status_color();
                    // read bean.contract.signed_at
                    beanContractSignedAt = beanContract.getSigned_at();
                    // read bean.contract.deposit
                    beanContractDeposit = beanContract.getDeposit();
                    // read bean.contract.source_name
                    beanContractSourceName = beanContract.getSource_name();
                    // read bean.contract.customer_phone
                    beanContractCustomerPhone = beanContract.getCustomer_phone();
                    // read bean.contract.customer_id_number
                    beanContractCustomerIdNumber = beanContract.getCustomer_id_number();
                }


                // read (bean.contract.month_rental) + ("元/月")
                monthRentalText = (beanContractMonthRental) + ("元/月");
                // read (bean.contract.start_time) + ("~")
                startTimeText = (beanContractStartTime) + ("~");
                // read ("") + (bean.contract.signer_name)
                signerNameText = ("") + (beanContractSignerName);
                // read (bean.contract.rent_pay_way_name) + (bean.contract.rent_pay_days)
                rentPayWayText = (beanContractRentPayWayName) + (beanContractRentPayDays);
                // read (bean.contract.deposit) + ("元")
                depositText = (beanContractDeposit) + ("元");
                // Unlike the concatenated texts, the company name stays null when no customer
                // company object exists. Next, contractPeriodText chains start_time, "~" and
                // end_time, and rentPayDaysText appends rent_pay_days and "天" to
                // rent_pay_way_name, so a name X with 30 days gives "X30天".
                if(beanContractCustomerCompany != null) {
                    customerCompanyName = beanContractCustomerCompany.getCompany_name();
                }
                else {
                    customerCompanyName = null;
                }
                // read ((bean.contract.start_time) + ("~")) + (bean.contract.end_time)
                contractPeriodText = (startTimeText) + (beanContractEndTime);
                // read ((bean.contract.rent_pay_way_name) + (bean.contract.rent_pay_days)) + ("天")
                rentPayDaysText = (rentPayWayText) + ("天");
        }

        // The view model block runs for 0x2 or 0x4 and only reads. All view writes happen after
        // both read blocks, so every value is computed before any view changes.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model, every visibility int stays 0 and every enabled flag stays
                // false, and the views receive those values on this pass.
                if (viewModel != null) {
                    // read viewModel.isVisibleEmergencyName()
                    viewModelIsVisibleEmergencyName = viewModel.isVisibleEmergencyName();
                    // read viewModel.isVisibleFeeInfo()
                    viewModelIsVisibleFeeInfo = viewModel.isVisibleFeeInfo();
                    // read viewModel.isEnableSurrender()
                    viewModelIsEnableSurrender = viewModel.isEnableSurrender();
                    // read viewModel.feeDetail()
                    viewModelFeeDetail = viewModel.feeDetail();
                    // read viewModel.isVisibleEmergencyPhone()
                    viewModelIsVisibleEmergencyPhone = viewModel.isVisibleEmergencyPhone();
                    // read viewModel.isVisibleDiscountFeeInfo()
                    viewModelIsVisibleDiscountFeeInfo = viewModel.isVisibleDiscountFeeInfo();
                    // read viewModel.isEnableRenew()
                    viewModelIsEnableRenew = viewModel.isEnableRenew();
                    // read viewModel.idTypeName()
                    viewModelIdTypeName = viewModel.idTypeName();
                    // read viewModel.isEnableMoreOperation()
                    viewModelIsEnableMoreOperation = viewModel.isEnableMoreOperation();
                    // read viewModel.isVisibleRoommate()
                    viewModelIsVisibleRoommate = viewModel.isVisibleRoommate();
                    // read viewModel.previewContract()
                    viewModelPreviewContract = viewModel.previewContract();
                    // read viewModel.contractStatus()
                    viewModelContractStatus = viewModel.contractStatus();
                    // read viewModel.showDiscountFeeInfo()
                    viewModelShowDiscountFeeInfo = viewModel.showDiscountFeeInfo();
                    // read viewModel.isVisibleCompanyName()
                    viewModelIsVisibleCompanyName = viewModel.isVisibleCompanyName();
                    // read viewModel.isVisibleResidentialType()
                    viewModelIsVisibleResidentialType = viewModel.isVisibleResidentialType();
                    // read viewModel.isVisibleMeterInfo()
                    viewModelIsVisibleMeterInfo = viewModel.isVisibleMeterInfo();
                    // read viewModel.isVisibleCancelSurrenderOfTenancy()
                    viewModelIsVisibleCancelSurrenderOfTenancy = viewModel.isVisibleCancelSurrenderOfTenancy();
                    // read viewModel.roommateNum()
                    viewModelRoommateNum = viewModel.roommateNum();
                    // read viewModel.isVisibleIdPicture()
                    viewModelIsVisibleIdPicture = viewModel.isVisibleIdPicture();
                    // read viewModel.isVisibleIdNumber()
                    viewModelIsVisibleIdNumber = viewModel.isVisibleIdNumber();
                    // read viewModel.isVisibleSurrenderOfTenancy()
                    viewModelIsVisibleSurrenderOfTenancy = viewModel.isVisibleSurrenderOfTenancy();
                    // read viewModel.isVisibleContractPhoto()
                    viewModelIsVisibleContractPhoto = viewModel.isVisibleContractPhoto();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {

            // Several views share one flag: slots 10 and 11 both follow isVisibleIdNumber, slot 12
            // and recyclerViewIdPicture follow isVisibleIdPicture, slot 14 and
            // recyclerViewContractPicture follow isVisibleContractPhoto, and slots 32 and 33
            // follow isVisibleMeterInfo. Changing one of those values shows or hides the whole
            // group together.
            this.mboundView10.setVisibility(viewModelIsVisibleIdNumber);
            this.mboundView10.setMcv03_value(viewModelIdTypeName);
            this.mboundView11.setVisibility(viewModelIsVisibleIdNumber);
            this.mboundView12.setVisibility(viewModelIsVisibleIdPicture);
            this.mboundView14.setVisibility(viewModelIsVisibleContractPhoto);
            this.mboundView18.setVisibility(viewModelIsVisibleEmergencyName);
            this.mboundView19.setVisibility(viewModelIsVisibleEmergencyPhone);
            this.mboundView20.setVisibility(viewModelIsVisibleRoommate);
            this.mboundView20.setMcv03_value(viewModelRoommateNum);
            this.mboundView21.setVisibility(viewModelIsVisibleResidentialType);
            this.mboundView28.setMcv03_value(viewModelShowDiscountFeeInfo);
            this.mboundView28.setVisibility(viewModelIsVisibleDiscountFeeInfo);
            this.mboundView31.setVisibility(viewModelIsVisibleFeeInfo);
            this.mboundView32.setVisibility(viewModelIsVisibleMeterInfo);
            this.mboundView33.setVisibility(viewModelIsVisibleMeterInfo);
            this.mboundView34.setMcv01_value(viewModelFeeDetail);
            this.mboundView4.setVisibility(viewModelIsVisibleCancelSurrenderOfTenancy);
            this.mboundView7.setVisibility(viewModelIsVisibleCompanyName);
            this.mctvContractPreview.setMcv03_value(viewModelPreviewContract);
            // mctvContractStatus takes its text from the view model here but its solid color from
            // the bean block below, so each input updates only its own half.
            TextViewBindingAdapter.setText(this.mctvContractStatus, viewModelContractStatus);
            this.recyclerViewContractPicture.setVisibility(viewModelIsVisibleContractPhoto);
            this.recyclerViewIdPicture.setVisibility(viewModelIsVisibleIdPicture);
            // The three action buttons take their enabled state from view model flags; their click
            // listeners are attached separately, in the 0x4 block.
            this.tvMore.setEnabled(viewModelIsEnableMoreOperation);
            this.tvRenew.setEnabled(viewModelIsEnableRenew);
            this.tvRentBack.setEnabled(viewModelIsEnableSurrender);
            this.tvSurrenderOfTenancyBill.setVisibility(viewModelIsVisibleSurrenderOfTenancy);
        }
        // Bean-fed texts. Slots 7, 18, 19 and 21 also had their visibility set in the view model
        // block, so their content and visibility come from different inputs and refresh on
        // different bits.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView11.setMcv03_value(beanContractCustomerIdNumber);
            this.mboundView16.setMcv03_value(beanContractOfflineNo);
            this.mboundView17.setMcv03_value(beanContractComments);
            this.mboundView18.setMcv03_value(beanContractEmergencyContactName);
            this.mboundView19.setMcv03_value(beanContractEmergencyContactPhone);
            this.mboundView21.setMcv03_value(beanContractHabitancyTypeName);
            this.mboundView25.setMcv03_value(contractPeriodText);
            this.mboundView26.setMcv03_value(monthRentalText);
            this.mboundView27.setMcv03_value(depositText);
            this.mboundView29.setMcv03_value(beanContractPayMethodFName);
            this.mboundView30.setMcv03_value(rentPayDaysText);
            this.mboundView5.setMcv03_value(beanRoomApartmentName);
            this.mboundView6.setMcv03_value(beanRoomName);
            this.mboundView7.setMcv03_value(customerCompanyName);
            this.mboundView8.setMcv03_value(beanContractCustomerName);
            this.mboundView9.setMcv03_value(beanContractCustomerPhone);
            // The status color string from the contract is handed to the custom view as is; no
            // parsing happens here.
            this.mctvContractStatus.setMtv_solid_color(beanContractShowStatusColor);
            this.mcvSignDate.setMcv03_value(beanContractSignedAt);
            this.mcvSigner.setMcv03_value(signerNameText);
            this.mcvTenantSource.setMcv03_value(beanContractSourceName);
        }
        // Listeners never change, so they are attached only on a full pass (0x4); the
        // constructor's invalidateAll ensures such a pass happens first.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView20.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
            this.mctvContractPreview.setOnClickListener(mCallback1);
            this.tvMore.setOnClickListener(mCallback9);
            this.tvRenew.setOnClickListener(mCallback8);
            this.tvRentBack.setOnClickListener(mCallback7);
            this.tvSurrenderOfTenancyBill.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the number its listener was built with: 1 from
        // mctvContractPreview, 2 from tvSurrenderOfTenancyBill, 3 from slot 4, 4 from slot 7, 5
        // from slot 9, 6 from slot 20, 7 from tvRentBack, 8 from tvRenew and 9 from tvMore. A
        // number with no case does nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel viewModel = mViewModel;



                // mViewModel is copied into a local before the null check, so the check and the
                // call use the same object even if setViewModel runs in between. With no view
                // model, the click is ignored, and every case below follows the same pattern.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from slot 20, the row that shows roommateNum and whose visibility
                    // follows isVisibleRoommate.
                    viewModel.skipToRoommateListActivity();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the slot 4 TextView, whose visibility follows
                    // isVisibleCancelSurrenderOfTenancy.
                    viewModel.showDialogCancelSurrenderTenancy();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from slot 7, which shows the customer company name and whose
                    // visibility follows isVisibleCompanyName.
                    viewModel.showDialogCompanyInfo();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from slot 9, the row that shows customer_phone.
                    viewModel.skipToCallActivity();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from tvRentBack, whose enabled state is set from isEnableSurrender.
                    viewModel.skipToSurrenderOfTenancyActivity();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from tvRenew, whose enabled state is set from isEnableRenew.
                    viewModel.skipToRenewContractActivity();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // This is the only case that passes the clicked view, here tvMore, on to the
                    // view model.
                    viewModel.showMoreOperation(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from mctvContractPreview, whose value text comes from
                    // previewContract.
                    viewModel.skipToElectronicSignActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from tvSurrenderOfTenancyBill, whose visibility follows
                    // isVisibleSurrenderOfTenancy.
                    viewModel.skipToSurrenderOfTenancyBillActivity();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
