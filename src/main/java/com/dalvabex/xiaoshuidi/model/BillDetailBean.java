/*
 * Holds one bill's data as a mutable value object. The outer class carries identifiers, names and
 * phones, times kept as text, meter readings and unit prices, and one amount per fee kind. Two
 * static nested classes split the amounts into an unpaid breakdown and a paid breakdown, reached
 * through unpaid_fees and paid_fees. Each field is private and is reached only through a getter
 * and setter that copy the value in or out with no checks or conversion, so a field never set
 * reads as null, 0, 0.0 or false. No field depends on another, so setters may run in any order,
 * and toString is the only method with logic.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes the id from the
 * class shape. Adding or removing a field or a non-private method changes that id, and bytes
 * written before the change then fail to deserialize with InvalidClassException. Serializing an
 * instance also walks into unpaid_fees and paid_fees when they are non-null, so their own
 * serializability matters too.
 */
public class BillDetailBean implements Serializable {
    /**
     * apartment_name is the one field that toString leaves out, so it never shows in that text.
     */
    private String apartment_name;
    /**
     * pay_method_y and pay_method_f are ints kept apart from the String pay_method. Nothing here
     * links the three, so setting one leaves the others as they were.
     */
    private int pay_method_y;
    private int pay_method_f;
    private String owner_phone;
    private String owner_name;
    /**
     * house_id, room_id, contract_id and id are primitive ints. An id that was never set reads as
     * 0 and can't be told from a real 0, and no value above 2147483647 fits.
     */
    private int house_id;
    private String ro_delay;
    /**
     * Both breakdown objects start as null, and the getters return the stored reference. Code that
     * reads their amounts must check for null first.
     */
    private UnpaidFeesBean unpaid_fees;
    private PaidFeesBean paid_fees;
    /**
     * Every time field in this class is a String stored exactly as given, and nothing parses or
     * checks its format. Comparing two of them compares text, not instants, so the order only
     * holds if both use the same sortable layout.
     */
    private String actual_pay_time;
    private String pay_operate_name;
    /**
     * The fee amounts are doubles, so sums carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. That matters whenever fee fields are added up and compared with any
     * stored total.
     */
    private double power_fees;
    private double material_fees;
    /**
     * The text fields house, room, room_names, address, location and display_address sit beside
     * the int house_id and room_id, and nothing keeps the text and the ids in step.
     */
    private String house;
    private double rent_deposit;
    private double free_fees;
    private double other_fees;
    private int number;
    /**
     * Water and power each have a previous and a current reading with matching times, while gas
     * has only a current reading and time. No method here subtracts the readings, so a usage such
     * as 130.5 - 120.0 = 10.5 is never derived inside this class.
     */
    private double water_meter_pre;
    private String gas_meter_time;
    /**
     * 续签合同单号
     */
    private String next_order_id;
    private double property_fees;
    private String comments;
    private double cleaning_fees;
    /**
     * water_charge, power_charge and gas_charge are Strings, held apart from the double
     * water_fees, power_fees and gas_fees. Nothing converts between the two kinds, so they can
     * disagree.
     */
    private String water_charge;
    private int id;
    private String customer_name;
    private int contract_id;
    private double service_fees;
    private String smart_value;
    private String power_meter_time_pre;
    private double water_unit_price;
    /**
     * is_meter, has_read_meter and is_meter_need are primitive booleans, so each reads false until
     * set.
     */
    private boolean is_meter;
    /**
     * ought_pay is text, while ought_pay_delta and ought_pay_status are ints and ought_pay_time is
     * another String. None of them is derived from the others.
     */
    private String ought_pay;
    private int ought_pay_delta;
    private boolean has_read_meter;
    private int room_id;
    private String location;
    private String water_meter_time;
    private String power_charge;
    private double catv_fees;
    /**
     * pay_status, approved_status, show_status and ought_pay_status are bare ints. This class
     * declares no constants for their values, and an unset status reads as 0.
     */
    private int pay_status;
    private double rent_utilities;
    /**
     * deposit, old_deposit and rent_deposit are three independent doubles. Setting one never
     * adjusts another.
     */
    private double deposit;
    private double power_meter_pre;
    private double water_meter;
    private String water_meter_time_pre;
    private String display_address;
    private double water_fees;
    private String power_meter_time;
    private double gas_meter;
    private String start_time;
    private String customer_phone;
    private double sanitation_fees;
    private boolean is_meter_need;
    private String address;
    private int ought_pay_status;
    private double power_unit_price;
    private String next_pay_time;
    private double power_meter;
    private double internet_fees;
    private double upkeep_fees;
    private String room;
    private double gas_unit_price;
    private double old_deposit;
    private String ought_pay_time;
    private double amount;
    private double month_rental;
    private String end_time;
    private String room_names;
    private int approved_status;
    private String gas_charge;
    private String rent_order_type;
    private int show_status;
    private String pay_method;
    private double gas_fees;

    /**
     * Each getter and setter reads or writes its one field directly, with no null check, range
     * check or copy. A setter given null, a negative amount or NaN stores it unchanged.
     */
    public String getApartment_name() {
        return apartment_name;
    }

    public void setApartment_name(String apartment_name) {
        this.apartment_name = apartment_name;
    }

    public int getPay_method_y() {
        return pay_method_y;
    }

    public void setPay_method_y(int pay_method_y) {
        this.pay_method_y = pay_method_y;
    }

    public int getPay_method_f() {
        return pay_method_f;
    }

    public void setPay_method_f(int pay_method_f) {
        this.pay_method_f = pay_method_f;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public String getRo_delay() {
        return ro_delay;
    }

    public void setRo_delay(String ro_delay) {
        this.ro_delay = ro_delay;
    }

    /**
     * Returns the held object itself, so edits made through the returned reference change this
     * bill's unpaid breakdown.
     */
    public UnpaidFeesBean getUnpaid_fees() {
        return unpaid_fees;
    }

    /**
     * Stores the caller's reference, not a copy, so later changes to the passed object show up
     * here. Passing null clears the breakdown.
     */
    public void setUnpaid_fees(UnpaidFeesBean unpaid_fees) {
        this.unpaid_fees = unpaid_fees;
    }

    /**
     * Returns the held paid breakdown by reference. It is null until setPaid_fees has run.
     */
    public PaidFeesBean getPaid_fees() {
        return paid_fees;
    }

    /**
     * Keeps the given object by reference, as setUnpaid_fees does. null is accepted.
     */
    public void setPaid_fees(PaidFeesBean paid_fees) {
        this.paid_fees = paid_fees;
    }

    public String getActual_pay_time() {
        return actual_pay_time;
    }

    public void setActual_pay_time(String actual_pay_time) {
        this.actual_pay_time = actual_pay_time;
    }

    public String getPay_operate_name() {
        return pay_operate_name;
    }

    public void setPay_operate_name(String pay_operate_name) {
        this.pay_operate_name = pay_operate_name;
    }

    public double getPower_fees() {
        return power_fees;
    }

    public void setPower_fees(double power_fees) {
        this.power_fees = power_fees;
    }

    public double getMaterial_fees() {
        return material_fees;
    }

    public void setMaterial_fees(double material_fees) {
        this.material_fees = material_fees;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public double getRent_deposit() {
        return rent_deposit;
    }

    public void setRent_deposit(double rent_deposit) {
        this.rent_deposit = rent_deposit;
    }

    public double getFree_fees() {
        return free_fees;
    }

    public void setFree_fees(double free_fees) {
        this.free_fees = free_fees;
    }

    public double getOther_fees() {
        return other_fees;
    }

    public void setOther_fees(double other_fees) {
        this.other_fees = other_fees;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getWater_meter_pre() {
        return water_meter_pre;
    }

    public void setWater_meter_pre(double water_meter_pre) {
        this.water_meter_pre = water_meter_pre;
    }

    public String getGas_meter_time() {
        return gas_meter_time;
    }

    public void setGas_meter_time(String gas_meter_time) {
        this.gas_meter_time = gas_meter_time;
    }

    public String getNext_order_id() {
        return next_order_id;
    }

    public void setNext_order_id(String next_order_id) {
        this.next_order_id = next_order_id;
    }

    public double getProperty_fees() {
        return property_fees;
    }

    public void setProperty_fees(double property_fees) {
        this.property_fees = property_fees;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public double getCleaning_fees() {
        return cleaning_fees;
    }

    public void setCleaning_fees(double cleaning_fees) {
        this.cleaning_fees = cleaning_fees;
    }

    public String getWater_charge() {
        return water_charge;
    }

    public void setWater_charge(String water_charge) {
        this.water_charge = water_charge;
    }

    /**
     * id is a primitive int, so a bill whose id was never set reports 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getContract_id() {
        return contract_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    public double getService_fees() {
        return service_fees;
    }

    public void setService_fees(double service_fees) {
        this.service_fees = service_fees;
    }

    public String getSmart_value() {
        return smart_value;
    }

    public void setSmart_value(String smart_value) {
        this.smart_value = smart_value;
    }

    public String getPower_meter_time_pre() {
        return power_meter_time_pre;
    }

    public void setPower_meter_time_pre(String power_meter_time_pre) {
        this.power_meter_time_pre = power_meter_time_pre;
    }

    public double getWater_unit_price() {
        return water_unit_price;
    }

    public void setWater_unit_price(double water_unit_price) {
        this.water_unit_price = water_unit_price;
    }

    /**
     * This getter is named like the field rather than isIs_meter. Under JavaBeans introspection a
     * boolean method "is_meter" maps to a property "_meter", which does not pair with setIs_meter.
     * By contrast, isHas_read_meter and setHas_read_meter pair as has_read_meter.
     */
    public boolean is_meter() {
        return is_meter;
    }

    public void setIs_meter(boolean is_meter) {
        this.is_meter = is_meter;
    }

    public String getOught_pay() {
        return ought_pay;
    }

    public void setOught_pay(String ought_pay) {
        this.ought_pay = ought_pay;
    }

    /**
     * ought_pay_delta is an int and holds no fractional part. A value of 3 stays 3, and the type
     * has no way to hold 2.5.
     */
    public int getOught_pay_delta() {
        return ought_pay_delta;
    }

    public void setOught_pay_delta(int ought_pay_delta) {
        this.ought_pay_delta = ought_pay_delta;
    }

    public boolean isHas_read_meter() {
        return has_read_meter;
    }

    public void setHas_read_meter(boolean has_read_meter) {
        this.has_read_meter = has_read_meter;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getWater_meter_time() {
        return water_meter_time;
    }

    public void setWater_meter_time(String water_meter_time) {
        this.water_meter_time = water_meter_time;
    }

    public String getPower_charge() {
        return power_charge;
    }

    public void setPower_charge(String power_charge) {
        this.power_charge = power_charge;
    }

    public double getCatv_fees() {
        return catv_fees;
    }

    public void setCatv_fees(double catv_fees) {
        this.catv_fees = catv_fees;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public double getRent_utilities() {
        return rent_utilities;
    }

    public void setRent_utilities(double rent_utilities) {
        this.rent_utilities = rent_utilities;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getPower_meter_pre() {
        return power_meter_pre;
    }

    public void setPower_meter_pre(double power_meter_pre) {
        this.power_meter_pre = power_meter_pre;
    }

    public double getWater_meter() {
        return water_meter;
    }

    public void setWater_meter(double water_meter) {
        this.water_meter = water_meter;
    }

    public String getWater_meter_time_pre() {
        return water_meter_time_pre;
    }

    public void setWater_meter_time_pre(String water_meter_time_pre) {
        this.water_meter_time_pre = water_meter_time_pre;
    }

    public String getDisplay_address() {
        return display_address;
    }

    public void setDisplay_address(String display_address) {
        this.display_address = display_address;
    }

    public double getWater_fees() {
        return water_fees;
    }

    public void setWater_fees(double water_fees) {
        this.water_fees = water_fees;
    }

    public String getPower_meter_time() {
        return power_meter_time;
    }

    public void setPower_meter_time(String power_meter_time) {
        this.power_meter_time = power_meter_time;
    }

    public double getGas_meter() {
        return gas_meter;
    }

    public void setGas_meter(double gas_meter) {
        this.gas_meter = gas_meter;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public double getSanitation_fees() {
        return sanitation_fees;
    }

    public void setSanitation_fees(double sanitation_fees) {
        this.sanitation_fees = sanitation_fees;
    }

    /**
     * Named like the field, as is_meter() is, so introspection sees a property "_meter_need" here
     * rather than is_meter_need.
     */
    public boolean is_meter_need() {
        return is_meter_need;
    }

    public void setIs_meter_need(boolean is_meter_need) {
        this.is_meter_need = is_meter_need;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOught_pay_status() {
        return ought_pay_status;
    }

    public void setOught_pay_status(int ought_pay_status) {
        this.ought_pay_status = ought_pay_status;
    }

    public double getPower_unit_price() {
        return power_unit_price;
    }

    public void setPower_unit_price(double power_unit_price) {
        this.power_unit_price = power_unit_price;
    }

    public String getNext_pay_time() {
        return next_pay_time;
    }

    public void setNext_pay_time(String next_pay_time) {
        this.next_pay_time = next_pay_time;
    }

    public double getPower_meter() {
        return power_meter;
    }

    public void setPower_meter(double power_meter) {
        this.power_meter = power_meter;
    }

    public double getInternet_fees() {
        return internet_fees;
    }

    public void setInternet_fees(double internet_fees) {
        this.internet_fees = internet_fees;
    }

    public double getUpkeep_fees() {
        return upkeep_fees;
    }

    public void setUpkeep_fees(double upkeep_fees) {
        this.upkeep_fees = upkeep_fees;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public double getGas_unit_price() {
        return gas_unit_price;
    }

    public void setGas_unit_price(double gas_unit_price) {
        this.gas_unit_price = gas_unit_price;
    }

    public double getOld_deposit() {
        return old_deposit;
    }

    public void setOld_deposit(double old_deposit) {
        this.old_deposit = old_deposit;
    }

    public String getOught_pay_time() {
        return ought_pay_time;
    }

    public void setOught_pay_time(String ought_pay_time) {
        this.ought_pay_time = ought_pay_time;
    }

    /**
     * amount is stored as set. No method here computes it from month_rental or the fee fields.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public String getRoom_names() {
        return room_names;
    }

    public void setRoom_names(String room_names) {
        this.room_names = room_names;
    }

    public int getApproved_status() {
        return approved_status;
    }

    public void setApproved_status(int approved_status) {
        this.approved_status = approved_status;
    }

    public String getGas_charge() {
        return gas_charge;
    }

    public void setGas_charge(String gas_charge) {
        this.gas_charge = gas_charge;
    }

    public String getRent_order_type() {
        return rent_order_type;
    }

    public void setRent_order_type(String rent_order_type) {
        this.rent_order_type = rent_order_type;
    }

    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public double getGas_fees() {
        return gas_fees;
    }

    public void setGas_fees(double gas_fees) {
        this.gas_fees = gas_fees;
    }

    /**
     * Static nested, so it needs no outer instance: new BillDetailBean.UnpaidFeesBean() works on
     * its own. All of its amounts are doubles. Nothing here checks that unpaid_total_amount equals
     * the sum of the parts, so parts of 1500.0 and 30.5 with a total set to 0.0 stay exactly that
     * way.
     */
    public static class UnpaidFeesBean extends BaseModel {
        private double internet_fees;
        private double power_fees;
        private double material_fees;
        private double service_fees;
        private double cleaning_fees;
        private double catv_fees;
        private double rent_deposit;
        private double property_fees;
        private double rent_amount;
        private double free_fees;
        private double other_fees;
        private double sanitation_fees;
        private double water_fees;
        private double gas_fees;
        /**
         * unpaid_total_amount is a stored value, not a computed one. It changes only through its
         * setter.
         */
        private double unpaid_total_amount;
        private double upkeep_fees;

        public double getInternet_fees() {
            return internet_fees;
        }

        public void setInternet_fees(double internet_fees) {
            this.internet_fees = internet_fees;
        }

        public double getPower_fees() {
            return power_fees;
        }

        public void setPower_fees(double power_fees) {
            this.power_fees = power_fees;
        }

        public double getMaterial_fees() {
            return material_fees;
        }

        public void setMaterial_fees(double material_fees) {
            this.material_fees = material_fees;
        }

        public double getService_fees() {
            return service_fees;
        }

        public void setService_fees(double service_fees) {
            this.service_fees = service_fees;
        }

        public double getCatv_fees() {
            return catv_fees;
        }

        public void setCatv_fees(double catv_fees) {
            this.catv_fees = catv_fees;
        }

        public double getRent_deposit() {
            return rent_deposit;
        }

        public void setRent_deposit(double rent_deposit) {
            this.rent_deposit = rent_deposit;
        }

        public double getFree_fees() {
            return free_fees;
        }

        public void setFree_fees(double free_fees) {
            this.free_fees = free_fees;
        }

        public double getOther_fees() {
            return other_fees;
        }

        public void setOther_fees(double other_fees) {
            this.other_fees = other_fees;
        }

        /**
         * rent_amount is a double here but an int in PaidFeesBean. Copying 1500.5 across therefore
         * needs a cast, and the cast drops the fraction.
         */
        public double getRent_amount() {
            return rent_amount;
        }

        public void setRent_amount(double rent_amount) {
            this.rent_amount = rent_amount;
        }

        /**
         * Returns whatever was last set, or 0.0 if nothing was set. It never adds up the fee
         * fields.
         */
        public double getUnpaid_total_amount() {
            return unpaid_total_amount;
        }

        public void setUnpaid_total_amount(double unpaid_total_amount) {
            this.unpaid_total_amount = unpaid_total_amount;
        }

        public double getUpkeep_fees() {
            return upkeep_fees;
        }

        public void setUpkeep_fees(double upkeep_fees) {
            this.upkeep_fees = upkeep_fees;
        }

        public double getProperty_fees() {
            return property_fees;
        }

        public void setProperty_fees(double property_fees) {
            this.property_fees = property_fees;
        }

        public double getGas_fees() {
            return gas_fees;
        }

        public void setGas_fees(double gas_fees) {
            this.gas_fees = gas_fees;
        }

        public double getCleaning_fees() {
            return cleaning_fees;
        }

        public void setCleaning_fees(double cleaning_fees) {
            this.cleaning_fees = cleaning_fees;
        }

        public double getWater_fees() {
            return water_fees;
        }

        public void setWater_fees(double water_fees) {
            this.water_fees = water_fees;
        }

        public double getSanitation_fees() {
            return sanitation_fees;
        }

        public void setSanitation_fees(double sanitation_fees) {
            this.sanitation_fees = sanitation_fees;
        }
    }

    /**
     * Unlike UnpaidFeesBean and the outer bean, the amounts here other than the meter fees and the
     * total are ints. Mixing one with the double amounts widens it to double, and a value above
     * 2147483647 does not fit.
     */
    public static class PaidFeesBean extends BaseModel {
        /**
         * internet_fees is an int here but a double in UnpaidFeesBean. Moving an unpaid amount
         * into this class needs an explicit cast, which truncates toward zero, so (int) 99.9 gives
         * 99.
         */
        private int internet_fees;
        private double power_fees;
        private int material_fees;
        /**
         * paid_total_amount is kept as its own double and is never summed from the int and double
         * parts beside it.
         */
        private double paid_total_amount;
        private int property_fees;
        private int rent_deposit;
        /**
         * pay_uuid is the only text field in either breakdown. It is stored without any format
         * check and reads null until set.
         */
        private String pay_uuid;
        private int free_fees;
        private int service_fees;
        private int cleaning_fees;
        private int catv_fees;
        private int other_fees;
        private int rent_amount;
        private int sanitation_fees;
        private double water_fees;
        private double gas_fees;
        private int upkeep_fees;

        /**
         * Arithmetic between two of these int getters stays in int. If rent_amount is 1501, then
         * getRent_amount() / 2 yields 750, not 750.5, unless one side is first made a double.
         */
        public int getInternet_fees() {
            return internet_fees;
        }

        public void setInternet_fees(int internet_fees) {
            this.internet_fees = internet_fees;
        }

        /**
         * power_fees, water_fees, gas_fees and paid_total_amount are doubles in this class, unlike
         * its other amounts. They keep fractions such as 12.35 as given.
         */
        public double getPower_fees() {
            return power_fees;
        }

        public void setPower_fees(double power_fees) {
            this.power_fees = power_fees;
        }

        public int getMaterial_fees() {
            return material_fees;
        }

        public void setMaterial_fees(int material_fees) {
            this.material_fees = material_fees;
        }

        public int getUpkeep_fees() {
            return upkeep_fees;
        }

        public void setUpkeep_fees(int upkeep_fees) {
            this.upkeep_fees = upkeep_fees;
        }

        public String getPay_uuid() {
            return pay_uuid;
        }

        public void setPay_uuid(String pay_uuid) {
            this.pay_uuid = pay_uuid;
        }

        /**
         * Returns only the stored total. A caller that compares it with a sum of the parts must
         * allow for double rounding.
         */
        public double getPaid_total_amount() {
            return paid_total_amount;
        }

        public void setPaid_total_amount(double paid_total_amount) {
            this.paid_total_amount = paid_total_amount;
        }

        public int getRent_deposit() {
            return rent_deposit;
        }

        public void setRent_deposit(int rent_deposit) {
            this.rent_deposit = rent_deposit;
        }

        public int getFree_fees() {
            return free_fees;
        }

        public void setFree_fees(int free_fees) {
            this.free_fees = free_fees;
        }

        public int getOther_fees() {
            return other_fees;
        }

        public void setOther_fees(int other_fees) {
            this.other_fees = other_fees;
        }

        public int getRent_amount() {
            return rent_amount;
        }

        public void setRent_amount(int rent_amount) {
            this.rent_amount = rent_amount;
        }

        public int getProperty_fees() {
            return property_fees;
        }

        public void setProperty_fees(int property_fees) {
            this.property_fees = property_fees;
        }

        public int getCatv_fees() {
            return catv_fees;
        }

        public void setCatv_fees(int catv_fees) {
            this.catv_fees = catv_fees;
        }

        public int getService_fees() {
            return service_fees;
        }

        public void setService_fees(int service_fees) {
            this.service_fees = service_fees;
        }

        public double getGas_fees() {
            return gas_fees;
        }

        public void setGas_fees(double gas_fees) {
            this.gas_fees = gas_fees;
        }

        public int getCleaning_fees() {
            return cleaning_fees;
        }

        public void setCleaning_fees(int cleaning_fees) {
            this.cleaning_fees = cleaning_fees;
        }

        public double getWater_fees() {
            return water_fees;
        }

        public void setWater_fees(double water_fees) {
            this.water_fees = water_fees;
        }

        public int getSanitation_fees() {
            return sanitation_fees;
        }

        public void setSanitation_fees(int sanitation_fees) {
            this.sanitation_fees = sanitation_fees;
        }
    }

    /**
     * Builds one line of the form BillDetailBean{name=value, ...}. String fields are wrapped in
     * single quotes and print as 'null' when unset, while numbers and booleans print bare. Doubles
     * go through Double.toString, so 1500 shows as 1500.0 and 12345678 as 1.2345678E7. The text
     * includes owner_phone, customer_name and customer_phone exactly as stored.
     */
    @Override
    public String toString() {
        // The chain is a single + expression that starts with a String, so each primitive is
        // converted in place. unpaid_fees and paid_fees go through String.valueOf, which gives
        // null when unset and otherwise the nested object's own toString. Fields appear in
        // declaration order, so a new field shows up here only if it is added to this chain by
        // hand.
        return "BillDetailBean{" +
                "pay_method_y=" + pay_method_y +
                ", pay_method_f=" + pay_method_f +
                ", owner_phone='" + owner_phone + '\'' +
                ", owner_name='" + owner_name + '\'' +
                ", house_id=" + house_id +
                ", ro_delay='" + ro_delay + '\'' +
                ", unpaid_fees=" + unpaid_fees +
                ", paid_fees=" + paid_fees +
                ", actual_pay_time='" + actual_pay_time + '\'' +
                ", pay_operate_name='" + pay_operate_name + '\'' +
                ", power_fees=" + power_fees +
                ", material_fees=" + material_fees +
                ", house='" + house + '\'' +
                ", rent_deposit=" + rent_deposit +
                ", free_fees=" + free_fees +
                ", other_fees=" + other_fees +
                ", number=" + number +
                ", water_meter_pre=" + water_meter_pre +
                ", gas_meter_time='" + gas_meter_time + '\'' +
                ", next_order_id='" + next_order_id + '\'' +
                ", property_fees=" + property_fees +
                ", comments='" + comments + '\'' +
                ", cleaning_fees=" + cleaning_fees +
                ", water_charge='" + water_charge + '\'' +
                ", id=" + id +
                ", customer_name='" + customer_name + '\'' +
                ", contract_id=" + contract_id +
                ", service_fees=" + service_fees +
                ", smart_value='" + smart_value + '\'' +
                ", power_meter_time_pre='" + power_meter_time_pre + '\'' +
                ", water_unit_price=" + water_unit_price +
                ", is_meter=" + is_meter +
                ", ought_pay='" + ought_pay + '\'' +
                ", ought_pay_delta=" + ought_pay_delta +
                ", has_read_meter=" + has_read_meter +
                ", room_id=" + room_id +
                ", location='" + location + '\'' +
                ", water_meter_time='" + water_meter_time + '\'' +
                ", power_charge='" + power_charge + '\'' +
                ", catv_fees=" + catv_fees +
                ", pay_status=" + pay_status +
                ", rent_utilities=" + rent_utilities +
                ", deposit=" + deposit +
                ", power_meter_pre=" + power_meter_pre +
                ", water_meter=" + water_meter +
                ", water_meter_time_pre='" + water_meter_time_pre + '\'' +
                ", display_address='" + display_address + '\'' +
                ", water_fees=" + water_fees +
                ", power_meter_time='" + power_meter_time + '\'' +
                ", gas_meter=" + gas_meter +
                ", start_time='" + start_time + '\'' +
                ", customer_phone='" + customer_phone + '\'' +
                ", sanitation_fees=" + sanitation_fees +
                ", is_meter_need=" + is_meter_need +
                ", address='" + address + '\'' +
                ", ought_pay_status=" + ought_pay_status +
                ", power_unit_price=" + power_unit_price +
                ", next_pay_time='" + next_pay_time + '\'' +
                ", power_meter=" + power_meter +
                ", internet_fees=" + internet_fees +
                ", upkeep_fees=" + upkeep_fees +
                ", room='" + room + '\'' +
                ", gas_unit_price=" + gas_unit_price +
                ", old_deposit=" + old_deposit +
                ", ought_pay_time='" + ought_pay_time + '\'' +
                ", amount=" + amount +
                ", month_rental=" + month_rental +
                ", end_time='" + end_time + '\'' +
                ", room_names='" + room_names + '\'' +
                ", approved_status=" + approved_status +
                ", gas_charge='" + gas_charge + '\'' +
                ", rent_order_type='" + rent_order_type + '\'' +
                ", show_status=" + show_status +
                ", pay_method='" + pay_method + '\'' +
                ", gas_fees=" + gas_fees +
                '}';
    }
}
