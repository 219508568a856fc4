/*
 * Binds the meter-fee header row, whose layout has only its LinearLayout root bound and no binding
 * expressions. setBean and setViewModel only store their arguments. invalidateAll sets bit 0x4 and
 * requests a rebind, and executeBindings only clears the mask, so the views keep the content they
 * were inflated with.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterContractMeterFeeInfoHeaderBindingImpl extends AdapterContractMeterFeeInfoHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private static final int _localFieldCount = 0;
    // dirty flag
  private  long mDirtyFlags = -1L;

  public AdapterContractMeterFeeInfoHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // A single entry is mapped, the root at index 0.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds)
      );
  }
  private AdapterContractMeterFeeInfoHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mBindings) {
      super(bindingComponent, root, _localFieldCount
      );
    // initialize
    this.mboundView0 = (android.widget.LinearLayout) mBindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The pass this queues only resets the mask, after which hasPendingBindings reports false.
        mDirtyFlags = 0x4L;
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
    // Ids 1 and 4 route to the setters; any other id returns false.
    boolean variableSet = true;
    if (1 == variableId) {
      setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.MeterFeeBean) variable);
    }
    else if (4 == variableId) {
      setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.MeterFeeBean Bean) {
    // Stores the bean without setting a dirty bit or requesting a rebind, since executeBindings
    // writes no views.
    this.mBean = Bean;
  }
  @Override
  public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write, so clearing the flags is the whole pass and hasPendingBindings
      // turns false.
      mDirtyFlags = 0;
    }
  }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
