/*
 * Implements the makeshift room binding. It locates eight view slots once, then on each rebind
 * copies six TransitionalRoom fields into six value views. setBean stores the bean, sets dirty bit
 * 0 and requests a rebind; invalidateAll sets bit 1. Either bit makes executeBindings read the
 * bean and write every value view, and a null bean sends null to all six.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvabex.xiaoshuidi.R;

public class IncludeContractMakeshiftBindingImpl extends IncludeContractMakeshiftBinding {

    /**
     * No nested included layouts, so mapBindings receives null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mcvTitle has only an id and no bound value, so it sits at slot 7 after the bound views
        // in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcvTitle, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 roomNameView;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 startTimeView;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 endTimeView;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 operateUserView;
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 operateTimeView;
    /**
     * Unlike the other value views this one is a MyCustomView01, so the setMcv_value it receives
     * belongs to a different class.
     */
    @NonNull
    private final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 reasonView;

    public IncludeContractMakeshiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, matching the indexes 0 to 7 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeContractMakeshiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mcvTitle goes to the base class as its only public view; the remaining slots are kept in
        // the private fields below.
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the views filled from slots 0 to 6; mcvTitle, found by id, is not
        // touched.
        this.rootLayout.setTag(null);
        this.roomNameView = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1];
        this.roomNameView.setTag(null);
        this.startTimeView = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2];
        this.startTimeView.setTag(null);
        this.endTimeView = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3];
        this.endTimeView.setTag(null);
        this.operateUserView = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4];
        this.operateUserView.setTag(null);
        this.operateTimeView = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[5];
        this.operateTimeView.setTag(null);
        this.reasonView = (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[6];
        this.reasonView.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees bit 1 and fills every value view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh. Since 0x2 & 0x3 is nonzero, the value views
                // are rewritten even if no bean was ever set.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known; any other id returns false and changes nothing.
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.TransitionalRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.TransitionalRoom Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORed in under the lock so a pending full refresh bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so a field change is never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a setBean during binding sets a new bit and brings
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvabex.xiaoshuidi.bean.TransitionalRoom bean = mBean;
        java.lang.String beanOperateUserName = null;
        java.lang.String beanReason = null;
        java.lang.String beanRoomName = null;
        java.lang.String beanStartTime = null;
        java.lang.String beanOperateTime = null;
        java.lang.String beanEndTime = null;

        // Bits 0 and 1 share one mask, so both a new bean and a full refresh read all six getters.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null.
                if (bean != null) {
                    // read bean.operate_user_name
                    beanOperateUserName = bean.getOperate_user_name();
                    // read bean.operate_time
                    beanOperateTime = bean.getOperate_time();
                    // read bean.t_end_time
                    beanEndTime = bean.getT_end_time();
                    // read bean.t_start_time
                    beanStartTime = bean.getT_start_time();
                    // read bean.room_name
                    beanRoomName = bean.getRoom_name();
                    // read bean.reason
                    beanReason = bean.getReason();
                }
        }
        // Same test as above, so every rebind that reads the bean also writes all six views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.roomNameView.setMcv_value(beanRoomName);
            this.startTimeView.setMcv_value(beanStartTime);
            this.endTimeView.setMcv_value(beanEndTime);
            this.operateUserView.setMcv_value(beanOperateUserName);
            this.operateTimeView.setMcv_value(beanOperateTime);
            this.reasonView.setMcv_value(beanReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
