/*
 * Represents one row of a bill list, holding display values for location, tenant, cycle, amounts
 * and due date. Its status is carried both as top-level fields and inside a nested StatusDict.
 * Unlike the other models, it implements Serializable directly instead of extending BaseModel. It
 * has no toString override, so printing it shows only Object's default class name and hash.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

/**
 * 账单列表实体类
 */
public class HouseBillMaster implements Serializable {

    private int id;//接口参数
    private String location;//组件显示
    private String customer_name;//组件显示
    private String order_cycle;//组件显示，租账周期
    private double rent_utilities;//组件显示
    private String ought_pay_time;//组件显示
    /**
     * An int that the detail screen uses to choose its content; nothing here checks it against the
     * show_status inside show_status_dict, so the two may differ.
     */
    private int show_status;//账单表详情显示内容依据参数
    /**
     * Null until setStatusDict is called; its accessors are named getStatusDict and setStatusDict
     * rather than after the field.
     */
    private StatusDict show_status_dict;//对应状态参数显示
    /**
     * The top-level name and color are independent copies of the same-named StatusDict fields, and
     * setting one never updates the other.
     */
    private String show_status_name;
    private String show_status_color;
    private String rent_order_type_name;//账单类型的显示内容
    /**
     * A double that defaults to 0.0 when a bill has no extra amount due; it is not added to
     * rent_utilities here.
     */
    private double unpaid_rent_utilities;//补缴账单的更多应缴
    public double getUnpaid_rent_utilities() {
        return unpaid_rent_utilities;
    }

    public void setUnpaid_rent_utilities(double unpaid_rent_utilities) {
        this.unpaid_rent_utilities = unpaid_rent_utilities;
    }

    public StatusDict getStatusDict() {
        return show_status_dict;
    }

    public void setStatusDict(StatusDict status_dict) {
        this.show_status_dict = status_dict;
    }

    public String getRent_order_type_name() {
        return rent_order_type_name;
    }

    public void setRent_order_type_name(String rent_order_type_name) {
        this.rent_order_type_name = rent_order_type_name;
    }

    public String getShow_status_color() {
        return show_status_color;
    }

    public void setShow_status_color(String show_status_color) {
        this.show_status_color = show_status_color;
    }

    public String getShow_status_name() {
        return show_status_name;
    }

    public void setShow_status_name(String show_status_name) {
        this.show_status_name = show_status_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getOrder_cycle() {
        return order_cycle;
    }

    public void setOrder_cycle(String order_cycle) {
        this.order_cycle = order_cycle;
    }

    public double getRent_utilities() {
        return rent_utilities;
    }

    public void setRent_utilities(double rent_utilities) {
        this.rent_utilities = rent_utilities;
    }

    public String getOught_pay_time() {
        return ought_pay_time;
    }

    public void setOught_pay_time(String ought_pay_time) {
        this.ought_pay_time = ought_pay_time;
    }

    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to an enclosing
     * HouseBillMaster and must be created through one, as in master.new StatusDict(). Serializing
     * it therefore also writes that enclosing object, which works because both types implement
     * Serializable.
     */
    public class StatusDict implements Serializable {

        private String show_status_type;
        private String show_status_type_name;
        private String show_status_color;
        private String show_status_name;
        /**
         * Int copy of the status inside the dictionary, defaulting to 0 and stored apart from the
         * outer show_status.
         */
        private int show_status;

        public String getShow_status_type() {
            return show_status_type;
        }

        public void setShow_status_type(String show_status_type) {
            this.show_status_type = show_status_type;
        }

        public String getShow_status_type_name() {
            return show_status_type_name;
        }

        public void setShow_status_type_name(String show_status_type_name) {
            this.show_status_type_name = show_status_type_name;
        }

        public String getShow_status_color() {
            return show_status_color;
        }

        public void setShow_status_color(String show_status_color) {
            this.show_status_color = show_status_color;
        }

        public String getShow_status_name() {
            return show_status_name;
        }

        public void setShow_status_name(String show_status_name) {
            this.show_status_name = show_status_name;
        }

        public int getShow_status() {
            return show_status;
        }

        public void setShow_status(int show_status) {
            this.show_status = show_status;
        }
    }
}
