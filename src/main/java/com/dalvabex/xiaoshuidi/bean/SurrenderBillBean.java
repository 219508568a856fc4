/*
 * Carries one clearing record together with the choices and settings used alongside it. data holds
 * the record's parties, amounts, codes, times, bank details and attached lists, and meta holds fee
 * configuration, a switch flag and the lists of eviction reasons and pay methods. Both parts are
 * plain fields behind getters and setters, and both stay null until set. Several element types
 * come from other bean classes, so changing those classes changes what these lists hold.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

public class SurrenderBillBean {

    /**
     * Both data and meta start null and nothing here builds a default, so check either one before
     * reading it.
     */
    private DataBean data;
    private MetaBean meta;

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

    public static class DataBean {

        /**
         * Both ids are ints that read 0 when unset, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private int contract_id;
        private String evic_no;
        private String location;
        /**
         * The roommate id the clearing is for, as text; empty or "0" when it is for the tenant.
         */
        private String roommate;
        /**
         * room stays null unless set, so a call such as getRoom().getDisplay_name() needs a null
         * check first.
         */
        private RoomBean room;
        private String customer_name;
        private String customer_phone;
        private String contract_cycle;
        /**
         * Amounts are doubles that read 0.0 when unset. Sums of them can carry binary rounding
         * error (0.1 + 0.2 gives 0.30000000000000004), so round before showing totals.
         */
        private double cleared_amount;
        /**
         * Three code and text pairs sit side by side. flow_type_code and eviction_reason_code are
         * ints, but pay_method_code is a String, so compare it with equals rather than ==.
         */
        private int flow_type_code;
        private String flow_type;
        private String pay_method_code;
        private String pay_method_display;
        /**
         * Times are kept as text exactly as stored, with no parsing or time zone handling here.
         */
        private String eviction_time;
        private int eviction_reason_code;
        private String eviction_reason;
        private String actual_cleared_time;
        private String cleared_status_display;
        /**
         * These flags default to false, so an unset value reads as not allowed.
         */
        private boolean can_cleared;
        private boolean can_edit;
        /**
         * The in and out amounts each pair with a real counterpart; nothing here computes one from
         * the other or checks them against cleared_amount.
         */
        private double in_amount;
        private double in_real_amount;
        private double out_amount;
        private double out_real_amount;
        private String trade_serial_no;
        private String remark;
        private String status_color_code;
        /**
         * pictures is a single String, not a list, and nothing here splits it into separate
         * entries.
         */
        private String pictures;
        /**
         * The bank card number, bank name and area are free text with no format check here.
         */
        private String bank_card_no;
        private String bank_name;
        private String bank_area;
        /**
         * ins and outs share one element type, ChangeRoomInfoBean.EvictionInfosBean.InsBean, so an
         * element's list, not its type, tells the two apart.
         */
        private List<ChangeRoomInfoBean.EvictionInfosBean.InsBean> ins;
        private List<ChangeRoomInfoBean.EvictionInfosBean.InsBean> outs;
        private List<ContractInfoBean.ContractBean.ApprovedRecordsBean> approved_records;
        /**
         * approved_records and equipment_list reuse nested types from ContractInfoBean and
         * RoomInfoBean, and their accessors pass references through unchanged, like the other
         * lists.
         */
        private List<RoomInfoBean.RoomEquipmentBean> equipment_list;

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

        public String getEvic_no() {
            return evic_no;
        }

        public void setEvic_no(String evic_no) {
            this.evic_no = evic_no;
        }

        /**
         * No setter exists for roommate, so code outside the class can read it but not assign it.
         * The getter returns the text as is, so callers test it by string comparison, e.g.
         * "0".equals(getRoommate()).
         */
        public String getRoommate() {
            return roommate;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public RoomBean getRoom() {
            return room;
        }

        public void setRoom(RoomBean room) {
            this.room = room;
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

        public String getContract_cycle() {
            return contract_cycle;
        }

        public void setContract_cycle(String contract_cycle) {
            this.contract_cycle = contract_cycle;
        }

        public double getCleared_amount() {
            return cleared_amount;
        }

        public void setCleared_amount(double cleared_amount) {
            this.cleared_amount = cleared_amount;
        }

        public int getFlow_type_code() {
            return flow_type_code;
        }

        public void setFlow_type_code(int flow_type_code) {
            this.flow_type_code = flow_type_code;
        }

        public String getFlow_type() {
            return flow_type;
        }

        public void setFlow_type(String flow_type) {
            this.flow_type = flow_type;
        }

        public String getPay_method_code() {
            return pay_method_code;
        }

        public void setPay_method_code(String pay_method_code) {
            this.pay_method_code = pay_method_code;
        }

        public String getPay_method_display() {
            return pay_method_display;
        }

        public void setPay_method_display(String pay_method_display) {
            this.pay_method_display = pay_method_display;
        }

        public String getEviction_time() {
            return eviction_time;
        }

        public void setEviction_time(String eviction_time) {
            this.eviction_time = eviction_time;
        }

        public int getEviction_reason_code() {
            return eviction_reason_code;
        }

        public void setEviction_reason_code(int eviction_reason_code) {
            this.eviction_reason_code = eviction_reason_code;
        }

        public String getEviction_reason() {
            return eviction_reason;
        }

        public void setEviction_reason(String eviction_reason) {
            this.eviction_reason = eviction_reason;
        }

        public String getActual_cleared_time() {
            return actual_cleared_time;
        }

        public void setActual_cleared_time(String actual_cleared_time) {
            this.actual_cleared_time = actual_cleared_time;
        }

        public String getCleared_status_display() {
            return cleared_status_display;
        }

        public void setCleared_status_display(String cleared_status_display) {
            this.cleared_status_display = cleared_status_display;
        }

        /**
         * Boolean getters use the is prefix before the field name (isCan_cleared for can_cleared),
         * so a rename must keep the pair in step.
         */
        public boolean isCan_cleared() {
            return can_cleared;
        }

        public void setCan_cleared(boolean can_cleared) {
            this.can_cleared = can_cleared;
        }

        public boolean isCan_edit() {
            return can_edit;
        }

        public void setCan_edit(boolean can_edit) {
            this.can_edit = can_edit;
        }

        public double getIn_amount() {
            return in_amount;
        }

        public void setIn_amount(double in_amount) {
            this.in_amount = in_amount;
        }

        public double getIn_real_amount() {
            return in_real_amount;
        }

        public void setIn_real_amount(double in_real_amount) {
            this.in_real_amount = in_real_amount;
        }

        public double getOut_amount() {
            return out_amount;
        }

        public void setOut_amount(double out_amount) {
            this.out_amount = out_amount;
        }

        public double getOut_real_amount() {
            return out_real_amount;
        }

        public void setOut_real_amount(double out_real_amount) {
            this.out_real_amount = out_real_amount;
        }

        public String getTrade_serial_no() {
            return trade_serial_no;
        }

        public void setTrade_serial_no(String trade_serial_no) {
            this.trade_serial_no = trade_serial_no;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatus_color_code() {
            return status_color_code;
        }

        public void setStatus_color_code(String status_color_code) {
            this.status_color_code = status_color_code;
        }

        public String getPictures()
        {
            return pictures;
        }

        public void setPictures(String pictures)
        {
            this.pictures = pictures;
        }

        public String getBank_card_no() {
            return bank_card_no;
        }

        public void setBank_card_no(String bank_card_no) {
            this.bank_card_no = bank_card_no;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_area() {
            return bank_area;
        }

        public void setBank_area(String bank_area) {
            this.bank_area = bank_area;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this record.
         */
        public List<ChangeRoomInfoBean.EvictionInfosBean.InsBean> getIns() {
            return ins;
        }

        /**
         * Stores the caller's list reference directly, so later edits made by the caller show up
         * here.
         */
        public void setIns(List<ChangeRoomInfoBean.EvictionInfosBean.InsBean> ins) {
            this.ins = ins;
        }

        public List<ChangeRoomInfoBean.EvictionInfosBean.InsBean> getOuts() {
            return outs;
        }

        public void setOuts(List<ChangeRoomInfoBean.EvictionInfosBean.InsBean> outs) {
            this.outs = outs;
        }

        public List<ContractInfoBean.ContractBean.ApprovedRecordsBean> getApproved_records() {
            return approved_records;
        }

        public void setApproved_records(List<ContractInfoBean.ContractBean.ApprovedRecordsBean> approved_records) {
            this.approved_records = approved_records;
        }

        public List<RoomInfoBean.RoomEquipmentBean> getEquipment_list() {
            return equipment_list;
        }

        public void setEquipment_list(List<RoomInfoBean.RoomEquipmentBean> equipment_list) {
            this.equipment_list = equipment_list;
        }

        /**
         * Holds only two text fields for the room, both null until set.
         */
        public static class RoomBean {

            private String address_detail;
            private String display_name;

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public String getDisplay_name() {
                return display_name;
            }

            public void setDisplay_name(String display_name) {
                this.display_name = display_name;
            }
        }
    }

    /**
     * Holds fee configuration, one flag and two choice lists, each null or false until set.
     */
    public static class MetaBean {

        private ContractConfigBean.ConfigsBean.FeeConfigsBean fee_configs;
        /**
         * switch_config_4 is a plain boolean that defaults to false, so a missing value reads as
         * off.
         */
        private boolean switch_config_4;
        /**
         * Both choice lists reuse element types from ChangeRoomInfoBean, and the getters return
         * the stored lists themselves, so editing a returned list edits this meta object.
         */
        private List<ChangeRoomInfoBean.EvictionReasonChoicesBean> eviction_reason_choices;
        private List<ChangeRoomInfoBean.PayMethodChoicesBean> pay_method_choices;

        public boolean isSwitch_config_4() {
            return switch_config_4;
        }

        public void setSwitch_config_4(boolean switch_config_4) {
            this.switch_config_4 = switch_config_4;
        }

        /**
         * Returns the stored configuration object itself, typed by a nested class of
         * ContractConfigBean; it is null until setFee_configs is called.
         */
        public ContractConfigBean.ConfigsBean.FeeConfigsBean getFee_configs() {
            return fee_configs;
        }

        public void setFee_configs(ContractConfigBean.ConfigsBean.FeeConfigsBean fee_configs) {
            this.fee_configs = fee_configs;
        }

        public List<ChangeRoomInfoBean.EvictionReasonChoicesBean> getEviction_reason_choices() {
            return eviction_reason_choices;
        }

        public void setEviction_reason_choices(List<ChangeRoomInfoBean.EvictionReasonChoicesBean> eviction_reason_choices) {
            this.eviction_reason_choices = eviction_reason_choices;
        }

        public List<ChangeRoomInfoBean.PayMethodChoicesBean> getPay_method_choices() {
            return pay_method_choices;
        }

        public void setPay_method_choices(List<ChangeRoomInfoBean.PayMethodChoicesBean> pay_method_choices) {
            this.pay_method_choices = pay_method_choices;
        }
    }
}
