/*
 * Carries one contract record as a data object: its house, parties, dates, rent, deposit, payment
 * settings, status codes and segment text, each held as received with no parsing or validation.
 * Private fields are reached through getter and setter pairs, while a later group of public fields
 * is read and written directly. No field is derived from another, so pairs such as house and
 * house_id, or end_time and contract_end, stay independent and a caller must set both. toString
 * joins most fields into one line.
 */
package com.dalvabex.xiaoshuidi.model;

/**
 * No constructor is declared, so a new instance starts with ints at 0, doubles at 0.0,
 * normal_disable false and every reference field null.
 */
public class CentralContract extends BaseModel {
    /**
     * house : 143
     * start_time : 2017-08-05
     * end_time : 2018-08-04
     * actual_end_time : null
     * month_rental : 1000.0
     * deposit : 1000.0
     * free_days : null
     * advanced_days : 1
     * pay_method_y : 2
     * pay_method_f : 0
     * version : 9
     * status : rented
     * number : null
     * segment_info : [{"level":0,"period":"8/5-9/24","status":"normal"},{"level":1,"period":"9/25-11/1","status":"normal"},{"level":2,"period":"11/2-12/10","status":"normal"},{"level":3,"period":"12/11-1/19","status":"normal"},{"level":4,"period":"1/20-2/28","status":"normal"},{"level":5,"period":"3/1-4/9","status":"normal"},{"level":6,"period":"4/10-5/19","status":"normal"},{"level":7,"period":"5/20-6/28","status":"normal"},{"level":8,"period":"6/29-8/7","status":"normal"},{"level":-12,"period":"10/1-10/1","status":"normal"},{"level":10,"period":"11/13-11/13","status":"normal"},{"level":13,"period":"2/14-2/14","status":"normal"},{"level":14,"period":"3/29-3/29","status":"normal"},{"level":15,"period":"4/6-4/6","status":"normal"}]
     * normal_disable : false
     * house_id : 143
     * contract_end : 2018-08-04
     * contract_delta : 230
     * contract_status : 3
     * show_status : 2
     * id : 312
     * type : rent
     */

    private int house;
    private String location;
    private String apartment_name;
    private int sign_status;
    private String start_time;
    private String end_time;
    /**
     * Typed as Object rather than String, so any value, including null, is accepted and kept as
     * is; callers must check its runtime type before use.
     */
    private Object actual_end_time;
    /**
     * Rent and deposit are doubles, so amounts are held in binary floating point, and a fraction
     * such as 0.1 is not stored exactly.
     */
    private double month_rental;
    private double deposit;
    /**
     * free_days and number are also plain Object fields; toString prints them through string
     * concatenation, which yields null for a null value.
     */
    private Object free_days;
    private int advanced_days;
    private String owner_name;
    private String owner_phone;
    private String owner_id_number;
    private String customer_id_type;
    private String customer_id_number;
    private int pay_method_y;
    private int pay_method_f;
    private int version;
    private String status;
    private Object number;
    /**
     * Held as one String with no parsing here, so any structure inside it must be read out by the
     * caller; the setter accepts any string, including null.
     */
    private String segment_info;
    private boolean normal_disable;
    /**
     * house_id is a separate int from house, and setting one never updates the other.
     */
    private int house_id;
    private String contract_end;
    private int contract_delta;
    private int contract_status;
    private int show_status;
    private int id;
    private String type;
    private String customer_name;
    private String customer_phone;


    //添加的部分字段
    public int room;
    public int fixed_pay_date;
    public String pay_method;
    public String rent_pay_way;
    public String contract_type;
    public String offline_no;
    public String current_segment_info;
    public String show_status_name;
    public String show_status_color;

    @Override
    public String toString() {
        // Builds the text by concatenation in a fixed order. String fields are wrapped in single
        // quotes, while numbers, the boolean and the Object fields are not, so a null String
        // prints as 'null' and a null Object as null. sign_status and all the public fields are
        // left out of the output.
        return "CentralContract{" +
                "house=" + house +
                ", location='" + location + '\'' +
                ", apartment_name='" + apartment_name + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", actual_end_time=" + actual_end_time +
                ", month_rental=" + month_rental +
                ", deposit=" + deposit +
                ", free_days=" + free_days +
                ", advanced_days=" + advanced_days +
                ", owner_name='" + owner_name + '\'' +
                ", owner_phone='" + owner_phone + '\'' +
                ", owner_id_number='" + owner_id_number + '\'' +
                ", customer_name='" + customer_name + '\'' +
                ", customer_phone='" + customer_phone + '\'' +
                ", customer_id_type='" + customer_id_type + '\'' +
                ", customer_id_number='" + customer_id_number + '\'' +
                ", pay_method_y=" + pay_method_y +
                ", pay_method_f=" + pay_method_f +
                ", version=" + version +
                ", status='" + status + '\'' +
                ", number=" + number +
                ", segment_info='" + segment_info + '\'' +
                ", normal_disable=" + normal_disable +
                ", house_id=" + house_id +
                ", contract_end='" + contract_end + '\'' +
                ", contract_delta=" + contract_delta +
                ", contract_status=" + contract_status +
                ", show_status=" + show_status +
                ", id=" + id +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * A plain accessor pair; no check ties sign_status to status, contract_status or show_status,
     * which are each stored separately.
     */
    public int getSign_status() {
        return sign_status;
    }

    public void setSign_status(int sign_status) {
        this.sign_status = sign_status;
    }

    public String getApartment_name() {
        return apartment_name;
    }

    public void setApartment_name(String apartment_name) {
        this.apartment_name = apartment_name;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public double getMonth_rental() {
        return month_rental;
    }

    public double getDeposit() {
        return deposit;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Dates are kept as raw Strings with no format check, so any comparison or date arithmetic
     * needs parsing by the caller.
     */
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

    /**
     * Returns whatever object was stored, which may be null; the declared type gives no guarantee
     * that it is a String or a date.
     */
    public Object getActual_end_time() {
        return actual_end_time;
    }

    public void setActual_end_time(Object actual_end_time) {
        this.actual_end_time = actual_end_time;
    }

    /**
     * Accepts any double, including negative, zero or NaN, without validation.
     */
    public void setMonth_rental(double month_rental) {
        this.month_rental = month_rental;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public Object getFree_days() {
        return free_days;
    }

    public void setFree_days(Object free_days) {
        this.free_days = free_days;
    }

    public int getAdvanced_days() {
        return advanced_days;
    }

    public void setAdvanced_days(int advanced_days) {
        this.advanced_days = advanced_days;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    public String getOwner_id_number() {
        return owner_id_number;
    }

    public void setOwner_id_number(String owner_id_number) {
        this.owner_id_number = owner_id_number;
    }

    /**
     * pay_method_y and pay_method_f are opaque int codes here; the class attaches no meaning or
     * range to them.
     */
    public int getPay_method_y() {
        return pay_method_y;
    }

    public void setPay_method_y(int pay_method_y) {
        this.pay_method_y = pay_method_y;
    }

    public int getPay_method_f() {
        return pay_method_f;
    }

    public void setPay_method_f(int pay_method_f) {
        this.pay_method_f = pay_method_f;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * This boolean getter uses the is prefix instead of get, and it returns false until the setter
     * is called.
     */
    public boolean isNormal_disable() {
        return normal_disable;
    }

    public void setNormal_disable(boolean normal_disable) {
        this.normal_disable = normal_disable;
    }

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    /**
     * contract_end and end_time are separate strings, and neither setter updates the other.
     */
    public String getContract_end() {
        return contract_end;
    }

    public void setContract_end(String contract_end) {
        this.contract_end = contract_end;
    }

    /**
     * contract_delta is stored as given; nothing here computes it from the start, end or
     * contract_end strings, so it can disagree with them.
     */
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

    /**
     * id is independent of house and house_id; all three are plain ints that start at 0.
     */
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

    /**
     * customer_id_type and customer_id_number are free strings, and no pairing rule between them
     * is enforced.
     */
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
}
