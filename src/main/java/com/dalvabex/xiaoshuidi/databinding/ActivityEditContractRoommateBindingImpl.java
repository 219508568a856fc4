/*
 * Binds a roommate record to the roommate editing layout. The layout's views are found once; each
 * rebind then copies the record's name, phone, relation, id number, nationality and remark into
 * them and turns editing on or off from the record's can_edit flag. setBean stores the value, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the same lock and writes the views only if a relevant bit is set. Bit 0x1 marks the record
 * and bit 0x4 marks a full refresh, so mask 0x5 covers every view this class writes.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvabex.xiaoshuidi.R;

public class ActivityEditContractRoommateBindingImpl extends ActivityEditContractRoommateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps view ids to slots 7 to 12 of the bindings array. Those views are found by id only
        // and no expression writes to them; slots 1 to 6 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        // address book link
        sViewsWithIds.put(2131297228, 7);
        // id card type
        sViewsWithIds.put(2131297324, 8);
        // door authorization
        sViewsWithIds.put(2131297315, 9);
        sViewsWithIds.put(R.id.mRecyclerView, 10);
        sViewsWithIds.put(R.id.mcv_surrender, 11);
        sViewsWithIds.put(R.id.mcv_finish, 12);
    }
    /**
     * Root LinearLayout, slot 0; kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Entry point the library uses. mapBindings walks root and fills 13 slots: 0 for the root, 1
     * to 6 for views with expressions, and 7 to 12 for those listed in sViewsWithIds.
     */
    public ActivityEditContractRoommateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are watched. Each slot is
     * then cast to the type the base constructor expects in its parameter order; for example, slot
     * 6 becomes etRemark and slot 10 becomes mRecyclerView.
     */
    private ActivityEditContractRoommateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[9]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[12]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[8]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[1]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[11]
            );
        // Clears the tags mapBindings used to find the bound views; only the root and slots 1 to 6
        // get this.
        this.etRemark.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvIdCardNumber.setTag(null);
        this.mcvName.setTag(null);
        this.mcvNationality.setTag(null);
        this.mcvPhone.setTag(null);
        this.mcvRelation.setTag(null);
        // Stores this binding as the root view's tag, so a later bind or lookup on the same view
        // returns it instead of building another.
        setRootTag(root);
        // Marks everything dirty and requests the first pass, so the views are filled even before
        // setBean. With no record, they get null values and editing off.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes the 0x5 test in executeBindings (0x4 &
                // 0x5 = 0x4), so every bound view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some setter or invalidateAll has set a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the one setBean passes to notifyPropertyChanged and 4 is routed to setViewModel.
        // Any other id returns false, so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.RoommateBean) variable);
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
     * Stores the record, sets bit 0x1 and notifies listeners of property 1, then schedules a
     * rebind. The views change later, in executeBindings, not here.
     */
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.RoommateBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the reference for getViewModel. executeBindings reads no view model value.
     */
    public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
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
        // Copies and resets the flags inside one lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.RoommateBean bean = mBean;
        java.lang.String beanNationality = null;
        java.lang.String beanRoommate_phone = null;
        java.lang.String beanRoommate_comment = null;
        java.lang.String beanRoommate_name = null;
        java.lang.String beanRoommate_idnumber = null;
        java.lang.String beanRelation = null;
        // Defaults to false, so a missing record or a missing action_and_status_dict leaves every
        // editable view locked.
        boolean beanAction_and_status_dictCan_edit = false;
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.RoommateBean.ActionAndStatusDictBean beanAction_and_status_dict = null;

        // Example: after setBean alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so the record is
        // read; after invalidateAll, 0x4 & 0x5 = 0x4 also passes.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record every string stays null and is passed on unchanged to the
                // views below.
                if (bean != null) {
                    // read bean.nationality
                    beanNationality = bean.getNationality();
                    // read bean.roommate_phone
                    beanRoommate_phone = bean.getRoommate_phone();
                    // read bean.roommate_comment
                    beanRoommate_comment = bean.getRoommate_comment();
                    // read bean.roommate_name
                    beanRoommate_name = bean.getRoommate_name();
                    // read bean.roommate_idnumber
                    beanRoommate_idnumber = bean.getRoommate_idnumber();
                    // read bean.relation
                    beanRelation = bean.getRelation();
                    // read bean.action_and_status_dict
                    beanAction_and_status_dict = bean.getAction_and_status_dict();
                }


                // can_edit is reached only through the nested dict. It stays false if either the
                // record or the dict is null.
                if (beanAction_and_status_dict != null) {
                    // read bean.action_and_status_dict.can_edit
                    beanAction_and_status_dictCan_edit = beanAction_and_status_dict.isCan_edit();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // One can_edit value drives the remark box and four value fields. Nationality gets its
            // text but no editable flag here.
            this.etRemark.setEnabled(beanAction_and_status_dictCan_edit);
            this.mcvIdCardNumber.setMcv_value(beanRoommate_idnumber);
            this.mcvIdCardNumber.setMcv_value_editable(beanAction_and_status_dictCan_edit);
            this.mcvName.setMcv_value(beanRoommate_name);
            this.mcvName.setMcv_value_editable(beanAction_and_status_dictCan_edit);
            this.mcvNationality.setMcv_value(beanNationality);
            this.mcvPhone.setMcv_value(beanRoommate_phone);
            this.mcvPhone.setMcv_value_editable(beanAction_and_status_dictCan_edit);
            this.mcvRelation.setMcv_value(beanRelation);
            this.mcvRelation.setMcv_value_editable(beanAction_and_status_dictCan_edit);
            // The library adapter skips the write when the text is unchanged, so rebinding the
            // same remark does not reset the EditText's cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, beanRoommate_comment);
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
