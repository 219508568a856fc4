/*
 * Public-field holder for one room: id, name, rent status text, customer name and an int flag;
 * toString prints the flag first.
 */
package com.dalvabex.xiaoshuidi.model;

public class RoomsInfo {
    public String customer_name;
    public int id;
    // 是否开通智能电表
    public int is_smart_device;
    public String name;
    public String rent_status;

    @Override
    public String toString() {
        return "RoomsInfo{" +
                "is_smart_device=" + is_smart_device +
                ", rent_status='" + rent_status + '\'' +
                ", customer_name='" + customer_name + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
