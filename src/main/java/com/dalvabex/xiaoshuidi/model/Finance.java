/*
 * Holds one finance entry as a plain model: a String type and id plus a nested AttributesBean with
 * trade time, trader, amount, flow and fee types, trade info and a remark. All values are read and
 * written only through getters and setters.
 */
package com.dalvabex.xiaoshuidi.model;

/**
 * No explicit constructor initialises anything, so a new instance returns null from every getter.
 * Unlike ContractDetail's beans, neither class here implements Serializable.
 */
public class Finance {
    private AttributesBean attributes;
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    /**
     * Also has no constructor, so every field starts null except real_amount, which starts at 0.0.
     */
    public static class AttributesBean {
        private String trade_at;
        private String trader_name;
        /**
         * A binary double, so decimal amounts such as 0.1 are stored approximately and no rounding
         * is applied here.
         */
        private double real_amount;
        private String flow_type;
        private String fee_type;
        private String fee_type_rough;
        private String trade_info;
        /**
         * Typed Object, so its getter returns whatever was set and callers must check the runtime
         * type before casting. It is null by default.
         */
        private Object remark;

        public String getTrade_at() {
            return trade_at;
        }

        public void setTrade_at(String trade_at) {
            this.trade_at = trade_at;
        }

        public String getTrader_name() {
            return trader_name;
        }

        public void setTrader_name(String trader_name) {
            this.trader_name = trader_name;
        }

        public double getReal_amount() {
            return real_amount;
        }

        public void setReal_amount(double real_amount) {
            this.real_amount = real_amount;
        }

        public String getFlow_type() {
            return flow_type;
        }

        public void setFlow_type(String flow_type) {
            this.flow_type = flow_type;
        }

        public String getFee_type() {
            return fee_type;
        }

        public void setFee_type(String fee_type) {
            this.fee_type = fee_type;
        }

        public String getFee_type_rough() {
            return fee_type_rough;
        }

        public void setFee_type_rough(String fee_type_rough) {
            this.fee_type_rough = fee_type_rough;
        }

        public String getTrade_info() {
            return trade_info;
        }

        public void setTrade_info(String trade_info) {
            this.trade_info = trade_info;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }
    }
}
