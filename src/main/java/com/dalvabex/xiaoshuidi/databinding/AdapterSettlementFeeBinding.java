package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean.EvictionInfosBean.InsBean;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

/**
 * Binding for adapter_settlement_fee, one settlement fee row: the editable amount, the bill and
 * received cycles and the remark come from the bean, and SettlementFeeAdapter writes the name,
 * amount labels and the delete icon itself.
 */
public abstract class AdapterSettlementFeeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFee;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final MyCustomView03 mctBillCycle;

  @NonNull
  public final MyCustomView03 mcvRealCycle;

  @NonNull
  public final MyCustomView01 mcvRemark;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvFeeName;

  @Bindable
  protected InsBean mBean;

  protected AdapterSettlementFeeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etFee, ImageView ivDelete, MyCustomView03 mctBillCycle, MyCustomView03 mcvRealCycle, MyCustomView01 mcvRemark, TextView tvFeeAmount, TextView tvFeeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFee = etFee;
    this.ivDelete = ivDelete;
    this.mctBillCycle = mctBillCycle;
    this.mcvRealCycle = mcvRealCycle;
    this.mcvRemark = mcvRemark;
    this.tvFeeAmount = tvFeeAmount;
    this.tvFeeName = tvFeeName;
  }

  /**
   * Stores the bean, marks it dirty and schedules a rebind: the views change on the next binding
   * pass, not at once.
   */
  public abstract void setBean(@Nullable InsBean bean);

  @Nullable
  public InsBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterSettlementFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSettlementFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AdapterSettlementFeeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_settlement_fee, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSettlementFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSettlementFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_* attributes are not applied and the caller attaches the view.
    return (AdapterSettlementFeeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_settlement_fee, null, false, component);
  }

  public static AdapterSettlementFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSettlementFeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_settlement_fee layout.
    return (AdapterSettlementFeeBinding)bind(component, view, R.layout.adapter_settlement_fee);
  }
}
