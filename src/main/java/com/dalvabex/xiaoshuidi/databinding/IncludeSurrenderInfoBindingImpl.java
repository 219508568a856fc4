/*
 * Concrete binding that copies five string properties of BillDataBean2 into five custom views
 * through setMcv_value. State is a single dirty-flag word guarded by synchronized(this). setBean
 * and invalidateAll set bits in it and request a rebind. executeBindings later takes a snapshot of
 * the word, clears it, and applies the values only if bit 0x1 or 0x2 is set. mcvPaymentMode and
 * mcvSurrenderNumber are resolved only through their ids and never receive a value here.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillDataBean2;

public class IncludeSurrenderInfoBindingImpl extends IncludeSurrenderInfoBinding {

    /**
     * No nested layouts are included, so mapBindings has no include table to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the two views that carry ids but no expression to slots 6 and 7 of the bindings
        // array; slots 0 to 5 are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcvPaymentMode, 6);
        sViewsWithIds.put(R.id.mcvSurrenderNumber, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public IncludeSurrenderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeSurrenderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[5]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[4]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[3]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[6]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01) bindings[7]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[2]
            , (com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the views, so the tags are free for
        // other use.
        this.mboundView0.setTag(null);
        this.mcvBankArea.setTag(null);
        this.mcvBankCardNo.setTag(null);
        this.mcvBankName.setTag(null);
        this.mcvSurrenderReason.setTag(null);
        this.mcvSurrenderTime.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even when no bean is ever set, so the views start from a
        // null bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag instead of OR-ing it; any pending 0x1 is covered because
                // executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, that is, between a setBean or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; it is the same id that setBean passes to
        // notifyPropertyChanged. Any other id returns false so callers can tell the variable was
        // not set.
        if (1 == variableId) {
            setBean((BillDataBean2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable BillDataBean2 Bean) {
        // The field is written outside the lock, and only the dirty bit is changed inside it.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a setBean arriving
            // during binding marks a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String BeanEvictionReason = null;
        java.lang.String BeanEvictionTime = null;
        java.lang.String BeanBankName = null;
        java.lang.String BeanBankArea = null;
        java.lang.String BeanBankCardNo = null;
        com.dalvabex.xiaoshuidi.bean.BillDataBean2 Bean = mBean;

        // Mask 0x3 covers both the bean bit and the invalidate-all bit. Example: after
        // construction the flags are 0x2, 0x2 & 0x3 is non-zero, and the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the five locals stay null, so the views below receive null and
                // lose their earlier values.
                if (Bean != null) {
                    // read com.dalvabex.xiaoshuidi.bean.BillDataBean2.EvictionReason
                    BeanEvictionReason = Bean.getEviction_reason();
                    // read com.dalvabex.xiaoshuidi.bean.BillDataBean2.EvictionTime
                    BeanEvictionTime = Bean.getEviction_time();
                    // read com.dalvabex.xiaoshuidi.bean.BillDataBean2.BankName
                    BeanBankName = Bean.getBank_name();
                    // read com.dalvabex.xiaoshuidi.bean.BillDataBean2.BankArea
                    BeanBankArea = Bean.getBank_area();
                    // read com.dalvabex.xiaoshuidi.bean.BillDataBean2.BankCardNo
                    BeanBankCardNo = Bean.getBank_card_no();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only five of the seven views are driven by the bean.
            this.mcvBankArea.setMcv_value(BeanBankArea);
            this.mcvBankCardNo.setMcv_value(BeanBankCardNo);
            this.mcvBankName.setMcv_value(BeanBankName);
            this.mcvSurrenderReason.setMcv_value(BeanEvictionReason);
            this.mcvSurrenderTime.setMcv_value(BeanEvictionTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Bean
        flag 1 (0x2L): null
    flag mapping end*/
}
