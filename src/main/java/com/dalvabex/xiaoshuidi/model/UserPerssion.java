/*
 * Holds a set of permission-style boolean flags as public fields, with no methods. Before the
 * flags come six audit strings, a deletion flag and a version number. Every field is plain and
 * mutable, so whatever code fills an instance writes the fields directly, and every holder of the
 * same reference sees later changes. Flags left unassigned read false and strings read null.
 */
package com.dalvabex.xiaoshuidi.model;

/**
 * No equals, hashCode or toString override exists. Two instances with the same flags are therefore
 * not equal under equals, and each prints as the class name plus a hash.
 */
public class UserPerssion {
    /**
     * Created, updated and deleted each have an _at and a _by string. They are kept as text, so no
     * date parsing or checking happens here.
     */
    public String created_at;
    public String created_by;
    public String updated_at;
    public String updated_by;
    public String deleted_at;
    public String deleted_by;
    /**
     * is_delete is separate from deleted_at, and nothing here keeps the two in step. A caller must
     * check whichever one it relies on.
     */
    public boolean is_delete;
    /**
     * version is an int that starts at 0. Nothing here increments or compares it.
     */
    public int version;
    /**
     * Each flag is independent: nothing here derives one from another. For example, holding
     * customer_contract_edit does not set customer_contract_view.
     */
    public boolean account_pwd_mod;
    public boolean apt_add;
    public boolean recall_inventory;
    public boolean base_view;
    public boolean inventory_loss;
    public boolean contract_approve_secondary_view;
    public boolean reports_lcf_view;
    public boolean customer_contract_renew;
    public boolean issue_inventory;
    public boolean finance_archivedbill_accounting_view;
    public boolean customer_contract_edit;
    public boolean crm_manage_view;
    public boolean h2ometrades;
    public boolean workbench_base_view;
    public boolean customer_contract_create;
    public boolean smart_firework_bind;
    public boolean finance_archivedbill_view;
    public boolean room_booking_edit;
    public boolean reports_view;
    public boolean smart_firework_remove;
    public boolean smart_water_unbind;
    public boolean room_floor_edit;
    public boolean smart_power_set;
    public boolean smart_power_bind;
    public boolean contract_approve_ops;
    public boolean finance_flow_pre_in_exp;
    public boolean smart_smoke_view;
    public boolean workticket;
    public boolean smart_water_payment_mode;
    public boolean crm_manage_follow;
    public boolean customer_contract_view;
    public boolean finance_flow_pre_view;
    public boolean evictionorder_do_cleare;
    public boolean customer_order_edit;
    public boolean loan_permission;
    public boolean smart_lock_pwd_mod;
    public boolean allocate_equipment;
    public boolean smart_lock_unbind;
    public boolean smart_water_unitprice_mod;
    public boolean landlord_house_editroom;
    public boolean smart_lock_pwd_del;
    public boolean shuidi_information;
    public boolean workbench_setting_view;
    public boolean finance_accounting_view;
    public boolean finance_flow_pre_in_view;
    public boolean finance_flow_add;
    public boolean order_approve_ops;
    public boolean finance_manage_view;
    public boolean room_booking_add;
    public boolean customer_order_del;
    public boolean smart_water_view;
    public boolean finance_flow_view;
    public boolean worktickets_finish;
    public boolean landlord_order_edit;
    public boolean add_service;
    public boolean crm_manage_del;
    public boolean smart_water_detail;
    public boolean add_inventory;
    public boolean crm_manage_sign;
    public boolean scrap_equipment;
    public boolean lost_equipment;
    public boolean smart_power_view;
    public boolean crm_manage_add;

    /**
     * customer_order has separate add, del, edit, mod, paid, send and view flags, spread across
     * the class rather than grouped.
     */
    public boolean customer_order_send;
    public boolean room_equipment_list;
    public boolean finance_payment_view;
    public boolean smart_lock_pwd_add;
    public boolean financeloan_flow_view;
    public boolean customer_order_view;
    public boolean finance_payment_exp;
    public boolean finance_assignment_view;
    public boolean landlord_house_edit;
    public boolean room_floor_add;
    public boolean crm_manage_edit;
    public boolean smart_lock_view;
    public boolean smart_lock_pwd_frozen;
    public boolean smart_power_detail;
    public boolean evictionorder_editor;
    public boolean room_equipment_view;
    public boolean smart_power_switch;
    public boolean edit_equipment;
    public boolean add_equipment;
    public boolean room_booking_del;
    public boolean worktickets_add;
    public boolean landlord_house_del;
    public boolean worktickets_transfer;
    public boolean finance_flow_exp;
    public boolean finance_flow_pre_exp;
    public boolean del_service;
    public boolean finance_flow_pre_out_view;
    public boolean smart_firework_unbind;
    public boolean customer_contract_del;
    public boolean landlord_contract_edit;
    public boolean reports_detail_view;
    public boolean finance_flow_pre_out_exp;
    public boolean smart_device_view;
    public boolean worktickets_del;
    public boolean shuidi_store;
    public boolean edit_inventory;
    public boolean customer_order_add;
    public boolean landlord_order_view;
    public boolean smart_lock_bind;
    public boolean smart_power_prepay;
    public boolean landlord_contract_evict;
    public boolean reports_busi_exp;
    public boolean del_equipment;
    public boolean reports_busi_view;
    public boolean statistics_busi_view;
    public boolean landlord_contract_renew;
    public boolean customer_contract_reserve;
    public boolean customer_contract_cancel;
    public boolean del_inventory;
    public boolean workbench_order;
    public boolean reports_detail_exp;
    public boolean finish_service;

    /**
     * openchannel and openchannel_view are separate flags, so one can be true while the other is
     * false.
     */
    public boolean openchannel;
    public boolean smart_power_unbind;
    public boolean smart_water_bind;
    public boolean room_floor_del;
    public boolean landlord_contract_create;
    public boolean customer_contract_evict;

    public boolean finance_flow_del;
    public boolean statistics_view;
    public boolean openchannel_view;
    public boolean reports_lcf_exp;


    public boolean customer_order_paid;
    public boolean workbench_evictionorder;
    public boolean statistics_fina_view;
    /**
     * landlord_order has add, del, edit, paid and view flags. paid sits here, while edit and view
     * appear further up.
     */
    public boolean landlord_order_paid;
    public boolean workbench_contract;
    public boolean crm_manage_transfer;
    public boolean customer_order_mod;
    public boolean inventory_view;
    public boolean landlord_contract_del;
    public boolean landlord_contract_view;
    public boolean landlord_house_add;
    public boolean landlord_house_addroom;
    public boolean landlord_house_delroom;
    public boolean landlord_house_view;
    public boolean landlord_order_add;
    public boolean landlord_order_del;
}
