/*
 * Binds a RoomReservationDetailBean to the activity_reservation screen. The remark goes into
 * mEtRemark, and the nested include_reservation binding is invalidated, rebound and given the
 * lifecycle owner alongside this one. Dirty bits follow the flag map at the end: 0x1 for changes
 * reported by the nested binding, 0x2 for setBean, and 0x4 for a full invalidate. executeBindings
 * copies the remark only under 0x2 or 0x4, then always runs the nested binding's pending work. A
 * change from the nested binding alone therefore re-runs it without touching the remark.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public class ActivityReservationBindingImpl extends ActivityReservationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the include_reservation layout sits inside the view in slot 1, and its
        // binding fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_reservation"},
            new int[] {3},
            new int[] {R.layout.include_reservation});
        // The three checked text views are found by id into slots 4 to 6; slots 0 to 2 hold the
        // two LinearLayouts and the remark EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mctvPersonal, 4);
        sViewsWithIds.put(R.id.mctvCompany, 5);
        sViewsWithIds.put(R.id.mcvBottom, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the nested binding, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.dalvabex.xiaoshuidi.databinding.IncludeReservationBinding) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[6]
            );
        this.mEtRemark.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone, then invalidates the nested binding so
                // both redraw fully.
                mDirtyFlags = 0x4L;
        }
        includeReservation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so a caller waiting for settled views
        // waits for both.
        if (includeReservation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 reaches setBean; a value of another type fails the cast, and any other id
        // returns false.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Sets the bean bit under the lock that executeBindings also takes, so the mark is not
            // lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested binding observes with the same owner.
        includeReservation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is observed; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeReservation((com.dalvabex.xiaoshuidi.databinding.IncludeReservationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeReservation(com.dalvabex.xiaoshuidi.databinding.IncludeReservationBinding IncludeReservation, int fieldId) {
        // For fieldId 0, marks bit 0x1 and returns true so that a rebind follows; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanRemark = null;
        com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean bean = mBean;

        // 0x6 is the bean bit plus the full-invalidate bit, so bit 0x1 alone skips the remark.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bean != null) {
                    // read bean.remark
                    beanRemark = bean.getRemark();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null bean leaves beanRemark null, and that null is what the adapter receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEtRemark, beanRemark);
        }
        // Placed outside the mask test so the nested binding catches up on every pass.
        executeBindingsOn(includeReservation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeReservation
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
