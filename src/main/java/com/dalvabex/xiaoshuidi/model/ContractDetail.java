/*
 * Holds one contract record as a plain data model: an outer object with a String type and id that
 * wraps a nested AttributesBean of room, tenant, owner, rent, fee and meter values. That bean in
 * turn holds a list of SegmentInfoListBean rent segments. Apart from isLoan and the toString
 * methods, every method only stores or returns a field. The no-argument constructors fill fields
 * with empty strings, zeros, -1 markers or an empty list, so a fresh instance has no null fields
 * except five String attributes that no constructor sets. The toString methods walk the whole
 * nesting and print every value.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The three fields are public and also have getters and setters, so callers may use either way;
 * both reach the same field.
 */
public class ContractDetail extends BaseModel {


    /**
     * Concatenation calls attributes.toString(), and that call prints the segment list and each of
     * its entries, so the text spans the whole nested record. A null attributes prints as the word
     * null rather than throwing.
     */
    @Override
    public String toString() {
        return "ContractDetail{" +
                "attributes=" + attributes +
                ", type='" + type + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    /**
     * Public and mutable: any code holding the object can replace it or set it to null, after
     * which getAttributes also returns null.
     */
    public AttributesBean attributes;
    public String type;
    /**
     * A String, while AttributesBean keeps its own id as an int; the two are separate fields and
     * nothing here ties them together.
     */
    public String id;

    /**
     * Stores the arguments as given, with no copying or null checks, so the attributes object is
     * shared with the caller and later changes to it show through this instance.
     */
    public ContractDetail(AttributesBean attributes, String type, String id) {
        this.attributes = attributes;
        this.type = type;
        this.id = id;
    }

    /**
     * Delegates to the three-argument constructor with a fresh default AttributesBean and two
     * empty strings, so a new instance's getAttributes is non-null until a setter replaces it.
     */
    public ContractDetail() {
        this(new AttributesBean(), "", "");
    }

    /**
     * Returns the held object itself, so changes made through the returned bean alter this record.
     */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Java serialization writes every non-transient field of this bean. The three Object fields
     * and each list entry must therefore hold Serializable values at run time. The defaults
     * qualify: an empty String, and an ArrayList of SegmentInfoListBean, which is itself
     * Serializable.
     */
    public static class AttributesBean implements Serializable {
        /**
         * Prints every field, including the six that no constructor sets. String fields are
         * wrapped in single quotes, while numbers, booleans, the three Object fields and the list
         * are not. An empty string therefore shows as '' and a null String as 'null'.
         */
        @Override
        public String toString() {
            return "AttributesBean{" +
                    "room=" + room +
                    ", status='" + status + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", actual_end_time=" + actual_end_time +
                    ", month_rental=" + month_rental +
                    ", deposit=" + deposit +
                    ", pay_method=" + pay_method +
                    ", pay_method_f=" + pay_method_f +
                    ", pay_method_y=" + pay_method_y +
                    ", free_days=" + free_days +
                    ", advanced_days=" + advanced_days +
                    ", customer_name='" + customer_name + '\'' +
                    ", customer_phone='" + customer_phone + '\'' +
                    ", customer_id_type='" + customer_id_type + '\'' +
                    ", customer_id_number='" + customer_id_number + '\'' +
                    ", pending_order_id='" + pending_order_id + '\'' +
                    ", location='" + location + '\'' +
                    ", number=" + number +
                    ", segment_info='" + segment_info + '\'' +
                    ", current_segment_info='" + current_segment_info + '\'' +
                    ", normal_disable=" + normal_disable +
                    ", pictures='" + pictures + '\'' +
                    ", customer_id_pictures='" + customer_id_pictures + '\'' +
                    ", comments='" + comments + '\'' +
                    ", address='" + address + '\'' +
                    ", water_fees=" + water_fees +
                    ", free_fees=" + free_fees +
                    ", power_fees=" + power_fees +
                    ", gas_fees=" + gas_fees +
                    ", property_fees=" + property_fees +
                    ", service_fees=" + service_fees +
                    ", upkeep_fees=" + upkeep_fees +
                    ", cleaning_fees=" + cleaning_fees +
                    ", material_fees=" + material_fees +
                    ", catv_fees=" + catv_fees +
                    ", internet_fees=" + internet_fees +
                    ", sanitation_fees=" + sanitation_fees +
                    ", other_fees=" + other_fees +
                    ", water_charge='" + water_charge + '\'' +
                    ", water_unit_price=" + water_unit_price +
                    ", water_meter_current=" + water_meter_current +
                    ", water_meter_time='" + water_meter_time + '\'' +
                    ", power_charge='" + power_charge + '\'' +
                    ", power_unit_price=" + power_unit_price +
                    ", power_meter_current=" + power_meter_current +
                    ", power_meter_time='" + power_meter_time + '\'' +
                    ", overdue_status=" + overdue_status +
                    ", show_status=" + show_status +
                    ", owner_name='" + owner_name + '\'' +
                    ", owner_phone='" + owner_phone + '\'' +
                    ", owner_id_type='" + owner_id_type + '\'' +
                    ", owner_id_number='" + owner_id_number + '\'' +
                    ", owner_id_pictures='" + owner_id_pictures + '\'' +
                    ", apartment_name='" + apartment_name + '\'' +
                    ", floor_num='" + floor_num + '\'' +
                    ", room_comments='" + room_comments + '\'' +
                    ", rent_pay_way='" + rent_pay_way + '\'' +
                    ", fixed_pay_date='" + fixed_pay_date + '\'' +
                    ", ignore_time='" + ignore_time + '\'' +
                    ", is_confirm_order=" + is_confirm_order +
                    ", un_confirm_order_num='" + un_confirm_order_num + '\'' +
                    ", is_loan='" + is_loan + '\'' +
                    ", segment_info_list=" + segment_info_list +
                    ", id=" + id +
                    ", room_name='" + room_name + '\'' +
                    ", contract_end='" + contract_end + '\'' +
                    ", contract_delta=" + contract_delta +
                    ", contract_status=" + contract_status +
                    '}';
        }

        /**
         * Builds a default record. room, id, contract_delta and contract_status become -1, every
         * other number 0, and both booleans passed in false. Every String and all three Object
         * fields become an empty string, and the segment list a new empty ArrayList. The six
         * fields the full constructor leaves out keep Java defaults: null for five Strings and
         * false for is_confirm_order. As a result, isLoan returns false on a fresh instance.
         */
        public AttributesBean() {
            // Arguments match the 63 parameters by position only, so adding or removing a field
            // means editing both lists in step. A shifted "" within a run of String parameters
            // still compiles and silently moves a value into the neighbouring field.
            this(-1, "", "", "", "", 0, 0, "", 0, 0, 0, 0,
                    "", "", "", "", "", "", "",
                    "", "", false, "", "",
                    "", "", 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0,
                    0, "", 0, 0,
                    "", "", 0, 0, "", false,
                    0, "", "",
                    "", "", "", "",
                    "", "",
                    new ArrayList<SegmentInfoListBean>(), -1, "", "", -1, -1);
        }

        /**
         * Assigns each argument to its field as given, with no range or null checks.
         * fixed_pay_date, ignore_time, is_confirm_order, un_confirm_order_num, is_loan and
         * rent_pay_way have no parameter and must be set through their setters.
         */
        public AttributesBean(int room, String status, String start_time, String end_time, Object actual_end_time, double month_rental, double deposit, Object pay_method, int pay_method_f, int pay_method_y, int free_days, int advanced_days, String customer_name, String customer_phone, String customer_id_type, String customer_id_number, String pending_order_id, String location, Object number, String segment_info, String current_segment_info, boolean normal_disable, String pictures, String customer_id_pictures, String comments, String address, double water_fees, double free_fees, double power_fees, double gas_fees, double property_fees, double service_fees, double upkeep_fees, double cleaning_fees, double material_fees, double catv_fees, double internet_fees, double sanitation_fees, double other_fees, String water_charge, double water_unit_price, double water_meter_current, String water_meter_time, String power_charge, double power_unit_price, double power_meter_current, String power_meter_time, boolean overdue_status, int show_status, String owner_name, String owner_phone, String owner_id_type, String owner_id_number, String owner_id_pictures, String apartment_name, String floor_num, String room_comments, List<SegmentInfoListBean> segment_info_list, int id, String room_name, String contract_end, int contract_delta, int contract_status) {
            this.room = room;
            this.status = status;
            this.start_time = start_time;
            this.end_time = end_time;
            this.actual_end_time = actual_end_time;
            this.month_rental = month_rental;
            this.deposit = deposit;
            this.pay_method = pay_method;
            this.pay_method_f = pay_method_f;
            this.pay_method_y = pay_method_y;
            this.free_days = free_days;
            this.advanced_days = advanced_days;
            this.customer_name = customer_name;
            this.customer_phone = customer_phone;
            this.customer_id_type = customer_id_type;
            this.customer_id_number = customer_id_number;
            this.pending_order_id = pending_order_id;
            this.location = location;
            this.number = number;
            this.segment_info = segment_info;
            this.current_segment_info = current_segment_info;
            this.normal_disable = normal_disable;
            this.pictures = pictures;
            this.customer_id_pictures = customer_id_pictures;
            this.comments = comments;
            this.address = address;
            this.water_fees = water_fees;
            this.free_fees = free_fees;
            this.power_fees = power_fees;
            this.gas_fees = gas_fees;
            this.property_fees = property_fees;
            this.service_fees = service_fees;
            this.upkeep_fees = upkeep_fees;
            this.cleaning_fees = cleaning_fees;
            this.material_fees = material_fees;
            this.catv_fees = catv_fees;
            this.internet_fees = internet_fees;
            this.sanitation_fees = sanitation_fees;
            this.other_fees = other_fees;
            this.water_charge = water_charge;
            this.water_unit_price = water_unit_price;
            this.water_meter_current = water_meter_current;
            this.water_meter_time = water_meter_time;
            this.power_charge = power_charge;
            this.power_unit_price = power_unit_price;
            this.power_meter_current = power_meter_current;
            this.power_meter_time = power_meter_time;
            this.overdue_status = overdue_status;
            this.show_status = show_status;
            this.owner_name = owner_name;
            this.owner_phone = owner_phone;
            this.owner_id_type = owner_id_type;
            this.owner_id_number = owner_id_number;
            this.owner_id_pictures = owner_id_pictures;
            this.apartment_name = apartment_name;
            this.floor_num = floor_num;
            this.room_comments = room_comments;
            // Stores the caller's list reference, not a copy, so adding to that list afterwards
            // also changes this record's segments.
            this.segment_info_list = segment_info_list;
            this.id = id;
            this.room_name = room_name;
            this.contract_end = contract_end;
            this.contract_delta = contract_delta;
            this.contract_status = contract_status;
        }

        public String getOwner_id_pictures() {
            return owner_id_pictures;
        }

        public void setOwner_id_pictures(String owner_id_pictures) {
            this.owner_id_pictures = owner_id_pictures;
        }

        /**
         * Set to -1 by the no-argument constructor. It is one of four fields, with id,
         * contract_delta and contract_status, that default to -1 rather than 0.
         */
        private int room;
        private String status;
        private String start_time;
        private String end_time;
        /**
         * actual_end_time, pay_method and number are typed Object and keep whatever value is
         * assigned. The default constructor puts an empty String in each, so readers must check
         * the runtime type before casting.
         */
        private Object actual_end_time;
        private double month_rental;
        private double deposit;
        private Object pay_method;
        private int pay_method_f;
        private int pay_method_y;
        private int free_days;
        private int advanced_days;
        private String customer_name;
        private String customer_phone;
        private String customer_id_type;
        private String customer_id_number;
        private String pending_order_id;
        private String location;
        private Object number;
        private String segment_info;
        private String current_segment_info;
        /**
         * Defaults to false.
         */
        private boolean normal_disable;
        private String pictures;
        private String customer_id_pictures;
        private String comments;
        private String address;
        /**
         * The thirteen fee amounts from water_fees to other_fees are doubles that default to 0.
         * Nothing here sums them or relates them to month_rental.
         */
        private double water_fees;
        private double free_fees;
        private double power_fees;
        private double gas_fees;
        private double property_fees;
        private double service_fees;
        private double upkeep_fees;
        private double cleaning_fees;
        private double material_fees;
        private double catv_fees;
        private double internet_fees;
        private double sanitation_fees;
        private double other_fees;
        /**
         * water_charge and power_charge are Strings, unlike the double fee, unit price and meter
         * fields beside them, and default to an empty string.
         */
        private String water_charge;
        private double water_unit_price;
        private double water_meter_current;
        private String water_meter_time;

        private String power_charge;
        private double power_unit_price;
        private double power_meter_current;
        private String power_meter_time;

        /**
         * overdue_status defaults to false and show_status to 0.
         */
        private boolean overdue_status;
        private int show_status;
        private String owner_name;
        private String owner_phone;
        private String owner_id_type;
        private String owner_id_number;
        private String owner_id_pictures;
        private String apartment_name;
        private String floor_num;
        private String room_comments;
        /**
         * Kept in the order stored. The getter returns this same list, so changes through it alter
         * the record.
         */
        private List<SegmentInfoListBean> segment_info_list;
        /**
         * An int id, separate from the outer ContractDetail String id, defaulting to -1.
         */
        private int id;
        private String room_name;
        private String contract_end;
        /**
         * contract_delta and contract_status default to -1. contract_end, like the other date-like
         * fields here, is an unparsed String.
         */
        private int contract_delta;
        private int contract_status;
        /**
         * Neither fixed_pay_date nor ignore_time is a constructor parameter, so each stays null
         * until its setter runs.
         */
        private String fixed_pay_date;
        private String ignore_time;

        /**
         * Getter for is_confirm_order, named after the field rather than with a get prefix. It
         * returns false until setIs_confirm_order is called, since no constructor assigns the
         * field.
         */
        public boolean is_confirm_order() {
            return is_confirm_order;
        }

        public void setIs_confirm_order(boolean is_confirm_order) {
            this.is_confirm_order = is_confirm_order;
        }

        private boolean is_confirm_order;
        /**
         * Not a constructor parameter, so null until its setter runs. As a String, any count it
         * holds is not parsed here.
         */
        private String un_confirm_order_num;
        /**
         * Starts null. isLoan gives a boolean view of it, and getIs_loan returns the raw string.
         */
        private String is_loan;//是否是接手, 1 就是接手

        /**
         * No constructor sets this field, so it stays null until setRent_pay_way runs.
         */
        private String rent_pay_way;//交租方式

        public int getShow_status() {
            return show_status;
        }

        public void setShow_status(int show_status) {
            this.show_status = show_status;
        }

        public String getApartment_name() {
            return apartment_name;
        }

        public void setApartment_name(String apartment_name) {
            this.apartment_name = apartment_name;
        }

        public String getFloor_num() {
            return floor_num;
        }

        public void setFloor_num(String floor_num) {
            this.floor_num = floor_num;
        }

        public String getRoom_comments() {
            return room_comments;
        }

        public void setRoom_comments(String room_comments) {
            this.room_comments = room_comments;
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

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Returns the raw Object: an empty String on a default record, otherwise whatever was last
         * set.
         */
        public Object getActual_end_time() {
            return actual_end_time;
        }

        public void setActual_end_time(Object actual_end_time) {
            this.actual_end_time = actual_end_time;
        }

        public double getMonth_rental() {
            return month_rental;
        }

        public void setMonth_rental(double month_rental) {
            this.month_rental = month_rental;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        /**
         * Like actual_end_time, returns an Object of whatever runtime type was stored.
         */
        public Object getPay_method() {
            return pay_method;
        }

        public void setPay_method(Object pay_method) {
            this.pay_method = pay_method;
        }

        public int getPay_method_f() {
            return pay_method_f;
        }

        public void setPay_method_f(int pay_method_f) {
            this.pay_method_f = pay_method_f;
        }

        public int getPay_method_y() {
            return pay_method_y;
        }

        public void setPay_method_y(int pay_method_y) {
            this.pay_method_y = pay_method_y;
        }

        public int getFree_days() {
            return free_days;
        }

        /**
         * Returns null unless setFixed_pay_date has been called.
         */
        public String getFixed_pay_date() {
            return fixed_pay_date;
        }

        public void setFixed_pay_date(String fixed_pay_date) {
            this.fixed_pay_date = fixed_pay_date;
        }

        public void setFree_days(int free_days) {
            this.free_days = free_days;
        }

        public int getAdvanced_days() {
            return advanced_days;
        }

        public void setAdvanced_days(int advanced_days) {
            this.advanced_days = advanced_days;
        }

        public String getRent_pay_way() {
            return rent_pay_way;
        }

        public void setRent_pay_way(String rent_pay_way) {
            this.rent_pay_way = rent_pay_way;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public void setCustomer_phone(String customer_phone) {
            this.customer_phone = customer_phone;
        }

        public String getCustomer_id_type() {
            return customer_id_type;
        }

        public void setCustomer_id_type(String customer_id_type) {
            this.customer_id_type = customer_id_type;
        }

        public String getCustomer_id_number() {
            return customer_id_number;
        }

        public void setCustomer_id_number(String customer_id_number) {
            this.customer_id_number = customer_id_number;
        }

        public String getPending_order_id() {
            return pending_order_id;
        }

        public void setPending_order_id(String pending_order_id) {
            this.pending_order_id = pending_order_id;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Returns an Object: an empty String on a default record.
         */
        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }

        public String getSegment_info() {
            return segment_info;
        }

        public void setSegment_info(String segment_info) {
            this.segment_info = segment_info;
        }

        public String getCurrent_segment_info() {
            return current_segment_info;
        }

        public void setCurrent_segment_info(String current_segment_info) {
            this.current_segment_info = current_segment_info;
        }

        public boolean isNormal_disable() {
            return normal_disable;
        }

        public void setNormal_disable(boolean normal_disable) {
            this.normal_disable = normal_disable;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public String getCustomer_id_pictures() {
            return customer_id_pictures;
        }

        public void setCustomer_id_pictures(String customer_id_pictures) {
            this.customer_id_pictures = customer_id_pictures;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * int overload of the sanitation setter. A call with an int argument binds here and one
         * with a double binds to the double overload further down. Both store into the same double
         * field, so 5 becomes 5.0.
         */
        public void setSanitation_fees(int sanitation_fees) {
            this.sanitation_fees = sanitation_fees;
        }

        public double getOther_fees() {
            return other_fees;
        }

        public double getWater_unit_price() {
            return water_unit_price;
        }

        public double getWater_meter_current() {
            return water_meter_current;
        }

        public String getWater_charge() {
            return water_charge;
        }

        public void setWater_charge(String water_charge) {
            this.water_charge = water_charge;
        }

        public String getWater_meter_time() {
            return water_meter_time;
        }

        public void setWater_meter_time(String water_meter_time) {
            this.water_meter_time = water_meter_time;
        }

        public double getWater_fees() {
            return water_fees;
        }

        public void setWater_fees(double water_fees) {
            this.water_fees = water_fees;
        }

        public double getFree_fees() {
            return free_fees;
        }

        public void setFree_fees(double free_fees) {
            this.free_fees = free_fees;
        }

        public double getPower_fees() {
            return power_fees;
        }

        public void setPower_fees(double power_fees) {
            this.power_fees = power_fees;
        }

        public double getGas_fees() {
            return gas_fees;
        }

        public void setGas_fees(double gas_fees) {
            this.gas_fees = gas_fees;
        }

        public double getProperty_fees() {
            return property_fees;
        }

        public void setProperty_fees(double property_fees) {
            this.property_fees = property_fees;
        }

        public double getService_fees() {
            return service_fees;
        }

        public void setService_fees(double service_fees) {
            this.service_fees = service_fees;
        }

        public double getUpkeep_fees() {
            return upkeep_fees;
        }

        public void setUpkeep_fees(double upkeep_fees) {
            this.upkeep_fees = upkeep_fees;
        }

        public double getCleaning_fees() {
            return cleaning_fees;
        }

        public void setCleaning_fees(double cleaning_fees) {
            this.cleaning_fees = cleaning_fees;
        }

        public double getMaterial_fees() {
            return material_fees;
        }

        public void setMaterial_fees(double material_fees) {
            this.material_fees = material_fees;
        }

        /**
         * Returns null unless setIgnore_time has been called.
         */
        public String getIgnore_time() {
            return ignore_time;
        }

        public void setIgnore_time(String ignore_time) {
            this.ignore_time = ignore_time;
        }

        public double getCatv_fees() {
            return catv_fees;
        }

        public void setCatv_fees(double catv_fees) {
            this.catv_fees = catv_fees;
        }

        public double getInternet_fees() {
            return internet_fees;
        }

        public void setInternet_fees(double internet_fees) {
            this.internet_fees = internet_fees;
        }

        public double getSanitation_fees() {
            return sanitation_fees;
        }

        public void setSanitation_fees(double sanitation_fees) {
            this.sanitation_fees = sanitation_fees;
        }

        public void setOther_fees(double other_fees) {
            this.other_fees = other_fees;
        }

        public void setWater_unit_price(double water_unit_price) {
            this.water_unit_price = water_unit_price;
        }

        public void setWater_meter_current(double water_meter_current) {
            this.water_meter_current = water_meter_current;
        }

        public double getPower_unit_price() {
            return power_unit_price;
        }

        public void setPower_unit_price(double power_unit_price) {
            this.power_unit_price = power_unit_price;
        }

        public double getPower_meter_current() {
            return power_meter_current;
        }

        public void setPower_meter_current(double power_meter_current) {
            this.power_meter_current = power_meter_current;
        }

        public String getPower_charge() {
            return power_charge;
        }

        public void setPower_charge(String power_charge) {
            this.power_charge = power_charge;
        }

        public String getPower_meter_time() {
            return power_meter_time;
        }

        public void setPower_meter_time(String power_meter_time) {
            this.power_meter_time = power_meter_time;
        }

        public boolean isOverdue_status() {
            return overdue_status;
        }

        public void setOverdue_status(boolean overdue_status) {
            this.overdue_status = overdue_status;
        }

        /**
         * Returns the stored list itself, not a copy. It is empty on a default record and null
         * only after a caller sets null.
         */
        public List<SegmentInfoListBean> getSegment_info_list() {
            return segment_info_list;
        }

        public void setSegment_info_list(List<SegmentInfoListBean> segment_info_list) {
            this.segment_info_list = segment_info_list;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        public String getOwner_phone() {
            return owner_phone;
        }

        public void setOwner_phone(String owner_phone) {
            this.owner_phone = owner_phone;
        }

        public String getOwner_id_type() {
            return owner_id_type;
        }

        public void setOwner_id_type(String owner_id_type) {
            this.owner_id_type = owner_id_type;
        }

        public String getOwner_id_number() {
            return owner_id_number;
        }

        public void setOwner_id_number(String owner_id_number) {
            this.owner_id_number = owner_id_number;
        }

        /**
         * Returns the bean's int id, -1 on a default record.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getContract_end() {
            return contract_end;
        }

        public void setContract_end(String contract_end) {
            this.contract_end = contract_end;
        }

        /**
         * Returns -1 on a default record; 0 appears only after an explicit set or a
         * full-constructor argument.
         */
        public int getContract_delta() {
            return contract_delta;
        }

        public void setContract_delta(int contract_delta) {
            this.contract_delta = contract_delta;
        }

        /**
         * Returns -1 on a default record.
         */
        public int getContract_status() {
            return contract_status;
        }

        public void setContract_status(int contract_status) {
            this.contract_status = contract_status;
        }


        /**
         * Raw stored value, null on a record from either constructor until setIs_loan runs.
         */
        public String getIs_loan() {
            return is_loan;
        }

        public void setIs_loan(String is_loan) {
            this.is_loan = is_loan;
        }

        public String getUn_confirm_order_num() {
            return un_confirm_order_num;
        }

        public void setUn_confirm_order_num(String un_confirm_order_num) {
            this.un_confirm_order_num = un_confirm_order_num;
        }

        /**
         * Compares against the literal "1", so a null is_loan gives false instead of throwing.
         * Only the exact string "1" counts: " 1", "01" and "true" all give false.
         */
        public boolean isLoan() {
            return "1".equals(is_loan);
        }

        /**
         * One rent segment: start and end as Strings, a monthly rental, and a String seg_index.
         * With no explicit constructor, a new instance holds null Strings and 0.0 until its
         * setters run. Being Serializable, it can be written out as part of a serialized
         * AttributesBean list.
         */
        public static class SegmentInfoListBean implements Serializable {
            /**
             * Strings are quoted and month_rental is not, so a segment with no setters called
             * prints start_time='null' and month_rental=0.0.
             */
            @Override
            public String toString() {
                return "SegmentInfoListBean{" +
                        "start_time='" + start_time + '\'' +
                        ", month_rental=" + month_rental +
                        ", end_time='" + end_time + '\'' +
                        ", seg_index='" + seg_index + '\'' +
                        '}';
            }

            private String start_time;
            private double month_rental;
            private String end_time;
            /**
             * Kept as a String, not a number; the order of getSegment_info_list is the list's own
             * order, and nothing here sorts it by this value.
             */
            private String seg_index;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            /**
             * The segment's own monthly rental, separate from the record-level month_rental;
             * nothing here keeps the two equal.
             */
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

            public String getSeg_index() {
                return seg_index;
            }

            public void setSeg_index(String seg_index) {
                this.seg_index = seg_index;
            }
        }


    }
}
