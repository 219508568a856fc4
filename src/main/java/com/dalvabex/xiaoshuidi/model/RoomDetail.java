/*
 * Models one room's details as a tree: RoomDetail wraps an AttributesBean holding address strings,
 * a RoomBean, a ContractBean and two lists of SmartDevice entries. Each no-argument constructor
 * chains to a full constructor with non-null defaults (empty strings, an empty list, ids of -1).
 * Most fields of a fresh RoomDetail can therefore be read and printed without null checks, though
 * smart_lock, remarks and serial_num start null. getSmart_device merges the device list and the
 * public smart_lock list into a new list. SmartDevice treats any entry with a non-empty serial_num
 * as a lock, which changes both its getName result and its toString text.
 */
package com.dalvabex.xiaoshuidi.model;

import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomDetail extends BaseModel {
    /**
     * Non-null after either constructor unless a caller passes or sets null.
     */
    private AttributesBean attributes;

    @Override
    public String toString() {
        return "RoomDetail{" +
                "attributes=" + attributes +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Set to "" by the no-argument constructor.
     */
    private String type;

    /**
     * Chains with a fresh AttributesBean and an empty type, so getAttributes on a default instance
     * returns a usable bean rather than null.
     */
    public RoomDetail() {
        this(new AttributesBean(), "");
    }

    /**
     * Stores both references as given; a null attributes passed here is kept.
     */
    public RoomDetail(AttributesBean attributes, String type) {
        this.attributes = attributes;
        this.type = type;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Serializable, and every nested type it holds (RoomBean, ContractBean, SmartDevice) also
     * implements Serializable, so the whole bean can go through Java serialization.
     */
    public static class AttributesBean implements Serializable {

        private RoomBean room;
        private String area;
        /**
         * Only the non-lock devices as stored; getSmart_device returns a merged copy rather than
         * this list.
         */
        private List<SmartDevice> smart_device;
        private ContractBean contract;
        private String location;
        private String address;
        private String room_show_name;
        private String district;
        private String doorplate;
        private String block;

        @Override
        public String toString() {
            return "AttributesBean{" +
                    "room=" + room +
                    ", area='" + area + '\'' +
                    ", smart_device=" + smart_device +
                    ", contract=" + contract +
                    ", location='" + location + '\'' +
                    ", address='" + address + '\'' +
                    ", room_show_name='" + room_show_name + '\'' +
                    ", district='" + district + '\'' +
                    ", doorplate='" + doorplate + '\'' +
                    ", block='" + block + '\'' +
                    '}';
        }

        /**
         * Chains with empty strings, an empty ArrayList and default RoomBean and ContractBean;
         * smart_lock is not set and stays null.
         */
        public AttributesBean() {
            this(new RoomBean(), "", new ArrayList<>(), new ContractBean(), "", "", "", "", "", "");
        }

        /**
         * Keeps the list reference as given, so later changes to the caller's list show up here.
         */
        public AttributesBean(RoomBean room, String area, List<SmartDevice> smart_device, ContractBean contract, String location, String address, String room_show_name, String district, String doorplate, String block) {
            this.room = room;
            this.area = area;
            this.smart_device = smart_device;
            this.contract = contract;
            this.location = location;
            this.address = address;
            this.room_show_name = room_show_name;
            this.district = district;
            this.doorplate = doorplate;
            this.block = block;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public void setDoorplate(String doorplate) {
            this.doorplate = doorplate;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public RoomBean getRoom() {
            return room;
        }

        public void setRoom(RoomBean room) {
            this.room = room;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public ContractBean getContract() {
            return contract;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRoom_show_name() {
            return room_show_name;
        }

        public void setRoom_show_name(String room_show_name) {
            this.room_show_name = room_show_name;
        }

        public String getBlock() {
            return block;
        }

        public void setBlock(String block) {
            this.block = block;
        }

        // Devices and locks combined into one list
        public List<SmartDevice> getSmart_device() {
            // Builds a new list on each call, so adding to or removing from the result never
            // changes smart_device or smart_lock; the elements are shared, so editing a returned
            // SmartDevice does change the stored one.
            List<SmartDevice> list = new ArrayList<>();
            // Null or empty sources are skipped, so the result is never null: with two devices and
            // smart_lock null it returns those two, and with both null it returns an empty list.
            if (smart_device != null && !smart_device.isEmpty()) {
                list.addAll(smart_device);
            }
            // Locks go after devices, so the result holds all devices first, then all locks.
            if (smart_lock != null && !smart_lock.isEmpty()) {
                list.addAll(smart_lock);
            }
            return list;
        }

        /**
         * Replaces only the device part; entries in smart_lock remain and still appear in
         * getSmart_device.
         */
        public void setSmart_device(List<SmartDevice> smart_device) {
            this.smart_device = smart_device;
        }

        /**
         * Public with no accessor, set directly; both constructors leave it null, and toString
         * omits it, so logged output shows no locks.
         */
        public List<SmartDevice> smart_lock;

        public static class RoomBean implements Serializable {

            /**
             * room_rent drives both getRoomStatus and getRoomStatusColor.
             */
            private String status, room_rent;
            private int id;
            private String apartment_name;
            private int floor_num;
            private String name;

            /**
             * Not set by either constructor, so a default instance prints remarks='null'.
             */
            private String remarks;

            @Override
            public String toString() {
                return "RoomBean{" +
                        "status='" + status + '\'' +
                        ", room_rent='" + room_rent + '\'' +
                        ", id=" + id +
                        ", apartment_name='" + apartment_name + '\'' +
                        ", floor_num=" + floor_num +
                        ", name='" + name + '\'' +
                        ", remarks='" + remarks + '\'' +
                        '}';
            }

            /**
             * Uses -1 as the unset id; floor_num defaults to 0 and the strings to "".
             */
            public RoomBean() {
                this("", "", -1, "", 0, "");
            }

            public RoomBean(String status, String room_rent, int id, String apartment_name, int floor_num, String name) {
                this.status = status;
                this.room_rent = room_rent;
                this.id = id;
                this.apartment_name = apartment_name;
                this.floor_num = floor_num;
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRoom_rent() {
                return room_rent;
            }

            public void setRoom_rent(String room_rent) {
                this.room_rent = room_rent;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getApartment_name() {
                return apartment_name;
            }

            public void setApartment_name(String apartment_name) {
                this.apartment_name = apartment_name;
            }

            public int getFloor_num() {
                return floor_num;
            }

            public void setFloor_num(int floor_num) {
                this.floor_num = floor_num;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getRoomStatus() {
                // Only the exact, case-sensitive value "empty" gives 未租 (not rented); anything
                // else, including the "" from the default constructor, gives 已租 (rented). A null
                // room_rent throws NullPointerException.
                return room_rent.equals("empty") ? "未租" : "已租";
            }

            public int getRoomStatusColor() {
                // Same test as getRoomStatus, so text and colour stay in step; returns a colour
                // resource id from R, which must be resolved through resources before use as a
                // colour.
                return room_rent.equals("empty") ? R.color.c_999999 : R.color.c_499DF2;
            }
        }

        public static class ContractBean implements Serializable {

            private int id;
            private int room;
            private String status;

            @Override
            public String toString() {
                return "ContractBean{" +
                        "id=" + id +
                        ", room=" + room +
                        ", status='" + status + '\'' +
                        '}';
            }

            public ContractBean() {
                // Uses -1 as the unset id, with room 0 and an empty status.
                this(-1, 0, "");
            }

            public ContractBean(int id, int room, String status) {
                this.id = id;
                this.room = room;
                this.status = status;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getRoom() {
                return room;
            }

            public void setRoom(int room) {
                this.room = room;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Serves both plain devices and door locks; which one is decided by serial_num, not by
         * style or any flag.
         */
        public static class SmartDevice implements Serializable {

            public int style, sid;
            public String name;

            public boolean isLock() {
                // TextUtils.isEmpty treats null and "" alike, so only a serial_num with at least
                // one character makes this true.
                return !TextUtils.isEmpty(serial_num);
            }

            /**
             * Left null by both constructors, so a new SmartDevice counts as a non-lock device
             * until this is filled.
             */
            public String serial_num;

            @Override
            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                // Lock entries print lock fields and other entries print the device fields; the
                // branch follows isLock.
                if (isLock()) {
                    return stringBuilder.append("门锁{").append("lock_type:").append(lock_type).append(",").append("serial_num:").append(serial_num).append(",").append("status:").append(status).append("serial_id").append(serial_num).append("}").toString();
                } else {
                    return "SmartDevice{" +
                            "status=" + status +
                            ", prepayment_money=" + prepayment_money +
                            ", name='" + name + '\'' +
                            ", online=" + online +
                            ", wiring=" + wiring +
                            ", style=" + style +
                            ", num=" + num +
                            ", room_id=" + room_id +
                            ", sid=" + sid +
                            '}';
                }
            }

            public int status;
            public double prepayment_money;
            public int online;
            public int wiring;

            public SmartDevice() {
                // Sets style and sid to 0 and name to ""; all other fields keep Java defaults (0,
                // 0.0 or null).
                this(0, "", 0);
            }

            public SmartDevice(int style, String name, int sid) {
                this.style = style;
                this.name = name;
                this.sid = sid;
            }

            public int getStyle() {
                return style;
            }

            public void setStyle(int style) {
                this.style = style;
            }

            public String getName() {
                // For a lock, returns serial_num instead of name, so a lock with serial_num "A1"
                // shows "A1" even when name is set; setName does not change that result.
                if (isLock()) {
                    return serial_num;
                } else {
                    return name;
                }
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            /**
             * 门锁相关
             */
            public int lock_type;
            /* 门锁id */
            public int serial_id;
            /**
             * Within this class, num and room_id are read only by the non-lock toString text.
             */
            public double num;
            public int room_id;
        }
    }
}
