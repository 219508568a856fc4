/*
 * Binds one meter-fee row by filling four text views: the meter type name, the unit price joined
 * with its unit, the current reading joined with its reading unit, and the meter time. Only the
 * bean drives the output, because executeBindings reads nothing from the view model. setBean sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings clears the mask
 * under the lock and rewrites all four views when either bit is present.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterContractMeterFeeInfoBindingImpl extends AdapterContractMeterFeeInfoBinding {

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

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  private static final int _localFieldCount = 0;
    // dirty flag
  private  long mDirtyFlags = -1L;

  public AdapterContractMeterFeeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Five entries are mapped. Index 0 is the LinearLayout root, and 1 to 4 are the text views in
    // the order they are filled below.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds)
      );
  }
  private AdapterContractMeterFeeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mBindings) {
      super(bindingComponent, root, _localFieldCount
      );
    // initialize
    this.mboundView0 = (android.widget.LinearLayout) mBindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) mBindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) mBindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) mBindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) mBindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes the 0x5 test in executeBindings, so a full invalidation rewrites every text
        // view.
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
    boolean variableSet = true;
    // Ids 1 and 4 match the ids the setters pass to notifyPropertyChanged; any other id returns
    // false.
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
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel ViewModel) {
    // Only stores the view model. No dirty bit is set and no rebind is requested, and
    // executeBindings never reads this field, so assigning it leaves the views as they are.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask inside the lock lets a setter that runs during the view
      // update mark a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        double beanMeterCurrent = 0.0;
        java.lang.String beanMeterCurrentJavaLangStringBeanMeterTypeRunit = null;
        java.lang.String beanMeterTypeRunit = null;
        java.lang.String beanMeterTypeName = null;
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.MeterFeeBean bean = mBean;
        double beanUnitPrice = 0.0;
        java.lang.String beanMeterTime = null;
        java.lang.String beanMeterTypeUnit = null;
        java.lang.String beanUnitPriceJavaLangStringBeanMeterTypeUnit = null;

        // Example: unit_price 3.5 with meter_type_unit "/unit" shows "3.5/unit" in mboundView2.
        // With a null bean both joined strings become "0.0null", and the name and time views get
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.meter_current
                    beanMeterCurrent = bean.getMeter_current();
                    // read bean.meter_type_runit
                    beanMeterTypeRunit = bean.getMeter_type_runit();
                    // read bean.meter_type_name
                    beanMeterTypeName = bean.getMeter_type_name();
                    // read bean.unit_price
                    beanUnitPrice = bean.getUnit_price();
                    // read bean.meter_time
                    beanMeterTime = bean.getMeter_time();
                    // read bean.meter_type_unit
                    beanMeterTypeUnit = bean.getMeter_type_unit();
                }


                // read bean.meter_current +bean.meter_type_runit
                beanMeterCurrentJavaLangStringBeanMeterTypeRunit = beanMeterCurrent +beanMeterTypeRunit;
                // read bean.unit_price +bean.meter_type_unit
                beanUnitPriceJavaLangStringBeanMeterTypeUnit = beanUnitPrice +beanMeterTypeUnit;
        }
        // This test repeats the one above, so the values are computed and written in the same
        // pass. TextViewBindingAdapter.setText skips writes whose text is unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanMeterTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanUnitPriceJavaLangStringBeanMeterTypeUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanMeterCurrentJavaLangStringBeanMeterTypeRunit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanMeterTime);
        }
  }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
