/*
 * Collects the string keys and a few int codes that other parts of the app share, grouped by
 * screen or feature under the Chinese section comments, so that the code writing a value and the
 * code reading it name the same key through one constant. Most values are lowercase snake_case
 * tokens, and a few are relative URL paths. Every field is a compile-time constant, so javac
 * copies its value into each class that reads it, and a changed value reaches callers only once
 * they are recompiled. There is no state and no method, so no call order applies.
 */
package com.dalvabex.xiaoshuidi.config.imp;

public class KeyConfig {
    /**
     * Keys match by their text, not by the constant's name, so two fields with equal values act as
     * one key. This file already has such pairs (ABUSER and JZABUSER, TPUSER and JZTPUSER, LOCK_ID
     * and SERIAL_ID), so check a new value against the existing ones before adding it.
     */
    public static final String GATE_LIST = "gate_list";
    public static final String CENTRAIL_GATE_LIST = "centrail_gate_list";
    public static final String CENTRAIL_LOCK_LIST = "centrail_lock_list";
    public static final String GATECODE = "gate_code";
    public static final String GATEWAY = "gateway";
    public static final String GATEMESSAGE = "gate_message";
    /**
     * The power types are the strings "0" and "1", not ints, so a test must compare text, for
     * example POWER_TYPE_NODE.equals(type). Comparing against the int 0, or using == on a string
     * built at run time, will not match reliably.
     */
    public static final String POWER_TYPE_NODE = "0";
    public static final String POWER_TYPE_TERMINAL = "1";
    public static final String SMART_LOCK_LIST = "smart_lock_list";
    /**
     * The value spells out "password_manager_list", so it is not the name lowercased; PWD_ID and
     * DELETE_PWD further down likewise hold "password" in their values.
     */
    public static final String PWD_LIST = "password_manager_list";
    public static final String HISTORY_STATE = "history_state";
    public static final String HISTORY_OPREATIONS = "history_operations";
    /***综合设置********/


    public static final String CONFIG = "config";
    public static final String WIFI_CONFIG_NORMAL = "wifi_config_normal";
    public static final String AUTHORITY_DIVIDE = "authority_divide";
    public static final String AUTHORITY_WIFI_CONFIG = "authority_wifi_config";
    public static final String SYS_MODE = "sys_mode";
    /**
     * CENTRALIZE_MODE and DECENTRALIZE_MODE differ only by the "de" prefix, so a
     * contains("centralize_mode") test matches both; compare whole values with equals.
     */
    public static final String CENTRALIZE_MODE = "centralize_mode";
    public static final String DECENTRALIZE_MODE = "decentralize_mode";

    /***意见反馈*****/
    public static final String FEED_BACK = "feed_back";

    /**
     * 修改密码
     ************/
    public static final String INFO = "info";
    public static final String MODIFY_PWD = "modify_pwd";

    /***搜索界面******/
    public static final String SEARCH_TYPE = "search_type";
    public static final String SEARCH_APARTMENT = "search_apartment";
    public static final String SEARCH_HOUSE = "search_house";
    public static final String SEARCH_BILL = "search_bill";
    /**
     * The value ends in "pdd" while the name ends in PD, so writing the key by hand from the name
     * gives "search_pd", which matches no key here.
     */
    public static final String SEARCH_PD = "search_pdd";
    public static final String SEARCH_ASSET = "search_asset";
    public static final String SEARCH_HOUSE_CONTRACT = "search_house_contract";
    public static final String SEARCH_ROOM_CONTRACT = "search_room_contract";
    public static final String SEARCH_METER_BILL = "search_meter_bill";
    public static final String SEARCH_CONTRACT = "search_contract";
    public static final String SEARCH_WX_ASSET = "search_wx_asset";
    public static final String SEARCH_DOCUMENTARY = "search_documentary";
    public static final String SEARCH_WORK_ORDER = "search_work_order";
    /***公众推广*******/
    public static final String DOWNLOAD_APP = "download_app";
    public static final String SCAN_CODE = "scan_code";
    /***资产******/
    public static final String GET_WX_ASSETS = "get_wx_assets";
    public static final String GET_LOGIN_YZ = "get_login_yz";
    public static final String GET_ASSETS = "get_assets";
    public static final String GET_VERSION = "get_version";
    /**
     * The words are swapped relative to the name: NEW_GET_VERSION holds "get_new_version", which
     * is distinct from GET_VERSION's "get_version".
     */
    public static final String NEW_GET_VERSION = "get_new_version";
    /***房屋竖***/
    public static final String GET_VERSION_MainApp3 = "api/versions_3";
    public static final String GetHomePage = "api/v2/mobile/homepage";
    public static final String GET_HOUSE = "get_house";
    public static final String GET_APARTMENT_ROOM = "get_apartment_room";
    public static final String GET_APARTMENT = "get_apartment";
    public static final String GET_RATE = "get_rate";
    /***房源管理*****/
    public static final String GET_APART_FLOOR = "get_apart_floor";
    public static final String GET_DECENTRAL_HOUSE = "get_decentral_house";
    public static final String GET_DECENTRAL_ROOM = "get_decentral_room";
    public static final String GET_ROOM_LIST = "get_room_list";
    public static final String GET_CONTRACT = "get_contract";
    public static final String GET_PD = "get_pd";
    public static final String CONTRACT_DETAIL = "contract_detail";
    public static final String BILL = "bill";
    public static final String REFRESH_METER = "refresh_meter";
    /**
     * This is separate from GET_APART_FLOOR above: "get_apartment_floor" and "get_apart_floor" are
     * different texts, so the two never collide even though the names look alike.
     */
    public static final String GET_APARTMENT_FLOOR = "get_apartment_floor";
    public static final String GET_APARTMENT_INDEX = "get_apartment_index";
    public static final String GET_CITY_APART = "get_city_apart";
    public static final String GET_FLOOR = "get_floor";
    public static final String GET_METER = "get_meter";
    public static final String GET_BILL = "get_bill";
    public static final String GET_FINANCE = "get_finance";
    public static final String GET_RENTAL = "get_rental";
    public static final String GET_URL_LIST = "get_url_list";
    /*****房间管理*****/
    public static final String GET_HOUSE_DETAL = "get_house_detal";
    public static final String GET_ROOM_DETAL = "get_room_detal";
    public static final String MEMO = "memo";  //key
    public static final String MEMO_TODO = "memo_todo"; //memo 还没处理
    public static final String MEMO_PROCESSED = "memo_processed"; //memo 已经处理
    public static final String UPD_USER_INFO = "upd_user_info";

    /****合同表单*****/
    public static final String GET_SPECIAL_URL = "get_special_url";
    public static final String NAME = "name";
    public static final String URL = "url";
    /**
     * The value is just "open_record", without the word lock that the name carries.
     */
    public static final String OPEN_LOCK_RECORD = "open_record";

    /****开锁操作******/
    public static final String CHECK_POWER_TYPE = "check_power_type";
    /**
     * The value is the single word "modify", not "change_password". It is also distinct from
     * MODIFY_PWD's "modify_pwd", so the two do not stand in for each other.
     */
    public static final String CHANGE_PASSWORD = "modify";
    public static final String USER_NAME = "user_name";
    public static final String PWD_ID = "password_id";
    public static final String SEND_PASSWORD_BEAN = "send_password_bean";
    public static final String FROM_HOUSE_LIST = "from_house_list";
    public static final String CHECK_SMART = "check_smart";
    public static final String POST_REGISTRATION_ID = "post_registration_id";

    /****网关绑定*****/
    public static final String BIND_DEVICE = "bind_device"; //key
    public static final String UNBIND_DEVICE = "unbind_device"; //key
    /**
     * This differs from UNBIND_DEVICE only by the underscore after "un" ("un_bind_device" against
     * "unbind_device"). Both can coexist as keys, and picking the wrong one silently addresses the
     * other entry.
     */
    public static final String UNBIND_LOCK = "un_bind_device";
    /******查询我的管家所有的工单********/
    public static final String GET_WORK_INFO = "get_work_info";
    public static final String LOCK_CHECK = "lock_check";
    /**
     * This holds "serial_id", the same text as SERIAL_ID in the lock change cycle section. LOCK_ID
     * and SERIAL_ID are therefore one key: a value put under either is read back through both.
     */
    public static final String LOCK_ID = "serial_id";
    /*******商检智控管理******/
    public static final String SHOW_POWER_BI = "show_power_bi";

    public static final String UPD_POWER_METER_CONFIG = "upd_power_meter_config";
    public static final String FROM_CENTRAL_ROOM_LIST = "from_central_room_list";
    public static final String FROM_CENTRAL_TENANT_LIST = "from_central_tenant_list";
    public static final String FROM_CENTRAL_OWNER_LIST = "from_central_owner_list";
    /**
     * The CE_ and DE_ variants are their own tokens, "ce_show_power_bi" and "de_show_power_bi", so
     * an equals test against SHOW_POWER_BI does not match them.
     */
    public static final String CE_SHOW_POWER_BI = "ce_show_power_bi";
    public static final String DE_SHOW_POWER_BI = "de_show_power_bi";
    /************
     * 顶部banner轮播界面
     ************/
    public static final String GET_BANNERS = "get_banners";

    /*******
     * 登陆界面
     ******/
    public static final String USER_PSD = "user_psd";

    /******查询漏失的事********/
    public static final String GET_TASKS = "get_tasks";
    public static final String MAP_MODEL = "map_model";
    public static final String VERSION = "version";

    /**********************************
     * 网络请求提交api
     ***********************/
    public static final String OPERATE = "operate";
    //设备绑定界面的上传图片
    public static final String UPLOAD_PICTURE = "upload_picture";
    /******获取省份信息******/
    public static final String GET_CITY = "get_city";
    public static final String GET_DISTRICT = "get_district";
    public static final String GET_PROVINCE = "get_province";
    public static final String GET_AREA = "get_area";

    /*****SP审批工作*****/
    public static final String GET_SP_LIST0 = "get_sp_list0";
    /**
     * The two approval list keys differ only in their last character, 0 or 1, which is part of the
     * key text.
     */
    public static final String GET_SP_LIST1 = "get_sp_list1";
    public static final String GET_SP_OPERATE = "get_sp_operate";

    /***版本更新信息记录***/
    public static final String VERSION_TIP = "VERSION_TIP";
    /****广告界面*****/
    public static final String GET_ADVERTISE = "get_advertise";


//***************************************
// START
//**************************************/

    public static final String ID = "id";
    public static final String PARAM_BEAN = "param_bean";
    /*************************
     *资产管理房屋上传图片
     ***************************/
    public static final String UPLOAD_IDCARD_PICTURE = "upload_idcard_picture";
    public static final String UPLOAD_CONTRACT_PICTURE = "upload_contract_picture";
    /***********************************
     * 经纪席位配置
     ****************************/
    public static final String COMPANY_BRAND = "company_brand";
    public static final String ABUSER = "ab_user";
    public static final String TPUSER = "tp_user";
    /**
     * JZABUSER and JZTPUSER reuse the exact texts "ab_user" and "tp_user" of ABUSER and TPUSER.
     * Each JZ name and its plain twin are one key and cannot hold two separate values in the same
     * key-value store.
     */
    public static final String JZABUSER = "ab_user";
    public static final String JZTPUSER = "tp_user";

    /*******
     * 登陆界面
     ******/
    public static final String VERIFY_CODE = "code";
    public static final String REGIST = "regist";
    public static final String HOUSE_RENT_ORDER = "houserentorder";
    public static final String ROOM_RENT_ORDER = "roomrentorder";
    public static final String HOUSE_BILL = "house_bill";
    public static final String ROOM_BILL = "room_bill";

    public static final String HOUSE_CONTRACT = "housecontract";
    public static final String ROOM_CONTRACT = "roomcontract";


    /**
     * ROOM_CONTRACTS and HOUSE_CONTRACTS differ from ROOM_CONTRACT and HOUSE_CONTRACT only by a
     * trailing "s". Like HOUSE_RENT_ORDER, these contract keys have no underscore, unlike
     * HOUSE_BILL and ROOM_BILL.
     */
    public static final String ROOM_CONTRACTS = "roomcontracts";
    public static final String HOUSE_CONTRACTS = "housecontracts";

    /***服务电话******/
    public static final String CALL_DAVID = "call_david";

    /*************到期、提醒-过滤********/
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";

    /********
     * 猜你喜欢界面所有请求
     *********************/
    public static final String GET_HOMEPAGE_HOUSE = "get_homepage_house";
    public static final String GET_SEARCH_HOUSE = "get_search_house";
    /**
     * The value is "get_search_data", without the word house that the name carries.
     */
    public static final String GET_SEARCH_HOUSE_DATA = "get_search_data";
    public static final String TITLE = "title";

    /**
     * 资质认证界面切换tab
     ************/
    public static final String HOUSE = "house";
    public static final String ROOM = "room";
    public static final String TAB = "tab";

    /********************
     * 房间列表界面
     ******************************/
    public static final String IS_DELETE = "is_delete";


    /********
     * 忘记密码界面
     ******************************/
    public static final String RESET_PWD = "reset_pwd";

    /********
     * 购买会员界面
     ******************************/
    public static final String GET_VIP_INFO = "get_vip_info";
    public static final String PURCHASE_MEMBER = "purchase_member";
    public static final String RECHARGE = "recharge";
    //***********************************
    //*********** Key-Value END
    //**********************************************
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_PROVINCE = "key_province";
    public static final String KEY_DATA = "key_data";
    //首页 的 URL key
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_STATISTIC = "key_statistic";
    public static final String KEY_REPORT = "key_report";
    public static final String KEY_TRY_OUT = "key_try_out";
    public static final String KEY_MORNING_READ = "key_morning_read";
    public static final String KEY_FINANCE = "key_finance";
    public static final String KEY_ADD_FINANCE = "key_add_finance";
    //首页帮助 的 URL key
    public static final String KEY_HELP_ONE = "key_help_one";
    public static final String KEY_HELP_TWO = "key_help_two";
    public static final String KEY_HELP_THREE = "key_help_three";
    public static final String KEY_HELP_FOUR = "key_help_four";
    public static final String KEY_HELP_FIVE = "key_help_five";
    //首页  会员说明 URL
    public static final String KEY_URL_STATEMENT = "key_url_statement";
    //首页  会员服务协议 URL
    public static final String KEY_URL_SERVICE = "key_url_service";
    //首页  会员服务介绍 URL
    public static final String KEY_URL_VIP_INTRODUCE = "key_url_vip_introduce";
    //网络接口 URL
    public static final String URL_WL_LOGIN = "firework/smoke/judgelogin";
    /**
     * Like URL_WL_LOGIN above, whose text matches NewServerApi.URL_WL_LOGIN, these are relative
     * API paths, not keys. The floor path uses v1 and the token path uses v2, and each version
     * segment is fixed in the string.
     */
    public static final String URL_GET_GET_FLOOR = "api/v1/floors";
    public static final String URL_GET_TOKEN = "api/v2/requesttoken/get";

    public static final String ONLINE = "online";
    public static final String OFFLINE = "offline";

    /*****添加房源物******/
    public static final String ADD_APARTMENT = "add_apartment";
    public static final String ADD_FLOOR = "add_floor";
    public static final String ADD_HOUSE = "add_house";
    public static final String ADD_ROOM = "add_room";
    public static final String ADD_MEMO = "add_memo";
    /*****删除房源物******/
    public static final String DEL_APARTMENT = "del_apartment";
    public static final String DEL_FLOOR = "del_floor";
    public static final String DEL_HOUSE = "del_house";
    public static final String DEL_ROOM = "del_room";
    public static final String DEL_MEMO = "del_memo";
    /***** 修改房源物******/
    public static final String UPD_APARTMENT = "upd_apartment";
    public static final String UPD_FLOOR = "upd_floor";
    public static final String UPD_HOUSE = "upd_house";
    public static final String UPD_MEMO = "upd_memo";
    public static final String ROOM_DETAIL = "room_detail";
    public static final String HOUSE_DETAIL = "house_detail";
    /**
     * The value "lockdetail" has no underscore, unlike ROOM_DETAIL and HOUSE_DETAIL just above, so
     * it cannot be built by appending "_detail" to a prefix.
     */
    public static final String LOCK_DETAIL = "lockdetail";
    public static final String EVICTION_CONTRACT = "eviction_contract";
    public static final String RELET_CONTRACT = "relet_contract";
    public static final String DIVIDE_CONTRACT = "divide_contract";
    public static final String COMMON_CONTRACT = "common_contract";
    public static final String SHOW = "show";

    /***引导界面******/
    public static final String GUIDE_ONE = "guide_one";
    public static final String GUIDE_TWO = "guide_two";
    public static final String GUIDE_THREE = "guide_three";
    public static final String GUIDE_FOUR = "guide_four";

    public static final String COMPLEX_TYPE = "complex_type";
    public static final String LOGIN = "login";

    /****2.0 公寓列表******/
    public static final String APARTMENT_LIST = "apartment_list";
    public static final String APARTMENT = "apartment";
    public static final String FLOOR = "floor";
    /***2.0 房源******/
    public static final String APARTMENT_ID = "apartment_id";
    /**
     * The _lock_gate variants of the apartment and floor ids are separate keys from APARTMENT_ID
     * and FLOOR_ID, so a value stored under one is not visible through the other.
     */
    public static final String APARTMENT_ID_LOCK_GATE = "apartment_id_lock_gate";
    public static final String APARTMENT_NAME = "apartment_name";
    public static final String FROM_APARTMENT_LIST = "from_apartment_list";
    public static final String FLOOR_ID = "floor_id";
    public static final String FLOOR_ID_LOCK_GATE = "floor_id_lock_gate";
    public static final String FLOOR_NAME = "floor_name";
    public static final String ROOM_NAME = "room_name";
    public static final String ROOM_ID = "room_id";
    public static final String HOUSE_NAME = "house_name";
    public static final String HOUSE_ID = "house_id";
    public static final String METER = "meter";
    public static final String FROM_OWNER_LIST = "from_owner_list";
    public static final String FROM_TENANT_LIST = "from_tenant_list";
    public static final String TENANT = "tenant";
    public static final String OWNER = "owner";
    /**
     * Unlike the string keys, these are the ints 2, 3 and 4. Together with FINANCE_FILTER (1) and
     * FINANCE_ADD (5) further down, the five int codes in this class are all different, and a new
     * one should keep them apart.
     */
    public static final int REQUEST_CODE_GET_FLOOR = 2;
    public static final int REQUEST_CODE_GET_ROOM = 3;
    public static final int RESULT_CODE_GET_ROOM = 4;
    /***添加租客******/
    public static final String ADD_TENANT = "add_tenant";
    public static final String ADD_OWNER = "add_owner";
    public static final String ADD_GATE = "add_gate";
    public static final String ADD_LOCK = "add_lock";
    public static final String SAVE_PASSWORD = "save_password";
    public static final String DELETE_PWD = "delete_password";

    /****添加合同*****/
    public static final String ADD_CONTRACT = "add_contract";
    public static final String CONTRACT = "contract";
    public static final String CONTRACT_TYPE = "contract_type";

    /*******修改记账信息***/
    public static final String FEE_TYPE = "fee_type";
    public static final String FEE_UNIT_PRICE = "fee_unit_price";
    public static final String FEE_FEE = "fee_fee";
    public static final String FEE_METER_TIME = "fee_meter_time";
    /**
     * FEE_CURRENT_METER and PUBLIC_CURRENT_METER share the "current_meter" ending but are distinct
     * keys, told apart by their fee_ and public_ prefixes.
     */
    public static final String FEE_CURRENT_METER= "fee_current_meter";
    public static final String PUBLIC_CURRENT_METER= "public_current_meter";
    public static final String METER_ID = "meter_id";
    public static final String COMPONENT_ID = "component_id";


    /****合同详情*****/
    public static final String ADD_FINANCE = "add_finance";
    public static final String FINANCE_ID = "finance_id";
    public static final String UPDATE_CONTRACT_DETAIL = "update_contract_detail";
    public static final String DEL_CONTRACT_DETAIL = "del_contract_detail";
    public static final String GET_FINANCE_DETAIL = "get_finance_detail";
    public static final String DEL_FINANCE_DETAIL = "del_finance_detail";
    public static final String HOUSE_RESOURCE = "house_resource";
    public static final int FINANCE_FILTER = 1;
    public static final int FINANCE_ADD = 5;

    /*******水压管理*****/
    public static final String AUTO_POWER_OFF = "auto_power_off";

    /********维修维保**********/
    public static final String COMPANY = "company";

    /*****CONTRACT-BILL******/
    public static final String GET_CONTRACT_BY_OPERATE ="get_contract_by_operate";
    public static final String GET_HOUSE_BY_OPERATE = "get_house_by_operate";
    public static final String GET_BILL_BY_OPERATE= "get_bill_by_operate";

    /*****尊享顾问******/
    public static final String GET_USER_PERMISSION = "get_user_permission";

    /*****日历******/
    public static final String CALENDAR_EVENT = "calendar_event";

    /*******新的消息推送******/
    public static final String GET_ANNOUNCEMENTS = "get_announcements";
    /**
     * The name has a doubled T, but the value is spelled "patch_read_state"; code must refer to
     * the constant by its name exactly as written here.
     */
    public static final String PATCH_READ_STATTE = "patch_read_state";
    public static final String GET_DELETE_REGISTRATION = "get_delete_registration";

    /*****换锁周期******/
    public static final String SERIAL_ID = "serial_id";

    /**
     * These differ from UPLOAD_CONTRACT_PICTURE and UPLOAD_IDCARD_PICTURE, whose values carry an
     * "upload_" prefix, so the picture keys and the upload keys are separate.
     */
    public static final String CONTRACT_PICTURE = "contract_picture";
    public static final String IDCARD_PICTURE = "idcard_picture";


    /********
     * 智控台账
     ****/
    public static final String FILTER_MODEL = "filter_model";
    public static final String GET_BLOCK = "get_block";
    public static final String GET_CARDS = "get_cards";
    public static final String GET_READING = "get_reading";

    public static final String CHECK_TEL_VALID = "check_tel_valid";
    public static final String GET_NOTIFY_SET = "get_notify_set";

    public static final String GET_USER_INFO = "get_user_info";
    public static final String TOKEN = "token";
    public static final String GET_AUTHORITY = "get_authority";
    public static final String GET_FOLLOW_USER = "get_follow_user";
    public static final String GET_LOGIN_WL = "get_login_wl";
    public static final String GET_HOUSE_TYPE = "get_house_type";

    /*****工单******/
    public static final String ADD_DOCUMENTARY = "add_documentary";
    public static final String UPD_DOCUMENTARY = "upd_documentary";
    /**
     * UPD_DOCUMENTARY ("upd_documentary") and UPDATE_DOCUMENTARY ("update_documentary") are two
     * distinct keys despite their similar names.
     */
    public static final String UPDATE_DOCUMENTARY = "update_documentary";
    public static final String DISTRIBUTE_DOCUMENTARY = "distribute_documentary";
    public static final String DOCUMENTARY_ID = "documentary_id";
    public static final String GET_DOCUMENTARY = "get_documentary";
    public static final String GET_DOCUMENTARY_SCHEDULE = "get_documentary_schedule";
    public static final String FROM_SCHEDULE_LIST = "from_schedule_list";
    public static final String GET_WORK_ORDER = "get_work_order";

    /*****推送数据库******/
    public static final String DATABASE_NAME = "pushdb";
    /**
     * The version is the text "1.0", not a number. Integer.parseInt("1.0") throws
     * NumberFormatException because of the dot, so an integer version cannot be parsed from it
     * directly.
     */
    public static final String DATABASE_VERSION_CODE = "1.0";

}
