package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;

import com.dalvabex.xiaoshuidi.model.IotDeviceBean;

import java.util.List;

/**
 * A page of the IoT device list (door locks, electric and water meters).
 */
public class IotDeviceBean2 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A device: the device record of model.IotDeviceBean (code, brand, room, online and power
     * status, battery, price, payment, balance, report time) plus the room name the meter lists
     * show. The list is filled by Gson; the Parcel constructor is the only one IotDeviceBean
     * offers.
     */
    public static class DataBean extends IotDeviceBean {

        private String room_name;

        protected DataBean(Parcel in) {
            super(in);
        }

        public String getRoom_name() {
            return room_name;
        }
    }
}
