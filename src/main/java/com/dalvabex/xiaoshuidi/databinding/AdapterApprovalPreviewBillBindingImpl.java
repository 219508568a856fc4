/*
 * Fills one preview-bill row from a PreviewBillBean: the billing cycle, amount and receipt date go
 * into three text views. The checkbox and the ignore view are only found by id, for callers to
 * use. setBean stores the bean, raises bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and copies the bean's values only when the bean bit or the
 * full-refresh bit 0x2 is set.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvabex.xiaoshuidi.R;

public class AdapterApprovalPreviewBillBindingImpl extends AdapterApprovalPreviewBillBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the checkbox and the ignore view are found by id, in slots 4 and 5. Slots 0 to 3 hold the
   * root and the three text views that carry bindings.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.checkBox, 4);
    sViewsWithIds.put(R.id.tv_ignore, 5);
  }

  public AdapterApprovalPreviewBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Six slots, indexes 0 to 5, cover every cast below.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdapterApprovalPreviewBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Each view that has a binding expression has its lookup tag cleared, and the root is tied
        // to this binding.
        this.clRootView.setTag(null);
        this.tvAmount.setTag(null);
        this.tvBillCycle.setTag(null);
        this.tvReceiptDate.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes all three texts, even with no bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and the mask 0x3 used in executeBindings includes
                // it.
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

    /**
     * Only id 1 is accepted and routed to setBean; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((com.dalvabex.xiaoshuidi.bean.PreviewBillBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.PreviewBillBean Bean) {
        this.mBean = Bean;
        // Bit 0x1 is raised under the same lock that executeBindings uses to take the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so only setBean triggers a refresh.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared atomically; a setBean call during the pass is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double beanRent_utilities = 0;
        java.lang.String beanOrder_cycle = null;
        java.lang.String stringValueOfBeanRent_utilities = null;
        com.dalvabex.xiaoshuidi.bean.PreviewBillBean Bean = mBean;
        java.lang.String beanOught_pay_time = null;

        // 0x3 covers the bean bit and the full-refresh bit, so either one triggers the reads
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                // The amount is built by string concatenation of a double, so it always has a
                // decimal part: 1250.5 gives "1250.5", 100 gives "100.0", and a null bean leaves
                // 0, giving "0.0".
                if (Bean != null) {
                    // read bean.order_cycle
                    beanOrder_cycle = Bean.getOrder_cycle();
                    // read bean.rent_utilities
                    beanRent_utilities = Bean.getRent_utilities();
                    // read bean.ought_pay_time
                    beanOught_pay_time = Bean.getOught_pay_time();
                }


                // read ("") + (bean.rent_utilities)
                stringValueOfBeanRent_utilities = ("") + (beanRent_utilities);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written in the same pass, so a null bean passes null cycle and
            // date strings along with the "0.0" amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, stringValueOfBeanRent_utilities);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillCycle, beanOrder_cycle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiptDate, beanOught_pay_time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
