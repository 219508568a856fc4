/*
 * Plain holder for a device's power and metering snapshot, with one getter and setter per field
 * and no behaviour of its own. No constructor is declared, so a new instance starts with null
 * strings, zero numbers and can_recharge false until the setters fill it. Unlike IotDeviceBean it
 * implements neither Parcelable nor Serializable, so it cannot be put in an Intent extra as it
 * stands.
 */
package com.dalvabex.xiaoshuidi.model;

public class IotPowerDetail {
    /**
     * water_money and electric_money are separate doubles; nothing here sums them or relates them
     * to payment.
     */
    private double water_money;
    private String report_time;
    private String room;
    private int reside_status;
    private String power_status_name;
    private String device_model;
    private String online_status_name;
    /**
     * online_status and power_status each pair with a *_name text field, and each setter updates
     * only its own side.
     */
    private int online_status;
    private double current_reading;
    private String device_code;
    private int room_id;
    private String iot_device_code;
    private String category_no;
    /**
     * False by default; no method here derives it from the other fields.
     */
    private boolean can_recharge;
    private int power_status;
    private String category_no_name;
    private double electric_money;
    /**
     * An int here, while the field of the same name on IotDeviceBean is a double, so copying from
     * IotDeviceBean.getPayment needs a cast that drops any fraction, e.g. 12.5 becomes 12.
     */
    private int payment;

    public double getWater_money() {
        return water_money;
    }

    public void setWater_money(double water_money) {
        this.water_money = water_money;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public int getReside_status() {
        return reside_status;
    }

    public void setReside_status(int reside_status) {
        this.reside_status = reside_status;
    }

    public String getPower_status_name() {
        return power_status_name;
    }

    public void setPower_status_name(String power_status_name) {
        this.power_status_name = power_status_name;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getOnline_status_name() {
        return online_status_name;
    }

    public void setOnline_status_name(String online_status_name) {
        this.online_status_name = online_status_name;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public double getCurrent_reading() {
        return current_reading;
    }

    public void setCurrent_reading(double current_reading) {
        this.current_reading = current_reading;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getIot_device_code() {
        return iot_device_code;
    }

    public void setIot_device_code(String iot_device_code) {
        this.iot_device_code = iot_device_code;
    }

    public String getCategory_no() {
        return category_no;
    }

    public void setCategory_no(String category_no) {
        this.category_no = category_no;
    }

    public boolean isCan_recharge() {
        return can_recharge;
    }

    public void setCan_recharge(boolean can_recharge) {
        this.can_recharge = can_recharge;
    }

    public int getPower_status() {
        return power_status;
    }

    public void setPower_status(int power_status) {
        this.power_status = power_status;
    }

    public String getCategory_no_name() {
        return category_no_name;
    }

    public void setCategory_no_name(String category_no_name) {
        this.category_no_name = category_no_name;
    }

    public double getElectric_money() {
        return electric_money;
    }

    public void setElectric_money(double electric_money) {
        this.electric_money = electric_money;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }
}
