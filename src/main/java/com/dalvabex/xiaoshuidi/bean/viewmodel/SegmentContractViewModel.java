package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.content.Context;

import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;

public class SegmentContractViewModel {
    private ContractInfoBean.ContractBean.SegmentsBean mBean;
    private int index;

    public SegmentContractViewModel(int index, ContractInfoBean.ContractBean.SegmentsBean segmentsBean) {
        this.mBean = segmentsBean;
        this.index = index;
    }

    /**
     * The Kotlin adapter passes its context too; nothing here needs it.
     */
    public SegmentContractViewModel(Context context, int index, ContractInfoBean.ContractBean.SegmentsBean segmentsBean) {
        this(index, segmentsBean);
    }

    public String showTitle() {
        // Pre-increment turns the zero-based index into a 1-based label and also stores it back.
        // Index 0 shows "分 段 1：", and a second call shows "分 段 2：".
        return "分 段 " + ++index + "：";
    }

    public String showCycle() {
        return mBean.getStart_time() + "~" + mBean.getEnd_time();
    }

    /**
     * The segment's discount, laid out as ContractViewModel2.showDiscountFeeInfo lays out the
     * contract's: the "once" sort puts value and unit before the order name, every other sort
     * leads with the type name.
     */
    public String showDiscountDetail() {
        if ("once".equals(mBean.getDiscount_sort())) {
            return mBean.getDiscount_sort_name() + " "
                    + mBean.getDiscount_value() + " "
                    + mBean.getDiscount_type_unit() + " "
                    + mBean.getDiscount_order_name();
        }
        return mBean.getDiscount_sort_name() + " "
                + mBean.getDiscount_type_name() + " "
                + mBean.getDiscount_value() + " "
                + mBean.getDiscount_type_unit();
    }

    public String showValue() {
        return mBean.getStart_time() + "~" + mBean.getEnd_time() + "\n" +
                "租金 " + mBean.getMonth_rental() + "元/月" + "\t\t" + mBean.getPay_method_f() + "月付";
    }
}
