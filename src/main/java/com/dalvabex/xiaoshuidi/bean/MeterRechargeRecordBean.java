package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

/**
 * Recharge records of a smart meter. The answer is a page whose data holds the records; a record
 * has the same fields (date, amount, source, operator, result), and the binding adapter takes a
 * record as this type, so DataBean is this class.
 */
public class MeterRechargeRecordBean {

    private String date;
    private double amount;
    private String source_name;
    private String operater_name;
    /**
     * "充值中" while the recharge runs, "充值成功" once it succeeded.
     */
    private String result_name;
    private List<DataBean> data;

    public String getDate() {
        return date;
    }

    public double getAmount() {
        return amount;
    }

    public String getSource_name() {
        return source_name;
    }

    public String getOperater_name() {
        return operater_name;
    }

    public String getResult_name() {
        return result_name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends MeterRechargeRecordBean {
    }
}
