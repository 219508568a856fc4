/*
 * Holds one record in a type, id and attributes layout. The attributes carry contract terms, fees,
 * meter readings and owner details as public fields, with no accessors or logic.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

public class Test
{

    public DataEntity data;

    public static class DataEntity
    {

        public String type;
        /**
         * The outer id is a String while attributes.id is an int, so the two cannot be compared
         * without converting one of them.
         */
        public String id;
        public AttributesEntity attributes;

        public static class AttributesEntity
        {

            public int id;
            public String comments;
            public int house;
            public int contract_status;
            public String start_time;
            public String end_time;
            public int advanced_days;
            public String address;
            public int show_status;
            public boolean is_confirm_order;
            /**
             * Fields typed Object take whatever value the filler stores; check with instanceof
             * before casting, or a ClassCastException follows.
             */
            public Object pay_method;
            public String contract_end;
            public boolean normal_disable;
            /**
             * Fee fields mix double and int: an int fee such as service_fees cannot hold a
             * fractional value, while water_fees and the other double fees can.
             */
            public double month_rental;
            public double water_fees;
            public double power_fees;
            public int service_fees;
            public int free_fees;
            public int catv_fees;
            public double gas_fees;
            public int cleaning_fees;
            public int internet_fees;
            public int property_fees;
            public int sanitation_fees;
            public int material_fees;
            public int other_fees;
            public double deposit;
            public Object free_days;
            public int fixed_pay_date;
            public int contract_delta;
            public String owner_id_pictures;
            public String pictures;
            public String owner_id_type;
            public String owner_id_number;
            public String owner_name;
            public String owner_phone;
            public Object eviction_reason;
            public Object actual_end_time;
            public String rent_pay_way;
            public int un_confirm_order_num;
            public int pending_order_id;
            public int pay_method_f;
            public int pay_method_y;
            /**
             * segment_info is plain text kept beside segment_info_list, and nothing here keeps the
             * two in step.
             */
            public String segment_info;
            public String power_meter_time;
            public String water_meter_time;
            public String power_charge;
            public String water_charge;
            public double power_meter_current;
            public double water_meter_current;
            public double power_unit_price;
            public double water_unit_price;
            public int is_loan;
            public String location;
            public boolean overdue_status;
            public Object number;
            /**
             * Declared as List<?>, so elements read only as Object and nothing but null can be
             * added through this reference.
             */
            public List<?> segment_info_list;
            public String status;
            public int upkeep_fees;
        }
    }
}
