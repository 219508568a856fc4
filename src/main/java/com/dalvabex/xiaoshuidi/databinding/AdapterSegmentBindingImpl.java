/*
 * Concrete binding for the adapter_segment layout. The constructor maps thirteen views by id and
 * hands twelve of them to the superclass fields. setBean stores the segment bean only. The
 * dirty-flag logic exists, but executeBindings pushes no values into the views, so callers fill
 * the views themselves through the public fields.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class AdapterSegmentBindingImpl extends AdapterSegmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // is found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_index, 1);
        sViewsWithIds.put(R.id.tv_date_detail, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.mcv_segment_date, 4);
        sViewsWithIds.put(R.id.mcv_rent, 5);
        sViewsWithIds.put(R.id.lrg_discount, 6);
        sViewsWithIds.put(R.id.mcv_discount, 7);
        sViewsWithIds.put(R.id.et_discount, 8);
        sViewsWithIds.put(R.id.tv_discount_unit, 9);
        sViewsWithIds.put(R.id.ll_receivable_cycle, 10);
        sViewsWithIds.put(R.id.mcv_receivable_cycle, 11);
        sViewsWithIds.put(R.id.et_receivable_cycle, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterSegmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are needed: the root at index 0 plus the twelve ids at indices 1 to 12
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterSegmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. For example,
        // etDiscount comes first but lives in slot 8, and tvIndex comes last from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dalvabex.xiaoshuidi.mvcwidget.LinesRadioGroup) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[11]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only one cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1, for the bean, is never set anywhere.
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
        // Id 2 is the bean; any other id is rejected by returning false.
        if (2 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.SegmentsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.SegmentsBean Bean) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so the views
        // do not change as a result.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, so hasPendingBindings turns false after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
