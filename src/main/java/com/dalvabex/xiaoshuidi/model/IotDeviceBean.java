/*
 * Carries one metered device's readings and status between Android components through Parcelable.
 * writeToParcel writes the twenty fields in declaration order and the protected Parcel constructor
 * reads them back in exactly that order, while CREATOR calls that constructor when the platform
 * unparcels an instance. A Parcel stores values without names, so the write and read sequences
 * must stay aligned field by field and type by type. The getters and setters only store and return
 * values, with no validation.
 */
package com.dalvabex.xiaoshuidi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IotDeviceBean implements Parcelable {

    /**
     * Status is kept twice, as numeric codes and display names (online_status with
     * online_status_name, power_status with power_status_name); setting one does not update the
     * other.
     */
    private String report_time;
    private String device_code;
    private double price;
    private String brand_no;
    private double current_reading;
    private String power_status_name;
    private String category_no_name;
    private int id;
    private String room;
    private String online_status_name;
    private double remaining_amount;
    private double payment;
    private int online_status;
    private int room_id;
    private String category_no;
    private int power_status;
    private String iot_device_code;
    private int battery_level;
    private String java_api_no;
    private String device_sign;

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getBrand_no() {
        return brand_no;
    }

    public void setBrand_no(String brand_no) {
        this.brand_no = brand_no;
    }

    public double getCurrent_reading() {
        return current_reading;
    }

    public void setCurrent_reading(double current_reading) {
        this.current_reading = current_reading;
    }

    public String getPower_status_name() {
        return power_status_name;
    }

    public void setPower_status_name(String power_status_name) {
        this.power_status_name = power_status_name;
    }

    public String getCategory_no_name() {
        return category_no_name;
    }

    public void setCategory_no_name(String category_no_name) {
        this.category_no_name = category_no_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getOnline_status_name() {
        return online_status_name;
    }

    public void setOnline_status_name(String online_status_name) {
        this.online_status_name = online_status_name;
    }

    public double getRemaining_amount() {
        return remaining_amount;
    }

    public void setRemaining_amount(double remaining_amount) {
        this.remaining_amount = remaining_amount;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getCategory_no() {
        return category_no;
    }

    public void setCategory_no(String category_no) {
        this.category_no = category_no;
    }

    public int getPower_status() {
        return power_status;
    }

    public void setPower_status(int power_status) {
        this.power_status = power_status;
    }

    public String getIot_device_code() {
        return iot_device_code;
    }

    public void setIot_device_code(String iot_device_code) {
        this.iot_device_code = iot_device_code;
    }

    public int getBattery_level() {
        return battery_level;
    }

    public void setBattery_level(int battery_level) {
        this.battery_level = battery_level;
    }

    public String getJava_api_no() {
        return java_api_no;
    }

    public void setJava_api_no(String java_api_no) {
        this.java_api_no = java_api_no;
    }

    public String getDevice_sign() {
        return device_sign;
    }

    public void setDevice_sign(String device_sign) {
        this.device_sign = device_sign;
    }

    /**
     * Reads with the same methods and in the same order writeToParcel writes; inserting a field in
     * one list and not at the same place in the other shifts every later read, e.g. a new string
     * written before price would make readDouble consume string data. Being the only constructor,
     * it leaves the class without a no-argument constructor.
     */
    protected IotDeviceBean(Parcel in) {
        report_time = in.readString();
        device_code = in.readString();
        price = in.readDouble();
        brand_no = in.readString();
        current_reading = in.readDouble();
        power_status_name = in.readString();
        category_no_name = in.readString();
        id = in.readInt();
        room = in.readString();
        online_status_name = in.readString();
        remaining_amount = in.readDouble();
        payment = in.readDouble();
        online_status = in.readInt();
        room_id = in.readInt();
        category_no = in.readString();
        power_status = in.readInt();
        iot_device_code = in.readString();
        battery_level = in.readInt();
        java_api_no = in.readString();
        device_sign = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings survive the round trip, since Parcel.writeString accepts null and readString
     * returns it; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(report_time);
        dest.writeString(device_code);
        dest.writeDouble(price);
        dest.writeString(brand_no);
        dest.writeDouble(current_reading);
        dest.writeString(power_status_name);
        dest.writeString(category_no_name);
        dest.writeInt(id);
        dest.writeString(room);
        dest.writeString(online_status_name);
        dest.writeDouble(remaining_amount);
        dest.writeDouble(payment);
        dest.writeInt(online_status);
        dest.writeInt(room_id);
        dest.writeString(category_no);
        dest.writeInt(power_status);
        dest.writeString(iot_device_code);
        dest.writeInt(battery_level);
        dest.writeString(java_api_no);
        dest.writeString(device_sign);
    }
    /**
     * The Android framework looks this field up by its public static final name to rebuild
     * instances; createFromParcel defers to the Parcel constructor above.
     */
    public static final Creator<IotDeviceBean> CREATOR = new Creator<IotDeviceBean>() {
        @Override
        public IotDeviceBean createFromParcel(Parcel in) {
            return new IotDeviceBean(in);
        }

        @Override
        public IotDeviceBean[] newArray(int size) {
            return new IotDeviceBean[size];
        }
    };
}
