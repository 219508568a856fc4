package com.dalvabex.xiaoshuidi.bean

/**
 * One Boolean flag per permission switch. Every parameter defaults to false, so
 * PermissionBean312() builds an instance with every switch off, and on the JVM Kotlin also
 * generates a no-argument constructor for it. Any flag not passed in stays false, so reading a
 * missing flag gives false, never null. Because this is a data class, equals, hashCode, toString
 * and copy cover every flag. Two instances are equal only when all flags match, and copy(flag =
 * true) changes one switch while keeping the rest. The properties are var, so changing a flag also
 * changes the hashCode; an instance used as a map key or set element must not be changed after it
 * is added. sign_theme and sign_themes are separate flags with their own values, even though they
 * share the same comment.
 */
data class PermissionBean312(
    var BI: Boolean = false, //数据看板-BI
    var VR_room: Boolean = false, //资产管理-VR看房
    var account_finance: Boolean = false, //财务管理-进账管理
    var account_manage: Boolean = false, //财务管理-科目管理
    var accountability_report: Boolean = false, //统计报表-负责人报表
    var advance_finance: Boolean = false, //数据看板-数据资产
    var ammeter: Boolean = false, //设备管理-智能水电表
    var ammeter_warning: Boolean = false, //智能消息-电量用尽警报
    var app: Boolean = false, //直连设置-APP装修
    var approval_flow: Boolean = false,  //系统设置-审批流管理
    var asset_manage: Boolean = false, //设备管理-设备资产库
    var auto_backup: Boolean = false, //财务报表-自动转存凭证
    var auto_reconciliation: Boolean = false, //线上缴费-自动对账明细
    var basic_warning: Boolean = false, //智能消息-短信通知
    var batch_mater: Boolean = false, //公寓管理-批量编辑水电表
    var billing: Boolean = false, //公寓管理-计费规则
    var business_inform: Boolean = false, //公寓管理-业务通知
    var business_report: Boolean = false, //统计报表-业务报表
    var channel_commission_manage: Boolean = false, //查看渠道返佣
    var company_customer: Boolean = false,
    var conditional_approval: Boolean = false, //系统设置-条件审批
    var config_center: Boolean = false, //配置中心
    var config_manage: Boolean = false, //系统设置-配置管理
    var contract_create: Boolean = false, //资产管理-创建合同
    var contract_manage: Boolean = false, //资产管理-合同管理
    var contract_templates: Boolean = false, //资产管理-合同模板
    var day_collection: Boolean = false, //财务管理-日待收
    var daycollection_static: Boolean = false, //财务管理-日待收统计
    var deposit_report: Boolean = false, //统计报表-押金报表
    var detail_report: Boolean = false, //统计报表-明细报表
    var dispatch: Boolean = false, //运维管理-工单派发
    var display_screen: Boolean = false, //公寓管理-展示屏终端
    var doorlock: Boolean = false, //设备管理-智能门锁
    var doorlock_warning: Boolean = false, //智能消息-开锁报警
    var electronic_invoice: Boolean = false, //财务报表-电子发票
    var electronic_receipt: Boolean = false, //财务报表-电子收据
    var electronic_signed: Boolean = false, //电子签约
    var energy_report: Boolean = false, //运营报表-能耗报表
    var entrance: Boolean = false, //公寓管理-门禁设备
    var equipment_manage: Boolean = false, //设备管理-设备列表
    var eviction_clear: Boolean = false, //租客管理-离场清算
    var house_statistics: Boolean = false,//公寓管理-房源统计
    var housing_platform: Boolean = false, //资产管理-从其他公寓导入
    var jindie_asset_management: Boolean = false, //金蝶储存和查看权限
    var leaking_warning: Boolean = false,
    var longterm_housing_status: Boolean = false, //资产管理-长租房源状态
    var market_center: Boolean = false, //公寓管理-营销中心
    var member_system: Boolean = false, //公寓管理-会员体系
    var moudle_swich: Boolean = false, //公寓管理-公寓设置
    var official_website: Boolean = false, //直连设置-官网装修
    var operation_report: Boolean = false, //经营报表
    var order_import: Boolean = false, //线上缴费-账单导入
    var order_manage: Boolean = false, //线上缴费-账单管理
    var overview: Boolean = false,  //数据看板-数据总览
    var owner_commission: Boolean = false, // 房东返佣
    var owner_contract: Boolean = false,
    var pay_manage: Boolean = false,
    var payment_channel: Boolean = false, //支付通道
    var payment_manage: Boolean = false, //支付中心
    var performance_manage: Boolean = false, ///员工绩效管理
    var rent_manage: Boolean = false,  //资产管理-出租管理
    var report_center: Boolean = false,  //统计报表-报表中心
    var room_create: Boolean = false, //资产管理-创建房源
    var room_manage: Boolean = false, //资产管理-房源管理
    var sense: Boolean = false, //设备管理-智能感应器
    var share_profit: Boolean = false, //查看公寓分润
    var show_type: Boolean = false, //财务管理-极简收付款模式
    var sign_theme: Boolean = false,  // 电签签章主题
    var sign_themes: Boolean = false, // 电签签章主题
    var sign_type_3: Boolean = false, // 是否签了协议3
    var sign_type_face: Boolean = false, // 是否签了协议4

    var smart_lease: Boolean = false, // 智能租赁
    var sub_item_approval: Boolean = false, //系统设置-审批类型
    var tenant_contract: Boolean = false, //租客管理-租客合同管理
    var tenant_order: Boolean = false, //租客管理-租客账单管理
    var tenant_side: Boolean = false, //租客管理-租客端
    var trade_manage: Boolean = false, //资产管理-交易管理
    var trade_payment: Boolean = false, //查看代付明细
    var user_manage: Boolean = false, //系统设置-用户管理
    var water: Boolean = false, //设备管理-智能水表
    var water_warning: Boolean = false, //智能消息-漏水报警
    var wechat: Boolean = false, //直连设置-微信公众号
    var wechat_program: Boolean = false,//直连设置-微信小程序
    var workapproved: Boolean = false, //工作台审批
    var workbench: Boolean = false, //工作台管理
    var workorder: Boolean = false //运维管理-工单管理
)
