/*
 * Holds one room contract record as a BaseModel subclass: customer identity, dates, money amounts,
 * payment settings and several status fields. Nearly every field has a get/set pair that stores
 * the value unchanged, and nothing here computes, validates or links fields. Three separate status
 * fields (status, contract_status, show_status) exist side by side, and none is derived from
 * another. show_status_name and show_status_color have getters but no setters, so within this
 * class they are never assigned and read null unless filled by reflection.
 */
package com.dalvabex.xiaoshuidi.model;

public class RoomContract extends BaseModel {

    /**
     * The room is held only as an int id, 0 when unset.
     */
    private int room;
    private String status;
    /**
     * Start, end and actual end are strings with no parsing; their order is not checked here.
     */
    private String start_time;
    private String end_time;
    private String actual_end_time;
    /**
     * An int rather than a boolean, so callers compare it against codes themselves; 0 when never
     * set.
     */
    private int signed;
    /**
     * deposit and month_rental are binary doubles, so amounts like 0.1 are not exact and sums
     * should be rounded before display.
     */
    private double deposit;
    /**
     * pay_method_y and pay_method_f are stored apart from pay_method and are not derived from it.
     */
    private int pay_method_y;
    private int pay_method_f;
    private int free_days;
    private int advanced_days;
    private String customer_name;
    private String customer_phone;
    private String customer_id_type;
    private String customer_id_number;
    private String pending_order_id;

    private double month_rental;
    /**
     * Typed as Object and returned as is, so callers must check the runtime type before casting;
     * number below works the same way.
     */
    private Object pay_method;
    private String location;
    private Object number;
    private String segment_info;
    private String current_segment_info;
    /**
     * Exposed through isNormal_disable, the JavaBean form for boolean properties.
     */
    private boolean normal_disable;
    private String contract_end;
    /**
     * Not computed from contract_end here; the two are set independently.
     */
    private int contract_delta;
    private int contract_status;
    /**
     * 0 until setId is called.
     */
    private int id;
    private String type;
    private int show_status;
    private String show_status_name;

    public String getShow_status_color() {
        return show_status_color;
    }

    public String getShow_status_name() {
        return show_status_name;
    }

    /**
     * No setter exists for this field or show_status_name, so within this class neither is ever
     * assigned and both read null unless filled by reflection.
     */
    private String show_status_color;

    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getActual_end_time() {
        return actual_end_time;
    }

    public void setActual_end_time(String actual_end_time) {
        this.actual_end_time = actual_end_time;
    }

    public double getMonth_rental() {
        return month_rental;
    }

    public void setMonth_rental(double month_rental) {
        this.month_rental = month_rental;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public Object getPay_method() {
        return pay_method;
    }

    public void setPay_method(Object pay_method) {
        this.pay_method = pay_method;
    }

    public int getPay_method_f() {
        return pay_method_f;
    }

    public void setPay_method_f(int pay_method_f) {
        this.pay_method_f = pay_method_f;
    }

    public int getPay_method_y() {
        return pay_method_y;
    }

    public void setPay_method_y(int pay_method_y) {
        this.pay_method_y = pay_method_y;
    }

    public int getFree_days() {
        return free_days;
    }

    public void setFree_days(int free_days) {
        this.free_days = free_days;
    }

    public int getAdvanced_days() {
        return advanced_days;
    }

    public void setAdvanced_days(int advanced_days) {
        this.advanced_days = advanced_days;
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

    public String getCustomer_id_type() {
        return customer_id_type;
    }

    public void setCustomer_id_type(String customer_id_type) {
        this.customer_id_type = customer_id_type;
    }

    public String getCustomer_id_number() {
        return customer_id_number;
    }

    public void setCustomer_id_number(String customer_id_number) {
        this.customer_id_number = customer_id_number;
    }

    public String getPending_order_id() {
        return pending_order_id;
    }

    public void setPending_order_id(String pending_order_id) {
        this.pending_order_id = pending_order_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Object getNumber() {
        return number;
    }

    public void setNumber(Object number) {
        this.number = number;
    }

    public String getSegment_info() {
        return segment_info;
    }

    public void setSegment_info(String segment_info) {
        this.segment_info = segment_info;
    }

    public String getCurrent_segment_info() {
        return current_segment_info;
    }

    public void setCurrent_segment_info(String current_segment_info) {
        this.current_segment_info = current_segment_info;
    }

    public boolean isNormal_disable() {
        return normal_disable;
    }

    public void setNormal_disable(boolean normal_disable) {
        this.normal_disable = normal_disable;
    }

    public String getContract_end() {
        return contract_end;
    }

    public void setContract_end(String contract_end) {
        this.contract_end = contract_end;
    }

    public int getContract_delta() {
        return contract_delta;
    }

    public void setContract_delta(int contract_delta) {
        this.contract_delta = contract_delta;
    }

    public int getContract_status() {
        return contract_status;
    }

    public void setContract_status(int contract_status) {
        this.contract_status = contract_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }
}
