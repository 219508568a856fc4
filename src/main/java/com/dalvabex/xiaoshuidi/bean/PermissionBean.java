/*
 * Holds one nested record as plain mutable data: the outer object carries a type string and an
 * AttributesBean, which carries employer_id, role_id, role and a PageCodesBean made up only of
 * named boolean flags. No method computes, checks or combines anything; each accessor reads or
 * writes exactly one field, so the code that fills these objects decides their content and the
 * code that reads them decides what each flag means. A flag is reached by chaining getAttributes()
 * and then getPage_codes(), and each link stays null until its setter stores an object. Unset
 * flags read false, an unset role_id reads 0, and unset strings and links read null.
 */
package com.dalvabex.xiaoshuidi.bean;

/**
 * Outer holder of the record. It declares no constructor, so Java supplies the no-argument one and
 * both fields start null. A caller creates the object and then fills it through the setters in any
 * order, because no setter depends on another field having been set first.
 */
public class PermissionBean {

    /**
     * Stored exactly as given. Nothing here limits it to a fixed set of values or rejects null or
     * an empty string, so code that compares it must handle both cases itself.
     */
    private String type;
    /**
     * Link to the nested attributes object, null until setAttributes is called. Code that wants a
     * page flag must check this link before calling getPage_codes(), or the chained call fails
     * with a NullPointerException.
     */
    private AttributesBean attributes;

    /**
     * Returns the stored reference itself, not a copy. A caller that changes the returned
     * AttributesBean, for example by calling setRole_id on it, changes what this PermissionBean
     * holds.
     */
    public AttributesBean getAttributes() {
        return attributes;
    }

    /**
     * Replaces the reference outright, and passing null clears it. The argument is kept as the
     * same object, so later edits through the caller's own reference also show up here.
     */
    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    /**
     * Returns null when setType was never called on this object.
     */
    public String getType() {
        return type;
    }

    /**
     * Plain assignment with no check, so the last call wins and an earlier value is lost.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested class, so it can be created on its own as new PermissionBean.AttributesBean()
     * without any PermissionBean instance and holds no hidden link to an outer object. That lets
     * it be built and filled first and attached afterwards with setAttributes.
     */
    public static class AttributesBean {

        /**
         * Kept as a String although role_id is an int. Nothing here parses or checks it, so any
         * text, an empty string or null passes through unchanged.
         */
        private String employer_id;
        /**
         * Primitive int, so it can never be null: an object whose setRole_id was never called
         * reads 0, and code cannot tell that apart from a stored 0. A caller that needs an "unset"
         * state has to track it somewhere else.
         */
        private int role_id;
        /**
         * Free-form text, and no link to role_id is kept here: setRole_id(5) leaves role as it
         * was, and setRole("x") leaves role_id as it was. Keeping the two in step is the caller's
         * job.
         */
        private String role;
        /**
         * Null until setPage_codes is called. A new PageCodesBean has every flag false, which is a
         * different state from null, so readers have to decide for themselves whether a missing
         * object and an all-false object mean the same thing.
         */
        private PageCodesBean page_codes;

        /**
         * Returns the shared PageCodesBean reference. Setting a flag on the returned object
         * changes this attributes object's flags in place, with no further call needed.
         */
        public PageCodesBean getPage_codes() {
            return page_codes;
        }

        /**
         * Stores the reference without copying. Two AttributesBean objects given the same
         * PageCodesBean then see each other's flag changes, because there is only one set of
         * flags.
         */
        public void setPage_codes(PageCodesBean page_codes) {
            this.page_codes = page_codes;
        }

        /**
         * JavaBeans introspection takes the property name from the method names, which here gives
         * employer_id. The property name follows these methods, not the field, so renaming only
         * the field leaves the exposed name unchanged.
         */
        public String getEmployer_id() {
            return employer_id;
        }

        /**
         * No trimming and no null check; the stored value is exactly the argument.
         */
        public void setEmployer_id(String employer_id) {
            this.employer_id = employer_id;
        }

        /**
         * Returns null when setRole was never called.
         */
        public String getRole() {
            return role;
        }

        /**
         * Overwrites the previous role text without touching role_id.
         */
        public void setRole(String role) {
            this.role = role;
        }

        /**
         * Example: after setRole_id(7) this returns 7, and on a new object it returns 0.
         */
        public int getRole_id() {
            return role_id;
        }

        /**
         * Accepts any int, including 0 and negative values, because no range is checked.
         */
        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }


        /**
         * Static nested class two levels deep, created as new
         * PermissionBean.AttributesBean.PageCodesBean(). It holds only primitive booleans and no
         * logic ties one flag to another: view, add, edit and delete flags with the same prefix
         * are separate fields, so an object can hold add as true while view is false, and this
         * class keeps it that way. Any rule that one flag implies another has to live in the code
         * that reads these flags.
         */
        public static class PageCodesBean {

            /**
             * Every field of this class is a primitive boolean, so on a new object each one reads
             * false and none can be null. A flag that is never written therefore looks the same as
             * one explicitly set to false.
             */
            private boolean apartment_config;
            /**
             * layout_add sits apart from layout_edit and layout_del further down, although all
             * three share the layout_ prefix; they are set and read separately.
             */
            private boolean layout_add;
            private boolean house_manager;
            private boolean room_detail;
            private boolean housing_resource_detail;
            private boolean layout_secondary_view;
            /**
             * The several fields ending in _secondary_view are independent of the base flags they
             * appear to match; setting one does not set any other.
             */
            private boolean general_situation_secondary_view;
            private boolean base_view;
            private boolean flow_view;
            /**
             * workbench_order, workbench_contract and workbench_evictionorder each have both an
             * isX and a getX accessor further down, and both forms return the same field, so one
             * setter call is seen through either read path.
             */
            private boolean statistics_view;
            private boolean workbench_order;
            private boolean workbench_contract;
            private boolean workbench_evictionorder;
            private boolean inventory_view;
            private boolean contract_manage_secondary_view;
            private boolean layout_detail;
            /**
             * fund_withdrawal_view, the later fund_withdrawal and cash_withdrawal are three
             * separate fields with separate accessors; none of them is derived from another.
             */
            private boolean fund_withdrawal_view;
            private boolean transaction_record_view;
            /**
             * view_sub_account and the later sub_account are different fields; isView_sub_account
             * and isSub_account read each one independently.
             */
            private boolean view_sub_account;
            private boolean order_manage_secondary_view;
            private boolean reports_view;
            /**
             * shuidi_information and the later shuidi_store share a prefix but are separate fields
             * with their own isX and setX pairs.
             */
            private boolean shuidi_information;
            private boolean account_management;
            /**
             * The four role_ flags are separate fields with no combined check, so code that needs
             * to know whether any of them is true must read each one.
             */
            private boolean role_view;
            private boolean role_add;
            private boolean role_edit;
            private boolean role_del;
            /**
             * Spelled employe_ in both the fields and the accessors, as in isEmploye_add. Code
             * that looks these up by name, for example through reflection, must use that exact
             * spelling.
             */
            private boolean employe_view;
            private boolean employe_add;
            private boolean employe_edit;
            private boolean employe_del;
            /**
             * The smart_ flags start here and are spread over several blocks of the field list.
             * Each bind flag has its own unbind flag, as with smart_power_bind and
             * smart_power_unbind, and setting one leaves the other as it was.
             */
            private boolean smart_lock_view;
            private boolean smart_door_view;
            private boolean smart_power_view;
            private boolean smart_water_view;
            private boolean smart_certificate_view;
            /**
             * The smart_firework_ flags here and smart_firework_unbind further down are four
             * separate fields; there is no getX form for any of them, only isX.
             */
            private boolean smart_firework_bind;
            private boolean smart_firework_remove;
            private boolean smart_firework_sms;
            private boolean smart_smoke_view;
            private boolean smart_power_bind;
            private boolean smart_power_unbind;
            /**
             * smart_power_prepay, smart_power_switch and smart_power_unitprice_mod are written
             * only through their own setters; for example setSmart_power_switch(true) leaves
             * smart_power_view false.
             */
            private boolean smart_power_prepay;
            private boolean smart_power_switch;
            private boolean smart_power_unitprice_mod;
            /**
             * The smart_lock_ bind, unbind and pwd_ flags are independent of smart_lock_view, so
             * an object can answer true for isSmart_lock_pwd_add() and false for
             * isSmart_lock_view().
             */
            private boolean smart_lock_bind;
            private boolean smart_lock_unbind;
            private boolean smart_lock_pwd_add;
            private boolean smart_lock_pwd_mod;
            private boolean smart_lock_pwd_frozen;
            private boolean smart_lock_pwd_del;
            /**
             * recall_inventory has only the isX and setX pair; like most flags here it has no getX
             * form.
             */
            private boolean recall_inventory;
            /**
             * The room_entrust_ flags and the later roomentrust_switch are different fields
             * despite the similar names, so a search by one spelling misses the other.
             */
            private boolean room_entrust_add;
            private boolean room_entrust_transfer;
            private boolean room_entrust_sign;
            private boolean room_entrust_del;
            private boolean room_entrust_edit;
            private boolean room_entrust_follow;
            /**
             * landlord_house_delroom also has a getX form further down; the other landlord_house_
             * flags are read only through their isX accessors.
             */
            private boolean landlord_house_add;
            private boolean landlord_house_edit;
            private boolean landlord_house_del;
            private boolean landlord_house_addroom;
            private boolean landlord_house_editroom;
            private boolean landlord_house_delroom;
            /**
             * Each approve area has a separate ops flag and switch flag; setting
             * contract_approve_switch does not touch contract_approve_ops or the order_ pair.
             */
            private boolean order_approve_ops;
            private boolean order_approve_switch;
            private boolean contract_approve_ops;
            private boolean contract_approve_switch;
            /**
             * customer_order is a flag in its own right, separate from customer_order_view and the
             * other customer_order_ flags; none of them is computed from the others.
             */
            private boolean customer_order;
            /**
             * customer_order_add, _edit and _del have getX forms further down as well as isX;
             * customer_order_view has only isX.
             */
            private boolean customer_order_add;
            private boolean customer_order_edit;
            private boolean customer_order_del;
            private boolean customer_order_view;
            private boolean bank_card_bind;
            /**
             * landlord_contract stands alone as a flag, apart from the landlord_contract_ action
             * flags that follow it.
             */
            private boolean landlord_contract;
            private boolean landlord_contract_create;
            private boolean landlord_contract_view;
            private boolean landlord_contract_renew;
            private boolean landlord_contract_exp;
            private boolean landlord_contract_evict;
            private boolean landlord_contract_edit;
            private boolean landlord_contract_del;
            /**
             * cash_withdrawal is read only through isCash_withdrawal and written only through
             * setCash_withdrawal.
             */
            private boolean cash_withdrawal;
            private boolean room_entrust_secondary_view;
            private boolean contract_approve_secondary_view;
            /**
             * customer_contract_create, _edit, _del, _evict and _renew can also be read through
             * getX accessors further down; _cancel, _view, _exp and _reserve have only isX.
             */
            private boolean customer_contract;
            private boolean customer_contract_create;
            private boolean customer_contract_edit;
            private boolean customer_contract_del;
            private boolean customer_contract_cancel;
            private boolean customer_contract_view;
            private boolean customer_contract_exp;
            private boolean customer_contract_renew;
            private boolean customer_contract_evict;
            private boolean customer_contract_reserve;
            /**
             * The landlord_order_ action flags here, plus landlord_order and landlord_order_paid
             * further down, are six separate fields with no link between them.
             */
            private boolean landlord_order_view;
            private boolean landlord_order_add;
            private boolean landlord_order_edit;
            private boolean landlord_order_del;
            /**
             * employer_pwd_edit and account_pwd_mod are different fields; only account_pwd_mod has
             * a second getX accessor.
             */
            private boolean employer_pwd_edit;
            private boolean withhold_order_imp;
            private boolean account_info_view;
            private boolean account_info_mod;
            private boolean account_pwd_mod;
            /**
             * The department_ flags and department_config are five independent fields; none of
             * them is a master switch for the others in this class.
             */
            private boolean department_view;
            private boolean department_add;
            private boolean department_edit;
            private boolean department_del;
            private boolean reports_busi_view;
            private boolean employe_roomhouse_setup;
            private boolean department_config;
            private boolean shuidi_store;
            private boolean meter_manage_view;
            private boolean finance_payment_view;
            /**
             * apt_add and apartment_config do not affect each other; each has its own isX and setX
             * pair.
             */
            private boolean apt_add;
            private boolean finance_manage_view;
            /**
             * room_floor_edit and room_floor_del have getX forms further down; room_floor_add has
             * only isX.
             */
            private boolean room_floor_add;
            private boolean room_floor_edit;
            private boolean room_floor_del;
            private boolean layout_edit;
            private boolean layout_del;
            /**
             * The _config flags that follow are plain booleans like the rest; no value here groups
             * them or checks them together.
             */
            private boolean notify_config;
            private boolean fee_config;
            private boolean contract_config;
            private boolean order_config;
            /**
             * rfid_bind has only the isRfid_bind and setRfid_bind pair.
             */
            private boolean rfid_bind;
            private boolean meter_config;
            /**
             * These names put the action first, as in add_equipment, while many other groups put
             * it last, as in smart_lock_bind. Searching by suffix alone misses them, so look up
             * both orders when tracing a flag.
             */
            private boolean add_equipment;
            private boolean add_equipment_category;
            private boolean add_equipment_supplier;
            private boolean edit_equipment;
            private boolean edit_equipment_category;
            private boolean edit_equipment_supplier;
            private boolean config_secondary_view;
            /**
             * workapproved_evictionorder_setting is spelled as one word before the underscore, and
             * its accessors keep that spelling: isWorkapproved_evictionorder_setting.
             */
            private boolean workapproved_evictionorder_setting;
            private boolean backupsreports_config;
            /**
             * income_budget_view and outlay_budget_view are separate fields that can hold
             * different values.
             */
            private boolean income_budget_view;
            private boolean outlay_budget_view;
            /**
             * finance_flow_view and financeloan_flow_view differ only in spelling, yet they are
             * distinct fields with distinct accessors.
             */
            private boolean finance_flow_view;
            private boolean financeloan_flow_view;
            private boolean finance_accounting_view;
            private boolean finance_assignment_view;
            /**
             * workticket (singular) is one field, separate from the worktickets_ flags further
             * down; the singular and plural spellings are not related in code.
             */
            private boolean workticket;
            /**
             * The smart_water_ flags mirror the names of several smart_power_ flags but share no
             * state with them; setSmart_water_bind(true) leaves smart_power_bind untouched.
             */
            private boolean smart_water_bind;
            private boolean smart_water_unbind;
            private boolean smart_water_prepay;
            private boolean smart_water_payment_mode;
            private boolean smart_water_unitprice_mod;
            /**
             * h2ometrades is kept exactly as written, and so are its accessors isH2ometrades and
             * setH2ometrades.
             */
            private boolean h2ometrades;
            /**
             * All seven crm_manage_ flags can be read through both isX and getX accessors, and
             * both forms return the same field.
             */
            private boolean crm_manage_view;
            private boolean crm_manage_add;
            private boolean crm_manage_del;
            private boolean crm_manage_edit;
            private boolean crm_manage_follow;
            private boolean crm_manage_transfer;
            private boolean crm_manage_sign;
            /**
             * evictionorder_cleared also has a getX form; the other evictionorder_ flags,
             * including the later evictionorder_approved_ops and evictionorder_do_cleare, have
             * only isX.
             */
            private boolean evictionorder_cleared;
            private boolean evictionorder_download;
            private boolean evictionorder_editor;
            /**
             * marketing_base_view, openchannel_view and the later openchannel are separate fields;
             * openchannel_view being true does not make openchannel true.
             */
            private boolean marketing_base_view;
            private boolean openchannel_view;
            /**
             * allow_order_download and the later allow_mater_download are spelled exactly as
             * shown, and their accessors keep those spellings.
             */
            private boolean allow_order_download;
            private boolean module_switch_secondary_view;
            private boolean channel_room_detail;
            private boolean channel_room_release;
            /**
             * room_booking_add alone among the room_booking_ flags has a getX form; _edit, _del
             * and _view are read through isX only.
             */
            private boolean room_booking_add;
            private boolean room_booking_edit;
            private boolean room_booking_del;
            private boolean room_booking_view;
            /**
             * payment_account_info and payment_account_info_view are distinct fields, as are
             * payment_account_base_view and the later payment_account_overview.
             */
            private boolean payment_account_base_view;
            private boolean payment_account_info;
            private boolean payment_account_info_view;
            private boolean account_secondary_view;
            private boolean allow_mater_download;
            /**
             * The worktickets_ flags, including worktickets_transfer at the end of the field list,
             * are independent of each other and of workticket.
             */
            private boolean worktickets_del;
            private boolean worktickets_add;
            private boolean worktickets_finish;
            private boolean worktickets_switch;
            /**
             * corporate_clients_view and _del here and _add and _edit further down form four
             * separate fields.
             */
            private boolean corporate_clients_view;
            private boolean corporate_clients_del;
            /**
             * scrap_equipment, allocate_equipment and lost_equipment are independent of
             * add_equipment, edit_equipment and del_equipment.
             */
            private boolean scrap_equipment;
            private boolean allocate_equipment;
            private boolean lost_equipment;
            /**
             * The inventory flags here, edit_inventory and issue_inventory further down, and
             * inventory_view and inventory_exp are each stored and read on their own.
             */
            private boolean inventory_loss;
            private boolean del_inventory;
            private boolean add_inventory;
            /**
             * del_service, add_service and the later finish_service are three separate fields with
             * no shared check.
             */
            private boolean del_service;
            private boolean add_service;
            /**
             * Each report area has a separate _view and _exp flag, so an object may allow one and
             * not the other.
             */
            private boolean reports_lcf_view;
            private boolean reports_lcf_exp;
            private boolean reports_detail_view;
            private boolean reports_detail_exp;
            /**
             * settings_base_view and client_manage_base_view are two more base view flags with no
             * link to base_view.
             */
            private boolean settings_base_view;
            private boolean client_manage_base_view;
            private boolean asset_manage_secondary_view;
            private boolean finish_service;
            private boolean issue_inventory;
            /**
             * operators_switch has only the isX and setX pair.
             */
            private boolean operators_switch;
            private boolean room_equipment_list;
            /**
             * reports_busi_exp, renter_order_exp and inventory_exp are export flags stored apart
             * from their matching view flags.
             */
            private boolean reports_busi_exp;
            private boolean renter_order_exp;
            private boolean inventory_exp;
            private boolean sub_account;
            /**
             * read_meter, meter_data_add and meter_data_history are separate from
             * meter_manage_view and meter_config.
             */
            private boolean read_meter;
            private boolean meter_data_add;
            private boolean meter_data_history;
            /**
             * The finance_archivedbill_ and finance_flow_pre_ flags each have their own accessor
             * pair; the _in_ and _out_ variants do not depend on finance_flow_pre_view.
             */
            private boolean finance_archivedbill_view;
            private boolean finance_flow_exp;
            private boolean finance_flow_pre_view;
            private boolean finance_flow_pre_exp;
            private boolean finance_archivedbill_accounting_view;
            private boolean finance_flow_pre_in_view;
            private boolean finance_flow_pre_in_exp;
            private boolean finance_flow_pre_out_view;
            private boolean finance_flow_pre_out_exp;
            private boolean finance_payment_exp;
            /**
             * iot_device_manage and iot_settings are independent fields.
             */
            private boolean iot_device_manage;
            private boolean iot_settings;
            private boolean entry_detail_view;
            /**
             * room_equipment_imp, _exp and _view join room_equipment_list as four separate fields.
             */
            private boolean room_equipment_imp;
            private boolean room_equipment_exp;
            private boolean room_equipment_view;
            /**
             * equipment_category and equipment_supplier are flags of their own, distinct from the
             * add_, edit_ and del_ variants with the same nouns.
             */
            private boolean del_equipment_category;
            private boolean equipment_category;
            private boolean del_equipment_supplier;
            private boolean equipment_supplier;
            private boolean equipment_supplier_imp;
            private boolean room_asset_imp;
            /**
             * finance_flow_add and finance_flow_del are written only through their own setters and
             * read only through their isX accessors.
             */
            private boolean finance_flow_add;
            private boolean finance_flow_del;
            private boolean channel_room_secondary_view;
            /**
             * cleare_setting keeps this exact spelling in its accessors: isCleare_setting and
             * setCleare_setting.
             */
            private boolean cleare_setting;
            private boolean corporate_clients_add;
            private boolean corporate_clients_edit;
            /**
             * customer_order_bulktrade and customer_order_mod have only isX; customer_order_paid
             * and customer_order_send also have getX forms.
             */
            private boolean customer_order_bulktrade;
            private boolean customer_order_mod;
            private boolean customer_order_paid;
            private boolean customer_order_send;
            private boolean del_equipment;
            private boolean edit_inventory;
            /**
             * evictionorder_do_cleare keeps the same cleare spelling as cleare_setting, but the
             * two fields are unrelated.
             */
            private boolean evictionorder_approved_ops;
            private boolean evictionorder_do_cleare;
            private boolean flow_detail_view;
            private boolean fund_withdrawal;
            private boolean landlord_order;
            private boolean landlord_order_paid;
            /**
             * loan_permission is one boolean like the others, with no link to
             * financeloan_flow_view.
             */
            private boolean loan_permission;
            private boolean openchannel;
            private boolean payment_account_overview;
            private boolean recover_order;
            private boolean rentalappl_base_view;
            /**
             * room_stop, roomasset_detail_view and roomhouse_asset_view are separate fields whose
             * names run words together without underscores.
             */
            private boolean room_stop;
            private boolean roomasset_detail_view;
            private boolean roomentrust_switch;
            private boolean roomhouse_asset_view;
            /**
             * smart_device_view does not gate the other smart_ flags in this class; each one is
             * read on its own.
             */
            private boolean smart_device_view;
            private boolean smart_firework_unbind;
            private boolean smart_power_detail;
            private boolean smart_power_set;
            private boolean smart_water_detail;
            /**
             * statement_download and statement_imp are independent fields.
             */
            private boolean statement_download;
            private boolean statement_imp;
            /**
             * statistics_busi_view and statistics_fina_view are separate from the earlier
             * statistics_view.
             */
            private boolean statistics_busi_view;
            private boolean statistics_fina_view;
            private boolean transaction_management;
            /**
             * workbench_base_view and workbench_setting_view have only isX, unlike
             * workbench_order, workbench_contract and workbench_evictionorder.
             */
            private boolean workbench_base_view;
            private boolean workbench_setting_view;
            private boolean worktickets_transfer;

            /**
             * The accessors are not in the same order as the fields, so find a flag's pair by name
             * rather than by position. Each isX returns its field as stored, and each setX
             * overwrites it, with the last call winning.
             */
            public boolean isRecall_inventory() {
                return recall_inventory;
            }

            /**
             * Plain assignment: setRecall_inventory(true) followed by setRecall_inventory(false)
             * leaves the flag false.
             */
            public void setRecall_inventory(boolean recall_inventory) {
                this.recall_inventory = recall_inventory;
            }

            /**
             * Reads customer_order itself, not customer_order_view or any other customer_order_
             * flag.
             */
            public boolean isCustomer_order() {
                return customer_order;
            }

            public void setCustomer_order(boolean customer_order) {
                this.customer_order = customer_order;
            }

            public boolean isView_sub_account() {
                return view_sub_account;
            }

            public void setView_sub_account(boolean view_sub_account) {
                this.view_sub_account = view_sub_account;
            }

            public boolean isSmart_lock_pwd_frozen() {
                return smart_lock_pwd_frozen;
            }

            public void setSmart_lock_pwd_frozen(boolean smart_lock_pwd_frozen) {
                this.smart_lock_pwd_frozen = smart_lock_pwd_frozen;
            }

            /**
             * crm_manage_sign is also returned by getCrm_manage_sign, so both read paths always
             * agree while both simply return the field.
             */
            public boolean isCrm_manage_sign() {
                return crm_manage_sign;
            }

            public void setCrm_manage_sign(boolean crm_manage_sign) {
                this.crm_manage_sign = crm_manage_sign;
            }

            public boolean isAllocate_equipment() {
                return allocate_equipment;
            }

            public void setAllocate_equipment(boolean allocate_equipment) {
                this.allocate_equipment = allocate_equipment;
            }

            /**
             * Java lets methods use a field declared later in the class, so this accessor works
             * although payment_config is declared below it. Where the field is declared has no
             * effect on behaviour.
             */
            public boolean isPayment_config() {
                return payment_config;
            }

            public void setPayment_config(boolean payment_config) {
                this.payment_config = payment_config;
            }

            /**
             * An ordinary instance field despite its place among the methods; like the others it
             * starts false and has no getX form.
             */
            private boolean payment_config;

            /**
             * room_floor_del can also be read through getRoom_floor_del; both return the same
             * field.
             */
            public boolean isRoom_floor_del() {
                return room_floor_del;
            }

            public void setRoom_floor_del(boolean room_floor_del) {
                this.room_floor_del = room_floor_del;
            }

            public boolean isRoom_entrust_edit() {
                return room_entrust_edit;
            }

            public void setRoom_entrust_edit(boolean room_entrust_edit) {
                this.room_entrust_edit = room_entrust_edit;
            }

            public boolean isMeter_data_history() {
                return meter_data_history;
            }

            public void setMeter_data_history(boolean meter_data_history) {
                this.meter_data_history = meter_data_history;
            }

            public boolean isSmart_power_switch() {
                return smart_power_switch;
            }

            public void setSmart_power_switch(boolean smart_power_switch) {
                this.smart_power_switch = smart_power_switch;
            }

            public boolean isShuidi_store() {
                return shuidi_store;
            }

            public void setShuidi_store(boolean shuidi_store) {
                this.shuidi_store = shuidi_store;
            }

            public boolean isAccount_info_mod() {
                return account_info_mod;
            }

            public void setAccount_info_mod(boolean account_info_mod) {
                this.account_info_mod = account_info_mod;
            }

            public boolean isHousing_resource_detail() {
                return housing_resource_detail;
            }

            public void setHousing_resource_detail(boolean housing_resource_detail) {
                this.housing_resource_detail = housing_resource_detail;
            }

            public boolean isBank_card_bind() {
                return bank_card_bind;
            }

            public void setBank_card_bind(boolean bank_card_bind) {
                this.bank_card_bind = bank_card_bind;
            }

            /**
             * finance_flow_view is distinct from financeloan_flow_view; this accessor reads only
             * finance_flow_view.
             */
            public boolean isFinance_flow_view() {
                return finance_flow_view;
            }

            public void setFinance_flow_view(boolean finance_flow_view) {
                this.finance_flow_view = finance_flow_view;
            }

            public boolean isLandlord_order_del() {
                return landlord_order_del;
            }

            public void setLandlord_order_del(boolean landlord_order_del) {
                this.landlord_order_del = landlord_order_del;
            }

            public boolean isFinance_flow_pre_in_view() {
                return finance_flow_pre_in_view;
            }

            public void setFinance_flow_pre_in_view(boolean finance_flow_pre_in_view) {
                this.finance_flow_pre_in_view = finance_flow_pre_in_view;
            }

            public boolean isWorktickets_switch() {
                return worktickets_switch;
            }

            public void setWorktickets_switch(boolean worktickets_switch) {
                this.worktickets_switch = worktickets_switch;
            }

            /**
             * Example: after setCrm_manage_add(true), both this method and getCrm_manage_add()
             * return true; after setCrm_manage_add(false), both return false.
             */
            public boolean isCrm_manage_add() {
                return crm_manage_add;
            }

            public void setCrm_manage_add(boolean crm_manage_add) {
                this.crm_manage_add = crm_manage_add;
            }

            public boolean isInventory_loss() {
                return inventory_loss;
            }

            public void setInventory_loss(boolean inventory_loss) {
                this.inventory_loss = inventory_loss;
            }

            public boolean isSmart_lock_view() {
                return smart_lock_view;
            }

            public void setSmart_lock_view(boolean smart_lock_view) {
                this.smart_lock_view = smart_lock_view;
            }

            public boolean isLayout_secondary_view() {
                return layout_secondary_view;
            }

            public void setLayout_secondary_view(boolean layout_secondary_view) {
                this.layout_secondary_view = layout_secondary_view;
            }

            public boolean isIncome_budget_view() {
                return income_budget_view;
            }

            public void setIncome_budget_view(boolean income_budget_view) {
                this.income_budget_view = income_budget_view;
            }

            public boolean isSmart_lock_pwd_add() {
                return smart_lock_pwd_add;
            }

            public void setSmart_lock_pwd_add(boolean smart_lock_pwd_add) {
                this.smart_lock_pwd_add = smart_lock_pwd_add;
            }

            public boolean isRoomhouse_asset_view() {
                return roomhouse_asset_view;
            }

            public void setRoomhouse_asset_view(boolean roomhouse_asset_view) {
                this.roomhouse_asset_view = roomhouse_asset_view;
            }

            public boolean isLayout_detail() {
                return layout_detail;
            }

            public void setLayout_detail(boolean layout_detail) {
                this.layout_detail = layout_detail;
            }

            /**
             * Also available as getCustomer_contract_edit. Since both return the field directly, a
             * value set through setCustomer_contract_edit is seen by either.
             */
            public boolean isCustomer_contract_edit() {
                return customer_contract_edit;
            }

            public void setCustomer_contract_edit(boolean customer_contract_edit) {
                this.customer_contract_edit = customer_contract_edit;
            }

            public boolean isNotify_config() {
                return notify_config;
            }

            public void setNotify_config(boolean notify_config) {
                this.notify_config = notify_config;
            }

            public boolean isEdit_inventory() {
                return edit_inventory;
            }

            public void setEdit_inventory(boolean edit_inventory) {
                this.edit_inventory = edit_inventory;
            }

            /**
             * customer_order_del has a getX twin further down; this isX form and that one read the
             * same field.
             */
            public boolean isCustomer_order_del() {
                return customer_order_del;
            }

            public void setCustomer_order_del(boolean customer_order_del) {
                this.customer_order_del = customer_order_del;
            }

            public boolean isCustomer_order_view() {
                return customer_order_view;
            }

            public void setCustomer_order_view(boolean customer_order_view) {
                this.customer_order_view = customer_order_view;
            }

            public boolean isCrm_manage_follow() {
                return crm_manage_follow;
            }

            public void setCrm_manage_follow(boolean crm_manage_follow) {
                this.crm_manage_follow = crm_manage_follow;
            }

            public boolean isOrder_approve_switch() {
                return order_approve_switch;
            }

            public void setOrder_approve_switch(boolean order_approve_switch) {
                this.order_approve_switch = order_approve_switch;
            }

            public boolean isEquipment_supplier_imp() {
                return equipment_supplier_imp;
            }

            public void setEquipment_supplier_imp(boolean equipment_supplier_imp) {
                this.equipment_supplier_imp = equipment_supplier_imp;
            }

            public boolean isFinance_flow_pre_out_exp() {
                return finance_flow_pre_out_exp;
            }

            public void setFinance_flow_pre_out_exp(boolean finance_flow_pre_out_exp) {
                this.finance_flow_pre_out_exp = finance_flow_pre_out_exp;
            }

            public boolean isCustomer_order_edit() {
                return customer_order_edit;
            }

            public void setCustomer_order_edit(boolean customer_order_edit) {
                this.customer_order_edit = customer_order_edit;
            }

            public boolean isFee_config() {
                return fee_config;
            }

            public void setFee_config(boolean fee_config) {
                this.fee_config = fee_config;
            }

            public boolean isRoom_entrust_transfer() {
                return room_entrust_transfer;
            }

            public void setRoom_entrust_transfer(boolean room_entrust_transfer) {
                this.room_entrust_transfer = room_entrust_transfer;
            }

            public boolean isSmart_power_bind() {
                return smart_power_bind;
            }

            public void setSmart_power_bind(boolean smart_power_bind) {
                this.smart_power_bind = smart_power_bind;
            }

            public boolean isFund_withdrawal() {
                return fund_withdrawal;
            }

            public void setFund_withdrawal(boolean fund_withdrawal) {
                this.fund_withdrawal = fund_withdrawal;
            }

            public boolean isMeter_config() {
                return meter_config;
            }

            public void setMeter_config(boolean meter_config) {
                this.meter_config = meter_config;
            }

            /**
             * Read here as isWorkbench_order and further down as getWorkbench_order; both return
             * workbench_order unchanged.
             */
            public boolean isWorkbench_order() {
                return workbench_order;
            }

            public void setWorkbench_order(boolean workbench_order) {
                this.workbench_order = workbench_order;
            }

            public boolean isContract_config() {
                return contract_config;
            }

            public void setContract_config(boolean contract_config) {
                this.contract_config = contract_config;
            }

            public boolean isWorkbench_setting_view() {
                return workbench_setting_view;
            }

            public void setWorkbench_setting_view(boolean workbench_setting_view) {
                this.workbench_setting_view = workbench_setting_view;
            }

            public boolean isEvictionorder_approved_ops() {
                return evictionorder_approved_ops;
            }

            public void setEvictionorder_approved_ops(boolean evictionorder_approved_ops) {
                this.evictionorder_approved_ops = evictionorder_approved_ops;
            }

            public boolean isSmart_water_unitprice_mod() {
                return smart_water_unitprice_mod;
            }

            public void setSmart_water_unitprice_mod(boolean smart_water_unitprice_mod) {
                this.smart_water_unitprice_mod = smart_water_unitprice_mod;
            }

            public boolean isOrder_config() {
                return order_config;
            }

            public void setOrder_config(boolean order_config) {
                this.order_config = order_config;
            }

            /**
             * Reads roomentrust_switch, not any room_entrust_ flag.
             */
            public boolean isRoomentrust_switch() {
                return roomentrust_switch;
            }

            public void setRoomentrust_switch(boolean roomentrust_switch) {
                this.roomentrust_switch = roomentrust_switch;
            }

            public boolean isEmploye_roomhouse_setup() {
                return employe_roomhouse_setup;
            }

            public void setEmploye_roomhouse_setup(boolean employe_roomhouse_setup) {
                this.employe_roomhouse_setup = employe_roomhouse_setup;
            }

            public boolean isLandlord_house_add() {
                return landlord_house_add;
            }

            public void setLandlord_house_add(boolean landlord_house_add) {
                this.landlord_house_add = landlord_house_add;
            }

            public boolean isCustomer_contract_create() {
                return customer_contract_create;
            }

            public void setCustomer_contract_create(boolean customer_contract_create) {
                this.customer_contract_create = customer_contract_create;
            }

            public boolean isWorkbench_contract() {
                return workbench_contract;
            }

            public void setWorkbench_contract(boolean workbench_contract) {
                this.workbench_contract = workbench_contract;
            }

            public boolean isReports_busi_exp() {
                return reports_busi_exp;
            }

            public void setReports_busi_exp(boolean reports_busi_exp) {
                this.reports_busi_exp = reports_busi_exp;
            }

            public boolean isRole_add() {
                return role_add;
            }

            public void setRole_add(boolean role_add) {
                this.role_add = role_add;
            }

            public boolean isContract_approve_secondary_view() {
                return contract_approve_secondary_view;
            }

            public void setContract_approve_secondary_view(boolean contract_approve_secondary_view) {
                this.contract_approve_secondary_view = contract_approve_secondary_view;
            }

            public boolean isSmart_device_view() {
                return smart_device_view;
            }

            public void setSmart_device_view(boolean smart_device_view) {
                this.smart_device_view = smart_device_view;
            }

            public boolean isSmart_lock_pwd_mod() {
                return smart_lock_pwd_mod;
            }

            public void setSmart_lock_pwd_mod(boolean smart_lock_pwd_mod) {
                this.smart_lock_pwd_mod = smart_lock_pwd_mod;
            }

            /**
             * payment_account_info and payment_account_info_view are read by different methods;
             * this one returns only payment_account_info.
             */
            public boolean isPayment_account_info() {
                return payment_account_info;
            }

            public void setPayment_account_info(boolean payment_account_info) {
                this.payment_account_info = payment_account_info;
            }

            public boolean isPayment_account_info_view() {
                return payment_account_info_view;
            }

            public void setPayment_account_info_view(boolean payment_account_info_view) {
                this.payment_account_info_view = payment_account_info_view;
            }

            public boolean isRoom_booking_add() {
                return room_booking_add;
            }

            public void setRoom_booking_add(boolean room_booking_add) {
                this.room_booking_add = room_booking_add;
            }

            public boolean isEmploye_edit() {
                return employe_edit;
            }

            public void setEmploye_edit(boolean employe_edit) {
                this.employe_edit = employe_edit;
            }

            public boolean isEdit_equipment_category() {
                return edit_equipment_category;
            }

            public void setEdit_equipment_category(boolean edit_equipment_category) {
                this.edit_equipment_category = edit_equipment_category;
            }

            public boolean isLandlord_contract_create() {
                return landlord_contract_create;
            }

            public void setLandlord_contract_create(boolean landlord_contract_create) {
                this.landlord_contract_create = landlord_contract_create;
            }

            public boolean isRfid_bind() {
                return rfid_bind;
            }

            public void setRfid_bind(boolean rfid_bind) {
                this.rfid_bind = rfid_bind;
            }

            /**
             * smart_firework_unbind differs from smart_firework_remove; each has its own accessor
             * pair.
             */
            public boolean isSmart_firework_unbind() {
                return smart_firework_unbind;
            }

            public void setSmart_firework_unbind(boolean smart_firework_unbind) {
                this.smart_firework_unbind = smart_firework_unbind;
            }

            public boolean isRoom_entrust_secondary_view() {
                return room_entrust_secondary_view;
            }

            public void setRoom_entrust_secondary_view(boolean room_entrust_secondary_view) {
                this.room_entrust_secondary_view = room_entrust_secondary_view;
            }

            public boolean isWithhold_order_imp() {
                return withhold_order_imp;
            }

            public void setWithhold_order_imp(boolean withhold_order_imp) {
                this.withhold_order_imp = withhold_order_imp;
            }

            public boolean isConfig_secondary_view() {
                return config_secondary_view;
            }

            public void setConfig_secondary_view(boolean config_secondary_view) {
                this.config_secondary_view = config_secondary_view;
            }

            public boolean isCrm_manage_del() {
                return crm_manage_del;
            }

            public void setCrm_manage_del(boolean crm_manage_del) {
                this.crm_manage_del = crm_manage_del;
            }

            public boolean isCrm_manage_transfer() {
                return crm_manage_transfer;
            }

            public void setCrm_manage_transfer(boolean crm_manage_transfer) {
                this.crm_manage_transfer = crm_manage_transfer;
            }

            public boolean isWorktickets_transfer() {
                return worktickets_transfer;
            }

            public void setWorktickets_transfer(boolean worktickets_transfer) {
                this.worktickets_transfer = worktickets_transfer;
            }

            public boolean isCustomer_contract_view() {
                return customer_contract_view;
            }

            public void setCustomer_contract_view(boolean customer_contract_view) {
                this.customer_contract_view = customer_contract_view;
            }

            public boolean isReports_view() {
                return reports_view;
            }

            public void setReports_view(boolean reports_view) {
                this.reports_view = reports_view;
            }

            public boolean isRentalappl_base_view() {
                return rentalappl_base_view;
            }

            public void setRentalappl_base_view(boolean rentalappl_base_view) {
                this.rentalappl_base_view = rentalappl_base_view;
            }

            public boolean isBackupsreports_config() {
                return backupsreports_config;
            }

            public void setBackupsreports_config(boolean backupsreports_config) {
                this.backupsreports_config = backupsreports_config;
            }

            public boolean isSmart_smoke_view() {
                return smart_smoke_view;
            }

            public void setSmart_smoke_view(boolean smart_smoke_view) {
                this.smart_smoke_view = smart_smoke_view;
            }

            public boolean isDel_inventory() {
                return del_inventory;
            }

            public void setDel_inventory(boolean del_inventory) {
                this.del_inventory = del_inventory;
            }

            /**
             * evictionorder_cleared is also returned by getEvictionorder_cleared.
             */
            public boolean isEvictionorder_cleared() {
                return evictionorder_cleared;
            }

            public void setEvictionorder_cleared(boolean evictionorder_cleared) {
                this.evictionorder_cleared = evictionorder_cleared;
            }

            public boolean isRoom_equipment_view() {
                return room_equipment_view;
            }

            public void setRoom_equipment_view(boolean room_equipment_view) {
                this.room_equipment_view = room_equipment_view;
            }

            public boolean isLoan_permission() {
                return loan_permission;
            }

            public void setLoan_permission(boolean loan_permission) {
                this.loan_permission = loan_permission;
            }

            public boolean isReports_lcf_exp() {
                return reports_lcf_exp;
            }

            public void setReports_lcf_exp(boolean reports_lcf_exp) {
                this.reports_lcf_exp = reports_lcf_exp;
            }

            public boolean isClient_manage_base_view() {
                return client_manage_base_view;
            }

            public void setClient_manage_base_view(boolean client_manage_base_view) {
                this.client_manage_base_view = client_manage_base_view;
            }

            public boolean isScrap_equipment() {
                return scrap_equipment;
            }

            public void setScrap_equipment(boolean scrap_equipment) {
                this.scrap_equipment = scrap_equipment;
            }

            public boolean isCustomer_contract_evict() {
                return customer_contract_evict;
            }

            public void setCustomer_contract_evict(boolean customer_contract_evict) {
                this.customer_contract_evict = customer_contract_evict;
            }

            public boolean isRoom_entrust_follow() {
                return room_entrust_follow;
            }

            public void setRoom_entrust_follow(boolean room_entrust_follow) {
                this.room_entrust_follow = room_entrust_follow;
            }

            public boolean isRoom_booking_view() {
                return room_booking_view;
            }

            public void setRoom_booking_view(boolean room_booking_view) {
                this.room_booking_view = room_booking_view;
            }

            public boolean isEmploye_add() {
                return employe_add;
            }

            public void setEmploye_add(boolean employe_add) {
                this.employe_add = employe_add;
            }

            public boolean isWorkapproved_evictionorder_setting() {
                return workapproved_evictionorder_setting;
            }

            public void setWorkapproved_evictionorder_setting(boolean workapproved_evictionorder_setting) {
                this.workapproved_evictionorder_setting = workapproved_evictionorder_setting;
            }

            /**
             * The accessor names keep the field's spelling, so JavaBeans introspection reports the
             * property as cleare_setting.
             */
            public boolean isCleare_setting() {
                return cleare_setting;
            }

            public void setCleare_setting(boolean cleare_setting) {
                this.cleare_setting = cleare_setting;
            }

            public boolean isModule_switch_secondary_view() {
                return module_switch_secondary_view;
            }

            public void setModule_switch_secondary_view(boolean module_switch_secondary_view) {
                this.module_switch_secondary_view = module_switch_secondary_view;
            }

            public boolean isFinance_flow_pre_in_exp() {
                return finance_flow_pre_in_exp;
            }

            public void setFinance_flow_pre_in_exp(boolean finance_flow_pre_in_exp) {
                this.finance_flow_pre_in_exp = finance_flow_pre_in_exp;
            }

            public boolean isCorporate_clients_add() {
                return corporate_clients_add;
            }

            public void setCorporate_clients_add(boolean corporate_clients_add) {
                this.corporate_clients_add = corporate_clients_add;
            }

            /**
             * flow_view is separate from flow_detail_view and from the finance_flow_ flags.
             */
            public boolean isFlow_view() {
                return flow_view;
            }

            public void setFlow_view(boolean flow_view) {
                this.flow_view = flow_view;
            }

            public boolean isDepartment_view() {
                return department_view;
            }

            public void setDepartment_view(boolean department_view) {
                this.department_view = department_view;
            }

            public boolean isFinance_payment_exp() {
                return finance_payment_exp;
            }

            public void setFinance_payment_exp(boolean finance_payment_exp) {
                this.finance_payment_exp = finance_payment_exp;
            }

            public boolean isWorkbench_evictionorder() {
                return workbench_evictionorder;
            }

            public void setWorkbench_evictionorder(boolean workbench_evictionorder) {
                this.workbench_evictionorder = workbench_evictionorder;
            }

            public boolean isRoom_asset_imp() {
                return room_asset_imp;
            }

            public void setRoom_asset_imp(boolean room_asset_imp) {
                this.room_asset_imp = room_asset_imp;
            }

            public boolean isEntry_detail_view() {
                return entry_detail_view;
            }

            public void setEntry_detail_view(boolean entry_detail_view) {
                this.entry_detail_view = entry_detail_view;
            }

            /**
             * apartment_config is read only through this isX method.
             */
            public boolean isApartment_config() {
                return apartment_config;
            }

            public void setApartment_config(boolean apartment_config) {
                this.apartment_config = apartment_config;
            }

            public boolean isCustomer_contract_renew() {
                return customer_contract_renew;
            }

            public void setCustomer_contract_renew(boolean customer_contract_renew) {
                this.customer_contract_renew = customer_contract_renew;
            }

            public boolean isOrder_manage_secondary_view() {
                return order_manage_secondary_view;
            }

            public void setOrder_manage_secondary_view(boolean order_manage_secondary_view) {
                this.order_manage_secondary_view = order_manage_secondary_view;
            }

            public boolean isShuidi_information() {
                return shuidi_information;
            }

            public void setShuidi_information(boolean shuidi_information) {
                this.shuidi_information = shuidi_information;
            }

            public boolean isSmart_water_view() {
                return smart_water_view;
            }

            public void setSmart_water_view(boolean smart_water_view) {
                this.smart_water_view = smart_water_view;
            }

            public boolean isCustomer_order_send() {
                return customer_order_send;
            }

            public void setCustomer_order_send(boolean customer_order_send) {
                this.customer_order_send = customer_order_send;
            }

            public boolean isStatistics_view() {
                return statistics_view;
            }

            public void setStatistics_view(boolean statistics_view) {
                this.statistics_view = statistics_view;
            }

            public boolean isRoom_entrust_del() {
                return room_entrust_del;
            }

            public void setRoom_entrust_del(boolean room_entrust_del) {
                this.room_entrust_del = room_entrust_del;
            }

            public boolean isChannel_room_release() {
                return channel_room_release;
            }

            public void setChannel_room_release(boolean channel_room_release) {
                this.channel_room_release = channel_room_release;
            }

            public boolean isFlow_detail_view() {
                return flow_detail_view;
            }

            public void setFlow_detail_view(boolean flow_detail_view) {
                this.flow_detail_view = flow_detail_view;
            }

            public boolean isEvictionorder_do_cleare() {
                return evictionorder_do_cleare;
            }

            public void setEvictionorder_do_cleare(boolean evictionorder_do_cleare) {
                this.evictionorder_do_cleare = evictionorder_do_cleare;
            }

            public boolean isCustomer_order_mod() {
                return customer_order_mod;
            }

            public void setCustomer_order_mod(boolean customer_order_mod) {
                this.customer_order_mod = customer_order_mod;
            }

            public boolean isCorporate_clients_del() {
                return corporate_clients_del;
            }

            public void setCorporate_clients_del(boolean corporate_clients_del) {
                this.corporate_clients_del = corporate_clients_del;
            }

            public boolean isSmart_lock_pwd_del() {
                return smart_lock_pwd_del;
            }

            public void setSmart_lock_pwd_del(boolean smart_lock_pwd_del) {
                this.smart_lock_pwd_del = smart_lock_pwd_del;
            }

            /**
             * apt_add is a separate field from apartment_config.
             */
            public boolean isApt_add() {
                return apt_add;
            }

            public void setApt_add(boolean apt_add) {
                this.apt_add = apt_add;
            }

            public boolean isWorkbench_base_view() {
                return workbench_base_view;
            }

            public void setWorkbench_base_view(boolean workbench_base_view) {
                this.workbench_base_view = workbench_base_view;
            }

            public boolean isWorktickets_add() {
                return worktickets_add;
            }

            public void setWorktickets_add(boolean worktickets_add) {
                this.worktickets_add = worktickets_add;
            }

            /**
             * payment_account_overview is read only through this isX method.
             */
            public boolean isPayment_account_overview() {
                return payment_account_overview;
            }

            public void setPayment_account_overview(boolean payment_account_overview) {
                this.payment_account_overview = payment_account_overview;
            }

            public boolean isLandlord_contract_evict() {
                return landlord_contract_evict;
            }

            public void setLandlord_contract_evict(boolean landlord_contract_evict) {
                this.landlord_contract_evict = landlord_contract_evict;
            }

            public boolean isAdd_service() {
                return add_service;
            }

            public void setAdd_service(boolean add_service) {
                this.add_service = add_service;
            }

            public boolean isEdit_equipment() {
                return edit_equipment;
            }

            public void setEdit_equipment(boolean edit_equipment) {
                this.edit_equipment = edit_equipment;
            }

            public boolean isLandlord_contract_edit() {
                return landlord_contract_edit;
            }

            public void setLandlord_contract_edit(boolean landlord_contract_edit) {
                this.landlord_contract_edit = landlord_contract_edit;
            }

            public boolean isStatement_imp() {
                return statement_imp;
            }

            public void setStatement_imp(boolean statement_imp) {
                this.statement_imp = statement_imp;
            }

            public boolean isSmart_lock_bind() {
                return smart_lock_bind;
            }

            public void setSmart_lock_bind(boolean smart_lock_bind) {
                this.smart_lock_bind = smart_lock_bind;
            }

            public boolean isReports_busi_view() {
                return reports_busi_view;
            }

            public void setReports_busi_view(boolean reports_busi_view) {
                this.reports_busi_view = reports_busi_view;
            }

            public boolean isCorporate_clients_view() {
                return corporate_clients_view;
            }

            public void setCorporate_clients_view(boolean corporate_clients_view) {
                this.corporate_clients_view = corporate_clients_view;
            }

            public boolean isDepartment_add() {
                return department_add;
            }

            public void setDepartment_add(boolean department_add) {
                this.department_add = department_add;
            }

            public boolean isFinance_flow_add() {
                return finance_flow_add;
            }

            public void setFinance_flow_add(boolean finance_flow_add) {
                this.finance_flow_add = finance_flow_add;
            }

            public boolean isEvictionorder_editor() {
                return evictionorder_editor;
            }

            public void setEvictionorder_editor(boolean evictionorder_editor) {
                this.evictionorder_editor = evictionorder_editor;
            }

            public boolean isLandlord_contract_del() {
                return landlord_contract_del;
            }

            public void setLandlord_contract_del(boolean landlord_contract_del) {
                this.landlord_contract_del = landlord_contract_del;
            }

            public boolean isLayout_del() {
                return layout_del;
            }

            public void setLayout_del(boolean layout_del) {
                this.layout_del = layout_del;
            }

            public boolean isOpenchannel_view() {
                return openchannel_view;
            }

            public void setOpenchannel_view(boolean openchannel_view) {
                this.openchannel_view = openchannel_view;
            }

            public boolean isLayout_add() {
                return layout_add;
            }

            public void setLayout_add(boolean layout_add) {
                this.layout_add = layout_add;
            }

            public boolean isFinance_assignment_view() {
                return finance_assignment_view;
            }

            public void setFinance_assignment_view(boolean finance_assignment_view) {
                this.finance_assignment_view = finance_assignment_view;
            }

            public boolean isLandlord_contract_renew() {
                return landlord_contract_renew;
            }

            public void setLandlord_contract_renew(boolean landlord_contract_renew) {
                this.landlord_contract_renew = landlord_contract_renew;
            }

            public boolean isLandlord_order_paid() {
                return landlord_order_paid;
            }

            public void setLandlord_order_paid(boolean landlord_order_paid) {
                this.landlord_order_paid = landlord_order_paid;
            }

            public boolean isCustomer_contract_del() {
                return customer_contract_del;
            }

            public void setCustomer_contract_del(boolean customer_contract_del) {
                this.customer_contract_del = customer_contract_del;
            }

            public boolean isGeneral_situation_secondary_view() {
                return general_situation_secondary_view;
            }

            public void setGeneral_situation_secondary_view(boolean general_situation_secondary_view) {
                this.general_situation_secondary_view = general_situation_secondary_view;
            }

            public boolean isFund_withdrawal_view() {
                return fund_withdrawal_view;
            }

            public void setFund_withdrawal_view(boolean fund_withdrawal_view) {
                this.fund_withdrawal_view = fund_withdrawal_view;
            }

            /**
             * sub_account is not the same field as view_sub_account.
             */
            public boolean isSub_account() {
                return sub_account;
            }

            public void setSub_account(boolean sub_account) {
                this.sub_account = sub_account;
            }

            public boolean isEquipment_category() {
                return equipment_category;
            }

            public void setEquipment_category(boolean equipment_category) {
                this.equipment_category = equipment_category;
            }

            public boolean isFinance_flow_pre_out_view() {
                return finance_flow_pre_out_view;
            }

            public void setFinance_flow_pre_out_view(boolean finance_flow_pre_out_view) {
                this.finance_flow_pre_out_view = finance_flow_pre_out_view;
            }

            public boolean isAllow_mater_download() {
                return allow_mater_download;
            }

            public void setAllow_mater_download(boolean allow_mater_download) {
                this.allow_mater_download = allow_mater_download;
            }

            public boolean isAccount_info_view() {
                return account_info_view;
            }

            public void setAccount_info_view(boolean account_info_view) {
                this.account_info_view = account_info_view;
            }

            public boolean isRoom_entrust_sign() {
                return room_entrust_sign;
            }

            public void setRoom_entrust_sign(boolean room_entrust_sign) {
                this.room_entrust_sign = room_entrust_sign;
            }

            public boolean isSmart_water_unbind() {
                return smart_water_unbind;
            }

            public void setSmart_water_unbind(boolean smart_water_unbind) {
                this.smart_water_unbind = smart_water_unbind;
            }

            public boolean isReports_detail_exp() {
                return reports_detail_exp;
            }

            public void setReports_detail_exp(boolean reports_detail_exp) {
                this.reports_detail_exp = reports_detail_exp;
            }

            public boolean isLandlord_contract() {
                return landlord_contract;
            }

            public void setLandlord_contract(boolean landlord_contract) {
                this.landlord_contract = landlord_contract;
            }

            public boolean isPayment_account_base_view() {
                return payment_account_base_view;
            }

            public void setPayment_account_base_view(boolean payment_account_base_view) {
                this.payment_account_base_view = payment_account_base_view;
            }

            public boolean isFinance_flow_pre_view() {
                return finance_flow_pre_view;
            }

            public void setFinance_flow_pre_view(boolean finance_flow_pre_view) {
                this.finance_flow_pre_view = finance_flow_pre_view;
            }

            public boolean isCustomer_order_bulktrade() {
                return customer_order_bulktrade;
            }

            public void setCustomer_order_bulktrade(boolean customer_order_bulktrade) {
                this.customer_order_bulktrade = customer_order_bulktrade;
            }

            /**
             * cash_withdrawal is independent of fund_withdrawal.
             */
            public boolean isCash_withdrawal() {
                return cash_withdrawal;
            }

            public void setCash_withdrawal(boolean cash_withdrawal) {
                this.cash_withdrawal = cash_withdrawal;
            }

            public boolean isAsset_manage_secondary_view() {
                return asset_manage_secondary_view;
            }

            public void setAsset_manage_secondary_view(boolean asset_manage_secondary_view) {
                this.asset_manage_secondary_view = asset_manage_secondary_view;
            }

            public boolean isCustomer_contract_cancel() {
                return customer_contract_cancel;
            }

            public void setCustomer_contract_cancel(boolean customer_contract_cancel) {
                this.customer_contract_cancel = customer_contract_cancel;
            }

            public boolean isReports_lcf_view() {
                return reports_lcf_view;
            }

            public void setReports_lcf_view(boolean reports_lcf_view) {
                this.reports_lcf_view = reports_lcf_view;
            }

            public boolean isRole_del() {
                return role_del;
            }

            public void setRole_del(boolean role_del) {
                this.role_del = role_del;
            }

            public boolean isFinance_payment_view() {
                return finance_payment_view;
            }

            public void setFinance_payment_view(boolean finance_payment_view) {
                this.finance_payment_view = finance_payment_view;
            }

            public boolean isCustomer_contract() {
                return customer_contract;
            }

            public void setCustomer_contract(boolean customer_contract) {
                this.customer_contract = customer_contract;
            }

            public boolean isSmart_power_prepay() {
                return smart_power_prepay;
            }

            public void setSmart_power_prepay(boolean smart_power_prepay) {
                this.smart_power_prepay = smart_power_prepay;
            }

            /**
             * landlord_house_delroom is also returned by getLandlord_house_delroom.
             */
            public boolean isLandlord_house_delroom() {
                return landlord_house_delroom;
            }

            public void setLandlord_house_delroom(boolean landlord_house_delroom) {
                this.landlord_house_delroom = landlord_house_delroom;
            }

            public boolean isSmart_lock_unbind() {
                return smart_lock_unbind;
            }

            public void setSmart_lock_unbind(boolean smart_lock_unbind) {
                this.smart_lock_unbind = smart_lock_unbind;
            }

            public boolean isLandlord_order() {
                return landlord_order;
            }

            public void setLandlord_order(boolean landlord_order) {
                this.landlord_order = landlord_order;
            }

            public boolean isEquipment_supplier() {
                return equipment_supplier;
            }

            public void setEquipment_supplier(boolean equipment_supplier) {
                this.equipment_supplier = equipment_supplier;
            }

            public boolean isSmart_power_unbind() {
                return smart_power_unbind;
            }

            public void setSmart_power_unbind(boolean smart_power_unbind) {
                this.smart_power_unbind = smart_power_unbind;
            }

            public boolean isSmart_water_detail() {
                return smart_water_detail;
            }

            public void setSmart_water_detail(boolean smart_water_detail) {
                this.smart_water_detail = smart_water_detail;
            }

            public boolean isOrder_approve_ops() {
                return order_approve_ops;
            }

            public void setOrder_approve_ops(boolean order_approve_ops) {
                this.order_approve_ops = order_approve_ops;
            }

            public boolean isRoom_booking_del() {
                return room_booking_del;
            }

            public void setRoom_booking_del(boolean room_booking_del) {
                this.room_booking_del = room_booking_del;
            }

            public boolean isContract_approve_switch() {
                return contract_approve_switch;
            }

            public void setContract_approve_switch(boolean contract_approve_switch) {
                this.contract_approve_switch = contract_approve_switch;
            }

            public boolean isRead_meter() {
                return read_meter;
            }

            public void setRead_meter(boolean read_meter) {
                this.read_meter = read_meter;
            }

            public boolean isDepartment_config() {
                return department_config;
            }

            public void setDepartment_config(boolean department_config) {
                this.department_config = department_config;
            }

            public boolean isFinance_archivedbill_accounting_view() {
                return finance_archivedbill_accounting_view;
            }

            public void setFinance_archivedbill_accounting_view(boolean finance_archivedbill_accounting_view) {
                this.finance_archivedbill_accounting_view = finance_archivedbill_accounting_view;
            }

            public boolean isRoom_booking_edit() {
                return room_booking_edit;
            }

            public void setRoom_booking_edit(boolean room_booking_edit) {
                this.room_booking_edit = room_booking_edit;
            }

            public boolean isCustomer_contract_exp() {
                return customer_contract_exp;
            }

            public void setCustomer_contract_exp(boolean customer_contract_exp) {
                this.customer_contract_exp = customer_contract_exp;
            }

            /**
             * Accessor for the h2ometrades field, whose name is used unchanged.
             */
            public boolean isH2ometrades() {
                return h2ometrades;
            }

            public void setH2ometrades(boolean h2ometrades) {
                this.h2ometrades = h2ometrades;
            }

            public boolean isAdd_equipment_category() {
                return add_equipment_category;
            }

            public void setAdd_equipment_category(boolean add_equipment_category) {
                this.add_equipment_category = add_equipment_category;
            }

            public boolean isRoom_equipment_imp() {
                return room_equipment_imp;
            }

            public void setRoom_equipment_imp(boolean room_equipment_imp) {
                this.room_equipment_imp = room_equipment_imp;
            }

            /**
             * openchannel is separate from openchannel_view.
             */
            public boolean isOpenchannel() {
                return openchannel;
            }

            public void setOpenchannel(boolean openchannel) {
                this.openchannel = openchannel;
            }

            public boolean isSmart_water_bind() {
                return smart_water_bind;
            }

            public void setSmart_water_bind(boolean smart_water_bind) {
                this.smart_water_bind = smart_water_bind;
            }

            public boolean isCustomer_order_paid() {
                return customer_order_paid;
            }

            public void setCustomer_order_paid(boolean customer_order_paid) {
                this.customer_order_paid = customer_order_paid;
            }

            public boolean isLandlord_order_view() {
                return landlord_order_view;
            }

            public void setLandlord_order_view(boolean landlord_order_view) {
                this.landlord_order_view = landlord_order_view;
            }

            public boolean isLayout_edit() {
                return layout_edit;
            }

            public void setLayout_edit(boolean layout_edit) {
                this.layout_edit = layout_edit;
            }

            public boolean isWorktickets_del() {
                return worktickets_del;
            }

            public void setWorktickets_del(boolean worktickets_del) {
                this.worktickets_del = worktickets_del;
            }

            public boolean isOperators_switch() {
                return operators_switch;
            }

            public void setOperators_switch(boolean operators_switch) {
                this.operators_switch = operators_switch;
            }

            public boolean isCrm_manage_view() {
                return crm_manage_view;
            }

            public void setCrm_manage_view(boolean crm_manage_view) {
                this.crm_manage_view = crm_manage_view;
            }

            public boolean isFinance_flow_pre_exp() {
                return finance_flow_pre_exp;
            }

            public void setFinance_flow_pre_exp(boolean finance_flow_pre_exp) {
                this.finance_flow_pre_exp = finance_flow_pre_exp;
            }

            public boolean isRecover_order() {
                return recover_order;
            }

            public void setRecover_order(boolean recover_order) {
                this.recover_order = recover_order;
            }

            public boolean isRoom_stop() {
                return room_stop;
            }

            public void setRoom_stop(boolean room_stop) {
                this.room_stop = room_stop;
            }

            public boolean isFinance_archivedbill_view() {
                return finance_archivedbill_view;
            }

            public void setFinance_archivedbill_view(boolean finance_archivedbill_view) {
                this.finance_archivedbill_view = finance_archivedbill_view;
            }

            public boolean isLandlord_house_editroom() {
                return landlord_house_editroom;
            }

            public void setLandlord_house_editroom(boolean landlord_house_editroom) {
                this.landlord_house_editroom = landlord_house_editroom;
            }

            public boolean isMarketing_base_view() {
                return marketing_base_view;
            }

            public void setMarketing_base_view(boolean marketing_base_view) {
                this.marketing_base_view = marketing_base_view;
            }

            public boolean isIot_settings() {
                return iot_settings;
            }

            public void setIot_settings(boolean iot_settings) {
                this.iot_settings = iot_settings;
            }

            public boolean isSmart_water_prepay() {
                return smart_water_prepay;
            }

            public void setSmart_water_prepay(boolean smart_water_prepay) {
                this.smart_water_prepay = smart_water_prepay;
            }

            public boolean isAccount_management() {
                return account_management;
            }

            public void setAccount_management(boolean account_management) {
                this.account_management = account_management;
            }

            public boolean isSmart_firework_bind() {
                return smart_firework_bind;
            }

            public void setSmart_firework_bind(boolean smart_firework_bind) {
                this.smart_firework_bind = smart_firework_bind;
            }

            public boolean isSmart_power_view() {
                return smart_power_view;
            }

            public void setSmart_power_view(boolean smart_power_view) {
                this.smart_power_view = smart_power_view;
            }

            public boolean isStatistics_busi_view() {
                return statistics_busi_view;
            }

            public void setStatistics_busi_view(boolean statistics_busi_view) {
                this.statistics_busi_view = statistics_busi_view;
            }

            public boolean isSmart_power_detail() {
                return smart_power_detail;
            }

            public void setSmart_power_detail(boolean smart_power_detail) {
                this.smart_power_detail = smart_power_detail;
            }

            public boolean isChannel_room_detail() {
                return channel_room_detail;
            }

            public void setChannel_room_detail(boolean channel_room_detail) {
                this.channel_room_detail = channel_room_detail;
            }

            public boolean isStatistics_fina_view() {
                return statistics_fina_view;
            }

            public void setStatistics_fina_view(boolean statistics_fina_view) {
                this.statistics_fina_view = statistics_fina_view;
            }

            public boolean isCrm_manage_edit() {
                return crm_manage_edit;
            }

            public void setCrm_manage_edit(boolean crm_manage_edit) {
                this.crm_manage_edit = crm_manage_edit;
            }

            public boolean isRoom_floor_add() {
                return room_floor_add;
            }

            public void setRoom_floor_add(boolean room_floor_add) {
                this.room_floor_add = room_floor_add;
            }

            public boolean isRoom_equipment_list() {
                return room_equipment_list;
            }

            public void setRoom_equipment_list(boolean room_equipment_list) {
                this.room_equipment_list = room_equipment_list;
            }

            public boolean isEmploye_view() {
                return employe_view;
            }

            public void setEmploye_view(boolean employe_view) {
                this.employe_view = employe_view;
            }

            public boolean isRoomasset_detail_view() {
                return roomasset_detail_view;
            }

            public void setRoomasset_detail_view(boolean roomasset_detail_view) {
                this.roomasset_detail_view = roomasset_detail_view;
            }

            public boolean isContract_manage_secondary_view() {
                return contract_manage_secondary_view;
            }

            public void setContract_manage_secondary_view(boolean contract_manage_secondary_view) {
                this.contract_manage_secondary_view = contract_manage_secondary_view;
            }

            public boolean isInventory_exp() {
                return inventory_exp;
            }

            public void setInventory_exp(boolean inventory_exp) {
                this.inventory_exp = inventory_exp;
            }

            public boolean isRenter_order_exp() {
                return renter_order_exp;
            }

            public void setRenter_order_exp(boolean renter_order_exp) {
                this.renter_order_exp = renter_order_exp;
            }

            public boolean isEmploye_del() {
                return employe_del;
            }

            public void setEmploye_del(boolean employe_del) {
                this.employe_del = employe_del;
            }

            public boolean isIssue_inventory() {
                return issue_inventory;
            }

            public void setIssue_inventory(boolean issue_inventory) {
                this.issue_inventory = issue_inventory;
            }

            public boolean isOutlay_budget_view() {
                return outlay_budget_view;
            }

            public void setOutlay_budget_view(boolean outlay_budget_view) {
                this.outlay_budget_view = outlay_budget_view;
            }

            public boolean isLandlord_order_add() {
                return landlord_order_add;
            }

            public void setLandlord_order_add(boolean landlord_order_add) {
                this.landlord_order_add = landlord_order_add;
            }

            public boolean isSmart_water_payment_mode() {
                return smart_water_payment_mode;
            }

            public void setSmart_water_payment_mode(boolean smart_water_payment_mode) {
                this.smart_water_payment_mode = smart_water_payment_mode;
            }

            public boolean isLandlord_contract_exp() {
                return landlord_contract_exp;
            }

            public void setLandlord_contract_exp(boolean landlord_contract_exp) {
                this.landlord_contract_exp = landlord_contract_exp;
            }

            public boolean isAdd_inventory() {
                return add_inventory;
            }

            public void setAdd_inventory(boolean add_inventory) {
                this.add_inventory = add_inventory;
            }

            public boolean isLost_equipment() {
                return lost_equipment;
            }

            public void setLost_equipment(boolean lost_equipment) {
                this.lost_equipment = lost_equipment;
            }

            public boolean isDel_equipment() {
                return del_equipment;
            }

            public void setDel_equipment(boolean del_equipment) {
                this.del_equipment = del_equipment;
            }

            public boolean isSmart_firework_sms() {
                return smart_firework_sms;
            }

            public void setSmart_firework_sms(boolean smart_firework_sms) {
                this.smart_firework_sms = smart_firework_sms;
            }

            /**
             * employer_pwd_edit has no getX form, unlike account_pwd_mod.
             */
            public boolean isEmployer_pwd_edit() {
                return employer_pwd_edit;
            }

            public void setEmployer_pwd_edit(boolean employer_pwd_edit) {
                this.employer_pwd_edit = employer_pwd_edit;
            }

            public boolean isRoom_detail() {
                return room_detail;
            }

            public void setRoom_detail(boolean room_detail) {
                this.room_detail = room_detail;
            }

            /**
             * workticket (singular) is read here; the worktickets_ flags have their own accessors.
             */
            public boolean isWorkticket() {
                return workticket;
            }

            public void setWorkticket(boolean workticket) {
                this.workticket = workticket;
            }

            public boolean isAccount_secondary_view() {
                return account_secondary_view;
            }

            public void setAccount_secondary_view(boolean account_secondary_view) {
                this.account_secondary_view = account_secondary_view;
            }

            public boolean isCorporate_clients_edit() {
                return corporate_clients_edit;
            }

            public void setCorporate_clients_edit(boolean corporate_clients_edit) {
                this.corporate_clients_edit = corporate_clients_edit;
            }

            public boolean isEvictionorder_download() {
                return evictionorder_download;
            }

            public void setEvictionorder_download(boolean evictionorder_download) {
                this.evictionorder_download = evictionorder_download;
            }

            public boolean isSmart_power_set() {
                return smart_power_set;
            }

            public void setSmart_power_set(boolean smart_power_set) {
                this.smart_power_set = smart_power_set;
            }

            public boolean isLandlord_house_addroom() {
                return landlord_house_addroom;
            }

            public void setLandlord_house_addroom(boolean landlord_house_addroom) {
                this.landlord_house_addroom = landlord_house_addroom;
            }

            public boolean isCustomer_contract_reserve() {
                return customer_contract_reserve;
            }

            public void setCustomer_contract_reserve(boolean customer_contract_reserve) {
                this.customer_contract_reserve = customer_contract_reserve;
            }

            public boolean isLandlord_house_edit() {
                return landlord_house_edit;
            }

            public void setLandlord_house_edit(boolean landlord_house_edit) {
                this.landlord_house_edit = landlord_house_edit;
            }

            public boolean isRole_edit() {
                return role_edit;
            }

            public void setRole_edit(boolean role_edit) {
                this.role_edit = role_edit;
            }

            /**
             * Also readable as getAccount_pwd_mod. Both return the same field, so if the body of
             * either one is changed, the other must be changed to match or the two read paths will
             * disagree.
             */
            public boolean isAccount_pwd_mod() {
                return account_pwd_mod;
            }

            public void setAccount_pwd_mod(boolean account_pwd_mod) {
                this.account_pwd_mod = account_pwd_mod;
            }

            public boolean isDel_equipment_supplier() {
                return del_equipment_supplier;
            }

            public void setDel_equipment_supplier(boolean del_equipment_supplier) {
                this.del_equipment_supplier = del_equipment_supplier;
            }

            public boolean isFinance_flow_del() {
                return finance_flow_del;
            }

            public void setFinance_flow_del(boolean finance_flow_del) {
                this.finance_flow_del = finance_flow_del;
            }

            public boolean isAdd_equipment() {
                return add_equipment;
            }

            public void setAdd_equipment(boolean add_equipment) {
                this.add_equipment = add_equipment;
            }

            public boolean isSmart_certificate_view() {
                return smart_certificate_view;
            }

            public void setSmart_certificate_view(boolean smart_certificate_view) {
                this.smart_certificate_view = smart_certificate_view;
            }

            public boolean isSmart_door_view() {
                return smart_door_view;
            }

            public void setSmart_door_view(boolean smart_door_view) {
                this.smart_door_view = smart_door_view;
            }

            public boolean isMeter_manage_view() {
                return meter_manage_view;
            }

            public void setMeter_manage_view(boolean meter_manage_view) {
                this.meter_manage_view = meter_manage_view;
            }

            public boolean isInventory_view() {
                return inventory_view;
            }

            public void setInventory_view(boolean inventory_view) {
                this.inventory_view = inventory_view;
            }

            public boolean isLandlord_house_del() {
                return landlord_house_del;
            }

            public void setLandlord_house_del(boolean landlord_house_del) {
                this.landlord_house_del = landlord_house_del;
            }

            public boolean isLandlord_contract_view() {
                return landlord_contract_view;
            }

            public void setLandlord_contract_view(boolean landlord_contract_view) {
                this.landlord_contract_view = landlord_contract_view;
            }

            public boolean isRoom_entrust_add() {
                return room_entrust_add;
            }

            public void setRoom_entrust_add(boolean room_entrust_add) {
                this.room_entrust_add = room_entrust_add;
            }

            public boolean isTransaction_record_view() {
                return transaction_record_view;
            }

            public void setTransaction_record_view(boolean transaction_record_view) {
                this.transaction_record_view = transaction_record_view;
            }

            public boolean isLandlord_order_edit() {
                return landlord_order_edit;
            }

            public void setLandlord_order_edit(boolean landlord_order_edit) {
                this.landlord_order_edit = landlord_order_edit;
            }

            public boolean isDel_equipment_category() {
                return del_equipment_category;
            }

            public void setDel_equipment_category(boolean del_equipment_category) {
                this.del_equipment_category = del_equipment_category;
            }

            public boolean isRoom_floor_edit() {
                return room_floor_edit;
            }

            public void setRoom_floor_edit(boolean room_floor_edit) {
                this.room_floor_edit = room_floor_edit;
            }

            public boolean isFinance_accounting_view() {
                return finance_accounting_view;
            }

            public void setFinance_accounting_view(boolean finance_accounting_view) {
                this.finance_accounting_view = finance_accounting_view;
            }

            public boolean isWorktickets_finish() {
                return worktickets_finish;
            }

            public void setWorktickets_finish(boolean worktickets_finish) {
                this.worktickets_finish = worktickets_finish;
            }

            public boolean isCustomer_order_add() {
                return customer_order_add;
            }

            public void setCustomer_order_add(boolean customer_order_add) {
                this.customer_order_add = customer_order_add;
            }

            /**
             * base_view is a single flag and is not computed from any of the _base_view fields.
             */
            public boolean isBase_view() {
                return base_view;
            }

            public void setBase_view(boolean base_view) {
                this.base_view = base_view;
            }

            public boolean isDepartment_edit() {
                return department_edit;
            }

            public void setDepartment_edit(boolean department_edit) {
                this.department_edit = department_edit;
            }

            public boolean isReports_detail_view() {
                return reports_detail_view;
            }

            public void setReports_detail_view(boolean reports_detail_view) {
                this.reports_detail_view = reports_detail_view;
            }

            public boolean isFinanceloan_flow_view() {
                return financeloan_flow_view;
            }

            public void setFinanceloan_flow_view(boolean financeloan_flow_view) {
                this.financeloan_flow_view = financeloan_flow_view;
            }

            public boolean isContract_approve_ops() {
                return contract_approve_ops;
            }

            public void setContract_approve_ops(boolean contract_approve_ops) {
                this.contract_approve_ops = contract_approve_ops;
            }

            public boolean isAdd_equipment_supplier() {
                return add_equipment_supplier;
            }

            public void setAdd_equipment_supplier(boolean add_equipment_supplier) {
                this.add_equipment_supplier = add_equipment_supplier;
            }

            public boolean isRole_view() {
                return role_view;
            }

            public void setRole_view(boolean role_view) {
                this.role_view = role_view;
            }

            public boolean isDel_service() {
                return del_service;
            }

            public void setDel_service(boolean del_service) {
                this.del_service = del_service;
            }

            /**
             * house_manager is read only through this isX method.
             */
            public boolean isHouse_manager() {
                return house_manager;
            }

            public void setHouse_manager(boolean house_manager) {
                this.house_manager = house_manager;
            }

            public boolean isFinance_manage_view() {
                return finance_manage_view;
            }

            public void setFinance_manage_view(boolean finance_manage_view) {
                this.finance_manage_view = finance_manage_view;
            }

            public boolean isMeter_data_add() {
                return meter_data_add;
            }

            public void setMeter_data_add(boolean meter_data_add) {
                this.meter_data_add = meter_data_add;
            }

            public boolean isSmart_power_unitprice_mod() {
                return smart_power_unitprice_mod;
            }

            public void setSmart_power_unitprice_mod(boolean smart_power_unitprice_mod) {
                this.smart_power_unitprice_mod = smart_power_unitprice_mod;
            }

            public boolean isDepartment_del() {
                return department_del;
            }

            public void setDepartment_del(boolean department_del) {
                this.department_del = department_del;
            }

            public boolean isEdit_equipment_supplier() {
                return edit_equipment_supplier;
            }

            public void setEdit_equipment_supplier(boolean edit_equipment_supplier) {
                this.edit_equipment_supplier = edit_equipment_supplier;
            }

            public boolean isChannel_room_secondary_view() {
                return channel_room_secondary_view;
            }

            public void setChannel_room_secondary_view(boolean channel_room_secondary_view) {
                this.channel_room_secondary_view = channel_room_secondary_view;
            }

            public boolean isFinance_flow_exp() {
                return finance_flow_exp;
            }

            public void setFinance_flow_exp(boolean finance_flow_exp) {
                this.finance_flow_exp = finance_flow_exp;
            }

            public boolean isRoom_equipment_exp() {
                return room_equipment_exp;
            }

            public void setRoom_equipment_exp(boolean room_equipment_exp) {
                this.room_equipment_exp = room_equipment_exp;
            }

            public boolean isStatement_download() {
                return statement_download;
            }

            public void setStatement_download(boolean statement_download) {
                this.statement_download = statement_download;
            }

            public boolean isTransaction_management() {
                return transaction_management;
            }

            public void setTransaction_management(boolean transaction_management) {
                this.transaction_management = transaction_management;
            }

            public boolean isSettings_base_view() {
                return settings_base_view;
            }

            public void setSettings_base_view(boolean settings_base_view) {
                this.settings_base_view = settings_base_view;
            }

            public boolean isIot_device_manage() {
                return iot_device_manage;
            }

            public void setIot_device_manage(boolean iot_device_manage) {
                this.iot_device_manage = iot_device_manage;
            }

            public boolean isSmart_firework_remove() {
                return smart_firework_remove;
            }

            public void setSmart_firework_remove(boolean smart_firework_remove) {
                this.smart_firework_remove = smart_firework_remove;
            }

            public boolean isAllow_order_download() {
                return allow_order_download;
            }

            public void setAllow_order_download(boolean allow_order_download) {
                this.allow_order_download = allow_order_download;
            }

            /**
             * finish_service is the last isX and setX pair; the flags declared after it have only
             * getX accessors.
             */
            public boolean isFinish_service() {
                return finish_service;
            }

            public void setFinish_service(boolean finish_service) {
                this.finish_service = finish_service;
            }

            /**
             * Flags the server sends that had no field here yet.
             */
            private boolean change_room;
            /**
             * Like the field just above it, this one has no setter and no isX form, only a getX
             * accessor below. No method here writes it, so it stays false unless something assigns
             * the field directly.
             */
            private boolean transitional_room_apply;
            /**
             * company_contract_approved has no setter; getCompany_contract_approved is its only
             * accessor.
             */
            private boolean company_contract_approved;
            /**
             * company_evic_approved is spelled as shown and is read only through
             * getCompany_evic_approved.
             */
            private boolean company_evic_approved;
            /**
             * staff_room_approval is read only through getStaff_room_approval and has no setter.
             */
            private boolean staff_room_approval;
            /**
             * transitional_cancel is read only through getTransitional_cancel.
             */
            private boolean transitional_cancel;
            /**
             * transitional_end is read only through getTransitional_end.
             */
            private boolean transitional_end;
            /**
             * transitional_room_workbench_approved has no setter;
             * getTransitional_room_workbench_approved is its only accessor.
             */
            private boolean transitional_room_workbench_approved;

            /*
             * Several screens read flags in the getX() form (Kotlin code as properties); these
             * return the same fields as the isX() accessors.
             */

            public boolean getAccount_pwd_mod() {
                // Returns the same field as isAccount_pwd_mod, so setAccount_pwd_mod(true) makes
                // both return true.
                return account_pwd_mod;
            }

            /**
             * The only accessor for change_room. It returns false on any object where the field
             * was never written.
             */
            public boolean getChange_room() {
                return change_room;
            }

            /**
             * Same field as isCrm_manage_add; the worked example there holds for this method too.
             */
            public boolean getCrm_manage_add() {
                return crm_manage_add;
            }

            /**
             * Returns crm_manage_del exactly as isCrm_manage_del does.
             */
            public boolean getCrm_manage_del() {
                return crm_manage_del;
            }

            /**
             * Returns crm_manage_edit, the same field as isCrm_manage_edit.
             */
            public boolean getCrm_manage_edit() {
                return crm_manage_edit;
            }

            /**
             * Returns crm_manage_follow, the same field as isCrm_manage_follow.
             */
            public boolean getCrm_manage_follow() {
                return crm_manage_follow;
            }

            /**
             * Same field as isCrm_manage_sign.
             */
            public boolean getCrm_manage_sign() {
                return crm_manage_sign;
            }

            /**
             * Same field as isCrm_manage_transfer.
             */
            public boolean getCrm_manage_transfer() {
                return crm_manage_transfer;
            }

            /**
             * Same field as isCrm_manage_view; with this method all seven crm_manage_ flags have
             * both read forms.
             */
            public boolean getCrm_manage_view() {
                return crm_manage_view;
            }

            /**
             * Returns customer_contract_create, matching isCustomer_contract_create.
             */
            public boolean getCustomer_contract_create() {
                return customer_contract_create;
            }

            /**
             * Returns customer_contract_del, matching isCustomer_contract_del.
             */
            public boolean getCustomer_contract_del() {
                return customer_contract_del;
            }

            /**
             * Returns customer_contract_edit, matching isCustomer_contract_edit.
             */
            public boolean getCustomer_contract_edit() {
                return customer_contract_edit;
            }

            /**
             * Returns customer_contract_evict, matching isCustomer_contract_evict.
             */
            public boolean getCustomer_contract_evict() {
                return customer_contract_evict;
            }

            /**
             * Returns customer_contract_renew, matching isCustomer_contract_renew.
             */
            public boolean getCustomer_contract_renew() {
                return customer_contract_renew;
            }

            /**
             * Returns customer_order_add, matching isCustomer_order_add.
             */
            public boolean getCustomer_order_add() {
                return customer_order_add;
            }

            /**
             * Returns customer_order_paid, matching isCustomer_order_paid.
             */
            public boolean getCustomer_order_paid() {
                return customer_order_paid;
            }

            /**
             * Returns customer_order_send, matching isCustomer_order_send.
             */
            public boolean getCustomer_order_send() {
                return customer_order_send;
            }

            /**
             * Returns evictionorder_cleared, matching isEvictionorder_cleared.
             */
            public boolean getEvictionorder_cleared() {
                return evictionorder_cleared;
            }

            /**
             * Returns landlord_house_delroom, matching isLandlord_house_delroom.
             */
            public boolean getLandlord_house_delroom() {
                return landlord_house_delroom;
            }

            /**
             * Returns room_floor_del, matching isRoom_floor_del.
             */
            public boolean getRoom_floor_del() {
                return room_floor_del;
            }

            /**
             * Returns room_floor_edit, matching isRoom_floor_edit.
             */
            public boolean getRoom_floor_edit() {
                return room_floor_edit;
            }

            /**
             * The only accessor for transitional_room_apply; with no setter, it stays false unless
             * the field is assigned directly.
             */
            public boolean getTransitional_room_apply() {
                return transitional_room_apply;
            }

            /**
             * The only accessor for company_contract_approved.
             */
            public boolean getCompany_contract_approved() {
                return company_contract_approved;
            }

            /**
             * The only accessor for company_evic_approved.
             */
            public boolean getCompany_evic_approved() {
                return company_evic_approved;
            }

            /**
             * Returns customer_order_del, matching isCustomer_order_del.
             */
            public boolean getCustomer_order_del() {
                return customer_order_del;
            }

            /**
             * Returns customer_order_edit, matching isCustomer_order_edit.
             */
            public boolean getCustomer_order_edit() {
                return customer_order_edit;
            }

            /**
             * Returns room_booking_add, matching isRoom_booking_add.
             */
            public boolean getRoom_booking_add() {
                return room_booking_add;
            }

            /**
             * The only accessor for staff_room_approval.
             */
            public boolean getStaff_room_approval() {
                return staff_room_approval;
            }

            /**
             * The only accessor for transitional_cancel.
             */
            public boolean getTransitional_cancel() {
                return transitional_cancel;
            }

            /**
             * The only accessor for transitional_end.
             */
            public boolean getTransitional_end() {
                return transitional_end;
            }

            /**
             * The only accessor for transitional_room_workbench_approved.
             */
            public boolean getTransitional_room_workbench_approved() {
                return transitional_room_workbench_approved;
            }

            /**
             * Returns workbench_contract, matching isWorkbench_contract.
             */
            public boolean getWorkbench_contract() {
                return workbench_contract;
            }

            /**
             * Returns workbench_evictionorder, matching isWorkbench_evictionorder.
             */
            public boolean getWorkbench_evictionorder() {
                return workbench_evictionorder;
            }

            /**
             * Returns workbench_order, matching isWorkbench_order.
             */
            public boolean getWorkbench_order() {
                return workbench_order;
            }
        }
    }
}
