/*
 * Describes one apartment record: location strings, a nested ApartmentBean of building details,
 * lists of ContractBean and SmartDevice entries, and a list of floors whose type comes from a
 * separate bean package. The nested types are plain holders, and the @SerializedName on remarks
 * shows the shape is filled from JSON by Gson. No-argument constructors at each level chain into
 * full constructors with empty strings, zeros and empty lists, so such objects start non-null
 * except where a constructor skips a field. toString at each level serves logging and leaves out
 * some fields.
 */
package com.dalvabex.xiaoshuidi.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApartmentDetail {
    private String province;
    private String city;
    /**
     * Inside this class the simple name ApartmentBean means the nested class declared below, not
     * the top-level ApartmentBean in this same package, because a member type shadows a
     * same-package type.
     */
    private ApartmentBean apartment;
    private String name;
    private String district;
    private int housecontract_count;
    private List<ContractBean> contract;
    private List<SmartDevice> smart_device;
    private String location;
    private String address;
    private String orders;

    /**
     * Returns the same List object held in floors, so changes the caller makes to it show up in
     * this object.
     */
    public List<com.dalvabex.xiaoshuidi.bean.ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean> getFloors() {
        return floors;
    }

    public void setFloors(List<com.dalvabex.xiaoshuidi.bean.ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean> floors) {
        this.floors = floors;
    }

    /**
     * Written fully qualified because its outer class is also named ApartmentBean; the short name
     * here would resolve to the nested class instead.
     */
    private List<com.dalvabex.xiaoshuidi.bean.ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean> floors;

    @Override
    public String toString() {
        // Prints every top-level field except province; nested beans and lists add their own
        // toString output, so two contracts print as [ContractBean{...}, ContractBean{...}].
        return "ApartmentDetail{" +
                "city='" + city + '\'' +
                ", apartment=" + apartment +
                ", name='" + name + '\'' +
                ", district='" + district + '\'' +
                ", housecontract_count=" + housecontract_count +
                ", contract=" + contract +
                ", smart_device=" + smart_device +
                ", location='" + location + '\'' +
                ", address='" + address + '\'' +
                ", orders='" + orders + '\'' +
                ", floors=" + floors +
                '}';
    }

    /**
     * The one nested type marked Serializable, so it can go into a Bundle or ObjectOutputStream as
     * it is; its fields are all ints or a String.
     */
    public static class SmartDevice implements Serializable {
        @Override
        public String toString() {
            // The name is quoted, so an empty name from the default constructor shows as name=''.
            return "SmartDevice{" +
                    "style=" + style +
                    ", name='" + name + '\'' +
                    ", sid=" + sid +
                    '}';
        }

        private int style;
        private String name;
        private int sid;

        /**
         * Defaults style and sid to 0 and name to an empty string rather than null.
         */
        public SmartDevice() {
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
            return name;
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
    }

    /**
     * Plain holder of thirteen contract fields with no logic; start_time, end_time and
     * contract_end are Strings, and month_rental is a double.
     */
    public static class ContractBean {
        @Override
        public String toString() {
            return "ContractBean{" +
                    "status='" + status + '\'' +
                    ", can_renew=" + can_renew +
                    ", owner_name='" + owner_name + '\'' +
                    ", contract_status=" + contract_status +
                    ", start_time='" + start_time + '\'' +
                    ", contract_delta=" + contract_delta +
                    ", room_comments='" + room_comments + '\'' +
                    ", contract_end='" + contract_end + '\'' +
                    ", month_rental=" + month_rental +
                    ", end_time='" + end_time + '\'' +
                    ", owner_phone='" + owner_phone + '\'' +
                    ", id=" + id +
                    ", show_status=" + show_status +
                    '}';
        }

        /**
         * status is a String while contract_status and show_status are ints; the code keeps no
         * link between the three.
         */
        private String status;
        private boolean can_renew;
        private String owner_name;
        private int contract_status;
        private String start_time;
        private int contract_delta;
        private String room_comments;
        private String contract_end;
        /**
         * Held as a double, so adding 0.1 and 0.2 gives 0.30000000000000004 before any rounding is
         * applied.
         */
        private double month_rental;
        private String end_time;
        private String owner_phone;
        private int id;
        private int show_status;

        /**
         * Chains into the full constructor with empty strings, false, 0 and 0.00, so no String
         * field starts as null.
         */
        public ContractBean() {
            this("", false, "", 0, "", 0, "", "", 0.00, "", "", 0, 0);
        }

        /**
         * Takes all thirteen fields in declaration order; swapping two adjacent parameters of the
         * same type still compiles, so each call site has to follow this exact order.
         */
        public ContractBean(String status, boolean can_renew, String owner_name, int contract_status, String start_time, int contract_delta, String room_comments, String contract_end, double month_rental, String end_time, String owner_phone, int id, int show_status) {
            this.status = status;
            this.can_renew = can_renew;
            this.owner_name = owner_name;
            this.contract_status = contract_status;
            this.start_time = start_time;
            this.contract_delta = contract_delta;
            this.room_comments = room_comments;
            this.contract_end = contract_end;
            this.month_rental = month_rental;
            this.end_time = end_time;
            this.owner_phone = owner_phone;
            this.id = id;
            this.show_status = show_status;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isCan_renew() {
            return can_renew;
        }

        public void setCan_renew(boolean can_renew) {
            this.can_renew = can_renew;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        public int getContract_status() {
            return contract_status;
        }

        public void setContract_status(int contract_status) {
            this.contract_status = contract_status;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getContract_delta() {
            return contract_delta;
        }

        public void setContract_delta(int contract_delta) {
            this.contract_delta = contract_delta;
        }

        public String getRoom_comments() {
            return room_comments;
        }

        public void setRoom_comments(String room_comments) {
            this.room_comments = room_comments;
        }

        public String getContract_end() {
            return contract_end;
        }

        public void setContract_end(String contract_end) {
            this.contract_end = contract_end;
        }

        public double getMonth_rental() {
            return month_rental;
        }

        public void setMonth_rental(double month_rental) {
            this.month_rental = month_rental;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShow_status() {
            return show_status;
        }

        public void setShow_status(int show_status) {
            this.show_status = show_status;
        }
    }

    /**
     * Passes a new nested ApartmentBean and three new empty ArrayLists (contract, smart_device,
     * floors), so each instance owns its own lists and every field starts non-null. Gson calls
     * this no-argument constructor when it builds the object, so keys missing from the JSON keep
     * these defaults.
     */
    public ApartmentDetail() {
        this("", "", new ApartmentBean(), "", "", 0, new ArrayList<>(), new ArrayList<>(), "", "", "",new ArrayList<> ());
    }

    /**
     * Stores the given lists and bean without copying them, so later changes to an argument are
     * visible through this object.
     */
    public ApartmentDetail(String province, String city, ApartmentBean apartment, String name, String district, int housecontract_count, List<ContractBean> contract, List<SmartDevice> smart_device, String location, String address, String orders, List<com.dalvabex.xiaoshuidi.bean.ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean> floors) {
        this.province = province;
        this.city = city;
        this.apartment = apartment;
        this.name = name;
        this.district = district;
        this.housecontract_count = housecontract_count;
        this.contract = contract;
        this.smart_device = smart_device;
        this.location = location;
        this.address = address;
        this.orders = orders;
        this.floors = floors;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ApartmentBean getApartment() {
        return apartment;
    }

    public void setApartment(ApartmentBean apartment) {
        this.apartment = apartment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getHousecontract_count() {
        return housecontract_count;
    }

    public void setHousecontract_count(int housecontract_count) {
        this.housecontract_count = housecontract_count;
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

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public List<SmartDevice> getSmart_device() {
        return smart_device;
    }

    public void setSmart_device(List<SmartDevice> smart_device) {
        this.smart_device = smart_device;
    }

    /**
     * Holds the building details; despite its simple name it is a type distinct from the top-level
     * model ApartmentBean and from the bean-package type used for floors.
     */
    public static class ApartmentBean {

        /**
         * founder, type_name, building_no, unit_no and remarks are outside the nine-argument
         * constructor, so the no-argument constructor leaves them null while the other String
         * fields start as empty strings.
         */
        private String founder;

        public String getFounder() {
            return founder;
        }

        public void setFounder(String founder) {
            this.founder = founder;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getBuilding_no() {
            return building_no;
        }

        public void setBuilding_no(String building_no) {
            this.building_no = building_no;
        }

        public String getUnit_no() {
            return unit_no;
        }

        public void setUnit_no(String unit_no) {
            this.unit_no = unit_no;
        }

        private String type_name;
        private String building_no;
        private String unit_no;
        private String city;
        private String disctrict_block;
        private int floor_num;
        private String disctrict;
        private int floor_room_num;
        private int room_num;
        private String address;
        private int id;
        private String block;
        /**
         * Gson reads and writes this field under the JSON key "remark", not "remarks"; renaming
         * the Java field keeps that key, while editing the annotation changes it.
         */
        @SerializedName("remark")
        private String remarks;


        @Override
        public String toString() {
            // Prints the location and room fields plus remarks; founder, type_name, building_no
            // and unit_no are not included.
            return "ApartmentBean{" +
                    "city='" + city + '\'' +
                    ", disctrict_block='" + disctrict_block + '\'' +
                    ", floor_num=" + floor_num +
                    ", disctrict='" + disctrict + '\'' +
                    ", floor_room_num=" + floor_room_num +
                    ", room_num=" + room_num +
                    ", address='" + address + '\'' +
                    ", id=" + id +
                    ", block='" + block + '\'' +
                    ", remarks='" + remarks + '\'' +

                    '}';
        }

        public ApartmentBean() {
            // Passes empty strings and zeros in parameter order: city, disctrict_block, floor_num,
            // disctrict, floor_room_num, room_num, address, id, block.
            this("", "", 0, "", 0, 0, "", 0, "");
        }

        public ApartmentBean(String city, String disctrict_block, int floor_num, String disctrict, int floor_room_num, int room_num, String address, int id, String block) {
            this.city = city;
            this.disctrict_block = disctrict_block;
            this.floor_num = floor_num;
            this.disctrict = disctrict;
            this.floor_room_num = floor_room_num;
            this.room_num = room_num;
            this.address = address;
            this.id = id;
            this.block = block;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDisctrict_block() {
            return disctrict_block;
        }

        public void setDisctrict_block(String disctrict_block) {
            this.disctrict_block = disctrict_block;
        }

        public int getFloor_num() {
            return floor_num;
        }

        public void setFloor_num(int floor_num) {
            this.floor_num = floor_num;
        }

        public String getDisctrict() {
            return disctrict;
        }

        public void setDisctrict(String disctrict) {
            this.disctrict = disctrict;
        }

        public int getFloor_room_num() {
            return floor_room_num;
        }

        public void setFloor_room_num(int floor_room_num) {
            this.floor_room_num = floor_room_num;
        }

        public int getRoom_num() {
            return room_num;
        }

        public void setRoom_num(int room_num) {
            this.room_num = room_num;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBlock() {
            return block;
        }

        public void setBlock(String block) {
            this.block = block;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

}
