/*
 * Carries one record's detail as public fields: owner and customer identity fields, times, rent
 * and deposit, a flat set of fee amounts, water and power meter data, and status values. toString
 * writes every field into one string. detail() builds a new HetongDetail and copies a subset of
 * the fields into it, leaving this object unchanged. Nothing here fills the fields, so they keep
 * Java defaults (0, false, null) until assigned.
 */
package com.dalvabex.xiaoshuidi.model;

import java.util.List;

public class TuizuDetail {

    public int id;
    public int room;
    public int house;
    public String owner_name;
    public String owner_phone;
    public String owner_id_type;
    public String owner_id_number;
    public String owner_id_pictures;
    public String status;
    public String start_time;
    public String end_time;
    public String actual_end_time;
    /**
     * detail() copies month_rental and deposit as they are. prepayment_money, also a double, is
     * not copied.
     */
    public double month_rental;
    public double deposit;
    /**
     * pay_method is declared Object, so it holds whatever value is assigned, and toString prints
     * it through its own toString. detail() copies pay_method_f but neither pay_method nor
     * pay_method_y.
     */
    public Object pay_method;
    public int pay_method_f;
    public int pay_method_y;
    public int free_days;
    public int advanced_days;
    public String customer_name;
    public String customer_phone;
    public String customer_id_type;
    public String customer_id_number;
    public String customer_id_pictures;
    public String pending_order_id;
    public String location;
    /**
     * number is also an Object. toString prints it, but detail() does not copy it.
     */
    public Object number;
    /**
     * segment_info and current_segment_info are plain strings that detail() leaves behind. Only
     * segment_info_list is passed on.
     */
    public String segment_info;
    public String current_segment_info;
    public boolean normal_disable;
    public String pictures;     //图片
    public String comments;
    public String address;
    public String room_name;
    public String rent_pay_way;
    public int fixed_pay_date;
    public double prepayment_money;
    /**
     * detail() copies is_confirm_order but not un_confirm_order_num, is_loan, eviction_reason or
     * signed.
     */
    public boolean is_confirm_order;    //是否确认账单
    public int un_confirm_order_num;
    public int is_loan;
    public String eviction_reason;  //退租原因
    public int signed;              //是否签名

    /**
     * detail() copies all thirteen fee fields, from here through other_fees, one for one. A new
     * fee field needs its own line there to reach HetongDetail.
     */
    public double water_fees;      //自来水费
    public double free_fees;       //优惠金额
    public double power_fees;       //电费
    public double gas_fees;       //燃气费
    public double property_fees;       //物业费
    public double service_fees;       //服务费
    public double upkeep_fees;       //维修费
    public double  cleaning_fees;       //卫生清洁费
    public double material_fees;       //物件费
    public double catv_fees;       //有线电视费
    public double  internet_fees;       //宽带费
    public double sanitation_fees;       //垃圾管理费
    public double other_fees;       //其他收费
    /**
     * detail() copies the water and power meter fields except public_meter_current. overdue_status
     * below is not copied either.
     */
    public String water_charge;             //自来水费计费类型
    public double water_unit_price;         //水单价
    public double water_meter_current;      //水表读数
    public String water_meter_time;         //水表最新抄表时间
    public String power_charge;             //电费计费类型
    public double power_unit_price;         //电单价
    public double power_meter_current;      //电表读数
    public double public_meter_current;     //公摊表读数
    public String power_meter_time;         //电表最新抄表时间
    public boolean overdue_status;          //逾期状态

    /**
     * show_status and contract_type reach HetongDetail through detail(). contract_end,
     * contract_delta, contract_status and can_renew stay only on this object.
     */
    public int show_status;                 //进度条状态
    public String contract_end;             //租期结束日期
    public int contract_delta;              //距离租期结束天数
    public int contract_status;             //租期结束状态
    public boolean can_renew;                 //合同是否可以续租
    public String contract_type;            //合同类型
    /**
     * The elements are HetongDetail.Segement values, so detail() can hand the list over without
     * converting it.
     */
    public List<HetongDetail.Segement> segment_info_list;

    @Override
    public String toString() {
        // Writes every field in declaration order. Most String fields appear in single quotes
        // (contract_type does not), and a null prints as null, so an unset owner_name shows as
        // owner_name='null'. The list is printed through List.toString, which calls each element's
        // toString.
        return "TuizuDetail{" +
                "id=" + id +
                ", room=" + room +
                ", house=" + house +
                ", owner_name='" + owner_name + '\'' +
                ", owner_phone='" + owner_phone + '\'' +
                ", owner_id_type='" + owner_id_type + '\'' +
                ", owner_id_number='" + owner_id_number + '\'' +
                ", owner_id_pictures='" + owner_id_pictures + '\'' +
                ", status='" + status + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", actual_end_time='" + actual_end_time + '\'' +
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
                ", customer_id_pictures='" + customer_id_pictures + '\'' +
                ", pending_order_id='" + pending_order_id + '\'' +
                ", location='" + location + '\'' +
                ", number=" + number +
                ", segment_info='" + segment_info + '\'' +
                ", current_segment_info='" + current_segment_info + '\'' +
                ", normal_disable=" + normal_disable +
                ", pictures='" + pictures + '\'' +
                ", comments='" + comments + '\'' +
                ", address='" + address + '\'' +
                ", room_name='" + room_name + '\'' +
                ", rent_pay_way='" + rent_pay_way + '\'' +
                ", fixed_pay_date=" + fixed_pay_date +
                ", prepayment_money=" + prepayment_money +
                ", is_confirm_order=" + is_confirm_order +
                ", un_confirm_order_num=" + un_confirm_order_num +
                ", is_loan=" + is_loan +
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
                ", show_status=" + show_status +
                ", contract_end='" + contract_end + '\'' +
                ", contract_delta=" + contract_delta +
                ", contract_status=" + contract_status +
                ", can_renew=" + can_renew +
                ", contract_type=" + contract_type +
                ", segment_info_list=" + segment_info_list +
                '}';
    }

    /**
     * Makes a fresh HetongDetail on each call and assigns it field by field. HetongDetail fields
     * not named below keep whatever its no-argument constructor gives them, and fields of this
     * object not named below are dropped. Later reassigning a field here does not change the
     * result, but changes made inside the shared segment list do.
     */
    public HetongDetail detail(){
        HetongDetail it = new HetongDetail();
        it.comments=this.comments;
        it.show_status=this.show_status;
        it.location=this.location;
        it.id=this.id;
        it.owner_name=this.owner_name;
        it.owner_phone=this.owner_phone;
        it.owner_id_type=this.owner_id_type;
        it.owner_id_number=this.owner_id_number;
        it.owner_id_pictures=this.owner_id_pictures;
        it.contract_type=this.contract_type;
        it.customer_name=this.customer_name;
        it.customer_phone=this.customer_phone;
        it.customer_id_type=this.customer_id_type;
        it.customer_id_number=this.customer_id_number;
        it.customer_id_pictures=this.customer_id_pictures;
        it.pictures=this.pictures;
        it.is_confirm_order=this.is_confirm_order;
        it.deposit=this.deposit;
        it.start_time=this.start_time;
        it.end_time=this.end_time;
        it.month_rental=this.month_rental;
        // This assigns the same list reference, not a copy. Adding or removing a segment through
        // either object changes what the other sees, and a null list stays null.
        it.segment_info_list=this.segment_info_list;
        it.rent_pay_way=this.rent_pay_way;
        it.fixed_pay_date=this.fixed_pay_date;
        it.advanced_days=this.advanced_days;
        it.pay_method_f=this.pay_method_f;
        it.water_charge=this.water_charge;
        it.water_fees=this.water_fees;
        it.water_meter_current=this.water_meter_current;
        it.water_meter_time=this.water_meter_time;
        it.water_unit_price=this.water_unit_price;
        it.power_charge=this.power_charge;
        it.power_fees=this.power_fees;
        it.power_meter_current=this.power_meter_current;
        it.power_meter_time=this.power_meter_time;
        it.power_unit_price=this.power_unit_price;
        it.catv_fees=this.catv_fees;
        it.cleaning_fees=this.cleaning_fees;
        it.free_fees=this.free_fees;
        it.gas_fees=this.gas_fees;
        it.internet_fees=this.internet_fees;
        it.material_fees=this.material_fees;
        it.other_fees=this.other_fees;
        it.property_fees=this.property_fees;
        it.sanitation_fees=this.sanitation_fees;
        it.service_fees=this.service_fees;
        it.upkeep_fees=this.upkeep_fees;
        return it;
    }

}
