/*
 * Carries the fields for one house entry shown on an owner's detail screen or a tenant's list. The
 * fields are split into a whole-house group and a shared-room group, and each group has an id, a
 * rent status, a name and a renew flag. Callers fill it through setters and read it through
 * getters. No method checks or derives a value, so unset strings stay null and both renew flags
 * stay false.
 */
package com.dalvabex.xiaoshuidi.model;

/**
 * 房属性(房主详情，房客列表)
 */
public class House extends BaseModel {

    private String houseId;//接口参数
    private String type;//接口参数
    private String houseRentStatus;//房屋信息状态
    private String houseName;//房屋信息名称
    private String area;//房屋信息详细信息
    /**
     * Kept apart from roomCanRenew, and nothing here copies one flag into the other, so a caller
     * must read the flag of the group it is showing.
     */
    private boolean houseCanRenew;//整租房是否可以续租
    //房主合租房参数
    private String roomId;//接口参数
    private String roomRentStatus;//合租房屋状态
    private String roomName;//合租房屋名字
    private String customerName;//合租房客名字
    private boolean roomCanRenew;//合租房是否可以续租


    /**
     * Prints all eleven fields in declaration order, with string values in single quotes and the
     * two flags bare, so a fresh object gives houseId='null' and houseCanRenew=false.
     */
    @Override
    public String toString() {
        return "House{" +
                "houseId='" + houseId + '\'' +
                ", type='" + type + '\'' +
                ", houseRentStatus='" + houseRentStatus + '\'' +
                ", houseName='" + houseName + '\'' +
                ", area='" + area + '\'' +
                ", houseCanRenew=" + houseCanRenew +
                ", roomId='" + roomId + '\'' +
                ", roomRentStatus='" + roomRentStatus + '\'' +
                ", roomName='" + roomName + '\'' +
                ", customerName='" + customerName + '\'' +
                ", roomCanRenew=" + roomCanRenew +
                '}';
    }

    /**
     * Leaves every field at its Java default, so values arrive only through the setters.
     */
    public House() {
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHouseRentStatus() {
        return houseRentStatus;
    }

    public void setHouseRentStatus(String houseRentStatus) {
        this.houseRentStatus = houseRentStatus;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean isHouseCanRenew() {
        return houseCanRenew;
    }

    public void setHouseCanRenew(boolean houseCanRenew) {
        this.houseCanRenew = houseCanRenew;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomRentStatus() {
        return roomRentStatus;
    }

    public void setRoomRentStatus(String roomRentStatus) {
        this.roomRentStatus = roomRentStatus;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isRoomCanRenew() {
        return roomCanRenew;
    }

    public void setRoomCanRenew(boolean roomCanRenew) {
        this.roomCanRenew = roomCanRenew;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
