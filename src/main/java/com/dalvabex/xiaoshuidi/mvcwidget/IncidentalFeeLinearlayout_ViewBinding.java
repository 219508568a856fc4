/*
 * ButterKnife binding for the fee row: the constructor assigns the five annotated discount and
 * cycle views from the inflated source view, and unbind clears them along with its own reference
 * to the row.
 */
package com.dalvabex.xiaoshuidi.mvcwidget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class IncidentalFeeLinearlayout_ViewBinding<T extends IncidentalFeeLinearlayout> implements Unbinder {
    protected T target;

    @UiThread
    public IncidentalFeeLinearlayout_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the view is missing
        // or of the wrong type.
        target.mLrgDiscount = Utils.findRequiredViewAsType(source, R.id.lrg_discount, "field 'mLrgDiscount'", LinesRadioGroup.class);
        target.mcvDiscount = Utils.findRequiredViewAsType(source, R.id.mcv_discount, "field 'mcvDiscount'", MyCustomView03.class);
        target.mEtDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'mEtDiscount'", EditText.class);
        target.mTvDiscountUnit = Utils.findRequiredViewAsType(source, R.id.tv_discount_unit, "field 'mTvDiscountUnit'", TextView.class);
        target.mcvCycle = Utils.findRequiredViewAsType(source, R.id.mcv_cycle, "field 'mcvCycle'", MyCustomView03.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Once cleared, the target is null, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLrgDiscount = null;
        target.mcvDiscount = null;
        target.mEtDiscount = null;
        target.mTvDiscountUnit = null;
        target.mcvCycle = null;

        this.target = null;
    }
}
