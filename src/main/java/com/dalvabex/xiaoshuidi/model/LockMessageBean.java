/*
 * Holds lock installation and status details as strings and turns the remaining_battery text into
 * a battery level label. Each field has a plain getter and setter, while getPowerState computes
 * its result from remaining_battery, not from a stored value. That method strips one trailing
 * percent sign, converts the percentage to a fraction and maps it to one of five labels.
 */
package com.dalvabex.xiaoshuidi.model;

public class LockMessageBean {

    private String lock_code;
    private String remark;
    private String install_addr;
    private String room_num;
    private String installer_mobile;
    private String operator;
    private String install_time;
    private String house_num;
    private String gateway;
    private String room_code;
    private String remaining_battery;
    private String installer_name;
    private String online;
    private String powerState;

    @Override
    public String toString() {
        return "LockMessageBean{" +
                "lock_code='" + lock_code + '\'' +
                ", remark='" + remark + '\'' +
                ", install_addr='" + install_addr + '\'' +
                ", room_num='" + room_num + '\'' +
                ", installer_mobile='" + installer_mobile + '\'' +
                ", operator='" + operator + '\'' +
                ", install_time='" + install_time + '\'' +
                ", house_num='" + house_num + '\'' +
                ", gateway='" + gateway + '\'' +
                ", room_code='" + room_code + '\'' +
                ", remaining_battery='" + remaining_battery + '\'' +
                ", installer_name='" + installer_name + '\'' +
                ", online='" + online + '\'' +
                ", powerState='" + powerState + '\'' +
                '}';
    }

    public void setPowerState(String powerState) {
        this.powerState = powerState;
    }

    // Derives the level from remaining_battery, e.g. "45%"
    public String getPowerState() {
        // Drops a trailing % when present, so "45%" and "45" both give 0.45. A missing, empty or
        // non-numeric value returns 失败.
        String battery=getRemaining_battery();
        if(battery==null){
            return "失败";
        }
        // Only one trailing percent sign is removed, so "45%%" leaves "45%", which fails to parse
        // and returns 失败.
        if(battery.endsWith("%")){
            battery=battery.substring(0,battery.length()-1);
        }
        Float batteryLevel;
        try{
            // Dividing by 100 turns a percentage into a fraction, e.g. "80" becomes 0.8.
            batteryLevel=Float.parseFloat(battery)/100.0f;
        }catch(NumberFormatException e){
            return "失败";
        }
        // Each band includes its upper bound: 0.45 gives 低, 0.7 gives 中, 1.0 gives 高, while 0.46
        // gives 中.
        if(batteryLevel>0.2f && batteryLevel<=0.45f){
            return "低";
        }else if(batteryLevel>0.45f && batteryLevel<=0.7f){
            return "中";
        }else if(batteryLevel>0.7f && batteryLevel<=1.0f){
            return "高";
        }else if(batteryLevel<=0.2f){
            // Catches everything at or below 0.2, including 0 and negative input such as "-5",
            // which becomes -0.05.
            return "警告";
        }
        // Reached for values above 1.0, e.g. "120" gives 1.2, and for NaN, since every comparison
        // with NaN is false.
        return "失败";
    }

    public String getLock_code() {
        return lock_code;
    }

    public void setLock_code(String lock_code) {
        this.lock_code = lock_code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInstall_addr() {
        return install_addr;
    }

    public void setInstall_addr(String install_addr) {
        this.install_addr = install_addr;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getInstaller_mobile() {
        return installer_mobile;
    }

    public void setInstaller_mobile(String installer_mobile) {
        this.installer_mobile = installer_mobile;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getInstall_time() {
        return install_time;
    }

    public void setInstall_time(String install_time) {
        this.install_time = install_time;
    }

    public String getHouse_num() {
        return house_num;
    }

    public void setHouse_num(String house_num) {
        this.house_num = house_num;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    /**
     * Raw text parsed by getPowerState; the setter does not check it, so a malformed value shows
     * up only as 失败 from that method.
     */
    public String getRemaining_battery() {
        return remaining_battery;
    }

    public void setRemaining_battery(String remaining_battery) {
        this.remaining_battery = remaining_battery;
    }

    public String getInstaller_name() {
        return installer_name;
    }

    public void setInstaller_name(String installer_name) {
        this.installer_name = installer_name;
    }

    /**
     * Kept as text; nothing in this class interprets it.
     */
    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }
}
