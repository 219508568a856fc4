/*
 * Maps the inflated view tree into fields and copies ContractBean strings and a view-model title
 * into MyCustomView03 rows. Which inputs changed is kept in the mDirtyFlags bit mask: setBean sets
 * 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4, and each of them then requests a rebind.
 * executeBindings takes and clears the mask under the lock, then updates only the groups of views
 * whose bits are set. A click on the third bound row reaches _internalCallbackOnClick through
 * mCallback5, which calls skipToCallActivity on the current view model when one is set.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

// @formatter:off
public class IncludeContractTenantInfoBindingImpl extends IncludeContractTenantInfoBinding implements com.dalvabex.xiaoshuidi.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other bound layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, so that mapBindings can place them in
     * fixed slots after the expression views, which use slots 0 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry pairs a resource id with a slot. In the constructor, slot 16 becomes mcvEdit,
        // 17 llIdCard, 18 recyclerViewIdPicture and 19 mArrow.
        sViewsWithIds.put(2131297316, 16);
        sViewsWithIds.put(2131297076, 17);
        sViewsWithIds.put(2131297694, 18);
        sViewsWithIds.put(2131297213, 19);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound rows with no public field. Row 1 shows the tenant name with a title from the view
     * model, row 2 shows the id type as its title and the id number as its value, and row 3 shows
     * the phone and takes the click listener.
     */
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView1;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView2;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mboundView3;
    /**
     * Created once in the constructor, and set on mboundView3 only during the pass that carries
     * the initial-bind bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flags: 0x1 bean, 0x2 viewModel, 0x4 initial bind
    private long mDirtyFlags = -1L;

    /**
     * The 20 is the size of the bindings array, one slot each for indices 0 to 19.
     */
    public IncludeContractTenantInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its super parameter. For example, bank area comes from bindings[9], bank
     * card number from bindings[7], and the RecyclerView from bindings[18].
     */
    private IncludeContractTenantInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.DoubleArrowView) bindings[19]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[16]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[13]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[15]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[14]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            );
        // Clearing the tag removes the marker the layout put on this view for mapping, so it is
        // not left on the view after the binding exists.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3];
        this.mboundView3.setTag(null);
        this.mcvBankArea.setTag(null);
        this.mcvBankCardNo.setTag(null);
        this.mcvBankName.setTag(null);
        this.mcvEmergencyContactName.setTag(null);
        this.mcvEmergencyContactPhone.setTag(null);
        this.mcvInhabitantType.setTag(null);
        this.mcvNationality.setTag(null);
        this.mcvPostCode.setTag(null);
        this.mcvStaffDepartment.setTag(null);
        this.mcvStaffPost.setTag(null);
        this.mcvTenantAddress.setTag(null);
        this.mcvTenantEmail.setTag(null);
        // Tags the root with this binding so that a later lookup or bind on the same root view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new com.dalvabex.xiaoshuidi.generated.callback.OnClickListener(this, 1);
        // Marks the initial-bind bit so the first pass fills every row and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than OR-ed. That still rebinds everything, since 0x4
                // falls inside both the 0x5 and the 0x6 checks: 0x4 & 0x5 = 0x4, which is nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a flag set on another thread is not
        // missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1 and 4 are the same ids that setBean and setViewModel pass to notifyPropertyChanged.
     * Any other id returns false so the caller knows this layout has no such variable, and a value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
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
        // The field is stored before the bit is set, so any pass that sees 0x1 also reads the new
        // bean. If setViewModel follows before the pass runs, the mask becomes 0x3 and both groups
        // update together.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable bean property; the requestRebind that follows only
        // schedules executeBindings and does not run it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Returning false means no observable field is watched (the local field count is 0). Changing
     * values inside the same bean therefore updates nothing; setBean must be called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. A setter that runs during the pass
            // marks its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanNationality = null;
        java.lang.String beanBelongPost = null;
        java.lang.String beanBankArea = null;
        // Reading mBean once into a local keeps the whole pass on one bean, even if setBean runs
        // meanwhile.
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean bean = mBean;
        java.lang.String beanBankCardNo = null;
        java.lang.String viewModelShowTenantTitleName = null;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 viewModel = mViewModel;
        java.lang.String beanTenantName = null;
        java.lang.String beanIdName = null;
        java.lang.String beanBankName = null;
        java.lang.String beanTenantAddress = null;
        java.lang.String beanEmergencyContactName = null;
        java.lang.String beanPostcode = null;
        java.lang.String beanTenantEmail = null;
        java.lang.String beanIdNo = null;
        java.lang.String beanInhabitantType = null;
        java.lang.String beanEmergencyContactPhone = null;
        java.lang.String beanBelongDepartment = null;
        java.lang.String beanTenantPhone = null;

        // 0x5 means the bean changed or this is the initial bind. After only setViewModel the mask
        // is 0x2, and 0x2 & 0x5 = 0, so the bean getters are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every local stays null, and the writes below then set null on
                // each row.
                if (bean != null) {
                    // read bean.nationality
                    beanNationality = bean.getNationality();
                    // read bean.belong_post
                    beanBelongPost = bean.getBelong_post();
                    // read bean.bank_area
                    beanBankArea = bean.getBank_area();
                    // read bean.customer_name
                    beanTenantName = bean.getCustomer_name();
                    // read bean.emergency_contact_name
                    beanEmergencyContactName = bean.getEmergency_contact_name();
                    // read bean.customer_id_type_name
                    beanIdName = bean.getCustomer_id_type_name();
                    // read bean.renter_postcodes
                    beanPostcode = bean.getRenter_postcodes();
                    // read bean.renter_address
                    beanTenantAddress = bean.getRenter_address();
                    // read bean.bank
                    beanBankName = bean.getBank();
                    // read bean.renter_email
                    beanTenantEmail = bean.getRenter_email();
                    // read bean.customer_id_number
                    beanIdNo = bean.getCustomer_id_number();
                    // read bean.credit_card
                    beanBankCardNo = bean.getCredit_card();
                    // read bean.emergency_contact_phone
                    beanEmergencyContactPhone = bean.getEmergency_contact_phone();
                    // read bean.belong_department
                    beanBelongDepartment = bean.getBelong_department();
                    // read bean.customer_phone
                    beanTenantPhone = bean.getCustomer_phone();
                    // read bean.habitancy_type_name
                    beanInhabitantType = bean.getHabitancy_type_name();
                }
        }
        // 0x6 means the view model changed or this is the initial bind; a change to only the bean
        // (0x1) skips this read.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the title null, so the first row's title is set to
                // null.
                if (viewModel != null) {
                    // read viewModel.showTenantTitleName()
                    viewModelShowTenantTitleName = viewModel.showTenantTitleName();
                }
        }

        // Uses the same 0x5 test as the reads, so values are written exactly when they were just
        // read. Row 2 takes both its title and its value from the bean.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setMcv_value(beanTenantName);
            this.mboundView2.setMcv_title(beanIdName);
            this.mboundView2.setMcv_value(beanIdNo);
            this.mboundView3.setMcv_value(beanTenantPhone);
            this.mcvBankArea.setMcv_value(beanBankArea);
            this.mcvBankCardNo.setMcv_value(beanBankCardNo);
            this.mcvBankName.setMcv_value(beanBankName);
            this.mcvEmergencyContactName.setMcv_value(beanEmergencyContactName);
            this.mcvEmergencyContactPhone.setMcv_value(beanEmergencyContactPhone);
            this.mcvInhabitantType.setMcv_value(beanInhabitantType);
            this.mcvNationality.setMcv_value(beanNationality);
            this.mcvPostCode.setMcv_value(beanPostcode);
            this.mcvStaffDepartment.setMcv_value(beanBelongDepartment);
            this.mcvStaffPost.setMcv_value(beanBelongPost);
            this.mcvTenantAddress.setMcv_value(beanTenantAddress);
            this.mcvTenantEmail.setMcv_value(beanTenantEmail);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the first row's title depends on the view model; every other row depends on the
            // bean alone.
            this.mboundView1.setMcv_title(viewModelShowTenantTitleName);
        }
        // The listener is set only on the initial pass. It reads mViewModel at click time, so a
        // later setViewModel needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Works on a local copy of mViewModel; when it is null the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.skipToCallActivity();
        }
    }
}
