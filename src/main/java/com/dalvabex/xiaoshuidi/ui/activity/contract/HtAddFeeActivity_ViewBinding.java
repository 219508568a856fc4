/*
 * Looks up the add-fee screen's views in a given root view, stores each one in a field of the
 * target activity, and later clears those fields again. The constructor does every lookup at once.
 * The unbind method nulls exactly the same fields, then drops its own reference to the activity.
 * The fields fall into four groups: general fee inputs, meter billing inputs, small unit text
 * views, and the two container layouts.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class HtAddFeeActivity_ViewBinding<T extends HtAddFeeActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; it is set back to null by unbind and then serves as
     * the "already unbound" marker.
     */
    protected T target;

    /**
     * The source view must contain every id listed below. Each Utils.findRequiredViewAsType call
     * throws if its id is absent or the view has another type, and the string names the field in
     * that error. Lookups run in order, so a failure leaves the earlier fields already assigned.
     */
    public HtAddFeeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mMcvFeeType = Utils.findRequiredViewAsType(source, R.id.mcv_fee_type, "field 'mMcvFeeType'", MyCustomView03.class);
        target.mMcvFeeName = Utils.findRequiredViewAsType(source, R.id.mcv_fee_name, "field 'mMcvFeeName'", MyCustomView03.class);
        target.mMcvFeeAmount = Utils.findRequiredViewAsType(source, R.id.mcv_fee_amount, "field 'mMcvFeeAmount'", MyCustomView01.class);
        target.mMcvFeeNum = Utils.findRequiredViewAsType(source, R.id.mcv_fee_num, "field 'mMcvFeeNum'", MyCustomView01.class);
        target.mLlAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'mLlAmount'", LinearLayout.class);
        target.mMcvFeeTotal = Utils.findRequiredViewAsType(source, R.id.mcv_fee_total, "field 'mMcvFeeTotal'", MyCustomView03.class);
        target.mTvRenewDepositTip = Utils.findRequiredViewAsType(source, R.id.tv_renew_deposit_tip, "field 'mTvRenewDepositTip'", TextView.class);
        // From here on the fields hold the meter settlement inputs: mode, meter type, unit price,
        // starting reading and reading date.
        target.mMcvSettlementMode = Utils.findRequiredViewAsType(source, R.id.mcv_settlement_mode, "field 'mMcvSettlementMode'", MyCustomView03.class);
        target.mMcvMeterType = Utils.findRequiredViewAsType(source, R.id.mcv_meter_type, "field 'mMcvMeterType'", MyCustomView03.class);
        target.mMcvUnitPrice = Utils.findRequiredViewAsType(source, R.id.mcv_unit_price, "field 'mMcvUnitPrice'", MyCustomView01.class);
        target.mMcvStartReading = Utils.findRequiredViewAsType(source, R.id.mcv_start_reading, "field 'mMcvStartReading'", MyCustomView01.class);
        target.mMcvMeterReadingDate = Utils.findRequiredViewAsType(source, R.id.mcv_meter_reading_date, "field 'mMcvMeterReadingDate'", MyCustomView03.class);

        // Plain TextViews, unlike the custom input views above, so callers can set their text
        // directly.
        target.tvIncidentalUnit = Utils.findRequiredViewAsType(source, R.id.tv_incidental_unit, "field 'tvIncidentalUnit'", TextView.class);
        target.tvIncidentalNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_incidental_num_unit, "field 'tvIncidentalNumUnit'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.tvReadingUnit = Utils.findRequiredViewAsType(source, R.id.tv_reading_unit, "field 'tvReadingUnit'", TextView.class);

        target.llIncidental = Utils.findRequiredViewAsType(source, R.id.ll_incidental, "field 'llIncidental'", LinearLayout.class);
        target.llMeterBill = Utils.findRequiredViewAsType(source, R.id.ll_meter_bill, "field 'llMeterBill'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails loudly here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field means the activity no longer holds these views after
        // unbinding.
        target.mMcvFeeType = null;
        target.mMcvFeeName = null;
        target.mMcvFeeAmount = null;
        target.mMcvFeeNum = null;
        target.mLlAmount = null;
        target.mMcvFeeTotal = null;
        target.mTvRenewDepositTip = null;

        target.mMcvSettlementMode = null;
        target.mMcvMeterType = null;
        target.mMcvUnitPrice = null;
        target.mMcvStartReading = null;
        target.mMcvMeterReadingDate = null;

        target.tvIncidentalUnit = null;
        target.tvIncidentalNumUnit = null;
        target.tvPriceUnit = null;
        target.tvReadingUnit = null;

        target.llIncidental = null;
        target.llMeterBill = null;

        // The reference is cleared last, so the guard above rejects any later call.
        this.target = null;
    }
}
