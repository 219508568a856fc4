/*
 * Holds the details of one door lock device under a data wrapper: device code, battery level,
 * online status as a code and a name, room id and room name, category and last report time. Every
 * member is a plain accessor with no checks.
 */
package com.dalvabex.xiaoshuidi.bean;

public class DoorLockDetailBean {

    /**
     * Null until set, so callers must check it before reading any lock detail.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String device_code;
        /**
         * battery_level, room_id and online_status are ints and read 0 when unset, which looks the
         * same as a real zero.
         */
        private int battery_level;
        private int room_id;
        private String online_status_name;
        private int online_status;
        private String room;
        private String category_no_name;

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }

        /**
         * report_time and category_no are declared below their accessors; where they are declared
         * changes nothing, and they are ordinary fields.
         */
        private String report_time;

        public String getDevice_code() {
            return device_code;
        }

        public void setDevice_code(String device_code) {
            this.device_code = device_code;
        }

        public String getCategory_no_name() {
            return category_no_name;
        }

        public void setCategory_no_name(String category_no_name) {
            this.category_no_name = category_no_name;
        }

        public String getCategory_no() {
            return category_no;
        }

        public void setCategory_no(String category_no) {
            this.category_no = category_no;
        }

        private String category_no;

        public int getBattery_level() {
            return battery_level;
        }

        public void setBattery_level(int battery_level) {
            this.battery_level = battery_level;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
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

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }
    }
}
