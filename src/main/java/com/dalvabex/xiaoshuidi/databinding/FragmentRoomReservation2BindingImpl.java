/*
 * Concrete binding for fragment_room_reservation2. The constructor collects the layout's seven
 * tagged views, with the included reservation binding in slot 6, clears their tags and marks
 * everything dirty. setBean, setVariable and change callbacks from the included binding each set a
 * bit in mDirtyFlags under the instance lock. setBean, setVariable and invalidateAll also request
 * a rebind. executeBindings takes and clears those bits, then updates the views only when the bean
 * bit or the invalidate-all bit is set. A null bean hides the three action buttons, and any bean
 * shows them and puts its remark in the remark view. The included binding then runs its own
 * pending bindings.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean;

public class FragmentRoomReservation2BindingImpl extends FragmentRoomReservation2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; slot 1, the LinearLayout, contains the include_reservation layout, whose
        // binding goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"include_reservation"},
            new int[] {6},
            new int[] {R.layout.include_reservation});
        // Null means no views are collected by id alone; every view used here is found through its
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRoomReservation2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-element array indexed by the tags in the
        // layout, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRoomReservation2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included binding, known as local field id 0 in
        // onFieldChange; slots 4, 5 and 3 are edit, fee info and withdraw, and slot 2 is the
        // remark view.
        super(bindingComponent, root, 1
            , (com.dalvabex.xiaoshuidi.databinding.IncludeReservationBinding) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags served only to find the views during mapping, so they are cleared once the views
        // are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mctvEdit.setTag(null);
        this.mctvFeeInfo.setTag(null);
        this.mctvWithdraw.setTag(null);
        this.mcvRemark.setTag(null);
        // Tags the root so that a later bind on the same view finds this instance rather than
        // building a new one.
        setRootTag(root);
        // Forces a first pass, so the buttons start GONE while mBean is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x6 mask tested in executeBindings, so a full
                // invalidate always reapplies visibility and remark.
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
        // Pending work in the included binding also counts, because executeBindings runs it too.
        if (includeReservation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the bean, the same id setBean passes to notifyPropertyChanged; any
        // other id is rejected with false.
        if (1 == variableId) {
            setBean((RoomReservationDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable RoomReservationDetailBean Bean) {
        // There is no equality check, so even passing the current bean again sets bit 0x2 and
        // schedules a rebind.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so it can observe lifecycle-aware data
        // too.
        includeReservation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field id 0 is the only one registered, matching the field count of 1 given to
            // the base constructor.
            case 0 :
                return onChangeIncludeReservation((com.dalvabex.xiaoshuidi.databinding.IncludeReservationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeReservation(com.dalvabex.xiaoshuidi.databinding.IncludeReservationBinding IncludeReservation, int fieldId) {
        // Field id 0 covers any property change on the child; returning true tells the base class
        // to schedule a rebind.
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
        // Copying and zeroing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingVisibleBeanRemarkAndroidStringRemarkColonFloatStringValue = null;
        com.dalvabex.xiaoshuidi.bean.RoomReservationDetailBean bean = mBean;
        int bindingVisibleBeanEmptyVisibleBeanGoneVisible = 0;
        boolean beanIsNull = false;

        // Mask 0x6 is the bean bit 0x2 plus the invalidate bit 0x4; for example, after setBean the
        // flags are 0x2, and 0x2 & 0x6 = 2, so the views update. A change reported only by the
        // include (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // read bean == null
                beanIsNull = (bean == null);
            if((dirtyFlags & 0x6L) != 0) {
                if(beanIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read bean == null ? View.GONE : View.VISIBLE
                bindingVisibleBeanEmptyVisibleBeanGoneVisible = ((beanIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read bean.getRemark()
                bindingVisibleBeanRemarkAndroidStringRemarkColonFloatStringValue = ((bean != null) ? bean.getRemark() : null);
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {

            this.mctvEdit.setVisibility(bindingVisibleBeanEmptyVisibleBeanGoneVisible);
            this.mctvFeeInfo.setVisibility(bindingVisibleBeanEmptyVisibleBeanGoneVisible);
            this.mctvWithdraw.setVisibility(bindingVisibleBeanEmptyVisibleBeanGoneVisible);
            this.mcvRemark.setMcv_value(bindingVisibleBeanRemarkAndroidStringRemarkColonFloatStringValue);
        }
        // batch finished
        executeBindingsOn(includeReservation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeReservation
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): bean == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): bean == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
