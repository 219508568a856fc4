package com.dalvabex.xiaoshuidi.bean

/**
 * Every flag starts out false, so a code that is never set stays denied, and a fresh instance
 * grants nothing. The flags are independent: no flag here sets, clears or implies another,
 * including a secondary-view flag and the operations listed under it. This is a plain class, not a
 * data class, so == compares references; two instances holding the same flags are not equal.
 */
class PageCodes {
    var smart_water_detail = false //水表详情
    var smart_water_bind = false //水表绑定
    var smart_water_prepay = false //水表充值
    var smart_water_unbind = false //水表解绑
    var smart_power_detail = false //电表详情
    var smart_power_bind = false //电表绑定
    var smart_water_payment_mode = false //水表缴费方式
    var smart_power_prepay = false //电表充值
    var smart_power_switch = false //电表开关
    var smart_power_unbind = false //电表解绑
    var smart_power_set = false //电表设置
    var smart_power_view = false // 电表查看
    var smart_water_view = false // 水表查看
    var smart_lock_view = false //电子门锁入口
    var smart_lock_bind = false //电子门锁绑定
    var smart_lock_unbind = false //电子门锁解绑
    var smart_lock_pwd_add = false //电子门锁密码增加
    var smart_lock_pwd_del = false //电子门锁密码删除
    var smart_lock_pwd_frozen = false //电子门锁密码冻结
    var smart_lock_pwd_mod = false //门锁密码修改
    var contract_template = false//合同模板
    var contract_config = false//合同配置
    var notify_config = false//租客端通知配置
    var fee_config = false//费用配置
    var online_contract_config = false//线上合同配置设置
    /**
     * This flag and online_contract_config_setting carry the same comment but are separate
     * booleans, so setting one leaves the other false.
     */
    var online_contract_config_add = false//线上合同配置添加
    var online_contract_config_detail = false//线上合同配置详情
    var online_contract_config_edit = false//线上合同配置编辑
    /**
     * This is a separate flag from online_contract_config despite the shared comment, and is
     * checked on its own.
     */
    var online_contract_config_setting = false//线上合同配置设置
    var config_secondary_view = false//配置二级页面
    var module_switch_secondary_view = false//模块开关二级页面
    var transaction_record_view = false //银行账户信息交易记录
    var inventory_exp = false //库存导出
    var change_room = false //换房
    var evictionorder_editor = false //解约/驳回编辑
    var employe_roomhouse_setup = false //员工楼栋楼层权限设置
    /**
     * order_approve_switch and order_config are distinct flags. Turning approval on does not grant
     * the configuration page, or the reverse.
     */
    var order_approve_switch = false//账单审批开关
    var order_config = false//账单审批配置
    var order_approve_ops = false //账单审批操作
    var allow_order_download = false//账单流水下载
    var allow_mater_download = false//出账明细下载
    /**
     * This covers all companies, while contract_approve_switch below covers only the current
     * company. Each is read on its own, and neither falls back to the other.
     */
    var company_contract_approve_switch = false//所有公司合同审批开关
    var contract_approve_switch = false//当前公司合同审批开关
    var workapproved_evictionorder_setting = false//审批配置
    var contract_approve_ops = false//合同审批操作
    var marketing_base_view = false //市场管理模块基础视图
    var house_promotion = false//房源推广
    var rentalappl_base_view = false//租赁申请单模块基础视图
    var work_analysis = false//员工工作分析
    var house_promotion_list = false//房源推广列表
    var house_promotion_channel = false//房源推广开放渠道
    var house_promotion_record = false//房源推广发布记录
    var house_promotion_publish = false//多房源一键发布
    var house_promotion_unpublish = false//多房源一键下架
    //房源委托相关
    var roomentrust_switch = false //房源委托开关
    /**
     * Granting this secondary page does not grant the sign, add, follow, delete, edit or transfer
     * flags that follow. Each of them must be set separately.
     */
    var room_entrust_secondary_view = false //房源委托二级页面开放
    var room_entrust_sign = false //房源委托签约
    var room_entrust_add = false //房源委托添加
    var room_entrust_follow = false //房源委托跟进
    var room_entrust_del = false //房源委托删除
    var room_entrust_edit = false //房源委托修改
    var room_entrust_transfer = false //房源委托转移


    var base_view = false
    var financeloan_flow_view = false    //经营概览-贷款统计概览
    var crm_manage_sign = false//crm客户签约
    var crm_manage_view = false//crm客户详情
    var crm_manage_add = false//crm客户添加
    var crm_manage_del = false//crm客户删除
    var crm_manage_edit = false//crm客户编辑
    var crm_manage_follow = false//crm客户详情下客户跟进
    var crm_manage_transfer = false//crm客户转移
    var performance_manage = false//业绩管理
    var performance_sale_report = false//业绩管理二级页面 - 销售业绩总览
    var performance_customer_report = false//业绩管理二级页面 - 客户跟进
    var corporate_clients_view = false //企业客户二级页面
    var workbench_contract = false    //合同续租 已到期  即将到期 三个模块的可见
    var view_sub_account = false    //子账户权限
    var sub_account = false    //子账户
    var corporate_clients_add = false //企业客户新增
    var corporate_clients_edit = false //企业客户编辑
    var corporate_clients_del = false //企业客户删除
    var room_booking_view = false //预签约二级页面
    var room_booking_add = false //预签约新增
    var room_booking_edit = false //预签约编辑
    var room_booking_del = false //预签约删除
    var workbench_order = false    //账单可见 应收账单 欠费账单
    var add_service = false
    var finish_service = false
    var del_service = false
    var cleaning = false    //保洁
    /**
     * This single flag covers both the handling and the rejection secondary pages named in its
     * comment.
     */
    var workbench_evictionorder = false //解约可见 解约处理和解约驳回的二级页面权限
    var contract_approve_secondary_view = false//审批配置二级页面可见
    var department_config = false //组织架构配置查看
    var department_view = false //部门列表查看
    var department_add = false //部门新建
    var department_edit = false //部门编辑
    var department_del = false //部门刪除
    var role_view = false // 角色权限查看
    var role_add = false // 角色添加
    var role_edit = false //角色编辑权限
    var role_del = false //角色删除
    var employe_view = false //员工列表查看
    var employe_add = false //员工添加
    var employe_del = false //员工删除
    var employe_edit = false //员工编辑
    /**
     * This flag is independent of employer_pwd_edit on the next line. Both names keep their
     * spelling as shown, and either can be true while the other is false.
     */
    var employe_change_pwd = false //员工编辑仅更改密码
    var employer_pwd_edit = false //员工密码修改
    var smart_door_view = false//门锁
    var smart_device_view = false //智能设备二级页面
    var smart_certificate_view = false // 智能设备 - 消防证书
    var smart_smoke_view = false //智能设备 - 烟感设备
    var smart_firework_sms = false//智能设备-消防证书 - 短信通知
    var smart_firework_unbind = false // 智能设备-消防证书 - 解绑
    var smart_firework_bind = false // 智能设备-消防证书 - 绑定
    var smart_firework_remove = false // 智能设备-消防证书 - 删除
    //运营管理模块
    var rooms_download = false //房源下载权限
    var channel_room_secondary_view = false //渠道房源二级页面
    var channel_room_detail = false //渠道房源详情
    var channel_room_release = false //渠道房源发布
    var room_stop = false//停租
    var room_floor_add = false //增加层
    var room_floor_edit = false //编辑层
    var room_floor_del = false //删除层
    //---单元和楼栋
    var layout_secondary_view = false //楼栋二级页面
    var layout_add = false //楼栋增加
    var layout_edit = false //楼栋编辑
    var layout_detail = false //楼栋详情
    var layout_bind_room = false //单元绑定房源
    var layout_del = false //单元删除
    //分析报表导出
    var bill_analysis_export = false//账单分析导出
    var contract_analysis_export = false//合同分析导出
    var house_analysis_export = false//房源分析导出
    var tenant_analysis_export = false//租客分析导出
    var energy_consumption_export = false//能耗分析导出
    var renter_order_exp = false //账单导出
    var contract_template_preview = false//模板预览
    var contract_template_add = false//模板添加
    var contract_template_del = false//模板删除
    var contract_template_update = false//模板修改
    var company_contract_approved = false//所有公司合同审批二级页面
    var contract_manage_secondary_view = false//合同管理二级页面
    var company_evic_approved = false//所有公司解约审批处理的二级页面权限
    var company_customer = false//所有公司客户线索的二级页面权限
    var asset_manage_secondary_view = false//资产管理二级页面
    var payment_account_overview = false//公司账户总览
    var order_manage_secondary_view =false//账单管理二级页面权限
    var workbench_base_view = false
    var workbench_setting_view = false
    var settings_base_view = false
    var client_manage_base_view = false
    var general_situation_secondary_view = false
    //账户管理
    var account_management = false
    var transaction_management = false
    var payment_account_base_view = false
    var payment_account_add = false //账户管理 - 添加收款账户
    var payment_account_info = false //账户管理 - 查看收款账户
    var payment_account_change_bank = false //账户管理 - 更换渠道
    var rfid_bind = false //RFID卡绑定
    var loan_permission = false //经营概览 - 是否可以进入贷款流水
    var cash_withdrawal = false //经营概览下的财务概览页签 - 可以选择提现
    var fund_withdrawal = false //资金明细 - 可以选择提现
    var fund_withdrawal_view = false //资金明细查看
    var smart_power_unitprice_mod = false //电费标准修改
    var smart_water_unitprice_mod = false //水费标准修改
    var recall_inventory = false //撤回入库单
    var transitional_cancel = false //发起：取消零时解租
    var staff_room_approval = false //共事房及员工宿舍新建的审批
    //--收支预算
    var income_budget_view = false//收入预算
    var outlay_budget_view = false//支出预算
    //--报表
    var month_report = false //月报
    var day_report = false //日报
    var lost_equipment = false
    /**
     * This is a different flag from del_equipment_supplier and del_equipment_category in the asset
     * section. Deleting equipment grants neither of those.
     */
    var del_equipment = false
    var statistics_busi_view = false//统计分析业务统计
    var statistics_fina_view =false//统计分析  -财务统计
    var iot_witness_verify = false//远程验证二级页面权限
    var iot_witness_verify_detail = false//远程验证操作
    var iot_ammeter = false //智能电表二级页面权限
    var iot_ammeter_detail = false    //智能电表详情
    var iot_ammeter_recharge = false    //智能电表充值
    var iot_ammeter_power = false    //智能电表拉闸合闸
    var iot_ammeter_export = false    //智能电表导出
    var iot_watermeter = false //智能水表二级页面权限
    var iot_watermeter_detail = false    //智能水表详情
    var iot_watermeter_recharge = false    //智能水表充值
    var iot_watermeter_export = false    //智能水表导出
    var iot_doorlock = false //智能门锁二级页面权限
    var iot_doorlock_detail = false    //智能门锁详情
    var iot_doorlock_export = false    //智能门锁导出
    var iot_doorlock_view_dynamic_pwd = false    //门锁动态密码查询
    var iot_doorlock_add_auth = false    //门锁添加权限
    var iot_doorlock_edit_auth = false    //门锁修改权限
    var iot_doorlock_del_auth = false    //门锁删除权限
    var iot_doorlock_freeze_auth = false    //门锁冻结权限
    var iot_doorlock_unfreeze_auth = false    //门锁解冻权限
    var iot_prewarning = false    //智能预警
    var iot_prewarning_detail = false    //智能预警详情
    var iot_entrance = false //智能门禁二级页面权限
    var iot_entrance_detail = false    //智能门禁详情
    var iot_entrance_registered = false    //智能门禁机登记
    var iot_entrance_registered_edit = false    //智能门禁机编辑
    var iot_entrance_registered_del = false    //智能门禁机删除
    var iot_entrance_person_storage = false    //智能门禁机人员编辑
    //物业空调操作
    var iot_air_conditioning = false //物业空调二级页面权限
    var iot_air_conditioning_import = false    //物业空调导入
    var iot_air_conditioning_import_history = false    //物业空调导入历史
    //物联网设置
    var iot_settings = false //物联网设置二级页面权限
    var iot_settings_account = false    //物联网账号设置
    var iot_settings_account_add = false    //物联网账号添加
    var iot_settings_account_del = false    //物联网账号删除
    var iot_settings_bind_device = false    //物联网设备绑定
    /**
     * This shares its comment with iot_settings_bind_device above, but it is a separate flag. The
     * secondary flag can be true while this one is false.
     */
    var iot_settings_bind_device_bind = false    //物联网设备绑定
    var iot_settings_bind_device_pull = false    //物联网设备拉取
    var iot_settings_feature_config = false    //物联网功能配置
    var iot_settings_feature_config_doorlock = false    //物联网功能配置-智能门锁
    var iot_settings_prewarning = false    //物联网智能预警设置
    var iot_settings_prewarning_add = false    //物联网智能预警新增
    var iot_settings_prewarning_edit = false    //物联网智能预警编辑
    var iot_settings_prewarning_del = false    //物联网智能预警删除
    var iot_settings_prewarning_apply = false    //物联网智能预警运用
    //系统配置
    var website_config = false //网页配置权限
    var website_config_base = false //网页基础配置权限
    var website_config_module = false //网页模块配置权限
    var website_config_page = false //网页页面配置权限
    var website_config_navigator = false //网页面包屑配置权限
    var website_config_chapter = false //网页章节配置权限
    var shuidi_information = false    //水滴信息匹配列表
    var shuidi_store = false    //水滴商城
    var electronic_receipt_switch = false    //电子收据开关
    var h2ometrades = false //抄表对账
    var landlord_order = false //业主账单
    var landlord_order_view = false //业主账单查看
    var landlord_order_add = false //业主账单新增
    var landlord_order_edit = false //业主账单编辑
    var landlord_order_del = false //业主账单删除
    var landlord_order_paid = false //业主账单缴费
    var landlord_report = false //业主出账明细
    var landlord_report_export = false //业主出账明细导出
    var landlord_house_add = false//业主房源添加
    var landlord_house_edit = false//业主房源编辑
    var landlord_house_del = false//业主房源删除
    var landlord_house_addroom = false//业主合同增加房源
    var landlord_house_editroom = false//业主合同编辑房源
    var landlord_house_delroom = false//业主合同删除房源
    var landlord_contract = false //业主合同
    var landlord_contract_view = false//业主合同查看
    var landlord_contract_create = false//业主合同添加
    var landlord_contract_edit = false//业主合同编辑
    var landlord_contract_renew = false//业主合同续租
    var landlord_contract_evict = false//业主合同退租
    var landlord_contract_del = false//业主合同删除
    var landlord_contract_exp = false//业主合同导出
    var company_evic_approve_switch = false //所有公司解约审批处理开关
    var company_evic_approved_ops = false //所有公司解约审批操作
    var evictionorder_approved_ops = false//解约审批操作
    var company_contract_approved_ops = false//合同审批的操作权限
    var offline_invoice = false//线下开票
    var customer_order = false//租客账单
    var customer_order_view = false//租客账单查看
    var customer_order_add = false//租客账单添加
    /**
     * customer_order_mod and customer_order_edit are two separate flags with different comments,
     * and each is read alone.
     */
    var customer_order_mod = false//租客账单修改
    var customer_order_edit = false//租客账单编辑
    var customer_order_del = false//租客账单删除
    var customer_order_paid = false//租客账单缴费
    var customer_order_send = false//租客账单发送
    var customer_order_bulk_prompt = false//租客批量提示开关
    var customer_contract = false //租客合同
    var customer_contract_view = false//租客合同查看
    var customer_contract_create = false//租客合同添加
    var customer_contract_edit = false//租客合同编辑
    var customer_contract_renew = false//租客合同续租
    var customer_contract_evict = false//租客合同退租
    var customer_contract_del = false//租客合同删除
    var customer_contract_cancel = false//租客合同作废
    var customer_contract_reserve = false//租客合同预约单删除
    var customer_contract_exp = false//租客合同导出
    var payment_account_info_view = false //收款信息查看
    var customer_order_bulktrade = false//账单批量删除开关
    var bank_card_bind = false//银行账户绑定
    var iot_device_manage = false //iot(智能硬件设备管理)
    var todo_config = false    //待办提醒
    var payment_config = false   //线上缴费
    var payment_auto_check_view = false   //自动对账查看
    var apartment_config = false    //公寓配置
    var backupsreports_config = false    //备份报表配置
    var openchannel = false    //开放渠道
    var openchannel_view = false    //开放渠道查看
    var operators_switch = false    //运营商开关
    var add_inventory = false    //库存添加
    var edit_inventory = false    //库存编辑
    var del_inventory = false    //库存删除
    var issue_inventory = false    //库存发放
    var inventory_view = false    //库存查看
    var inventory_loss = false    //库存报损
    var withhold_order_imp =false //代扣工单导入
    /**
     * The declaration continues on the next line. The property is recover_order, so a search for
     * "var recover_order" on one line will not find it.
     */
    var
            recover_order = false    //作废订单恢复
    var operation_report = false    //运营报表
    var add_repair_order = false    //新增维修工单
    var operation_report_export = false    //运营报表导出
    var reports_busi_view = false    //业务报表查看
    var account_secondary_view = false    //账户维护二级查看

    var account_info_view = false    //账户信息查看
    var account_info_mod = false    //账户信息修改
    var account_pwd_mod = false    //账户密码修改
    var account_finance = false    //账户金融及财务配置
    var account_finance_export = false    //账户导出
    var advance_finance = false    //预收款
    var advance_finance_export = false    //预收款导出
    var finance_config = false    //财务配置
    var finance_manage_view = false    //财务管理查看
    var finance_check = false    //财务对账
    var finance_accounting_view = false    //财务记账查看
    var finance_archivedbill_view = false    //已归档账单查看
    var finance_archivedbill_accounting_view = false    //已归档账单记账查看
    var finance_assignment_view = false    //财务分配查看
    var finance_flow_view = false    //收支流水查看
    var finance_flow_pre_view = false    //收支流水预览查看
    var finance_flow_pre_in_view = false    //收支流水预览收入查看
    var finance_flow_pre_out_view = false    //收支流水预览支出查看

    var finance_flow_add = false    //收支流水新增
    var finance_flow_del = false    //收支流水删除
    var finance_flow_exp = false    //收支流水导出
    var finance_flow_pre_exp = false    //收支流水预览导出
    var finance_flow_pre_in_exp = false    //收支流水预览收入导出
    var finance_flow_pre_out_exp = false    //收支流水预览支出导出

    var finance_payment_view = false    //代付款列表
    var finance_payment_exp = false    //代付款导出
    var flow_view = false
    var flow_detail_view = false

    var reports_view = false    //报表查看
    var reports_busi_exp = false    //业务报表导出
    var reports_detail_view = false    //流水报表查看
    var reports_detail_exp = false    //流水报表导出
    var reports_lcf_view = false    //租金状况表查看
    var reports_lcf_exp = false    //租金状况表导出
    var entry_detail_view = false
    var day_collection = false    //日收款
    var day_collection_list = false    //日收款列表
    var day_collection_download = false    //日收款下载
    var deposit_report = false    //押金报表
    var deposit_report_list = false    //押金报表列表
    var deposit_report_download = false    //押金报表下载
    var income_summary = false    //收入汇总
    var income_summary_detail = false    //收入汇总详情
    var income_summary_export = false    //收入汇总导出
    var moneyflow_summary = false    //资金流水汇总
    var moneyflow_summary_detail = false    //资金流水汇总详情
    var moneyflow_summary_export = false    //资金流水汇总导出
    var tenant_report = false    //租客报表
    var tenant_report_export = false    //租客报表导出

    var contract_analysis = false    //合同分析报表
    var bill_analysis = false    //账单分析报表
    var house_analysis = false    //房源分析报表
    var tenant_analysis = false    //租客分析报表
    var energy_consumption_analysis = false    //能耗分析报表
    var signed_agent = false    //签约经纪人
    var transaction_flow = false    //交易流水
    var statement_download = false    //对账单下载
    var statement_imp = false    //对账单导入

    //********************************* 资产管理 ********************************/
    //房源管理
    var house_manager = false    //房源管理
    var room_detail = false    //房源详情
    /**
     * This carries the same comment as room_detail on the line above, but it is a distinct flag.
     * Granting one does not grant the other.
     */
    var housing_resource_detail = false    //房源详情
    var roomasset_detail_view = false    //房源下资产详情查看
    var roomhouse_asset_view = false    //房源资产查看
    var room_asset_imp = false    //房源资产导入
    var room_equipment_view = false    //房源设备查看
    var room_equipment_list = false    //房源设备列表
    var room_equipment_imp = false    //房源设备导入
    var room_equipment_exp = false    //房源设备导出
    var scrap_equipment = false    //报废清单查看
    var allocate_equipment = false    //调拨设备
    var add_equipment = false    //添加设备
    var edit_equipment = false    //编辑设备
    var del_equipment_supplier = false    //删除供应商
    var edit_equipment_category = false    //编辑设备分类
    var add_equipment_category = false    //添加设备分类
    var edit_equipment_supplier = false    //编辑供应商
    var add_equipment_supplier = false    //添加供应商
    var del_equipment_category = false    //删除设备分类
    var equipment_category = false    //设备分类二级查看
    var equipment_supplier = false    //供应商二级查看
    var equipment_supplier_imp = false    //供应商批量导入

    var meter_config = false    // 抄表配置
    var read_meter = false    // 抄表
    var meter_manage_view = false
    var meter_data_add = false    // 抄表数据添加
    var meter_data_history = false    // 抄表历史记录
    var cleare_setting = false    // 销账设置
    //电子发票
    var electronic_invoice = false //电子发票
    var electronic_invoice_record = false    //发票申请记录
    var apt_add = false    //主体申请
    var electronic_invoice_config = false    //电子发票配置
    var electronic_invoice_view_config = false    //电子发票配置查看
    var electronic_invoice_audit = false    //电子发票审核
    var electronic_invoice_audit_config = false    //电子发票审核配置
    var electronic_invoice_query = false    //电子发票查询
    var electronic_invoice_apartment = false    //主体设置
    var electronic_invoice_view_record = false    //申请记录查看
    var electronic_invoice_download_record = false    //申请记录下载
    var electronic_invoice_add_ein = false    //申请记录申请主体
    var electronic_invoice_query_record = false    //电子发票详情查看

    //工单管理
    var workticket = false    //工单管理
    /**
     * This flag and workticket share the comment 工单管理 but are separate booleans. The add,
     * transfer, delete and finish flags below are not implied by either.
     */
    var worktickets_switch = false    //工单管理
    var worktickets_add = false    //添加工单
    var worktickets_transfer = false    //转移工单
    var worktickets_del = false    //删除工单
    var worktickets_finish = false    //结束工单
    var evictionorder_cleared = false    //解约订单销账
    var evictionorder_download = false    //解约订单下载

    var transitional_room_workbench_approved = false    //零时房源审批
    var evictionorder_do_cleare = false    //解约订单执行销账
    var transitional_room_apply = false    //发起零时房源
    var transitional_end = false    //结束零时解租

    //统计分析
    var statistics_view = false    //统计分析页面查看

    /**
     * The declaration continues on the next line. The property is cc_order_view, so a single-line
     * search for "var cc_order_view" will miss it.
     */
    var
          cc_order_view = false //账单查看
    var cc_order_dept = false //账单部门可见查看
    var cc_order_receipt = false //线下收款
    var cc_order_info = false //账单编辑
    var cc_detail_customer = false //租客详情查看
    var cc_add_customer = false //租客新增
    var cc_update_customer = false //租客修改
    var cc_del_customer = false //租客删除
    var cc_add_contract = false //新增租约
    var cc_contract_detail = false    //租约查看
    var cc_contract_info = false    //租约编辑
    var cc_contract_del = false    //租约删除
    /**
     * The names and comments of this flag and cc_contract_renew do not match in the usual way:
     * update is commented as renewal, and renew as deposit transfer. Go by the comment attached to
     * each flag rather than the name.
     */
    var cc_contract_update = false    //租约续租
    var cc_contract_evicon = false    //租约解约
    var cc_contract_renew = false    //租约押金转租
    var cc_roommate_import = false    //导入室友数据
    var cc_roommate_add = false    //室友申请
    var cc_report = false    //我的账单二级页面
    var cc_report_download = false    //我的账单下载权限


}
