/*
 * Binds one history-state list row by copying three string getters of a HistoryStateBean into
 * three TextViews. setBean and invalidateAll set bits in mDirtyFlags under the object's lock and
 * then ask the base class to rebind. executeBindings later takes the flags, clears them and writes
 * the texts. Bit 0x1 marks a new bean and bit 0x2 a full refresh; either one makes all three views
 * update.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemHistorystateListBindingImpl extends ItemHistorystateListBinding {

    /**
     * With no included layouts and no id-only views, mapBindings fills its array only from the
     * layout's tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ItemHistorystateListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 4 sizes the array mapBindings returns; the private constructor reads slots
        // 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHistorystateListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields means the bean is not watched for its own changes, so only
        // setBean or invalidateAll lead to a rebind. Slot 1 becomes the inherited power view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tag on each captured view once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.power.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first pass writes all three views even before
        // any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. The 0x2 bit falls inside the 0x3 mask that
                // executeBindings tests, so a refresh behaves like a bean change.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.model.HistoryStateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(com.dalvabex.xiaoshuidi.model.HistoryStateBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Marks only the bean bit; the view writes wait until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field notice ever marks a bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside one lock means a setBean arriving during the
            // view writes sets a fresh bit and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String beanNetwork_status = null;
        java.lang.String beanNetwork_status_type = null;
        java.lang.String beanReport_time = null;
        com.dalvabex.xiaoshuidi.model.HistoryStateBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves all three strings null, so the views are cleared instead of
                // keeping old text.
                if (bean != null) {
                    // read bean.network_status_type
                    beanNetwork_status_type = bean.getNetwork_status_type();
                    // read bean.report_time
                    beanReport_time = bean.getReport_time();
                    // read bean.network_status
                    beanNetwork_status = bean.getNetwork_status();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanNetwork_status);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanReport_time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.power, beanNetwork_status_type);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
