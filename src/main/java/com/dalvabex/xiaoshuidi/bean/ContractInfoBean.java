/*
 * Holds the data for one rental contract: the contract itself, its room, configuration choices,
 * customer type choices, orders, a nationality list and a lock-authorization flag. The outer
 * holder and its ConfigsBean and CustomerTypeChoicesBean are plain getter-and-setter objects that
 * cannot go into a Parcel. The nested ContractBean is Parcelable, and every type nested inside it
 * is either Parcelable or Serializable, so a whole contract can be written to and rebuilt from an
 * Android Parcel. Each Parcelable type here pairs writeToParcel with a protected Parcel
 * constructor that reads the same values in the same order and with matching types. Serializable
 * parts travel inside the contract's parcel through writeList, and Parcelable lists travel through
 * writeTypedList.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvabex.xiaoshuidi.widget.dialog.NationalityDialog2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements neither Parcelable nor Serializable, so only the ContractBean it holds, not the
 * holder, can be put into a Parcel or Bundle. Its getters return the stored objects themselves, so
 * a caller that edits a returned list or bean changes what this holder sees as well.
 */
public class ContractInfoBean {

    /**
     * The one Parcelable part of this holder; passing it to another component carries the
     * contract's own fields but none of the holder's room, configs, orders or choice lists.
     */
    private ContractBean contract;
    private String room_display_name;
    private ConfigsBean configs;
    private List<CustomerTypeChoicesBean> customer_type_choices;
    /**
     * Typed with a nested class of BillBean, so changes to that class change what this field can
     * hold.
     */
    private BillBean.OrdersBean orders;
    /**
     * A separate reference from ContractBean's own room field, though both use
     * RoomInfoBean.RoomBean; nothing in this file copies one into the other or keeps them in step.
     */
    private RoomInfoBean.RoomBean room;
    private String room_location;
    /**
     * Nationalities to choose from, and whether door-lock access may be granted to roommates.
     */
    private ArrayList<NationalityDialog2.NationalityBean> nationality_list;
    private boolean can_lock_authorization;

    /**
     * Has no setter, like can_lock_authorization, so code outside this class cannot replace the
     * list through the holder; the returned list is the stored one, not a copy.
     */
    public ArrayList<NationalityDialog2.NationalityBean> getNationality_list() {
        return nationality_list;
    }

    public boolean isCan_lock_authorization() {
        return can_lock_authorization;
    }

    public BillBean.OrdersBean getOrders() {
        return orders;
    }

    public void setOrders(BillBean.OrdersBean orders) {
        this.orders = orders;
    }

    public RoomInfoBean.RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomInfoBean.RoomBean room) {
        this.room = room;
    }

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
    }

    public String getRoom_display_name() {
        return room_display_name;
    }

    public void setRoom_display_name(String room_display_name) {
        this.room_display_name = room_display_name;
    }

    public ConfigsBean getConfigs() {
        return configs;
    }

    public void setConfigs(ConfigsBean configs) {
        this.configs = configs;
    }

    public String getRoom_location() {
        return room_location;
    }

    public void setRoom_location(String room_location) {
        this.room_location = room_location;
    }

    /**
     * Returns the stored list, which stays null until set; callers that loop over it need a null
     * check on a freshly built holder.
     */
    public List<CustomerTypeChoicesBean> getCustomer_type_choices() {
        return customer_type_choices;
    }

    /**
     * Stores the caller's list reference as is; later changes the caller makes to that list show
     * through this holder.
     */
    public void setCustomer_type_choices(List<CustomerTypeChoicesBean> customer_type_choices) {
        this.customer_type_choices = customer_type_choices;
    }

    /**
     * The contract record proper, made Parcelable so it can be placed in an Intent or Bundle.
     * Codes and their display names are kept side by side as received, for example discount_type
     * with discount_type_name and show_status with show_status_name, and nothing in this class
     * derives one from the other. The parcel format is fixed by writeToParcel and read back by the
     * protected Parcel constructor near the end of the class; the field declaration order below
     * plays no part in it.
     */
    public static class ContractBean implements Parcelable {
        /**
         * Leaves every field at its Java default: null for strings, beans and lists, 0 for numbers
         * and false for booleans, so the getters on a new instance return null lists until the
         * setters run.
         */
        public ContractBean() {}

        /**
         * Renewal meter readings are held apart from meterfees; in the parcel this list is written
         * and read right after meterfees as a typed list of MeterFeeBean.
         */
        public List<MeterFeeBean> getRenew_meterfee_list() {
            return renew_meterfee_list;
        }

        /**
         * Stores the caller's list reference without copying; a null list is written to the parcel
         * as null and comes back as null.
         */
        public void setRenew_meterfee_list(List<MeterFeeBean> renew_meterfee_list) {
            this.renew_meterfee_list = renew_meterfee_list;
        }

        /**
         * First value of the parcel: writeToParcel writes it and the Parcel constructor reads it
         * before anything else.
         */
        private String evictionorder_id;
        /**
         * A double like actual_month_rental below; neither value is computed from the other here,
         * both are stored and parcelled as given.
         */
        private double month_rental;
        private String contract_type;
        private String renter_postcodes;
        private String customer_name;
        private String habitancy_type_name;
        /**
         * Written with writeInt and read with readInt in the same slot, just after
         * habitancy_type_name.
         */
        private int rent_pay_days;
        private double actual_month_rental;
        private String rent_pay_way_unit;
        private String acceptance_no;
        /**
         * Several status and flag values on this class, such as record_status, signed, sign_status
         * and can_revoke, are ints rather than booleans, so callers compare them to numbers
         * instead of testing them as true or false.
         */
        private int record_status;
        private int natural_month_order;
        private String show_status_color;
        private String customer_id_number;
        private String discount_type_unit;
        private String bank_area;
        /**
         * The numeric code is kept next to the deposit_choice string further down; the two are
         * parcelled in separate slots and can disagree if only one is set.
         */
        private int deposit_choice_code;
        private String discount_order;
        private String customerid_pictures;
        private String customer_id_type;
        private String start_time;
        private String customer_phone;
        private String discount_type;
        private String tenancy;
        private String bank;
        /**
         * A nested Parcelable written with writeParcelable, which records the class name, so a
         * null room is allowed and comes back as null.
         */
        private RoomInfoBean.RoomBean room;
        /**
         * Stored and parcelled as an int, not a boolean.
         */
        private int signed;
        private String customer_type;
        private String contract_sort_name;
        private String end_time;
        private double discount_value;
        private String discount_order_name;
        private String discount_sort_name;
        private String emergency_contact_phone;
        /**
         * An int flag, unlike the boolean can_* flags further down that are parcelled as single
         * bytes.
         */
        private int can_revoke;
        private String show_status_name;
        private String renter_address;
        private int sign_status;
        private String attachment_pictures;
        /**
         * Written with writeInt in the middle of the parcel, after attachment_pictures; the
         * constructor reads it at the same spot.
         */
        private int id;
        private String deposit_choice;
        private String contract_no;
        /**
         * Elements are Serializable, so the list travels in the parcel through writeList and each
         * record is written by Java serialization.
         */
        private List<ApprovedRecordsBean> approved_records;
        private String offline_no;
        private String discount_type_name;
        private String comments;
        private int pay_method_f;
        /**
         * A nested Parcelable of int flags; written with writeParcelable, so a null value survives
         * the round trip as null.
         */
        private EditLimitFieldsBean edit_limit_fields;
        private String contract_sort;
        private String rent_pay_way;
        private String status;
        private int order_share_method;
        /**
         * Typed with a nested class of ContractConfigBean; written with writeParcelable and read
         * with that class's class loader.
         */
        private ContractConfigBean.CustomerCompanyListBean customer_company;
        /**
         * An int kept apart from the rentfrees list; nothing in this class checks that the flag
         * and the list agree.
         */
        private int has_rentfree;
        private int work_approved_id;
        private String credit_card;

        private int source;//合同的来源字段
        private String source_name;

        /**
         * Totals are stored as received; this class does not add up fees, rent or deposits to fill
         * them.
         */
        private OrderCountsBean order_counts;
        private String pay_method_f_name;
        private String discount_sort;
        /**
         * old_deposit and deposit are both doubles written in separate parcel slots; neither is
         * derived from the other here.
         */
        private double old_deposit;
        private String customer_type_name;
        private String rent_pay_way_name;
        private double deposit;
        private String emergency_contact_name;
        /**
         * The numeric status sits beside show_status_name and show_status_color, each in its own
         * parcel slot.
         */
        private int show_status;
        private List<FeeBean> fees;//费用
        private List<MeterFeeBean> meterfees;   //抄表数据
        private List<MeterFeeBean> renew_meterfee_list ; //续签合同时，新生成抄表数据
        /**
         * Elements are Serializable; the list is written with writeList and read into a new
         * ArrayList by the constructor.
         */
        private List<FreeRentBean> rentfrees;
        /**
         * Elements are Parcelable, yet the list is written with writeList rather than
         * writeTypedList, so every roommate carries its class name in the parcel and the
         * constructor reads them with RoommateBean's class loader.
         */
        private List<RoommateBean> roommates;
        private List<SegmentsBean> segments;//分段

        /**
         * signer_name, signer_id and signed_at are written after the segments list together with
         * source and source_name, in the order fixed by writeToParcel.
         */
        private String signer_name;
        private int signer_id;
        private String signed_at;
        /**
         * Fields the contract detail and edit screens read that came later; they travel in the
         * parcel after signed_at. preview_bill_list is not Parcelable and does not travel.
         */
        private String nationality;
        private String customer_id_type_name;
        private String renter_email;
        private String belong_post;
        private String belong_department;
        private String contract_sponsor;
        private String deposit_rule_name;
        private String change_created_at;
        private String old_roominfo;
        /**
         * The four can_* booleans are written as one byte each, 1 for true and 0 for false.
         */
        private boolean can_all_edit;
        private boolean can_contract_edit;
        private boolean can_customer_edit;
        private boolean can_roommate_add;
        private String extra_discount_sort;
        private String extra_discount_sort_name;
        private String extra_discount_order_name;
        private String extra_discount_type_name;
        private String extra_discount_type_unit;
        /**
         * The only double among the extra_discount fields; it is written with writeDouble between
         * extra_discount_type_unit and chongming_config.
         */
        private double extra_discount_value;
        /**
         * A nested Parcelable holding display flags; a contract with none comes back from a parcel
         * with this field null.
         */
        private ChongmingConfigBean chongming_config;
        /**
         * Last value of the parcel, written with writeParcelable and read with TransitionalRoom's
         * class loader.
         */
        private TransitionalRoom transitional_room;
        /**
         * A ContractBean rebuilt from a Parcel has this field null, since the constructor never
         * assigns it.
         */
        private List<PreviewBillBean> preview_bill_list;

        /**
         * The fields from nationality down to preview_bill_list have getters but no setters, so
         * code outside this class can read them but cannot change them through this class.
         */
        public String getNationality() {
            return nationality;
        }

        public String getCustomer_id_type_name() {
            return customer_id_type_name;
        }

        public String getRenter_email() {
            return renter_email;
        }

        public String getBelong_post() {
            return belong_post;
        }

        public String getBelong_department() {
            return belong_department;
        }

        public String getContract_sponsor() {
            return contract_sponsor;
        }

        public String getDeposit_rule_name() {
            return deposit_rule_name;
        }

        public String getChange_created_at() {
            return change_created_at;
        }

        public String getOld_roominfo() {
            return old_roominfo;
        }

        public boolean isCan_all_edit() {
            return can_all_edit;
        }

        public boolean isCan_contract_edit() {
            return can_contract_edit;
        }

        public boolean isCan_customer_edit() {
            return can_customer_edit;
        }

        public boolean isCan_roommate_add() {
            return can_roommate_add;
        }

        public String getExtra_discount_sort() {
            return extra_discount_sort;
        }

        public String getExtra_discount_sort_name() {
            return extra_discount_sort_name;
        }

        public String getExtra_discount_order_name() {
            return extra_discount_order_name;
        }

        public String getExtra_discount_type_name() {
            return extra_discount_type_name;
        }

        public String getExtra_discount_type_unit() {
            return extra_discount_type_unit;
        }

        public double getExtra_discount_value() {
            return extra_discount_value;
        }

        public ChongmingConfigBean getChongming_config() {
            return chongming_config;
        }

        public TransitionalRoom getTransitional_room() {
            return transitional_room;
        }

        public List<PreviewBillBean> getPreview_bill_list() {
            return preview_bill_list;
        }

        public String getSigner_name() {
            return signer_name;
        }

        public void setSigner_name(String signer_name) {
            this.signer_name = signer_name;
        }

        public int getSigner_id() {
            return signer_id;
        }

        public void setSigner_id(int signer_id) {
            this.signer_id = signer_id;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getSigned_at() {
            return signed_at;
        }

        public void setSigned_at(String signed_at) {
            this.signed_at = signed_at;
        }

        public List<SegmentsBean> getSegments() {
            return segments;
        }

        public void setSegments(List<SegmentsBean> segments) {
            this.segments = segments;
        }

        public String getEvictionorder_id() {
            return evictionorder_id;
        }

        public void setEvictionorder_id(String evictionorder_id) {
            this.evictionorder_id = evictionorder_id;
        }

        public double getMonth_rental() {
            return month_rental;
        }

        public void setMonth_rental(double month_rental) {
            this.month_rental = month_rental;
        }

        public String getContract_type() {
            return contract_type;
        }

        public void setContract_type(String contract_type) {
            this.contract_type = contract_type;
        }

        public String getRenter_postcodes() {
            return renter_postcodes;
        }

        public void setRenter_postcodes(String renter_postcodes) {
            this.renter_postcodes = renter_postcodes;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getHabitancy_type_name() {
            return habitancy_type_name;
        }

        public void setHabitancy_type_name(String habitancy_type_name) {
            this.habitancy_type_name = habitancy_type_name;
        }

        public int getRent_pay_days() {
            return rent_pay_days;
        }

        public void setRent_pay_days(int rent_pay_days) {
            this.rent_pay_days = rent_pay_days;
        }

        public double getActual_month_rental() {
            return actual_month_rental;
        }

        public void setActual_month_rental(double actual_month_rental) {
            this.actual_month_rental = actual_month_rental;
        }

        public String getRent_pay_way_unit() {
            return rent_pay_way_unit;
        }

        public void setRent_pay_way_unit(String rent_pay_way_unit) {
            this.rent_pay_way_unit = rent_pay_way_unit;
        }

        public String getAcceptance_no() {
            return acceptance_no;
        }

        public void setAcceptance_no(String acceptance_no) {
            this.acceptance_no = acceptance_no;
        }

        public int getRecord_status() {
            return record_status;
        }

        public void setRecord_status(int record_status) {
            this.record_status = record_status;
        }

        public int getNatural_month_order() {
            return natural_month_order;
        }

        public void setNatural_month_order(int natural_month_order) {
            this.natural_month_order = natural_month_order;
        }

        public String getShow_status_color() {
            return show_status_color;
        }

        public void setShow_status_color(String show_status_color) {
            this.show_status_color = show_status_color;
        }

        public String getCustomer_id_number() {
            return customer_id_number;
        }

        public void setCustomer_id_number(String customer_id_number) {
            this.customer_id_number = customer_id_number;
        }

        public String getDiscount_type_unit() {
            return discount_type_unit;
        }

        public void setDiscount_type_unit(String discount_type_unit) {
            this.discount_type_unit = discount_type_unit;
        }

        public String getBank_area() {
            return bank_area;
        }

        public void setBank_area(String bank_area) {
            this.bank_area = bank_area;
        }

        public int getDeposit_choice_code() {
            return deposit_choice_code;
        }

        public void setDeposit_choice_code(int deposit_choice_code) {
            this.deposit_choice_code = deposit_choice_code;
        }

        public String getDiscount_order() {
            return discount_order;
        }

        public void setDiscount_order(String discount_order) {
            this.discount_order = discount_order;
        }

        public String getCustomerid_pictures() {
            return customerid_pictures;
        }

        public void setCustomerid_pictures(String customerid_pictures) {
            this.customerid_pictures = customerid_pictures;
        }

        public String getCustomer_id_type() {
            return customer_id_type;
        }

        public void setCustomer_id_type(String customer_id_type) {
            this.customer_id_type = customer_id_type;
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

        public String getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        public String getTenancy() {
            return tenancy;
        }

        public void setTenancy(String tenancy) {
            this.tenancy = tenancy;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        /**
         * Returns ContractBean's own room, which travels with the contract's parcel;
         * ContractInfoBean.getRoom returns a separate reference that does not.
         */
        public RoomInfoBean.RoomBean getRoom() {
            return room;
        }

        public void setRoom(RoomInfoBean.RoomBean room) {
            this.room = room;
        }

        public int getSigned() {
            return signed;
        }

        public void setSigned(int signed) {
            this.signed = signed;
        }

        public String getCustomer_type() {
            return customer_type;
        }

        public void setCustomer_type(String customer_type) {
            this.customer_type = customer_type;
        }

        public String getContract_sort_name() {
            return contract_sort_name;
        }

        public void setContract_sort_name(String contract_sort_name) {
            this.contract_sort_name = contract_sort_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public double getDiscount_value() {
            return discount_value;
        }

        public void setDiscount_value(double discount_value) {
            this.discount_value = discount_value;
        }

        public String getDiscount_order_name() {
            return discount_order_name;
        }

        public void setDiscount_order_name(String discount_order_name) {
            this.discount_order_name = discount_order_name;
        }

        public String getDiscount_sort_name() {
            return discount_sort_name;
        }

        public void setDiscount_sort_name(String discount_sort_name) {
            this.discount_sort_name = discount_sort_name;
        }

        public String getEmergency_contact_phone() {
            return emergency_contact_phone;
        }

        public void setEmergency_contact_phone(String emergency_contact_phone) {
            this.emergency_contact_phone = emergency_contact_phone;
        }

        public int getCan_revoke() {
            return can_revoke;
        }

        public void setCan_revoke(int can_revoke) {
            this.can_revoke = can_revoke;
        }

        public String getShow_status_name() {
            return show_status_name;
        }

        public void setShow_status_name(String show_status_name) {
            this.show_status_name = show_status_name;
        }

        public String getRenter_address() {
            return renter_address;
        }

        public void setRenter_address(String renter_address) {
            this.renter_address = renter_address;
        }

        public int getSign_status() {
            return sign_status;
        }

        public void setSign_status(int sign_status) {
            this.sign_status = sign_status;
        }

        public String getAttachment_pictures() {
            return attachment_pictures;
        }

        public void setAttachment_pictures(String attachment_pictures) {
            this.attachment_pictures = attachment_pictures;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDeposit_choice() {
            return deposit_choice;
        }

        public void setDeposit_choice(String deposit_choice) {
            this.deposit_choice = deposit_choice;
        }

        public String getContract_no() {
            return contract_no;
        }

        public void setContract_no(String contract_no) {
            this.contract_no = contract_no;
        }

        public List<ApprovedRecordsBean> getApproved_records() {
            return approved_records;
        }

        public void setApproved_records(List<ApprovedRecordsBean> approved_records) {
            this.approved_records = approved_records;
        }

        public String getOffline_no() {
            return offline_no;
        }

        public void setOffline_no(String offline_no) {
            this.offline_no = offline_no;
        }

        public String getDiscount_type_name() {
            return discount_type_name;
        }

        public void setDiscount_type_name(String discount_type_name) {
            this.discount_type_name = discount_type_name;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public int getPay_method_f() {
            return pay_method_f;
        }

        public void setPay_method_f(int pay_method_f) {
            this.pay_method_f = pay_method_f;
        }

        public EditLimitFieldsBean getEdit_limit_fields() {
            return edit_limit_fields;
        }

        public void setEdit_limit_fields(EditLimitFieldsBean edit_limit_fields) {
            this.edit_limit_fields = edit_limit_fields;
        }

        public String getContract_sort() {
            return contract_sort;
        }

        public void setContract_sort(String contract_sort) {
            this.contract_sort = contract_sort;
        }

        public String getRent_pay_way() {
            return rent_pay_way;
        }

        public void setRent_pay_way(String rent_pay_way) {
            this.rent_pay_way = rent_pay_way;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getOrder_share_method() {
            return order_share_method;
        }

        public void setOrder_share_method(int order_share_method) {
            this.order_share_method = order_share_method;
        }

        public ContractConfigBean.CustomerCompanyListBean getCustomer_company() {
            return customer_company;
        }

        public void setCustomer_company(ContractConfigBean.CustomerCompanyListBean customer_company) {
            this.customer_company = customer_company;
        }

        public int getHas_rentfree() {
            return has_rentfree;
        }

        public void setHas_rentfree(int has_rentfree) {
            this.has_rentfree = has_rentfree;
        }

        public int getWork_approved_id() {
            return work_approved_id;
        }

        public void setWork_approved_id(int work_approved_id) {
            this.work_approved_id = work_approved_id;
        }

        public String getCredit_card() {
            return credit_card;
        }

        public void setCredit_card(String credit_card) {
            this.credit_card = credit_card;
        }

        public OrderCountsBean getOrder_counts() {
            return order_counts;
        }

        public void setOrder_counts(OrderCountsBean order_counts) {
            this.order_counts = order_counts;
        }

        public String getPay_method_f_name() {
            return pay_method_f_name;
        }

        public void setPay_method_f_name(String pay_method_f_name) {
            this.pay_method_f_name = pay_method_f_name;
        }

        public String getDiscount_sort() {
            return discount_sort;
        }

        public void setDiscount_sort(String discount_sort) {
            this.discount_sort = discount_sort;
        }

        public double getOld_deposit() {
            return old_deposit;
        }

        public void setOld_deposit(double old_deposit) {
            this.old_deposit = old_deposit;
        }

        public String getCustomer_type_name() {
            return customer_type_name;
        }

        public void setCustomer_type_name(String customer_type_name) {
            this.customer_type_name = customer_type_name;
        }

        public String getRent_pay_way_name() {
            return rent_pay_way_name;
        }

        public void setRent_pay_way_name(String rent_pay_way_name) {
            this.rent_pay_way_name = rent_pay_way_name;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public String getEmergency_contact_name() {
            return emergency_contact_name;
        }

        public void setEmergency_contact_name(String emergency_contact_name) {
            this.emergency_contact_name = emergency_contact_name;
        }

        public int getShow_status() {
            return show_status;
        }

        public void setShow_status(int show_status) {
            this.show_status = show_status;
        }

        public List<FeeBean> getFees() {
            return fees;
        }

        public void setFees(List<FeeBean> fees) {
            this.fees = fees;
        }

        public List<MeterFeeBean> getMeterfees() {
            return meterfees;
        }

        public void setMeterfees(List<MeterFeeBean> meterfees) {
            this.meterfees = meterfees;
        }

        public List<FreeRentBean> getRentfrees() {
            return rentfrees;
        }

        public void setRentfrees(List<FreeRentBean> rentfrees) {
            this.rentfrees = rentfrees;
        }

        public List<RoommateBean> getRoommates() {
            return roommates;
        }

        public void setRoommates(List<RoommateBean> roommates) {
            this.roommates = roommates;
        }


        /**
         * Which optional tenant fields the contract shows (address, email, postcode, habitancy
         * type, bank info, nationality). Parcelable, as it travels with the contract.
         */
        public static class ChongmingConfigBean implements Parcelable {
            /**
             * Each flag starts false in a new instance, and the class has getters but no setters
             * for them.
             */
            private boolean is_renter_address;
            private boolean is_renter_email;
            private boolean is_renter_postcodes;
            private boolean is_habitancy_type;
            private boolean is_renter_bank_show;
            private boolean is_display_nationality;

            /**
             * Getter naming keeps the field's is_ prefix, giving isIs_ names.
             */
            public boolean isIs_renter_address() {
                return is_renter_address;
            }

            public boolean isIs_renter_email() {
                return is_renter_email;
            }

            public boolean isIs_renter_postcodes() {
                return is_renter_postcodes;
            }

            public boolean isIs_habitancy_type() {
                return is_habitancy_type;
            }

            public boolean isIs_renter_bank_show() {
                return is_renter_bank_show;
            }

            public boolean isIs_display_nationality() {
                return is_display_nationality;
            }

            /**
             * 0 tells the Parcel framework that no file descriptors are part of this object.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * A config with only is_renter_email true writes the six bytes 0, 1, 0, 0, 0, 0.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // One byte per flag, in declaration order; the Parcel constructor reads the same.
                dest.writeByte(this.is_renter_address ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_renter_email ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_renter_postcodes ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_habitancy_type ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_renter_bank_show ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_display_nationality ? (byte) 1 : (byte) 0);
            }

            /**
             * All six flags start false.
             */
            public ChongmingConfigBean() {}

            /**
             * Any non-zero byte reads as true, so the bytes 0, 1, 0, 0, 0, 0 give is_renter_email
             * true and the rest false.
             */
            protected ChongmingConfigBean(Parcel in) {
                this.is_renter_address = in.readByte() != 0;
                this.is_renter_email = in.readByte() != 0;
                this.is_renter_postcodes = in.readByte() != 0;
                this.is_habitancy_type = in.readByte() != 0;
                this.is_renter_bank_show = in.readByte() != 0;
                this.is_display_nationality = in.readByte() != 0;
            }

            /**
             * Android looks up this static field by its name CREATOR when ContractBean's
             * constructor calls readParcelable for chongming_config.
             */
            public static final Creator<ChongmingConfigBean> CREATOR = new Creator<ChongmingConfigBean>() {
                @Override
                public ChongmingConfigBean createFromParcel(Parcel source) {return new ChongmingConfigBean(source);}

                @Override
                public ChongmingConfigBean[] newArray(int size) {return new ChongmingConfigBean[size];}
            };
        }

        /**
         * 本合同的分段
         */
        public static class SegmentsBean implements Serializable {

            /**
             * Every field is a String, int or double, so default Java serialization covers the
             * whole object when the contract writes its segments list with writeList; a field of a
             * non-Serializable type added here would make writing that list fail.
             */
            private String discount_order;
            private String discount_order_name;
            private double actual_month_rental;
            private String start_time;
            private String discount_type_name;
            private String pay_method_f_name;
            /**
             * Stored as a free string; nothing in this class checks its value.
             */
            private String segment_type;
            private int pay_method_f;
            private String discount_type;
            /**
             * Each segment keeps its own month_rental, actual_month_rental and deposit, apart from
             * the same-named values on ContractBean; nothing here sums segments into the contract.
             */
            private double month_rental;
            private String end_time;
            private double discount_value;
            private String discount_type_unit;
            private int id;
            private String discount_sort_name;
            private double deposit;
            private String discount_sort;

            public String getDiscount_sort_name() {
                return discount_sort_name;
            }

            public void setDiscount_sort_name(String discount_sort_name) {
                this.discount_sort_name = discount_sort_name;
            }

            public String getDiscount_order() {
                return discount_order;
            }

            public void setDiscount_order(String discount_order) {
                this.discount_order = discount_order;
            }

            public String getPay_method_f_name() {
                return pay_method_f_name;
            }

            public void setPay_method_f_name(String pay_method_f_name) {
                this.pay_method_f_name = pay_method_f_name;
            }

            public String getDiscount_sort() {
                return discount_sort;
            }

            public void setDiscount_sort(String discount_sort) {
                this.discount_sort = discount_sort;
            }

            public String getDiscount_order_name() {
                return discount_order_name;
            }

            public void setDiscount_order_name(String discount_order_name) {
                this.discount_order_name = discount_order_name;
            }

            public double getActual_month_rental() {
                return actual_month_rental;
            }

            public void setActual_month_rental(double actual_month_rental) {
                this.actual_month_rental = actual_month_rental;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getDiscount_type_name() {
                return discount_type_name;
            }

            public void setDiscount_type_name(String discount_type_name) {
                this.discount_type_name = discount_type_name;
            }

            public String getSegment_type() {
                return segment_type;
            }

            public void setSegment_type(String segment_type) {
                this.segment_type = segment_type;
            }

            public int getPay_method_f() {
                return pay_method_f;
            }

            public void setPay_method_f(int pay_method_f) {
                this.pay_method_f = pay_method_f;
            }

            public String getDiscount_type() {
                return discount_type;
            }

            public void setDiscount_type(String discount_type) {
                this.discount_type = discount_type;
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

            public double getDiscount_value() {
                return discount_value;
            }

            public void setDiscount_value(double discount_value) {
                this.discount_value = discount_value;
            }

            public String getDiscount_type_unit() {
                return discount_type_unit;
            }

            public void setDiscount_type_unit(String discount_type_unit) {
                this.discount_type_unit = discount_type_unit;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getDeposit() {
                return deposit;
            }

            public void setDeposit(double deposit) {
                this.deposit = deposit;
            }
        }

        /**
         * 费用 类 ；
         */
        public static class FeeBean implements Parcelable {
            /**
             * Not written by writeToParcel, so a FeeBean rebuilt from a Parcel gets true from this
             * initializer whatever value was set before writing; it is also left out of toString.
             */
            private boolean isEnableDelete=true;//是否可以删除，默认可删除

            /**
             * Leaves isEnableDelete true and every other field at its Java default.
             */
            public FeeBean() {}

            public boolean isEnableDelete() {
                return isEnableDelete;
            }

            public void setEnableDelete(boolean enableDelete) {
                isEnableDelete = enableDelete;
            }

            private String discount_sort_name;
            private String fee_sort_unit;
            private String remark;
            private String discount_order_name;
            private String pay_method_f_name;
            private String discount_sort;
            private String fee_sort_name;
            private String fee_num_unit;
            private String fee_sort;   //费用类别
            private String discount_type_name;
            private String discount_order;
            private double unit_price;  //单价
            private int fee_type;        //费用类型
            private String discount_type;
            private String fee_type_name;   //费用类型描述
            private int fee_num;   //费用数量
            private int id;   //费用ID
            /**
             * discount_value is a double while the discount type and order are strings; no
             * discount is applied to unit_price in this class.
             */
            private double discount_value;
            private int pay_method_f;

            /**
             * Lists the nineteen fields from discount_sort_name to pay_method_f in declaration
             * order; string values are wrapped in single quotes and numbers are not, so a fee with
             * id 7 and a null remark gives ", remark='null'" and ", id=7".
             */
            @Override
            public String toString() {
                return "FeeBean{" +
                        "discount_sort_name='" + discount_sort_name + '\'' +
                        ", fee_sort_unit='" + fee_sort_unit + '\'' +
                        ", remark='" + remark + '\'' +
                        ", discount_order_name='" + discount_order_name + '\'' +
                        ", pay_method_f_name='" + pay_method_f_name + '\'' +
                        ", discount_sort='" + discount_sort + '\'' +
                        ", fee_sort_name='" + fee_sort_name + '\'' +
                        ", fee_num_unit='" + fee_num_unit + '\'' +
                        ", fee_sort='" + fee_sort + '\'' +
                        ", discount_type_name='" + discount_type_name + '\'' +
                        ", discount_order='" + discount_order + '\'' +
                        ", unit_price=" + unit_price +
                        ", fee_type=" + fee_type +
                        ", discount_type='" + discount_type + '\'' +
                        ", fee_type_name='" + fee_type_name + '\'' +
                        ", fee_num=" + fee_num +
                        ", id=" + id +
                        ", discount_value=" + discount_value +
                        ", pay_method_f=" + pay_method_f +
                        '}';
            }

            public String getDiscount_sort_name() {
                return discount_sort_name;
            }

            public void setDiscount_sort_name(String discount_sort_name) {
                this.discount_sort_name = discount_sort_name;
            }

            public String getFee_sort_unit() {
                return fee_sort_unit;
            }

            public void setFee_sort_unit(String fee_sort_unit) {
                this.fee_sort_unit = fee_sort_unit;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDiscount_order_name() {
                return discount_order_name;
            }

            public void setDiscount_order_name(String discount_order_name) {
                this.discount_order_name = discount_order_name;
            }

            public String getPay_method_f_name() {
                return pay_method_f_name;
            }

            public void setPay_method_f_name(String pay_method_f_name) {
                this.pay_method_f_name = pay_method_f_name;
            }

            public String getDiscount_sort() {
                return discount_sort;
            }

            public void setDiscount_sort(String discount_sort) {
                this.discount_sort = discount_sort;
            }

            public String getFee_sort_name() {
                return fee_sort_name;
            }

            public void setFee_sort_name(String fee_sort_name) {
                this.fee_sort_name = fee_sort_name;
            }

            public String getFee_num_unit() {
                return fee_num_unit;
            }

            public void setFee_num_unit(String fee_num_unit) {
                this.fee_num_unit = fee_num_unit;
            }

            public String getFee_sort() {
                return fee_sort;
            }

            public void setFee_sort(String fee_sort) {
                this.fee_sort = fee_sort;
            }

            public String getDiscount_type_name() {
                return discount_type_name;
            }

            public void setDiscount_type_name(String discount_type_name) {
                this.discount_type_name = discount_type_name;
            }

            public String getDiscount_order() {
                return discount_order;
            }

            public void setDiscount_order(String discount_order) {
                this.discount_order = discount_order;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }

            public int getFee_type() {
                return fee_type;
            }

            public void setFee_type(int fee_type) {
                this.fee_type = fee_type;
            }

            public String getDiscount_type() {
                return discount_type;
            }

            public void setDiscount_type(String discount_type) {
                this.discount_type = discount_type;
            }

            public String getFee_type_name() {
                return fee_type_name;
            }

            public void setFee_type_name(String fee_type_name) {
                this.fee_type_name = fee_type_name;
            }

            public int getFee_num() {
                return fee_num;
            }

            public void setFee_num(int fee_num) {
                this.fee_num = fee_num;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getDiscount_value() {
                return discount_value;
            }

            public void setDiscount_value(double discount_value) {
                this.discount_value = discount_value;
            }

            public int getPay_method_f() {
                return pay_method_f;
            }

            public void setPay_method_f(int pay_method_f) {
                this.pay_method_f = pay_method_f;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes nineteen values: eleven strings, then unit_price as a double, fee_type as an
             * int, two strings, fee_num and id as ints, discount_value as a double and
             * pay_method_f as an int. The constructor below must read each slot with the matching
             * method, so unit_price, the twelfth value, is read with readDouble.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.discount_sort_name);
                dest.writeString(this.fee_sort_unit);
                dest.writeString(this.remark);
                dest.writeString(this.discount_order_name);
                dest.writeString(this.pay_method_f_name);
                dest.writeString(this.discount_sort);
                dest.writeString(this.fee_sort_name);
                dest.writeString(this.fee_num_unit);
                dest.writeString(this.fee_sort);
                dest.writeString(this.discount_type_name);
                dest.writeString(this.discount_order);
                dest.writeDouble(this.unit_price);
                dest.writeInt(this.fee_type);
                dest.writeString(this.discount_type);
                dest.writeString(this.fee_type_name);
                dest.writeInt(this.fee_num);
                dest.writeInt(this.id);
                dest.writeDouble(this.discount_value);
                dest.writeInt(this.pay_method_f);
            }

            /**
             * Java runs the field initializer before this body, so isEnableDelete is true here
             * even though no value for it is read from the parcel.
             */
            protected FeeBean(Parcel in) {
                this.discount_sort_name = in.readString();
                this.fee_sort_unit = in.readString();
                this.remark = in.readString();
                this.discount_order_name = in.readString();
                this.pay_method_f_name = in.readString();
                this.discount_sort = in.readString();
                this.fee_sort_name = in.readString();
                this.fee_num_unit = in.readString();
                this.fee_sort = in.readString();
                this.discount_type_name = in.readString();
                this.discount_order = in.readString();
                this.unit_price = in.readDouble();
                this.fee_type = in.readInt();
                this.discount_type = in.readString();
                this.fee_type_name = in.readString();
                this.fee_num = in.readInt();
                this.id = in.readInt();
                this.discount_value = in.readDouble();
                this.pay_method_f = in.readInt();
            }

            /**
             * ContractBean's constructor passes this CREATOR to createTypedArrayList to rebuild
             * its fees list.
             */
            public static final Creator<FeeBean> CREATOR = new Creator<FeeBean>() {
                @Override
                public FeeBean createFromParcel(Parcel source) {return new FeeBean(source);}

                @Override
                public FeeBean[] newArray(int size) {return new FeeBean[size];}
            };
        }


        /**
         * 同住人
         */
        public static class RoommateBean implements Parcelable {

            /**
             * A nested Parcelable of permissions and status; written with writeParcelable, so a
             * roommate without it comes back with this field null.
             */
            private ActionAndStatusDictBean action_and_status_dict;
            private String relation;
            private String roommate_comment;
            /**
             * The two-argument constructor leaves this at 0, as it leaves every field other than
             * name and phone at its default.
             */
            private int roommate_id;
            private String roommate_idnumber;
            private String roommate_idpictures;
            private String roommate_idtype;
            private String roommate_name;
            private String roommate_phone;
            /**
             * Has a getter but no setter; it travels in the parcel right after roommate_phone.
             */
            private String nationality;
            /**
             * The id pictures as the roommate editor holds them, uploaded or still local.
             */
            private ArrayList<UploadImgBean> pictureList;

            public String getNationality() {
                return nationality;
            }

            /**
             * Returns the stored list itself, which is null until setPictureList runs or a parcel
             * supplies one.
             */
            public ArrayList<UploadImgBean> getPictureList() {
                return pictureList;
            }

            /**
             * Stores the caller's list reference; the editor's later changes to that list show
             * through this roommate.
             */
            public void setPictureList(ArrayList<UploadImgBean> pictureList) {
                this.pictureList = pictureList;
            }

            public int getRoommate_id() {
                return roommate_id;
            }

            public void setRoommate_id(int roommate_id) {
                this.roommate_id = roommate_id;
            }

            public String getRoommate_idpictures() {
                return roommate_idpictures;
            }

            public void setRoommate_idpictures(String roommate_idpictures) {
                this.roommate_idpictures = roommate_idpictures;
            }

            public String getRoommate_name() {
                return roommate_name;
            }

            public void setRoommate_name(String roommate_name) {
                this.roommate_name = roommate_name;
            }

            public ActionAndStatusDictBean getAction_and_status_dict() {
                return action_and_status_dict;
            }

            public void setAction_and_status_dict(ActionAndStatusDictBean action_and_status_dict) {
                this.action_and_status_dict = action_and_status_dict;
            }

            public String getRoommate_idnumber() {
                return roommate_idnumber;
            }

            public void setRoommate_idnumber(String roommate_idnumber) {
                this.roommate_idnumber = roommate_idnumber;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public String getRoommate_idtype() {
                return roommate_idtype;
            }

            public void setRoommate_idtype(String roommate_idtype) {
                this.roommate_idtype = roommate_idtype;
            }

            public String getRoommate_comment() {
                return roommate_comment;
            }

            public void setRoommate_comment(String roommate_comment) {
                this.roommate_comment = roommate_comment;
            }

            public String getRoommate_phone() {
                return roommate_phone;
            }

            public void setRoommate_phone(String roommate_phone) {
                this.roommate_phone = roommate_phone;
            }

            /**
             * Leaves all fields at their defaults, including a null pictureList and a null
             * action_and_status_dict.
             */
            public RoommateBean() {}

            /**
             * A row for the contract's own tenant, shown ahead of the roommates: name and phone
             * only.
             */
            public RoommateBean(String roommate_name, String roommate_phone) {
                this.roommate_name = roommate_name;
                this.roommate_phone = roommate_phone;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Roommates travel between the roommate screens as Parcelables. The Parcel
             * constructor reads the fields in this order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writing with writeParcelable records the class name, so a null dict is written
                // as null and read back as null.
                dest.writeParcelable(this.action_and_status_dict, flags);
                dest.writeString(this.relation);
                dest.writeString(this.roommate_comment);
                dest.writeInt(this.roommate_id);
                dest.writeString(this.roommate_idnumber);
                dest.writeString(this.roommate_idpictures);
                dest.writeString(this.roommate_idtype);
                dest.writeString(this.roommate_name);
                dest.writeString(this.roommate_phone);
                dest.writeString(this.nationality);
                // Elements are written without their class names, so the constructor must rebuild
                // them with UploadImgBean.CREATOR; a null list is written as null and comes back
                // as null.
                dest.writeTypedList(this.pictureList);
            }

            /**
             * Reads the eleven values in the order writeToParcel wrote them; a roommate made with
             * the two-argument constructor comes back with its other strings null and roommate_id
             * 0.
             */
            protected RoommateBean(Parcel in) {
                // The dict's own class loader is given so that readParcelable can find its
                // CREATOR.
                this.action_and_status_dict = in.readParcelable(ActionAndStatusDictBean.class.getClassLoader());
                this.relation = in.readString();
                this.roommate_comment = in.readString();
                this.roommate_id = in.readInt();
                this.roommate_idnumber = in.readString();
                this.roommate_idpictures = in.readString();
                this.roommate_idtype = in.readString();
                this.roommate_name = in.readString();
                this.roommate_phone = in.readString();
                this.nationality = in.readString();
                this.pictureList = in.createTypedArrayList(UploadImgBean.CREATOR);
            }

            /**
             * Used when ContractBean's constructor reads its roommates list: writeList recorded
             * each roommate's class name, and readList finds this CREATOR through RoommateBean's
             * class loader.
             */
            public static final Creator<RoommateBean> CREATOR = new Creator<RoommateBean>() {
                @Override
                public RoommateBean createFromParcel(Parcel source) {return new RoommateBean(source);}

                @Override
                public RoommateBean[] newArray(int size) {return new RoommateBean[size];}
            };

            /**
             * Four boolean permissions and three strings for one roommate; it travels inside the
             * roommate's parcel.
             */
            public static class ActionAndStatusDictBean implements Parcelable {

                private boolean can_delete;
                private boolean can_edit;
                private boolean can_evic;
                /**
                 * Whether the roommate may move out without a separate eviction.
                 */
                private boolean can_roommate_noeviction;
                /**
                 * Holds its own string apart from ContractBean's evictionorder_id; nothing in this
                 * file links the two.
                 */
                private String evictionorder_id;
                private String status;
                private String status_color_code;

                /**
                 * Has a getter but no setter, unlike the other three permission flags.
                 */
                public boolean isCan_roommate_noeviction() {
                    return can_roommate_noeviction;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public boolean isCan_edit() {
                    return can_edit;
                }

                public void setCan_edit(boolean can_edit) {
                    this.can_edit = can_edit;
                }

                public String getEvictionorder_id() {
                    return evictionorder_id;
                }

                public void setEvictionorder_id(String evictionorder_id) {
                    this.evictionorder_id = evictionorder_id;
                }

                public String getStatus_color_code() {
                    return status_color_code;
                }

                public void setStatus_color_code(String status_color_code) {
                    this.status_color_code = status_color_code;
                }

                public boolean isCan_evic() {
                    return can_evic;
                }

                public void setCan_evic(boolean can_evic) {
                    this.can_evic = can_evic;
                }

                public boolean isCan_delete() {
                    return can_delete;
                }

                public void setCan_delete(boolean can_delete) {
                    this.can_delete = can_delete;
                }

                public ActionAndStatusDictBean() {}

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the four flags as bytes and then the three strings; a roommate that may
                 * be edited and evicted but not deleted writes 0, 1, 1, 0 before the strings.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeByte(this.can_delete ? (byte) 1 : (byte) 0);
                    dest.writeByte(this.can_edit ? (byte) 1 : (byte) 0);
                    dest.writeByte(this.can_evic ? (byte) 1 : (byte) 0);
                    dest.writeByte(this.can_roommate_noeviction ? (byte) 1 : (byte) 0);
                    dest.writeString(this.evictionorder_id);
                    dest.writeString(this.status);
                    dest.writeString(this.status_color_code);
                }

                /**
                 * Any non-zero byte reads as true; the three strings follow in the order written.
                 */
                protected ActionAndStatusDictBean(Parcel in) {
                    this.can_delete = in.readByte() != 0;
                    this.can_edit = in.readByte() != 0;
                    this.can_evic = in.readByte() != 0;
                    this.can_roommate_noeviction = in.readByte() != 0;
                    this.evictionorder_id = in.readString();
                    this.status = in.readString();
                    this.status_color_code = in.readString();
                }

                /**
                 * Found by name when RoommateBean's constructor calls readParcelable for the dict.
                 */
                public static final Creator<ActionAndStatusDictBean> CREATOR = new Creator<ActionAndStatusDictBean>() {
                    @Override
                    public ActionAndStatusDictBean createFromParcel(Parcel source) {return new ActionAndStatusDictBean(source);}

                    @Override
                    public ActionAndStatusDictBean[] newArray(int size) {return new ActionAndStatusDictBean[size];}
                };
            }
        }


        /**
         * 抄表数据
         */
        public static class MeterFeeBean implements Parcelable{

            /**
             * Leaves every field at its default: null strings, 0.0 for meter_current and
             * unit_price, 0 for id.
             */
            public MeterFeeBean() {}

            private String meter_type_unit;
            private String meter_time;
            /**
             * The current reading is a double while last_meter_current below is a String, so code
             * comparing the two readings must convert the string first.
             */
            private double meter_current;

            private String last_meter_time;   //上次抄表时间
            /**
             * Held as a String, so a reading such as "120.5" stays text here and is parcelled with
             * writeString.
             */
            private String last_meter_current;//上次抄表读数

            private String meter_type_name;
            private double unit_price;
            private String meter_sort;
            private String meter_sort_name;
            private String meter_type_runit;
            private String meter_device;
            private String meter_type;
            private int id;

            /**
             * Prints the eleven fields from meter_type_unit to id; the two last_meter fields are
             * not part of the text.
             */
            @Override
            public String toString() {
                return "MeterFeeBean{" +
                        "meter_type_unit='" + meter_type_unit + '\'' +
                        ", meter_time='" + meter_time + '\'' +
                        ", meter_current=" + meter_current +
                        ", meter_type_name='" + meter_type_name + '\'' +
                        ", unit_price=" + unit_price +
                        ", meter_sort='" + meter_sort + '\'' +
                        ", meter_sort_name='" + meter_sort_name + '\'' +
                        ", meter_type_runit='" + meter_type_runit + '\'' +
                        ", meter_device='" + meter_device + '\'' +
                        ", meter_type='" + meter_type + '\'' +
                        ", id=" + id +
                        '}';
            }

            public String getLast_meter_time() {
                return last_meter_time;
            }

            public void setLast_meter_time(String last_meter_time) {
                this.last_meter_time = last_meter_time;
            }

            public String getLast_meter_current() {
                return last_meter_current;
            }

            public void setLast_meter_current(String last_meter_current) {
                this.last_meter_current = last_meter_current;
            }

            public String getMeter_type_unit() {
                return meter_type_unit;
            }

            public void setMeter_type_unit(String meter_type_unit) {
                this.meter_type_unit = meter_type_unit;
            }

            public String getMeter_time() {
                return meter_time;
            }

            public void setMeter_time(String meter_time) {
                this.meter_time = meter_time;
            }

            public double getMeter_current() {
                return meter_current;
            }

            public void setMeter_current(double meter_current) {
                this.meter_current = meter_current;
            }

            public String getMeter_type_name() {
                return meter_type_name;
            }

            public void setMeter_type_name(String meter_type_name) {
                this.meter_type_name = meter_type_name;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }

            public String getMeter_sort() {
                return meter_sort;
            }

            public void setMeter_sort(String meter_sort) {
                this.meter_sort = meter_sort;
            }

            public String getMeter_sort_name() {
                return meter_sort_name;
            }

            public void setMeter_sort_name(String meter_sort_name) {
                this.meter_sort_name = meter_sort_name;
            }

            public String getMeter_type_runit() {
                return meter_type_runit;
            }

            public void setMeter_type_runit(String meter_type_runit) {
                this.meter_type_runit = meter_type_runit;
            }

            public String getMeter_device() {
                return meter_device;
            }

            public void setMeter_device(String meter_device) {
                this.meter_device = meter_device;
            }

            public String getMeter_type() {
                return meter_type;
            }

            public void setMeter_type(String meter_type) {
                this.meter_type = meter_type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * last_meter_time and last_meter_current are written after id rather than where they
             * are declared; the constructor reads them at the same place, so a new field must be
             * added at the same position in both methods.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.meter_type_unit);
                dest.writeString(this.meter_time);
                dest.writeDouble(this.meter_current);
                dest.writeString(this.meter_type_name);
                dest.writeDouble(this.unit_price);
                dest.writeString(this.meter_sort);
                dest.writeString(this.meter_sort_name);
                dest.writeString(this.meter_type_runit);
                dest.writeString(this.meter_device);
                dest.writeString(this.meter_type);
                dest.writeInt(this.id);
                dest.writeString(this.last_meter_time);
                dest.writeString(this.last_meter_current);
            }

            /**
             * Reads the thirteen values in the order writeToParcel wrote them, ending with the two
             * last_meter strings.
             */
            protected MeterFeeBean(Parcel in) {
                this.meter_type_unit = in.readString();
                this.meter_time = in.readString();
                this.meter_current = in.readDouble();
                this.meter_type_name = in.readString();
                this.unit_price = in.readDouble();
                this.meter_sort = in.readString();
                this.meter_sort_name = in.readString();
                this.meter_type_runit = in.readString();
                this.meter_device = in.readString();
                this.meter_type = in.readString();
                this.id = in.readInt();
                this.last_meter_time = in.readString();
                this.last_meter_current = in.readString();
            }

            /**
             * ContractBean's constructor uses this CREATOR twice, once for meterfees and once for
             * renew_meterfee_list.
             */
            public static final Parcelable.Creator<MeterFeeBean> CREATOR = new Parcelable.Creator<MeterFeeBean>() {
                @Override
                public MeterFeeBean createFromParcel(Parcel source) {return new MeterFeeBean(source);}

                @Override
                public MeterFeeBean[] newArray(int size) {return new MeterFeeBean[size];}
            };
        }


    /**
     * Nested in ContractBean like the classes around it, so outside code names it
     * ContractInfoBean.ContractBean.FreeRentBean. It holds a start and end time as strings;
     * nothing here parses or orders them, so an end before the start is kept as given. It is
     * Serializable and travels in the contract's parcel through writeList.
     */
    public static class FreeRentBean implements Serializable {

            /**
             * end_time
             * start_time
             */

            private String end_time;
            private String start_time;

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }
        }


        /**
         * 编辑时特殊显示许可：哪些是可以编辑的, 哪些是不可编辑的
         */
        public static class EditLimitFieldsBean implements Parcelable {

            /**
             * Every field is an int; start_time, contract_type, contract_sort and deposit are ints
             * here although ContractBean's fields of the same names are strings or a double.
             */
            private int can_renew;
            private int can_evict;
            private int start_time;
            private int can_delete;
            private int contract_type;
            private int can_edit;
            private int add_custom_order;
            private int is_revoke_record;
            private int has_order_overdue;
            private int add_meter_order;
            private int contract_sort;
            private int is_record;
            private int deposit;
            private int can_apply_transitional_room;
            private int can_change_room;

            /**
             * can_apply_transitional_room and can_change_room have getters but no setters; both
             * are parcelled after deposit.
             */
            public int getCan_apply_transitional_room() {
                return can_apply_transitional_room;
            }

            public int getCan_change_room() {
                return can_change_room;
            }

            public int getCan_renew() {
                return can_renew;
            }

            public void setCan_renew(int can_renew) {
                this.can_renew = can_renew;
            }

            public int getCan_evict() {
                return can_evict;
            }

            public void setCan_evict(int can_evict) {
                this.can_evict = can_evict;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getCan_delete() {
                return can_delete;
            }

            public void setCan_delete(int can_delete) {
                this.can_delete = can_delete;
            }

            public int getContract_type() {
                return contract_type;
            }

            public void setContract_type(int contract_type) {
                this.contract_type = contract_type;
            }

            public int getCan_edit() {
                return can_edit;
            }

            public void setCan_edit(int can_edit) {
                this.can_edit = can_edit;
            }

            public int getAdd_custom_order() {
                return add_custom_order;
            }

            public void setAdd_custom_order(int add_custom_order) {
                this.add_custom_order = add_custom_order;
            }

            public int getIs_revoke_record() {
                return is_revoke_record;
            }

            public void setIs_revoke_record(int is_revoke_record) {
                this.is_revoke_record = is_revoke_record;
            }

            public int getHas_order_overdue() {
                return has_order_overdue;
            }

            public void setHas_order_overdue(int has_order_overdue) {
                this.has_order_overdue = has_order_overdue;
            }

            public int getAdd_meter_order() {
                return add_meter_order;
            }

            public void setAdd_meter_order(int add_meter_order) {
                this.add_meter_order = add_meter_order;
            }

            public int getContract_sort() {
                return contract_sort;
            }

            public void setContract_sort(int contract_sort) {
                this.contract_sort = contract_sort;
            }

            public int getIs_record() {
                return is_record;
            }

            public void setIs_record(int is_record) {
                this.is_record = is_record;
            }

            public int getDeposit() {
                return deposit;
            }

            public void setDeposit(int deposit) {
                this.deposit = deposit;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Fifteen ints, written in declaration order. The Parcel constructor reads the
                // same fifteen in the same order.
                dest.writeInt(this.can_renew);
                dest.writeInt(this.can_evict);
                dest.writeInt(this.start_time);
                dest.writeInt(this.can_delete);
                dest.writeInt(this.contract_type);
                dest.writeInt(this.can_edit);
                dest.writeInt(this.add_custom_order);
                dest.writeInt(this.is_revoke_record);
                dest.writeInt(this.has_order_overdue);
                dest.writeInt(this.add_meter_order);
                dest.writeInt(this.contract_sort);
                dest.writeInt(this.is_record);
                dest.writeInt(this.deposit);
                dest.writeInt(this.can_apply_transitional_room);
                dest.writeInt(this.can_change_room);
            }

            /**
             * All fifteen values start at 0.
             */
            public EditLimitFieldsBean() {}

            /**
             * Reads the fifteen ints in declaration order, matching writeToParcel slot for slot.
             */
            protected EditLimitFieldsBean(Parcel in) {
                this.can_renew = in.readInt();
                this.can_evict = in.readInt();
                this.start_time = in.readInt();
                this.can_delete = in.readInt();
                this.contract_type = in.readInt();
                this.can_edit = in.readInt();
                this.add_custom_order = in.readInt();
                this.is_revoke_record = in.readInt();
                this.has_order_overdue = in.readInt();
                this.add_meter_order = in.readInt();
                this.contract_sort = in.readInt();
                this.is_record = in.readInt();
                this.deposit = in.readInt();
                this.can_apply_transitional_room = in.readInt();
                this.can_change_room = in.readInt();
            }

            /**
             * Found by name when ContractBean's constructor calls readParcelable for
             * edit_limit_fields.
             */
            public static final Creator<EditLimitFieldsBean> CREATOR = new Creator<EditLimitFieldsBean>() {
                @Override
                public EditLimitFieldsBean createFromParcel(Parcel source) {return new EditLimitFieldsBean(source);}

                @Override
                public EditLimitFieldsBean[] newArray(int size) {return new EditLimitFieldsBean[size];}
            };
        }

        /**
         * 本合同的审批记录
         */
        public static class ApprovedRecordsBean implements Serializable {
            /**
             * Every field is a String or int, so default Java serialization covers the whole
             * record when the contract writes approved_records with writeList.
             */
            private String status;
            private String operator;
            private String work_node_name;
            /**
             * created_date, created_time and created_at are three separate strings; nothing here
             * builds one from the others.
             */
            private String created_date;
            private String created_time;
            /**
             * The int code is stored beside the status string; the two are not checked against
             * each other.
             */
            private int status_code;

            private String remark;
            private String created_at;
            /**
             * An int, while work_record_id below is a String; ContractBean has its own
             * work_approved_id, and nothing here matches records to it.
             */
            private int work_approved_id;
            private String work_record_id;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public String getWork_node_name() {
                return work_node_name;
            }

            public void setWork_node_name(String work_node_name) {
                this.work_node_name = work_node_name;
            }

            public int getStatus_code() {
                return status_code;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }

            public String getCreated_date() {
                return created_date;
            }

            public void setCreated_date(String created_date) {
                this.created_date = created_date;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getWork_approved_id() {
                return work_approved_id;
            }

            public void setWork_approved_id(int work_approved_id) {
                this.work_approved_id = work_approved_id;
            }

            public String getWork_record_id() {
                return work_record_id;
            }

            public void setWork_record_id(String work_record_id) {
                this.work_record_id = work_record_id;
            }
        }


        /**
         * contract_sum
         */

        public static class OrderCountsBean implements Parcelable {

            /**
             * Six amounts stored as received; nothing in this class sums them.
             */
            private double fees_amount;
            /**
             * Stored, not computed: with fees_amount 200.0 and rent_amount 3000.0, total_amount is
             * still whatever value was set.
             */
            private double total_amount;
            private double deposit_amount;
            private double rent_amount;
            private double rentfree_amount;
            private double discount_amount;

            public double getFees_amount() {
                return fees_amount;
            }

            public void setFees_amount(double fees_amount) {
                this.fees_amount = fees_amount;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            public double getDeposit_amount() {
                return deposit_amount;
            }

            public void setDeposit_amount(double deposit_amount) {
                this.deposit_amount = deposit_amount;
            }

            public double getRent_amount() {
                return rent_amount;
            }

            public void setRent_amount(double rent_amount) {
                this.rent_amount = rent_amount;
            }

            public double getRentfree_amount() {
                return rentfree_amount;
            }

            public void setRentfree_amount(double rentfree_amount) {
                this.rentfree_amount = rentfree_amount;
            }

            public double getDiscount_amount() {
                return discount_amount;
            }

            public void setDiscount_amount(double discount_amount) {
                this.discount_amount = discount_amount;
            }

            /**
             * Declared ahead of the constructors; Java does not care about the position, and
             * Android finds it by the name CREATOR.
             */
            public static final Creator<OrderCountsBean> CREATOR = new Creator<OrderCountsBean>() {
                @Override
                public OrderCountsBean createFromParcel(Parcel in) {
                    return new OrderCountsBean(in);
                }

                @Override
                public OrderCountsBean[] newArray(int size) {
                    return new OrderCountsBean[size];
                }
            };

            /**
             * All six amounts start at 0.0.
             */
            public OrderCountsBean() {}

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes six doubles of 8 bytes each, 48 bytes in all, in declaration order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.fees_amount);
                dest.writeDouble(this.total_amount);
                dest.writeDouble(this.deposit_amount);
                dest.writeDouble(this.rent_amount);
                dest.writeDouble(this.rentfree_amount);
                dest.writeDouble(this.discount_amount);
            }

            /**
             * Reads the six doubles in the order written; swapping two reads would silently
             * exchange those amounts, since every slot has the same type.
             */
            protected OrderCountsBean(Parcel in) {
                this.fees_amount = in.readDouble();
                this.total_amount = in.readDouble();
                this.deposit_amount = in.readDouble();
                this.rent_amount = in.readDouble();
                this.rentfree_amount = in.readDouble();
                this.discount_amount = in.readDouble();
            }

        }


        //************** 实现 序列化 *********************************************************

        @Override
        public int describeContents() {
            // 0 tells the Parcel framework that no file descriptors are part of a contract.
            return 0;
        }

        /**
         * Writes the whole contract in a fixed sequence that the protected constructor below reads
         * back value by value. Each write must meet a read of the same kind at the same position;
         * an extra writeInt before month_rental alone would make readDouble take bytes belonging
         * to other values and shift everything after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings, ints and doubles go in with the matching write method; nested beans go
            // through writeParcelable and lists through writeList or writeTypedList as noted
            // below.
            dest.writeString(this.evictionorder_id);
            dest.writeDouble(this.month_rental);
            dest.writeString(this.contract_type);
            dest.writeString(this.renter_postcodes);
            dest.writeString(this.customer_name);
            dest.writeString(this.habitancy_type_name);
            dest.writeInt(this.rent_pay_days);
            dest.writeDouble(this.actual_month_rental);
            dest.writeString(this.rent_pay_way_unit);
            dest.writeString(this.acceptance_no);
            dest.writeInt(this.record_status);
            dest.writeInt(this.natural_month_order);
            dest.writeString(this.show_status_color);
            dest.writeString(this.customer_id_number);
            dest.writeString(this.discount_type_unit);
            dest.writeString(this.bank_area);
            dest.writeInt(this.deposit_choice_code);
            dest.writeString(this.discount_order);
            dest.writeString(this.customerid_pictures);
            dest.writeString(this.customer_id_type);
            dest.writeString(this.start_time);
            dest.writeString(this.customer_phone);
            dest.writeString(this.discount_type);
            dest.writeString(this.tenancy);
            dest.writeString(this.bank);
            // writeParcelable records the room's class name, so the reader must pass a class
            // loader that can find RoomInfoBean.RoomBean.
            dest.writeParcelable(this.room, flags);
            dest.writeInt(this.signed);
            dest.writeString(this.customer_type);
            dest.writeString(this.contract_sort_name);
            dest.writeString(this.end_time);
            dest.writeDouble(this.discount_value);
            dest.writeString(this.discount_order_name);
            dest.writeString(this.discount_sort_name);
            dest.writeString(this.emergency_contact_phone);
            dest.writeInt(this.can_revoke);
            dest.writeString(this.show_status_name);
            dest.writeString(this.renter_address);
            dest.writeInt(this.sign_status);
            dest.writeString(this.attachment_pictures);
            dest.writeInt(this.id);
            dest.writeString(this.deposit_choice);
            dest.writeString(this.contract_no);
            // writeList writes each approval record by Java serialization; the constructor reads
            // them into a new ArrayList.
            dest.writeList(this.approved_records);
            dest.writeString(this.offline_no);
            dest.writeString(this.discount_type_name);
            dest.writeString(this.comments);
            dest.writeInt(this.pay_method_f);
            // Nested Parcelable beans such as edit_limit_fields, customer_company and order_counts
            // each write their own values inside this parcel, so their internal order must also
            // stay matched.
            dest.writeParcelable(this.edit_limit_fields, flags);
            dest.writeString(this.contract_sort);
            dest.writeString(this.rent_pay_way);
            dest.writeString(this.status);
            dest.writeInt(this.order_share_method);
            // A null company is written as null and read back as null.
            dest.writeParcelable(this.customer_company, flags);
            dest.writeInt(this.has_rentfree);
            dest.writeInt(this.work_approved_id);
            dest.writeString(this.credit_card);
            // Carries the six stored totals, 48 bytes of doubles when the bean is present.
            dest.writeParcelable(this.order_counts, flags);
            dest.writeString(this.pay_method_f_name);
            dest.writeString(this.discount_sort);
            dest.writeDouble(this.old_deposit);
            dest.writeString(this.customer_type_name);
            dest.writeString(this.rent_pay_way_name);
            dest.writeDouble(this.deposit);
            dest.writeString(this.emergency_contact_name);
            dest.writeInt(this.show_status);
            // Typed lists carry no class name per element, so the reader must give the right
            // CREATOR for each: FeeBean for fees and MeterFeeBean for both meter lists.
            dest.writeTypedList(this.fees);
            dest.writeTypedList(this.meterfees);
            dest.writeTypedList(this.renew_meterfee_list);
            // rentfrees and segments hold Serializable elements and are written by Java
            // serialization inside writeList.
            dest.writeList(this.rentfrees);
            // Roommates are Parcelable but go through writeList, which writes each one with its
            // class name.
            dest.writeList(this.roommates);
            dest.writeList(this.segments);
            // The signer and source fields follow, then the later fields. When adding a field,
            // append it after transitional_room here and at the same spot in the constructor.
            dest.writeString(this.signer_name);
            dest.writeInt(this.signer_id);
            dest.writeInt(this.source);
            dest.writeString(this.source_name);
            dest.writeString(this.signed_at);
            dest.writeString(this.nationality);
            dest.writeString(this.customer_id_type_name);
            dest.writeString(this.renter_email);
            dest.writeString(this.belong_post);
            dest.writeString(this.belong_department);
            dest.writeString(this.contract_sponsor);
            dest.writeString(this.deposit_rule_name);
            dest.writeString(this.change_created_at);
            dest.writeString(this.old_roominfo);
            // A contract where only full editing is allowed writes the four bytes 1, 0, 0, 0.
            dest.writeByte(this.can_all_edit ? (byte) 1 : (byte) 0);
            dest.writeByte(this.can_contract_edit ? (byte) 1 : (byte) 0);
            dest.writeByte(this.can_customer_edit ? (byte) 1 : (byte) 0);
            dest.writeByte(this.can_roommate_add ? (byte) 1 : (byte) 0);
            dest.writeString(this.extra_discount_sort);
            dest.writeString(this.extra_discount_sort_name);
            dest.writeString(this.extra_discount_order_name);
            dest.writeString(this.extra_discount_type_name);
            dest.writeString(this.extra_discount_type_unit);
            dest.writeDouble(this.extra_discount_value);
            dest.writeParcelable(this.chongming_config, flags);
            // The last value in the parcel; a value appended here must be read after
            // transitional_room in the constructor.
            dest.writeParcelable(this.transitional_room, flags);
        }

        /**
         * Reads the values in exactly the order writeToParcel wrote them and checks none of them.
         * preview_bill_list and any other field not in the parcel keep their Java defaults.
         */
        protected ContractBean(Parcel in) {
            this.evictionorder_id = in.readString();
            this.month_rental = in.readDouble();
            this.contract_type = in.readString();
            this.renter_postcodes = in.readString();
            this.customer_name = in.readString();
            this.habitancy_type_name = in.readString();
            this.rent_pay_days = in.readInt();
            this.actual_month_rental = in.readDouble();
            this.rent_pay_way_unit = in.readString();
            this.acceptance_no = in.readString();
            this.record_status = in.readInt();
            this.natural_month_order = in.readInt();
            this.show_status_color = in.readString();
            this.customer_id_number = in.readString();
            this.discount_type_unit = in.readString();
            this.bank_area = in.readString();
            this.deposit_choice_code = in.readInt();
            this.discount_order = in.readString();
            this.customerid_pictures = in.readString();
            this.customer_id_type = in.readString();
            this.start_time = in.readString();
            this.customer_phone = in.readString();
            this.discount_type = in.readString();
            this.tenancy = in.readString();
            this.bank = in.readString();
            // Returns null when a null room was written; otherwise the class loader lets Android
            // find the room's CREATOR.
            this.room = in.readParcelable(RoomInfoBean.RoomBean.class.getClassLoader());
            this.signed = in.readInt();
            this.customer_type = in.readString();
            this.contract_sort_name = in.readString();
            this.end_time = in.readString();
            this.discount_value = in.readDouble();
            this.discount_order_name = in.readString();
            this.discount_sort_name = in.readString();
            this.emergency_contact_phone = in.readString();
            this.can_revoke = in.readInt();
            this.show_status_name = in.readString();
            this.renter_address = in.readString();
            this.sign_status = in.readInt();
            this.attachment_pictures = in.readString();
            this.id = in.readInt();
            this.deposit_choice = in.readString();
            this.contract_no = in.readString();
            // readList appends into an existing list, so the ArrayList must exist first; a null
            // list written by the sender comes back here as an empty list rather than null.
            this.approved_records = new ArrayList<ApprovedRecordsBean>();
            in.readList(this.approved_records, ApprovedRecordsBean.class.getClassLoader());
            this.offline_no = in.readString();
            this.discount_type_name = in.readString();
            this.comments = in.readString();
            this.pay_method_f = in.readInt();
            this.edit_limit_fields = in.readParcelable(EditLimitFieldsBean.class.getClassLoader());
            this.contract_sort = in.readString();
            this.rent_pay_way = in.readString();
            this.status = in.readString();
            this.order_share_method = in.readInt();
            this.customer_company = in.readParcelable(ContractConfigBean.CustomerCompanyListBean.class.getClassLoader());
            this.has_rentfree = in.readInt();
            this.work_approved_id = in.readInt();
            this.credit_card = in.readString();
            this.order_counts = in.readParcelable(OrderCountsBean.class.getClassLoader());
            this.pay_method_f_name = in.readString();
            this.discount_sort = in.readString();
            this.old_deposit = in.readDouble();
            this.customer_type_name = in.readString();
            this.rent_pay_way_name = in.readString();
            this.deposit = in.readDouble();
            this.emergency_contact_name = in.readString();
            this.show_status = in.readInt();
            // Unlike the readList fields, a typed list written as null comes back as null, so
            // fees, meterfees and renew_meterfee_list may be null after a round trip.
            this.fees = in.createTypedArrayList(FeeBean.CREATOR);
            this.meterfees = in.createTypedArrayList(MeterFeeBean.CREATOR);
            this.renew_meterfee_list = in.createTypedArrayList(MeterFeeBean.CREATOR);
            // rentfrees, roommates and segments are each created empty before readList fills them
            // in place.
            this.rentfrees = new ArrayList<FreeRentBean>();
            in.readList(this.rentfrees, FreeRentBean.class.getClassLoader());
            // RoommateBean's class loader lets readList find the CREATOR named by the class name
            // that writeList stored with each roommate.
            this.roommates = new ArrayList<RoommateBean>();
            in.readList(this.roommates, RoommateBean.class.getClassLoader());
            this.segments = new ArrayList<SegmentsBean>();
            in.readList(this.segments, SegmentsBean.class.getClassLoader());
            this.signer_name = in.readString();
            this.signer_id = in.readInt();
            this.source = in.readInt();
            this.source_name = in.readString();
            this.signed_at = in.readString();
            this.nationality = in.readString();
            this.customer_id_type_name = in.readString();
            this.renter_email = in.readString();
            this.belong_post = in.readString();
            this.belong_department = in.readString();
            this.contract_sponsor = in.readString();
            this.deposit_rule_name = in.readString();
            this.change_created_at = in.readString();
            this.old_roominfo = in.readString();
            // Any non-zero byte reads as true for the four can_* flags.
            this.can_all_edit = in.readByte() != 0;
            this.can_contract_edit = in.readByte() != 0;
            this.can_customer_edit = in.readByte() != 0;
            this.can_roommate_add = in.readByte() != 0;
            this.extra_discount_sort = in.readString();
            this.extra_discount_sort_name = in.readString();
            this.extra_discount_order_name = in.readString();
            this.extra_discount_type_name = in.readString();
            this.extra_discount_type_unit = in.readString();
            this.extra_discount_value = in.readDouble();
            this.chongming_config = in.readParcelable(ChongmingConfigBean.class.getClassLoader());
            // Reads the final value; the parcel holds nothing after it.
            this.transitional_room = in.readParcelable(TransitionalRoom.class.getClassLoader());
        }

        /**
         * Android finds this static field by the name CREATOR when rebuilding a contract from a
         * Parcel; it hands the Parcel to the protected constructor.
         */
        public static final Parcelable.Creator<ContractBean> CREATOR = new Parcelable.Creator<ContractBean>() {
            @Override
            public ContractBean createFromParcel(Parcel source) {return new ContractBean(source);}

            @Override
            public ContractBean[] newArray(int size) {return new ContractBean[size];}
        };
    }

    /**
     * Configuration for the contract screens: meter choices use a type of their own, while
     * contract and fee configs reuse nested types from ContractConfigBean. It is neither
     * Parcelable nor Serializable.
     */
    public static class ConfigsBean {

        /**
         * Null until set; the getter returns the stored object, not a copy.
         */
        private MeterConfigsBean meter_configs;
        private ContractConfigBean.ConfigsBean.ContractConfigsBean contract_configs;
        private ContractConfigBean.ConfigsBean.FeeConfigsBean fee_configs;

        public MeterConfigsBean getMeter_configs() {
            return meter_configs;
        }

        public void setMeter_configs(MeterConfigsBean meter_configs) {
            this.meter_configs = meter_configs;
        }

        public ContractConfigBean.ConfigsBean.ContractConfigsBean getContract_configs() {
            return contract_configs;
        }

        public void setContract_configs(ContractConfigBean.ConfigsBean.ContractConfigsBean contract_configs) {
            this.contract_configs = contract_configs;
        }

        public ContractConfigBean.ConfigsBean.FeeConfigsBean getFee_configs() {
            return fee_configs;
        }

        public void setFee_configs(ContractConfigBean.ConfigsBean.FeeConfigsBean fee_configs) {
            this.fee_configs = fee_configs;
        }


        /**
         * Four lists of meter choices; each stays null until set.
         */
        public static class MeterConfigsBean {
            private List<MeterTypeChoicesBean> meter_type_choices;
            private List<MeterPriceChoicesBean> meter_price_choices;
            private List<MeterSortChoicesBean> meter_sort_choices;
            /**
             * Declared with an unknown element type, so callers must cast each element to whatever
             * type they expect.
             */
            private List<?> meter_choices;

            public List<MeterTypeChoicesBean> getMeter_type_choices() {
                return meter_type_choices;
            }

            public void setMeter_type_choices(List<MeterTypeChoicesBean> meter_type_choices) {
                this.meter_type_choices = meter_type_choices;
            }

            public List<MeterPriceChoicesBean> getMeter_price_choices() {
                return meter_price_choices;
            }

            public void setMeter_price_choices(List<MeterPriceChoicesBean> meter_price_choices) {
                this.meter_price_choices = meter_price_choices;
            }

            public List<MeterSortChoicesBean> getMeter_sort_choices() {
                return meter_sort_choices;
            }

            public void setMeter_sort_choices(List<MeterSortChoicesBean> meter_sort_choices) {
                this.meter_sort_choices = meter_sort_choices;
            }

            public List<?> getMeter_choices() {
                return meter_choices;
            }

            public void setMeter_choices(List<?> meter_choices) {
                this.meter_choices = meter_choices;
            }

            /**
             * A selectable meter type: code and name with price, reading and unit values.
             */
            public static class MeterTypeChoicesBean {

                private String code;
                private String name;
                /**
                 * Typed as Object, so callers must check its runtime type before treating it as a
                 * number or a string.
                 */
                private Object price;
                private String meter_reading;
                private String unit;
                private String runit;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public Object getPrice() {
                    return price;
                }

                public void setPrice(Object price) {
                    this.price = price;
                }

                public String getMeter_reading() {
                    return meter_reading;
                }

                public void setMeter_reading(String meter_reading) {
                    this.meter_reading = meter_reading;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getRunit() {
                    return runit;
                }

                public void setRunit(String runit) {
                    this.runit = runit;
                }
            }

            /**
             * Pairs a meter_type string with a price; nothing here looks either one up from the
             * other choice lists.
             */
            public static class MeterPriceChoicesBean {

                private String meter_type;
                private Object price;

                public Object getPrice() {
                    return price;
                }

                public void setPrice(Object price) {
                    this.price = price;
                }

                public String getMeter_type() {
                    return meter_type;
                }

                public void setMeter_type(String meter_type) {
                    this.meter_type = meter_type;
                }
            }

            /**
             * A plain code and display-name pair, like CustomerTypeChoicesBean.
             */
            public static class MeterSortChoicesBean {

                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }

    /**
     * A code and display-name pair for the holder's customer_type_choices list; neither Parcelable
     * nor Serializable.
     */
    public static class CustomerTypeChoicesBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
