/*
 * Holds one water meter's detail record under a single data field, with plain getters and setters
 * and no computation; every value comes back exactly as it was set.
 */
package com.dalvabex.xiaoshuidi.bean;

public class WaterMeterDetailBean {

    /**
     * Null until setData is called, so a call such as getData().getRoom() needs a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two time fields use different types: report_time is text while create_time is a
         * long, so they cannot be compared without converting one of them.
         */
        private String report_time;
        /**
         * reside_status, online_status and payment are int codes that read 0 when unset.
         * online_status_name is separate text, and nothing here keeps a code and its name in step.
         */
        private int reside_status;
        /**
         * water_money and current_reading are doubles, so sums or differences can carry binary
         * rounding error; round before showing them.
         */
        private double water_money;
        private String device_model;
        private int online_status;
        private String online_status_name;
        private double current_reading;
        /**
         * device_code and iot_device_code are two separate strings, each null until set, and
         * neither is derived from the other.
         */
        private String device_code;
        /**
         * As a long it holds values past the int limit of 2147483647; it reads 0 when unset.
         */
        private long create_time;
        private String iot_device_code;
        private int payment;
        private String room;
        private String category_no_name;
        /**
         * Defaults to false, so an unset value reads as recharge not allowed; the getter is
         * isCan_recharge, following the is prefix used for booleans.
         */
        private boolean can_recharge;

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

        public String getCategory_no_name() {
            return category_no_name;
        }

        public void setCategory_no_name(String category_no_name) {
            this.category_no_name = category_no_name;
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

        public double getWater_money() {
            return water_money;
        }

        public void setWater_money(double water_money) {
            this.water_money = water_money;
        }

        public String getDevice_model() {
            return device_model;
        }

        public void setDevice_model(String device_model) {
            this.device_model = device_model;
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

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getIot_device_code() {
            return iot_device_code;
        }

        public void setIot_device_code(String iot_device_code) {
            this.iot_device_code = iot_device_code;
        }

        public int getPayment() {
            return payment;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }
    }
}
