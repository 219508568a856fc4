/*
 * Holds one electricity meter's details as plain fields with getters and setters, and has no logic
 * of its own. Most readings are kept as strings even when they are numeric. Surplus, allPower and
 * current are boxed Doubles that stay null until set, while ammeterType and isHub are primitives
 * that default to 0 and false. A few fields, such as gprs, wifi and ammeterType, have a getter but
 * no setter, so only code that writes fields directly can fill them. The sample in the class
 * comment shows the shape of one record.
 */
package com.dalvabex.xiaoshuidi.model;

/**
 * 电表详情
 */
public class YdPowerDetail {

    /**
     * useCase : null
     * electrifyStatus : CLOSE
     * wifiName : null
     * wifiPassword : null
     * gprs : 35
     * surplus : 12.85
     * voltage : 233
     * wifi : 0
     * powerDay : 14
     * lastTime : 2018-01-09 15:22:09
     * allPower : 20192.4
     * powerOutput : 0
     * current : 0.0
     * powerMonth : 121
     * id : 108
     * roomNo : 101
     * share : null
     * deviceName : all
     * isHub : false
     * shareDay : 12
     * shareMonth : 32
     * subAmmeterInfo : []
     * smartRentingEnum : SELF_DEVELOP
     * checkInDate : 2017-10-12
     * payMod : CURRENT
     * ammeterType : 1
     */

    private Object useCase;
    /**
     * Kept as a raw string rather than an enum (the sample shows CLOSE), so any value the source
     * sends passes through unchecked.
     */
    private String electrifyStatus;
    /**
     * wifiName, wifiPassword, useCase, share and powerRate are typed Object, so a caller must
     * check the runtime type before using one; the sample shows null for several of them.
     */
    private Object wifiName;
    private Object wifiPassword;
    /**
     * gprs and wifi have getters only; nothing in this class can assign them.
     */
    private String gprs;
    /**
     * A boxed Double is null when never set, so unboxing it into a double arithmetic expression
     * would throw a NullPointerException.
     */
    private Double surplus;
    private String voltage;
    private String wifi;
    /**
     * powerDay and powerMonth hold numbers as text (14 and 121 in the sample), so they must be
     * parsed before any arithmetic.
     */
    private String powerDay;
    /**
     * Text in the "yyyy-MM-dd HH:mm:ss" shape shown in the sample; nothing here parses or
     * validates it.
     */
    private String lastTime;
    private Double allPower;
    private String powerOutput;
    private Double current;
    private String powerMonth;
    private String id;
    private String roomNo;
    private String address;
    private Object share;
    private String deviceName;
    /**
     * The accessors are isHub() and setHub(boolean), so by JavaBean naming the property is "hub",
     * not "isHub".
     */
    private boolean isHub;
    private String customerName;
    /**
     * Used exactly as spelled, through getFoolrName and setFoolrName.
     */
    private String foolrName;
    private String customerPhone;
    private String shareDay;
    private String shareMonth;
    /**
     * Typed as a String, although the sample shows an empty list for this key.
     */
    private String subAmmeterInfo;
    private String uuid;
    private String smartRentingEnum;
    private String checkInDate;
    private String payMod;
    /**
     * A primitive, so it reads 0 when never assigned; it has no setter.
     */
    private int ammeterType;
    private String type;
    private String online;
    private String roomRentStatus;
    private String scene;
    private Object powerRate;
    private String elecollectorId;

    public String getSmartRentingEnum() {
        return smartRentingEnum;
    }

    public void setSmartRentingEnum(String smartRentingEnum) {
        this.smartRentingEnum = smartRentingEnum;
    }

    public String getGprs() {
        return gprs;
    }

    public String getWifi() {
        return wifi;
    }

    public int getAmmeterType() {
        return ammeterType;
    }

    public String getElecollectorId() {
        return elecollectorId;
    }

    public void setElecollectorId(String elecollectorId) {
        this.elecollectorId = elecollectorId;
    }

    public String getRoomRentStatus() {
        return roomRentStatus;
    }

    public void setRoomRentStatus(String roomRentStatus) {
        this.roomRentStatus = roomRentStatus;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getElectrifyStatus() {
        return electrifyStatus;
    }

    public void setElectrifyStatus(String electrifyStatus) {
        this.electrifyStatus = electrifyStatus;
    }

    public Object getWifiName() {
        return wifiName;
    }

    public void setWifiName(Object wifiName) {
        this.wifiName = wifiName;
    }

    public Object getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(Object wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public Object getUseCase() {
        return useCase;
    }

    public void setUseCase(Object useCase) {
        this.useCase = useCase;
    }

    public String getPayMod() {
        return payMod;
    }

    public void setPayMod(String payMod) {
        this.payMod = payMod;
    }

    public Object getPowerRate() {
        return powerRate;
    }

    public void setPowerRate(Object powerRate) {
        this.powerRate = powerRate;
    }

    public Double getSurplus() {
        return surplus;
    }

    public void setSurplus(Double surplus) {
        this.surplus = surplus;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    /**
     * Returns Object although the field is a String, so callers get Object back and need a cast or
     * toString().
     */
    public Object getShareDay() {
        return shareDay;
    }

    public Double getAllPower() {
        return allPower;
    }

    public void setAllPower(Double allPower) {
        this.allPower = allPower;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getPowerDay() {
        return powerDay;
    }

    public void setPowerDay(String powerDay) {
        this.powerDay = powerDay;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getPowerOutput() {
        return powerOutput;
    }

    public void setPowerOutput(String powerOutput) {
        this.powerOutput = powerOutput;
    }

    public Double getCurrent() {
        return current;
    }

    public void setCurrent(Double current) {
        this.current = current;
    }

    public String getPowerMonth() {
        return powerMonth;
    }

    public void setPowerMonth(String powerMonth) {
        this.powerMonth = powerMonth;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setShareDay(String shareDay) {
        this.shareDay = shareDay;
    }

    public String getShareMonth() {
        return shareMonth;
    }

    public void setShareMonth(String shareMonth) {
        this.shareMonth = shareMonth;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSubAmmeterInfo() {
        return subAmmeterInfo;
    }

    public void setSubAmmeterInfo(String subAmmeterInfo) {
        this.subAmmeterInfo = subAmmeterInfo;
    }

    public boolean isHub() {
        return isHub;
    }

    public void setHub(boolean hub) {
        isHub = hub;
    }

    public Object getShare() {
        return share;
    }

    public void setShare(Object share) {
        this.share = share;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFoolrName() {
        return foolrName;
    }

    public void setFoolrName(String foolrName) {
        this.foolrName = foolrName;
    }
}
