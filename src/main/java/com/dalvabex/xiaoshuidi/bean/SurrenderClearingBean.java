/*
 * Carries one move-out settlement record as the server sends it: identifiers, room and customer
 * details, settlement amounts, flow and payment descriptors, bank details, and lists of incoming
 * items, outgoing items, approval records and equipment. No field has @SerializedName, so a
 * name-based mapping such as Gson's default matches each key to the snake_case field name exactly.
 * It reuses RoomBean from SurrenderBillBean.DataBean and RoomEquipmentBean from RoomInfoBean, so a
 * change to either type changes what this record reads. Every method reads or writes one field;
 * nothing is checked or derived.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

/**
 * 描述：退租结算详情bean
 */
public class SurrenderClearingBean {
    /**
     * id and contract_id are separate numbers; nothing in this class links them or checks that
     * they refer to existing records.
     */
    private int id;
    private int contract_id;
    private String evic_no;
    //location 房源昵称
    private String location;
    //房间
    private SurrenderBillBean.DataBean.RoomBean room;
    //客户姓名
    private String customer_name;
    //客户手机号
    private String customer_phone;
    // 合同周期
    private String contract_cycle;
    //需结算总额
    private double cleared_amount;
    //结算流程
    private int flow_type_code;
    // 流程类型
    private String flow_type;

    //付款方式
    private String pay_method_code;
    //付款方式
    private String pay_method_display;
    /**
     * eviction_time and actual_cleared_time are raw strings that are never parsed here, so their
     * format is whatever the payload sends; likewise each code field and its display text are
     * stored side by side and never derived from each other.
     */
    private String eviction_time;
    // 离开原因
    private String eviction_reason_code;
    // 离开原因
    private String eviction_reason;
    private String actual_cleared_time;
    //结算结果
    private String cleared_status_display;
    /**
     * can_cleared and can_edit are flags taken from the payload, not worked out from the amounts
     * or status; a flag that is never set reads false.
     */
    private boolean can_cleared;
    // 是否可编辑
    private boolean can_edit;
    //总额
    private double in_amount;
    /**
     * The four amounts are stored independently and never subtracted from each other, so a
     * difference such as in_amount 800.0 against in_real_amount 500.0 is left for the caller to
     * compute (300.0).
     */
    private double in_real_amount;
    private double out_amount;
    private double out_real_amount;
    /**
     * trade_serial_no, remark and status_color_code are kept as the strings sent;
     * status_color_code is not turned into a color value here.
     */
    private String trade_serial_no;
    private String remark;
    private String status_color_code;
    /**
     * pictures is a single string, not a list; the class keeps it whole and does not split it.
     */
    private String pictures;
    //银行
    private String bank_card_no;
    private String bank_name;
    private String bank_area;
    /**
     * ins and outs share the element type BillIntOutBean, so both lists hold the same shape of
     * item and only the JSON key decides which list an item lands in.
     */
    private List<BillIntOutBean> ins;
    private List<BillIntOutBean> outs;
    /**
     * Approval records are kept in the order sent; nothing here sorts them.
     */
    private List<ApprovedRecord> approved_records;
    //设备列表
    private List<RoomInfoBean.RoomEquipmentBean> equipment_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getContract_id() {
        return contract_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    public String getEvic_no() {
        return evic_no;
    }

    public void setEvic_no(String evic_no) {
        this.evic_no = evic_no;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public SurrenderBillBean.DataBean.RoomBean getRoom() {
        return room;
    }

    public void setRoom(SurrenderBillBean.DataBean.RoomBean room) {
        this.room = room;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getContract_cycle() {
        return contract_cycle;
    }

    public void setContract_cycle(String contract_cycle) {
        this.contract_cycle = contract_cycle;
    }

    public double getCleared_amount() {
        return cleared_amount;
    }

    public void setCleared_amount(double cleared_amount) {
        this.cleared_amount = cleared_amount;
    }

    public int getFlow_type_code() {
        return flow_type_code;
    }

    public void setFlow_type_code(int flow_type_code) {
        this.flow_type_code = flow_type_code;
    }

    public String getFlow_type() {
        return flow_type;
    }

    public void setFlow_type(String flow_type) {
        this.flow_type = flow_type;
    }

    public String getPay_method_code() {
        return pay_method_code;
    }

    public void setPay_method_code(String pay_method_code) {
        this.pay_method_code = pay_method_code;
    }

    public String getPay_method_display() {
        return pay_method_display;
    }

    public void setPay_method_display(String pay_method_display) {
        this.pay_method_display = pay_method_display;
    }

    public String getEviction_time() {
        return eviction_time;
    }

    public void setEviction_time(String eviction_time) {
        this.eviction_time = eviction_time;
    }

    public String getEviction_reason_code() {
        return eviction_reason_code;
    }

    public void setEviction_reason_code(String eviction_reason_code) {
        this.eviction_reason_code = eviction_reason_code;
    }

    public String getEviction_reason() {
        return eviction_reason;
    }

    public void setEviction_reason(String eviction_reason) {
        this.eviction_reason = eviction_reason;
    }

    public String getActual_cleared_time() {
        return actual_cleared_time;
    }

    public void setActual_cleared_time(String actual_cleared_time) {
        this.actual_cleared_time = actual_cleared_time;
    }

    public String getCleared_status_display() {
        return cleared_status_display;
    }

    public void setCleared_status_display(String cleared_status_display) {
        this.cleared_status_display = cleared_status_display;
    }

    public boolean isCan_cleared() {
        return can_cleared;
    }

    public void setCan_cleared(boolean can_cleared) {
        this.can_cleared = can_cleared;
    }

    public boolean isCan_edit() {
        return can_edit;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public double getIn_amount() {
        return in_amount;
    }

    public void setIn_amount(double in_amount) {
        this.in_amount = in_amount;
    }

    public double getIn_real_amount() {
        return in_real_amount;
    }

    public void setIn_real_amount(double in_real_amount) {
        this.in_real_amount = in_real_amount;
    }

    public double getOut_amount() {
        return out_amount;
    }

    public void setOut_amount(double out_amount) {
        this.out_amount = out_amount;
    }

    public double getOut_real_amount() {
        return out_real_amount;
    }

    public void setOut_real_amount(double out_real_amount) {
        this.out_real_amount = out_real_amount;
    }

    public String getTrade_serial_no() {
        return trade_serial_no;
    }

    public void setTrade_serial_no(String trade_serial_no) {
        this.trade_serial_no = trade_serial_no;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus_color_code() {
        return status_color_code;
    }

    public void setStatus_color_code(String status_color_code) {
        this.status_color_code = status_color_code;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getBank_card_no() {
        return bank_card_no;
    }

    public void setBank_card_no(String bank_card_no) {
        this.bank_card_no = bank_card_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_area() {
        return bank_area;
    }

    public void setBank_area(String bank_area) {
        this.bank_area = bank_area;
    }

    /**
     * Returns the stored list reference, so edits by a caller change this record; it is null until
     * the field is set.
     */
    public List<BillIntOutBean> getIns() {
        return ins;
    }

    public void setIns(List<BillIntOutBean> ins) {
        this.ins = ins;
    }

    public List<BillIntOutBean> getOuts() {
        return outs;
    }

    public void setOuts(List<BillIntOutBean> outs) {
        this.outs = outs;
    }

    public List<ApprovedRecord> getApproved_records() {
        return approved_records;
    }

    public void setApproved_records(List<ApprovedRecord> approved_records) {
        this.approved_records = approved_records;
    }

    public List<RoomInfoBean.RoomEquipmentBean> getEquipment_list() {
        return equipment_list;
    }

    public void setEquipment_list(List<RoomInfoBean.RoomEquipmentBean> equipment_list) {
        this.equipment_list = equipment_list;
    }
}
