/*
 * Fills the detail screen's twelve MyCustomView03 rows from one ReservationItem. The constructor
 * maps the inflated view tree into a 17-slot array, hands the slots to the superclass fields, and
 * calls invalidateAll so the first pass writes every row. setBean stores the item, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits under the lock,
 * reads each getter once, and writes all rows when bit 0x1 or 0x2 is set. No fields are observed,
 * so changes made inside the item show only after another setBean or invalidateAll.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public class ActivityPdDetailBindingImpl extends ActivityPdDetailBinding {

    /**
     * This layout has no included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the four views that receive no values to slots 13 to 16 of the bindings
        // array; mapBindings fills the remaining slots itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gridLayout0, 13);
        sViewsWithIds.put(R.id.editBaseInfo, 14);
        sViewsWithIds.put(R.id.gridLayout1, 15);
        sViewsWithIds.put(R.id.editHouseInfo, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 17 is the length of the slot array: slots 0 to 12 hold the root LinearLayout and the twelve
     * rows, and slots 13 to 16 hold the grids and edit icons listed in sViewsWithIds.
     */
    public ActivityPdDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers must match mapBindings and sViewsWithIds; for example, slot 14 is cast to
     * ImageView for editBaseInfo. The 0 declares no observed local fields, which matches
     * onFieldChange always returning false.
     */
    private ActivityPdDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.support.v7.widget.GridLayout) bindings[13]
            , (android.support.v7.widget.GridLayout) bindings[15]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[10]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag of each mapped view once that view sits in its slot.
        this.mboundView0.setTag(null);
        this.mcvCheckInDate.setTag(null);
        this.mcvCreateTime.setTag(null);
        this.mcvFollowerName.setTag(null);
        this.mcvLeaseTerm.setTag(null);
        this.mcvReservationDate.setTag(null);
        this.mcvReservationState.setTag(null);
        this.mcvTenantGender.setTag(null);
        this.mcvTenantName.setTag(null);
        this.mcvTenantPhone.setTag(null);
        this.mcvTenantSource.setTag(null);
        this.mcvUpdatedTime.setTag(null);
        this.mcvUrgency.setTag(null);
        // Records this binding on the root view so that later lookups from that view return it.
        setRootTag(root);
        // Forces the first full bind. mDirtyFlags starts as all ones but is replaced here by 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; that is harmless because 0x2
        // alone passes the 0x3 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, so this stays true from setBean or invalidateAll until
        // executeBindings clears the flags.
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
        // Only id 1, the same id setBean reports, is handled. A value of the wrong type there
        // fails the cast with ClassCastException; any other id returns false and changes nothing.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ReservationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ReservationItem Bean) {
        this.mBean = Bean;
        // Sets the bit under the lock that executeBindings also takes, so the mark cannot fall
        // between its read and its clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first; the rows themselves change later, in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step. A setBean during the rest of this pass
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCustomerName = null;
        java.lang.String beanFollowerName = null;
        java.lang.String beanCheckInTime = null;
        java.lang.String beanCustomerPhone = null;
        java.lang.String beanCreatedTime = null;
        // Read once into a local so that the whole pass uses one item even if setBean replaces
        // mBean meanwhile.
        com.dalvabex.xiaoshuidi.bean.ReservationItem bean = mBean;
        java.lang.String beanGenderName = null;
        java.lang.String beanAppointmentDateBeanAppointmentTime = null;
        java.lang.String beanSpecificSourceName = null;
        java.lang.String beanAppointmentTime = null;
        java.lang.Integer beanLeaseTerm = null;
        java.lang.String beanLeaseTermJavaLangString = null;
        java.lang.String beanUpdatedTime = null;
        java.lang.String beanAppointmentDate = null;
        java.lang.String beanAllocationStateName = null;
        java.lang.String beanUrgencyLevel = null;

        // 0x3 covers both the item bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local stays null. String concatenation below turns null
                // into the text "null", so the date row then shows "null null" and the lease row
                // "null". With a lease term of 12, the lease row gets "12", and a date D with a
                // time T becomes D, a space, then T.
                if (bean != null) {
                    // read bean.customerName
                    beanCustomerName = bean.getCustomerName();
                    // read bean.followerName
                    beanFollowerName = bean.getFollowerName();
                    // read bean.checkInTime
                    beanCheckInTime = bean.getCheckInTime();
                    // read bean.customerPhone
                    beanCustomerPhone = bean.getCustomerPhone();
                    // read bean.createdTime
                    beanCreatedTime = bean.getCreatedTime();
                    // read bean.genderName
                    beanGenderName = bean.getGenderName();
                    // read bean.specificSourceName
                    beanSpecificSourceName = bean.getSpecificSourceName();
                    // read bean.appointmentTime
                    beanAppointmentTime = bean.getAppointmentTime();
                    // read bean.leaseTerm
                    beanLeaseTerm = bean.getLeaseTerm();
                    // read bean.updatedTime
                    beanUpdatedTime = bean.getUpdatedTime();
                    // read bean.appointmentDate
                    beanAppointmentDate = bean.getAppointmentDate();
                    // read bean.allocationStateName
                    beanAllocationStateName = bean.getAllocationStateName();
                    // read bean.urgency as its name, as the reservation list shows it
                    beanUrgencyLevel = new com.dalvabex.xiaoshuidi.bean.viewmodel.ReservationItemViewModel(null, 0, bean).getUrgencyLevel();
                }


                // read bean.appointmentDate + " " + bean.appointmentTime
                beanAppointmentDateBeanAppointmentTime = (((beanAppointmentDate) + (" "))) + (beanAppointmentTime);
                // read "" + bean.leaseTerm
                beanLeaseTermJavaLangString = "" + beanLeaseTerm;
        }
        // Uses the same mask as the read step, so rows are written exactly when values were read;
        // all twelve rows are written together even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mcvCheckInDate.setMcv_value(beanCheckInTime);
            this.mcvCreateTime.setMcv_value(beanCreatedTime);
            this.mcvFollowerName.setMcv_value(beanFollowerName);
            this.mcvLeaseTerm.setMcv_value(beanLeaseTermJavaLangString);
            this.mcvReservationDate.setMcv_value(beanAppointmentDateBeanAppointmentTime);
            this.mcvReservationState.setMcv_value(beanAllocationStateName);
            this.mcvTenantGender.setMcv_value(beanGenderName);
            this.mcvTenantName.setMcv_value(beanCustomerName);
            this.mcvTenantPhone.setMcv_value(beanCustomerPhone);
            this.mcvTenantSource.setMcv_value(beanSpecificSourceName);
            this.mcvUpdatedTime.setMcv_value(beanUpdatedTime);
            this.mcvUrgency.setMcv_value(beanUrgencyLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
