/*
 * Looks up the six surrender-screen views in a root view and stores them in fields of the target
 * activity; unbind nulls those fields and then the target reference. A second unbind call
 * therefore throws.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class HtTuizuActivity_ViewBinding<T extends HtTuizuActivity> implements Unbinder {
  protected T target;

  public HtTuizuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws at that lookup, leaving the fields before it
    // already assigned.
    target.mMcvSurrenderTime = Utils.findRequiredViewAsType(source, R.id.mcv_surrender_time, "field 'mMcvSurrenderTime'", MyCustomView03.class);
    target.mMcvSurrenderRemark = Utils.findRequiredViewAsType(source, R.id.mcv_surrender_remark, "field 'mMcvSurrenderRemark'", MyCustomView01.class);
    target.mMcvSurrenderNumber = Utils.findRequiredViewAsType(source, R.id.mcv_surrender_number, "field 'mMcvSurrenderNumber'", MyCustomView01.class);
    target.mMcvBankCardNo = Utils.findRequiredViewAsType(source, R.id.mcv_bank_card_no, "field 'mMcvBankCardNo'", MyCustomView01.class);
    target.mMcvBankArea = Utils.findRequiredViewAsType(source, R.id.mcv_bank_area, "field 'mMcvBankArea'", MyCustomView01.class);
    target.mMcvRoomAssets = Utils.findRequiredViewAsType(source, R.id.mcv_room_assets, "field 'mMcvRoomAssets'", MyCustomView03.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so this guard rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMcvSurrenderTime = null;
    target.mMcvSurrenderRemark = null;
    target.mMcvSurrenderNumber = null;
    target.mMcvBankCardNo = null;
    target.mMcvBankArea = null;
    target.mMcvRoomAssets = null;

    this.target = null;
  }
}
