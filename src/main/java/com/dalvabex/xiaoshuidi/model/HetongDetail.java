/*
 * Holds one record with rent, deposit and payment settings, customer and owner identity fields, a
 * set of fee amounts, water and power meter readings, bank fields and a list of Segement rent
 * periods. Fields are public and assigned directly; the no-arg constructor leaves them at Java
 * defaults. To pass between Android components, writeToParcel writes each field in a fixed
 * sequence and the Parcel constructor reads them back in that same sequence. Booleans are stored
 * as one byte each, and the segment list is stored as a typed list rebuilt through
 * Segement.CREATOR.
 */
package com.dalvabex.xiaoshuidi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HetongDetail  implements Parcelable{
    public int id;
    public int room;
    public String status;
    public String start_time;
    public String end_time;
    public String actual_end_time;
    /**
     * Rent and deposit are doubles and travel through the parcel as doubles, while
     * prepayment_money below is an int.
     */
    public double month_rental;
    public double deposit;
    public String pay_method;
    public int pay_method_f;
    public int pay_method_y;
    public int free_days;
    public int advanced_days;
    public String customer_name;
    public String customer_phone;
    public String customer_id_type;
    public String customer_id_number;
    public String customer_id_pictures;
    public String owner_name;
    public String owner_phone;
    public String owner_id_type;
    public String owner_id_number;
    public String owner_id_pictures;
    public String pending_order_id;
    public String location;
    public String segment_info;
    public String current_segment_info;
    /**
     * Parcelled as a byte, 1 for true and 0 for false; any nonzero byte reads back as true.
     */
    public boolean normal_disable;
    public String pictures;
    public String offline_no;
    public String comments;
    public String address;
    public String room_name;
    public int show_status;
    public String rent_pay_way;
    public int fixed_pay_date;
    /**
     * A whole-number amount written with writeInt, unlike the double rent and fee fields.
     */
    public int prepayment_money;
    public boolean is_confirm_order;
    public int un_confirm_order_num;
    public String eviction_reason;

    public int signed;

    public int is_loan;
    public String contract_type;
    public String bank_card_id;
    public String bank;
    public String bank_area;
    public String to_bank_card_id;

    /**
     * Thirteen fee amounts, water_fees through other_fees, are written and read as consecutive
     * doubles; a new fee must be inserted at the same position in both methods.
     */
    public double water_fees;
    public double free_fees;
    public double power_fees;
    public double gas_fees;
    public double property_fees;
    public double service_fees;
    public double upkeep_fees;
    public double cleaning_fees;
    public double material_fees;
    public double catv_fees;
    public double internet_fees;
    public double sanitation_fees;
    public double other_fees;

    /**
     * The water group pairs string charge and time fields with double price and reading fields,
     * and keeps the same order in the parcel.
     */
    public String water_charge;
    public double water_unit_price;
    public double water_meter_current;
    public String water_meter_time;

    public String power_charge;
    public double power_unit_price;
    public double power_meter_current;
    /**
     * Sits between power_meter_current and power_meter_time and is parcelled in that same
     * position.
     */
    public double public_meter_current;
    public String power_meter_time;

    public boolean overdue_status;
    public String apartment_name;
    public int floor_num;
    public boolean can_renew;//续约标志
    /**
     * Can be null: writeTypedList writes a null list as -1 and createTypedArrayList reads that
     * back as null, so null survives the trip.
     */
    public List<Segement> segment_info_list;

    public String room_comments;
    public RoomHouse room_houses;


    /**
     * Leaves every field at its Java default of 0, 0.0, false or null, including segment_info_list
     * and room_houses, so callers must check for null before using them.
     */
    public HetongDetail() {
    }

    /**
     * Wraps one string, apart_name, parcelled as a single string; its only constructor takes a
     * Parcel.
     */
    public static class RoomHouse  implements Parcelable{
        public String apart_name;

        protected RoomHouse(Parcel in) {
            apart_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(apart_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RoomHouse> CREATOR = new Creator<RoomHouse>() {
            @Override
            public RoomHouse createFromParcel(Parcel in) {
                return new RoomHouse(in);
            }

            @Override
            public RoomHouse[] newArray(int size) {
                return new RoomHouse[size];
            }
        };
    }

    /**
     * One rent period. Unlike the outer class, pay_method_f here is a String and is parcelled with
     * writeString.
     */
    public static class Segement implements Parcelable{
        public String start_time;
        public double month_rental;
        public String end_time;
        public String seg_index;
        public String segment_type;
        public String pay_method_f;

        @Override
        public String toString() {
            return "Segement{" +
                    "start_time='" + start_time + '\'' +
                    ", month_rental=" + month_rental +
                    ", end_time='" + end_time + '\'' +
                    ", seg_index='" + seg_index + '\'' +
                    ", segment_type='" + segment_type + '\'' +
                    ", pay_method_f='" + pay_method_f + '\'' +
                    '}';
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads the six values back in this order: string, double and
            // then four strings.
            dest.writeString(this.start_time);
            dest.writeDouble(this.month_rental);
            dest.writeString(this.end_time);
            dest.writeString(this.seg_index);
            dest.writeString(this.segment_type);
            dest.writeString(this.pay_method_f);
        }

        /**
         * Leaves all six fields null or 0.0 until they are assigned directly.
         */
        public Segement() {
        }

        protected Segement(Parcel in) {
            this.start_time = in.readString();
            this.month_rental = in.readDouble();
            this.end_time = in.readString();
            this.seg_index = in.readString();
            this.segment_type = in.readString();
            this.pay_method_f = in.readString();
        }

        /**
         * Passed to createTypedArrayList by the outer Parcel constructor, because typed lists are
         * written without element class names.
         */
        public static final Parcelable.Creator<Segement> CREATOR = new Parcelable.Creator<Segement>() {
            @Override
            public Segement createFromParcel(Parcel source) {
                return new Segement(source);
            }

            @Override
            public Segement[] newArray(int size) {
                return new Segement[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Has the same fields as Segement, but pay_method_f is an int and the class is not Parcelable.
     */
    public static class SegmentInfoListEntity {
        public String start_time;
        public double month_rental;
        public String end_time;
        public String seg_index;
        public String segment_type;
        public int pay_method_f;
    }

    @Override
    public String toString() {
        // Prints segment_info_list through each Segement.toString, so the output grows with the
        // number of periods.
        return "HetongDetail{" +
                "room_comments='" + room_comments + '\'' +
                ", id=" + id +
                ", room=" + room +
                ", status='" + status + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", actual_end_time='" + actual_end_time + '\'' +
                ", month_rental=" + month_rental +
                ", deposit=" + deposit +
                ", pay_method='" + pay_method + '\'' +
                ", pay_method_f=" + pay_method_f +
                ", pay_method_y=" + pay_method_y +
                ", free_days=" + free_days +
                ", advanced_days=" + advanced_days +
                ", customer_name='" + customer_name + '\'' +
                ", customer_phone='" + customer_phone + '\'' +
                ", customer_id_type='" + customer_id_type + '\'' +
                ", customer_id_number='" + customer_id_number + '\'' +
                ", customer_id_pictures='" + customer_id_pictures + '\'' +
                ", owner_name='" + owner_name + '\'' +
                ", owner_phone='" + owner_phone + '\'' +
                ", owner_id_type='" + owner_id_type + '\'' +
                ", owner_id_number='" + owner_id_number + '\'' +
                ", owner_id_pictures='" + owner_id_pictures + '\'' +
                ", pending_order_id=" + pending_order_id +
                ", location='" + location + '\'' +
                ", segment_info='" + segment_info + '\'' +
                ", current_segment_info='" + current_segment_info + '\'' +
                ", normal_disable=" + normal_disable +
                ", pictures='" + pictures + '\'' +
                ", offline_no='" + offline_no + '\'' +
                ", comments='" + comments + '\'' +
                ", address='" + address + '\'' +
                ", room_name='" + room_name + '\'' +
                ", show_status=" + show_status +
                ", rent_pay_way='" + rent_pay_way + '\'' +
                ", fixed_pay_date=" + fixed_pay_date +
                ", prepayment_money=" + prepayment_money +
                ", is_confirm_order=" + is_confirm_order +
                ", un_confirm_order_num=" + un_confirm_order_num +
                ", eviction_reason='" + eviction_reason + '\'' +
                ", signed=" + signed +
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
                ", public_meter_current=" + public_meter_current +
                ", power_meter_time='" + power_meter_time + '\'' +
                ", overdue_status=" + overdue_status +
                ", apartment_name='" + apartment_name + '\'' +
                ", floor_num=" + floor_num +
                ", can_renew=" + can_renew +
                ", segment_info_list=" + segment_info_list +
                ", is_loan=" + is_loan +
                ", contract_type=" + contract_type +
                ", bank_card_id=" + bank_card_id +
                ", bank=" + bank +
                ", bank_area=" + bank_area +
                ", to_bank_card_id=" + to_bank_card_id +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order begins with room_comments, not with declaration order. The Parcel
        // constructor must read the same types in the same order, because one mismatch shifts
        // every later value. Example: swapping the writeInt calls for id and room raises no error,
        // but it swaps the two numbers on the receiving side.
        dest.writeString(this.room_comments);
        dest.writeInt(this.id);
        dest.writeInt(this.room);
        dest.writeString(this.status);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.actual_end_time);
        dest.writeDouble(this.month_rental);
        dest.writeDouble(this.deposit);
        dest.writeString(this.pay_method);
        dest.writeInt(this.pay_method_f);
        dest.writeInt(this.pay_method_y);
        dest.writeInt(this.free_days);
        dest.writeInt(this.advanced_days);
        dest.writeString(this.customer_name);
        dest.writeString(this.customer_phone);
        dest.writeString(this.customer_id_type);
        dest.writeString(this.customer_id_number);
        dest.writeString(this.customer_id_pictures);
        dest.writeString(this.owner_name);
        dest.writeString(this.owner_phone);
        dest.writeString(this.owner_id_type);
        dest.writeString(this.owner_id_number);
        dest.writeString(this.owner_id_pictures);
        dest.writeString(this.pending_order_id);
        dest.writeString(this.location);
        dest.writeString(this.segment_info);
        dest.writeString(this.current_segment_info);
        dest.writeByte(this.normal_disable ? (byte) 1 : (byte) 0);
        dest.writeString(this.pictures);
        dest.writeString(this.offline_no);
        dest.writeString(this.comments);
        dest.writeString(this.address);
        dest.writeString(this.room_name);
        dest.writeInt(this.show_status);
        dest.writeString(this.rent_pay_way);
        dest.writeInt(this.fixed_pay_date);
        dest.writeInt(this.prepayment_money);
        dest.writeByte(this.is_confirm_order ? (byte) 1 : (byte) 0);
        dest.writeInt(this.un_confirm_order_num);
        dest.writeString(this.eviction_reason);
        dest.writeInt(this.signed);
        dest.writeDouble(this.water_fees);
        dest.writeDouble(this.free_fees);
        dest.writeDouble(this.power_fees);
        dest.writeDouble(this.gas_fees);
        dest.writeDouble(this.property_fees);
        dest.writeDouble(this.service_fees);
        dest.writeDouble(this.upkeep_fees);
        dest.writeDouble(this.cleaning_fees);
        dest.writeDouble(this.material_fees);
        dest.writeDouble(this.catv_fees);
        dest.writeDouble(this.internet_fees);
        dest.writeDouble(this.sanitation_fees);
        dest.writeDouble(this.other_fees);
        dest.writeString(this.water_charge);
        dest.writeDouble(this.water_unit_price);
        dest.writeDouble(this.water_meter_current);
        dest.writeString(this.water_meter_time);
        dest.writeString(this.power_charge);
        dest.writeDouble(this.power_unit_price);
        dest.writeDouble(this.power_meter_current);
        dest.writeDouble(this.public_meter_current);
        dest.writeString(this.power_meter_time);
        dest.writeByte(this.overdue_status ? (byte) 1 : (byte) 0);
        dest.writeString(this.apartment_name);
        dest.writeInt(this.floor_num);
        dest.writeByte(this.can_renew ? (byte) 1 : (byte) 0);
        // Typed lists write each Segement without a class name, so the reader needs
        // Segement.CREATOR to rebuild them.
        dest.writeTypedList(this.segment_info_list);
        // is_loan and the bank strings come after the segment list and must be read after it too.
        dest.writeInt(this.is_loan);
        dest.writeString(this.contract_type);
        dest.writeString(this.bank_card_id);
        dest.writeString(this.bank);
        dest.writeString(this.bank_area);
        dest.writeString(this.to_bank_card_id);
    }

    /**
     * Mirrors writeToParcel step for step; readString returns null where null was written, so
     * string fields keep null across the trip.
     */
    protected HetongDetail(Parcel in) {
        this.room_comments = in.readString();
        this.id = in.readInt();
        this.room = in.readInt();
        this.status = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.actual_end_time = in.readString();
        this.month_rental = in.readDouble();
        this.deposit = in.readDouble();
        this.pay_method = in.readString();
        this.pay_method_f = in.readInt();
        this.pay_method_y = in.readInt();
        this.free_days = in.readInt();
        this.advanced_days = in.readInt();
        this.customer_name = in.readString();
        this.customer_phone = in.readString();
        this.customer_id_type = in.readString();
        this.customer_id_number = in.readString();
        this.customer_id_pictures = in.readString();
        this.owner_name = in.readString();
        this.owner_phone = in.readString();
        this.owner_id_type = in.readString();
        this.owner_id_number = in.readString();
        this.owner_id_pictures = in.readString();
        this.pending_order_id = in.readString();
        this.location = in.readString();
        this.segment_info = in.readString();
        this.current_segment_info = in.readString();
        // The != 0 test turns the stored byte back into a boolean, so 1 gives true.
        this.normal_disable = in.readByte() != 0;
        this.pictures = in.readString();
        this.offline_no = in.readString();
        this.comments = in.readString();
        this.address = in.readString();
        this.room_name = in.readString();
        this.show_status = in.readInt();
        this.rent_pay_way = in.readString();
        this.fixed_pay_date = in.readInt();
        this.prepayment_money = in.readInt();
        this.is_confirm_order = in.readByte() != 0;
        this.un_confirm_order_num = in.readInt();
        this.eviction_reason = in.readString();
        this.signed = in.readInt();
        this.water_fees = in.readDouble();
        this.free_fees = in.readDouble();
        this.power_fees = in.readDouble();
        this.gas_fees = in.readDouble();
        this.property_fees = in.readDouble();
        this.service_fees = in.readDouble();
        this.upkeep_fees = in.readDouble();
        this.cleaning_fees = in.readDouble();
        this.material_fees = in.readDouble();
        this.catv_fees = in.readDouble();
        this.internet_fees = in.readDouble();
        this.sanitation_fees = in.readDouble();
        this.other_fees = in.readDouble();
        this.water_charge = in.readString();
        this.water_unit_price = in.readDouble();
        this.water_meter_current = in.readDouble();
        this.water_meter_time = in.readString();
        this.power_charge = in.readString();
        this.power_unit_price = in.readDouble();
        this.power_meter_current = in.readDouble();
        this.public_meter_current = in.readDouble();
        this.power_meter_time = in.readString();
        this.overdue_status = in.readByte() != 0;
        this.apartment_name = in.readString();
        this.floor_num = in.readInt();
        this.can_renew = in.readByte() != 0;
        // Returns null for a list written as null; otherwise returns a new ArrayList of Segement.
        this.segment_info_list = in.createTypedArrayList(Segement.CREATOR);
        this.is_loan = in.readInt();
        this.contract_type = in.readString();
        this.bank_card_id = in.readString();
        this.bank = in.readString();
        this.bank_area = in.readString();
        this.to_bank_card_id = in.readString();
    }

    /**
     * Rebuilds a HetongDetail from a parcel; newArray only allocates, leaving every slot null.
     */
    public static final Creator<HetongDetail> CREATOR = new Creator<HetongDetail>() {
        @Override
        public HetongDetail createFromParcel(Parcel source) {
            return new HetongDetail(source);
        }

        @Override
        public HetongDetail[] newArray(int size) {
            return new HetongDetail[size];
        }
    };
}
