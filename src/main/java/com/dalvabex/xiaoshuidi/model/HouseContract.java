/*
 * Holds one lease's details for the detail screen as mutable fields behind getters and setters,
 * with toString listing every field in declaration order. The lease carries several ids and
 * statuses side by side: house and house_id, plus status, contract_status and show_status. The
 * class never reconciles any of them. Three fields are typed Object, so callers must check the
 * runtime type before using them.
 */
package com.dalvabex.xiaoshuidi.model;

/**
 * 租约详情
 */
public class HouseContract extends BaseModel {
    /**
     * An int that defaults to 0; house_id below is a separate int, and no accessor copies between
     * them.
     */
    private int house;
    private String location;//详情页租约界面显示
    private String start_time;//详情页租约界面显示
    private String end_time;//详情页租约界面显示
    /**
     * Declared as Object, so any value may be held; toString prints it without quotes, and null
     * shows as actual_end_time=null.
     */
    private Object actual_end_time;
    /**
     * Stored as a double, unlike the String month_rental in HouseBill, so toString prints a rent
     * of 2000 as month_rental=2000.0.
     */
    private double month_rental;//详情页租约界面显示(月租)
    private double deposit;//详情页租约界面显示(押金)
    private Object free_days;
    /**
     * An int day count that defaults to 0 when never set; no range is checked.
     */
    private int advanced_days;//详情页租约界面显示(提前收租天数)
    private String owner_name;//详情页租约界面显示
    private String owner_phone;//详情页租约界面显示
    private String owner_id_number;
    /**
     * pay_method_y and pay_method_f are two ints stored exactly as given, and nothing here
     * combines or checks them.
     */
    private int pay_method_y;
    private int pay_method_f;
    /**
     * Held and returned as given; this class never increments or compares it.
     */
    private int version;
    private String status;
    /**
     * Typed Object rather than a number type, so its getter returns whatever was stored and
     * toString prints that value's own text.
     */
    private Object number;//详情页租约界面显示
    private String segment_info;
    /**
     * Primitive boolean, so a contract whose flag was never set reads as false.
     */
    private boolean normal_disable;//是否可以编辑
    private int house_id;
    private String contract_end;
    private int contract_delta;
    /**
     * An int status used by the detail screen; it is independent of the String status and of the
     * int show_status.
     */
    private int contract_status;//详情界面显示状态
    private int show_status;
    private int id;//详情页租约界面显示(编号)
    private String type;//详情界面显示(租约类型)

    /**
     * Concatenates all twenty-six fields in declaration order. String fields get single quotes, so
     * a null owner_phone prints as owner_phone='null'.
     */
    @Override
    public String toString() {
        return "HouseContract{" +
                "house=" + house +
                ", location='" + location + '\'' +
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

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    /**
     * The money getters sit apart from their setters, which appear further down; each getter
     * returns the stored double unchanged.
     */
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

    public Object getActual_end_time() {
        return actual_end_time;
    }

    public void setActual_end_time(Object actual_end_time) {
        this.actual_end_time = actual_end_time;
    }

    public void setMonth_rental(double month_rental) {
        this.month_rental = month_rental;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    /**
     * Returns the stored Object as it is, so a caller must check its type before casting it to a
     * number or string.
     */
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

    /**
     * Follows the same Object contract as getFree_days: no conversion happens, so a null stays
     * null.
     */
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

    /**
     * Returns the int shown as the lease number; if it was never set, it reads 0.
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
}
