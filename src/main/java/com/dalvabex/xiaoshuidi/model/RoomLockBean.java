/*
 * Holds one lock's status as strings, including a battery reading, and turns that reading into a
 * level label. Every field is stored as given. Only getPowerState computes anything, and it
 * derives its label from remaining_battery on each call.
 */
package com.dalvabex.xiaoshuidi.model;

public class RoomLockBean {

    private String lock_id;
    private String remaining_battery;
    private String room_num;
    private String gateway;
    private String online;
    private String serial_id;
    private String powerState;

    @Override
    public String toString() {
        return "RoomLockBean{" +
                "lock_id='" + lock_id + '\'' +
                ", remaining_battery='" + remaining_battery + '\'' +
                ", room_num='" + room_num + '\'' +
                ", gateway='" + gateway + '\'' +
                ", online='" + online + '\'' +
                ", serial_id='" + serial_id + '\'' +
                ", powerState='" + powerState + '\'' +
                '}';
    }

    /**
     * The stored value appears only in toString; getPowerState builds its label from
     * remaining_battery.
     */
    public void setPowerState(String powerState) {
        this.powerState = powerState;
    }

    /**
     * Requires a non-null remaining_battery with at least one character, the rest of which must
     * parse as a float: null throws NullPointerException, "" throws
     * StringIndexOutOfBoundsException, and "ab%" throws NumberFormatException.
     */
    public String getPowerState() {
        // Drops the last character of remaining_battery and scales to 0..1
        Float batteryLevel = Float
                .parseFloat(getRemaining_battery().substring(0, getRemaining_battery().length() - 1))
                / 100F;
        // 失败 (failed) is returned only when no band matches, e.g. "150%" giving 1.5.
        String powerState = "失败";
        // Each band includes its upper bound: "30%" gives 0.30 and 低 (low), "60%" gives 中
        // (medium), and both "85%" and "100%" give 高 (high).
        if ((batteryLevel > 0.20) && (batteryLevel <= 0.45)) {
            powerState = "低";
        } else if ((batteryLevel > 0.45) && (batteryLevel <= 0.70)) {
            powerState = "中";
        } else if ((batteryLevel > 0.7) && (batteryLevel <= 1.0)) {
            powerState = "高";
        } else if (batteryLevel <= 0.2) {
            powerState = "警告";
        }
        return powerState;
    }

    public String getSerial_id() {
        return serial_id;
    }

    public void setSerial_id(String serial_id) {
        this.serial_id = serial_id;
    }

    public String getLock_id() {
        return lock_id;
    }

    public void setLock_id(String lock_id) {
        this.lock_id = lock_id;
    }

    public String getRemaining_battery() {
        return remaining_battery;
    }

    public void setRemaining_battery(String remaining_battery) {
        this.remaining_battery = remaining_battery;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }
}
