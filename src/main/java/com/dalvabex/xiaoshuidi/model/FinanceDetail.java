/*
 * Wraps one finance record's attributes: trade info, fee and flow type, trader name, pay method,
 * trade time, remark, trader object, a period given by start and end time strings, and the real
 * amount. The constructor creates the AttributesBean up front, so a record built without parsed
 * attributes still offers one to read from. In that case every getter returns null or 0.0.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

/**
 * One finance (income/expense) record. A default FinanceDetail has an empty AttributesBean, so
 * getAttributes() is never null even when parsing failed.
 */
public class FinanceDetail extends BaseModel {

    private AttributesBean attributes;

    public FinanceDetail() {
        this.attributes = new AttributesBean();
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public static class AttributesBean implements Serializable {
        private String trade_info;
        private String fee_type;
        private String flow_type;
        private String trader_name;
        private String pay_method;
        private String trade_at;
        private String remark;
        private String trader_object;
        private String start_time;
        private String end_time;
        /**
         * Stored as a double, so sums of many amounts can pick up binary rounding, for example 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        private double real_amount;

        public String getTrade_info() {
            return trade_info;
        }

        public String getFee_type() {
            return fee_type;
        }

        public String getFlow_type() {
            return flow_type;
        }

        public String getTrader_name() {
            return trader_name;
        }

        public String getPay_method() {
            return pay_method;
        }

        public String getTrade_at() {
            return trade_at;
        }

        public String getRemark() {
            return remark;
        }

        public String getTrader_object() {
            return trader_object;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public double getReal_amount() {
            return real_amount;
        }
    }
}
