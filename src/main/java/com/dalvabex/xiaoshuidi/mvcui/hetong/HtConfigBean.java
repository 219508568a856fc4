/*
 * Plain holders for contract setup data: the room, meter settings, contract switches and the
 * option lists a form can offer. Nested static classes split it up: Configs pairs ContractConfigs
 * with FeeConfigs, and MeterConfigs gathers meter types, sorts, prices and existing meters. Most
 * list-item classes override toString to return String.valueOf of their label, so an item prints
 * as its name and a missing name prints as "null" instead of throwing. Only a few carry behaviour:
 * RentPayMode.getData picks a day array by code, PaymentCycleChoices.other() builds a fallback
 * entry, and MeterData starts room_id at -1.
 */
package com.dalvabex.xiaoshuidi.mvcui.hetong;

import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.utils.utils_hz.MapUtils;

import java.util.List;

/**
 * 合同里配置信息bean
 */

public class HtConfigBean {


    public String request_token;
    public Configs configs;
    public MeterConfigs meter_configs;
    public String room_location;
    public String room_display_name;
    public Room room;

    @Override
    public String toString() {
        // room is left out of this string, so logging the bean does not show room details.
        return "HtConfigBean{" +
                "request_token='" + request_token + '\'' +
                ", configs=" + configs +
                ", meter_configs=" + meter_configs +
                ", room_location='" + room_location + '\'' +
                ", room_display_name='" + room_display_name + '\'' +
                '}';
    }

    /**
     * price is a double, while room_rent is kept as text and fix_price as a plain Object, so
     * callers must convert those two themselves.
     */
    public static class Room {
        public String district;
        public String block;
        public String address_detail;
        public String display_name;
        public double price;

        public String name;
        public String apartment_name;
        public int floor_num;
        public boolean is_show;
        public String room_rent;
        public Object fix_price;
        public String status;
        public String remark;
        public int id;

    }

    /**
     * meter_price_choices holds Price entries keyed by meter_type, and meter_choices holds the
     * MeterData entries.
     */
    public static class MeterConfigs {
        public List<MeterTypeChoices> meter_type_choices;
        public List<MeterSortChoices> meter_sort_choices;
        public List<Price> meter_price_choices;
        public List<MeterData> meter_choices;

        @Override
        public String toString() {
            return "MeterConfigs{" +
                    "meter_type_choices=" + meter_type_choices +
                    ", meter_sort_choices=" + meter_sort_choices +
                    ", meter_price_choices=" + meter_price_choices +
                    ", meter_choices=" + meter_choices +
                    '}';
        }
    }

    public static class MeterSortChoices {
        @Override
        public String toString() {
            return String.valueOf(name);
        }

        public String name;
        public String code;
    }

    /**
     * Holds a meter type's code and label with two unit strings, unit and runit, kept separately.
     */
    public static class MeterTypeChoices {
        @Override
        public String toString() {
            return String.valueOf(name);
        }

        public String name;
        public String unit;
        public String runit;
        public String code;
    }

    /**
     * Links a unit price to a meter type code; its toString prints both fields rather than a
     * label.
     */
    public static class Price {
        public double price;
        public String meter_type;

        @Override
        public String toString() {
            return "Price{" +
                    "price=" + price +
                    ", meter_type='" + meter_type + '\'' +
                    '}';
        }
    }

    /**
     * Describes one meter and its current reading. toString returns meter_type_name, so the entry
     * shows as its type name.
     */
    public static class MeterData {

        public MeterData() {
            // Starts room_id at -1 rather than the int default 0, so a meter built without a room
            // is not confused with room id 0.
            this.room_id = -1;
        }

        public int room_id;
        public double meter_current;
        public String meter_time;
        public String meter_type_unit;
        public String meter_type;
        public String meter_type_runit;
        public String meter_type_name;
        public String meter_sort;
        public double unit_price;
        public String meter_sort_name;

        @Override
        public String toString() {
            return String.valueOf(meter_type_name);
        }
    }

    //配置信息
    public static class Configs {
        /**
         * Groups the contract switches with the fee settings.
         */
        public ContractConfigs contract_configs;
        public FeeConfigs fee_configs;

        @Override
        public String toString() {
            return "Configs{" +
                    "contract_configs=" + contract_configs +
                    ", fee_configs=" + fee_configs +
                    '}';
        }
    }

    //合同配置信息参数
    public static class ContractConfigs {
        @Override
        public String toString() {
            return "ContractConfigs{" +
                    "rent_free=" + rent_free +
                    ", discount=" + discount +
                    ", natural_month_order=" + natural_month_order +
                    ", forbid_rental_change=" + forbid_rental_change +
                    ", forbid_deposit_change=" + forbid_deposit_change +
                    ", contract_segment_pay_method_f=" + contract_segment_pay_method_f +
                    ", payment_cycle_choices=" + payment_cycle_choices +
                    ", lease_time_choices=" + lease_time_choices +
                    ", discount_choices=" + discount_choices +
                    ", rent_pay_way_choices=" + rent_pay_way_choices +
                    ", deposit_choices=" + deposit_choices +
                    '}';
        }

        /**
         * 免租期 机构开关配置
         */
        public boolean rent_free;
        /**
         * 租金优惠开关配置
         */
        public boolean discount;
        /**
         * 账单周期是否按自然月区分的系统配置项
         */
        public boolean natural_month_order;

        /**
         * 是否禁止房间租金修改的系统配置项
         */
        public boolean forbid_rental_change;
        /**
         * 是否禁止押金金额修改的系统配置项
         */
        public boolean forbid_deposit_change;
        /**
         * 是否允许修改合同分段记录支付方式
         */
        public boolean contract_segment_pay_method_f;

        /**
         * Option lists for the contract form. Their item classes print as their names through
         * toString.
         */
        public List<PaymentCycleChoices> payment_cycle_choices;
        public List<LeaseTimeChoices> lease_time_choices;
        public List<DiscountMode> discount_choices;
        public List<RentPayMode> rent_pay_way_choices;
        public List<DepositMode> deposit_choices;
        /**
         * Kept private behind a getter and setter and left out of toString. It is 0 until
         * setDeposit_selected is called.
         */
        private int deposit_selected;

        public int getDeposit_selected() {
            return deposit_selected;
        }

        public void setDeposit_selected(int deposit_selected) {
            this.deposit_selected = deposit_selected;
        }
    }

    /// 租金优惠方式
    public static class DiscountMode {
        /// 类型 rate-按比例, amount-固定金额
        public static final String RATE = "rate";
        /**
         * Values that DiscountMode.code is expected to hold: a proportional discount or a fixed
         * amount.
         */
        public static final String AMOUNT = "amount";

        public String code;
        public String name;
        public String unit;
        @Override
        public String toString() {
            return String.valueOf(name);
        }
    }


    public static class RentPayMode {
        /**
         * Values for code. The field comment describes ADVANCED and FIXED; PREFIXED is a third
         * value.
         */
        public static final String ADVANCED = "advanced";
        public static final String FIXED = "fixed";
        public static final String PREFIXED = "prefixed";

        public String name;  //名称
        public String code;  //advanced 向前对齐, fixed 固定交租日
        public String unit;  //具体单位


        /**
         * Returns MapUtils.get60() only when code equals ADVANCED. Any other code, including
         * FIXED, PREFIXED or null, gives MapUtils.get30(); TextUtils.equals treats a null code as
         * a non-match without throwing.
         */
        public String[] getData() {
            return TextUtils.equals(code, ADVANCED) ? MapUtils.get60() : MapUtils.get30();
        }


        @Override
        public String toString() {
            return String.valueOf(name);
        }
    }

    /**
     * Unlike most choice classes, the code here is an int held in a private field behind a getter
     * and setter.
     */
    public static class DepositMode {
        private int code;
        public String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return String.valueOf(name);
        }
    }

    /**
     * The code is an int, unlike the String codes of the meter and fee choices.
     */
    public static class LeaseTimeChoices {
        @Override
        public String toString() {
            return String.valueOf(name);
        }

        public String name;
        public int code;
    }

    public static class PaymentCycleChoices {
        public static final String other = "其他";

        /**
         * Builds a new entry labelled "其他" with code -1 on every call, kept apart from any real
         * cycle code.
         */
        public static PaymentCycleChoices other() {
            PaymentCycleChoices choices = new PaymentCycleChoices();
            choices.name = other;
            choices.code = -1;
            return choices;
        }

        @Override
        public String toString() {
            return String.valueOf(name);
        }

        public String name;
        public int code;
    }

    /**
     * Booking and customer fields kept as text apart from id. There is no toString override, so it
     * prints in Object's default form.
     */
    public static class RoomBook {
        public int id;
        public String company_id;
        public String customer_name;
        public String customer_phone;
        public String customer_type;
        public String customer_idtype;
        public String customer_idnumber;
        public String booking_time;
        public String remark;
        public String customer_idtype_name;
        public String customer_type_name;
    }


    /**
     * Wraps the fee options list, which toString prints through each FeeChoices label.
     */
    public static class FeeConfigs {

        @Override
        public String toString() {
            return "FeeConfigs{" +
                    "fee_choices=" + fee_choices +
                    '}';
        }

        public List<FeeChoices> fee_choices;

    }
    /**
     * The constants are fee unit codes (recurring, one-time, deposit); fee_sort_unit is the field
     * that holds a unit.
     */
    public static class FeeChoices {
        /**
         * 费用单位
         */
        public static final String CYCLE = "cycle";
        public static final String ONE = "one";
        public static final String DEPOSIT = "deposit";


        @Override
        public String toString() {
            return String.valueOf(fee_sort_name);
        }

        public String fee_sort_unit;
        public String fee_sort_name;
        public String fee_sort;
        public List<FeeUnitChoices> fee_num_unit_choices;
        public List<FeeTypeChoices> fee_type_choices;
    }

    /**
     * An int-coded fee type option that prints as its name.
     */
    public static class FeeTypeChoices {
        public int code;
        public String name;

        @Override
        public String toString() {
            return String.valueOf(name);
        }
    }

    /**
     * A fee quantity unit option with a String code that prints as its name.
     */
    public static class FeeUnitChoices {

        @Override
        public String toString() {
            return String.valueOf(name);
        }

        public String code;
        public String name;
    }
}
