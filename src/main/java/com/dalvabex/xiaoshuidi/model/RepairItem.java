/*
 * Plain data holder for one repair record; each accessor stores or returns its field unchanged,
 * with no derived values or checks. Several facts come in two forms: a numeric code (reason,
 * status, equipment) and a display string (reason_name, status_name, equipment_name), and sponsor
 * likewise has sponsor_name. The class does not keep these pairs consistent, so a caller that
 * changes one must update the other. Dates, times and the price are held as strings, so any
 * parsing or arithmetic happens elsewhere.
 */
package com.dalvabex.xiaoshuidi.model;

public class RepairItem {
    private String sponsor;
    /**
     * Numeric code whose text form is reason_name; setReason does not refresh reason_name.
     */
    private int reason;
    /**
     * Stored as text, so "12.50" and "12.5" are kept exactly as given and comparing prices needs
     * parsing first.
     */
    private String service_price;
    /**
     * Numeric code paired with status_name; reads 0 when never set.
     */
    private int status;
    private String actual_phone;
    private String remark;
    /**
     * No format check, and no check that the start date comes before service_end_date.
     */
    private String service_start_date;
    private String service_time;
    private String equipment_name;
    /**
     * Defaults to 0 until setId is called.
     */
    private int id;
    private String service_end_date;
    /**
     * Numeric counterpart of equipment_name; setting one leaves the other unchanged.
     */
    private int equipment;

    private String status_name;
    private String sponsor_name;
    private String reason_name;

    private String own_name;
    private String service_description;

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public String getService_price() {
        return service_price;
    }

    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getActual_phone() {
        return actual_phone;
    }

    public void setActual_phone(String actual_phone) {
        this.actual_phone = actual_phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getService_start_date() {
        return service_start_date;
    }

    public void setService_start_date(String service_start_date) {
        this.service_start_date = service_start_date;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getEquipment_name() {
        return equipment_name;
    }

    public void setEquipment_name(String equipment_name) {
        this.equipment_name = equipment_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getService_end_date() {
        return service_end_date;
    }

    public void setService_end_date(String service_end_date) {
        this.service_end_date = service_end_date;
    }

    public int getEquipment() {
        return equipment;
    }

    public void setEquipment(int equipment) {
        this.equipment = equipment;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getSponsor_name() {
        return sponsor_name;
    }

    public void setSponsor_name(String sponsor_name) {
        this.sponsor_name = sponsor_name;
    }

    public String getReason_name() {
        return reason_name;
    }

    public void setReason_name(String reason_name) {
        this.reason_name = reason_name;
    }

    public String getService_description() {
        return service_description;
    }

    public void setService_description(String service_description) {
        this.service_description = service_description;
    }
}
