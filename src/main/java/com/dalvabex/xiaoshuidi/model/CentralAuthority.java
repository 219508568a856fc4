/*
 * Stores a fixed set of independent boolean permission flags, each read through an is accessor and
 * written through a set accessor. The bean property names keep the fields' underscore spelling.
 * Every flag is a primitive that starts false and changes only through its own setter, and no flag
 * is derived from another. The first declared group also has get accessors that return the same
 * field as the is form. toString renders all flags in declaration order, including the fields
 * declared after it.
 */
package com.dalvabex.xiaoshuidi.model;

/**
 * 权限类
 */

public class CentralAuthority {
    /**
     * These fields are primitive booleans, so each starts false when the object is built and can
     * never be null. The class declares no constructor, so the implicit no-argument one creates
     * every instance with all flags false until setters run.
     */
    private boolean landlord_house_editroom;
    private boolean landlord_contract_renew;
    private boolean customer_order;
    /**
     * finance_flow_del sits beside finance_flow, finance_flow_view and finance_flow_add, but each
     * is its own field. Setting finance_flow to false leaves finance_flow_del unchanged, so a
     * check that depends on both must read both.
     */
    private boolean finance_flow_del;
    private boolean crm_manage_del;
    private boolean customer_order_paid;
    private boolean smart_power_switch;
    private boolean landlord_order_add;
    /**
     * openchannel has no underscore, so its accessors are isOpenchannel and setOpenchannel and its
     * bean property name is the single lowercase word openchannel.
     */
    private boolean openchannel;
    private boolean customer_order_view;
    private boolean landlord_house_addroom;
    private boolean landlord_contract;
    private boolean smart_power_prepay;
    private boolean landlord_house_add;
    private boolean finance;
    private boolean customer_contract;
    private boolean customer_order_send;
    private boolean finance_flow_view;
    private boolean landlord_order_del;
    private boolean landlord_order;
    private boolean crm_manage_edit;
    private boolean landlord_order_paid;
    private boolean crm_manage;
    private boolean finance_flow;
    private boolean customer_contract_edit;
    private boolean customer_contract_renew;
    private boolean customer_order_del;
    /**
     * smart, smart_power and the smart_power_* flags are related only by name prefix. The class
     * keeps no hierarchy among them, so smart set to false with smart_power_switch set to true is
     * a state it will hold as given.
     */
    private boolean smart;
    private boolean landlord_order_edit;
    private boolean landlord_order_view;
    private boolean customer_order_edit;
    private boolean customer_room_del;
    private boolean customer_order_add;
    /**
     * financeloan_flow and financeloan join finance and loan with no underscore. Their property
     * names therefore differ from finance_flow and finance, and they share no value with those
     * fields.
     */
    private boolean financeloan_flow;
    private boolean customer_room_add;
    private boolean financeloan_flow_view;
    private boolean smart_power_bind;
    private boolean smart_power;
    private boolean customer_room_edit;
    private boolean landlord_apart;
    private boolean customer_order_mod;
    private boolean landlord_house_del;
    private boolean customer;
    private boolean landlord_house_edit;
    private boolean customer_room;
    private boolean landlord_contract_evict;
    private boolean smart_power_view;
    private boolean customer_contract_create;
    private boolean customer_contract_evict;
    private boolean landlord_contract_edit;
    /**
     * loan_permission has its own accessors, and nothing in this class ties its value to
     * financeloan or financeloan_flow.
     */
    private boolean loan_permission;
    private boolean financeloan;
    private boolean landlord_house_delroom;
    private boolean landlord;
    private boolean finance_flow_add;
    private boolean landlord_contract_create;
    /**
     * crm ends the first declared group. Every field from landlord_house_editroom down to this one
     * has is, set and get accessors; the groups declared after toString have only is and set.
     */
    private boolean crm;

    /**
     * An introspector strips the is prefix and lowercases the next letter, so
     * isLandlord_house_editroom yields the property landlord_house_editroom. The accessor names
     * keep the field's underscores so that the two names line up.
     */
    public boolean isLandlord_house_editroom() {
        return landlord_house_editroom;
    }

    /**
     * Each setter stores its argument unchanged and returns void, so calls cannot be chained.
     * There is no validation because both boolean values are accepted.
     */
    public void setLandlord_house_editroom(boolean landlord_house_editroom) {
        this.landlord_house_editroom = landlord_house_editroom;
    }

    public boolean isLandlord_contract_renew() {
        return landlord_contract_renew;
    }

    public void setLandlord_contract_renew(boolean landlord_contract_renew) {
        this.landlord_contract_renew = landlord_contract_renew;
    }

    /**
     * customer_order is the bare flag of a family of eight fields, with the suffixes _paid, _view,
     * _send, _del, _edit, _add and _mod. This accessor reports the bare flag only.
     */
    public boolean isCustomer_order() {
        return customer_order;
    }

    public void setCustomer_order(boolean customer_order) {
        this.customer_order = customer_order;
    }

    public boolean isFinance_flow_del() {
        return finance_flow_del;
    }

    public void setFinance_flow_del(boolean finance_flow_del) {
        this.finance_flow_del = finance_flow_del;
    }

    public boolean isCrm_manage_del() {
        return crm_manage_del;
    }

    public void setCrm_manage_del(boolean crm_manage_del) {
        this.crm_manage_del = crm_manage_del;
    }

    /**
     * customer_order_paid and landlord_order_paid share a suffix but are separate fields. Setting
     * one never changes the other.
     */
    public boolean isCustomer_order_paid() {
        return customer_order_paid;
    }

    public void setCustomer_order_paid(boolean customer_order_paid) {
        this.customer_order_paid = customer_order_paid;
    }

    public boolean isSmart_power_switch() {
        return smart_power_switch;
    }

    public void setSmart_power_switch(boolean smart_power_switch) {
        this.smart_power_switch = smart_power_switch;
    }

    public boolean isLandlord_order_add() {
        return landlord_order_add;
    }

    public void setLandlord_order_add(boolean landlord_order_add) {
        this.landlord_order_add = landlord_order_add;
    }

    public boolean isOpenchannel() {
        return openchannel;
    }

    public void setOpenchannel(boolean openchannel) {
        this.openchannel = openchannel;
    }

    public boolean isCustomer_order_view() {
        return customer_order_view;
    }

    public void setCustomer_order_view(boolean customer_order_view) {
        this.customer_order_view = customer_order_view;
    }

    /**
     * landlord_house has house-level add, edit and del flags and separate addroom, editroom and
     * delroom flags. Granting landlord_house_add does not set landlord_house_addroom.
     */
    public boolean isLandlord_house_addroom() {
        return landlord_house_addroom;
    }

    public void setLandlord_house_addroom(boolean landlord_house_addroom) {
        this.landlord_house_addroom = landlord_house_addroom;
    }

    /**
     * The landlord_contract family is split across the class. The bare flag and its _renew, _edit,
     * _evict and _create variants are declared in the first group, while _view and _del come later
     * and have no get accessor.
     */
    public boolean isLandlord_contract() {
        return landlord_contract;
    }

    public void setLandlord_contract(boolean landlord_contract) {
        this.landlord_contract = landlord_contract;
    }

    /**
     * smart_power_prepay is one of several smart_power_* flags, alongside _switch, _bind, _view,
     * _unbind and _set. Each holds its own value independent of smart_power.
     */
    public boolean isSmart_power_prepay() {
        return smart_power_prepay;
    }

    public void setSmart_power_prepay(boolean smart_power_prepay) {
        this.smart_power_prepay = smart_power_prepay;
    }

    public boolean isLandlord_house_add() {
        return landlord_house_add;
    }

    public void setLandlord_house_add(boolean landlord_house_add) {
        this.landlord_house_add = landlord_house_add;
    }

    /**
     * isFinance and getFinance both return the finance field directly with no caching. Either
     * accessor gives the same result for the same object.
     */
    public boolean isFinance() {
        return finance;
    }

    public void setFinance(boolean finance) {
        this.finance = finance;
    }

    public boolean isCustomer_contract() {
        return customer_contract;
    }

    public void setCustomer_contract(boolean customer_contract) {
        this.customer_contract = customer_contract;
    }

    public boolean isCustomer_order_send() {
        return customer_order_send;
    }

    public void setCustomer_order_send(boolean customer_order_send) {
        this.customer_order_send = customer_order_send;
    }

    public boolean isFinance_flow_view() {
        return finance_flow_view;
    }

    public void setFinance_flow_view(boolean finance_flow_view) {
        this.finance_flow_view = finance_flow_view;
    }

    /**
     * landlord_order_del and customer_order_del share the _del suffix but belong to different
     * prefix families. A caller must pick the one that matches the order kind it checks.
     */
    public boolean isLandlord_order_del() {
        return landlord_order_del;
    }

    public void setLandlord_order_del(boolean landlord_order_del) {
        this.landlord_order_del = landlord_order_del;
    }

    public boolean isLandlord_order() {
        return landlord_order;
    }

    public void setLandlord_order(boolean landlord_order) {
        this.landlord_order = landlord_order;
    }

    /**
     * crm, crm_manage, crm_manage_edit and crm_manage_del nest by name only. Clearing crm leaves
     * crm_manage_edit as it was.
     */
    public boolean isCrm_manage_edit() {
        return crm_manage_edit;
    }

    public void setCrm_manage_edit(boolean crm_manage_edit) {
        this.crm_manage_edit = crm_manage_edit;
    }

    public boolean isLandlord_order_paid() {
        return landlord_order_paid;
    }

    public void setLandlord_order_paid(boolean landlord_order_paid) {
        this.landlord_order_paid = landlord_order_paid;
    }

    public boolean isCrm_manage() {
        return crm_manage;
    }

    public void setCrm_manage(boolean crm_manage) {
        this.crm_manage = crm_manage;
    }

    public boolean isFinance_flow() {
        return finance_flow;
    }

    public void setFinance_flow(boolean finance_flow) {
        this.finance_flow = finance_flow;
    }

    /**
     * The customer_contract family has seven fields: the bare flag plus _edit, _renew, _create and
     * _evict in the first group, and _view and _del declared later. Only the first five have get
     * accessors.
     */
    public boolean isCustomer_contract_edit() {
        return customer_contract_edit;
    }

    public void setCustomer_contract_edit(boolean customer_contract_edit) {
        this.customer_contract_edit = customer_contract_edit;
    }

    public boolean isCustomer_contract_renew() {
        return customer_contract_renew;
    }

    public void setCustomer_contract_renew(boolean customer_contract_renew) {
        this.customer_contract_renew = customer_contract_renew;
    }

    public boolean isCustomer_order_del() {
        return customer_order_del;
    }

    public void setCustomer_order_del(boolean customer_order_del) {
        this.customer_order_del = customer_order_del;
    }

    public boolean isSmart() {
        return smart;
    }

    public void setSmart(boolean smart) {
        this.smart = smart;
    }

    public boolean isLandlord_order_edit() {
        return landlord_order_edit;
    }

    public void setLandlord_order_edit(boolean landlord_order_edit) {
        this.landlord_order_edit = landlord_order_edit;
    }

    public boolean isLandlord_order_view() {
        return landlord_order_view;
    }

    public void setLandlord_order_view(boolean landlord_order_view) {
        this.landlord_order_view = landlord_order_view;
    }

    public boolean isCustomer_order_edit() {
        return customer_order_edit;
    }

    public void setCustomer_order_edit(boolean customer_order_edit) {
        this.customer_order_edit = customer_order_edit;
    }

    /**
     * customer_room and its _add, _edit and _del variants are four separate fields. A room-level
     * check reads exactly the one it names.
     */
    public boolean isCustomer_room_del() {
        return customer_room_del;
    }

    public void setCustomer_room_del(boolean customer_room_del) {
        this.customer_room_del = customer_room_del;
    }

    public boolean isCustomer_order_add() {
        return customer_order_add;
    }

    public void setCustomer_order_add(boolean customer_order_add) {
        this.customer_order_add = customer_order_add;
    }

    public boolean isFinanceloan_flow() {
        return financeloan_flow;
    }

    public void setFinanceloan_flow(boolean financeloan_flow) {
        this.financeloan_flow = financeloan_flow;
    }

    public boolean isCustomer_room_add() {
        return customer_room_add;
    }

    public void setCustomer_room_add(boolean customer_room_add) {
        this.customer_room_add = customer_room_add;
    }

    public boolean isFinanceloan_flow_view() {
        return financeloan_flow_view;
    }

    public void setFinanceloan_flow_view(boolean financeloan_flow_view) {
        this.financeloan_flow_view = financeloan_flow_view;
    }

    public boolean isSmart_power_bind() {
        return smart_power_bind;
    }

    public void setSmart_power_bind(boolean smart_power_bind) {
        this.smart_power_bind = smart_power_bind;
    }

    public boolean isSmart_power() {
        return smart_power;
    }

    public void setSmart_power(boolean smart_power) {
        this.smart_power = smart_power;
    }

    public boolean isCustomer_room_edit() {
        return customer_room_edit;
    }

    public void setCustomer_room_edit(boolean customer_room_edit) {
        this.customer_room_edit = customer_room_edit;
    }

    /**
     * landlord_apart has no suffixed siblings. Its value is read and written only through this
     * pair and getLandlord_apart.
     */
    public boolean isLandlord_apart() {
        return landlord_apart;
    }

    public void setLandlord_apart(boolean landlord_apart) {
        this.landlord_apart = landlord_apart;
    }

    /**
     * customer_order_mod and customer_order_edit are both present and are stored separately.
     * Setting one never changes the other.
     */
    public boolean isCustomer_order_mod() {
        return customer_order_mod;
    }

    public void setCustomer_order_mod(boolean customer_order_mod) {
        this.customer_order_mod = customer_order_mod;
    }

    public boolean isLandlord_house_del() {
        return landlord_house_del;
    }

    public void setLandlord_house_del(boolean landlord_house_del) {
        this.landlord_house_del = landlord_house_del;
    }

    /**
     * customer is the broadest name in its family. Reading it says nothing about the
     * customer_room, customer_order or customer_contract flags, each of which has its own
     * accessor.
     */
    public boolean isCustomer() {
        return customer;
    }

    public void setCustomer(boolean customer) {
        this.customer = customer;
    }

    public boolean isLandlord_house_edit() {
        return landlord_house_edit;
    }

    public void setLandlord_house_edit(boolean landlord_house_edit) {
        this.landlord_house_edit = landlord_house_edit;
    }

    public boolean isCustomer_room() {
        return customer_room;
    }

    public void setCustomer_room(boolean customer_room) {
        this.customer_room = customer_room;
    }

    public boolean isLandlord_contract_evict() {
        return landlord_contract_evict;
    }

    public void setLandlord_contract_evict(boolean landlord_contract_evict) {
        this.landlord_contract_evict = landlord_contract_evict;
    }

    public boolean isSmart_power_view() {
        return smart_power_view;
    }

    public void setSmart_power_view(boolean smart_power_view) {
        this.smart_power_view = smart_power_view;
    }

    public boolean isCustomer_contract_create() {
        return customer_contract_create;
    }

    public void setCustomer_contract_create(boolean customer_contract_create) {
        this.customer_contract_create = customer_contract_create;
    }

    public boolean isCustomer_contract_evict() {
        return customer_contract_evict;
    }

    public void setCustomer_contract_evict(boolean customer_contract_evict) {
        this.customer_contract_evict = customer_contract_evict;
    }

    public boolean isLandlord_contract_edit() {
        return landlord_contract_edit;
    }

    public void setLandlord_contract_edit(boolean landlord_contract_edit) {
        this.landlord_contract_edit = landlord_contract_edit;
    }

    public boolean isLoan_permission() {
        return loan_permission;
    }

    public void setLoan_permission(boolean loan_permission) {
        this.loan_permission = loan_permission;
    }

    public boolean isFinanceloan() {
        return financeloan;
    }

    public void setFinanceloan(boolean financeloan) {
        this.financeloan = financeloan;
    }

    public boolean isLandlord_house_delroom() {
        return landlord_house_delroom;
    }

    public void setLandlord_house_delroom(boolean landlord_house_delroom) {
        this.landlord_house_delroom = landlord_house_delroom;
    }

    public boolean isLandlord() {
        return landlord;
    }

    /**
     * setLandlord changes only the landlord field. landlord_apart and the landlord_house,
     * landlord_order and landlord_contract flags keep their own values.
     */
    public void setLandlord(boolean landlord) {
        this.landlord = landlord;
    }

    public boolean isFinance_flow_add() {
        return finance_flow_add;
    }

    public void setFinance_flow_add(boolean finance_flow_add) {
        this.finance_flow_add = finance_flow_add;
    }

    public boolean isLandlord_contract_create() {
        return landlord_contract_create;
    }

    public void setLandlord_contract_create(boolean landlord_contract_create) {
        this.landlord_contract_create = landlord_contract_create;
    }

    public boolean isCrm() {
        return crm;
    }

    public void setCrm(boolean crm) {
        this.crm = crm;
    }

    /**
     * Each get method from here returns the same field as the is method with the matching name. A
     * tool that prefers getX over isX for a boolean sees the same value either way. Renaming a
     * field in this group means renaming three methods: is, set and get.
     */
    public boolean getLandlord_house_editroom() {
        return landlord_house_editroom;
    }

    public boolean getLandlord_contract_renew() {
        return landlord_contract_renew;
    }

    public boolean getCustomer_order() {
        return customer_order;
    }

    public boolean getFinance_flow_del() {
        return finance_flow_del;
    }

    public boolean getCrm_manage_del() {
        return crm_manage_del;
    }

    public boolean getCustomer_order_paid() {
        return customer_order_paid;
    }

    public boolean getSmart_power_switch() {
        return smart_power_switch;
    }

    public boolean getLandlord_order_add() {
        return landlord_order_add;
    }

    public boolean getOpenchannel() {
        return openchannel;
    }

    public boolean getCustomer_order_view() {
        return customer_order_view;
    }

    public boolean getLandlord_house_addroom() {
        return landlord_house_addroom;
    }

    public boolean getLandlord_contract() {
        return landlord_contract;
    }

    public boolean getSmart_power_prepay() {
        return smart_power_prepay;
    }

    public boolean getLandlord_house_add() {
        return landlord_house_add;
    }

    public boolean getFinance() {
        return finance;
    }

    public boolean getCustomer_contract() {
        return customer_contract;
    }

    public boolean getCustomer_order_send() {
        return customer_order_send;
    }

    public boolean getFinance_flow_view() {
        return finance_flow_view;
    }

    public boolean getLandlord_order_del() {
        return landlord_order_del;
    }

    public boolean getLandlord_order() {
        return landlord_order;
    }

    public boolean getCrm_manage_edit() {
        return crm_manage_edit;
    }

    public boolean getLandlord_order_paid() {
        return landlord_order_paid;
    }

    public boolean getCrm_manage() {
        return crm_manage;
    }

    public boolean getFinance_flow() {
        return finance_flow;
    }

    public boolean getCustomer_contract_edit() {
        return customer_contract_edit;
    }

    public boolean getCustomer_contract_renew() {
        return customer_contract_renew;
    }

    public boolean getCustomer_order_del() {
        return customer_order_del;
    }

    public boolean getSmart() {
        return smart;
    }

    public boolean getLandlord_order_edit() {
        return landlord_order_edit;
    }

    public boolean getLandlord_order_view() {
        return landlord_order_view;
    }

    public boolean getCustomer_order_edit() {
        return customer_order_edit;
    }

    public boolean getCustomer_room_del() {
        return customer_room_del;
    }

    public boolean getCustomer_order_add() {
        return customer_order_add;
    }

    public boolean getFinanceloan_flow() {
        return financeloan_flow;
    }

    public boolean getCustomer_room_add() {
        return customer_room_add;
    }

    public boolean getFinanceloan_flow_view() {
        return financeloan_flow_view;
    }

    public boolean getSmart_power_bind() {
        return smart_power_bind;
    }

    public boolean getSmart_power() {
        return smart_power;
    }

    public boolean getCustomer_room_edit() {
        return customer_room_edit;
    }

    public boolean getLandlord_apart() {
        return landlord_apart;
    }

    public boolean getCustomer_order_mod() {
        return customer_order_mod;
    }

    public boolean getLandlord_house_del() {
        return landlord_house_del;
    }

    /**
     * getCustomer mirrors isCustomer exactly. Both read the field at the moment of the call, and
     * neither stores a copy.
     */
    public boolean getCustomer() {
        return customer;
    }

    public boolean getLandlord_house_edit() {
        return landlord_house_edit;
    }

    public boolean getCustomer_room() {
        return customer_room;
    }

    public boolean getLandlord_contract_evict() {
        return landlord_contract_evict;
    }

    public boolean getSmart_power_view() {
        return smart_power_view;
    }

    public boolean getCustomer_contract_create() {
        return customer_contract_create;
    }

    public boolean getCustomer_contract_evict() {
        return customer_contract_evict;
    }

    public boolean getLandlord_contract_edit() {
        return landlord_contract_edit;
    }

    public boolean getLoan_permission() {
        return loan_permission;
    }

    public boolean getFinanceloan() {
        return financeloan;
    }

    public boolean getLandlord_house_delroom() {
        return landlord_house_delroom;
    }

    public boolean getLandlord() {
        return landlord;
    }

    public boolean getFinance_flow_add() {
        return finance_flow_add;
    }

    public boolean getLandlord_contract_create() {
        return landlord_contract_create;
    }

    /**
     * getCrm is the last get accessor. Flags declared after toString, starting with
     * landlord_contract_view, can be read only through their is methods.
     */
    public boolean getCrm() {
        return crm;
    }

    /**
     * Only toString is overridden. equals and hashCode keep Object's identity behaviour, so two
     * instances with identical flags are not equal and occupy separate entries in a hash set.
     */
    @Override
    public String toString() {
        // Builds name=value pairs with booleans printed as true or false. For a fresh instance
        // with only crm set, the result reads CentralAuthority{landlord_house_editroom=false, ...,
        // crm=true, ..., statistics_view=false}. Java allows a method to read fields declared
        // below it, so the later groups appear here too. A new flag must be added to this chain by
        // hand before it shows up.
        return "CentralAuthority{" +
                "landlord_house_editroom=" + landlord_house_editroom +
                ", landlord_contract_renew=" + landlord_contract_renew +
                ", customer_order=" + customer_order +
                ", finance_flow_del=" + finance_flow_del +
                ", crm_manage_del=" + crm_manage_del +
                ", customer_order_paid=" + customer_order_paid +
                ", smart_power_switch=" + smart_power_switch +
                ", landlord_order_add=" + landlord_order_add +
                ", openchannel=" + openchannel +
                ", customer_order_view=" + customer_order_view +
                ", landlord_house_addroom=" + landlord_house_addroom +
                ", landlord_contract=" + landlord_contract +
                ", smart_power_prepay=" + smart_power_prepay +
                ", landlord_house_add=" + landlord_house_add +
                ", finance=" + finance +
                ", customer_contract=" + customer_contract +
                ", customer_order_send=" + customer_order_send +
                ", finance_flow_view=" + finance_flow_view +
                ", landlord_order_del=" + landlord_order_del +
                ", landlord_order=" + landlord_order +
                ", crm_manage_edit=" + crm_manage_edit +
                ", landlord_order_paid=" + landlord_order_paid +
                ", crm_manage=" + crm_manage +
                ", finance_flow=" + finance_flow +
                ", customer_contract_edit=" + customer_contract_edit +
                ", customer_contract_renew=" + customer_contract_renew +
                ", customer_order_del=" + customer_order_del +
                ", smart=" + smart +
                ", landlord_order_edit=" + landlord_order_edit +
                ", landlord_order_view=" + landlord_order_view +
                ", customer_order_edit=" + customer_order_edit +
                ", customer_room_del=" + customer_room_del +
                ", customer_order_add=" + customer_order_add +
                ", financeloan_flow=" + financeloan_flow +
                ", customer_room_add=" + customer_room_add +
                ", financeloan_flow_view=" + financeloan_flow_view +
                ", smart_power_bind=" + smart_power_bind +
                ", smart_power=" + smart_power +
                ", customer_room_edit=" + customer_room_edit +
                ", landlord_apart=" + landlord_apart +
                ", customer_order_mod=" + customer_order_mod +
                ", landlord_house_del=" + landlord_house_del +
                ", customer=" + customer +
                ", landlord_house_edit=" + landlord_house_edit +
                ", customer_room=" + customer_room +
                ", landlord_contract_evict=" + landlord_contract_evict +
                ", smart_power_view=" + smart_power_view +
                ", customer_contract_create=" + customer_contract_create +
                ", customer_contract_evict=" + customer_contract_evict +
                ", landlord_contract_edit=" + landlord_contract_edit +
                ", loan_permission=" + loan_permission +
                ", financeloan=" + financeloan +
                ", landlord_house_delroom=" + landlord_house_delroom +
                ", landlord=" + landlord +
                ", finance_flow_add=" + finance_flow_add +
                ", landlord_contract_create=" + landlord_contract_create +
                ", crm=" + crm +
                ", landlord_contract_view=" + landlord_contract_view +
                ", landlord_contract_del=" + landlord_contract_del +
                ", customer_contract_view=" + customer_contract_view +
                ", customer_contract_del=" + customer_contract_del +
                ", finance_manage_view=" + finance_manage_view +
                ", finance_flow_exp=" + finance_flow_exp +
                ", finance_flow_pre_view=" + finance_flow_pre_view +
                ", finance_flow_pre_exp=" + finance_flow_pre_exp +
                ", reports_view=" + reports_view +
                ", reports_busi_view=" + reports_busi_view +
                ", reports_busi_exp=" + reports_busi_exp +
                ", reports_detail_view=" + reports_detail_view +
                ", reports_detail_exp=" + reports_detail_exp +
                ", reports_lcf_view=" + reports_lcf_view +
                ", reports_lcf_exp=" + reports_lcf_exp +
                ", smart_device_view=" + smart_device_view +
                ", smart_power_unbind=" + smart_power_unbind +
                ", smart_power_set=" + smart_power_set +
                ", h2ometrades=" + h2ometrades +
                ", base_view=" + base_view +
                ", statistics_view=" + statistics_view +
                '}';
    }

    /**
     * The flags declared below toString follow the same is/set pattern without get methods. None
     * has an initializer, so declaring them after the methods does not change their false starting
     * value.
     */
    private boolean landlord_contract_view;
    private boolean landlord_contract_del;

    /**
     * customer_contract_view and customer_contract_del mirror landlord_contract_view and
     * landlord_contract_del by name, but the two pairs hold separate values.
     */
    private boolean customer_contract_view;
    private boolean customer_contract_del;
    private boolean finance_manage_view;

    /**
     * finance_flow_exp, finance_flow_pre_view and finance_flow_pre_exp extend the finance_flow
     * family by name. None of them is computed from finance_flow or finance_flow_view.
     */
    private boolean finance_flow_exp;
    private boolean finance_flow_pre_view;
    private boolean finance_flow_pre_exp;

    /**
     * reports_view is followed by _view and _exp pairs for the busi, detail and lcf prefixes. Each
     * _exp flag can be true while its matching _view is false, because nothing links them.
     */
    private boolean reports_view;
    private boolean reports_busi_view;
    private boolean reports_busi_exp;
    private boolean reports_detail_view;
    private boolean reports_detail_exp;
    private boolean reports_lcf_view;
    private boolean reports_lcf_exp;

    /**
     * smart_device_view stands beside the smart_power_* flags and shares no value with
     * smart_power_view.
     */
    private boolean smart_device_view;

    /**
     * smart_power_unbind and smart_power_set are declared apart from smart_power_bind and the
     * other smart_power_* flags, yet they behave exactly like them: standalone fields with is/set
     * accessors.
     */
    private boolean smart_power_unbind;
    private boolean smart_power_set;

    /**
     * h2ometrades keeps its spelling in the accessors: the letter after the prefix is capitalized
     * and the digit and the rest stay as written, giving isH2ometrades and setH2ometrades.
     */
    private boolean h2ometrades;

    /**
     * Here the setter precedes the getter. Method order inside the class has no effect on
     * behaviour or on the derived property name.
     */
    public void setLandlord_contract_view(boolean landlord_contract_view) {
        this.landlord_contract_view = landlord_contract_view;
    }

    public boolean isLandlord_contract_view() {
        return landlord_contract_view;
    }

    public boolean isLandlord_contract_del() {
        return landlord_contract_del;
    }

    public void setLandlord_contract_del(boolean landlord_contract_del) {
        this.landlord_contract_del = landlord_contract_del;
    }

    public boolean isCustomer_contract_view() {
        return customer_contract_view;
    }

    public void setCustomer_contract_view(boolean customer_contract_view) {
        this.customer_contract_view = customer_contract_view;
    }

    public boolean isCustomer_contract_del() {
        return customer_contract_del;
    }

    public void setCustomer_contract_del(boolean customer_contract_del) {
        this.customer_contract_del = customer_contract_del;
    }

    public boolean isFinance_manage_view() {
        return finance_manage_view;
    }

    public void setFinance_manage_view(boolean finance_manage_view) {
        this.finance_manage_view = finance_manage_view;
    }

    public boolean isFinance_flow_exp() {
        return finance_flow_exp;
    }

    public void setFinance_flow_exp(boolean finance_flow_exp) {
        this.finance_flow_exp = finance_flow_exp;
    }

    public boolean isFinance_flow_pre_view() {
        return finance_flow_pre_view;
    }

    public void setFinance_flow_pre_view(boolean finance_flow_pre_view) {
        this.finance_flow_pre_view = finance_flow_pre_view;
    }

    public boolean isFinance_flow_pre_exp() {
        return finance_flow_pre_exp;
    }

    public void setFinance_flow_pre_exp(boolean finance_flow_pre_exp) {
        this.finance_flow_pre_exp = finance_flow_pre_exp;
    }

    public boolean isReports_view() {
        return reports_view;
    }

    public void setReports_view(boolean reports_view) {
        this.reports_view = reports_view;
    }

    public boolean isReports_busi_view() {
        return reports_busi_view;
    }

    public void setReports_busi_view(boolean reports_busi_view) {
        this.reports_busi_view = reports_busi_view;
    }

    public boolean isReports_busi_exp() {
        return reports_busi_exp;
    }

    public void setReports_busi_exp(boolean reports_busi_exp) {
        this.reports_busi_exp = reports_busi_exp;
    }

    public boolean isReports_detail_view() {
        return reports_detail_view;
    }

    public void setReports_detail_view(boolean reports_detail_view) {
        this.reports_detail_view = reports_detail_view;
    }

    public boolean isReports_detail_exp() {
        return reports_detail_exp;
    }

    public void setReports_detail_exp(boolean reports_detail_exp) {
        this.reports_detail_exp = reports_detail_exp;
    }

    public boolean isReports_lcf_view() {
        return reports_lcf_view;
    }

    public void setReports_lcf_view(boolean reports_lcf_view) {
        this.reports_lcf_view = reports_lcf_view;
    }

    public boolean isReports_lcf_exp() {
        return reports_lcf_exp;
    }

    public void setReports_lcf_exp(boolean reports_lcf_exp) {
        this.reports_lcf_exp = reports_lcf_exp;
    }

    public boolean isSmart_device_view() {
        return smart_device_view;
    }

    public void setSmart_device_view(boolean smart_device_view) {
        this.smart_device_view = smart_device_view;
    }

    public boolean isSmart_power_unbind() {
        return smart_power_unbind;
    }

    public void setSmart_power_unbind(boolean smart_power_unbind) {
        this.smart_power_unbind = smart_power_unbind;
    }

    public boolean isSmart_power_set() {
        return smart_power_set;
    }

    public void setSmart_power_set(boolean smart_power_set) {
        this.smart_power_set = smart_power_set;
    }

    public boolean isH2ometrades() {
        return h2ometrades;
    }

    public void setH2ometrades(boolean h2ometrades) {
        this.h2ometrades = h2ometrades;
    }

    /**
     * base_view is declared next to its own accessors rather than with the other fields. It still
     * starts false and appears in toString just before statistics_view.
     */
    private boolean base_view;

    public boolean isBase_view() {
        return base_view;
    }

    public void setBase_view(boolean base_view) {
        this.base_view = base_view;
    }

    /**
     * statistics_view is the last declared field and the last entry printed by toString. A new
     * flag added after it must also be appended to that string chain.
     */
    private boolean statistics_view;

    public boolean isStatistics_view() {
        return statistics_view;
    }

    /**
     * setStatistics_view is the final mutator. Like every other setter, it writes one field and
     * leaves all remaining flags untouched.
     */
    public void setStatistics_view(boolean statistics_view) {
        this.statistics_view = statistics_view;
    }
}
