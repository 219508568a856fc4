/*
 * Holds one parsed bill reply: a status flag and message, a meta block with two choice lists, and
 * a data block describing the bill itself. Gson fills every level by reflection, because each
 * field name equals its JSON key; @SerializedName is used only where the key is the Java keyword
 * new. DataBean and every type nested under it implement Parcelable, so a parsed bill can travel
 * in a Bundle or Intent and be rebuilt on the other side. The wrapper and MetaBean do not. In each
 * Parcelable, writeToParcel and the Parcel constructor must handle the same values in the same
 * order with the same primitive types, because a Parcel stores no field names.
 */
package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson creates this with the implicit no-argument constructor and sets the private fields
 * directly, so the getters and setters are used only by app code. The class is not Parcelable, so
 * only the object returned by getData() can pass through a Parcel.
 */
public class BillDetailBean {

    /**
     * Gson leaves a field at its Java default when its key is absent from the reply, so a missing
     * status reads as false. Every primitive field in this file works the same way and falls back
     * to 0, 0.0 or false.
     */
    private boolean status;
    /**
     * Null when the reply carries no msg key; nothing here replaces it with an empty string.
     */
    private String msg;
    /**
     * Null when the reply has no meta object, so calling getMeta().getFee_config() on such a reply
     * throws a NullPointerException.
     */
    private MetaBean meta;
    /**
     * The bill payload and the only part of this reply that can be written to a Parcel.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Two lists sent alongside the bill. Their element types are declared in other bean classes,
     * so the fields of those elements come from those classes. MetaBean is not Parcelable and has
     * no parcel code.
     */
    public static class MetaBean {
        /**
         * Matched to the JSON key fee_config. An absent key leaves the list null, and an empty
         * JSON array gives an empty list.
         */
        private List<BillConfigBean.DataBean> fee_config;
        /**
         * Matched to the JSON key pay_method_choice; null in the same cases as fee_config.
         */
        private List<ChangeRoomInfoBean.PayMethodChoicesBean> pay_method_choice;

        public List<ChangeRoomInfoBean.PayMethodChoicesBean> getPay_method_choice() {
            return pay_method_choice;
        }

        public void setPay_method_choice(List<ChangeRoomInfoBean.PayMethodChoicesBean> pay_method_choice) {
            this.pay_method_choice = pay_method_choice;
        }

        public List<BillConfigBean.DataBean> getFee_config() {
            return fee_config;
        }

        public void setFee_config(List<BillConfigBean.DataBean> fee_config) {
            this.fee_config = fee_config;
        }
    }

    /**
     * One bill: ids, location and people, period strings, money totals, int status codes, boolean
     * flags, an approval object, a status dictionary and two lists. As a Parcelable it writes
     * every field in one fixed sequence, and the Parcel constructor reads that same sequence back.
     * Nested objects and list elements are handed to their own parcel code. A new field must be
     * added to both methods at the same position, or every later value is read from the wrong
     * bytes.
     */
    public static class DataBean implements Parcelable {

        /**
         * id and contract_id are the first two ints in the parcel, so the constructor must begin
         * by reading two ints.
         */
        private int id;
        private int contract_id;
        private String location;
        private String customer_name;
        private String customer_phone;
        /**
         * Times and the cycle are kept as the strings received; this class does no parsing or
         * validation of them.
         */
        private String start_time;
        private String end_time;
        private String order_cycle;
        /**
         * Money values are doubles and travel through writeDouble/readDouble, which copy the exact
         * 64-bit value, so a parceled amount such as 1234.5 comes back bit for bit.
         */
        private double amount;
        private double raw_amount;
        private double discount_amount;
        private double old_deposit;
        private double deposit;
        private double rent_utilities;
        private double paid_rent_utilities;
        private double unpaid_rent_utilities;
        private String rent_order_type;
        private String comments;
        private String pay_operate_name;
        /**
         * Int codes stored and parceled as received; no range or meaning is checked in this class,
         * and an absent key gives 0.
         */
        private int pay_status;
        private int pay_out_status;
        private String pay_method;
        private String ought_pay_time;
        private String actual_pay_time;
        /**
         * In the parcel this boolean becomes one byte, 1 for true and 0 for false. The constructor
         * reads it back as true for any non-zero byte.
         */
        private boolean cleared;
        private int approved_status;
        /**
         * May be null. writeParcelable then stores only a null marker, and readParcelable returns
         * null for that marker, so null survives the round trip.
         */
        private ApprovedDataBean approved_data;
        private int show_status;
        private int edit_status;
        private boolean delete_status;
        private boolean payable_status;
        private boolean notify_status;
        /**
         * Separate object from the flat show_status, show_status_name and show_status_color fields
         * of this class. Gson fills both from their own keys, and nothing here keeps them in step.
         */
        private ShowStatusDictBean show_status_dict;
        private String order_no;
        private String payer_name;
        private String payer_phone;
        private double raw_rent_utilities;
        private String show_status_name;
        private String show_status_color;
        private boolean can_process;
        private String company_name;
        private String agent;
        private String agent_phone;
        private String credit_card;
        private String bank;
        /**
         * Gson adds one RentFreeBean per JSON array entry. In a parcel, writeList stores each
         * element through writeValue, and since RentFreeBean is Serializable rather than
         * Parcelable, each element goes in as serialized Java object bytes.
         */
        private List<RentFreeBean> rent_frees;
        /**
         * The element type here is DataBean.OrderFeesBean, declared near the end of this class. It
         * is not the same class as the OrderFeesBean nested inside OperateContentBean, which is
         * out of scope at this point.
         */
        private List<OrderFeesBean> order_fees;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getContract_id() {
            return contract_id;
        }

        public void setContract_id(int contract_id) {
            this.contract_id = contract_id;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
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

        public String getOrder_cycle() {
            return order_cycle;
        }

        public void setOrder_cycle(String order_cycle) {
            this.order_cycle = order_cycle;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getRaw_amount() {
            return raw_amount;
        }

        public void setRaw_amount(double raw_amount) {
            this.raw_amount = raw_amount;
        }

        public double getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(double discount_amount) {
            this.discount_amount = discount_amount;
        }

        public double getOld_deposit() {
            return old_deposit;
        }

        public void setOld_deposit(double old_deposit) {
            this.old_deposit = old_deposit;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public double getRent_utilities() {
            return rent_utilities;
        }

        public void setRent_utilities(double rent_utilities) {
            this.rent_utilities = rent_utilities;
        }

        public double getPaid_rent_utilities() {
            return paid_rent_utilities;
        }

        public void setPaid_rent_utilities(double paid_rent_utilities) {
            this.paid_rent_utilities = paid_rent_utilities;
        }

        public double getUnpaid_rent_utilities() {
            return unpaid_rent_utilities;
        }

        public void setUnpaid_rent_utilities(double unpaid_rent_utilities) {
            this.unpaid_rent_utilities = unpaid_rent_utilities;
        }

        public String getRent_order_type() {
            return rent_order_type;
        }

        public void setRent_order_type(String rent_order_type) {
            this.rent_order_type = rent_order_type;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getPay_operate_name() {
            return pay_operate_name;
        }

        public void setPay_operate_name(String pay_operate_name) {
            this.pay_operate_name = pay_operate_name;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getPay_out_status() {
            return pay_out_status;
        }

        public void setPay_out_status(int pay_out_status) {
            this.pay_out_status = pay_out_status;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getOught_pay_time() {
            return ought_pay_time;
        }

        public void setOught_pay_time(String ought_pay_time) {
            this.ought_pay_time = ought_pay_time;
        }

        public String getActual_pay_time() {
            return actual_pay_time;
        }

        public void setActual_pay_time(String actual_pay_time) {
            this.actual_pay_time = actual_pay_time;
        }

        public boolean isCleared() {
            return cleared;
        }

        public void setCleared(boolean cleared) {
            this.cleared = cleared;
        }

        public int getApproved_status() {
            return approved_status;
        }

        public void setApproved_status(int approved_status) {
            this.approved_status = approved_status;
        }

        public ApprovedDataBean getApproved_data() {
            return approved_data;
        }

        public void setApproved_data(ApprovedDataBean approved_data) {
            this.approved_data = approved_data;
        }

        public int getShow_status() {
            return show_status;
        }

        public void setShow_status(int show_status) {
            this.show_status = show_status;
        }

        public int getEdit_status() {
            return edit_status;
        }

        public void setEdit_status(int edit_status) {
            this.edit_status = edit_status;
        }

        public boolean isDelete_status() {
            return delete_status;
        }

        public void setDelete_status(boolean delete_status) {
            this.delete_status = delete_status;
        }

        public boolean isPayable_status() {
            return payable_status;
        }

        public void setPayable_status(boolean payable_status) {
            this.payable_status = payable_status;
        }

        public boolean isNotify_status() {
            return notify_status;
        }

        public void setNotify_status(boolean notify_status) {
            this.notify_status = notify_status;
        }

        public ShowStatusDictBean getShow_status_dict() {
            return show_status_dict;
        }

        public void setShow_status_dict(ShowStatusDictBean show_status_dict) {
            this.show_status_dict = show_status_dict;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPayer_name() {
            return payer_name;
        }

        public void setPayer_name(String payer_name) {
            this.payer_name = payer_name;
        }

        public String getPayer_phone() {
            return payer_phone;
        }

        public void setPayer_phone(String payer_phone) {
            this.payer_phone = payer_phone;
        }

        public double getRaw_rent_utilities() {
            return raw_rent_utilities;
        }

        public void setRaw_rent_utilities(double raw_rent_utilities) {
            this.raw_rent_utilities = raw_rent_utilities;
        }

        public String getShow_status_name() {
            return show_status_name;
        }

        public void setShow_status_name(String show_status_name) {
            this.show_status_name = show_status_name;
        }

        public String getShow_status_color() {
            return show_status_color;
        }

        public void setShow_status_color(String show_status_color) {
            this.show_status_color = show_status_color;
        }

        public boolean isCan_process() {
            return can_process;
        }

        public void setCan_process(boolean can_process) {
            this.can_process = can_process;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getAgent() {
            return agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public String getAgent_phone() {
            return agent_phone;
        }

        public void setAgent_phone(String agent_phone) {
            this.agent_phone = agent_phone;
        }

        public String getCredit_card() {
            return credit_card;
        }

        public void setCredit_card(String credit_card) {
            this.credit_card = credit_card;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it change this bean.
         */
        public List<RentFreeBean> getRent_frees() {
            return rent_frees;
        }

        public void setRent_frees(List<RentFreeBean> rent_frees) {
            this.rent_frees = rent_frees;
        }

        public List<OrderFeesBean> getOrder_fees() {
            return order_fees;
        }

        public void setOrder_fees(List<OrderFeesBean> order_fees) {
            this.order_fees = order_fees;
        }

        /**
         * Returns 0 because none of the fields holds a file descriptor, so no content flag
         * applies.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ints with writeInt, doubles with writeDouble, strings with writeString (null
         * allowed), booleans as one byte, nested objects with writeParcelable using the same
         * flags, and the two lists with writeList. The constructor below repeats this order
         * exactly. For example, a new String written after location but not read there would make
         * customer_name receive that value, and every later read would shift.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.contract_id);
            dest.writeString(this.location);
            dest.writeString(this.customer_name);
            dest.writeString(this.customer_phone);
            dest.writeString(this.start_time);
            dest.writeString(this.end_time);
            dest.writeString(this.order_cycle);
            dest.writeDouble(this.amount);
            dest.writeDouble(this.raw_amount);
            dest.writeDouble(this.discount_amount);
            dest.writeDouble(this.old_deposit);
            dest.writeDouble(this.deposit);
            dest.writeDouble(this.rent_utilities);
            dest.writeDouble(this.paid_rent_utilities);
            dest.writeDouble(this.unpaid_rent_utilities);
            dest.writeString(this.rent_order_type);
            dest.writeString(this.comments);
            dest.writeString(this.pay_operate_name);
            dest.writeInt(this.pay_status);
            dest.writeInt(this.pay_out_status);
            dest.writeString(this.pay_method);
            dest.writeString(this.ought_pay_time);
            dest.writeString(this.actual_pay_time);
            // One byte per boolean keeps the layout simple. The constructor turns it back with !=
            // 0.
            dest.writeByte(this.cleared ? (byte) 1 : (byte) 0);
            dest.writeInt(this.approved_status);
            // writeParcelable first writes the class name of approved_data and then that object's
            // own writeToParcel output. The reader needs the class name to find the right CREATOR.
            dest.writeParcelable(this.approved_data, flags);
            dest.writeInt(this.show_status);
            dest.writeInt(this.edit_status);
            dest.writeByte(this.delete_status ? (byte) 1 : (byte) 0);
            dest.writeByte(this.payable_status ? (byte) 1 : (byte) 0);
            dest.writeByte(this.notify_status ? (byte) 1 : (byte) 0);
            // Same layout as approved_data: class name, then the ShowStatusDictBean fields, or a
            // null marker if the dictionary is absent.
            dest.writeParcelable(this.show_status_dict, flags);
            dest.writeString(this.order_no);
            dest.writeString(this.payer_name);
            dest.writeString(this.payer_phone);
            dest.writeDouble(this.raw_rent_utilities);
            dest.writeString(this.show_status_name);
            dest.writeString(this.show_status_color);
            dest.writeByte(this.can_process ? (byte) 1 : (byte) 0);
            dest.writeString(this.company_name);
            dest.writeString(this.agent);
            dest.writeString(this.agent_phone);
            dest.writeString(this.credit_card);
            dest.writeString(this.bank);
            // writeList writes the size, or -1 for a null list, and then each element through
            // writeValue, which tags every element with its kind before its data.
            dest.writeList(this.rent_frees);
            // Last value in the parcel. Its Parcelable elements are each written with their class
            // name and their own writeToParcel output.
            dest.writeList(this.order_fees);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor. This
         * explicit one keeps new DataBean() available and gives Gson a no-argument constructor to
         * call.
         */
        public DataBean() {}

        /**
         * Rebuilds a bill by reading values in exactly the order writeToParcel wrote them,
         * starting at the parcel's current position. CREATOR calls it, and it is protected, so
         * outside code goes through CREATOR.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.contract_id = in.readInt();
            this.location = in.readString();
            this.customer_name = in.readString();
            this.customer_phone = in.readString();
            this.start_time = in.readString();
            this.end_time = in.readString();
            this.order_cycle = in.readString();
            this.amount = in.readDouble();
            this.raw_amount = in.readDouble();
            this.discount_amount = in.readDouble();
            this.old_deposit = in.readDouble();
            this.deposit = in.readDouble();
            this.rent_utilities = in.readDouble();
            this.paid_rent_utilities = in.readDouble();
            this.unpaid_rent_utilities = in.readDouble();
            this.rent_order_type = in.readString();
            this.comments = in.readString();
            this.pay_operate_name = in.readString();
            this.pay_status = in.readInt();
            this.pay_out_status = in.readInt();
            this.pay_method = in.readString();
            this.ought_pay_time = in.readString();
            this.actual_pay_time = in.readString();
            // Reverses the 1/0 byte written for cleared; the other boolean fields below use the
            // same test.
            this.cleared = in.readByte() != 0;
            this.approved_status = in.readInt();
            // Passes the class loader of ApprovedDataBean so readParcelable can load the class
            // named in the parcel and find its CREATOR. The framework's default loader may not see
            // app classes.
            this.approved_data = in.readParcelable(ApprovedDataBean.class.getClassLoader());
            this.show_status = in.readInt();
            this.edit_status = in.readInt();
            this.delete_status = in.readByte() != 0;
            this.payable_status = in.readByte() != 0;
            this.notify_status = in.readByte() != 0;
            // Reads back either a ShowStatusDictBean or null, matching the null marker
            // writeParcelable may have written.
            this.show_status_dict = in.readParcelable(ShowStatusDictBean.class.getClassLoader());
            this.order_no = in.readString();
            this.payer_name = in.readString();
            this.payer_phone = in.readString();
            this.raw_rent_utilities = in.readDouble();
            this.show_status_name = in.readString();
            this.show_status_color = in.readString();
            this.can_process = in.readByte() != 0;
            this.company_name = in.readString();
            this.agent = in.readString();
            this.agent_phone = in.readString();
            this.credit_card = in.readString();
            this.bank = in.readString();
            // readList appends to an existing list rather than returning a new one, so an empty
            // ArrayList is created first. A null list was written as size -1, and readList then
            // adds no elements, so this field is an empty list, not null, after unparceling.
            this.rent_frees = new ArrayList<RentFreeBean>();
            // Each element is rebuilt from the kind tag writeValue stored. The loader lets the
            // Serializable RentFreeBean class be resolved during deserialization.
            in.readList(this.rent_frees, RentFreeBean.class.getClassLoader());
            this.order_fees = new ArrayList<OrderFeesBean>();
            // Same pattern for the fee lines: a fresh list, then readList fills it using each
            // element's stored class name.
            in.readList(this.order_fees, OrderFeesBean.class.getClassLoader());
        }

        /**
         * Parcelable requires a public static field named CREATOR. Android finds it by reflection
         * when readParcelable or readValue meets this class name, and calls createFromParcel to
         * rebuild the object.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor. By this point the parcel is positioned
                // just after the class name, at the first int written by writeToParcel.
                return new DataBean(source);
            }

            // Called by Parcel when it reads typed arrays of this class; returns an array of the
            // given size whose slots are all null.
            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };


        /**
         * A plain Gson type, Serializable so that a parcel can hold it, used as the element type
         * of rent_frees.
         */
        public static class RentFreeBean implements Serializable {

            /**
             * These two strings are all that Java serialization stores for one element when
             * rent_frees passes through a Parcel. Gson fills them from the keys start_time and
             * end_time.
             */
            private String start_time;
            private String end_time;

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
        }

        /**
         * The object under approved_data: five int fields, one DataBeanX payload and a list of
         * ApprovedRecordBean entries. Its parcel code writes the five ints first, then the
         * payload, then the list, and reads them back in the same order.
         */
        public static class ApprovedDataBean implements Parcelable {

            /**
             * These ids and codes are plain ints parceled with writeInt; a missing key leaves 0.
             */
            private int id;
            private int status;
            private int work_type;
            private int operate_type;
            private int related_obj_id;
            /**
             * The Java type is named DataBeanX but the JSON key is data. Gson matches by field
             * name, so the class name does not affect parsing.
             */
            private DataBeanX data;
            /**
             * Entries in the order Gson finds them in the JSON array; no sorting is done here.
             */
            private List<ApprovedRecordBean> approved_record;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getWork_type() {
                return work_type;
            }

            public void setWork_type(int work_type) {
                this.work_type = work_type;
            }

            public int getOperate_type() {
                return operate_type;
            }

            public void setOperate_type(int operate_type) {
                this.operate_type = operate_type;
            }

            public int getRelated_obj_id() {
                return related_obj_id;
            }

            public void setRelated_obj_id(int related_obj_id) {
                this.related_obj_id = related_obj_id;
            }

            public DataBeanX getData() {
                return data;
            }

            public void setData(DataBeanX data) {
                this.data = data;
            }

            /**
             * Returns the stored list, not a copy, and after unparceling it is an empty list
             * rather than null.
             */
            public List<ApprovedRecordBean> getApproved_record() {
                return approved_record;
            }

            public void setApproved_record(List<ApprovedRecordBean> approved_record) {
                this.approved_record = approved_record;
            }

            /**
             * No file descriptors are held, so the content flags are 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Five ints, then the DataBeanX through writeParcelable, which writes a null marker if
             * data is absent, then the record list through writeList.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.status);
                dest.writeInt(this.work_type);
                dest.writeInt(this.operate_type);
                dest.writeInt(this.related_obj_id);
                // The same flags are passed on so nested objects see the caller's write flags.
                dest.writeParcelable(this.data, flags);
                // Each ApprovedRecordBean element is Parcelable, so writeValue stores its class
                // name and then its own writeToParcel output.
                dest.writeList(this.approved_record);
            }

            /**
             * Restores the no-argument constructor that declaring the Parcel constructor would
             * otherwise remove; Gson and app code use it.
             */
            public ApprovedDataBean() {}

            /**
             * Mirrors writeToParcel step by step. A missing or reordered read here misaligns the
             * rest of the enclosing DataBean as well, because DataBean continues reading from the
             * same parcel afterwards.
             */
            protected ApprovedDataBean(Parcel in) {
                this.id = in.readInt();
                this.status = in.readInt();
                this.work_type = in.readInt();
                this.operate_type = in.readInt();
                this.related_obj_id = in.readInt();
                // Uses the DataBeanX loader so the class name stored by writeParcelable can be
                // resolved.
                this.data = in.readParcelable(DataBeanX.class.getClassLoader());
                // A fresh list for readList to append to; it is non-null after unparceling even if
                // it was null when written.
                this.approved_record = new ArrayList<ApprovedRecordBean>();
                in.readList(this.approved_record, ApprovedRecordBean.class.getClassLoader());
            }

            /**
             * Lets readParcelable and readValue rebuild ApprovedDataBean by class name, through
             * the Parcel constructor above.
             */
            public static final Creator<ApprovedDataBean> CREATOR = new Creator<ApprovedDataBean>() {
                @Override
                public ApprovedDataBean createFromParcel(Parcel source) {
                    return new ApprovedDataBean(source);
                }

                @Override
                public ApprovedDataBean[] newArray(int size) {
                    return new ApprovedDataBean[size];
                }
            };

            /**
             * One operation entry: operate_name, operate_type and operate_time as strings, an
             * operate_content object holding new and old values, and an order_bean object. Both
             * nested objects go through writeParcelable, so either may be null on both sides of a
             * parcel.
             */
            public static class DataBeanX implements Parcelable {

                private String operate_name;
                /**
                 * A String here, while ApprovedDataBean has an int operate_type. They are
                 * different JSON fields at different levels, and Gson converts each to its own
                 * declared type.
                 */
                private String operate_type;
                private String operate_time;
                /**
                 * Null if the JSON has no operate_content; the parcel code keeps that null.
                 */
                private OperateContentBean operate_content;
                /**
                 * Gson matches the JSON key order_bean to this field. The type OperateOrderBean is
                 * declared further down in this class.
                 */
                private OperateOrderBean order_bean;

                public String getOperate_name() {
                    return operate_name;
                }

                public void setOperate_name(String operate_name) {
                    this.operate_name = operate_name;
                }

                public String getOperate_type() {
                    return operate_type;
                }

                public void setOperate_type(String operate_type) {
                    this.operate_type = operate_type;
                }

                public String getOperate_time() {
                    return operate_time;
                }

                public void setOperate_time(String operate_time) {
                    this.operate_time = operate_time;
                }

                public OperateContentBean getOperate_content() {
                    return operate_content;
                }

                public void setOperate_content(OperateContentBean operate_content) {
                    this.operate_content = operate_content;
                }

                public OperateOrderBean getOrder_bean() {
                    return order_bean;
                }

                public void setOrder_bean(OperateOrderBean order_bean) {
                    this.order_bean = order_bean;
                }

                /**
                 * Contents flag 0, as no file descriptors are carried.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Three strings, then operate_content and order_bean, each written as a class name
                 * plus its data, or as a null marker.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.operate_name);
                    dest.writeString(this.operate_type);
                    dest.writeString(this.operate_time);
                    // Written before order_bean, so the constructor must read operate_content
                    // first.
                    dest.writeParcelable(this.operate_content, flags);
                    dest.writeParcelable(this.order_bean, flags);
                }

                /**
                 * Keeps a no-argument constructor available beside the Parcel constructor.
                 */
                public DataBeanX() {}

                /**
                 * Reads the three strings and then the two nested objects, in writeToParcel's
                 * order.
                 */
                protected DataBeanX(Parcel in) {
                    this.operate_name = in.readString();
                    this.operate_type = in.readString();
                    this.operate_time = in.readString();
                    // Each nested read passes that type's own class loader so its CREATOR can be
                    // found.
                    this.operate_content = in.readParcelable(OperateContentBean.class.getClassLoader());
                    this.order_bean = in.readParcelable(OperateOrderBean.class.getClassLoader());
                }

                /**
                 * Entry point Android uses to rebuild a DataBeanX from a parcel.
                 */
                public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
                    @Override
                    public DataBeanX createFromParcel(Parcel source) {return new DataBeanX(source);}

                    @Override
                    public DataBeanX[] newArray(int size) {return new DataBeanX[size];}
                };

                /**
                 * Groups three change entries, filled from the JSON keys order_cycle, order_fees
                 * and ought_pya_time. writeToParcel writes them with writeParcelable in that
                 * order, and the constructor reads them back in that order, each with its own
                 * class loader.
                 */
                public static class OperateContentBean implements Parcelable {

                    private OrderCycleBean order_cycle;
                    /**
                     * This OrderFeesBean is the one nested just below, holding the new and old
                     * lists. Inside OperateContentBean that inner declaration hides
                     * DataBean.OrderFeesBean, so the two share a name but have different fields
                     * and parcel layouts.
                     */
                    private OrderFeesBean order_fees;
                    /**
                     * Field and type are used exactly as spelled, because Gson looks for a JSON
                     * key equal to the field name.
                     */
                    private OughtPyaTimeBean ought_pya_time;

                    public OrderCycleBean getOrder_cycle() {
                        return order_cycle;
                    }

                    public void setOrder_cycle(OrderCycleBean order_cycle) {
                        this.order_cycle = order_cycle;
                    }

                    public OrderFeesBean getOrder_fees() {
                        return order_fees;
                    }

                    public void setOrder_fees(OrderFeesBean order_fees) {
                        this.order_fees = order_fees;
                    }

                    public OughtPyaTimeBean getOught_pya_time() {
                        return ought_pya_time;
                    }

                    public void setOught_pya_time(OughtPyaTimeBean ought_pya_time) {
                        this.ought_pya_time = ought_pya_time;
                    }

                    /**
                     * Returns 0; nothing here carries a file descriptor.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Any of the three may be null; writeParcelable stores a null marker for it,
                     * and the matching read returns null.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeParcelable(this.order_cycle, flags);
                        dest.writeParcelable(this.order_fees, flags);
                        dest.writeParcelable(this.ought_pya_time, flags);
                    }

                    /**
                     * Restores the default constructor for Gson and app code.
                     */
                    public OperateContentBean() {}

                    /**
                     * Reads order_cycle, order_fees and ought_pya_time in writeToParcel's order.
                     */
                    protected OperateContentBean(Parcel in) {
                        this.order_cycle = in.readParcelable(OrderCycleBean.class.getClassLoader());
                        this.order_fees = in.readParcelable(OrderFeesBean.class.getClassLoader());
                        this.ought_pya_time = in.readParcelable(OughtPyaTimeBean.class.getClassLoader());
                    }

                    /**
                     * Rebuilds an OperateContentBean when a parcel names this class.
                     */
                    public static final Creator<OperateContentBean> CREATOR = new Creator<OperateContentBean>() {
                        @Override
                        public OperateContentBean createFromParcel(Parcel source) {return new OperateContentBean(source);}

                        @Override
                        public OperateContentBean[] newArray(int size) {return new OperateContentBean[size];}
                    };

                    /**
                     * A named pair of fee lists: the JSON array under key new fills newX, and the
                     * array under old fills old. The elements are NewBean and OldBean, which have
                     * the same fields except the numeric type of meter_cuttent.
                     */
                    public static class OrderFeesBean implements Parcelable {

                        private String name;
                        /**
                         * new is a Java keyword, so the field is named newX, and the annotation
                         * tells Gson to read and write it under the JSON key new.
                         */
                        @SerializedName("new")
                        private List<NewBean> newX;
                        /**
                         * Filled from the JSON key old; an absent key leaves it null until the
                         * object passes through a parcel.
                         */
                        private List<OldBean> old;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<NewBean> getNewX() {
                            return newX;
                        }

                        public void setNewX(List<NewBean> newX) {
                            this.newX = newX;
                        }

                        public List<OldBean> getOld() {
                            return old;
                        }

                        public void setOld(List<OldBean> old) {
                            this.old = old;
                        }

                        /**
                         * No file descriptors inside, so 0.
                         */
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Writes name, then newX, then old. writeList tags each element with its
                         * class name so readList can rebuild it with the matching CREATOR.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(this.name);
                            // newX precedes old in the parcel; the constructor fills the lists in
                            // the same order.
                            dest.writeList(this.newX);
                            dest.writeList(this.old);
                        }

                        /**
                         * No-argument constructor kept next to the Parcel one.
                         */
                        public OrderFeesBean() {}

                        /**
                         * Creates each list before readList appends to it. Both lists are non-null
                         * after unparceling, even if they were null when written.
                         */
                        protected OrderFeesBean(Parcel in) {
                            this.name = in.readString();
                            // Must come before old, matching writeToParcel.
                            this.newX = new ArrayList<NewBean>();
                            in.readList(this.newX, NewBean.class.getClassLoader());
                            this.old = new ArrayList<OldBean>();
                            in.readList(this.old, OldBean.class.getClassLoader());
                        }

                        /**
                         * Used by readValue when a list element or nested object names this
                         * OrderFeesBean.
                         */
                        public static final Creator<OrderFeesBean> CREATOR = new Creator<OrderFeesBean>() {
                            @Override
                            public OrderFeesBean createFromParcel(Parcel source) {return new OrderFeesBean(source);}

                            @Override
                            public OrderFeesBean[] newArray(int size) {return new OrderFeesBean[size];}
                        };

                        /**
                         * One entry of the old fee list. meter_cuttent is an int, parceled with
                         * writeInt. amount is a String, unlike the double amounts on DataBean.
                         */
                        public static class OldBean implements Parcelable {

                            private boolean is_share;
                            /**
                             * Gson reads this JSON number as an int; a value with a fractional
                             * part, such as 12.5, makes parsing fail, where NewBean would accept
                             * it.
                             */
                            private int meter_cuttent;
                            private String meter_time;
                            private String flow_type_name;
                            private String fee_name;
                            private String fee_sort_name;
                            private String is_share_name;
                            /**
                             * A String field, so Gson keeps the JSON value as text; a JSON number
                             * such as 15.5 arrives as the string "15.5".
                             */
                            private String amount;

                            /**
                             * Reads the same field as isIs_share(); the two accessors always
                             * return the same value.
                             */
                            public boolean is_share() {
                                return is_share;
                            }

                            public String getFlow_type_name() {
                                return flow_type_name;
                            }

                            public void setFlow_type_name(String flow_type_name) {
                                this.flow_type_name = flow_type_name;
                            }

                            public String getFee_name() {
                                return fee_name;
                            }

                            public void setFee_name(String fee_name) {
                                this.fee_name = fee_name;
                            }

                            public String getFee_sort_name() {
                                return fee_sort_name;
                            }

                            public void setFee_sort_name(String fee_sort_name) {
                                this.fee_sort_name = fee_sort_name;
                            }

                            public String getIs_share_name() {
                                return is_share_name;
                            }

                            public void setIs_share_name(String is_share_name) {
                                this.is_share_name = is_share_name;
                            }

                            public String getAmount() {
                                return amount;
                            }

                            public void setAmount(String amount) {
                                this.amount = amount;
                            }

                            /**
                             * Same value as is_share(); the setter below is the only way app code
                             * changes it.
                             */
                            public boolean isIs_share() {
                                return is_share;
                            }

                            public void setIs_share(boolean is_share) {
                                this.is_share = is_share;
                            }

                            public int getMeter_cuttent() {
                                return meter_cuttent;
                            }

                            public void setMeter_cuttent(int meter_cuttent) {
                                this.meter_cuttent = meter_cuttent;
                            }

                            public String getMeter_time() {
                                return meter_time;
                            }

                            public void setMeter_time(String meter_time) {
                                this.meter_time = meter_time;
                            }

                            /**
                             * Content flag 0; no file descriptors.
                             */
                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            /**
                             * Writes a byte for is_share, an int for meter_cuttent, and then six
                             * strings; the constructor reads the same sequence.
                             */
                            @Override
                            public void writeToParcel(Parcel dest, int flags) {
                                dest.writeByte(this.is_share ? (byte) 1 : (byte) 0);
                                dest.writeInt(this.meter_cuttent);
                                dest.writeString(this.meter_time);
                                dest.writeString(this.flow_type_name);
                                dest.writeString(this.fee_name);
                                dest.writeString(this.fee_sort_name);
                                dest.writeString(this.is_share_name);
                                dest.writeString(this.amount);
                            }

                            /**
                             * No-argument constructor for Gson and app code.
                             */
                            public OldBean() {}

                            /**
                             * Reads in the writeToParcel order: is_share byte, meter_cuttent int,
                             * then meter_time, flow_type_name, fee_name, fee_sort_name,
                             * is_share_name and amount.
                             */
                            protected OldBean(Parcel in) {
                                this.is_share = in.readByte() != 0;
                                this.meter_cuttent = in.readInt();
                                this.meter_time = in.readString();
                                this.flow_type_name = in.readString();
                                this.fee_name = in.readString();
                                this.fee_sort_name = in.readString();
                                this.is_share_name = in.readString();
                                this.amount = in.readString();
                            }

                            /**
                             * Lets readList rebuild OldBean elements from their stored class name.
                             */
                            public static final Creator<OldBean> CREATOR = new Creator<OldBean>() {
                                @Override
                                public OldBean createFromParcel(Parcel source) {return new OldBean(source);}

                                @Override
                                public OldBean[] newArray(int size) {return new OldBean[size];}
                            };
                        }

                        /**
                         * One entry of the new fee list. It has the same fields as OldBean except
                         * that meter_cuttent is a double written with writeDouble. Each list
                         * element is stored with its own class name, so a NewBean is rebuilt as a
                         * NewBean and never read with OldBean's int layout.
                         */
                        public static class NewBean implements Parcelable {

                            private boolean is_share;
                            /**
                             * A double accepts both whole and fractional JSON numbers; for
                             * example, 12 is stored as 12.0.
                             */
                            private double meter_cuttent;
                            private String meter_time;
                            private String flow_type_name;
                            private String fee_name;
                            private String fee_sort_name;
                            private String is_share_name;
                            private String amount;

                            /**
                             * Returns the same field as isIs_share().
                             */
                            public boolean is_share() {
                                return is_share;
                            }

                            public String getFlow_type_name() {
                                return flow_type_name;
                            }

                            public void setFlow_type_name(String flow_type_name) {
                                this.flow_type_name = flow_type_name;
                            }

                            public String getFee_name() {
                                return fee_name;
                            }

                            public void setFee_name(String fee_name) {
                                this.fee_name = fee_name;
                            }

                            public String getFee_sort_name() {
                                return fee_sort_name;
                            }

                            public void setFee_sort_name(String fee_sort_name) {
                                this.fee_sort_name = fee_sort_name;
                            }

                            public String getIs_share_name() {
                                return is_share_name;
                            }

                            public void setIs_share_name(String is_share_name) {
                                this.is_share_name = is_share_name;
                            }

                            public String getAmount() {
                                return amount;
                            }

                            public void setAmount(String amount) {
                                this.amount = amount;
                            }

                            public boolean isIs_share() {
                                return is_share;
                            }

                            public void setIs_share(boolean is_share) {
                                this.is_share = is_share;
                            }

                            public double getMeter_cuttent() {
                                return meter_cuttent;
                            }

                            public void setMeter_cuttent(double meter_cuttent) {
                                this.meter_cuttent = meter_cuttent;
                            }

                            public String getMeter_time() {
                                return meter_time;
                            }

                            public void setMeter_time(String meter_time) {
                                this.meter_time = meter_time;
                            }

                            /**
                             * Returns 0; no file descriptors.
                             */
                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            /**
                             * Same sequence as OldBean, but with a double in the second slot, so
                             * the two layouts cannot be mixed.
                             */
                            @Override
                            public void writeToParcel(Parcel dest, int flags) {
                                dest.writeByte(this.is_share ? (byte) 1 : (byte) 0);
                                // Eight bytes here, where OldBean writes a four-byte int; the
                                // constructor reads it with readDouble to stay aligned.
                                dest.writeDouble(this.meter_cuttent);
                                dest.writeString(this.meter_time);
                                dest.writeString(this.flow_type_name);
                                dest.writeString(this.fee_name);
                                dest.writeString(this.fee_sort_name);
                                dest.writeString(this.is_share_name);
                                dest.writeString(this.amount);
                            }

                            /**
                             * No-argument constructor kept for Gson and app code.
                             */
                            public NewBean() {}

                            /**
                             * Mirrors writeToParcel, reading the double for meter_cuttent in the
                             * second slot.
                             */
                            protected NewBean(Parcel in) {
                                this.is_share = in.readByte() != 0;
                                this.meter_cuttent = in.readDouble();
                                this.meter_time = in.readString();
                                this.flow_type_name = in.readString();
                                this.fee_name = in.readString();
                                this.fee_sort_name = in.readString();
                                this.is_share_name = in.readString();
                                this.amount = in.readString();
                            }

                            /**
                             * Rebuilds NewBean elements when readList meets this class name.
                             */
                            public static final Creator<NewBean> CREATOR = new Creator<NewBean>() {
                                @Override
                                public NewBean createFromParcel(Parcel source) {return new NewBean(source);}

                                @Override
                                public NewBean[] newArray(int size) {return new NewBean[size];}
                            };
                        }
                    }

                    /**
                     * Three strings: newX from the JSON key new, old, and name. They are written
                     * and read in that order.
                     */
                    public static class OrderCycleBean implements Parcelable {

                        /**
                         * The key is the keyword new, so the field is named newX, and the
                         * annotation binds it to "new" for Gson.
                         */
                        @SerializedName("new")
                        private String newX;
                        private String old;
                        private String name;

                        public String getNewX() {
                            return newX;
                        }

                        public void setNewX(String newX) {
                            this.newX = newX;
                        }

                        public String getOld() {
                            return old;
                        }

                        public void setOld(String old) {
                            this.old = old;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        /**
                         * 0: no file descriptors among the three strings.
                         */
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * newX, old, name; writeString accepts null for any of them.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(this.newX);
                            dest.writeString(this.old);
                            dest.writeString(this.name);
                        }

                        /**
                         * No-argument constructor for Gson and app code.
                         */
                        public OrderCycleBean() {}

                        /**
                         * Reads the strings back in writeToParcel's order.
                         */
                        protected OrderCycleBean(Parcel in) {
                            this.newX = in.readString();
                            this.old = in.readString();
                            this.name = in.readString();
                        }

                        /**
                         * Used when OperateContentBean reads its order_cycle.
                         */
                        public static final Creator<OrderCycleBean> CREATOR = new Creator<OrderCycleBean>() {
                            @Override
                            public OrderCycleBean createFromParcel(Parcel source) {return new OrderCycleBean(source);}

                            @Override
                            public OrderCycleBean[] newArray(int size) {return new OrderCycleBean[size];}
                        };
                    }

                    /**
                     * Same fields and parcel order as OrderCycleBean, but a separate class, so
                     * each has its own class name and CREATOR in a parcel.
                     */
                    public static class OughtPyaTimeBean implements Parcelable{

                        /**
                         * Binds the Java field newX to the JSON key new, which cannot be a Java
                         * identifier.
                         */
                        @SerializedName("new")
                        private String newX;
                        private String old;
                        private String name;

                        public String getNewX() {
                            return newX;
                        }

                        public void setNewX(String newX) {
                            this.newX = newX;
                        }

                        public String getOld() {
                            return old;
                        }

                        public void setOld(String old) {
                            this.old = old;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        /**
                         * Returns 0, as no file descriptors are held.
                         */
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Writes newX, then old, then name.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(this.newX);
                            dest.writeString(this.old);
                            dest.writeString(this.name);
                        }

                        public OughtPyaTimeBean() {}

                        /**
                         * Reads the three strings in the order they were written.
                         */
                        protected OughtPyaTimeBean(Parcel in) {
                            this.newX = in.readString();
                            this.old = in.readString();
                            this.name = in.readString();
                        }

                        /**
                         * Used when OperateContentBean reads its ought_pya_time.
                         */
                        public static final Creator<OughtPyaTimeBean> CREATOR = new Creator<OughtPyaTimeBean>() {
                            @Override
                            public OughtPyaTimeBean createFromParcel(Parcel source) {return new OughtPyaTimeBean(source);}

                            @Override
                            public OughtPyaTimeBean[] newArray(int size) {return new OughtPyaTimeBean[size];}
                        };
                    }
                }

                /**
                 * Five values, parceled in the order is_share, meter_time, meter_current,
                 * ought_pay_time, comments. Its meter field uses the JSON key meter_current, a
                 * different key from the meter_cuttent read by NewBean and OldBean.
                 */
                public static class OperateOrderBean implements Parcelable {

                    private boolean is_share;
                    private String meter_time;
                    /**
                     * An int, written with writeInt. A fractional JSON value makes Gson parsing
                     * fail here.
                     */
                    private int meter_current;
                    private String ought_pay_time;
                    private String comments;

                    /**
                     * Only accessor for is_share in this class; a missing key gives false.
                     */
                    public boolean isIs_share() {
                        return is_share;
                    }

                    public void setIs_share(boolean is_share) {
                        this.is_share = is_share;
                    }

                    public String getMeter_time() {
                        return meter_time;
                    }

                    public void setMeter_time(String meter_time) {
                        this.meter_time = meter_time;
                    }

                    public int getMeter_current() {
                        return meter_current;
                    }

                    public void setMeter_current(int meter_current) {
                        this.meter_current = meter_current;
                    }

                    public String getOught_pay_time() {
                        return ought_pay_time;
                    }

                    public void setOught_pay_time(String ought_pay_time) {
                        this.ought_pay_time = ought_pay_time;
                    }

                    public String getComments() {
                        return comments;
                    }

                    public void setComments(String comments) {
                        this.comments = comments;
                    }

                    /**
                     * Content flag 0.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * A byte for is_share, then meter_time, the int meter_current and two strings.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeByte(this.is_share ? (byte) 1 : (byte) 0);
                        dest.writeString(this.meter_time);
                        dest.writeInt(this.meter_current);

                        dest.writeString(this.ought_pay_time);
                        dest.writeString(this.comments);
                    }

                    /**
                     * Keeps a no-argument constructor next to the Parcel constructor.
                     */
                    public OperateOrderBean() {}

                    /**
                     * Reads the byte, string, int and two strings in writeToParcel's order.
                     */
                    protected OperateOrderBean(Parcel in) {
                        this.is_share = in.readByte() != 0;
                        this.meter_time = in.readString();
                        this.meter_current = in.readInt();

                        this.ought_pay_time = in.readString();
                        this.comments = in.readString();
                    }

                    /**
                     * Rebuilds the order_bean of a DataBeanX from a parcel.
                     */
                    public static final Creator<OperateOrderBean> CREATOR = new Creator<OperateOrderBean>() {
                        @Override
                        public OperateOrderBean createFromParcel(Parcel source) {return new OperateOrderBean(source);}

                        @Override
                        public OperateOrderBean[] newArray(int size) {return new OperateOrderBean[size];}
                    };
                }
            }

            /**
             * One entry of approved_record: text fields for status, operator, node, dates and
             * remark, plus two ints. The text status and the int status_code are filled from
             * separate JSON keys and are not cross-checked.
             */
            public static class ApprovedRecordBean implements Parcelable {

                /**
                 * A String, while status_code holds the int; Gson fills each from its own key.
                 */
                private String status;
                private String operator;
                private String work_node_name;
                /**
                 * An int parceled with writeInt between work_node_name and created_date.
                 */
                private int status_code;
                private String created_date;
                private String created_time;
                private String remark;
                private String created_at;
                private int work_approved_id;
                /**
                 * work_record_id is a String while work_approved_id is an int; each is parceled
                 * with the matching writeString or writeInt.
                 */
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

                /**
                 * Returns 0; no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes three strings, status_code, four strings, work_approved_id, then
                 * work_record_id.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.status);
                    dest.writeString(this.operator);
                    dest.writeString(this.work_node_name);
                    dest.writeInt(this.status_code);
                    dest.writeString(this.created_date);
                    dest.writeString(this.created_time);
                    dest.writeString(this.remark);
                    dest.writeString(this.created_at);
                    dest.writeInt(this.work_approved_id);
                    dest.writeString(this.work_record_id);
                }

                /**
                 * No-argument constructor for Gson and app code.
                 */
                public ApprovedRecordBean() {}

                /**
                 * Reads the same ten values in that order.
                 */
                protected ApprovedRecordBean(Parcel in) {
                    this.status = in.readString();
                    this.operator = in.readString();
                    this.work_node_name = in.readString();
                    this.status_code = in.readInt();
                    this.created_date = in.readString();
                    this.created_time = in.readString();
                    this.remark = in.readString();
                    this.created_at = in.readString();
                    this.work_approved_id = in.readInt();
                    this.work_record_id = in.readString();
                }

                /**
                 * Used by readList when ApprovedDataBean rebuilds its record list.
                 */
                public static final Creator<ApprovedRecordBean> CREATOR = new Creator<ApprovedRecordBean>() {
                    @Override
                    public ApprovedRecordBean createFromParcel(Parcel source) {return new ApprovedRecordBean(source);}

                    @Override
                    public ApprovedRecordBean[] newArray(int size) {return new ApprovedRecordBean[size];}
                };
            }
        }

        /**
         * Four strings and one int describing a display status, parceled in declaration order:
         * show_status_type, type name, color, name, then show_status.
         */
        public static class ShowStatusDictBean implements Parcelable {

            private String show_status_type;
            private String show_status_type_name;
            private String show_status_color;
            private String show_status_name;
            /**
             * An int written last in the parcel; it is separate from DataBean's own show_status
             * field.
             */
            private int show_status;

            public String getShow_status_type() {
                return show_status_type;
            }

            public void setShow_status_type(String show_status_type) {
                this.show_status_type = show_status_type;
            }

            public String getShow_status_type_name() {
                return show_status_type_name;
            }

            public void setShow_status_type_name(String show_status_type_name) {
                this.show_status_type_name = show_status_type_name;
            }

            public String getShow_status_color() {
                return show_status_color;
            }

            public void setShow_status_color(String show_status_color) {
                this.show_status_color = show_status_color;
            }

            public String getShow_status_name() {
                return show_status_name;
            }

            public void setShow_status_name(String show_status_name) {
                this.show_status_name = show_status_name;
            }

            public int getShow_status() {
                return show_status;
            }

            public void setShow_status(int show_status) {
                this.show_status = show_status;
            }

            /**
             * 0, since only strings and an int are held.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Four writeString calls and then writeInt, in declaration order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.show_status_type);
                dest.writeString(this.show_status_type_name);
                dest.writeString(this.show_status_color);
                dest.writeString(this.show_status_name);
                dest.writeInt(this.show_status);
            }

            /**
             * No-argument constructor kept beside the Parcel one.
             */
            public ShowStatusDictBean() {}

            /**
             * Reads the four strings and then the int, in writeToParcel's order.
             */
            protected ShowStatusDictBean(Parcel in) {
                this.show_status_type = in.readString();
                this.show_status_type_name = in.readString();
                this.show_status_color = in.readString();
                this.show_status_name = in.readString();
                this.show_status = in.readInt();
            }

            /**
             * Rebuilds show_status_dict when DataBean is unparceled.
             */
            public static final Creator<ShowStatusDictBean> CREATOR = new Creator<ShowStatusDictBean>() {
                @Override
                public ShowStatusDictBean createFromParcel(Parcel source) {return new ShowStatusDictBean(source);}

                @Override
                public ShowStatusDictBean[] newArray(int size) {return new ShowStatusDictBean[size];}
            };
        }

        /**
         * One fee line of the bill: names and sort codes, pre_meter_current and meter_current
         * readings with their times, a period, a share flag, amounts, discount details and an int
         * pay_method_f. Unlike most classes here, its parcel order differs from the field
         * declaration order. writeToParcel and the Parcel constructor follow their own shared
         * order, and new fields must follow that order.
         */
        public static class OrderFeesBean implements Parcelable {

            private String fee_name;
            private String fee_sort;
            private int fee_type;
            private String fee_unit;
            /**
             * Meter and price values are doubles, so fractional readings such as 12.5 are kept.
             */
            private double unit_price;
            private double pre_meter_current;
            private String pre_meter_time;
            private double meter_current;
            private String meter_time;
            /**
             * flow_type is an int code and flow_type_name a separate String; each comes from its
             * own key.
             */
            private int flow_type;
            private String start_time;
            private String end_time;
            private boolean is_share;
            private double amount;
            private double discount_value;
            private String discount_sort;
            private String discount_type;
            private String discount_order;
            private double paid_amount;
            private double unpaid_amount;
            private String fee_sort_name;
            private String fee_sort_color;
            private String remark;
            private String flow_type_name;
            private String roommate_id;
            /**
             * An int, unlike DataBean's String pay_method. It is the last value written to the
             * parcel.
             */
            private int pay_method_f;
            /**
             * raw_amount is declared last but parceled ninth, right after fee_sort_color.
             */
            private double raw_amount;

            public String getDiscount_sort() {
                return discount_sort;
            }

            public void setDiscount_sort(String discount_sort) {
                this.discount_sort = discount_sort;
            }

            public String getDiscount_type() {
                return discount_type;
            }

            public void setDiscount_type(String discount_type) {
                this.discount_type = discount_type;
            }

            public String getDiscount_order() {
                return discount_order;
            }

            public void setDiscount_order(String discount_order) {
                this.discount_order = discount_order;
            }

            public int getPay_method_f() {
                return pay_method_f;
            }

            public void setPay_method_f(int pay_method_f) {
                this.pay_method_f = pay_method_f;
            }

            public String getFee_unit() {
                return fee_unit;
            }

            public void setFee_unit(String fee_unit) {
                this.fee_unit = fee_unit;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }

            public double getPre_meter_current() {
                return pre_meter_current;
            }

            public void setPre_meter_current(double pre_meter_current) {
                this.pre_meter_current = pre_meter_current;
            }

            public String getPre_meter_time() {
                return pre_meter_time;
            }

            public void setPre_meter_time(String pre_meter_time) {
                this.pre_meter_time = pre_meter_time;
            }

            public double getMeter_current() {
                return meter_current;
            }

            public void setMeter_current(double meter_current) {
                this.meter_current = meter_current;
            }

            public String getMeter_time() {
                return meter_time;
            }

            public void setMeter_time(String meter_time) {
                this.meter_time = meter_time;
            }

            public int getFlow_type() {
                return flow_type;
            }

            public void setFlow_type(int flow_type) {
                this.flow_type = flow_type;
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

            public boolean isIs_share() {
                return is_share;
            }

            public void setIs_share(boolean is_share) {
                this.is_share = is_share;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getFlow_type_name() {
                return flow_type_name;
            }

            public void setFlow_type_name(String flow_type_name) {
                this.flow_type_name = flow_type_name;
            }

            public String getRoommate_id() {
                return roommate_id;
            }

            public void setRoommate_id(String roommate_id) {
                this.roommate_id = roommate_id;
            }

            public String getFee_name() {
                return fee_name;
            }

            public void setFee_name(String fee_name) {
                this.fee_name = fee_name;
            }

            public String getFee_sort() {
                return fee_sort;
            }

            public void setFee_sort(String fee_sort) {
                this.fee_sort = fee_sort;
            }

            public int getFee_type() {
                return fee_type;
            }

            public void setFee_type(int fee_type) {
                this.fee_type = fee_type;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getPaid_amount() {
                return paid_amount;
            }

            public void setPaid_amount(double paid_amount) {
                this.paid_amount = paid_amount;
            }

            public double getUnpaid_amount() {
                return unpaid_amount;
            }

            public void setUnpaid_amount(double unpaid_amount) {
                this.unpaid_amount = unpaid_amount;
            }

            public String getFee_sort_name() {
                return fee_sort_name;
            }

            public void setFee_sort_name(String fee_sort_name) {
                this.fee_sort_name = fee_sort_name;
            }

            public String getFee_sort_color() {
                return fee_sort_color;
            }

            public void setFee_sort_color(String fee_sort_color) {
                this.fee_sort_color = fee_sort_color;
            }

            public double getDiscount_value() {
                return discount_value;
            }

            public void setDiscount_value(double discount_value) {
                this.discount_value = discount_value;
            }

            public double getRaw_amount() {
                return raw_amount;
            }

            public void setRaw_amount(double raw_amount) {
                this.raw_amount = raw_amount;
            }

            /**
             * Returns 0; no file descriptors among these fields.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Order: fee_name, fee_sort, fee_type, amount, paid_amount, unpaid_amount,
             * fee_sort_name, fee_sort_color, raw_amount, the unit and meter values, flow_type, the
             * period, is_share, remark, flow_type_name, roommate_id, the discount group,
             * pay_method_f. Swapping amount and paid_amount here but not in the constructor would
             * turn a line of amount 100.0, paid 40.0 into amount 40.0, paid 100.0.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.fee_name);
                dest.writeString(this.fee_sort);
                dest.writeInt(this.fee_type);
                // The three amounts follow fee_type directly, although they are declared later in
                // the class.
                dest.writeDouble(this.amount);
                dest.writeDouble(this.paid_amount);
                dest.writeDouble(this.unpaid_amount);
                dest.writeString(this.fee_sort_name);
                dest.writeString(this.fee_sort_color);
                dest.writeDouble(this.raw_amount);
                dest.writeString(this.fee_unit);
                dest.writeDouble(this.unit_price);
                dest.writeDouble(this.pre_meter_current);
                dest.writeString(this.pre_meter_time);
                dest.writeDouble(this.meter_current);
                dest.writeString(this.meter_time);
                dest.writeInt(this.flow_type);
                dest.writeString(this.start_time);
                dest.writeString(this.end_time);
                // The share flag as a 1/0 byte between end_time and remark.
                dest.writeByte(this.is_share ? (byte) 1 : (byte) 0);
                dest.writeString(this.remark);
                dest.writeString(this.flow_type_name);
                dest.writeString(this.roommate_id);
                dest.writeDouble(this.discount_value);
                dest.writeString(this.discount_sort);
                dest.writeString(this.discount_type);
                dest.writeString(this.discount_order);
                // Last value written, so the constructor's final read must be readInt.
                dest.writeInt(this.pay_method_f);
            }

            /**
             * No-argument constructor for Gson and app code.
             */
            public OrderFeesBean() {}

            /**
             * Reads in writeToParcel's order, not declaration order; keep the two methods aligned
             * when either changes.
             */
            protected OrderFeesBean(Parcel in) {
                this.fee_name = in.readString();
                this.fee_sort = in.readString();
                this.fee_type = in.readInt();
                this.amount = in.readDouble();
                this.paid_amount = in.readDouble();
                this.unpaid_amount = in.readDouble();
                this.fee_sort_name = in.readString();
                this.fee_sort_color = in.readString();
                // raw_amount is read ninth, matching its ninth position in writeToParcel.
                this.raw_amount = in.readDouble();
                this.fee_unit = in.readString();
                this.unit_price = in.readDouble();
                this.pre_meter_current = in.readDouble();
                this.pre_meter_time = in.readString();
                this.meter_current = in.readDouble();
                this.meter_time = in.readString();
                this.flow_type = in.readInt();
                this.start_time = in.readString();
                this.end_time = in.readString();
                // Reverses the byte written for is_share.
                this.is_share = in.readByte() != 0;
                this.remark = in.readString();
                this.flow_type_name = in.readString();
                this.roommate_id = in.readString();
                this.discount_value = in.readDouble();
                this.discount_sort = in.readString();
                this.discount_type = in.readString();
                this.discount_order = in.readString();
                // Last read, matching the final writeInt in writeToParcel.
                this.pay_method_f = in.readInt();
            }

            /**
             * Used by readList to rebuild each element of DataBean.order_fees.
             */
            public static final Creator<OrderFeesBean> CREATOR = new Creator<OrderFeesBean>() {
                @Override
                public OrderFeesBean createFromParcel(Parcel source) {return new OrderFeesBean(source);}

                @Override
                public OrderFeesBean[] newArray(int size) {return new OrderFeesBean[size];}
            };
        }
    }
}
