package com.dalvabex.xiaoshuidi.constants;

/**
 * 调取后台接口时所需要的参数常量类
 */
public interface MyCons {

    /**
     * This is a compile-time constant. While it is false, the compiler can drop code guarded by
     * it, and each reader keeps its own copy.
     */
    boolean isEnableDebugData = false;

    String MALE = "male";//这几个常量根据业务需求来
    String FEMALE = "female";

    /**
     * Values repeat across groups (1 is a contract type, an approval type, a work order type and
     * more), so a code only has meaning together with its group.
     */
    int CONTRACT_TO_BE_SIGNED_PART_A = 6;  //租客合同状态---》甲方未签字
    int CONTRACT_TO_BE_SIGNED_PART_B = 7;  //租客合同状态---》乙方未签字

    int RENT_SHARED = 0;  //合租
    int RENT_FULL = 1;    //整租

    /**
     * 租客门锁的状态分类
     */
    int AUTH_TYPE_ONLINE_PASSWORD = 1;//线上密码
    /**
     * Auth type codes are not sequential (1, 7, 3, 5, 6). Compare against these constants, never
     * against their order or position.
     */
    int AUTH_TYPE_OFFLINE_PASSWORD = 7;//线下密码
    int AUTH_TYPE_WX_BLUE_TOOTH = 3;//蓝牙密码
    int AUTH_TYPE_FINGER_PRINT = 5;//指纹
    int AUTH_TYPE_DOOR_CARD = 6;//门卡


    /**
     * 缴费方式
     */
    int PAYMENT_MONTH = 1; //月付
    /**
     * Every non-monthly method shares 0, so this value alone cannot tell quarterly from yearly.
     */
    int PAYMENT_OTHER = 0; //季付、半年付、年付、不付

    /**
     * 审批结果
     */
    int APPROVAL_PASS = 1; //审批通过

    /**
     * 审批类型
     */
    int APPROVAL_BILL = 2; //逸出账单
    int APPROVAL_CONTRACT = 1; //新签合同
    int APPROVAL_SURRENDER = 3; //用户退租
    /**
     * 账单条件类型
     */
    int CONDITION_TYPE_RENT = 1; //账单条件类型----房租
    int CONDITION_TYPE_PAYMENT = 2; //账单条件类型----缴费规则
    int CONDITION_TYPE_ROOMS = 3; //账单条件类型----余值
    int CONDITION_TYPE_REQUIREMENT = 4; //账单条件类型----特殊要求

    /**
     * 工单的类型
     */
    int WORK_ORDER_REPAIR = 1; //工单的类型----报修
    int WORK_ORDER_CLEANING = 2; //工单的类型----清洁
    int WORK_ORDER_OTHER = 3; //工单的类型----其他
    int WORK_ORDER_COMPLAIN = 4; //工单的类型----投诉

    /**
     * 部分工单需要的参数
     */
    int WORK_ORDER_OPERATION_TYPE_FINISH = 3; //租客工单，工单完成
    int WORK_ORDER_OPERATION_TYPE_MARK = 7; //租客工单，评分

    /**
     * 审批处理状态
     */
    int APPROVAL_PENDING = 0;//待处理
    int APPROVAL_PROCESSED = 1;//已处理
    int APPROVAL_REFUSE = 2;//不处理

    /**
     * 逸出账单的类型
     */
    String HOT_WATER_METER = "hot_watermeter";  //热水表
    String TAG_AIR_CONDITIONING = "air_conditionings"; //空调

    String TAG_WIFI = "internet";
    String TAG_BALCONY = "tag_balcony";
    String TAG_TOILET = "tag_toilet";
    String TAG_KITCHEN = "tag_kitchen";

    /**
     * 房态/空置规则-接待时间
     */
    String SERVER_CENTER_DISTRIBUTE = "center_distribute";//分散预约
    String SERVER_CONCENTRATED = "concentrated";//集中预约

    /**
     * 签合同时的类型
     */
    int CONTRACT_TYPE_HISTORY = 1; //历史合同
    int CONTRACT_TYPE_DELETE = 2; //删除合同
    int CONTRACT_TYPE_RENEW = 3; //续约合同
    int CONTRACT_STATUS = 0; //合同状态
    /**
     * Request codes must stay distinct from each other and from any other code handled in the same
     * onActivityResult.
     */
    int REQUEST_CODE_WORK_ORDER_BILL = 1001;//工单完成录入账单时需要的请求值（Activity调用再调用，Fragment）
    int REQUEST_CODE_RENEW_CONTRACT = 1002;//续约合同时所需要的请求值
    int REQUEST_CODE_SELECT_ROOM = 1003;//选择房间时所需要的请求值

    /**
     * 微信支付和支付宝支付的静态常量
     */
    String PAYMENT_METHOD_WX = "wx";
    String PAYMENT_METHOD_ALI = "ali";


    /**
     * 后台推送消息的类型
     */
    int PUSH_TYPE_ADD_WORK_ORDER = 1; //新增工单
    int PUSH_TYPE_ASSIGN_WORK_ORDER = 2; //指派工单
    int PUSH_TYPE_CONTRACT = 3; //合同
    int PUSH_TYPE_BILL = 4; //账单
    int PUSH_TYPE_SURRENDER = 5; //退租

    //支付方
    String PAY_ASSUME_RENTER = "renter";//租客支付
    String PAY_ASSUME_LANDLORD = "landlord";//房东支付

    String SERVICE_TELEPHONE = "4000000000";//官方电话
}
