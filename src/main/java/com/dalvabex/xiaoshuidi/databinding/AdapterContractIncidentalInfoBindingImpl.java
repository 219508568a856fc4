/*
 * Binds one incidental-fee item. The fee bean's name, and its unit price joined with its unit, go
 * into one custom view; the view model's icon type, discount text and unit title and value go into
 * the other views. Setters record the changed input as a bit in mDirtyFlags and request a rebind,
 * and executeBindings later takes and clears that mask under the object lock and updates only the
 * views whose input bit is set. Bit 0x1 is the bean, 0x2 is the view model, and 0x4 is the
 * full-invalidation bit. Both masks tested later, 0x5 and 0x6, include 0x4, so invalidateAll
 * refreshes every view.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterContractIncidentalInfoBindingImpl extends AdapterContractIncidentalInfoBinding {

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
  private final androidx.cardview.widget.CardView mboundView0;

  @NonNull
  private final android.widget.TextView mboundView4;

  /**
   * No observable fields are tracked, which is why onFieldChange has nothing to react to and
   * returns false.
   */
  private static final int _localFieldCount = 0;
    // dirty flag
  private  long mDirtyFlags = -1L;

  public AdapterContractIncidentalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // mapBindings walks the view tree into a 5-entry array indexed by the layout's bound views: 0
    // is the card root, 1 the icon, 2 and 3 the custom views, and 4 the discount text view.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds)
      );
  }
  private AdapterContractIncidentalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mBindings) {
      super(bindingComponent, root, _localFieldCount
      ,(android.widget.ImageView) mBindings[1]
      ,(com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) mBindings[2]
      ,(com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03) mBindings[3]
      );
    // Clears the tags the library placed on bound views while mapping, so those view tags are free
    // once the views are resolved.
    this.ivType.setTag(null);
    // initialize
    this.mboundView0 = (androidx.cardview.widget.CardView) mBindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) mBindings[4];
    this.mboundView4.setTag(null);
    this.mcvTypeName.setTag(null);
    this.mcvUnit.setTag(null);
    // Links the root view back to this binding, so looking up the binding for the same root
    // returns this instance.
    setRootTag(root);
    // Ends construction with a full refresh queued, so the views get the null-state values even if
    // no setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The mask is assigned rather than ORed because 0x4 alone passes both the 0x5 and the 0x6
        // tests, which makes any earlier bean or view-model bits redundant.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero mask means the views are stale. This includes the initial -1, although the
        // constructor replaces it at once.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 1 and 4 match the ids the setters pass to notifyPropertyChanged. Any other id returns
    // false, so a generic caller can tell that the variable was not taken.
    if (1 == variableId) {
      setBean((com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FeeBean) variable);
    }
    else if (4 == variableId) {
      setViewModel((com.dalvabex.xiaoshuidi.bean.viewmodel.ContractIncidentalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FeeBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Sets only the bean bit, so the next pass rewrites the type-name view and leaves the icon,
      // discount text and unit view untouched.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.ContractIncidentalViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and resetting the mask in one locked step means that a setter running during the
    // view update sets a fresh bit for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        double beanUnitPrice = 0.0;
        java.lang.String beanFeeSortUnit = null;
        int viewModelShowType = 0;
        java.lang.String beanFeeTypeName = null;
        com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.FeeBean bean = mBean;
        java.lang.String beanUnitPriceJavaLangStringBeanFeeSortUnit = null;
        com.dalvabex.xiaoshuidi.bean.viewmodel.ContractIncidentalViewModel viewModel = mViewModel;
        java.lang.String viewModelShowUnitTitle = null;
        java.lang.CharSequence viewModelShowDiscountDetail = null;
        java.lang.String viewModelShowUnitValue = null;

        // Example: unit_price 12.5 with fee_sort_unit "/unit" gives "12.5/unit". With a null bean
        // the price stays 0.0 and the unit stays null, and string concatenation yields "0.0null".
        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.unit_price
                    beanUnitPrice = bean.getUnit_price();
                    // read bean.fee_sort_unit
                    beanFeeSortUnit = bean.getFee_sort_unit();
                    // read bean.fee_type_name
                    beanFeeTypeName = bean.getFee_type_name();
                }


                // read bean.unit_price + bean.fee_sort_unit
                beanUnitPriceJavaLangStringBeanFeeSortUnit = beanUnitPrice + beanFeeSortUnit;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the type stays 0 and the three texts stay null, and these
                // defaults are still written to the views below.
                if (viewModel != null) {
                    // read viewModel.showUnitTitle()
                    viewModelShowUnitTitle = viewModel.showUnitTitle();
                    // read viewModel.showDiscountDetail()
                    viewModelShowDiscountDetail = viewModel.showDiscountDetail();
                    // read viewModel.showType()
                    viewModelShowType = viewModel.showType();
                    // read viewModel.showUnitValue()
                    viewModelShowUnitValue = viewModel.showUnitValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The static setImageView on BaseViewModel receives the int type and decides the image
            // for it. TextViewBindingAdapter.setText skips the write when the text is unchanged.
            com.dalvabex.xiaoshuidi.bean.viewmodel.base.BaseViewModel.setImageView(this.ivType, viewModelShowType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelShowDiscountDetail);
            this.mcvUnit.setMcv_title(viewModelShowUnitTitle);
            this.mcvUnit.setMcv_value(viewModelShowUnitValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mcvTypeName.setMcv_title(beanFeeTypeName);
            this.mcvTypeName.setMcv_value(beanUnitPriceJavaLangStringBeanFeeSortUnit);
        }
  }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
