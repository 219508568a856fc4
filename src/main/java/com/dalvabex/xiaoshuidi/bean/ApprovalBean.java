/*
 * Holds one approval record as plain get/set pairs. It covers the order, eviction-order, contract
 * and approval ids, a numeric status with a color code, the location and customer name, and the
 * eviction time and the order and contract cycles as text. No method derives or checks one value
 * from another.
 */
package com.dalvabex.xiaoshuidi.bean;

public class ApprovalBean {

    private String status_color_code;
    /**
     * Id fields are plain ints, so an id that was never set reads as 0 rather than null, and 0
     * cannot be told apart from a missing id.
     */
    private int order_id;
    /**
     * status is numeric and status_color_code is a separate string; setting one does not change
     * the other.
     */
    private int status;
    private String location;
    /**
     * The eviction time is kept as text and never parsed, so its format is whatever was stored.
     */
    private String eviction_time;
    private int evictionorder_id;
    private String order_cycle;//订单周期
    private int contract_id;
    private String contract_cycle;//合同周期
    private int work_approved_id;
    private String customer_name;

    public String getOrder_cycle() {
        return order_cycle;
    }

    public void setOrder_cycle(String order_cycle) {
        this.order_cycle = order_cycle;
    }


    public String getEviction_time() {
        return eviction_time;
    }

    public void setEviction_time(String eviction_time) {
        this.eviction_time = eviction_time;
    }



    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getEvictionorder_id() {
        return evictionorder_id;
    }

    public void setEvictionorder_id(int evictionorder_id) {
        this.evictionorder_id = evictionorder_id;
    }

    public String getStatus_color_code() {
        return status_color_code;
    }

    public void setStatus_color_code(String status_color_code) {
        this.status_color_code = status_color_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContract_cycle() {
        return contract_cycle;
    }

    public void setContract_cycle(String contract_cycle) {
        this.contract_cycle = contract_cycle;
    }

    public int getContract_id() {
        return contract_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    public int getWork_approved_id() {
        return work_approved_id;
    }

    public void setWork_approved_id(int work_approved_id) {
        this.work_approved_id = work_approved_id;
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
}
