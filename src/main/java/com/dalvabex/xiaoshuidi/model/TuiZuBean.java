/*
 * Holds one entry of a list as a mutable record: the JSONObject constructor reads six keys into
 * private fields, and every other field starts at 0 or null until its setter is called. Getters
 * and setters read and write those fields directly, with no checks or conversion. The public
 * pageIndex and hasNext fields sit beside the parsed data and are never set by the constructor.
 * SIZE is a constant of 20 shared by the class.
 */
package com.dalvabex.xiaoshuidi.model;

import org.json.JSONObject;

public class TuiZuBean {

    private int status;                 //状态
    private String contract_cycle;      //合同租期
    /**
     * optInt gives 0 when the key is missing or its value cannot be read as a number, so a
     * work_approved_id of 0 may mean the key was absent.
     */
    private int work_approved_id;
    private String location;            //房间位置（栋座户）
    private String customer_name;       //租客姓名
    private String eviction_time;       //退租时间
    /**
     * The constructor does not read remark, so getRemark() returns null until setRemark() is
     * called. The same holds for every field from here through cleared_amount.
     */
    private String remark;              //备注
    private String pay_method_display;  //付款类型
    private String flow_type;           //流水类型
    private int flow_type_code;         //流水类型枚举值
    private String created_at;          //时间
    private String created_by;          //创建人
    /**
     * The amounts are int, so the setters accept only whole values. in_amount and out_amount sit
     * beside the real amounts and are set separately from them.
     */
    private int in_real_amount;         //实收租金
    private int in_amount;
    private int out_real_amount;        //实付租金
    private int out_amount;
    private int amount;                 //费用数额
    private String pay_method;          //付款方式
    private String work_type;           //工单类型
    private String eviction_reason;     //退租原因
    private String customer_phone;      //租客电话
    private int cleared_amount;         //退款金额
    /**
     * pageIndex is public and is also wrapped by getPageIndex and setPageIndex. Both routes touch
     * the same field, which starts at 0 for each instance.
     */
    public int pageIndex;
    /**
     * hasNext has no accessor, so callers assign and read it directly. It starts false.
     */
    public boolean hasNext;
    /**
     * SIZE is static, so it is one value for the class rather than one per entry. Xbean declares
     * its own SIZE of 8.
     */
    public final static int SIZE = 20;
    /**
     * Only opt methods are called, so a missing key never throws: optInt yields 0 and optString
     * yields an empty string. A null object throws a NullPointerException on the first call.
     * Example: {"status":2} gives status 2, contract_cycle "" and work_approved_id 0.
     */
    public TuiZuBean(JSONObject object) {
        status = object.optInt("status");
        contract_cycle = object.optString("contract_cycle");
        work_approved_id = object.optInt("work_approved_id");
        location = object.optString("location");
        customer_name = object.optString("customer_name");
        eviction_time = object.optString("eviction_time");
    }

    public String getContract_cycle() {
        return contract_cycle;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setContract_cycle(String contract_cycle) {
        this.contract_cycle = contract_cycle;
    }

    public int getIn_real_amount() {
        return in_real_amount;
    }

    public void setIn_real_amount(int in_real_amount) {
        this.in_real_amount = in_real_amount;
    }

    public int getIn_amount() {
        return in_amount;
    }

    public void setIn_amount(int in_amount) {
        this.in_amount = in_amount;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getCleared_amount() {
        return cleared_amount;
    }

    public void setCleared_amount(int cleared_amount) {
        this.cleared_amount = cleared_amount;
    }

    public int getFlow_type_code() {
        return flow_type_code;
    }

    public void setFlow_type_code(int flow_type_code) {
        this.flow_type_code = flow_type_code;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPay_method_display() {
        return pay_method_display;
    }

    public void setPay_method_display(String pay_method_display) {
        this.pay_method_display = pay_method_display;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public int getOut_real_amount() {
        return out_real_amount;
    }

    public void setOut_real_amount(int out_real_amount) {
        this.out_real_amount = out_real_amount;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public int getWork_approved_id() {
        return work_approved_id;
    }

    public void setWork_approved_id(int work_approved_id) {
        this.work_approved_id = work_approved_id;
    }

    public int getOut_amount() {
        return out_amount;
    }

    public void setOut_amount(int out_amount) {
        this.out_amount = out_amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getEviction_reason() {
        return eviction_reason;
    }

    public void setEviction_reason(String eviction_reason) {
        this.eviction_reason = eviction_reason;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getEviction_time() {
        return eviction_time;
    }

    public void setEviction_time(String eviction_time) {
        this.eviction_time = eviction_time;
    }

    public String getFlow_type() {
        return flow_type;
    }

    public void setFlow_type(String flow_type) {
        this.flow_type = flow_type;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }
}
