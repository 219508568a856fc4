package com.dalvabex.xiaoshuidi.bean.viewmodel;

import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;

public class SegmentContractViewModel {
    private ContractInfoBean.ContractBean.SegmentsBean mBean;
    private int index;

    public SegmentContractViewModel(int index, ContractInfoBean.ContractBean.SegmentsBean segmentsBean) {
        this.mBean = segmentsBean;
        this.index = index;
    }

    public String showTitle() {
        // Pre-increment turns the zero-based index into a 1-based label and also stores it back.
        // Index 0 shows "分 段 1：", and a second call shows "分 段 2：".
        return "分 段 " + ++index + "：";
    }

    public String showValue() {
        return mBean.getStart_time() + "~" + mBean.getEnd_time() + "\n" +
                "租金 " + mBean.getMonth_rental() + "元/月" + "\t\t" + mBean.getPay_method_f() + "月付";
    }
}
