/*
 * Formats one contract fee item for display: an icon chosen by fee sort, a discount sentence with
 * the amount highlighted, and a unit title and value pair. Each method reads only the fee bean
 * given at construction.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;

public class ContractIncidentalViewModel {

    private Context mContext;
    private ContractInfoBean.ContractBean.FeeBean mBean;

    public ContractIncidentalViewModel(Context context, ContractInfoBean.ContractBean.FeeBean bean) {
        mContext = context;
        mBean = bean;
    }

    public int showType() {
        // "cycle" and "one" get their own icons, and every other sort, including null, gets the
        // deposit icon.
        if ("cycle".equals(mBean.getFee_sort()))
            return R.drawable.icon_contract_discount_cycle;
        else if ("one".equals(mBean.getFee_sort()))
            return R.drawable.icon_contract_discount_one;
        else
            return R.drawable.icon_contract_discount_deposit;
    }

    public CharSequence showDiscountDetail() {
        String prefix, detail;
        // A zero discount returns plain text early and skips all span work.
        if (mBean.getDiscount_value() == 0) {
            return "无优惠信息";
        }

        // The prefix is the sort name, a comma and the type name, and its length marks where the
        // highlight starts.
        prefix = mBean.getDiscount_sort_name() + "，" + mBean.getDiscount_type_name();
        if ("cycle".equals(mBean.getDiscount_sort())) {
            detail  = prefix + mBean.getDiscount_value() + mBean.getFee_sort_unit();
        } else if ("once".equals(mBean.getDiscount_sort())) {
            // Once-only discounts add a line break and the order name after the unit.
            detail  = prefix + mBean.getDiscount_value() + mBean.getFee_sort_unit() + "，" + "\n" + mBean.getDiscount_order_name();
        } else {
            // For any other sort the prefix becomes the fixed label, so the highlight offsets
            // shift to match.
            prefix = "优惠";
            detail  = prefix + mBean.getDiscount_value() + mBean.getFee_sort_unit();
        }

        SpannableString spannableString = new SpannableString(detail);
        // The span covers only the value. For example, a prefix of 3 characters with value 50
        // colours indices 3 to 5, the "50", and leaves the unit uncoloured. The end offset
        // rebuilds prefix plus value the same way detail does, so the two always line up.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_E90C00)),
                prefix.length(), (prefix + mBean.getDiscount_value()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public String showUnitTitle() {
        // Cyclic fees title the unit with the pay method name and leave the value empty; other
        // fees show a quantity title and the fee count.
        return "cycle".equals(mBean.getFee_sort()) ?  mBean.getPay_method_f_name() : "数量";
    }

    public String showUnitValue() {
        return "cycle".equals(mBean.getFee_sort()) ?  "" : "" + mBean.getFee_num();
    }
}
