/*
 * Holds one user's set of on/off permission switches, one private boolean per menu entry or
 * button. The flags are grouped by prefix: landlord, customer, finance, financeloan, crm, smart,
 * reports, and a few standalone module switches. Callers fill an instance through the setters and
 * read it back through getX or isX accessors. Nothing in the class computes, checks or links
 * flags, so a child flag can be true while its parent is false. Every flag starts false, so a new
 * instance grants nothing until its setters run. toString prints all flags for logging or
 * debugging.
 */
package com.dalvabex.xiaoshuidi.model;

/**
 * No constructor is declared, so only the implicit no-argument one exists; the object is built
 * empty and then filled flag by flag. The fields form two blocks. The first 56, from landlord
 * through loan_permission, each have a setter, a getX and an isX. The later 23, from base_view
 * through statistics_view, have only an isX/setX pair placed side by side. A new flag needs its
 * field, its accessors and a toString term all added by hand, since nothing here is generated or
 * reflected.
 */
public class DecentralAuthority {

    /**
     * Only toString is overridden. equals and hashCode are inherited from Object, so two instances
     * holding identical flags are still unequal and may hash differently. Compare them flag by
     * flag, not with equals or as map keys by content.
     */
    @Override
    public String toString() {
        // Builds the text by plain concatenation in field declaration order, with each boolean
        // printing as true or false. For example, a new instance gives
        // DecentralAuthority{landlord=false, landlord_house=false, ... statistics_view=false}. The
        // labels are literal strings, not reflected names. Renaming, adding or removing a field
        // therefore leaves this output stale until the matching label and term here are edited
        // too.
        return "DecentralAuthority{" +
                "landlord=" + landlord +
                ", landlord_house=" + landlord_house +
                ", landlord_house_add=" + landlord_house_add +
                ", landlord_house_del=" + landlord_house_del +
                ", landlord_house_view=" + landlord_house_view +
                ", landlord_house_edit=" + landlord_house_edit +
                ", landlord_house_addroom=" + landlord_house_addroom +
                ", landlord_house_editroom=" + landlord_house_editroom +
                ", landlord_house_delroom=" + landlord_house_delroom +
                ", landlord_contract=" + landlord_contract +
                ", landlord_contract_create=" + landlord_contract_create +
                ", landlord_contract_edit=" + landlord_contract_edit +
                ", landlord_contract_renew=" + landlord_contract_renew +
                ", landlord_contract_evict=" + landlord_contract_evict +
                ", landlord_order=" + landlord_order +
                ", landlord_order_view=" + landlord_order_view +
                ", landlord_order_edit=" + landlord_order_edit +
                ", landlord_order_paid=" + landlord_order_paid +
                ", landlord_order_add=" + landlord_order_add +
                ", customer=" + customer +
                ", customer_room=" + customer_room +
                ", customer_room_edit=" + customer_room_edit +
                ", customer_contract=" + customer_contract +
                ", customer_contract_create=" + customer_contract_create +
                ", customer_contract_edit=" + customer_contract_edit +
                ", customer_contract_renew=" + customer_contract_renew +
                ", customer_contract_evict=" + customer_contract_evict +
                ", customer_contract_reserve=" + customer_contract_reserve +
                ", customer_contract_cancel=" + customer_contract_cancel +
                ", customer_order=" + customer_order +
                ", customer_order_view=" + customer_order_view +
                ", customer_order_edit=" + customer_order_edit +
                ", customer_order_send=" + customer_order_send +
                ", customer_order_paid=" + customer_order_paid +
                ", customer_order_add=" + customer_order_add +
                ", customer_order_mod=" + customer_order_mod +
                ", finance=" + finance +
                ", finance_flow=" + finance_flow +
                ", finance_flow_view=" + finance_flow_view +
                ", finance_flow_add=" + finance_flow_add +
                ", finance_flow_del=" + finance_flow_del +
                ", financeloan=" + financeloan +
                ", financeloan_flow=" + financeloan_flow +
                ", financeloan_flow_view=" + financeloan_flow_view +
                ", crm=" + crm +
                ", crm_manage=" + crm_manage +
                ", crm_manage_edit=" + crm_manage_edit +
                ", crm_manage_del=" + crm_manage_del +
                ", smart=" + smart +
                ", smart_power=" + smart_power +
                ", smart_power_bind=" + smart_power_bind +
                ", smart_power_view=" + smart_power_view +
                ", smart_power_prepay=" + smart_power_prepay +
                ", smart_power_switch=" + smart_power_switch +
                ", openchannel=" + openchannel +
                ", loan_permission=" + loan_permission +
                ", base_view=" + base_view +
                ", landlord_contract_view=" + landlord_contract_view +
                ", landlord_contract_del=" + landlord_contract_del +
                ", customer_contract_view=" + customer_contract_view +
                ", customer_contract_del=" + customer_contract_del +
                ", crm_manage_view=" + crm_manage_view +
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
                ", openchannel_view=" + openchannel_view +
                ", smart_device_view=" + smart_device_view +
                ", smart_power_unbind=" + smart_power_unbind +
                ", smart_power_set=" + smart_power_set +
                ", h2ometrades=" + h2ometrades +
                ", statistics_view=" + statistics_view +
                '}';
    }

    //房东信息  根路由  是否开启 且 查看房东列表
    private  boolean landlord ;
    //房东信息-房源管理   是否开启 且 查看房源
    private  boolean landlord_house;
    //房东信息-房源管理-房源添加 按钮
    private  boolean landlord_house_add;
    //房东信息-房源管理-房源删除 按钮
    private  boolean landlord_house_del;
    //房东信息-房源管理-房源查看 按钮
    private  boolean landlord_house_view;
    //房东信息-房源管理-房源编辑 按钮
    private  boolean landlord_house_edit;
    //房东信息-房源管理-房间添加 按钮
    private  boolean landlord_house_addroom;
    //房东信息-房源管理-房间编辑 按钮
    private  boolean landlord_house_editroom;
    //房东信息-房源管理-房间删除 按钮
    private  boolean landlord_house_delroom;
    //房东信息-合同管理     是否开启 且 查看房东合同列表
    private  boolean landlord_contract;
    //房东信息-合同管理-合同创建  按钮
    private  boolean landlord_contract_create;
    //房东信息-合同管理-合同编辑 按钮
    private  boolean landlord_contract_edit;
    //房东信息-合同管理-合同续租 按钮
    private  boolean landlord_contract_renew;
    //房东信息-合同管理-合同退租 按钮
    private  boolean landlord_contract_evict;
    //房东信息-账单管理   是否开启 且 查看房东账单列表
    private  boolean landlord_order;
    //房东信息-账单管理-账单详情 按钮
    private  boolean landlord_order_view;
    //房东信息-账单管理-账单编辑 按钮
    private  boolean landlord_order_edit;
    //房东信息-账单管理-账单交租 按钮
    private  boolean landlord_order_paid;
    //房东信息-账单管理-账单添加 按钮
    private  boolean landlord_order_add;
    //租客信息  根路由  是否开启 且 查看客户列表
    private  boolean customer ;
    //租客信息-房源管理   是否开启 且 查看房源
    private  boolean customer_room;
    //租客信息-房源管理-编辑 按钮
    private  boolean customer_room_edit;
    //租客信息-合同管理  是否开启 且 查看客户合同列表
    private  boolean customer_contract;
    //租客信息-合同管理-合同创建 按钮
    private  boolean customer_contract_create;
    //租客信息-合同管理-合同编辑 按钮
    private  boolean customer_contract_edit;
    //租客信息-合同管理-合同续租 按钮
    private  boolean customer_contract_renew;
    //租客信息-合同管理-合同退租 按钮
    private  boolean customer_contract_evict;
    //租客信息-合同管理-合同预留 按钮
    private  boolean customer_contract_reserve;
    //租客信息-合同管理-合同取消 按钮
    private  boolean customer_contract_cancel;
    //租客信息-账单管理  是否开启 且 查看客户账单列表
    private  boolean customer_order;
    //租客信息-账单管理-账单详情 按钮
    private  boolean customer_order_view;
    //租客信息-账单管理-账单编辑 按钮
    private  boolean customer_order_edit;
    //租客信息-账单管理-账单发送 按钮
    private  boolean customer_order_send;
    //租客信息-账单管理-账单交租 按钮
    private  boolean customer_order_paid;
    //租客信息-账单管理-账单添加 按钮
    private  boolean customer_order_add;
    //租客信息-账单管理-账单修改金额 按钮
    private  boolean customer_order_mod;
    //财务管理   根路由
    private  boolean finance ;
    //财务管理-流水管理  是否开启 且 查看流水列表
    private  boolean finance_flow;
    //财务管理-流水管理-流水查看 按钮
    private  boolean finance_flow_view;
    //财务管理-流水管理-流水添加 按钮
    private  boolean finance_flow_add;
    //财务管理-流水管理-流水删除 按钮
    private  boolean finance_flow_del;
    //财务管理-贷款管理   是否开启 且 查看贷款列表/账单
    private  boolean financeloan;
    //财务管理-贷款管理-流水管理   是否开启 且 查看流水管理/代还流水
    private  boolean financeloan_flow;
    //财务管理-贷款管理-流水管理-流水查看 按钮
    private  boolean financeloan_flow_view;
    //CRM 根路由
    private  boolean crm ;
    //CRM-客户管理  是否开启 且 查看客户列表
    private  boolean crm_manage;
    //CRM-客户管理-编辑 按钮
    private  boolean crm_manage_edit;
    //CRM-客户管理-删除 按钮
    private  boolean crm_manage_del;
    //智能管理  是否开启
    private  boolean smart ;
    //智能管理-电表管理  是否开启 且 查看电表列表
    private  boolean smart_power;
    //智能管理-电表管理-绑定 按钮
    private  boolean smart_power_bind;
    //智能管理-电表管理-查看表 按钮
    private  boolean  smart_power_view;
    //智能管理-电表管理-预充值 按钮
    private  boolean  smart_power_prepay;
    //智能管理-电表管理-开关闸 按钮
    private  boolean   smart_power_switch;
    //公众号模块是否开启
    private  boolean openchannel;
    //贷款申请 入口是否能显示
    private boolean loan_permission;

    //基础设置 查看权限
    private  boolean base_view;
    //房东信息-合同管理-合同查看 按钮
    private  boolean landlord_contract_view;
    //房东信息-合同管理-合同删除 按钮
    private  boolean landlord_contract_del;
    //租客信息-合同管理-合同查看 按钮
    private  boolean customer_contract_view;
    //租客信息-合同管理-合同删除 按钮
    private  boolean customer_contract_del;
    //CRM-客户管理-查看 按钮
    private  boolean crm_manage_view;

    //财务管理-流水管理-查看 按钮
    private  boolean finance_manage_view;
    //财务管理-流水管理-导出 按钮
    private  boolean finance_flow_exp;
    //财务管理-流水管理-代收流水查看 按钮
    private  boolean finance_flow_pre_view;
    //财务管理-流水管理-代收流水导出 按钮
    private  boolean  finance_flow_pre_exp;

    //报表  查看权限
    private  boolean reports_view;
    //报表-经营情况  查看权限
    private  boolean reports_busi_view;
    //报表-经营情况 导出 按钮权限
    private  boolean reports_busi_exp;
    //报表-财务明细  查看权限
    private  boolean reports_detail_view;
    //报表-财务明细 导出 按钮权限
    private  boolean reports_detail_exp;
    //报表-流程跟进  查看权限
    private  boolean reports_lcf_view;
    //报表-流程跟进-导出 按钮权限
    private  boolean reports_lcf_exp;
    //公众号模块 查看权限
    private  boolean openchannel_view;
    //设备管理 查看权限
    private  boolean smart_device_view;
    //智能管理-电表解绑
    private  boolean smart_power_unbind;
    //智能管理-电表设置
    private  boolean smart_power_set;
    //水费 模块是否开启
    private  boolean h2ometrades;
    //统计 模块是否开启
    private  boolean statistics_view;

    /**
     * Setters in the first block only assign and never validate or cascade. Turning landlord off
     * leaves landlord_house and every other landlord_* flag as it was. A caller that wants the
     * parent-child layout described in the field comments must clear or check each child itself.
     * Calling a setter twice keeps the last value.
     */
    public void setLandlord(boolean landlord) {
        this.landlord = landlord;
    }

    /**
     * The field comments place the eight landlord_house_* flags under landlord_house, but here
     * each one is stored on its own. A view or edit button flag can be true while landlord_house
     * is false, and setting landlord_house true does not switch any of them on.
     */
    public void setLandlord_house(boolean landlord_house) {
        this.landlord_house = landlord_house;
    }

    public void setLandlord_house_add(boolean landlord_house_add) {
        this.landlord_house_add = landlord_house_add;
    }

    public void setLandlord_house_del(boolean landlord_house_del) {
        this.landlord_house_del = landlord_house_del;
    }

    public void setLandlord_house_view(boolean landlord_house_view) {
        this.landlord_house_view = landlord_house_view;
    }

    public void setLandlord_house_edit(boolean landlord_house_edit) {
        this.landlord_house_edit = landlord_house_edit;
    }

    /**
     * The three room-level switches (addroom, editroom, delroom) are separate from the house-level
     * add, del, view and edit switches above. Enabling house editing does not enable room editing,
     * and the reverse also holds.
     */
    public void setLandlord_house_addroom(boolean landlord_house_addroom) {
        this.landlord_house_addroom = landlord_house_addroom;
    }

    public void setLandlord_house_editroom(boolean landlord_house_editroom) {
        this.landlord_house_editroom = landlord_house_editroom;
    }

    public void setLandlord_house_delroom(boolean landlord_house_delroom) {
        this.landlord_house_delroom = landlord_house_delroom;
    }

    /**
     * Only the list, create, edit, renew and evict flags of the landlord contract group live in
     * this block. landlord_contract_view and landlord_contract_del were declared later and have
     * only is/set accessors. Code that walks the getX methods of this group misses those two.
     */
    public void setLandlord_contract(boolean landlord_contract) {
        this.landlord_contract = landlord_contract;
    }

    public void setLandlord_contract_create(boolean landlord_contract_create) {
        this.landlord_contract_create = landlord_contract_create;
    }

    public void setLandlord_contract_edit(boolean landlord_contract_edit) {
        this.landlord_contract_edit = landlord_contract_edit;
    }

    public void setLandlord_contract_renew(boolean landlord_contract_renew) {
        this.landlord_contract_renew = landlord_contract_renew;
    }

    public void setLandlord_contract_evict(boolean landlord_contract_evict) {
        this.landlord_contract_evict = landlord_contract_evict;
    }

    /**
     * The landlord order group has no send or mod flag, unlike customer_order, which has both.
     * Code shared between the two order groups must not assume the same set of switches.
     */
    public void setLandlord_order(boolean landlord_order) {
        this.landlord_order = landlord_order;
    }

    public void setLandlord_order_view(boolean landlord_order_view) {
        this.landlord_order_view = landlord_order_view;
    }

    public void setLandlord_order_edit(boolean landlord_order_edit) {
        this.landlord_order_edit = landlord_order_edit;
    }

    public void setLandlord_order_paid(boolean landlord_order_paid) {
        this.landlord_order_paid = landlord_order_paid;
    }

    public void setLandlord_order_add(boolean landlord_order_add) {
        this.landlord_order_add = landlord_order_add;
    }

    /**
     * customer is a separate field from landlord, and setting one never changes the other. A
     * single instance can grant the customer side while denying the landlord side, or the reverse.
     */
    public void setCustomer(boolean customer) {
        this.customer = customer;
    }

    public void setCustomer_room(boolean customer_room) {
        this.customer_room = customer_room;
    }

    public void setCustomer_room_edit(boolean customer_room_edit) {
        this.customer_room_edit = customer_room_edit;
    }

    /**
     * As with the landlord contracts, customer_contract_view and customer_contract_del are
     * declared in the later block with is/set only. The reserve and cancel switches exist only on
     * the customer side and have no landlord counterpart.
     */
    public void setCustomer_contract(boolean customer_contract) {
        this.customer_contract = customer_contract;
    }

    public void setCustomer_contract_create(boolean customer_contract_create) {
        this.customer_contract_create = customer_contract_create;
    }

    public void setCustomer_contract_edit(boolean customer_contract_edit) {
        this.customer_contract_edit = customer_contract_edit;
    }

    public void setCustomer_contract_renew(boolean customer_contract_renew) {
        this.customer_contract_renew = customer_contract_renew;
    }

    public void setCustomer_contract_evict(boolean customer_contract_evict) {
        this.customer_contract_evict = customer_contract_evict;
    }

    public void setCustomer_contract_reserve(boolean customer_contract_reserve) {
        this.customer_contract_reserve = customer_contract_reserve;
    }

    public void setCustomer_contract_cancel(boolean customer_contract_cancel) {
        this.customer_contract_cancel = customer_contract_cancel;
    }

    /**
     * customer_order has seven switches in total: the list flag plus view, edit, send, paid, add
     * and mod. Each is written independently, so a button flag keeps its value even while
     * customer_order itself is false.
     */
    public void setCustomer_order(boolean customer_order) {
        this.customer_order = customer_order;
    }

    public void setCustomer_order_view(boolean customer_order_view) {
        this.customer_order_view = customer_order_view;
    }

    public void setCustomer_order_edit(boolean customer_order_edit) {
        this.customer_order_edit = customer_order_edit;
    }

    public void setCustomer_order_send(boolean customer_order_send) {
        this.customer_order_send = customer_order_send;
    }

    public void setCustomer_order_paid(boolean customer_order_paid) {
        this.customer_order_paid = customer_order_paid;
    }

    public void setCustomer_order_add(boolean customer_order_add) {
        this.customer_order_add = customer_order_add;
    }

    public void setCustomer_order_mod(boolean customer_order_mod) {
        this.customer_order_mod = customer_order_mod;
    }

    /**
     * The finance flag and the finance_flow group are written independently. Further finance
     * switches, finance_manage_view, finance_flow_exp, finance_flow_pre_view and
     * finance_flow_pre_exp, sit in the later block and are set through their own setters there.
     */
    public void setFinance(boolean finance) {
        this.finance = finance;
    }

    public void setFinance_flow(boolean finance_flow) {
        this.finance_flow = finance_flow;
    }

    public void setFinance_flow_view(boolean finance_flow_view) {
        this.finance_flow_view = finance_flow_view;
    }

    public void setFinance_flow_add(boolean finance_flow_add) {
        this.finance_flow_add = finance_flow_add;
    }

    public void setFinance_flow_del(boolean finance_flow_del) {
        this.finance_flow_del = finance_flow_del;
    }

    /**
     * financeloan and its two flow flags share no storage with finance or finance_flow. Enabling
     * finance_flow_view does not enable financeloan_flow_view.
     */
    public void setFinanceloan(boolean financeloan) {
        this.financeloan = financeloan;
    }

    public void setFinanceloan_flow(boolean financeloan_flow) {
        this.financeloan_flow = financeloan_flow;
    }

    public void setFinanceloan_flow_view(boolean financeloan_flow_view) {
        this.financeloan_flow_view = financeloan_flow_view;
    }

    /**
     * crm_manage_view is not set here; it belongs to the later block and has its own setter.
     * Turning crm or crm_manage on leaves all three crm_manage button flags unchanged.
     */
    public void setCrm(boolean crm) {
        this.crm = crm;
    }

    public void setCrm_manage(boolean crm_manage) {
        this.crm_manage = crm_manage;
    }

    public void setCrm_manage_edit(boolean crm_manage_edit) {
        this.crm_manage_edit = crm_manage_edit;
    }

    public void setCrm_manage_del(boolean crm_manage_del) {
        this.crm_manage_del = crm_manage_del;
    }

    /**
     * This block covers the smart root and the power list plus bind, view, prepay and switch.
     * smart_power_unbind, smart_power_set and smart_device_view are set in the later block.
     * Configuring all smart_power_* flags therefore takes setters from both places.
     */
    public void setSmart(boolean smart) {
        this.smart = smart;
    }

    public void setSmart_power(boolean smart_power) {
        this.smart_power = smart_power;
    }

    public void setSmart_power_bind(boolean smart_power_bind) {
        this.smart_power_bind = smart_power_bind;
    }

    public void setSmart_power_view(boolean smart_power_view) {
        this.smart_power_view = smart_power_view;
    }

    public void setSmart_power_prepay(boolean smart_power_prepay) {
        this.smart_power_prepay = smart_power_prepay;
    }

    public void setSmart_power_switch(boolean smart_power_switch) {
        this.smart_power_switch = smart_power_switch;
    }

    /**
     * openchannel and openchannel_view are two unrelated booleans; setting one does not affect the
     * other. Callers that treat them as module switch and view right must set both.
     */
    public void setOpenchannel(boolean openchannel) {
        this.openchannel = openchannel;
    }

    /**
     * Last setter of the first block; no other field shares the loan_ prefix. Like every flag, it
     * stays false unless this setter runs.
     */
    public void setLoan_permission(boolean loan_permission) {
        this.loan_permission = loan_permission;
    }

    /**
     * Each getX returns the same field as the matching isX declared further down. Callers using
     * either naming read identical values. A change to one accessor's body must be copied to its
     * twin, or the two will disagree.
     */
    public boolean getLandlord() {
        return landlord;
    }

    public boolean getLandlord_house() {
        return landlord_house;
    }

    public boolean getLandlord_house_add() {
        return landlord_house_add;
    }

    public boolean getLandlord_house_del() {
        return landlord_house_del;
    }

    public boolean getLandlord_house_view() {
        return landlord_house_view;
    }

    public boolean getLandlord_house_edit() {
        return landlord_house_edit;
    }

    public boolean getLandlord_house_addroom() {
        return landlord_house_addroom;
    }

    public boolean getLandlord_house_editroom() {
        return landlord_house_editroom;
    }

    public boolean getLandlord_house_delroom() {
        return landlord_house_delroom;
    }

    /**
     * Reading landlord_contract says nothing about the contract buttons. Each getter returns only
     * its own field, and that field is false when its setter never ran.
     */
    public boolean getLandlord_contract() {
        return landlord_contract;
    }

    public boolean getLandlord_contract_create() {
        return landlord_contract_create;
    }

    public boolean getLandlord_contract_edit() {
        return landlord_contract_edit;
    }

    public boolean getLandlord_contract_renew() {
        return landlord_contract_renew;
    }

    public boolean getLandlord_contract_evict() {
        return landlord_contract_evict;
    }

    public boolean getLandlord_order() {
        return landlord_order;
    }

    public boolean getLandlord_order_view() {
        return landlord_order_view;
    }

    public boolean getLandlord_order_edit() {
        return landlord_order_edit;
    }

    public boolean getLandlord_order_paid() {
        return landlord_order_paid;
    }

    public boolean getLandlord_order_add() {
        return landlord_order_add;
    }

    /**
     * getCustomer reads only the customer root flag. Checking the customer side fully takes a
     * separate call for each customer_* switch needed.
     */
    public boolean getCustomer() {
        return customer;
    }

    public boolean getCustomer_room() {
        return customer_room;
    }

    public boolean getCustomer_room_edit() {
        return customer_room_edit;
    }

    public boolean getCustomer_contract() {
        return customer_contract;
    }

    public boolean getCustomer_contract_create() {
        return customer_contract_create;
    }

    public boolean getCustomer_contract_edit() {
        return customer_contract_edit;
    }

    public boolean getCustomer_contract_renew() {
        return customer_contract_renew;
    }

    public boolean getCustomer_contract_evict() {
        return customer_contract_evict;
    }

    public boolean getCustomer_contract_reserve() {
        return customer_contract_reserve;
    }

    public boolean getCustomer_contract_cancel() {
        return customer_contract_cancel;
    }

    public boolean getCustomer_order() {
        return customer_order;
    }

    public boolean getCustomer_order_view() {
        return customer_order_view;
    }

    public boolean getCustomer_order_edit() {
        return customer_order_edit;
    }

    public boolean getCustomer_order_send() {
        return customer_order_send;
    }

    public boolean getCustomer_order_paid() {
        return customer_order_paid;
    }

    public boolean getCustomer_order_add() {
        return customer_order_add;
    }

    public boolean getCustomer_order_mod() {
        return customer_order_mod;
    }

    /**
     * getFinance returns the finance root flag alone. There is no getter for finance_manage_view
     * or the finance export flags; those are read only through their isX methods.
     */
    public boolean getFinance() {
        return finance;
    }

    public boolean getFinance_flow() {
        return finance_flow;
    }

    public boolean getFinance_flow_view() {
        return finance_flow_view;
    }

    public boolean getFinance_flow_add() {
        return finance_flow_add;
    }

    public boolean getFinance_flow_del() {
        return finance_flow_del;
    }

    public boolean getFinanceloan() {
        return financeloan;
    }

    public boolean getFinanceloan_flow() {
        return financeloan_flow;
    }

    public boolean getFinanceloan_flow_view() {
        return financeloan_flow_view;
    }

    /**
     * The crm getters cover four flags: crm, crm_manage, crm_manage_edit and crm_manage_del. The
     * view button of this group is reachable only through isCrm_manage_view.
     */
    public boolean getCrm() {
        return crm;
    }

    public boolean getCrm_manage() {
        return crm_manage;
    }

    public boolean getCrm_manage_edit() {
        return crm_manage_edit;
    }

    public boolean getCrm_manage_del() {
        return crm_manage_del;
    }

    /**
     * getSmart and the smart_power getters cover six flags. The unbind, set and device-view
     * switches have no getX form, so mixed code may need both naming styles for the smart group.
     */
    public boolean getSmart() {
        return smart;
    }

    public boolean getSmart_power() {
        return smart_power;
    }

    public boolean getSmart_power_bind() {
        return smart_power_bind;
    }

    public boolean getSmart_power_view() {
        return smart_power_view;
    }

    public boolean getSmart_power_prepay() {
        return smart_power_prepay;
    }

    public boolean getSmart_power_switch() {
        return smart_power_switch;
    }

    public boolean getOpenchannel() {
        return openchannel;
    }

    /**
     * Last getX in the class. No flag declared after loan_permission has a get-prefixed accessor.
     */
    public boolean getLoan_permission() {
        return loan_permission;
    }

    /**
     * isX mirrors getX for the first block. Under the JavaBeans rule for primitive booleans, the
     * part after the prefix is decapitalized, so isLandlord_house maps to the property
     * landlord_house, matching the field name and its toString label.
     */
    public boolean isLandlord() {
        return landlord;
    }

    public boolean isLandlord_house() {
        return landlord_house;
    }

    public boolean isLandlord_house_add() {
        return landlord_house_add;
    }

    public boolean isLandlord_house_del() {
        return landlord_house_del;
    }

    public boolean isLandlord_house_view() {
        return landlord_house_view;
    }

    public boolean isLandlord_house_edit() {
        return landlord_house_edit;
    }

    public boolean isLandlord_house_addroom() {
        return landlord_house_addroom;
    }

    public boolean isLandlord_house_editroom() {
        return landlord_house_editroom;
    }

    public boolean isLandlord_house_delroom() {
        return landlord_house_delroom;
    }

    public boolean isLandlord_contract() {
        return landlord_contract;
    }

    public boolean isLandlord_contract_create() {
        return landlord_contract_create;
    }

    public boolean isLandlord_contract_edit() {
        return landlord_contract_edit;
    }

    public boolean isLandlord_contract_renew() {
        return landlord_contract_renew;
    }

    public boolean isLandlord_contract_evict() {
        return landlord_contract_evict;
    }

    /**
     * isLandlord_order and its four button twins each return their own field. As with the getters,
     * a true button flag is reported even while isLandlord_order is false.
     */
    public boolean isLandlord_order() {
        return landlord_order;
    }

    public boolean isLandlord_order_view() {
        return landlord_order_view;
    }

    public boolean isLandlord_order_edit() {
        return landlord_order_edit;
    }

    public boolean isLandlord_order_paid() {
        return landlord_order_paid;
    }

    public boolean isLandlord_order_add() {
        return landlord_order_add;
    }

    /**
     * isCustomer returns only the customer root flag. Its value has no effect on what the
     * isCustomer_* methods below return.
     */
    public boolean isCustomer() {
        return customer;
    }

    public boolean isCustomer_room() {
        return customer_room;
    }

    public boolean isCustomer_room_edit() {
        return customer_room_edit;
    }

    public boolean isCustomer_contract() {
        return customer_contract;
    }

    public boolean isCustomer_contract_create() {
        return customer_contract_create;
    }

    public boolean isCustomer_contract_edit() {
        return customer_contract_edit;
    }

    public boolean isCustomer_contract_renew() {
        return customer_contract_renew;
    }

    public boolean isCustomer_contract_evict() {
        return customer_contract_evict;
    }

    public boolean isCustomer_contract_reserve() {
        return customer_contract_reserve;
    }

    public boolean isCustomer_contract_cancel() {
        return customer_contract_cancel;
    }

    public boolean isCustomer_order() {
        return customer_order;
    }

    public boolean isCustomer_order_view() {
        return customer_order_view;
    }

    public boolean isCustomer_order_edit() {
        return customer_order_edit;
    }

    public boolean isCustomer_order_send() {
        return customer_order_send;
    }

    public boolean isCustomer_order_paid() {
        return customer_order_paid;
    }

    public boolean isCustomer_order_add() {
        return customer_order_add;
    }

    public boolean isCustomer_order_mod() {
        return customer_order_mod;
    }

    /**
     * isFinance through isFinanceloan_flow_view return the same fields as their getX twins above.
     * They exist so that callers using the is-prefixed style can read the first block too.
     */
    public boolean isFinance() {
        return finance;
    }

    public boolean isFinance_flow() {
        return finance_flow;
    }

    public boolean isFinance_flow_view() {
        return finance_flow_view;
    }

    public boolean isFinance_flow_add() {
        return finance_flow_add;
    }

    public boolean isFinance_flow_del() {
        return finance_flow_del;
    }

    public boolean isFinanceloan() {
        return financeloan;
    }

    public boolean isFinanceloan_flow() {
        return financeloan_flow;
    }

    public boolean isFinanceloan_flow_view() {
        return financeloan_flow_view;
    }

    public boolean isCrm() {
        return crm;
    }

    public boolean isCrm_manage() {
        return crm_manage;
    }

    public boolean isCrm_manage_edit() {
        return crm_manage_edit;
    }

    public boolean isCrm_manage_del() {
        return crm_manage_del;
    }

    /**
     * The isSmart group mirrors getSmart and its getter group. The remaining smart_* is-accessors
     * further down have no getX partner.
     */
    public boolean isSmart() {
        return smart;
    }

    public boolean isSmart_power() {
        return smart_power;
    }

    public boolean isSmart_power_bind() {
        return smart_power_bind;
    }

    public boolean isSmart_power_view() {
        return smart_power_view;
    }

    public boolean isSmart_power_prepay() {
        return smart_power_prepay;
    }

    public boolean isSmart_power_switch() {
        return smart_power_switch;
    }

    public boolean isOpenchannel() {
        return openchannel;
    }

    /**
     * Closes the first block; every flag above has all three accessors.
     */
    public boolean isLoan_permission() {
        return loan_permission;
    }

    /**
     * From here on, each flag has an is accessor followed by its setter, and no getX. Code that
     * reads flags through get-prefixed names finds nothing for base_view or any later flag and
     * must use isX.
     */
    public boolean isBase_view() {
        return base_view;
    }

    public void setBase_view(boolean base_view) {
        this.base_view = base_view;
    }

    /**
     * landlord_contract_view is stored apart from landlord_contract. One flag can be on while the
     * other is off, whatever the field comments imply.
     */
    public boolean isLandlord_contract_view() {
        return landlord_contract_view;
    }

    public void setLandlord_contract_view(boolean landlord_contract_view) {
        this.landlord_contract_view = landlord_contract_view;
    }

    public boolean isLandlord_contract_del() {
        return landlord_contract_del;
    }

    /**
     * The setter writes only landlord_contract_del. It does not clear or check landlord_contract
     * or landlord_contract_view.
     */
    public void setLandlord_contract_del(boolean landlord_contract_del) {
        this.landlord_contract_del = landlord_contract_del;
    }

    /**
     * customer_contract_view pairs with customer_contract_del below. Both are independent of
     * customer_contract and of every customer_contract_* button in the first block.
     */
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

    public boolean isCrm_manage_view() {
        return crm_manage_view;
    }

    /**
     * crm_manage_view completes the crm_manage button set with edit and del. Setting it does not
     * turn on crm or crm_manage.
     */
    public void setCrm_manage_view(boolean crm_manage_view) {
        this.crm_manage_view = crm_manage_view;
    }

    /**
     * The only field with the finance_manage prefix. In this class it is not linked to finance or
     * finance_flow.
     */
    public boolean isFinance_manage_view() {
        return finance_manage_view;
    }

    public void setFinance_manage_view(boolean finance_manage_view) {
        this.finance_manage_view = finance_manage_view;
    }

    public boolean isFinance_flow_exp() {
        return finance_flow_exp;
    }

    /**
     * finance_flow_exp is written on its own. It can be true while finance_flow_view or
     * finance_flow is false.
     */
    public void setFinance_flow_exp(boolean finance_flow_exp) {
        this.finance_flow_exp = finance_flow_exp;
    }

    /**
     * finance_flow_pre_view and finance_flow_pre_exp form a second view/export pair beside
     * finance_flow_view and finance_flow_exp. Setting one pair leaves the other untouched.
     */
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

    /**
     * The reports group exists only in this block, so none of its seven flags has a getX accessor.
     * reports_view is written independently of the three view/export pairs below.
     */
    public boolean isReports_view() {
        return reports_view;
    }

    public void setReports_view(boolean reports_view) {
        this.reports_view = reports_view;
    }

    /**
     * reports_busi_view and reports_busi_exp are separate fields. An export flag of true does not
     * make the matching view flag true.
     */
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

    /**
     * The detail pair follows the same view-then-export layout as the busi pair. Each setter
     * touches only its own field.
     */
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

    /**
     * The lcf pair is the last of the three report pairs and the last reports_* fields in the
     * class.
     */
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

    /**
     * openchannel_view is separate from openchannel in the first block. The two are read through
     * different accessor styles: openchannel has both getOpenchannel and isOpenchannel, while this
     * flag has only isOpenchannel_view.
     */
    public boolean isOpenchannel_view() {
        return openchannel_view;
    }

    public void setOpenchannel_view(boolean openchannel_view) {
        this.openchannel_view = openchannel_view;
    }

    /**
     * smart_device_view does not share the smart_power prefix. No setter changes it except its
     * own.
     */
    public boolean isSmart_device_view() {
        return smart_device_view;
    }

    public void setSmart_device_view(boolean smart_device_view) {
        this.smart_device_view = smart_device_view;
    }

    /**
     * smart_power_unbind is a separate flag from smart_power_bind. bind has getX and isX forms,
     * but unbind has only isX, so code checking both must mix naming styles.
     */
    public boolean isSmart_power_unbind() {
        return smart_power_unbind;
    }

    public void setSmart_power_unbind(boolean smart_power_unbind) {
        this.smart_power_unbind = smart_power_unbind;
    }

    /**
     * smart_power_set is the last smart_power_* flag. Like the others, it keeps its value
     * regardless of smart or smart_power.
     */
    public boolean isSmart_power_set() {
        return smart_power_set;
    }

    public void setSmart_power_set(boolean smart_power_set) {
        this.smart_power_set = smart_power_set;
    }

    /**
     * A standalone module flag with no child flags sharing its prefix.
     */
    public boolean isH2ometrades() {
        return h2ometrades;
    }

    public void setH2ometrades(boolean h2ometrades) {
        this.h2ometrades = h2ometrades;
    }

    /**
     * statistics_view is the last field and the last toString term. A flag added after it must
     * also be appended to toString before the closing brace term, or it will not appear in the
     * output.
     */
    public boolean isStatistics_view() {
        return statistics_view;
    }

    public void setStatistics_view(boolean statistics_view) {
        this.statistics_view = statistics_view;
    }
}
