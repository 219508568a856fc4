/*
 * Models an electric meter reply as a wrapper whose single data field holds a DataBean with the
 * meter's readings and statuses. Callers reach the values through getData() and then the DataBean
 * getters. getData() returns null until setData is called, so check it before calling the nested
 * getters. Every accessor only stores or returns its own field, with no parsing, conversion or
 * validation, so whatever was set, including any status code, comes back unchanged.
 */
package com.dalvabex.xiaoshuidi.bean;

public class ElectricMeterDetailBean {

    /**
     * data : {"reside_status":1,"online_status":1,"device_model":"集中抄表电表","current_reading":43.23,
     * "device_code":"D1200002924","iot_device_code":"19000015118","power_status":1,"power_status_name":"常电",
     * "electric_money":0,"payment":0}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder of one meter's values. Until their setters run, int fields read 0, double fields
     * 0.0, the boolean false and Strings null.
     */
    public static class DataBean {
        /**
         * reside_status : 1
         * online_status : 1
         * online_status_name : 在线
         * device_model : 集中抄表电表
         * current_reading : 43.23
         * device_code : D1200002924
         * iot_device_code : 19000015118
         * power_status : 1
         * power_status_name : 常电
         * electric_money : 0.0
         * payment : 0
         * can_recharge : false
         */

        private String room;
        /**
         * Read through isCan_recharge rather than a get-prefixed method, which is the bean
         * convention for a primitive boolean.
         */
        private boolean can_recharge;
        private String report_time;
        /**
         * reside_status, online_status and power_status are raw int codes. Only online_status and
         * power_status have a matching _name String, and each code and its name are stored
         * separately, so setting one never changes the other.
         */
        private int reside_status;
        private int online_status;
        private String online_status_name;
        private String device_model;
        /**
         * Kept as a double, so a fractional reading such as the sample's 43.23 is preserved.
         */
        private double current_reading;
        private String device_code;
        private String iot_device_code;
        private int power_status;
        private String power_status_name;
        /**
         * electric_money is a double while payment is an int, so only electric_money can carry a
         * fractional amount; setPayment accepts whole numbers only.
         */
        private double electric_money;
        private int payment;

        public boolean isCan_recharge() {
            return can_recharge;
        }

        public void setCan_recharge(boolean can_recharge) {
            this.can_recharge = can_recharge;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }

        public int getReside_status() {
            return reside_status;
        }

        public void setReside_status(int reside_status) {
            this.reside_status = reside_status;
        }

        public int getOnline_status() {
            return online_status;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public String getOnline_status_name() {
            return online_status_name;
        }

        public void setOnline_status_name(String online_status_name) {
            this.online_status_name = online_status_name;
        }

        public String getDevice_model() {
            return device_model;
        }

        public void setDevice_model(String device_model) {
            this.device_model = device_model;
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

        public String getIot_device_code() {
            return iot_device_code;
        }

        public void setIot_device_code(String iot_device_code) {
            this.iot_device_code = iot_device_code;
        }

        public int getPower_status() {
            return power_status;
        }

        public void setPower_status(int power_status) {
            this.power_status = power_status;
        }

        public String getPower_status_name() {
            return power_status_name;
        }

        public void setPower_status_name(String power_status_name) {
            this.power_status_name = power_status_name;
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
}
