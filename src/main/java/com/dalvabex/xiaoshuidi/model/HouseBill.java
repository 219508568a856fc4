/*
 * Holds one bill record as mutable fields that are set and read through paired accessors, with
 * toString printing every field in declaration order. Per the inline notes, some fields are
 * identifiers sent back in requests, some feed list rows and some feed the lease-detail screen. No
 * accessor checks, converts or derives anything. Unset fields keep Java defaults of 0, 0.0 or
 * null, so a zero amount cannot be told apart from an amount that was never set.
 */
package com.dalvabex.xiaoshuidi.model;

/**
 * 账单详情
 */
public class HouseBill extends BaseModel {

    /**
     * Primitive int, so a bill that was never given an id reports 0 rather than null.
     */
    private int id;//接口参数
    private String code;//列表组件显示
    private String apartment_name;//列表组件显示
    private int contract;//接口参数
    private int number;//列表组件显示
    private String start_time;//列表组件显示
    private String end_time;//列表组件显示
    /**
     * Stored as a double, and toString prints it through Double's text form, so an amount of 1500
     * appears as amount=1500.0.
     */
    private double amount;//列表组件显示
    /**
     * The raw method and its display text are two separate fields, and setting one leaves the
     * other unchanged; the same holds for the pay_status and pay_out_status pairs below.
     */
    private String pay_method;
    private String pay_method_display;
    private String ought_pay_time;
    private String actual_pay_time;
    /**
     * Declared as Object, so any value can be stored; toString prints whatever that value's own
     * toString gives, and prints null as comments=null without quotes.
     */
    private Object comments;
    /**
     * Numeric status kept as an int with a default of 0; no code here maps it to
     * pay_status_display.
     */
    private int pay_status;
    private String pay_status_display;//列表组件显示
    private String address;
    private String location;//列表组件显示
    private int pay_out_status;
    private String pay_out_status_display;//列表组件显示
    private String room_name;
    /**
     * A String, unlike the double fee fields that follow, so the detail screen gets the text
     * exactly as set, with no number formatting applied here.
     */
    private String month_rental;//租赁详情显示内容
    private String customer_name;//租赁详情显示内容
    private String customer_phone;//租赁详情显示内容
    /**
     * The fee fields are doubles that default to 0.0, and this class never sums any of them into
     * amount or rent_utilities.
     */
    private double power_fees;//租赁详情显示内容
    private double water_fees;//租赁详情显示内容
    private double gas_fees;//租赁详情显示内容
    private double rent_deposit;//租赁详情显示内容
    private double rent_utilities;//租赁详情显示内容
    private String alipay_url;
    private String todo_status;
    /**
     * ought_pay is text while ought_pay_delta and ought_pay_status are ints; the three are set
     * independently and nothing keeps them consistent.
     */
    private String ought_pay;
    private String m_href;//接口参数
    private int ought_pay_delta;
    private int ought_pay_status;
    private String owner_name;
    private String ro_delay;
    private String generate_time;//列表组件显示:创建时间
    /**
     * Held as a string, so any date comparison against generate_time or ought_pay_time has to
     * parse it first.
     */
    private String deadline_pay_time;//列表组件显示:账单截止日期参数
    private String owner_phone;
    private String type_fees;//详情费用组件显示
    /**
     * An int that the detail screen reads to choose what to show; it defaults to 0 when the setter
     * is never called.
     */
    private int show_status;//账单详情显示状态

    /**
     * Builds one line with every field in the order declared above. String fields are wrapped in
     * single quotes while numbers and comments are not, so a null code shows as code='null' and an
     * unset id shows as id=0.
     */
    @Override
    public String toString() {
        return "HouseBill{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", apartment_name='" + apartment_name + '\'' +
                ", contract=" + contract +
                ", number=" + number +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", amount=" + amount +
                ", pay_method='" + pay_method + '\'' +
                ", pay_method_display='" + pay_method_display + '\'' +
                ", ought_pay_time='" + ought_pay_time + '\'' +
                ", actual_pay_time='" + actual_pay_time + '\'' +
                ", comments=" + comments +
                ", pay_status=" + pay_status +
                ", pay_status_display='" + pay_status_display + '\'' +
                ", address='" + address + '\'' +
                ", location='" + location + '\'' +
                ", pay_out_status=" + pay_out_status +
                ", pay_out_status_display='" + pay_out_status_display + '\'' +
                ", room_name='" + room_name + '\'' +
                ", month_rental='" + month_rental + '\'' +
                ", customer_name='" + customer_name + '\'' +
                ", customer_phone='" + customer_phone + '\'' +
                ", power_fees=" + power_fees +
                ", water_fees=" + water_fees +
                ", gas_fees=" + gas_fees +
                ", rent_deposit=" + rent_deposit +
                ", rent_utilities=" + rent_utilities +
                ", alipay_url='" + alipay_url + '\'' +
                ", todo_status='" + todo_status + '\'' +
                ", ought_pay='" + ought_pay + '\'' +
                ", m_href='" + m_href + '\'' +
                ", ought_pay_delta=" + ought_pay_delta +
                ", ought_pay_status=" + ought_pay_status +
                ", owner_name='" + owner_name + '\'' +
                ", ro_delay='" + ro_delay + '\'' +
                ", generate_time='" + generate_time + '\'' +
                ", deadline_pay_time='" + deadline_pay_time + '\'' +
                ", owner_phone='" + owner_phone + '\'' +
                ", type_fees='" + type_fees + '\'' +
                ", show_status=" + show_status +
                '}';
    }

    /**
     * The accessors are grouped differently from the field list, starting with ro_delay; toString
     * follows declaration order, not this ordering.
     */
    public String getRo_delay() {
        return ro_delay;
    }

    public void setRo_delay(String ro_delay) {
        this.ro_delay = ro_delay;
    }

    public int getId() {
        return id;
    }

    /**
     * Overwrites the id used as a request parameter, with no check that it is positive.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getApartment_name() {
        return apartment_name;
    }

    public void setApartment_name(String apartment_name) {
        this.apartment_name = apartment_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getContract() {
        return contract;
    }

    public void setContract(int contract) {
        this.contract = contract;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    /**
     * Returns the stored double unchanged, with no rounding to cents.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getPay_method_display() {
        return pay_method_display;
    }

    public void setPay_method_display(String pay_method_display) {
        this.pay_method_display = pay_method_display;
    }

    public String getOught_pay_time() {
        return ought_pay_time;
    }

    public void setOught_pay_time(String ought_pay_time) {
        this.ought_pay_time = ought_pay_time;
    }

    public String getActual_pay_time() {
        return actual_pay_time;
    }

    public void setActual_pay_time(String actual_pay_time) {
        this.actual_pay_time = actual_pay_time;
    }

    /**
     * Returns the stored Object as it is, so a caller must check its type before casting.
     */
    public Object getComments() {
        return comments;
    }

    public void setComments(Object comments) {
        this.comments = comments;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_status_display() {
        return pay_status_display;
    }

    public void setPay_status_display(String pay_status_display) {
        this.pay_status_display = pay_status_display;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getPay_out_status() {
        return pay_out_status;
    }

    /**
     * Changes only the int, so pay_out_status_display keeps its old text until it is set
     * separately.
     */
    public void setPay_out_status(int pay_out_status) {
        this.pay_out_status = pay_out_status;
    }

    public String getPay_out_status_display() {
        return pay_out_status_display;
    }

    public void setPay_out_status_display(String pay_out_status_display) {
        this.pay_out_status_display = pay_out_status_display;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getMonth_rental() {
        return month_rental;
    }

    public void setMonth_rental(String month_rental) {
        this.month_rental = month_rental;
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
     * Returns only the power fee; the water and gas fees come from their own getters.
     */
    public double getPower_fees() {
        return power_fees;
    }

    public void setPower_fees(double power_fees) {
        this.power_fees = power_fees;
    }

    public double getWater_fees() {
        return water_fees;
    }

    public void setWater_fees(double water_fees) {
        this.water_fees = water_fees;
    }

    public double getGas_fees() {
        return gas_fees;
    }

    public void setGas_fees(double gas_fees) {
        this.gas_fees = gas_fees;
    }

    public double getRent_deposit() {
        return rent_deposit;
    }

    public void setRent_deposit(double rent_deposit) {
        this.rent_deposit = rent_deposit;
    }

    public double getRent_utilities() {
        return rent_utilities;
    }

    public void setRent_utilities(double rent_utilities) {
        this.rent_utilities = rent_utilities;
    }

    /**
     * Returned exactly as set, since this class never builds or edits it.
     */
    public String getAlipay_url() {
        return alipay_url;
    }

    public void setAlipay_url(String alipay_url) {
        this.alipay_url = alipay_url;
    }

    public String getTodo_status() {
        return todo_status;
    }

    public void setTodo_status(String todo_status) {
        this.todo_status = todo_status;
    }

    public String getOught_pay() {
        return ought_pay;
    }

    public void setOught_pay(String ought_pay) {
        this.ought_pay = ought_pay;
    }

    public int getOught_pay_delta() {
        return ought_pay_delta;
    }

    public void setOught_pay_delta(int ought_pay_delta) {
        this.ought_pay_delta = ought_pay_delta;
    }

    public int getOught_pay_status() {
        return ought_pay_status;
    }

    public void setOught_pay_status(int ought_pay_status) {
        this.ought_pay_status = ought_pay_status;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getGenerate_time() {
        return generate_time;
    }

    public void setGenerate_time(String generate_time) {
        this.generate_time = generate_time;
    }

    public String getDeadline_pay_time() {
        return deadline_pay_time;
    }

    public void setDeadline_pay_time(String deadline_pay_time) {
        this.deadline_pay_time = deadline_pay_time;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    /**
     * Returned as set; per the field note, it is passed back as a request parameter.
     */
    public String getM_href() {
        return m_href;
    }

    public void setM_href(String m_href) {
        this.m_href = m_href;
    }

    public int getShow_status() {
        return show_status;
    }

    /**
     * Stores any int, and no range is checked against the values the detail screen handles.
     */
    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    public String getType_fees() {
        return type_fees;
    }

    public void setType_fees(String type_fees) {
        this.type_fees = type_fees;
    }
}
